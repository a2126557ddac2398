/*
 * Load listener for a background native ad request. Success resets NativeExpressAd.failCount to
 * zero and queues the ad in NativeExpressAdCache. Failure waits five seconds on the main thread,
 * then increments failCount and calls requestAd again with the same activity and position id, so
 * failCount counts failures since the last success.
 */
package android.support.v4;

import android.app.Activity;

import org.ixratec.vivo.sdk.util.HandlerHelper;

class NativeAdLoadTask implements AdLoadListener {

    final Activity activity;
    final String posId;
    final NativeExpressAd ad;

    NativeAdLoadTask(Activity activity, String posId, NativeExpressAd ad) {
        this.activity = activity;
        this.posId = posId;
        this.ad = ad;
    }

    @Override
    public void onLoadAdSuccess() {
        NativeExpressAd.failCount = 0;
        NativeExpressAdCache.Holder.INSTANCE.add(ad);
    }

    @Override
    public void onLoadAdFail(String msg) {
        HandlerHelper.MAIN.postDelayed(() -> {
            NativeExpressAd.failCount++;
            NativeExpressAd.requestAd(activity, posId);
        }, 5 * 1000);
    }
}
