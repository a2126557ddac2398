/*
 * Collects string keys for ad events and UI types as interface constants. Each constant is
 * produced at runtime by StringDecryptor.decrypt, so none of them is a compile-time constant.
 * Reading any one of them initializes the interface, which runs every initializer once, in
 * declaration order.
 */
package org.ixratec.vivo.sdk.event;

import org.ixratec.vivo.sdk.StringDecryptor;

/**
 * @Package org.ixratec.vivo.sdk.event
 */
public interface EventApiType {
    /**
     * These are the ad type names; they use INTERS and TEMPLATE where the event groups below use
     * INSERT and TMP.
     */
    String AD_TYPE_INTERS = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    String AD_TYPE_REWARD =  StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    String AD_TYPE_SPLASH =  StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    String AD_TYPE_BANNER = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    String AD_TYPE_ICON = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    String AD_TYPE_TEMPLATE = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    String AD_TYPE_NATIVE = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    //原生
    String AD_RS_NATIVE = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    String AD_SUCCESS_NATIVE = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    String AD_FAIL_NATIVE = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    String AD_NATIVE_SHOW = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    String AD_NATIVE_CLICK = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    //模板
    String AD_RS_TMP = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    String AD_SUCCESS_TMP = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    String AD_FAIL_TMP = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    String AD_TMP_SHOW = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    String AD_TMP_CLICK = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    //开屏
    String AD_RS_SPLASH = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    String AD_SUCCESS_SPLASH = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    String AD_FAIL_SPLASH = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    String AD_SPLASH_SHOW = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    String AD_SPLASH_CLICK = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    //激励
    String AD_RS_REWARD = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    String AD_SUCCESS_REWARD = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    String AD_FAIL_REWARD = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    String AD_REWARD_SHOW = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    String AD_REWARD_CLICK = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    //插屏
    String AD_RS_INSERT = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    String AD_SUCCESS_INSERT = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    String AD_FAIL_INSERT = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    String AD_INSERT_SHOW = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    String AD_INSERT_CLICK = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    //Banner
    String AD_RS_BANNER = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    String AD_SUCCESS_BANNER = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    String AD_FAIL_BANNER = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    String AD_BANNER_SHOW = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    String AD_BANNER_CLICK = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    //icon
    String AD_RS_ICON = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    String AD_SUCCESS_ICON = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    String AD_FAIL_ICON = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    String AD_ICON_SHOW = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    String AD_ICON_CLICK = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    //UI_TYPE
    String UI_TYPE_SPLASH_VIEW = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    String UI_TYPE_MAIN_VIEW = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
}
