package android.support.v4;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.base.AdParams;

import org.ixratec.vivo.sdk.StringDecryptor;
import org.ixratec.vivo.sdk.event.AdReportUtils;

public class BannerAd extends AdBase {

    View bannerView;

    private UnifiedVivoBannerAd bannerAd;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    private void setBannerVisible() {
        if (bannerView != null) {
            bannerView.setVisibility(View.VISIBLE);
        }
    }

    private void removeBanner() {
        if (bannerView != null) {
            ViewGroup viewGroup = (ViewGroup) bannerView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(bannerView);
            }
            bannerView = null;
        }
    }

    public void loadBanner(Activity activity) {
        setActivity(activity);
        setLoading(true);
        if (getActivity() != null) {
            AdParams adParams = new AdParams.Builder(getPosId())
                    .setRefreshIntervalSeconds(30)
                    .build();

            bannerAd = new UnifiedVivoBannerAd(getActivity(), adParams, new BannerAdListener(this));
            bannerAd.loadAd();

            AdReportUtils.requestStartBannerAd(getPosId());
        }
    }

    public void show() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(this::setBannerVisible);
        }
    }

    public void destroy() {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(this::removeBanner);
            }
            if (bannerAd != null) {
                bannerAd.destroy();
                bannerAd = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void attachTo(Activity activity, FrameLayout viewGroup, FrameLayout.LayoutParams layoutParams) {
        setActivity(activity);
        if (bannerView == null) {
            return;
        }
        if (viewGroup == null) {
            return;
        }
        try {
            if (layoutParams == null) {
                layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            }
            FrameLayout.LayoutParams finalLayoutParams = layoutParams;
            activity.runOnUiThread(() -> addViewToLayout(viewGroup, finalLayoutParams));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void addViewToLayout(FrameLayout viewGroup, FrameLayout.LayoutParams layoutParams) {
        viewGroup.addView(bannerView, layoutParams);
    }
}
