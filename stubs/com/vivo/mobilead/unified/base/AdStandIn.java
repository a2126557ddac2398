// Stand-in for vivo's ad SDK: what its ads share here. Callbacks go to the main looper, never inside the call;
// a blank position id fails; a loaded ad hands out a plain view that tells when it is shown, clicked or closed.
package com.vivo.mobilead.unified.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.function.Consumer;

public final class AdStandIn {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdStandIn() {
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    /** Posts onFailed for a blank position id, else onReady. */
    public static void load(AdParams params, Runnable onReady, Consumer<VivoAdError> onFailed) {
        boolean blank = params == null || TextUtils.isEmpty(params.getPositionId());
        post(() -> {
            if (blank) {
                onFailed.accept(new VivoAdError(40218, "position id is blank"));
            } else {
                onReady.run();
            }
        });
    }

    /** Fills the view with a labelled body that reports a click and a close button that reports a close. */
    public static void fill(FrameLayout view, String label, int color, Runnable onClick, Runnable onClose) {
        Context context = view.getContext();
        TextView body = new TextView(context);
        body.setText(label);
        body.setTextColor(Color.WHITE);
        body.setGravity(Gravity.CENTER);
        body.setBackgroundColor(color);
        body.setOnClickListener(v -> onClick.run());
        view.addView(body, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(context);
        close.setText("X");
        close.setTextColor(Color.BLACK);
        close.setBackgroundColor(Color.LTGRAY);
        close.setOnClickListener(v -> onClose.run());
        view.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /** A plain ad view that reports when it is attached (shown), clicked and closed. */
    public static FrameLayout adView(Context context, String label, int color, Runnable onShow, Runnable onClick, Runnable onClose) {
        FrameLayout view = new FrameLayout(context);
        fill(view, label, color, onClick, onClose);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onShow.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }
}
