/*
 * Same flow as the plain interstitial manager but for video interstitials: showCacheAd releases
 * the held ad, then on the I/O executor either takes one from InterstitialAdCache or loads one
 * with requestAd, and showAd then displays it. Load results and the close event reach the ShowBack
 * callback; clicks are neither forwarded nor used to release the ad, so only onClose or a later
 * showCacheAd clears the adapter field.
 */
package org.ixratec.vivo.sdk.common.manager;

import android.app.Activity;
import android.support.v4.InterstitialAdManager;
import android.support.v4.InterstitialAdCache;
import android.support.v4.AdLoadListener;
import android.support.v4.AdShowListener;
import android.support.v4.ExecutorManager;
import android.text.TextUtils;

import org.ixratec.vivo.sdk.StringDecryptor;
import org.ixratec.vivo.sdk.common.callback.ShowBack;
import org.ixratec.vivo.sdk.config.AdId;
import org.ixratec.vivo.sdk.config.AdIdConfig;

/**
 * 视频插屏广告管理
 */
public class InterstitialVideoManager {

    private static volatile InterstitialVideoManager mInstance = null;

    public static InterstitialVideoManager getInstance() {
        if (mInstance == null) {
            synchronized (InterstitialVideoManager.class) {
                if (mInstance == null) {
                    mInstance = new InterstitialVideoManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * The video interstitial in use, shared by load, showAd and onDestroy; null when none is held.
     */
    private InterstitialAdManager adapter;

    private synchronized void load(Activity activity, ShowBack callback) {
        AdId interstitalVideoIdRound = AdIdConfig.getInstance().getInterstitalVideoIdRound();
        // A missing ID or an empty value ends the attempt with loadFail and no request.
        if (interstitalVideoIdRound == null || TextUtils.isEmpty(interstitalVideoIdRound.value)) {
            if (callback != null)
                callback.loadFail(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        adapter = new InterstitialAdManager();
        adapter.setPosId(interstitalVideoIdRound.value);
        adapter.setLoadListener(new AdLoadListener() {
            @Override
            public void onLoadAdSuccess() {
                if (callback != null)
                    callback.loadSuccess();
                // Uses the field, not a captured copy, so an ad released before loading finishes
                // is not shown.
                showAd(adapter, activity, callback);
            }

            @Override
            public void onLoadAdFail(String msg) {
                if (callback != null)
                    callback.loadFail(msg);
            }
        });
        adapter.setActivity(activity);
        adapter.requestAd();
        adapter.setShowOnReady(true);
    }

    private synchronized void showAd(InterstitialAdManager adapter, Activity activity, ShowBack callback) {
        if (adapter == null || activity == null) {
            return;
        }
        adapter.setAdCallback(new AdShowListener() {

            public void onValid() {

            }

            @Override
            public void onAdShow() {
                // Displaying the video interstitial destroys the native template ad held by
                // NativeTemplateAdManager.
                NativeTemplateAdManager.getInstance().onDestroy();
            }

            public void onError() {

            }

            @Override
            public void onClose() {
                if (callback != null)
                    callback.onClose();
                // Releasing here means the next showCacheAd starts with an empty adapter field.
                onDestroy();
            }

            @Override
            public void onReward() {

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
            // A null from poll sends control to load for a fresh request; a cached ad is reported
            // as loadSuccess at once and shown.
            adapter = InterstitialAdCache.Holder.INSTANCE.poll();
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
