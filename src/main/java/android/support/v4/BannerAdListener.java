/*
 * Forwards banner SDK events to the owning BannerAd. A ready view is stored on the owner and its
 * loading flag cleared. Load results go to the owner's AdLoadListener and display events to its
 * AdShowListener. Every event except close is also reported through AdReportUtils with the owner's
 * position id. Listeners are read from the owner when the event arrives and skipped when null.
 */
package android.support.v4;

import android.view.View;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.VivoAdError;

import org.ixratec.vivo.sdk.event.AdReportUtils;

class BannerAdListener implements UnifiedVivoBannerAdListener {
    final BannerAd owner;

    BannerAdListener(BannerAd owner) {
        this.owner = owner;
    }

    @Override
    public void onAdReady(View view) {
        // Stored before the listener is told, so onLoadAdSuccess can already use the view.
        owner.bannerView = view;
        owner.setLoading(false);
        AdLoadListener load = owner.getLoadListener();
        if (load != null) load.onLoadAdSuccess();
        AdReportUtils.requestSuccessBannerAd(owner.getPosId());
    }

    @Override
    public void onAdFailed(VivoAdError err) {
        // Loading is cleared on failure as on success, so the flag does not stay set after either
        // outcome.
        owner.setLoading(false);
        AdLoadListener load = owner.getLoadListener();
        if (load != null) load.onLoadAdFail(err.getMsg());
        AdReportUtils.requestFailBannerAd(owner.getPosId(), err.getMsg());
    }

    @Override
    public void onAdClick() {
        AdShowListener callback = owner.getAdCallback();
        if (callback != null) callback.onClick();
        AdReportUtils.adClickBannerAd(owner.getPosId());
    }

    @Override
    public void onAdShow() {
        AdShowListener callback = owner.getAdCallback();
        if (callback != null) callback.onAdShow();
        AdReportUtils.adExposedBannerAd(owner.getPosId());
    }

    @Override
    public void onAdClose() {
        AdShowListener callback = owner.getAdCallback();
        if (callback != null) callback.onClose();
    }
}
