// Stand-in for vivo's ad SDK: the float icon ad. Shown, a plain icon view floats over the activity's content and
// reports show, click and close.
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.AdStandIn;

public class UnifiedVivoFloatIconAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoFloatIconAdListener listener;
    private boolean ready;
    private FrameLayout iconView;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedVivoFloatIconAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        AdStandIn.load(params, () -> {
            ready = true;
            listener.onAdReady();
        }, listener::onAdFailed);
    }

    public void showAd(Activity activity) {
        AdStandIn.post(() -> {
            if (!ready || iconView != null) {
                return;
            }
            iconView = AdStandIn.adView(activity, "Icon ad", Color.rgb(230, 81, 0), listener::onAdShow,
                    listener::onAdClick, listener::onAdClose);
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(iconView, new FrameLayout.LayoutParams(160, 160, Gravity.TOP | Gravity.END));
        });
    }

    public void destroy() {
        ready = false;
        if (iconView != null && iconView.getParent() != null) {
            ((ViewGroup) iconView.getParent()).removeView(iconView);
        }
        iconView = null;
    }
}
