/*
 * Loads and shows vivo interstitial ads for one ad position. Each load creates a fresh manager
 * whose InterstitialLoadListener caches it in InterstitialAdCache on success or schedules a retry
 * on failure. The static retryCount, shared by all interstitial loads, caps those retries. Closing
 * an ad starts a new load so the cache is refilled. SDK events are forwarded to the AdBase
 * callbacks and reported through AdReportUtils.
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
 * @Description: 插屏广告
 */
@SuppressWarnings("all")
public class InterstitialAdManager extends AdBase {

    /**
     * Counts consecutive failed loads across all interstitial positions. It is raised by
     * InterstitialRetryRunnable and set back to zero only by a successful load.
     */
    public static int retryCount;

    private UnifiedVivoInterstitialAd interstitialAd;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public static void load(Activity act, final String codeId, final AdCallback callback) {
        if (act == null) return;
        if (TextUtils.isEmpty(codeId)) return;
        // Trace: the first load at 0 fails; the retry raises the count to 1 and requests again; if
        // that fails, the retry at 2 stops here. That gives at most two requests, and the callback
        // still receives onComplete, as on success.
        if (retryCount >= 2) {
            if (callback != null) callback.onComplete();
            return;
        }
        final InterstitialAdManager ad = new InterstitialAdManager();
        ad.setPosId(codeId);
        ad.setLoadListener(new InterstitialLoadListener(codeId, act, callback, ad));
        ad.setActivity(act);
        ad.requestAd();
        // Set after requestAd has started the load; the ready callback reads this flag, so with
        // false the ready ad is kept for a later show call.
        ad.setShowOnReady(false);
    }

    public void show(Activity act) {
        if (act == null) return;
        setActivity(act);
        // Nothing is shown until requestAd has created the SDK ad object.
        if (interstitialAd == null) return;
        setActivity(act);
        interstitialAd.showAd();
    }

    public void requestAd() {
        // Without an activity no SDK ad is built, so the request is dropped and no listener hears
        // about it.
        if (getActivity() == null) return;
        AdParams adParams = new AdParams.Builder(getPosId()).build();
        interstitialAd = new UnifiedVivoInterstitialAd(getActivity(), adParams, new UnifiedVivoInterstitialAdListener() {
            @Override
            public void onAdReady() {
                // The load listener hears of success before any auto-show, so the ad is cached
                // first.
                if (getLoadListener() != null) getLoadListener().onLoadAdSuccess();
                if (isShowOnReady()) show(getActivity());
                AdReportUtils.requestSuccessPlugScreenAd(getPosId());
            }

            @Override
            public void onAdShow() {
                if (getAdCallback() != null) getAdCallback().onAdShow();
                AdReportUtils.requestStartPlugScreenAd(getPosId());
            }

            @Override
            public void onAdClick() {
                if (getAdCallback() != null) getAdCallback().onClick();
                AdReportUtils.adClickPlugAd(getPosId());
            }

            @Override
            public void onAdClose() {
                if (getAdCallback() != null) getAdCallback().onClose();
                // Reloads the same position with no callback so a fresh interstitial is cached for
                // the next show. This reload is still limited by retryCount.
                load(getActivity(), getPosId(), null);
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                String err = vivoAdError.getMsg();
                // The load listener turns this failure into a delayed retry.
                if (getLoadListener() != null) getLoadListener().onLoadAdFail(err);
                AdReportUtils.requestFailPlugScreenAd(getPosId(), err);
            }
        });
        interstitialAd.loadAd();
        AdReportUtils.requestStartPlugScreenAd(getPosId());

    }

    public void destroy() {
        try {
            if (interstitialAd != null) {
                // Only drops the reference; the SDK object gets no destroy call here.
                interstitialAd = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
