/*
 * Holds the setup values gathered through Builder and runs SDK startup in two phases. preInit
 * stores the builder and, only when channel, app ID, secret and main class are all non-empty, sets
 * up application utilities, activity tracking, key-value storage and analytics pre-initialisation.
 * init then registers the device identifier, stores the channel, starts an asynchronous OAID fetch
 * whose callback fetches remote config, and initialises the ad SDK and analytics. The getters read
 * the stored builder, so preInit must come first.
 */
package org.ixratec.vivo.sdk.base;

import android.app.Application;
import android.support.v4.AdSdkInitializer;
import android.support.v4.ActivityTracker;
import android.support.v4.OaidHelper;
import android.support.v4.ConfigManager2;
import android.text.TextUtils;

import com.github.gzuliyujiang.oaid.DeviceIdentifier;

import org.ixratec.vivo.sdk.StringDecryptor;
import org.ixratec.vivo.sdk.event.umeng.UMUtils;
import org.ixratec.vivo.sdk.mmkv.MKVInit;
import org.ixratec.vivo.sdk.mmkv.StorageUtils;
import org.ixratec.vivo.sdk.util.ApplicationUtils;

public class ConfigManager {

    /**
     * Null until preInit runs; isLand, getUrl and getChannel throw NullPointerException before
     * then.
     */
    private Builder builder;


    private ConfigManager() {


    }


    public static synchronized ConfigManager getInstance() {
        // The holder class is loaded, and the instance created, on the first call.
        return InstanceHolder.INSTANCE;
    }

    /**
     * Setters only store values and return the builder for chaining; preInit does the checking.
     */
    public static class Builder {

        private String APP_ID;

        private String APP_SECRET;

        private String channel;

        private String url;

        private String mainClass;

        private String umAppKey;

        private boolean isLand; // 横竖屏，默认竖屏

        public Builder setLand(boolean land) {
            isLand = land;
            return this;
        }

        public Builder setAppID(String APP_ID) {
            this.APP_ID = APP_ID;
            return this;
        }

        public Builder setAppSecret(String APP_SECRET) {
            this.APP_SECRET = APP_SECRET;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setMainClass(String mainClass) {
            this.mainClass = mainClass;
            return this;
        }

        public Builder setUmAppKey(String umAppKey) {
            this.umAppKey = umAppKey;
            return this;
        }

    }


    public boolean isLand() {
        return builder.isLand;
    }

    /**
     * Uses the builder's fields without checking them, so it relies on a successful preInit.
     */
    public void init(Application application) {
        DeviceIdentifier.register(application);
        StorageUtils.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), builder.channel);
        // The fetch completes later, so remote config may arrive after init has returned.
        OaidHelper.getInstance().fetchOaid(application, oaid -> initSupport(application, oaid));
        AdSdkInitializer.getInstance().init(builder.APP_ID, null);
        UMUtils.getInstance().init(application, builder.umAppKey, builder.channel);
    }

    private static void initSupport(Application application, String oaid) {

        ConfigManager2.getInstance(application).fetchConfig();


    }

    public String getUrl() {
        return builder.url;
    }

    public void preInit(Application application, Builder builder) {
        this.builder = builder;
        // The builder is stored before the check, so an incomplete one is still kept for the
        // getters. A null builder returns here, and short-circuiting stops the later field reads.
        if (builder == null || TextUtils.isEmpty(builder.channel) || TextUtils.isEmpty(this.builder.APP_ID) || TextUtils.isEmpty(this.builder.APP_SECRET) || TextUtils.isEmpty(this.builder.mainClass)) {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});

            return;
        }


        // Reached only when all four required fields are present.
        ApplicationUtils.getInstance().onCreate(application);
        ActivityTracker.getInstance().register(application);
        MKVInit.init(application);

        UMUtils.getInstance().preInit(application, builder.umAppKey, builder.channel);
    }


    public String getChannel() {
        return builder.channel;
    }

    private static final class InstanceHolder {
        private static final ConfigManager INSTANCE = new ConfigManager();
    }
}
