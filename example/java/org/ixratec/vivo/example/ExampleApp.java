/*
 * Loads example.properties from the classpath in onCreate and feeds its values to the SDK.
 * ConfigManager gets the app identity and is then pre-initialised and initialised, AdIdConfig gets
 * comma-separated lists of ad ids, and GameConfig gets numeric switches and refresh times. Any key
 * can be overridden by a system property named example. followed by the key.
 */
package org.ixratec.vivo.example;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.ixratec.vivo.sdk.activity.BaseApp;
import org.ixratec.vivo.sdk.base.ConfigManager;
import org.ixratec.vivo.sdk.config.AdIdConfig;
import org.ixratec.vivo.sdk.config.game.GameConfig;

/**
 * The example game's Application: configures the SDK from example.properties, as a game does.
 */
public class ExampleApp extends BaseApp {
    private final Properties settings = new Properties();

    @Override
    public void onCreate() {
        super.onCreate();
        // A read error is rethrown as IllegalStateException, so start-up stops instead of running
        // with empty settings.
        try (InputStream in = getClass().getResourceAsStream("/example.properties")) {
            settings.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ConfigManager.Builder builder = new ConfigManager.Builder()
                .setAppID(get("appId"))
                .setAppSecret(get("appSecret"))
                .setChannel(get("channel"))
                .setMainClass(get("mainClass"))
                .setUmAppKey(get("umAppKey"))
                .setUrl(get("url"))
                .setLand(Boolean.parseBoolean(get("land")));
        // preInit receives the filled builder, and init runs after it on the same instance.
        ConfigManager.getInstance().preInit(this, builder);
        ConfigManager.getInstance().init(this);

        AdIdConfig ids = AdIdConfig.getInstance();
        ids.setBannerId(list("bannerIds"));
        ids.setNativeTmpIds(list("nativeTmpIds"));
        ids.setInterstitalIds(list("interstitialIds"));
        ids.setInterstitalVideoIds(list("interstitialVideoIds"));
        ids.setRewardId(list("rewardIds"));
        ids.setIconId(list("iconIds"));
        ids.setHopSplashId(list("splashIds"));

        GameConfig game = GameConfig.getInstance();
        // These keys must hold integers, because parseInt rejects both the empty default and any
        // non-numeric text.
        game.setAdOpen(Integer.parseInt(get("adOpen")));
        game.setBannerOpen(Integer.parseInt(get("bannerOpen")));
        game.setBannerRefreshTime(Integer.parseInt(get("bannerRefreshTime")));
        game.setInsertOpen(Integer.parseInt(get("insertOpen")));
        game.setInsertRefreshTime(Integer.parseInt(get("insertRefreshTime")));
    }

    /**
     * A system property wins over the file; with neither set the result is an empty string, never
     * null.
     */
    private String get(String key) {
        return System.getProperty("example." + key, settings.getProperty(key, ""));
    }

    /**
     * For example, "a,b" gives [a, b] and an unset key gives null, not a one-element array; spaces
     * around commas are kept.
     */
    private String[] list(String key) {
        String value = get(key);
        return value.isEmpty() ? null : value.split(",");
    }
}
