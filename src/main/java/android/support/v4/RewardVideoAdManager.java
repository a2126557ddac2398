/*
 * Rewarded-video counterpart of the interstitial manager. Each static load builds a new manager
 * and requests an ad for the position, and RewardLoadListener then caches it or retries. Its own
 * static retryCount limits retries. SDK callbacks, including reward verification, go to the AdBase
 * callback, and most are also reported through AdReportUtils. Closing an ad starts a preload for
 * the same position.
 */
package android.support.v4;

import android.app.Activity;
import android.text.TextUtils;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import org.ixratec.vivo.sdk.StringDecryptor;
import org.ixratec.vivo.sdk.event.AdReportUtils;

@SuppressWarnings("all")
public class RewardVideoAdManager extends AdBase {

    /**
     * Shared by all rewarded-video loads: at 2, load stops requesting, and only a successful load
     * sets it back to 0.
     */
    public static int retryCount;

    private UnifiedVivoRewardVideoAd rewardVideoAd;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public static void load(Activity act, final String codeId, final AdCallback callback) {
        if (act == null) return;
        if (TextUtils.isEmpty(codeId)) return;
        // Once two failed attempts are counted, the caller is completed without another request.
        if (retryCount >= 2) {
            if (callback != null) callback.onComplete();
            return;
        }
        final RewardVideoAdManager ad = new RewardVideoAdManager();
        ad.setPosId(codeId);
        ad.setLoadListener(new RewardLoadListener(codeId, act, callback, ad));
        ad.setActivity(act);
        ad.requestAd();
        // Cleared after the request starts; onAdReady reads it, so with false the ad stays cached
        // until show is called.
        ad.setShowOnReady(false);
    }

    public void show(Activity act) {
        if (act == null) return;
        setActivity(act);
        if (rewardVideoAd == null) return;
        // Unlike the interstitial, the SDK show call takes the activity directly.
        rewardVideoAd.showAd(act);
    }

    public void requestAd() {
        // AdParams carry only the position id; the listener callbacks below read this manager's
        // AdBase state when they fire.
        AdParams adParams = new AdParams.Builder(getPosId()).build();
        rewardVideoAd = new UnifiedVivoRewardVideoAd(getActivity(), adParams, new UnifiedVivoRewardVideoAdListener() {
            @Override
            public void onAdReady() {
                if (getLoadListener() != null) getLoadListener().onLoadAdSuccess();
                if (isShowOnReady()) show(getActivity());
                AdReportUtils.requestSuccessRewardVideoAd(getPosId());
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                String err = vivoAdError.getMsg();
                if (getLoadListener() != null) getLoadListener().onLoadAdFail(err);
                AdReportUtils.requestFailRewardVideoAd(getPosId(), err);
            }

            @Override
            public void onAdShow() {
                if (getAdCallback() != null) getAdCallback().onAdShow();
                AdReportUtils.adExposedRewardVideoAd(getPosId());
            }

            @Override
            public void onRewardVerify() {
                // Reward verification only notifies the callback; nothing is reported for it.
                if (getAdCallback() != null) getAdCallback().onReward();
            }

            @Override
            public void onAdClose() {
                if (getAdCallback() != null) getAdCallback().onClose();
                // Preloads the next video for the same position with no callback, still limited by
                // retryCount.
                load(getActivity(), getPosId(), null);
            }

            @Override
            public void onAdClick() {
                if (getAdCallback() != null) getAdCallback().onClick();
                AdReportUtils.adClickRewardVideoAd(getPosId());
            }
        });
        rewardVideoAd.loadAd();
        AdReportUtils.requestStartRewardVideoAd(getPosId());
    }

    public void destroy() {
        try {
            if (rewardVideoAd != null) {
                // The SDK object is released before the reference is dropped, and any Throwable
                // from destroy is swallowed so this method does not throw.
                rewardVideoAd.destroy();
                rewardVideoAd = null;
            }
        } catch (Throwable ignored) {

        }
    }
}
