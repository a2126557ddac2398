/*
 * Gathers app and device identifiers into fields and keeps each one in StorageUtils so the values
 * survive restarts. collect does all the work in one pass. App values (package name, label,
 * version name and code, install time) are read live and saved, and the stored copy is used only
 * when the live read is empty. Device values (uuid, brand, model, a secure setting, a hashed
 * device id, the raw device id, first run time) come from storage first and are computed and saved
 * only when storage holds nothing. collect reloads channel from storage and setChannel writes it,
 * while oaid lives only in memory.
 */
package android.support.v4;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.Date;
import java.util.UUID;

import org.ixratec.vivo.sdk.StringDecryptor;
import org.ixratec.vivo.sdk.mmkv.StorageUtils;
import org.ixratec.vivo.sdk.util.ApplicationUtils;
import org.ixratec.vivo.sdk.util.DateFormatUtils;
import org.ixratec.vivo.sdk.util.DeviceSecurityUtils;

public class DeviceInfo2 {

    private String channel;
    private String appName;
    private String model;
    private String brand;
    private String packageName;
    private String versionName;
    private String versionCode;
    private String firstRunTime;
    private String androidId;
    private String uuid;
    private String firstInstallTime;
    private String osVersion;
    private String deviceId;
    /**
     * Holds an MD5 of the device id from DeviceSecurityUtils, or a single space when no id is
     * available; no network state is read into it.
     */
    private String networkInfo;
    /**
     * Set only through setOaid; collect never fills or persists it.
     */
    private String oaid;

    /**
     * Fills every field except oaid. A null context falls back to the application returned by
     * ApplicationUtils.
     */
    public void collect(Context context) {
        if (null == context) {
            context = ApplicationUtils.getInstance().getApplication();
        }
        //apk包名.
        packageName = context.getPackageName();
        // The live value wins and refreshes the stored copy; the stored copy is used only when the
        // live read comes back empty.
        if (TextUtils.isEmpty(packageName)) {
            packageName = StorageUtils.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else {
            StorageUtils.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), packageName);
        }
        //app名称.
        try {
            // getApplicationLabel returns a CharSequence, so a label that is not a String makes
            // the cast throw. The catch then yields an empty name, which falls back to the stored
            // name.
            appName = (String) context.getPackageManager().getApplicationLabel(context.getApplicationInfo());
        } catch (Exception exp) {
            appName = "";
        }
        if (TextUtils.isEmpty(appName)) {
            appName = StorageUtils.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else {
            StorageUtils.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appName);
        }
        //app 版本名称.
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception exp) {
            // When the lookup fails, a fixed decrypted fallback is used, and it goes through the
            // same empty check as a live value.
            versionName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        if (TextUtils.isEmpty(versionName)) {
            versionName = StorageUtils.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else {
            StorageUtils.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), versionName);
        }
        //apk的版本号.
        int versionCodeNum = 0;
        try {
            versionCodeNum = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception exp) {

        }
        // String.valueOf of an int is never empty, so this always writes to storage. That includes
        // "0" when the lookup above threw.
        versionCode = String.valueOf(versionCodeNum);
        if (TextUtils.isEmpty(versionCode)) {
            versionCode = StorageUtils.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else {
            StorageUtils.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), versionCode);
        }
        //首次安装时间.
        long firstInstallTimeNum = 0;
        try {
            // Only NameNotFoundException is caught here. As with versionCode, a failure leaves 0,
            // which is stored as "0".
            firstInstallTimeNum = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {

        }
        firstInstallTime = String.valueOf(firstInstallTimeNum);
        if (TextUtils.isEmpty(firstInstallTime)) {
            firstInstallTime = StorageUtils.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else {
            StorageUtils.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), firstInstallTime);
        }
        // Generated once with UUID.randomUUID and reused from storage afterwards, so it stays the
        // same until storage is cleared.
        uuid = StorageUtils.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            StorageUtils.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), uuid);
        }
        // From here on the stored value takes precedence. Brand, model and osVersion are read from
        // Build only when storage is empty, so a value stored on an earlier run is kept even if
        // Build reports something else.
        brand = StorageUtils.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(brand)) {
            try {
                brand = Build.BRAND;
            } catch (Exception exp) {
                brand = "";
            }
            StorageUtils.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), brand);
        }
        model = StorageUtils.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(model)) {
            try {
                model = Build.MODEL;
            } catch (Exception exp) {
                model = "";
            }
            StorageUtils.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model);
        }

        androidId = StorageUtils.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(androidId)) {
            try {
                // A null or empty result becomes "". An empty stored value still counts as
                // missing, so each later collect retries the lookup.
                androidId = Settings.Secure.getString(context.getContentResolver(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                if (TextUtils.isEmpty(androidId)) {
                    androidId = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
                androidId = "";
            }
            StorageUtils.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), androidId);
        }
        osVersion = StorageUtils.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(osVersion)) {
            try {
                osVersion = Build.VERSION.RELEASE;
            } catch (Exception exp) {
                osVersion = "";
            }
            StorageUtils.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), osVersion);
        }
        networkInfo = StorageUtils.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(networkInfo)) {
            try {
                String id = DeviceSecurityUtils.getDeviceId(context);
                if (!TextUtils.isEmpty(id)) {
                    id = DeviceSecurityUtils.md5(id);
                } else {
                    // TextUtils.isEmpty(" ") is false, so once this single space is stored, later
                    // runs do not try the hash again.
                    id = " ";
                }
                networkInfo = id;
            } catch (Exception exp) {
                networkInfo = " ";
            }
            StorageUtils.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), networkInfo);
        }

        deviceId = StorageUtils.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(deviceId)) {
            // There is no try here, so an exception from getDeviceId leaves collect. An empty id
            // is stored and retried on the next call.
            deviceId = DeviceSecurityUtils.getDeviceId(context);
            StorageUtils.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), deviceId);
        }
        //首次运行时间.
        firstRunTime = StorageUtils.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(firstRunTime)) {
            // Stored as decimal milliseconds since the epoch, taken on the first run that finds
            // nothing stored.
            firstRunTime = new Date(System.currentTimeMillis()).getTime() + "";
            StorageUtils.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), firstRunTime);
        }
        DateFormatUtils.getCurrentTime();
        StorageUtils.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        channel = StorageUtils.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        StorageUtils.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

    }

    public String getChannel() {
        return channel;
    }

    /**
     * collect only reads channel from storage, while this writes it, keeping memory and storage in
     * step.
     */
    public void setChannel(String channelName) {
        this.channel = channelName;
        StorageUtils.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), channelName);
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }
}
