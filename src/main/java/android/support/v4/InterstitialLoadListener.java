/*
 * Load listener tied to one interstitial request. It keeps that request's activity, position and
 * callback so a failed load can be repeated with the same arguments.
 */
package android.support.v4;

import android.app.Activity;

import org.ixratec.vivo.sdk.util.HandlerHelper;

class InterstitialLoadListener implements AdLoadListener {

    final String codeId;
    final Activity activity;
    final AdCallback callback;
    final InterstitialAdManager ad;

    InterstitialLoadListener(String codeId, Activity activity, AdCallback callback, InterstitialAdManager ad) {
        this.codeId = codeId;
        this.activity = activity;
        this.callback = callback;
        this.ad = ad;
    }

    @Override
    public void onLoadAdSuccess() {
        InterstitialAdManager.retryCount = 0;
        // On success it clears the shared retry count, caches the ready manager for later showing,
        // then completes the caller's callback.
        InterstitialAdCache.Holder.INSTANCE.add(ad);
        if (callback != null) callback.onComplete();
    }

    @Override
    public void onLoadAdFail(String msg) {
        // The retry runs on the main thread after 5,000 ms; the failure message is not used.
        HandlerHelper.MAIN.postDelayed(new InterstitialRetryRunnable(this), 5 * 1000);
    }
}
