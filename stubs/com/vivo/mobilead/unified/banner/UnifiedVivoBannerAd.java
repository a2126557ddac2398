// Stand-in for vivo's ad SDK: the banner ad. A loaded banner is a plain view that reports show, click and close.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.AdStandIn;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoBannerAdListener listener;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        VivoAdError error = AdStandIn.loadError(params);
        if (error != null) {
            AdStandIn.post(() -> listener.onAdFailed(error));
            return;
        }
        AdStandIn.post(() -> {
            View view = AdStandIn.adView(activity, "Banner ad", Color.rgb(0, 121, 107),
                    listener::onAdShow, listener::onAdClick, listener::onAdClose);
            listener.onAdReady(view);
        });
    }

    public void destroy() {
    }
}
