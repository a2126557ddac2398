package org.ixratec.vivo.sdk.common.manager;

import android.app.Activity;
import android.support.v4.O0o0OoOO0Oo00oo;
import android.support.v4.OoO0OoO0O0o;
import android.support.v4.o0O00o0OoOoo;
import android.support.v4.oOooo0o0000oO;
import android.support.v4.oooOOo00Oo0o;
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

    private O0o0OoOO0Oo00oo adapter;

    private synchronized void load(Activity activity, ShowBack dataBack) {
        AdId rewardIdRound = AdIdConfig.getInstance().getRewardIdRound();
        if (rewardIdRound == null || TextUtils.isEmpty(rewardIdRound.value)) {
            if (dataBack != null)
                dataBack.loadFail(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        adapter = new O0o0OoOO0Oo00oo();
        adapter.O0oO000o00o0O0o0(rewardIdRound.value);
        adapter.O0oO000o00o0O0o0(new o0O00o0OoOoo() {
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
        adapter.O0oO000o00o0O0o0(activity);
        adapter.oO0OoO0o0oO0oo00();
        adapter.O0oO000o00o0O0o0(true);
    }

    private synchronized void showAd(O0o0OoOO0Oo00oo adapter, Activity activity, ShowBack callback) {
        if (adapter == null || activity == null) {
            if (callback != null)
                callback.loadFail(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        adapter.O0oO000o00o0O0o0(new oOooo0o0000oO() {

            public void onValid() {
                if (callback != null)
                    callback.onValid();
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
            adapter = OoO0OoO0O0o.O0oO000o00o0O0o0().OOO0OoOO0oO0OOO0O00();
            if (adapter == null) {
                load(activity, callback);
            } else {
                showAd(adapter, activity, callback);
            }
        });
    }
}
