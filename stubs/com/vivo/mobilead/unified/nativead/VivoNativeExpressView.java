// Stand-in for vivo's ad SDK: the native express ad's view, a plain view that reports show, click and close.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdStandIn;

public class VivoNativeExpressView extends FrameLayout {
    private final UnifiedVivoNativeExpressAdListener listener;

    VivoNativeExpressView(Context context, UnifiedVivoNativeExpressAdListener listener) {
        super(context);
        this.listener = listener;
        AdStandIn.fill(this, "Template ad", Color.rgb(94, 53, 177),
                () -> listener.onAdClick(this), () -> listener.onAdClose(this));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onAdShow(this);
    }

    public void destroy() {
        removeAllViews();
    }
}
