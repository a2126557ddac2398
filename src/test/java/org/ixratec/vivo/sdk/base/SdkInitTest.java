/*
 * Tests SDK start-up through ConfigManager. preInit passes on the application, channel and storage
 * and starts tracking activities. init passes the analytics key and starts the remote-config
 * fetch. A builder missing a required key starts nothing. Other tests check the ad SDK
 * initializer's callback, the config fetch retrying on a fixed delay, and the rules GameConfig's
 * setters keep. A pending retry is detected from the main looper's next scheduled task, because
 * the config request in these tests is expected to fail.
 */
package org.ixratec.vivo.sdk.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.ActivityTracker;
import android.support.v4.AdSdkInitializer;
import android.support.v4.ConfigManager2;
import android.support.v4.InitCallback;

import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;

import org.ixratec.vivo.sdk.Looping;
import org.ixratec.vivo.sdk.config.game.GameConfig;
import org.ixratec.vivo.sdk.mmkv.StorageUtils;
import org.ixratec.vivo.sdk.util.ApplicationUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkInitTest {

    /**
     * A builder with every key set. Its config URL points at port 9 on the loopback address, where
     * the tests expect the request to fail and be retried.
     */
    private static ConfigManager.Builder builder() {
        return new ConfigManager.Builder().setAppID("app-1").setAppSecret("secret").setChannel("vivo")
                .setMainClass("Main").setUmAppKey("um-key").setUrl("http://127.0.0.1:9/config");
    }

    /**
     * True when the main looper holds a task scheduled later than the current uptime, which here
     * marks a delayed retry of the config request.
     */
    private static boolean retryPending() {
        return shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > SystemClock.uptimeMillis();
    }

    @Test
    public void preInitAndInitStartEveryPartAndFetchTheConfigOnceTheOaidIsKnown() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigManager.getInstance().preInit(app, builder());
        assertSame(app, ApplicationUtils.getInstance().getApplication());
        assertEquals("vivo", UMConfigure.preInitChannel);
        // Reading the int back shows that storage works after preInit alone.
        StorageUtils.put("level", 3);
        assertEquals(3, StorageUtils.getInt("level"));
        // The activity is created after preInit, so the tracker started there must report it as
        // the top activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(activity, ActivityTracker.getInstance().getTopActivity());

        ConfigManager.getInstance().init(app);
        assertEquals("um-key", UMConfigure.appKey);
        // Before settle, nothing delayed is queued. The fetch waits for the OAID, which DeviceID
        // posts to the main looper.
        assertFalse("the config waits for the OAID", retryPending());
        Looping.settle();
        assertTrue("the failed config request is retried", retryPending());
    }

    @Test
    public void aBuilderMissingAnyKeyInitialisesNothing() {
        Application app = RuntimeEnvironment.getApplication();
        // Each builder lacks one key: an empty channel, a null app id, an empty secret or a null
        // main class.
        ConfigManager.Builder[] incomplete = {builder().setChannel(""), builder().setAppID(null),
                builder().setAppSecret(""), builder().setMainClass(null)};
        for (ConfigManager.Builder builder : incomplete) {
            // Reset before each preInit, so the null check proves that this builder started
            // nothing.
            UMConfigure.preInitAppKey = null;
            ConfigManager.getInstance().preInit(app, builder);
            assertNotSame(app, ApplicationUtils.getInstance().getApplication());
            assertNull(UMConfigure.preInitAppKey);
        }
    }

    @Test
    public void theAdSdkInitializerNotifiesItsCallback() {
        ApplicationUtils.getInstance().onCreate(RuntimeEnvironment.getApplication());
        List<String> calls = new ArrayList<>();
        AdSdkInitializer.getInstance().init("media-1", new InitCallback() {
            @Override
            public void onSuccess() {
                calls.add("success");
            }

            @Override
            public void onFailed(String msg) {
                calls.add("failed " + msg);
            }
        });
        // The callback comes only once the main looper runs, and it reports success once.
        Looping.settle();
        assertEquals(List.of("success"), calls);
    }

    @Test
    public void theRemoteConfigRetriesEveryFiveSecondsUntilItsCountIsSpent() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigManager.getInstance().preInit(app, builder());
        GameConfig.getInstance().setAdOpen(1);
        ConfigManager2.getInstance(app).fetchConfig();
        Looping.settle();
        int retries = 0;
        // Each pass advances 5 s, the retry delay. The cap of 10 ends the loop if retries never
        // stop, and 5 is the expected retry budget.
        while (retryPending() && retries < 10) {
            Looping.advance(5000);
            retries++;
        }
        assertEquals(5, retries);
        // Failed fetches leave the ad-open flag set by the test unchanged.
        assertTrue(GameConfig.getInstance().isAdOpen());
    }

    @Test
    public void gameConfigSettersKeepTheirRules() {
        GameConfig config = GameConfig.getInstance();
        assertEquals(5000, config.getBannerRefreshTime());
        config.setAdOpen(1);
        // Only 1 counts as open: 2 leaves the banner closed.
        config.setBannerOpen(2);
        config.setInsertOpen(1);
        // A banner refresh of 3 s leaves the 5000 ms default in place, while 30 s for the
        // interstitial is stored as 30000 ms.
        config.setBannerRefreshTime(3);
        config.setInsertRefreshTime(30);
        assertTrue(config.isAdOpen());
        assertFalse(config.isBannerOpen());
        assertTrue(config.isInsertOpen());
        assertEquals(5000, config.getBannerRefreshTime());
        assertEquals(30000, config.getInsertRefreshTime());
    }
}
