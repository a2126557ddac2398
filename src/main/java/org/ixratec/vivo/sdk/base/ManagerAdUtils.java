/*
 * Static entry points that show a cached ad of each kind on an activity. Banner and template ads
 * are attached to the window's decor FrameLayout with dp sizes. Failures chain to another kind:
 * interstitial falls back to reward, reward and template fall back to interstitial, and each
 * fallback call passes a null callback so the chain stops there. The icon ad schedules its own
 * reshow 10 seconds after a failure, click or close, with one shared flag limiting this to a
 * single pending reshow. showIcon and showReward run even when ads are switched off globally.
 */
package org.ixratec.vivo.sdk.base;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.ixratec.vivo.sdk.common.callback.ShowBack;
import org.ixratec.vivo.sdk.common.manager.BannerManager;
import org.ixratec.vivo.sdk.common.manager.IconAdManager;
import org.ixratec.vivo.sdk.common.manager.InterstitialVideoManager;
import org.ixratec.vivo.sdk.common.manager.NativeTemplateAdManager;
import org.ixratec.vivo.sdk.common.manager.RewardManager;
import org.ixratec.vivo.sdk.config.game.GameConfig;
import org.ixratec.vivo.sdk.privacy.DPUtil;
import org.ixratec.vivo.sdk.util.ApplicationUtils;
import org.ixratec.vivo.sdk.util.HandlerHelper;

public class ManagerAdUtils {

    /**
     * True while a delayed icon show is queued; showIcon resets it.
     */
    private static boolean loadIcon = false;


    private static void delayIconShow(Activity activity) {
        // Repeated failure, click or close callbacks within the wait collapse into one post.
        if (loadIcon) {
            return;
        }
        loadIcon = true;
        // The post fires on the main handler after 10_000 ms.
        HandlerHelper.MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                showIcon(activity);
            }
        }, 10_000L);
    }

    public static void showBanner(Activity activity) {
        if (!GameConfig.getInstance().isAdOpen()) {
            return;
        }
        BannerManager instance = BannerManager.getInstance();
        // The cast throws ClassCastException if the decor view is not a FrameLayout.
        FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Portrait uses full width by 160 dp; landscape uses a 360 by 100 dp box.
        int height = DPUtil.dp2px(ApplicationUtils.getInstance().getContext(), 160);
        if (ConfigManager.getInstance().isLand()) {
            width = DPUtil.dp2px(ApplicationUtils.getInstance().getContext(), 360);
            height = DPUtil.dp2px(ApplicationUtils.getInstance().getContext(), 100);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // The failure callback is empty, so a failed banner gets neither a retry nor a fallback.
        instance.showCacheAd(activity, decorView, params,
                new ShowBack() {
                    @Override
                    public void loadFail(String error) {

                    }
                });
    }


    public static void showIcon(Activity activity) {
        // Cleared before the show so this attempt's callbacks can queue the next one.
        loadIcon = false;
        IconAdManager.getInstance().showCacheAd(activity,
                new ShowBack() {
                    @Override
                    public void loadFail(String error) {
                        delayIconShow(activity);
                    }

                    @Override
                    public void onClick() {
                        delayIconShow(activity);
                    }

                    @Override
                    public void onClose() {
                        delayIconShow(activity);
                    }
                });
    }

    public static void showInter(Activity activity) {
        if (!GameConfig.getInstance().isAdOpen()) {
            return;
        }
        InterstitialVideoManager.getInstance().showCacheAd(activity, new ShowBack() {
            @Override
            public void loadFail(String error) {
                // The null callback means a failed reward here ends the chain rather than bouncing
                // back to an interstitial.
                RewardManager.getInstance().showCacheAd(activity, null);
            }
        });
    }


    /**
     * Falls back to an interstitial with a null callback, so at most two attempts are made.
     */
    public static void showReward(Activity activity) {
        RewardManager.getInstance().showCacheAd(activity, new ShowBack() {
            @Override
            public void loadFail(String error) {
                InterstitialVideoManager.getInstance().showCacheAd(activity, null);
            }
        });
    }

    public static void showTemp(Activity activity) {
        if (!GameConfig.getInstance().isAdOpen()) {
            return;
        }
        NativeTemplateAdManager instance = NativeTemplateAdManager.getInstance();
        FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
        // A centred 360 by 300 dp box; a failure falls back to an interstitial once.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DPUtil.dp2px(ApplicationUtils.getInstance().getContext(), 360), DPUtil.dp2px(ApplicationUtils.getInstance().getContext(), 300));
        params.gravity = Gravity.CENTER;
        instance.showCacheAd(activity, decorView, params, new ShowBack() {
            @Override
            public void loadFail(String error) {
                InterstitialVideoManager.getInstance().showCacheAd(activity, null);
            }
        });
    }
}
