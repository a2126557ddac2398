/*
 * Loads and shows one banner ad at a time inside a FrameLayout the caller supplies. showCacheAd
 * destroys any current banner, takes a position id from AdIdConfig.getBannerIdRound, and starts a
 * load. When the load succeeds, showAd registers display callbacks and attaches the banner to the
 * layout. Load and display events are passed on to the caller's ShowBack, and closing or clicking
 * the banner destroys it. All instance methods synchronize on the manager, so they take turns on
 * the single adapter field.
 */
package org.ixratec.vivo.sdk.common.manager;

import android.app.Activity;
import android.support.v4.BannerAd;
import android.support.v4.AdLoadListener;
import android.support.v4.AdShowListener;
import android.text.TextUtils;
import android.widget.FrameLayout;

import org.ixratec.vivo.sdk.StringDecryptor;
import org.ixratec.vivo.sdk.common.callback.ShowBack;
import org.ixratec.vivo.sdk.config.AdId;
import org.ixratec.vivo.sdk.config.AdIdConfig;

public class BannerManager {

    private static final String TAG = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    private static BannerManager mInstance;

    /**
     * Double-checked locking creates the manager on first use; later calls return the same
     * instance without locking.
     */
    public static BannerManager getInstance() {

        if (mInstance == null) {
            synchronized (BannerManager.class) {
                if (mInstance == null) {
                    mInstance = new BannerManager();
                }
            }
        }

        return mInstance;
    }

    /**
     * The one live banner; null when none has been loaded or after onDestroy.
     */
    private BannerAd adapter;


    /**
     * Can be called any number of times; after the first call the field is null and later calls do
     * nothing.
     */
    public synchronized void onDestroy() {
        if (this.adapter != null) {
            this.adapter.destroy();
            this.adapter = null;
        }
    }

    /**
     * A missing or empty banner id reports loadFail at once without creating an adapter.
     */
    private synchronized void load(final Activity activity, final FrameLayout frameLayout, final FrameLayout.LayoutParams layoutParams, final ShowBack callback) {
        final AdId banners = AdIdConfig.getInstance().getBannerIdRound();
        if (banners == null || TextUtils.isEmpty(banners.value)) {
            if (callback != null) {
                callback.loadFail(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final String id = banners.value;
        // Stored in the field before loading starts, so onDestroy can tear the banner down even
        // while its load is still pending.
        adapter = new BannerAd();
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

                // Reads the field when the load finishes; if onDestroy ran in the meantime it is
                // null, and showAd then reports loadFail.
                showAd(adapter, activity, frameLayout, layoutParams, callback);
            }
        });
        adapter.loadBanner(activity);
    }


    /**
     * Receives the banner and its targets explicitly and wires display events to the callback
     * before attaching, so no event is missed.
     */
    private synchronized void showAd(final BannerAd adapter, final Activity activity, final FrameLayout frameLayout, final FrameLayout.LayoutParams layoutParams, final ShowBack callback) {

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

            // Destroying on close clears the field, so the next showCacheAd starts with no
            // leftover banner.
            @Override
            public void onClose() {
                if (callback != null) {
                    callback.onClose();
                }
                onDestroy();
            }

            // A click also ends this banner, after the caller has been told.
            @Override
            public void onClick() {
                if (callback != null) {
                    callback.onClick();
                }
                onDestroy();
            }

            // Display errors reach the caller through loadFail, the same method used for load
            // failures.
            public void onError() {
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                if (callback != null) {
                    callback.loadFail(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        adapter.attachTo(activity, frameLayout, layoutParams);
    }

    /**
     * Calls show on the current banner; does nothing when there is none.
     */
    public synchronized void setVisible(int v) {
        if (this.adapter != null) {
            this.adapter.show();
        }
    }

    /**
     * Loads a new banner on every call instead of reusing one; the earlier banner is destroyed
     * first so only one exists.
     */
    public synchronized void showCacheAd(final Activity activity, final FrameLayout frameLayout, final FrameLayout.LayoutParams layoutParams, ShowBack callback) {
        onDestroy();
        load(activity, frameLayout, layoutParams, callback);
    }

}
