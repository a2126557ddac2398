/*
 * Holds the state the ad types share: the activity, the position id, the loading and show-on-ready
 * flags, and the load and show listeners. Plain accessors expose them to subclasses and to
 * listeners such as BannerAdListener.
 */
package android.support.v4;

import android.app.Activity;

/**
 * 广告适配器基类
 */
public class AdBase {

    private Activity activity;
    private String posId;
    /**
     * Written only through setLoading, for example cleared by BannerAdListener when a load ends
     * either way.
     */
    private boolean loading;
    private boolean showOnReady;
    /**
     * May be null; every caller shown checks it before calling.
     */
    private AdLoadListener loadListener;
    /**
     * Receives display events; it too may be null and is checked before each use.
     */
    private AdShowListener adCallback;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isShowOnReady() {
        return showOnReady;
    }

    public void setShowOnReady(boolean showOnReady) {
        this.showOnReady = showOnReady;
    }

    public AdLoadListener getLoadListener() {
        return loadListener;
    }

    public void setLoadListener(AdLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public AdShowListener getAdCallback() {
        return adCallback;
    }

    public void setAdCallback(AdShowListener adCallback) {
        this.adCallback = adCallback;
    }
}
