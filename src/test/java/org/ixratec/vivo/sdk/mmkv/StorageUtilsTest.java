/*
 * Tests StorageUtils over one store that lives for the whole JVM. MKVInit.init imports old
 * SharedPreferences values once. After that, each typed getter answers its default for a missing
 * key and the stored value once put, and remove and clear drop entries.
 */
package org.ixratec.vivo.sdk.mmkv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.ixratec.vivo.sdk.util.ApplicationUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageUtilsTest {

    // One test: the store, its init and the one-time import are static for the whole JVM.
    @Test
    public void importsOldPrefsOnceThenKeepsEveryTypeRemovesAndClears() {
        Application app = RuntimeEnvironment.getApplication();
        // Old values are written before the store starts, so the import at init has something to
        // move.
        SharedPreferences old = app.getSharedPreferences("", Context.MODE_PRIVATE); // SP_NAME is hidden: ""
        old.edit().putInt("oldInt", 7).putString("oldName", "kept").commit();
        ApplicationUtils.getInstance().onCreate(app);
        MKVInit.init(app);

        // Imported values are readable through StorageUtils, and the old preferences are empty
        // afterwards.
        assertEquals(7, StorageUtils.getInt("oldInt"));
        assertEquals("kept", StorageUtils.getString("oldName", "none"));
        assertTrue(old.getAll().isEmpty());

        // A missing key gives 0, 0L, 0.0, "" or false, or the default passed in.
        assertEquals(0, StorageUtils.getInt("i"));
        assertEquals(5, StorageUtils.getInt("i", 5));
        assertEquals(0L, StorageUtils.getLong("l"));
        assertEquals(6L, StorageUtils.getLong("l", 6L));
        assertEquals(1.5f, StorageUtils.getFloat("f", 1.5f), 0f);
        assertEquals(0d, StorageUtils.getDouble("d"), 0d);
        assertEquals(2.5d, StorageUtils.getDouble("d", 2.5d), 0d);
        assertEquals("", StorageUtils.getString("s"));
        assertFalse(StorageUtils.getBoolean("b"));
        assertTrue(StorageUtils.getBoolean("b", true));

        StorageUtils.put("i", 3);
        // 1L << 40 lies beyond int range, so reading it back proves the long is kept whole. π is
        // compared with zero tolerance, so the double must come back exact.
        StorageUtils.put("l", 1L << 40);
        StorageUtils.put("f", 0.25f);
        StorageUtils.put("d", Math.PI);
        StorageUtils.put("s", "v");
        StorageUtils.put("b", true);
        assertEquals(3, StorageUtils.getInt("i", 5));
        assertEquals(1L << 40, StorageUtils.getLong("l"));
        assertEquals(0.25f, StorageUtils.getFloat("f", 1.5f), 0f);
        assertEquals(Math.PI, StorageUtils.getDouble("d"), 0d);
        assertEquals("v", StorageUtils.getString("s", "x"));
        assertTrue(StorageUtils.getBoolean("b"));

        StorageUtils.remove("i");
        // Both forms of remove drop only their own key, and "s" stays.
        StorageUtils.remove("l", true);
        assertEquals(5, StorageUtils.getInt("i", 5));
        assertEquals(6L, StorageUtils.getLong("l", 6L));
        assertEquals("v", StorageUtils.getString("s"));

        // clear empties the whole store, imported keys included.
        StorageUtils.clear();
        assertEquals("x", StorageUtils.getString("s", "x"));
        assertEquals(2.5d, StorageUtils.getDouble("d", 2.5d), 0d);
        assertEquals(0, StorageUtils.getInt("oldInt"));
    }
}
