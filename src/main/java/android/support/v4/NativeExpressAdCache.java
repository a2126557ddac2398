/*
 * Process-wide cache of ready NativeExpressAd objects, filled by NativeAdLoadTask and drained by
 * NativeTemplateAdManager.
 */
package android.support.v4;

public class NativeExpressAdCache extends AdCache<NativeExpressAd> {
    public static final class Holder {
        public static final NativeExpressAdCache INSTANCE = new NativeExpressAdCache();
    }
}
