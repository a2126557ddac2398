/*
 * Loads and attaches a vivo unified splash ad inside a FrameLayout supplied by the caller.
 * setContainer must be called first; loadAd then clears the container and starts a request whose
 * events go to a SplashAdListenerAdapter built around this loader. showAd attaches splashView once
 * both it and the ad exist, and otherwise starts a load and returns false. release detaches the
 * view and destroys the ad.
 */
package android.support.v4;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;

import org.ixratec.vivo.sdk.StringDecryptor;
import org.ixratec.vivo.sdk.base.ConfigManager;
import org.ixratec.vivo.sdk.event.AdReportUtils;

public class SplashAdLoader extends AdBase {
    private UnifiedVivoSplashAd splashAd;

    private FrameLayout container;
    View splashView;

    public void loadAd(Activity activity) {
        setActivity(activity);
        if (null != getActivity() && null != container) {
            container.removeAllViews();
            AdParams.Builder builder = new AdParams.Builder(getPosId());
            // The fetch gives up after 4000 ms. Orientation is 2 when ConfigManager reports
            // landscape, otherwise 1.
            builder.setFetchTimeout(4000);
            builder.setSplashOrientation(ConfigManager.getInstance().isLand() ? 2 : 1);
            AdParams adParams = builder.build();
            SplashAdListenerAdapter adListener = new SplashAdListenerAdapter(this);
            splashAd = new UnifiedVivoSplashAd(getActivity(), adListener, adParams);
            splashAd.loadAd();
            AdReportUtils.requestStartSplashAd(getPosId());
        }
        // Set even when no request was made because the activity or container was missing.
        setShowOnReady(true);
    }

    /**
     * 显示开屏
     */
    public boolean showAd(Activity activity) {
        if (null == container) {
            return false;
        }
        // A missing view or ad triggers a fresh load and returns false, so callers may call showAd
        // again later. This class itself only ever clears splashView, in release.
        if (null == splashView || null == splashAd) {
            loadAd(activity);
            return false;
        }
        setActivity(activity);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        container.addView(splashView, lp);
        return true;
    }

    public SplashAdLoader() {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public void setContainer(FrameLayout container) {
        this.container = container;
    }

    /**
     * Keeps the container, so the same loader can load again after release.
     */
    static void release(SplashAdLoader adLoader) {
        if (null != adLoader.splashView && null != adLoader.container) {
            adLoader.container.removeView(adLoader.splashView);
            adLoader.splashView = null;
        }
        if (null != adLoader.splashAd) {
            adLoader.splashAd.destroy();
            adLoader.splashAd = null;
        }
    }
}
