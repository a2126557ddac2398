// Stand-in for vivo's ad SDK: the splash ad. Its view reports onAdShow when shown, onAdSkip from its close button,
// and onAdTimeOver a few seconds after it shows.
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.graphics.Color;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.AdStandIn;

public class UnifiedVivoSplashAd {
    private static final long SHOW_MILLIS = 3000;
    private final Activity activity;
    private final UnifiedVivoSplashAdListener listener;
    private final AdParams params;
    private boolean done;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        AdStandIn.load(params, () -> listener.onAdReady(AdStandIn.adView(activity, "Splash ad",
                Color.rgb(198, 40, 40), this::shown, listener::onAdClick, this::skipped)), listener::onAdFailed);
    }

    private void shown() {
        listener.onAdShow();
        AdStandIn.postDelayed(() -> {
            if (!done) {
                done = true;
                listener.onAdTimeOver();
            }
        }, SHOW_MILLIS);
    }

    private void skipped() {
        if (!done) {
            done = true;
            listener.onAdSkip();
        }
    }

    public void destroy() {
        done = true;
    }
}
