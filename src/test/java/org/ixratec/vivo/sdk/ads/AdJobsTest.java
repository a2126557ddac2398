/*
 * Drives each ad kind through ManagerAdUtils and the SDK managers, then finds the resulting ad
 * views in the decor view or a given container by their labels, such as "Banner ad" or "Template
 * ad", each with an "X" close button. Ad ids are set on the shared AdIdConfig before each call; a
 * blank id makes a manager use a cached ad or fall back to another kind. setUp reapplies config,
 * turns ads on and empties the four caches, since these singletons keep state across tests.
 * Fallbacks are observed through probe managers whose show only records the kind it stands for.
 */
package org.ixratec.vivo.sdk.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.support.v4.AdCache;
import android.support.v4.AdLoadListener;
import android.support.v4.AdShowListener;
import android.support.v4.InterstitialAdCache;
import android.support.v4.InterstitialAdLoaderCache;
import android.support.v4.InterstitialAdManager;
import android.support.v4.NativeExpressAd;
import android.support.v4.NativeExpressAdCache;
import android.support.v4.RewardVideoAdCache;
import android.support.v4.RewardVideoAdManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.ixratec.vivo.sdk.Looping;
import org.ixratec.vivo.sdk.base.ConfigManager;
import org.ixratec.vivo.sdk.base.ManagerAdUtils;
import org.ixratec.vivo.sdk.common.callback.ShowBack;
import org.ixratec.vivo.sdk.common.manager.InterstitialManager;
import org.ixratec.vivo.sdk.common.manager.InterstitialVideoManager;
import org.ixratec.vivo.sdk.common.manager.RewardManager;
import org.ixratec.vivo.sdk.common.manager.SplashManager;
import org.ixratec.vivo.sdk.config.AdIdConfig;
import org.ixratec.vivo.sdk.config.game.GameConfig;
import org.ixratec.vivo.sdk.util.ApplicationUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each ad kind through the SDK's managers and the vivo ad stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    private final AdIdConfig ids = AdIdConfig.getInstance();
    /**
     * A copy-on-write list, so records added on another thread are seen by the test thread.
     */
    private final List<String> shown = new CopyOnWriteArrayList<>();
    private Activity activity;
    private FrameLayout decor;

    /** Records what a manager tells its ShowBack (or a splash its listeners). */
    static class Rec implements ShowBack, AdLoadListener, AdShowListener {
        /**
         * Records calls in arrival order. Both load-success methods add "success" and both failure
         * methods add "fail", so one Rec serves any of the three listener types.
         */
        final List<String> calls = new CopyOnWriteArrayList<>();

        @Override public void loadFail(String msg) { calls.add("fail"); }
        @Override public void loadSuccess() { calls.add("success"); }
        @Override public void onLoadAdSuccess() { calls.add("success"); }
        @Override public void onLoadAdFail(String msg) { calls.add("fail"); }
        @Override public void onAdShow() { calls.add("show"); }
        @Override public void onReward() { calls.add("reward"); }
        @Override public void onClose() { calls.add("close"); }
        @Override public void onClick() { calls.add("click"); }

        /**
         * Removes only the first occurrence of the call, leaving any later ones.
         */
        List<String> without(String call) {
            List<String> rest = new ArrayList<>(calls);
            rest.remove(call);
            return rest;
        }
    }

    @Before
    public void setUp() {
        ApplicationUtils.getInstance().onCreate(RuntimeEnvironment.getApplication());
        ConfigManager.getInstance().preInit(RuntimeEnvironment.getApplication(), new ConfigManager.Builder());
        GameConfig.getInstance().setAdOpen(1);
        for (AdCache<?> cache : Arrays.asList(RewardVideoAdCache.Holder.INSTANCE, InterstitialAdCache.Holder.INSTANCE,
                InterstitialAdLoaderCache.Holder.INSTANCE, NativeExpressAdCache.Holder.INSTANCE)) {
            while (cache.poll() != null) {
                // every test starts with empty caches
            }
        }
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The decor view is a FrameLayout, and banner and template ads are added to it directly.
        decor = (FrameLayout) activity.getWindow().getDecorView();
    }

    private static TextView find(View view, String text) {
        // Returns the first matching TextView in depth-first order, or null when nothing under the
        // view matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The stand-in's ad view labelled so, or null. */
    private View ad(String label) {
        // The labelled text sits directly inside the ad view, so its parent is the ad itself.
        TextView body = find(decor, label);
        return body == null ? null : (View) body.getParent();
    }

    private void close(String label) {
        // If the ad is not showing, ad returns null, find returns null too, and the click throws,
        // failing the test.
        find(ad(label), "X").performClick();
        Looping.settle();
    }

    /**
     * A manager whose show only records "video", so a test can see which fallback ran without
     * showing anything.
     */
    private InterstitialAdManager videoProbe() {
        return new InterstitialAdManager() {
            @Override
            public void show(Activity act) {
                shown.add("video");
            }
        };
    }

    private RewardVideoAdManager rewardProbe() {
        return new RewardVideoAdManager() {
            @Override
            public void show(Activity act) {
                shown.add("reward");
            }
        };
    }

    /**
     * Rounds dp times the display density to whole pixels for the layout size checks.
     */
    private int dp(int dp) {
        return Math.round(dp * activity.getResources().getDisplayMetrics().density);
    }

    @Test
    public void bannerShowsAtTheBottomGoesOnClickOrCloseAndNotWithAdsClosed() {
        // With a banner id set, the banner is added to the decor at the bottom, full width and 160
        // dp tall.
        ids.setBannerId(new String[]{"banner-1"});
        ManagerAdUtils.showBanner(activity);
        Looping.settle();
        View banner = ad("Banner ad");
        assertSame(decor, banner.getParent());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(dp(160), params.height);
        // Clicking the banner's text removes the banner.
        find(banner, "Banner ad").performClick();
        Looping.settle();
        assertNull(ad("Banner ad"));

        // preInit with setLand(true) switches to landscape sizing: 360 dp wide and 100 dp tall.
        ConfigManager.getInstance().preInit(RuntimeEnvironment.getApplication(), new ConfigManager.Builder().setLand(true));
        ManagerAdUtils.showBanner(activity);
        Looping.settle();
        params = (FrameLayout.LayoutParams) ad("Banner ad").getLayoutParams();
        assertEquals(dp(360), params.width);
        assertEquals(dp(100), params.height);
        close("Banner ad");
        assertNull(ad("Banner ad"));

        // With ads closed, showBanner adds nothing.
        GameConfig.getInstance().setAdOpen(0);
        ManagerAdUtils.showBanner(activity);
        Looping.settle();
        assertNull(ad("Banner ad"));
    }

    @Test
    public void templateShowsCachedOrLoadedAdCentredAndFallsBackToVideo() {
        ids.setNativeTmpIds(new String[]{"template-1"});
        // Loading first puts a template in the cache, which showTemp then takes.
        NativeExpressAd.requestAd(activity, "template-1");
        Looping.settle();
        ManagerAdUtils.showTemp(activity);
        Looping.settle();
        View template = ad("Template ad");
        assertSame(decor, template.getParent());
        assertNull("the cached ad is taken", NativeExpressAdCache.Holder.INSTANCE.poll());
        assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) template.getLayoutParams()).gravity);
        close("Template ad");
        assertNull(ad("Template ad"));
        // Closing the shown template starts a reload whose result lands in the cache.
        assertNotNull("a closed template reloads into the cache", NativeExpressAdCache.Holder.INSTANCE.poll());

        // The poll above just emptied the cache, so this show has to load a fresh ad.
        ManagerAdUtils.showTemp(activity);
        Looping.settle();
        assertSame(decor, ad("Template ad").getParent());

        // With a blank template id and a video probe cached, showTemp falls back to the
        // interstitial video.
        ids.setNativeTmpIds(new String[]{""});
        InterstitialAdCache.Holder.INSTANCE.add(videoProbe());
        ManagerAdUtils.showTemp(activity);
        Looping.settle();
        assertNull(ad("Template ad"));
        assertEquals(Arrays.asList("video"), shown);
    }

    @Test
    public void interstitialVideoShowsLoadedThenCachedAdAndFallsBackToReward() {
        ids.setInterstitalVideoIds(new String[]{"video-1"});
        Rec loaded = new Rec();
        // The first call loads an ad and shows it, so the Rec sees success and then close.
        InterstitialVideoManager.getInstance().showCacheAd(activity, loaded);
        Looping.settle();
        assertEquals(Arrays.asList("success", "close"), loaded.calls);

        // A blank id forces the cached path, using the ad that the reload after the first close
        // put into the cache.
        ids.setInterstitalVideoIds(new String[]{""});
        Rec cached = new Rec();
        InterstitialVideoManager.getInstance().showCacheAd(activity, cached);
        Looping.settle();
        assertEquals("the closed ad reloaded into the cache", Arrays.asList("success", "close"), cached.calls);

        // With the video cache emptied and a reward probe cached, showInter falls back to the
        // reward video.
        InterstitialAdCache.Holder.INSTANCE.poll();
        RewardVideoAdCache.Holder.INSTANCE.add(rewardProbe());
        ManagerAdUtils.showInter(activity);
        Looping.settle();
        assertEquals(Arrays.asList("reward"), shown);
    }

    @Test
    public void rewardVideoHandsRewardAndCloseFromLoadedOrCachedAdAndFallsBackToVideo() {
        ids.setRewardId(new String[]{"reward-1"});
        Rec loaded = new Rec();
        RewardManager.getInstance().showCacheAd(activity, loaded);
        Looping.settle();
        // A reward ad reports load success, show, reward and close, in that order.
        assertEquals(Arrays.asList("success", "show", "reward", "close"), loaded.calls);

        ids.setRewardId(new String[]{""});
        Rec cached = new Rec();
        RewardManager.getInstance().showCacheAd(activity, cached);
        Looping.settle();
        // Compared after removing one "success" entry, so only the order of show, reward and close
        // is asserted for the cached path.
        assertEquals("the closed ad reloaded into the cache", Arrays.asList("show", "reward", "close"),
                cached.without("success"));

        RewardVideoAdCache.Holder.INSTANCE.poll();
        InterstitialAdCache.Holder.INSTANCE.add(videoProbe());
        // With the reward cache emptied and a video probe cached, showReward falls back to the
        // interstitial video.
        ManagerAdUtils.showReward(activity);
        Looping.settle();
        assertEquals(Arrays.asList("video"), shown);
    }

    @Test
    public void imageInterstitialShowsLoadedThenCachedAdAndFailsWithBlankId() {
        ids.setInterstitalIds(new String[]{"interstitial-1"});
        Rec loaded = new Rec();
        InterstitialManager.getInstance().showCacheAd(activity, loaded);
        Looping.settle();
        assertEquals(Arrays.asList("success", "close"), loaded.calls);

        ids.setInterstitalIds(new String[]{""});
        Rec cached = new Rec();
        InterstitialManager.getInstance().showCacheAd(activity, cached);
        Looping.settle();
        assertEquals("the closed ad reloaded into the cache", Arrays.asList("success", "close"), cached.calls);

        InterstitialAdLoaderCache.Holder.INSTANCE.poll();
        Rec none = new Rec();
        // With a blank id and an empty cache there is no fallback, so the Rec sees only fail.
        InterstitialManager.getInstance().showCacheAd(activity, none);
        Looping.settle();
        assertEquals(Arrays.asList("fail"), none.calls);
    }

    @Test
    public void floatIconComesBackTenSecondsAfterFailureClickOrClose() throws Exception {
        // A blank icon id makes the first load fail; the id is set afterwards so the retry can
        // succeed.
        ids.setIconId(new String[]{""});
        ManagerAdUtils.showIcon(activity);
        Looping.settle();
        assertNull(ad("Icon ad"));
        ids.setIconId(new String[]{"icon-1"});
        // The retry falls due 10 s after the failure: nothing is shown at 9.9 s, and the icon is
        // there at 10 s.
        Looping.advance(9_900);
        assertNull(ad("Icon ad"));
        Looping.advance(100);
        assertNotNull(ad("Icon ad"));

        // A click removes the icon, and it returns 10 s later.
        find(decor, "Icon ad").performClick();
        Looping.settle();
        assertNull(ad("Icon ad"));
        Looping.advance(10_000);
        assertNotNull(ad("Icon ad"));

        close("Icon ad");
        assertNull(ad("Icon ad"));
        Looping.advance(10_000);
        assertNotNull(ad("Icon ad"));

        View icon = ad("Icon ad"); // clicked, then closed: it comes back once
        // Reads AdIdConfig's private icon_num by reflection to count how often the icon is loaded
        // again.
        Field round = AdIdConfig.class.getDeclaredField("icon_num");
        round.setAccessible(true);
        int loads = round.getInt(ids);
        find(icon, "Icon ad").performClick();
        find(icon, "X").performClick();
        Looping.advance(10_000);
        // A click and a close on the same icon lead to one reload only, so icon_num grows by
        // exactly one.
        assertEquals(loads + 1, round.getInt(ids));
    }

    @Test
    public void splashLoadsIntoTheContainerShowsAndClosesAfterItsTimeOnlyWithAnId() {
        FrameLayout container = new FrameLayout(activity);
        activity.addContentView(container, new FrameLayout.LayoutParams(-1, -1));
        Rec load = new Rec();
        Rec show = new Rec();
        // With no splash id set, loadSplashAd reports nothing and adds nothing to the container.
        SplashManager.getInstance().loadSplashAd(activity, container, load, show);
        Looping.settle();
        assertEquals(0, load.calls.size() + show.calls.size() + container.getChildCount());

        // Once an id is set, the splash loads into the container and shows.
        ids.setHopSplashId(new String[]{"splash-1"});
        SplashManager.getInstance().loadSplashAd(activity, container, load, show);
        Looping.settle();
        assertEquals(Arrays.asList("success"), load.calls);
        assertEquals(Arrays.asList("show"), show.calls);
        assertSame(container, ad("Splash ad").getParent());
        // The splash closes itself 3 s after showing: there is no close at 2.9 s, and at 3 s close
        // is reported and the container is empty.
        Looping.advance(2_900);
        assertEquals(Arrays.asList("show"), show.calls);
        Looping.advance(100);
        assertEquals(Arrays.asList("show", "close"), show.calls);
        assertEquals(0, container.getChildCount());
    }
}
