/*
 * Calls, by reflection, every public report method of AdReportUtils except reportExtra. Each call
 * must record exactly one event in MobclickAgent.EVENTS, stamped with its report time. reportExtra
 * is tested separately with an empty and a real event id. UMUtils is checked to pass its key and
 * channel to UMConfigure for pre-init and init, and to set automatic page mode.
 */
package org.ixratec.vivo.sdk.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.Map;

import org.ixratec.vivo.sdk.event.umeng.UMUtils;
import org.ixratec.vivo.sdk.util.ApplicationUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void eventsReachUmengWithTheirMapAndUmUtilsHandsKeyAndChannelOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationUtils.getInstance().onCreate(app);
        int reported = 0;
        for (Method m : AdReportUtils.class.getDeclaredMethods()) {
            if (!Modifier.isPublic(m.getModifiers()) || m.getName().equals("reportExtra")) {
                continue;
            }
            Class<?>[] types = m.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < args.length; i++) {
                // Int parameters get 1 and every other parameter a distinct string, so every
                // public report method is assumed to take only ints and strings.
                args[i] = types[i] == int.class ? 1 : "pos" + i;
            }
            // Cleared for each method, so the size check counts this call alone.
            MobclickAgent.EVENTS.clear();
            // The report time is bracketed by reading the clock before and after the call.
            long before = System.currentTimeMillis();
            m.invoke(null, args);
            assertEquals(m.getName(), 1, MobclickAgent.EVENTS.size());
            Map.Entry<String, Map<String, Object>> event = MobclickAgent.EVENTS.get(0);
            // Event ids and map keys are hidden as "": each put overwrites the last, the report time stays.
            assertEquals("", event.getKey());
            assertEquals(m.getName(), Collections.singleton(""), event.getValue().keySet());
            long time = (Long) event.getValue().get("");
            assertTrue(m.getName(), time >= before && time <= System.currentTimeMillis());
            reported++;
        }
        // Counts the methods reached, so adding or removing a public report method fails here
        // until the number is updated.
        assertEquals(37, reported);

        MobclickAgent.EVENTS.clear();
        AdReportUtils.reportExtra("", Collections.singletonMap("level", "3")); // as with a hidden id: nothing
        assertTrue(MobclickAgent.EVENTS.isEmpty());
        AdReportUtils.reportExtra("level_end", Collections.singletonMap("level", "3"));
        assertEquals("level_end", MobclickAgent.EVENTS.get(0).getKey());
        // The caller's entries are kept, and the report time is added under "" beside them.
        Map<String, Object> map = MobclickAgent.EVENTS.get(0).getValue();
        assertEquals("3", map.get("level"));
        assertTrue(map.get("") instanceof Long);

        UMUtils.getInstance().preInit(app, "preKey", "preChannel");
        assertEquals("preKey", UMConfigure.preInitAppKey);
        assertEquals("preChannel", UMConfigure.preInitChannel);
        // Init also switches analytics to automatic page mode.
        UMUtils.getInstance().init(app, "appKey", "vivo");
        assertEquals("appKey", UMConfigure.appKey);
        assertEquals("vivo", UMConfigure.channel);
        assertEquals(MobclickAgent.PageMode.AUTO, MobclickAgent.pageMode);
    }
}
