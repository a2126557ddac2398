/*
 * Drives four static ad loaders through one shared check. For each loader it seeds the loader's
 * public static counter, triggers a load or a failure, then lets Looping settle or move the
 * main-looper clock. It then compares the counter, the loader's singleton cache and the recorded
 * callback calls with what that loader should give. The counters and caches outlive each check, so
 * check resets the recorded calls and the counter itself before each phase instead of relying on
 * fresh state.
 */
package android.support.v4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import org.ixratec.vivo.sdk.Looping;
import org.ixratec.vivo.sdk.util.ApplicationUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The static loaders that refill the caches: a success caches the ad once, failures retry until the limit. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderRulesTest {
    /**
     * Filled by the shared callback in the order the loaders report; check clears it before each
     * phase so the two phases are judged apart.
     */
    private final List<String> calls = new ArrayList<>();
    private final AdCallback callback = new AdCallback() {
        @Override
        public void onComplete() {
            calls.add("complete");
        }

        @Override
        public void onLoadLimit() {
            calls.add("limit");
        }
    };

    /**
     * For one loader: with one failure behind it, a load caches one ad and clears the count; a second failure
     * retries 5 s later, which reaches the limit: it tells so and loads nothing.
     */
    private void check(String name, IntSupplier count, IntConsumer setCount, Runnable load, Runnable fail,
                       AdCache<?> cache, List<String> onLoad, List<String> onLimit) {
        calls.clear();
        // Seeding the count at 1 lets the next asserts show that a success resets it to 0, not
        // that it merely stayed at a start value.
        setCount.accept(1);
        load.run();
        Looping.settle();
        assertEquals(name, 0, count.getAsInt());
        // Two polls: the first proves an ad was cached, the second that exactly one was cached and
        // that poll removed it.
        assertNotNull(name, cache.poll());
        assertNull(name + " hands out an ad once", cache.poll());
        assertEquals(name, onLoad, calls);

        calls.clear();
        // Reseeded to 1 so that the single failure below is what brings the count to 2.
        setCount.accept(1);
        fail.run();
        // At 4.9 s the count is still 1, so the retry is not yet due; the next 100 ms reaches the
        // 5 s mark, and only then is the count 2.
        Looping.advance(4_900);
        assertEquals(name, 1, count.getAsInt());
        Looping.advance(100);
        assertEquals(name, 2, count.getAsInt());
        assertEquals(name, onLimit, calls);
        // The cache stays empty once the limit is hit.
        assertNull(name, cache.poll());
    }

    @Test
    public void loadersCacheOnSuccessAndStopAfterTwoFailures() {
        // The SDK's application singleton needs the Robolectric application before any loader
        // runs.
        ApplicationUtils.getInstance().onCreate(RuntimeEnvironment.getApplication());
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> complete = Collections.singletonList("complete");
        check("reward", () -> RewardVideoAdManager.retryCount, n -> RewardVideoAdManager.retryCount = n,
                () -> RewardVideoAdManager.load(a, "reward-1", callback),
                () -> new RewardLoadListener("reward-1", a, callback, null).onLoadAdFail("no fill"),
                RewardVideoAdCache.Holder.INSTANCE, complete, complete);
        check("video", () -> InterstitialAdManager.retryCount, n -> InterstitialAdManager.retryCount = n,
                () -> InterstitialAdManager.load(a, "video-1", callback),
                () -> new InterstitialLoadListener("video-1", a, callback, null).onLoadAdFail("no fill"),
                InterstitialAdCache.Holder.INSTANCE, complete, complete);
        // Only this loader reports "limit" when the limit is reached; the reward and video loaders
        // report "complete" in both phases.
        check("interstitial", () -> InterstitialAdLoader.loadCount, n -> InterstitialAdLoader.loadCount = n,
                () -> InterstitialAdLoader.loadInterstitial(a, "interstitial-1", callback),
                () -> new TimeoutTask("interstitial-1", a, callback, null).onLoadAdFail("no fill"),
                InterstitialAdLoaderCache.Holder.INSTANCE, complete, Collections.singletonList("limit"));
        // requestAd takes no callback, so both expected call lists are empty and only the counter
        // and the cache are checked for templates.
        check("template", () -> NativeExpressAd.failCount, n -> NativeExpressAd.failCount = n,
                () -> NativeExpressAd.requestAd(a, "template-1"),
                () -> new NativeAdLoadTask(a, "template-1", null).onLoadAdFail("no fill"),
                NativeExpressAdCache.Holder.INSTANCE, Collections.emptyList(), Collections.emptyList());
    }
}
