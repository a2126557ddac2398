// Stand-in for vivo's ad SDK: the banner ad. A loaded banner is a plain view that reports show, click and close.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.AdStandIn;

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
        AdStandIn.load(params, () -> listener.onAdReady(AdStandIn.adView(activity, "Banner ad",
                Color.rgb(0, 121, 107), listener::onAdShow, listener::onAdClick, listener::onAdClose)),
                listener::onAdFailed);
    }

    public void destroy() {
    }
}
