/*
 * Wraps the float icon ad of the ad SDK. load builds a new UnifiedVivoFloatIconAd for the current
 * position id. Its listener forwards load results to the AdLoadListener and display events to the
 * AdShowListener, and reports each event except close through AdReportUtils. show needs a prior
 * load, because it does nothing while no ad object exists. destroy releases that object, so show
 * stays a no-op until load runs again.
 */
package android.support.v4;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;

import org.ixratec.vivo.sdk.event.AdReportUtils;

/**
 * 悬浮icon广告
 */
public class FloatIconAd extends AdBase {

    private UnifiedVivoFloatIconAd iconAd;

    public void load(Activity activity) {
        // The activity is stored before the null check, so a null activity clears it, builds
        // nothing and leaves any earlier ad object in place.
        setActivity(activity);
        if (getActivity() == null) {
            return;
        }
        AdParams adParams = new AdParams.Builder(getPosId()).build();
        iconAd = new UnifiedVivoFloatIconAd(getActivity(), adParams, new UnifiedVivoFloatIconAdListener() {
            @Override
            public void onAdReady() {
                if (getLoadListener() != null) getLoadListener().onLoadAdSuccess();
                AdReportUtils.requestSuccessIconAd(getPosId());
            }

            @Override
            public void onAdFailed(VivoAdError error) {
                if (getLoadListener() != null) getLoadListener().onLoadAdFail(error.getMsg());
                AdReportUtils.requestFailIconAd(getPosId(), error.getMsg());
            }

            @Override
            public void onAdClick() {
                if (getAdCallback() != null) getAdCallback().onClick();
                AdReportUtils.adClickIconAd(getPosId());
            }

            @Override
            public void onAdShow() {
                if (getAdCallback() != null) getAdCallback().onAdShow();
                AdReportUtils.adExposedIconAd(getPosId());
            }

            @Override
            public void onAdClose() {
                if (getAdCallback() != null) getAdCallback().onClose();
            }
        });
        iconAd.loadAd();
        AdReportUtils.requestStartIconAd(getPosId());
    }

    public void show(Activity activity) {
        if (activity == null || iconAd == null) {
            return;
        }
        // The activity passed to show replaces the one stored at load time.
        setActivity(activity);
        iconAd.showAd(activity);
    }

    public void destroy() {
        if (iconAd != null) {
            iconAd.destroy();
            iconAd = null;
        }
    }
}
