/*
 * Shows a native template ad inside a caller's FrameLayout. showCacheAd destroys the current ad,
 * then on the IO executor takes a ready ad from NativeExpressAdCache. If the cache is empty, it
 * loads a new ad with the template id from AdIdConfig. Both paths end in showAd, which hooks the
 * display events and attaches the ad. The single adapter field holds the current ad, and a close
 * or click destroys it through onDestroy.
 */
package org.ixratec.vivo.sdk.common.manager;

import android.app.Activity;
import android.support.v4.AdLoadListener;
import android.support.v4.AdShowListener;
import android.support.v4.ExecutorManager;
import android.support.v4.NativeExpressAd;
import android.support.v4.NativeExpressAdCache;
import android.text.TextUtils;
import android.widget.FrameLayout;

import org.ixratec.vivo.sdk.StringDecryptor;
import org.ixratec.vivo.sdk.common.callback.ShowBack;
import org.ixratec.vivo.sdk.config.AdId;
import org.ixratec.vivo.sdk.config.AdIdConfig;

/**
 * 原生模板广告管理
 */
public class NativeTemplateAdManager {

    /**
     * volatile makes the double-checked lock publish a fully built instance to other threads.
     */
    private static volatile NativeTemplateAdManager mInstance = null;

    public static NativeTemplateAdManager getInstance() {
        if (mInstance == null) {
            synchronized (NativeTemplateAdManager.class) {
                if (mInstance == null) {
                    mInstance = new NativeTemplateAdManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * The current ad: set by showCacheAd and load, cleared by onDestroy.
     */
    private NativeExpressAd adapter;

    private synchronized void load(final Activity activity, final FrameLayout frameLayout, final FrameLayout.LayoutParams layoutParams, final ShowBack callback) {
        // A null id or an empty value fails the request at once through loadFail, and nothing is
        // loaded.
        AdId nativeTmpIdRound = AdIdConfig.getInstance().getNativeTmpIdRound();
        if (nativeTmpIdRound == null || TextUtils.isEmpty(nativeTmpIdRound.value)) {
            if (callback != null)
                callback.loadFail(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        adapter = new NativeExpressAd();
        adapter.setPosId(nativeTmpIdRound.value);
        adapter.setLoadListener(new AdLoadListener() {
            @Override
            public void onLoadAdSuccess() {
                if (callback != null)
                    callback.loadSuccess();
                // Load success is reported before showAd attaches the ad, so loadSuccess comes
                // before onAdShow.
                showAd(adapter, activity, frameLayout, layoutParams, callback);
            }

            @Override
            public void onLoadAdFail(String msg) {
                if (callback != null)
                    callback.loadFail(msg);
            }
        });
        adapter.setActivity(activity);
        adapter.loadAd();
    }

    private synchronized void showAd(NativeExpressAd adapter, Activity activity, FrameLayout frameLayout, FrameLayout.LayoutParams layoutParams, ShowBack callback) {
        // With no ad or no activity nothing is attached, and the callback hears nothing further.
        if (adapter == null || activity == null) {
            return;
        }
        adapter.setAdCallback(new AdShowListener() {

            @Override
            public void onAdShow() {
                if (callback != null)
                    callback.onAdShow();
            }

            @Override
            public void onClose() {
                if (callback != null)
                    callback.onClose();
                // Closing destroys the ad after the caller has been told, so each shown ad is used
                // once.
                onDestroy();
            }

            @Override
            public void onReward() {

            }

            @Override
            public void onClick() {
                if (callback != null)
                    callback.onClick();
                // A click also ends the ad, the same way as a close.
                onDestroy();
            }
        });
        // Places the ad into frameLayout with the given layout params for this activity.
        adapter.attachTo(activity, frameLayout, layoutParams);
    }

    /**
     * Does nothing when no ad is held, so repeated calls leave the same state.
     */
    public synchronized void onDestroy() {
        if (adapter != null) {
            adapter.destroy();
            adapter = null;
        }
    }

    /**
     * Only the destroy of the old ad runs on the calling thread; the cache lookup, any load and
     * the show run later on the IO executor, as do the loadSuccess and loadFail calls made
     * directly inside that task.
     */
    public synchronized void showCacheAd(Activity activity, FrameLayout frameLayout, FrameLayout.LayoutParams layoutParams, ShowBack callback) {
        onDestroy();
        ExecutorManager.getInstance().ioExecutor.execute(() -> {
            // poll returns null when the cache is empty, which leads to a fresh load instead.
            adapter = NativeExpressAdCache.Holder.INSTANCE.poll();
            if (adapter == null) {
                load(activity, frameLayout, layoutParams, callback);
            } else {
                if (callback != null)
                    callback.loadSuccess();
                showAd(adapter, activity, frameLayout, layoutParams, callback);
            }
        });
    }
}
