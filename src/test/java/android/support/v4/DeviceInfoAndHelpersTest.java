/*
 * Checks the OAID helper and a set of small SDK utilities under Robolectric. The first test
 * follows fetchOaid: it stores device details before returning, but the OAID arrives only once
 * Looping.settle runs the posted work. The callback then gets the MD5 of the stored value, and an
 * error sent through OaidCallbackAdapter still answers with the profile's current OAID. The second
 * test checks dp conversion at hdpi, MD5, array shuffling, the three executors and the game stub's
 * defaults.
 */
package android.support.v4;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.IGetter;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.ixratec.vivo.sdk.Looping;
import org.ixratec.vivo.sdk.config.game.GameStub;
import org.ixratec.vivo.sdk.mmkv.MKVInit;
import org.ixratec.vivo.sdk.mmkv.StorageUtils;
import org.ixratec.vivo.sdk.privacy.DPUtil;
import org.ixratec.vivo.sdk.util.AllUtils;
import org.ixratec.vivo.sdk.util.ApplicationUtils;
import org.ixratec.vivo.sdk.util.DeviceSecurityUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoAndHelpersTest {

    @Test
    public void fetchOaidCollectsStoresTheAnswerAndAnErrorStillAnswers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The application singleton and the MKV storage are both set up before fetchOaid, because
        // StorageUtils is read straight after it.
        ApplicationUtils.getInstance().onCreate(app);
        MKVInit.init(app);
        OaidHelper helper = OaidHelper.getInstance();
        String[] got = new String[1];

        helper.fetchOaid(app, oaid -> got[0] = oaid);
        // Every DeviceInfo2 key is hidden as "": collect's puts overwrite one entry and its reads give that back.
        // The last put is the install time, so the channel (and uuid, brand, model, ...) read back as "0" here.
        String kept = StorageUtils.getString("");
        assertEquals(String.valueOf(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).firstInstallTime),
                kept);
        assertEquals(kept, helper.deviceProfile.getChannel());
        // Nothing has answered yet: the OAID result only comes through work that Looping.settle
        // runs.
        assertNull(got[0]);

        Looping.settle();
        String stored = StorageUtils.getString("");
        // The callback gets the MD5 digest of the raw stored value, not the value itself.
        assertEquals(DeviceSecurityUtils.md5(stored), got[0]);
        assertEquals(got[0], helper.deviceProfile.getOaid());
        String[] again = new String[1];
        // Asking DeviceID directly returns the raw stored value, which ties the stored entry to
        // the OAID source rather than to the helper's digest.
        DeviceID.getOAID(app, new IGetter() {
            @Override
            public void onOAIDGetComplete(String result) {
                again[0] = result;
            }

            @Override
            public void onOAIDGetError(Exception error) {
            }
        });
        Looping.settle();
        assertEquals(again[0], stored);

        got[0] = null;
        // The error path still calls back, handing over the OAID the profile already holds, so a
        // failed lookup still answers.
        new OaidCallbackAdapter(helper, oaid -> got[0] = oaid).onOAIDGetError(new Exception("no oaid service"));
        assertEquals(helper.deviceProfile.getOaid(), got[0]);

        // Setters on the profile write through to storage as well, landing in the same shared
        // entry.
        helper.deviceProfile.setChannel("vivo");
        assertEquals("vivo", StorageUtils.getString(""));
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void helpersAnswerAndPoolsRunTheirTasks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The hdpi density is 1.5, so 10 dp becomes 15 px and 3 dp becomes 4.5 px.
        assertEquals(15, DPUtil.dp2px(app, 10));
        assertEquals(5, DPUtil.dp2px(app, 3)); // 4.5 rounds up

        // Compares the lowercase hex form of the digest with a fixed expected string.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", DeviceSecurityUtils.md5("abc"));

        String[] ids = {"a", "b", "c", "d", "e", "f"};
        String[] shuffled = ids.clone();
        // A shuffle can return the same order by chance, so up to 50 rounds are tried before the
        // order is required to differ.
        for (int i = 0; i < 50 && Arrays.equals(ids, shuffled); i++) {
            AllUtils.shuffleArray(shuffled);
        }
        assertFalse(Arrays.equals(ids, shuffled));
        String[] sorted = shuffled.clone();
        // Sorting the shuffled copy must give back the original, which shows shuffleArray only
        // reorders and neither drops nor repeats an element.
        Arrays.sort(sorted);
        assertArrayEquals(ids, sorted);

        // One count per executor; await fails if any of the three tasks has not run within 5 s.
        CountDownLatch ran = new CountDownLatch(3);
        ThreadPoolManager.getInstance().execute(new TaskRunnable() {
            @Override
            public void execute() {
                ran.countDown();
            }
        });
        ExecutorManager.getInstance().ioExecutor.execute(ran::countDown);
        ExecutorManager.getInstance().workExecutor.execute(ran::countDown);
        assertTrue(ran.await(5, TimeUnit.SECONDS));

        // With no game set up, the stub reports status 0 and is disabled.
        assertEquals(0, GameStub.getInstance().getStatus());
        assertFalse(GameStub.getInstance().isEnabled());
    }
}
