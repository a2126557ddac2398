// Stand-in for vivo's template engine (advv): the base of views backed by a native Android view. It keeps the
// common attributes (gravity here) and leaves the others to the subclass.
package com.vivo.advv.vaf.virtualview.core;

import android.content.res.Resources;
import android.view.View;

import com.vivo.advv.vaf.framework.VafContext;

public abstract class NativeViewBase {
    private static final int KEY_GRAVITY = 280523342;

    protected VafContext mContext;
    protected ViewCache mViewCache;
    protected int mClickArea;
    protected int mGravity;
    protected float mScaleFactor = 1f;
    protected int mBorderTopLeftRadius;
    protected int mBorderTopRightRadius;
    protected int mBorderBottomLeftRadius;
    protected int mBorderBottomRightRadius;

    public NativeViewBase(VafContext context, ViewCache viewCache) {
        this.mContext = context;
        this.mViewCache = viewCache;
    }

    public void onParseValueFinished(float parentWidth) {
    }

    public boolean isRtl() {
        return mContext != null && mContext.forViewConstruction().getResources().getConfiguration()
                .getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** Responsive pixels: 750 of them span the screen's width. */
    protected int rp2px(double value) {
        return (int) Math.round(value * Resources.getSystem().getDisplayMetrics().widthPixels / 750);
    }

    protected boolean setAttribute(int key, String value) {
        return false;
    }

    protected boolean setAttribute(int key, int value) {
        if (key == KEY_GRAVITY) {
            mGravity = value;
            return true;
        }
        return false;
    }

    protected boolean setAttribute(int key, float value) {
        return false;
    }

    protected boolean setRPAttribute(int key, int value) {
        return false;
    }

    protected boolean setRPAttribute(int key, float value) {
        return false;
    }
}
