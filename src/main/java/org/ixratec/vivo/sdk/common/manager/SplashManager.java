/*
 * Keeps one splash ad loader and starts a load into a given container, handing the caller's load
 * and show listeners straight to it. Unlike the other managers it does no showing itself: the
 * loader reports its events to the supplied listeners.
 */
package org.ixratec.vivo.sdk.common.manager;

import android.app.Activity;
import android.support.v4.AdLoadListener;
import android.support.v4.SplashAdLoader;
import android.support.v4.AdShowListener;
import android.widget.FrameLayout;

import org.ixratec.vivo.sdk.StringDecryptor;
import org.ixratec.vivo.sdk.config.AdIdConfig;

public class SplashManager {

    private SplashManager() {
    }

    public static synchronized SplashManager getInstance() {
        return SplashManagerHelper.INSTANCE;
    }

    /**
     * Holder class: the instance is created when getInstance first touches it.
     */
    private static final class SplashManagerHelper {
        static final SplashManager INSTANCE = new SplashManager();
    }

    private SplashAdLoader splashAdapter;


    /**
     * 销毁广告
     */
    public void destroyAd() {
        // Only drops the reference; no destroy call is made on the loader.
        if (splashAdapter != null) {
            splashAdapter = null;
        }
    }

    /**
     * 加载广告
     *
     * @param activity       当前Activity
     * @param containerFl    广告展示区域
     * @param adListener     广告监听
     * @param adShowListener 广告展示监听
     */
    public void loadSplashAd(Activity activity, FrameLayout containerFl,
                             AdLoadListener adListener, AdShowListener adShowListener) {
        if (activity == null) {
            return;
        }
        // Any earlier loader is dropped, not destroyed, before a new one is built.
        if (splashAdapter != null) {
            splashAdapter = null;
        }
        StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // An empty splash ID ends the call with no load and no listener called.
        if ((AdIdConfig.getInstance().getHopSplashId().isEmpty())) {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            return;
        }
        splashAdapter = new SplashAdLoader();
        splashAdapter.setPosId(AdIdConfig.getInstance().getHopSplashIdRound().value);
        splashAdapter.setAdCallback(adShowListener);
        splashAdapter.setLoadListener(adListener);
        splashAdapter.setContainer(containerFl);
        splashAdapter.loadAd(activity);
    }
}
