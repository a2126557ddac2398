package org.ixratec.vivo.sdk.common.manager;

import android.app.Activity;
import android.support.v4.o0O00o0OoOoo;
import android.support.v4.oO0o0O0O00Oo00O00O;
import android.support.v4.oOooo0o0000oO;
import android.widget.FrameLayout;

import org.ixratec.vivo.sdk.StringDecryptor;
import org.ixratec.vivo.sdk.config.AdIdConfig;
import org.ixratec.vivo.sdk.util.DefaultConstants;

public class SplashManager {

    private SplashManager() {
    }

    public static synchronized SplashManager getInstance() {
        return SplashManagerHelper.getInstance;
    }

    private static final class SplashManagerHelper {
        static final SplashManager getInstance = new SplashManager();
    }

    private oO0o0O0O00Oo00O00O splashAdapter;


    /**
     * 销毁广告
     */
    public void destroyAd() {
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
                             o0O00o0OoOoo adListener, oOooo0o0000oO adShowListener) {
        if (activity == null) {
            return;
        }
        if (splashAdapter != null) {
            splashAdapter = null;
        }
        StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        int i = DefaultConstants.VALUE;
        if ((AdIdConfig.getInstance().getHopSplashId().isEmpty())) {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            return;
        }
        splashAdapter = new oO0o0O0O00Oo00O00O();
        splashAdapter.O0oO000o00o0O0o0(AdIdConfig.getInstance().getHopSplashIdRound().value);
        splashAdapter.O0oO000o00o0O0o0(adShowListener);
        splashAdapter.O0oO000o00o0O0o0(adListener);
        splashAdapter.O0oO000o00o0O0o0(containerFl);
        splashAdapter.OOO0OoOO0oO0OOO0O00(activity);
    }
}
