/*
 * Holds the game-wide ad switches, refresh intervals and a version string in one shared instance.
 * Setters take integer flags and second counts and store them as booleans and milliseconds, and
 * the interval getters apply a default when a value was never set.
 */
package org.ixratec.vivo.sdk.config.game;

import org.ixratec.vivo.sdk.StringDecryptor;

/**
 * @Description: 游戏配置
 * @Package org.ixratec.vivo.sdk.config.game
 */
public class GameConfig {
    private final String TAG = StringDecryptor.decrypt(new byte[]{},new byte[]{});
    /**
     * 广告是否开启
     */
    private boolean adOpen;
    /**
     * banner开关
     */
    private boolean bannerOpen;
    /**
     * banner刷新时间
     */
    private int bannerRefreshTime;
    public static synchronized GameConfig getInstance() {
        return GameConfig.GameConfigHolder.instance;
    }
    private String version;
    public int getBannerRefreshTime() {
        // The interval is kept in milliseconds; 0 means the setter was never called, so 5000 is
        // returned instead.
        return bannerRefreshTime<=0?5000:bannerRefreshTime;

    }
    public int getInsertRefreshTime() {
        return insertRefreshTime<=0?5000:insertRefreshTime;
    }
    public String getVersion() {
        return version;
    }

    public boolean isAdOpen() {
        return adOpen;
    }

    public boolean isBannerOpen() {
        return bannerOpen;
    }

    public boolean isInsertOpen() {
        return insertOpen;
    }

    /**
     * 广告是否开启
     * @param adOpen 1 为开启
     */
    public void setAdOpen(int adOpen) {
        // Only exactly 1 switches it on; 0, 2 or -1 all store false.
        this.adOpen = adOpen==1;
    }

    /**
     * banner开关
     * @param bannerOpen 1 为开启
     */
    public void setBannerOpen(int bannerOpen) {
        this.bannerOpen = bannerOpen==1;
    }

    /**
     * banner刷新时间
     * @param bannerRefreshTime 秒，最少 5 秒
     */
    public void setBannerRefreshTime(int bannerRefreshTime) {
        // Seconds below 5 are raised to 5 before conversion, so 3 becomes 5000 ms and 12 becomes
        // 12000 ms.
        if (bannerRefreshTime < 5) {
            bannerRefreshTime = 5;
        }
        this.bannerRefreshTime =bannerRefreshTime*1000;
    }

    public void setInsertOpen(int insertOpen) {
        this.insertOpen = insertOpen==1;
    }

    public void setInsertRefreshTime(int insertRefreshTime) {
        if (insertRefreshTime < 5) {
            insertRefreshTime = 5;
        }
        this.insertRefreshTime =insertRefreshTime*1000;
    }

    /**
     * Both insert fields stay 0 and false until their setters run.
     */
    private int insertRefreshTime;
    private boolean insertOpen;
    public void setVersion(String version) {
        this.version = version;
    }

    private GameConfig() {}
    private static final class GameConfigHolder {
        static final GameConfig instance = new GameConfig();
    }
}
