/*
 * Loads and shows one floating icon ad at a time over the caller's Activity. showCacheAd destroys
 * any current icon, takes a position id from AdIdConfig.getIconIdRound, and loads it. On success
 * showAd registers display callbacks and shows the icon. Events are passed on to the caller's
 * ShowBack, and closing or clicking destroys the icon. Instance methods synchronize on the
 * manager, which guards the single adapter field.
 */
package org.ixratec.vivo.sdk.common.manager;

import android.app.Activity;
import android.support.v4.FloatIconAd;
import android.support.v4.AdLoadListener;
import android.support.v4.AdShowListener;
import android.text.TextUtils;

import org.ixratec.vivo.sdk.StringDecryptor;
import org.ixratec.vivo.sdk.common.callback.ShowBack;
import org.ixratec.vivo.sdk.config.AdId;
import org.ixratec.vivo.sdk.config.AdIdConfig;

public class IconAdManager {

    private static final String TAG = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    private static IconAdManager mInstance;

    /**
     * Double-checked locking creates the manager on first use and returns the same instance
     * afterwards.
     */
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

    /**
     * The only live icon; null before any load and after onDestroy.
     */
    private FloatIconAd adapter;

    /**
     * Safe to repeat: the first call destroys and clears the icon, and later calls find null and
     * do nothing.
     */
    public synchronized void onDestroy() {
        if (this.adapter != null) {
            this.adapter.destroy();
            this.adapter = null;
        }
    }


    /**
     * Reports loadFail at once when no usable icon id is configured, without creating an adapter.
     */
    private synchronized void load(final Activity activity, final ShowBack callback) {
        final AdId icons = AdIdConfig.getInstance().getIconIdRound();
        if (icons == null || TextUtils.isEmpty(icons.value)) {
            if (callback != null) {
                callback.loadFail(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final String id = icons.value;
        // Assigned before load starts so onDestroy can release an icon whose load has not
        // finished.
        adapter = new FloatIconAd();
        adapter.setPosId(id);
        adapter.setLoadListener(new AdLoadListener() {
            @Override
            public void onLoadAdFail(String msg) {
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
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

                // Uses the field's value when the load completes; if the icon was destroyed
                // meanwhile it is null and showAd reports loadFail.
                showAd(adapter, activity, callback);
            }
        });
        adapter.load(activity);
    }


    /**
     * Display callbacks are set before show so the first display event reaches the caller.
     */
    private synchronized void showAd(final FloatIconAd adapter, final Activity activity, final ShowBack callback) {

        if (adapter == null || activity == null) {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            if (callback != null) {
                callback.loadFail(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        adapter.setAdCallback(new AdShowListener() {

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

            // Closing destroys the icon and clears the field ready for the next showCacheAd.
            @Override
            public void onClose() {
                if (callback != null) {
                    callback.onClose();
                }
                onDestroy();
            }

            // A click also ends this icon after forwarding the event.
            @Override
            public void onClick() {
                if (callback != null) {
                    callback.onClick();
                }
                onDestroy();
            }

            // Display errors are reported through loadFail, like load failures.
            public void onError() {
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                if (callback != null) {
                    callback.loadFail(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        adapter.show(activity);
    }


    /**
     * Every call destroys the current icon and loads a new one, so at most one exists at a time.
     */
    public synchronized void showCacheAd(final Activity activity, final ShowBack callback) {
        onDestroy();
        load(activity, callback);
    }

}
