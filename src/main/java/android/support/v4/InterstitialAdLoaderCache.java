/*
 * Process-wide cache of loaded InterstitialAdLoader objects, filled by TimeoutTask on success.
 */
package android.support.v4;

public class InterstitialAdLoaderCache extends AdCache<InterstitialAdLoader> {
    public static final class Holder {
        public static final InterstitialAdLoaderCache INSTANCE = new InterstitialAdLoaderCache();
    }
}
