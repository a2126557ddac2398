/*
 * Tests the video-ad preload and AppAdManager's timed template and banner on Robolectric's clock,
 * which the tests move with Looping.settle and Looping.advance. Preloads are counted by draining
 * the reward and interstitial video caches. These caches are singletons, so each count covers only
 * what arrived since the previous drain. Timed shows are recorded in order by a listener. Each
 * test sets GameConfig and AdIdConfig before calling perCacheLoad or sendAllTask, then changes the
 * ad-open flag and runs again to compare the two outcomes.
 */
package org.ixratec.vivo.sdk.ads;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.AdCache;
import android.support.v4.InterstitialAdCache;
import android.support.v4.RewardVideoAdCache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.ixratec.vivo.sdk.Looping;
import org.ixratec.vivo.sdk.base.AppAdManager;
import org.ixratec.vivo.sdk.base.HandlerForTaskListener;
import org.ixratec.vivo.sdk.common.cache.AdCacheManager;
import org.ixratec.vivo.sdk.config.AdIdConfig;
import org.ixratec.vivo.sdk.config.game.GameConfig;
import org.ixratec.vivo.sdk.util.ApplicationUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The ads that run on the clock: preloading into the caches and the timed template and banner. AppAdManager's
 * package is instrumented so that its System.currentTimeMillis() follows Robolectric's clock, as the looper does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "org.ixratec.vivo.sdk.base")
public class AdTimingTest {

    /**
     * Polls until the cache answers null, so it returns the count and leaves the cache empty for
     * the next window.
     */
    private static int drain(AdCache<?> cache) {
        int n = 0;
        while (cache.poll() != null) {
            n++;
        }
        return n;
    }

    /** How many reward and interstitial video ads were cached since the last look. */
    private static List<Integer> cached() {
        // Reward count first, interstitial count second, as every assertion below expects.
        return Arrays.asList(drain(RewardVideoAdCache.Holder.INSTANCE), drain(InterstitialAdCache.Holder.INSTANCE));
    }

    @Test
    public void preloadCachesEachIdEveryFiveSecondsAndVideosOnlyWithAdsOpen() {
        ApplicationUtils.getInstance().onCreate(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdIdConfig.getInstance().setRewardId(new String[]{"reward-1", "reward-2"});
        AdIdConfig.getInstance().setInterstitalVideoIds(new String[]{"video-1", "video-2"});
        GameConfig.getInstance().setAdOpen(0);
        AdCacheManager.getInstance().perCacheLoad(activity);
        Looping.settle();
        // Ads are closed, so only one reward id is cached at once. The second comes 5 s later:
        // nothing by 4.9 s, one at 5.0 s.
        assertEquals(Arrays.asList(1, 0), cached());
        Looping.advance(4_900);
        assertEquals(Arrays.asList(0, 0), cached());
        Looping.advance(100);
        assertEquals(Arrays.asList(1, 0), cached());
        // Another minute brings nothing, so each of the two reward ids is cached once and never
        // repeated.
        Looping.advance(60_000);
        assertEquals("each reward id is cached once", Arrays.asList(0, 0), cached());

        // With ads open, a second preload caches the videos the same way, one at once and one 5 s
        // later, and caches no reward id again.
        GameConfig.getInstance().setAdOpen(1);
        AdCacheManager.getInstance().perCacheLoad(activity);
        Looping.settle();
        assertEquals(Arrays.asList(0, 1), cached());
        Looping.advance(5_000);
        assertEquals(Arrays.asList(0, 1), cached());
        Looping.advance(60_000);
        assertEquals(Arrays.asList(0, 0), cached());
    }

    @Test
    public void timedTemplateAndBannerRunWhileOpenAndResumeWithTheTimeLeft() {
        List<String> shows = new ArrayList<>();
        AppAdManager manager = AppAdManager.getInstance(new HandlerForTaskListener() {
            @Override
            public void showForAll() {
                shows.add("template");
            }

            @Override
            public void showForBanner() {
                shows.add("banner");
            }
        });
        GameConfig game = GameConfig.getInstance();
        // Refresh times are given in seconds (the setter test in SdkInitTest reads 30 back as
        // 30000), so the template is due every 20 s and the banner every 8 s.
        game.setInsertRefreshTime(20);
        game.setBannerRefreshTime(8);
        game.setInsertOpen(1);
        game.setBannerOpen(1);
        // With ads closed, a minute passes with no show, even though template and banner are both
        // switched on.
        game.setAdOpen(0);
        manager.sendAllTask();
        Looping.advance(60_000);
        assertEquals("ads closed", 0, shows.size());

        game.setAdOpen(1);
        manager.sendAllTask();
        Looping.advance(100);
        assertEquals(Arrays.asList("banner"), shows);
        Looping.advance(19_900);
        // banner at 0.05 s, 8.05 s and 16.05 s; template at 20 s
        assertEquals(Arrays.asList("banner", "banner", "banner", "template"), shows);

        // Stopping at 23 s leaves the banner due at 24.05 s and the template at 40 s, that is 1.05
        // s and 17 s to go.
        Looping.advance(3_000);
        manager.removeAllTask();
        Looping.advance(60_000);
        assertEquals("stopped", 4, shows.size());

        // The resume keeps those remainders instead of restarting. Nothing shows by 1.0 s, a
        // banner at 1.05 s, another at 9.05 s, then the template at 17 s. The banner due at 17.05
        // s has not yet come when the last check runs.
        manager.sendAllTask();
        Looping.advance(1_000);
        assertEquals(4, shows.size());
        Looping.advance(100);
        assertEquals("banner 1.05 s after the resume", "banner", shows.get(4));
        Looping.advance(15_800);
        assertEquals(6, shows.size());
        Looping.advance(100);
        assertEquals("template 17 s after the resume", Arrays.asList("banner", "template"),
                shows.subList(5, 7));
    }
}
