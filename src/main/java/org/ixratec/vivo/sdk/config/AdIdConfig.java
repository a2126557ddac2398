/*
 * Keeps one shared set of ad id lists, one per ad format (banner, splash, icon, interstitial,
 * interstitial video, native template, reward), and hands the ids out in rotation. Setters fill a
 * list either from raw id strings or from ready AdId objects, first passing the input through a
 * shuffle step and then replacing the old contents. Each Round getter picks the entry at its own
 * counter modulo the list size and then advances that counter, so repeated calls cycle through the
 * list. Callers reach this state only through the one instance returned by getInstance.
 */
package org.ixratec.vivo.sdk.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.ixratec.vivo.sdk.util.AllUtils;

/**
 * 广告id配置
 */
public class AdIdConfig {
    /**
     * Returns the single instance held by the holder class; the holder is initialized, and the
     * instance created, on first call, and JVM class initialization runs that creation exactly
     * once.
     */
    public static synchronized AdIdConfig getInstance() {
        return AdIdConfig.AdIdConfigHolder.instance;
    }

    /**
     * There is one rotation counter per format; each starts at 0 and only grows, and no setter
     * resets it, so after a list is replaced the rotation resumes at counter modulo the new size.
     */
    private int banner_num;
    private int icon_num;
    private int interstitalVideo_num;
    private int interstital_num;
    private int reward_num;
    private int splash_num;
    private int tmp_num;
    /**
     * The lists are final and are only cleared and refilled in place, so references returned by
     * the plain getters stay valid and see later replacements.
     */
    private final List<AdId> iconIds = new ArrayList<>();
    private final List<AdId> bannerIds = new ArrayList<>();
    private final List<AdId> rewardIds = new ArrayList<>();
    private final List<AdId> interstitalVideoIds = new ArrayList<>();
    private final List<AdId> interstitalIds = new ArrayList<>();
    private final List<AdId> nativeTmpIds = new ArrayList<>();
    private final List<AdId> splashIds = new ArrayList<>();

    /**
     * Returns the live list, not a copy; adding to or removing from it changes what
     * getBannerIdRound hands out.
     */
    public List<AdId> getBannerId() {
        return bannerIds;
    }

    /**
     * 获取bannerId
     */
    public AdId getBannerIdRound() {
        // An empty list yields null rather than an id, so callers must check before use; the
        // counter is not advanced in that case.
        if (getBannerId().isEmpty()) {
            return null;
        }
        // The index comes from the counter before it is incremented: with three ids and banner_num
        // 4, i is 4 % 3 = 1, so the second id is returned and banner_num becomes 5, and the next
        // call returns index 2.
        int i = banner_num % getBannerId().size();
        banner_num++;
        return getBannerId().get(i);
    }
    public List<AdId> getHopSplashId() {
        return splashIds;
    }

    /**
     * 获取开屏id
     */
    public AdId getHopSplashIdRound() {
        if (getHopSplashId().isEmpty()) {
            return null;
        }
        int i = splash_num % getHopSplashId().size();
        splash_num++;
        return getHopSplashId().get(i);
    }
    public List<AdId> getIconId() {
        return iconIds;
    }

    /**
     * 获取iconId
     */
    public AdId getIconIdRound() {
        if (getIconId().isEmpty()) {
            return null;
        }
        int i = icon_num % getIconId().size();
        icon_num++;
        return getIconId().get(i);
    }
    /**
     * 获取插屏id
     */
    public AdId getInterstitalIdRound() {
        if (getInterstitalIds().isEmpty()) {
            return null;
        }
        int i = interstital_num % getInterstitalIds().size();
        interstital_num++;
        return getInterstitalIds().get(i);
    }
    public List<AdId> getInterstitalIds() {
        return interstitalIds;
    }

    /**
     * 获取插屏视频id
     */
    public AdId getInterstitalVideoIdRound() {
        if (getInterstitalVideoIds().isEmpty()) {
            return null;
        }
        int i = interstitalVideo_num % getInterstitalVideoIds().size();
        interstitalVideo_num++;
        return getInterstitalVideoIds().get(i);
    }

    public List<AdId> getInterstitalVideoIds() {
        return interstitalVideoIds;
    }

    /**
     * 获取模板id
     */
    public AdId getNativeTmpIdRound() {
        if (getNativeTmpIds().isEmpty()) {
            return null;
        }
        int i = tmp_num % getNativeTmpIds().size();
        tmp_num++;
        return getNativeTmpIds().get(i);
    }

    public List<AdId> getNativeTmpIds() {
        return nativeTmpIds;
    }

    public List<AdId> getRewardId() {
        return rewardIds;
    }

