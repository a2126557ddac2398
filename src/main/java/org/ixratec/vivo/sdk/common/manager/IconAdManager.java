package org.ixratec.vivo.sdk.common.manager;

import android.app.Activity;
import android.support.v4.Oo0O0O0Oo0o;
import android.support.v4.o0O00o0OoOoo;
import android.support.v4.oOooo0o0000oO;
import android.text.TextUtils;

import org.ixratec.vivo.sdk.StringDecryptor;
import org.ixratec.vivo.sdk.common.callback.ShowBack;
import org.ixratec.vivo.sdk.config.AdId;
import org.ixratec.vivo.sdk.config.AdIdConfig;
import org.ixratec.vivo.sdk.util.DefaultConstants;

public class IconAdManager {

    private static final String TAG = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    private static IconAdManager mInstance;

    public static IconAdManager getInstance() {

        if (mInstance == null) {
            synchronized (IconAdManager.class) {
                if (mInstance == null) {
                    mInstance = new IconAdManager();
                }
            }
        }

        return mInstance;
    }

    private Oo0O0O0Oo0o adapter;

    public synchronized void onDestroy() {
        if (this.adapter != null) {
            this.adapter.oOooo0o0000oO();
            this.adapter = null;
        }
    }


    private synchronized void load(final Activity activity, final ShowBack callback) {
        final AdId icons = AdIdConfig.getInstance().getIconIdRound();
        if (icons == null || TextUtils.isEmpty(icons.value)) {
            if (callback != null) {
                callback.loadFail(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final String id = icons.value;
        adapter = new Oo0O0O0Oo0o();
        adapter.O0oO000o00o0O0o0(id);
        adapter.O0oO000o00o0O0o0(new o0O00o0OoOoo() {
            @Override
            public void onLoadAdFail(String msg) {
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                int i = DefaultConstants.VALUE;
                if (callback != null) {
                    callback.loadFail(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLoadAdSuccess() {
                if (callback != null) {
                    callback.loadSuccess();
                }
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                int i = DefaultConstants.VALUE;

                showAd(adapter, activity, callback);
            }
        });
        adapter.OOO0OoOO0oO0OOO0O00(activity);
    }


    private synchronized void showAd(final Oo0O0O0Oo0o adapter, final Activity activity, final ShowBack callback) {

        if (adapter == null || activity == null) {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            int i = DefaultConstants.VALUE;
            if (callback != null) {
                callback.loadFail(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        adapter.O0oO000o00o0O0o0(new oOooo0o0000oO() {

            @Override
            public void onAdShow() {
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onReward() {
            }

            public void onValid() {

            }

            @Override
            public void onClose() {
                if (callback != null) {
                    callback.onClose();
                }
                onDestroy();
            }

            @Override
            public void onClick() {
                if (callback != null) {
                    callback.onClick();
                }
                onDestroy();
            }

            public void onError() {
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                int i1 = DefaultConstants.VALUE;
                if (callback != null) {
                    callback.loadFail(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        adapter.o0OoO0OooOOO0(activity);
    }


    public synchronized void showCacheAd(final Activity activity, final ShowBack callback) {
        onDestroy();
        load(activity, callback);
    }

}
