/*
 * Shows one interstitial ad at a time for the caller. showCacheAd is the entry point: it releases
 * any ad held in the adapter field, then on the I/O executor takes a ready ad from
 * InterstitialAdLoaderCache or, if none is ready, builds and loads a new one through load. Both
 * routes end in showAd, which connects show events to the ShowBack callback and releases the
 * adapter again on close or click. The adapter field is the one piece of state that every method
 * here reads or replaces.
 */
package org.ixratec.vivo.sdk.common.manager;

import android.app.Activity;
import android.support.v4.AdLoadListener;
import android.support.v4.InterstitialAdLoader;
import android.support.v4.AdShowListener;
import android.support.v4.InterstitialAdLoaderCache;
import android.support.v4.ExecutorManager;
import android.text.TextUtils;

import org.ixratec.vivo.sdk.StringDecryptor;
import org.ixratec.vivo.sdk.common.callback.ShowBack;
import org.ixratec.vivo.sdk.config.AdId;
import org.ixratec.vivo.sdk.config.AdIdConfig;

/**
 * 插屏广告管理
 */
public class InterstitialManager {

    /**
     * Created on the first getInstance call; volatile so the double-checked lock in getInstance
     * publishes a fully built object.
     */
    private static volatile InterstitialManager mInstance = null;

    public static InterstitialManager getInstance() {
        if (mInstance == null) {
            synchronized (InterstitialManager.class) {
                if (mInstance == null) {
                    mInstance = new InterstitialManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * The ad currently loading or showing, or null when none is held; replaced by showCacheAd and
     * load, cleared by onDestroy.
     */
    private InterstitialAdLoader adapter;

    private synchronized void load(Activity activity, ShowBack callback) {
        AdId interstitalIdRound = AdIdConfig.getInstance().getInterstitalIdRound();
        // With no usable position ID nothing is requested; the caller hears only loadFail.
        if (interstitalIdRound == null || TextUtils.isEmpty(interstitalIdRound.value)) {
            if (callback != null)
                callback.loadFail(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        adapter = new InterstitialAdLoader();
        adapter.setPosId(interstitalIdRound.value);
        adapter.setLoadListener(new AdLoadListener() {
            @Override
            public void onLoadAdSuccess() {
                if (callback != null)
                    callback.loadSuccess();
                // Reads the adapter field at the moment loading finishes; if onDestroy has cleared
                // it by then, showAd's null check stops the show.
                showAd(adapter, activity, callback);
            }

            @Override
            public void onLoadAdFail(String msg) {
                if (callback != null)
                    callback.loadFail(msg);
            }
        });
        adapter.setActivity(activity);
        adapter.loadAd();
        adapter.setShowOnReady(true);
    }

    private synchronized void showAd(InterstitialAdLoader adapter, Activity activity, ShowBack callback) {
        if (adapter == null || activity == null) {
            return;
        }
        adapter.setAdCallback(new AdShowListener() {

            public void onValid() {

            }

            @Override
            public void onAdShow() {
                // Showing this ad also destroys whatever NativeTemplateAdManager holds.
                NativeTemplateAdManager.getInstance().onDestroy();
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
            public void onReward() {

            }

            @Override
            public void onClick() {
                if (callback != null)
                    callback.onClick();
                onDestroy();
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
        // The lambda runs on the executor thread, outside this method's lock; load and showAd take
        // the manager's monitor again on their own.
        ExecutorManager.getInstance().ioExecutor.execute(() -> {
            adapter = InterstitialAdLoaderCache.Holder.INSTANCE.poll();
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
