package android.support.v4;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import org.ixratec.vivo.sdk.StringDecryptor;
import org.ixratec.vivo.sdk.base.ConfigManager;
import org.ixratec.vivo.sdk.event.AdReportUtils;

public class NativeExpressAd extends AdBase {

    private VivoNativeExpressView expressView;
    private UnifiedVivoNativeExpressAd nativeAd;

    public static int failCount;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        failCount = 0;
    }

    private void destroyView() {
        if (expressView != null) {
            ViewGroup viewGroup = (ViewGroup) expressView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(expressView);
            }
            expressView.destroy();
            expressView = null;
        }
    }

    public void loadAd() {
        if (getActivity() == null) {
            return;
        }

        AdParams.Builder builder = new AdParams.Builder(getPosId());
        builder.setVideoPolicy(2);
        AdParams adParams = builder.build();
        nativeAd = new UnifiedVivoNativeExpressAd(getActivity(), adParams, new UnifiedVivoNativeExpressAdListener() {
            @Override
            public void onAdReady(VivoNativeExpressView adView) {
                if (getLoadListener() != null) {
                    if (adView != null) {
                        expressView = adView;
                        getLoadListener().onLoadAdSuccess();
                    } else {
                        getLoadListener().onLoadAdFail(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                }
                AdReportUtils.requestSuccessTempAd(getPosId());
            }

            @Override
            public void onAdFailed(VivoAdError adError) {
                String s = adError.getMsg();
                if (getLoadListener() != null) {
                    getLoadListener().onLoadAdFail(s);
                }
                AdReportUtils.requestFailTempAd(getPosId(), s);
            }

            @Override
            public void onAdClick(VivoNativeExpressView adView) {
                if (getAdCallback() != null) {
                    getAdCallback().onClick();
                }
                AdReportUtils.adClickTempAd(getPosId());
                NativeExpressAd.this.destroy();
                requestAd(getActivity(), getPosId());
            }

            @Override
            public void onAdShow(VivoNativeExpressView adView) {
                if (getAdCallback() != null) {
                    getAdCallback().onAdShow();
                }
                AdReportUtils.adExposedTempAd(getPosId());
            }

            @Override
            public void onAdClose(VivoNativeExpressView adView) {
                if (getAdCallback() != null) {
                    getAdCallback().onClose();
                }
                NativeExpressAd.this.destroy();
                requestAd(getActivity(), getPosId());
            }
        });

        nativeAd.loadAd();
        AdReportUtils.requestStartTempAd(getPosId());
    }

    public void destroy() {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(this::destroyView);
            }
            if (nativeAd != null) {
                nativeAd = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void attachTo(Activity activity, FrameLayout viewGroup, FrameLayout.LayoutParams layoutParams) {
        setActivity(activity);
        if (expressView == null) {
            return;
        }
        if (nativeAd == null) {
            return;
        }
        if (viewGroup == null) {
            return;
        }
        try {
            if (ConfigManager.getInstance().isLand()) {
                expressView.setScaleX(0.99f);
                expressView.setScaleY(0.99f);
            } else {
                expressView.setScaleX(0.8f);
                expressView.setScaleY(0.8f);
            }
            activity.runOnUiThread(() -> addViewToLayout(layoutParams, viewGroup));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void addViewToLayout(FrameLayout.LayoutParams layoutParams, FrameLayout viewGroup) {
        try {
            if (layoutParams != null) {
                viewGroup.addView(expressView, layoutParams);
            } else {
                viewGroup.addView(expressView);
            }
        } catch (Exception ignored) {
        }
    }

    // Starts loading a fresh express ad for the given position, at most while fewer than two failures occurred.
    public static void requestAd(Activity activity, String posID) {
        if (activity == null) {
            return;
        }
        if (TextUtils.isEmpty(posID)) {
            return;
        }
        if (failCount >= 2) {
            return;
        }
        NativeExpressAd nativeExpressAd = new NativeExpressAd();
        nativeExpressAd.setPosId(posID);
        nativeExpressAd.setActivity(activity);
        nativeExpressAd.loadAd();
        nativeExpressAd.setLoading(false);
        nativeExpressAd.setLoadListener(new NativeAdLoadTask(activity, posID, nativeExpressAd));
    }

}
