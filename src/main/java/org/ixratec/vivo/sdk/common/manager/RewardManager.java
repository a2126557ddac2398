/*
 * Plays rewarded video ads and relays their events to a ShowBack. showCacheAd releases the held
 * ad, then on the I/O executor takes one from RewardVideoAdCache or loads one with load; showAd
 * attaches listeners and calls show. Unlike the interstitial managers, showAd reports loadFail
 * when it has no adapter or activity, and forwards show, reward, valid and close events. The
 * onValid event also calls showCacheAd again, which releases the current adapter and starts
 * fetching the next ad.
 */
package org.ixratec.vivo.sdk.common.manager;

import android.app.Activity;
import android.support.v4.RewardVideoAdManager;
import android.support.v4.RewardVideoAdCache;
import android.support.v4.AdLoadListener;
import android.support.v4.AdShowListener;
import android.support.v4.ExecutorManager;
import android.text.TextUtils;

import org.ixratec.vivo.sdk.StringDecryptor;
import org.ixratec.vivo.sdk.common.callback.ShowBack;
import org.ixratec.vivo.sdk.config.AdId;
import org.ixratec.vivo.sdk.config.AdIdConfig;

public class RewardManager {

    private static volatile RewardManager mInstance = null;

    public static RewardManager getInstance() {
        if (mInstance == null) {
            synchronized (RewardManager.class) {
                if (mInstance == null) {
                    mInstance = new RewardManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Rewarded ad in use; read by the listeners and replaced or cleared by showCacheAd, load and
     * onDestroy.
     */
    private RewardVideoAdManager adapter;

    private synchronized void load(Activity activity, ShowBack dataBack) {
        AdId rewardIdRound = AdIdConfig.getInstance().getRewardIdRound();
        // No ID configured means no request: the caller gets loadFail and the adapter field stays
        // null, as showCacheAd left it after an empty poll.
        if (rewardIdRound == null || TextUtils.isEmpty(rewardIdRound.value)) {
            if (dataBack != null)
                dataBack.loadFail(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        adapter = new RewardVideoAdManager();
        adapter.setPosId(rewardIdRound.value);
        adapter.setLoadListener(new AdLoadListener() {
            @Override
            public void onLoadAdSuccess() {
                if (dataBack != null)
                    dataBack.loadSuccess();
                showAd(adapter, activity, dataBack);
            }

            @Override
            public void onLoadAdFail(String msg) {
                if (dataBack != null)
                    dataBack.loadFail(msg);
            }
        });
        adapter.setActivity(activity);
        adapter.requestAd();
        adapter.setShowOnReady(true);
    }

    private synchronized void showAd(RewardVideoAdManager adapter, Activity activity, ShowBack callback) {
        // Here a missing adapter or activity is reported as loadFail rather than ignored.
        if (adapter == null || activity == null) {
            if (callback != null)
                callback.loadFail(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        adapter.setAdCallback(new AdShowListener() {

            public void onValid() {
                if (callback != null)
                    callback.onValid();
                // Passes the same activity and callback, so the next ad reports to the same
                // listener; showCacheAd first destroys the adapter that raised this event.
                showCacheAd(activity, callback);
            }

            public void onError() {

            }

            @Override
            public void onClose() {
                if (callback != null)
                    callback.onClose();
                onDestroy();
            }

            @Override
            public void onAdShow() {
                if (callback != null)
                    callback.onAdShow();
            }

            @Override
            public void onReward() {
                if (callback != null)
                    callback.onReward();
            }

            @Override
            public void onClick() {

            }
        });
        adapter.show(activity);
    }

    public void onDestroy() {
        if (adapter != null) {
            adapter.destroy();
            adapter = null;
        }
    }

    public synchronized void showCacheAd(Activity activity, ShowBack callback) {
        onDestroy();
        ExecutorManager.getInstance().ioExecutor.execute(() -> {
            // Same cache-or-load choice as the interstitial managers: a non-null poll result is
            // reported as loadSuccess at once and shown.
            adapter = RewardVideoAdCache.Holder.INSTANCE.poll();
            if (adapter == null) {
                load(activity, callback);
            } else {
                if (callback != null)
                    callback.loadSuccess();
                showAd(adapter, activity, callback);
            }
        });
    }
}
