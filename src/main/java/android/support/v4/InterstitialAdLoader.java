/*
 * Loads and shows vivo unified interstitial ads for one position id. loadInterstitial checks its
 * inputs and the shared loadCount limit, then builds a loader whose load listener is a TimeoutTask
 * wrapping the caller's callback, and starts loading. The SDK listener in loadAd sends ready and
 * failure to that load listener, and click, show and close to the ad callback. It also reports
 * each event through AdReportUtils, and closing an ad starts loading the next one.
 */
package android.support.v4;

import android.app.Activity;
import android.text.TextUtils;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

import org.ixratec.vivo.sdk.StringDecryptor;
import org.ixratec.vivo.sdk.event.AdReportUtils;

/**
 * 插屏广告加载
 */

public class InterstitialAdLoader extends AdBase {
    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    private com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd interstitialAd;

    /**
     * Shared by every loader because it is public and static, so it counts across all positions.
     * loadInterstitial refuses to start once it reaches 2.
     */
    public static int loadCount = 0;

    public static void loadInterstitial(Activity activity, String posid, AdCallback adCallback) {
        if (null == activity) {
            return;
        }
        if (TextUtils.isEmpty(posid)) {
            return;
        }
        // At the limit the caller gets onLoadLimit instead of a load; with a null callback the
        // refusal is silent.
        if (loadCount >= 2) {
            if (null != adCallback) {
                adCallback.onLoadLimit();
            }
            return;
        }
        InterstitialAdLoader adLoader = new InterstitialAdLoader();
        adLoader.setPosId(posid);
        adLoader.setLoadListener(new TimeoutTask(posid, activity, adCallback, adLoader));
        adLoader.setActivity(activity);
        adLoader.loadAd();
        adLoader.setShowOnReady(false);
    }

    /**
     * Stores the activity even when no ad has been built, then shows only if loadAd has created
     * the ad object.
     */
    public void show(Activity activity) {
        if (null == activity) {
            return;
        }
        setActivity(activity);
        if (null == interstitialAd) {
            return;
        }
        setActivity(activity);
        interstitialAd.showAd();
    }

    /**
     * Needs setActivity first; without an activity no ad is built and no request start is
     * reported.
     */
    public void loadAd() {
        if(getActivity() == null) {
            return;
        }
        AdParams adParams = new AdParams.Builder(getPosId()).build();
        interstitialAd = new UnifiedVivoInterstitialAd(getActivity(), adParams, new UnifiedVivoInterstitialAdListener() {
            @Override
            public void onAdReady() {
                if (null != getLoadListener()) {
                    getLoadListener().onLoadAdSuccess();
                }
                // When showOnReady is set, a ready ad shows itself at once; otherwise the caller
                // must call show.
                if (isShowOnReady()) {
                    show(getActivity());
                }
                AdReportUtils.requestSuccessPlugScreenAd(getPosId());
            }

            @Override
            public void onAdClick() {
                if (null != getAdCallback()) {getAdCallback().onClick();}
                AdReportUtils.adClickPlugAd(getPosId());
            }

            @Override
            public void onAdShow() {
                if (null != getAdCallback()) {getAdCallback().onAdShow();}
                AdReportUtils.requestStartPlugScreenAd(getPosId());
            }

            @Override
            public void onAdClose() {
                if (null != getAdCallback()) {getAdCallback().onClose();}
                // Preloads a replacement for the same position with a fresh loader and a null
                // callback. If the limit is reached, this reload is dropped without notice.
                loadInterstitial(getActivity(), getPosId(), null);
            }

            @Override
            public void onAdFailed(VivoAdError error) {
                String str = error.getMsg();
                if (null != getLoadListener()) {
                    getLoadListener().onLoadAdFail(str);
                }
                AdReportUtils.requestFailPlugScreenAd(getPosId(), str);
            }
        });
        interstitialAd.loadAd();
        AdReportUtils.requestStartPlugScreenAd(getPosId());
    }

    /**
     * Only drops the reference to the ad object; no SDK release call is made.
     */
    public void destroy() {
        try {
            if (null != interstitialAd) {
                interstitialAd = null;
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }
}
