/*
 * Initializes the MMKV storage library once per process. Its root directory sits under the app's
 * internal files folder. The last segment of that path comes from the package name when the name
 * contains a decrypted marker, and from a decrypted default otherwise.
 */
package org.ixratec.vivo.sdk.mmkv;

import android.app.Application;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import org.ixratec.vivo.sdk.StringDecryptor;

public class MKVInit {
    private static boolean isInit = false;

    public static void init(Application application) {
        if (application == null) {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            return;
        }

        // After the first successful initialization this returns early, so each repeated call from
        // StorageUtils.init costs only this check.
        if (isInit) {
            return;
        }
        try {
            String savePath = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            String saveFolder = savePath;
            String packageName = application.getPackageName();
            // If the package name contains the decrypted substring, every occurrence is replaced
            // by another decrypted string to form the folder name. An empty or non-matching name
            // keeps the default.
            if (!TextUtils.isEmpty(packageName) && packageName.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                saveFolder = packageName.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            MMKV.initialize(application, application.getApplicationContext().getFilesDir().getAbsolutePath() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + saveFolder, MMKVLogLevel.LevelDebug);
            // The flag is set only after MMKV.initialize returns. Any throwable leaves it false,
            // so a later call tries again.
            isInit = true;
        } catch (Throwable e) {
            isInit = false;
            e.printStackTrace();
        }
    }
}
