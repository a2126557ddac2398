/*
 * Process-wide cache of ready InterstitialAdManager objects, created on first access to Holder.
 */
package android.support.v4;

public class InterstitialAdCache extends AdCache<InterstitialAdManager> {
    public static final class Holder {
        public static final InterstitialAdCache INSTANCE = new InterstitialAdCache();
    }
}
