/*
 * Load listener for an interstitial loader. On success it resets loadCount, caches the loader in
 * InterstitialAdLoaderCache and tells the AdCallback, which may be null. On failure it waits five
 * seconds on the main thread, increments loadCount and calls loadInterstitial again with the same
 * arguments. The callback therefore hears nothing until a later attempt succeeds.
 */
package android.support.v4;

import android.app.Activity;

import org.ixratec.vivo.sdk.util.HandlerHelper;

class TimeoutTask implements AdLoadListener {

    final String posId;
    final Activity activity;
    final AdCallback callback;
    final InterstitialAdLoader ad;

    TimeoutTask(String posId, Activity activity, AdCallback callback, InterstitialAdLoader ad) {
        this.posId = posId;
        this.activity = activity;
        this.callback = callback;
        this.ad = ad;
    }

    @Override
    public void onLoadAdSuccess() {
        InterstitialAdLoader.loadCount = 0;
        InterstitialAdLoaderCache.Holder.INSTANCE.add(ad);
        if (callback != null) callback.onComplete();
    }

    @Override
    public void onLoadAdFail(String msg) {
        HandlerHelper.MAIN.postDelayed(() -> {
            InterstitialAdLoader.loadCount++;
            InterstitialAdLoader.loadInterstitial(activity, posId, callback);
        }, 5 * 1000);
    }
}
