/*
 * Forwards splash ad events from the vivo listener to the owning SplashAdLoader's load and show
 * listeners. Click, failure, ready and show events are also reported with the loader's position
 * id. Both listeners are optional and are checked for null on every call.
 */
package android.support.v4;

import android.view.View;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

import org.ixratec.vivo.sdk.event.AdReportUtils;

class SplashAdListenerAdapter implements UnifiedVivoSplashAdListener {
    final SplashAdLoader owner;

    SplashAdListenerAdapter(SplashAdLoader loader) {
        this.owner = loader;
    }

    @Override
    public void onAdClick() {
        AdShowListener callback = owner.getAdCallback();
        if (callback != null) callback.onClick();
        AdReportUtils.adClickSplashAd(owner.getPosId());
    }

    @Override
    public void onAdFailed(VivoAdError err) {
        AdLoadListener load = owner.getLoadListener();
        if (load != null) load.onLoadAdFail(err.getMsg());
        AdReportUtils.requestFailSplashAd(owner.getPosId(), err.getMsg());
    }

    @Override
    public void onAdReady(View view) {
        // The view is stored on the loader before any listener runs, so a showAd call made from
        // the success listener or from the show-on-ready path can find it.
        owner.splashView = view;
        AdLoadListener load = owner.getLoadListener();
        if (load != null) load.onLoadAdSuccess();
        // With show-on-ready set, the ad is shown at once using the loader's activity.
        if (owner.isShowOnReady()) owner.showAd(owner.getActivity());
        AdReportUtils.requestSuccessSplashAd(owner.getPosId());
    }

    @Override
    public void onAdShow() {
        AdShowListener callback = owner.getAdCallback();
        if (callback != null) callback.onAdShow();
        AdReportUtils.adExposedSplashAd(owner.getPosId());
    }

    @Override
    public void onAdSkip() {
        // Skip and time-over are handled the same way: the loader is released first, and then the
        // show listener is told the ad closed.
        SplashAdLoader.release(owner);
        AdShowListener callback = owner.getAdCallback();
        if (callback != null) callback.onClose();
    }

    @Override
    public void onAdTimeOver() {
        SplashAdLoader.release(owner);
        AdShowListener callback = owner.getAdCallback();
        if (callback != null) callback.onClose();
    }
}
