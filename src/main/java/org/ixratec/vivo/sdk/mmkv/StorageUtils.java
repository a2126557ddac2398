/*
 * Key-value store backed by one named MMKV instance in multi-process mode, with typed put, get,
 * remove and clear calls. Every public method first runs init. init makes sure MKVInit has set up
 * MMKV, opens the instance once and migrates any SharedPreferences file of the same name into it.
 * An exception from init is printed and the call continues. Getters without a default return 0,
 * false or an empty string for a missing key.
 */
package org.ixratec.vivo.sdk.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import org.ixratec.vivo.sdk.StringDecryptor;
import org.ixratec.vivo.sdk.util.ApplicationUtils;

public class StorageUtils {

    /**
     * Opened once in init under the class lock. It is volatile so the double-checked null test
     * sees a fully published instance.
     */
    private static volatile MMKV sMMKV;
    /**
     * Becomes true after the first init completes, so later calls skip the lock. MKVInit.init
     * still runs before this check on every call.
     */
    private static volatile boolean sInit = false;

    /**
     * Serves as both the MMKV ID and the SharedPreferences file name, which is how the legacy data
     * is found for import.
     */
    private static final String SP_NAME = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    /**
     * 初始化获取
     */
    public static void init() {
        // 先初始化化MMKV脚手架
        MKVInit.init(ApplicationUtils.getInstance().getApplication());
        if (sInit) {
            return;
        }
        // 初始化SP文件
        if (sMMKV == null) {
            synchronized (StorageUtils.class) {
                if (sMMKV == null) {
                    // MULTI_PROCESS_MODE lets separate processes of the app open this same store
                    // by ID.
                    sMMKV = MMKV.mmkvWithID(SP_NAME, MMKV.MULTI_PROCESS_MODE);
                    // Migration runs inside the lock right after opening, before the instance is
                    // published as initialized.
                    importSharedPreferences(ApplicationUtils.getInstance().getApplication());
                }
            }
        }
        sInit = true;

    }

    private static void importSharedPreferences(Context context) {
        // Failures are swallowed so a broken legacy file does not stop init. The opened MMKV
        // instance is kept either way.
        try {
            SharedPreferences preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            sMMKV.importFromSharedPreferences(preferences);
            // The SharedPreferences file is emptied after import, so a later process start imports
            // nothing and cannot overwrite newer MMKV values with stale copies.
            preferences.edit().clear().apply();
        } catch (Exception ignored) {
        }
    }

    public static void remove(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // The single-argument form uses apply().
        remove(key, false);
    }

    public static void remove(String key, boolean commit) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        try {
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With commit true, the editor's commit() is used instead of apply(). Its boolean result
        // is discarded.
        if (commit) {
            sMMKV.remove(key).commit();
        } else {
            sMMKV.remove(key).apply();
        }
    }

    public static void put(String key, int value) {
        try {
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Like every put overload, this writes through MMKV directly, with no separate commit or
        // apply step.
        sMMKV.encode(key, value);
    }

    public static void put(String key, long value) {
        try {
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
        sMMKV.encode(key, value);
    }

    public static void put(String key, float value) {
        try {
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
        sMMKV.encode(key, value);
    }

    public static void put(String key, double value) {
        try {
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
        sMMKV.encode(key, value);
    }

    public static void put(String key, String value) {
        try {
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
        sMMKV.encode(key, value);
    }


    public static void put(String key, boolean value) {
        try {
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
        sMMKV.encode(key, value);
    }

    public static int getInt(String key) {
        try {
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing key yields 0. Use the two-argument form to tell absence apart from a stored 0.
        return sMMKV.decodeInt(key, 0);
    }

    /**
     * 获取本地存储的int类型的数据
     *
     * @param key          key 键。
     * @param defaultValue 默认值。
     * @return int类型的数据
     */
    public static int getInt(String key, int defaultValue) {
        try {
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sMMKV.decodeInt(key, defaultValue);
    }


    public static double getDouble(String key) {
        try {
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing key yields 0.0.
        return sMMKV.decodeDouble(key, 0);
    }

    /**
     * 获取本地存储的double类型的数据
     *
     * @param key          key 键。
     * @param defaultValue 默认值。
     * @return double类型的数据
     */
    public static double getDouble(String key, double defaultValue) {
        try {
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sMMKV.decodeDouble(key, defaultValue);
    }


    /**
     * The only float getter, so callers must always supply the default.
     */
    public static float getFloat(String key, float defaultValue) {
        try {
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sMMKV.decodeFloat(key, defaultValue);
    }


    public static long getLong(String key) {
        try {
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing key yields 0L.
        return sMMKV.decodeLong(key, 0);
    }

    /**
     * 获取本地存储的long类型的数据
     *
     * @param key          key 键。
     * @param defaultValue 默认值。
     * @return long类型的数据
     */
    public static long getLong(String key, long defaultValue) {
        try {
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sMMKV.decodeLong(key, defaultValue);
    }

    public static String getString(String key) {
        try {
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing key yields an empty string rather than null.
        return sMMKV.decodeString(key, "");
    }

    /**
     * 获取本地存储的字符串类型的数据
     *
     * @param key          key 键。
     * @param defaultValue 默认值。
     * @return 字符串类型的数据
     */
    public static String getString(String key, String defaultValue) {
        try {
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // defaultValue is returned when the key is absent, so passing null lets callers detect
        // absence.
        return sMMKV.decodeString(key, defaultValue);
    }

    public static boolean getBoolean(String key) {
        try {
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing key yields false.
        return sMMKV.decodeBool(key, false);
    }

    /**
     * 获取本地存储的boolean类型的数据
     *
     * @param key          key 键。
     * @param defaultValue 默认值。
     * @return boolean类型的数据
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        try {
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sMMKV.decodeBool(key, defaultValue);
    }

    public static void clear() {
        try {
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // clearAll removes every key in this MMKV instance, including values imported from
        // SharedPreferences.
        sMMKV.clearAll();
    }
}
