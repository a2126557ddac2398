/*
 * Rewarded-video load listener tied to one request. It keeps the request's arguments, caches the
 * manager on success and schedules a retry on failure.
 */
package android.support.v4;

import android.app.Activity;

import org.ixratec.vivo.sdk.util.HandlerHelper;

class RewardLoadListener implements AdLoadListener {

    final String codeId;
    final Activity activity;
    final AdCallback callback;
    final RewardVideoAdManager ad;

    RewardLoadListener(String codeId, Activity activity, AdCallback callback, RewardVideoAdManager ad) {
        this.codeId = codeId;
        this.activity = activity;
        this.callback = callback;
        this.ad = ad;
    }

    @Override
    public void onLoadAdSuccess() {
        // Resets only the reward counter; interstitial retries are counted separately.
        RewardVideoAdManager.retryCount = 0;
        RewardVideoAdCache.Holder.INSTANCE.add(ad);
        if (callback != null) callback.onComplete();
    }

    @Override
    public void onLoadAdFail(String msg) {
        // Retries on the main thread after 5,000 ms and ignores msg.
        HandlerHelper.MAIN.postDelayed(new RewardRetryRunnable(this), 5 * 1000);
    }
}
