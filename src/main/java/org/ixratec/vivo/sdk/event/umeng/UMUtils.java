/*
 * Wraps the Umeng analytics SDK in a lazily created singleton. preInit passes the app key and
 * channel to UMConfigure.preInit. init does the full setup as a phone device and turns on
 * automatic page collection.
 */
package org.ixratec.vivo.sdk.event.umeng;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class UMUtils {

    /**
     * JVM class initialization builds the instance only once, on the first getInstance call, even
     * across threads.
     */
    private static final class SInstanceHolder {
        static final UMUtils sInstance = new UMUtils();
    }

    public static UMUtils getInstance() {
        return SInstanceHolder.sInstance;
    }

    private UMUtils() {
    }

    public void init(Context context, String appKey, String channel) {
        UMConfigure.init(context, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public void preInit(Context context, String appKey, String channel) {
        UMConfigure.preInit(context, appKey, channel);
    }
}