    /**
     * 获取奖励id
     */
    public AdId getRewardIdRound() {
        if (getRewardId().isEmpty()) {
            return null;
        }
        int i = reward_num % getRewardId().size();
        reward_num++;
        return getRewardId().get(i);
    }
    /**
     * Null or empty input is ignored and the current ids are kept; otherwise the old list is
     * cleared first, so the new ids replace it rather than add to it.
     */
    public void setBannerId(String[] bids) {
        if (bids != null && bids.length > 0) {
            bannerIds.clear();
            // The caller's array goes through AllUtils.shuffleArray before wrapping, and each
            // string becomes its own AdId in the order the array then holds.
            AllUtils.shuffleArray(bids);
            for (String bid : bids) {
                AdId adId = new AdId(bid);
                bannerIds.add(adId);
            }
        }
    }
    public void setHopSplashId(String[] bids) {
        if (bids != null && bids.length > 0) {
            splashIds.clear();
            AllUtils.shuffleArray(bids);
            for (String bid : bids) {
                AdId adId = new AdId(bid);
                splashIds.add(adId);
            }
        }
    }
    public void setIconId(String[] bids) {
        if (bids != null && bids.length > 0) {
            iconIds.clear();
            AllUtils.shuffleArray(bids);
            for (String bid : bids) {
                AdId adId = new AdId(bid);
                iconIds.add(adId);
            }
        }
    }
    public void setInterstitalIds(String[] bids) {
        if (bids != null && bids.length > 0) {
            interstitalIds.clear();
            AllUtils.shuffleArray(bids);
            for (String bid : bids) {
                AdId adId = new AdId(bid);
                interstitalIds.add(adId);
            }
        }
    }
    public void setInterstitalVideoIds(String[] bids) {
        if (bids != null && bids.length > 0) {
            interstitalVideoIds.clear();
            AllUtils.shuffleArray(bids);
            for (String bid : bids) {
                AdId adId = new AdId(bid);
                interstitalVideoIds.add(adId);
            }
        }
    }
    public void setNativeTmpIds(String[] bids) {
        if (bids != null && bids.length > 0) {
            nativeTmpIds.clear();
            AllUtils.shuffleArray(bids);
            for (String bid : bids) {
                AdId adId = new AdId(bid);
                nativeTmpIds.add(adId);
            }
        }
    }
    /**
     * These Online variants take prepared AdId objects; the same null-or-empty guard keeps the
     * current list when nothing usable arrives.
     */
    public void setOnlineBannerId(List<AdId> bids) {
        if (bids != null && bids.size() > 0) {
            bannerIds.clear();
            // Collections.shuffle reorders the caller's own list in place, and addAll then copies
            // its references. The AdId objects are therefore shared with the caller, but later
            // changes to which items that list holds are not seen here.
            Collections.shuffle(bids);
            bannerIds.addAll(bids);
        }
    }
    public void setOnlineHopSplashId(List<AdId> bids) {
        if (bids != null && bids.size() > 0) {
            splashIds.clear();
            Collections.shuffle(bids);
            splashIds.addAll(bids);
        }
    }
    public void setOnlineIconId(List<AdId> bids) {
        if (bids != null && bids.size() > 0) {
            iconIds.clear();
            Collections.shuffle(bids);
            iconIds.addAll(bids);
        }
    }

    public void setOnlineInterstitalIds(List<AdId> bids) {
        if (bids != null && bids.size() > 0) {
            interstitalIds.clear();
            Collections.shuffle(bids);
            interstitalIds.addAll(bids);
        }
    }
    public void setOnlineInterstitalVideoIds(List<AdId> bids) {
        if (bids != null && bids.size() > 0) {
            interstitalVideoIds.clear();
            Collections.shuffle(bids);
            interstitalVideoIds.addAll(bids);
        }
    }
    public void setOnlineNativeTmpIds(List<AdId> bids) {
        if (bids != null && bids.size() > 0) {
            nativeTmpIds.clear();
            Collections.shuffle(bids);
            nativeTmpIds.addAll(bids);
        }
    }
    public void setOnlineRewardId(List<AdId> bids) {
        if (bids != null && bids.size() > 0) {
            rewardIds.clear();
            Collections.shuffle(bids);
            rewardIds.addAll(bids);
        }
    }
    public void setRewardId(String[] bids) {
        if (bids != null && bids.length > 0) {
            rewardIds.clear();
            AllUtils.shuffleArray(bids);
            for (String bid : bids) {
                AdId adId = new AdId(bid);
                rewardIds.add(adId);
            }
        }
    }

    /**
     * Private, so getInstance is the only way to reach the shared state.
     */
    private AdIdConfig() {
    }
    private static final class AdIdConfigHolder {
        static final AdIdConfig instance = new AdIdConfig();
    }
}
