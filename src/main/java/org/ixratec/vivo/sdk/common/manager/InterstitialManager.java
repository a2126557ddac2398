package org.ixratec.vivo.sdk.common.manager;

import android.app.Activity;
import android.support.v4.o0O00o0OoOoo;
import android.support.v4.oO0000O0OO0o;
import android.support.v4.oOooo0o0000oO;
import android.support.v4.oooOOO00o0O0o00;
import android.support.v4.oooOOo00Oo0o;
import android.text.TextUtils;

import org.ixratec.vivo.sdk.StringDecryptor;
import org.ixratec.vivo.sdk.common.callback.ShowBack;
import org.ixratec.vivo.sdk.config.AdId;
import org.ixratec.vivo.sdk.config.AdIdConfig;

/**
 * 插屏广告管理
 */
public class InterstitialManager {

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

    private oO0000O0OO0o adapter;

    private synchronized void load(Activity activity, ShowBack callback) {
        AdId interstitalIdRound = AdIdConfig.getInstance().getInterstitalIdRound();
        if (interstitalIdRound == null || TextUtils.isEmpty(interstitalIdRound.value)) {
            if (callback != null)
                callback.loadFail(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        adapter = new oO0000O0OO0o();
        adapter.O0oO000o00o0O0o0(interstitalIdRound.value);
        adapter.O0oO000o00o0O0o0(new o0O00o0OoOoo() {
            @Override
            public void onLoadAdSuccess() {
                if (callback != null)
                    callback.loadSuccess();
                showAd(adapter, activity, callback);
            }

            @Override
            public void onLoadAdFail(String msg) {
                if (callback != null)
                    callback.loadFail(msg);
            }
        });
        adapter.O0oO000o00o0O0o0(activity);
        adapter.oO0OoO0o0oO0oo00();
        adapter.O0oO000o00o0O0o0(true);
    }

    private synchronized void showAd(oO0000O0OO0o adapter, Activity activity, ShowBack callback) {
        if (adapter == null || activity == null) {
            return;
        }
        adapter.O0oO000o00o0O0o0(new oOooo0o0000oO() {

            public void onValid() {

            }

            @Override
            public void onAdShow() {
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
        adapter.OOO0OoOO0oO0OOO0O00(activity);
    }

    public void onDestroy() {
        if (adapter != null) {
            adapter.oOooo0o0000oO();
            adapter = null;
        }
    }

    public synchronized void showCacheAd(Activity activity, ShowBack callback) {
        onDestroy();
        oooOOo00Oo0o.O0oO000o00o0O0o0().OOO0OoOO0oO0OOO0O00.execute(() -> {
            adapter = oooOOO00o0O0o00.O0oO000o00o0O0o0().OOO0OoOO0oO0OOO0O00();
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
