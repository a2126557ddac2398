/*
 * Reports ad-position and screen events to the MobclickAgent analytics library, with one public
 * method for each ad format and stage as named, plus two screen events and a free-form extra
 * report. Each public method that gets past its argument check builds its own HashMap of
 * attributes, whose keys and fixed values come from StringDecryptor.decrypt. It adds a millisecond
 * timestamp from getDateTimeLong and hands the map, with an event id, to
 * MobclickAgent.onEventObject, using the context held by the ApplicationUtils singleton. Calls
 * share no mutable state, so no call order is needed. Failures inside the try blocks are printed
 * and dropped, so reporting never throws into the caller.
 */
package org.ixratec.vivo.sdk.event;

import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.ixratec.vivo.sdk.StringDecryptor;
import org.ixratec.vivo.sdk.util.ApplicationUtils;

public class AdReportUtils {
    /**
     * This runs once during class initialization and outside any try block, so an exception from
     * StringDecryptor here would surface as an ExceptionInInitializerError on the first use of the
     * class rather than being printed and swallowed.
     */
    private static final String TAG = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    /**
     * 点击原生广告
     */
    public static void adClickNativeAd(String positionId) {
        // The whole body is inside the try, so a failure in decrypt, in
        // ApplicationUtils.getInstance or in the send is printed and the click simply goes
        // unreported; the caller sees no exception.
        try {
            // A fresh map per call keeps events from sharing attributes, and the Object value type
            // lets String entries and the Long timestamp sit in the same map.
            HashMap<String, Object> kv = new HashMap<>();
            // The position id is stored exactly as passed, with no empty or null check; a HashMap
            // accepts a null value, so building the map does not fail on one.
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), positionId);
            // Click events carry two fixed decrypted pairs where exposure and request events carry
            // one; if two decrypted keys were ever equal, the later put would replace the earlier
            // value and the map would hold one entry fewer.
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // The long result is boxed to a Long, so the event records wall-clock milliseconds
            // taken while the map is built, before the library sends anything.
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), getDateTimeLong());
            kv.toString();
            String operatorLog = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            // The map is passed only after all entries are in place, so any new attribute has to
            // be added above this call. The event id is its own decrypted string and is separate
            // from the map keys.
            MobclickAgent.onEventObject(ApplicationUtils.getInstance().getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), kv);
        } catch (Exception e) {
            // Printing the stack trace and returning keeps ad handling code unaffected when
            // reporting fails.
            e.printStackTrace();
        }
    }

    /**
     * 原生广告曝光
     */
    public static void adExposedNativeAd(String positionId, int num) {
        try {
            HashMap<String, Object> kv = new HashMap<>();
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), positionId);
            // With distinct keys the map ends with three entries: the position id, one fixed
            // decrypted value and the timestamp.
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), getDateTimeLong());
            kv.toString();
            String operatorLog = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            // This exposure event uses the same context lookup as every other method, so it
            // depends on ApplicationUtils having a context before the call.
            MobclickAgent.onEventObject(ApplicationUtils.getInstance().getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), kv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 原生广告请求失败
     */
    public static void requestFailNativeAd(String positionId, String errorCode) {
        try {
            HashMap<String, Object> kv = new HashMap<>();
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), positionId);
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // The error code goes in as the String received, with no parsing or range check; with
            // distinct keys a failure event holds four entries, one more than a start or success
            // event.
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), errorCode);
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), getDateTimeLong());
            kv.toString();
            String operatorLog = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            // The failure is sent as a single event; nothing here retries or counts repeated
            // failures for the same position.
            MobclickAgent.onEventObject(ApplicationUtils.getInstance().getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), kv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 原生广告请求
     */
    public static void requestStartNativeAd(String positionId) {
        try {
            HashMap<String, Object> kv = new HashMap<>();
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), positionId);
            // A start event records only the position id, one fixed pair and the time, so it can
            // be matched with the later success or failure event for that position by position id
            // and timestamp.
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), getDateTimeLong());
            kv.toString();
            String operatorLog = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            MobclickAgent.onEventObject(ApplicationUtils.getInstance().getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), kv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 原生广告请求成功
     */
    public static void requestSuccessNativeAd(String positionId) {
        try {
            HashMap<String, Object> kv = new HashMap<>();
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), positionId);
            // The success event has the same three-entry layout as the start event; the two differ
            // only in the fixed decrypted value and event id used.
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), getDateTimeLong());
            kv.toString();
            String operatorLog = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            MobclickAgent.onEventObject(ApplicationUtils.getInstance().getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), kv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击横幅广告
     */
    public static void adClickBannerAd(String positionId) {
        // Creating the map before the try has no visible effect compared with the native methods:
        // building an empty HashMap throws no exception in normal use, and only the puts, the
        // decrypt calls and the send inside the try are guarded.
        HashMap<String, Object> kv = new HashMap<>();
        try {
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), positionId);
            // As with the native click, two fixed pairs follow the position id, so a banner click
            // map has four entries when the keys differ.
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), getDateTimeLong());
            kv.toString();
            String operatorLog = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            // Context and event id are looked up on every call; nothing is cached between reports.
            MobclickAgent.onEventObject(ApplicationUtils.getInstance().getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), kv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 横幅广告曝光
     */
    public static void adExposedBannerAd(String positionId) {
        HashMap<String, Object> kv = new HashMap<>();
        try {
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), positionId);
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // The timestamp is put last among the entries, but HashMap keeps no insertion order,
            // so the order in which entries reach the library is not defined by these lines.
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), getDateTimeLong());
            kv.toString();
            String operatorLog = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            // A banner exposure reports once per call; calling it again for the same position
            // sends a second event with a new timestamp.
            MobclickAgent.onEventObject(ApplicationUtils.getInstance().getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), kv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 横幅广告请求失败
     */
    public static void requestFailBannerAd(String positionId, String errorCode) {
        HashMap<String, Object> kv = new HashMap<>();
        try {
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), positionId);
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // The error code is kept as its own entry beside the fixed pair, so two failures at
            // one position differ only in code and timestamp.
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), errorCode);
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), getDateTimeLong());
            kv.toString();
            String operatorLog = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            MobclickAgent.onEventObject(ApplicationUtils.getInstance().getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), kv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 横幅广告请求
     */
    public static void requestStartBannerAd(String positionId) {
        HashMap<String, Object> kv = new HashMap<>();
        try {
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), positionId);
            // A request-start map for a banner matches the other formats' start maps in shape;
            // only the decrypted strings differ by format.
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), getDateTimeLong());
            kv.toString();
            String operatorLog = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            MobclickAgent.onEventObject(ApplicationUtils.getInstance().getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), kv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 横幅广告请求成功
     */
    public static void requestSuccessBannerAd(String positionId) {
        HashMap<String, Object> kv = new HashMap<>();
        try {
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), positionId);
            // Success events carry no payload from the ad itself, only the position id, one fixed
            // value and the time.
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), getDateTimeLong());
            kv.toString();
            String operatorLog = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            MobclickAgent.onEventObject(ApplicationUtils.getInstance().getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), kv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击插屏广告
     */
    public static void adClickPlugAd(String positionId) {
        HashMap<String, Object> kv = new HashMap<>();
        try {
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), positionId);
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // The plug-screen click keeps the four-entry click layout: position id, two fixed
            // pairs and the timestamp.
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), getDateTimeLong());
            kv.toString();
            String operatorLog = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            MobclickAgent.onEventObject(ApplicationUtils.getInstance().getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), kv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 插屏广告曝光
     */
    public static void adExposedPlugScreenAd(String positionId) {
        HashMap<String, Object> kv = new HashMap<>();
        try {
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), positionId);
            // Exposure for this format records the same three entries as the banner exposure, each
            // built independently per call.
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), getDateTimeLong());
            kv.toString();
            String operatorLog = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            MobclickAgent.onEventObject(ApplicationUtils.getInstance().getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), kv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 插屏广告请求失败
     */
    public static void requestFailPlugScreenAd(String positionId, String errorCode) {
        HashMap<String, Object> kv = new HashMap<>();
        try {
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), positionId);
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // A null errorCode is stored as a null value rather than rejected, since HashMap
            // allows null values and no check precedes the put.
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), errorCode);
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), getDateTimeLong());
            kv.toString();
            String operatorLog = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            MobclickAgent.onEventObject(ApplicationUtils.getInstance().getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), kv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 插屏广告请求
     */
    public static void requestStartPlugScreenAd(String positionId) {
        HashMap<String, Object> kv = new HashMap<>();
        try {
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), positionId);
            // Start events for this format are independent calls; the class keeps no record of
            // which positions have an open request.
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), getDateTimeLong());
            kv.toString();
            String operatorLog = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            MobclickAgent.onEventObject(ApplicationUtils.getInstance().getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), kv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 插屏广告请求成功
     */
    public static void requestSuccessPlugScreenAd(String positionId) {
        HashMap<String, Object> kv = new HashMap<>();
        try {
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), positionId);
            // Like the other success events, this sends three entries when the decrypted keys
            // differ, and drops the report quietly on any failure inside the try.
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), getDateTimeLong());
            kv.toString();
            String operatorLog = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            MobclickAgent.onEventObject(ApplicationUtils.getInstance().getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), kv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击Icon广告
     */
    public static void adClickIconAd(String positionId) {
        HashMap<String, Object> kv = new HashMap<>();
        try {
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), positionId);
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // Icon clicks follow the two-fixed-pair click layout; adding a field means adding a
            // put before the send, not changing the event id.
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), getDateTimeLong());
            kv.toString();
            String operatorLog = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            MobclickAgent.onEventObject(ApplicationUtils.getInstance().getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), kv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Icon广告曝光
     */
    public static void adExposedIconAd(String positionId) {
        HashMap<String, Object> kv = new HashMap<>();
        try {
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), positionId);
            // The exposure map holds three entries, matching the other exposure methods apart from
            // the decrypted strings.
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), getDateTimeLong());
            kv.toString();
            String operatorLog = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            MobclickAgent.onEventObject(ApplicationUtils.getInstance().getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), kv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Icon广告请求失败
     */
    public static void requestFailIconAd(String positionId, String errorCode) {
        HashMap<String, Object> kv = new HashMap<>();
        try {
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), positionId);
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // The failure map puts the error code between the fixed pair and the timestamp; with
            // distinct keys that order has no effect on the result.
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), errorCode);
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), getDateTimeLong());
            kv.toString();
            String operatorLog = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            MobclickAgent.onEventObject(ApplicationUtils.getInstance().getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), kv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Icon广告请求
     */
    public static void requestStartIconAd(String positionId) {
        HashMap<String, Object> kv = new HashMap<>();
        try {
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), positionId);
            // Each start report builds and sends its own map, so two calls for the same position
            // id send two events.
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), getDateTimeLong());
            kv.toString();
            String operatorLog = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            MobclickAgent.onEventObject(ApplicationUtils.getInstance().getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), kv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Icon广告请求成功
     */
    public static void requestSuccessIconAd(String positionId) {
        HashMap<String, Object> kv = new HashMap<>();
        try {
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), positionId);
            // A success report reads the clock at call time, so its timestamp minus the matching
            // start timestamp gives the elapsed milliseconds, for example 1250 for a request that
            // took a second and a quarter.
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), getDateTimeLong());
            kv.toString();
            String operatorLog = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            MobclickAgent.onEventObject(ApplicationUtils.getInstance().getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), kv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击Temp广告
     */
    public static void adClickTempAd(String positionId) {
        try {
            // Here the map is created inside the try, which behaves the same as creating it before
            // the try because construction does not fail in normal use.
            HashMap<String, Object> kv = new HashMap<>();
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), positionId);
            // The two fixed pairs give this click event four entries when all decrypted keys
            // differ, one more than the exposure event below.
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), getDateTimeLong());
            kv.toString();
            String operatorLog = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            MobclickAgent.onEventObject(ApplicationUtils.getInstance().getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), kv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Temp广告曝光
     */
    public static void adExposedTempAd(String positionId) {
        try {
            HashMap<String, Object> kv = new HashMap<>();
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), positionId);
            // Exposure records three entries and no count or duration, so each call stands for a
            // single exposure.
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), getDateTimeLong());
            kv.toString();
            String operatorLog = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            MobclickAgent.onEventObject(ApplicationUtils.getInstance().getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), kv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Temp广告请求失败
     */
    public static void requestFailTempAd(String positionId, String errorCode) {
        try {
            HashMap<String, Object> kv = new HashMap<>();
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), positionId);
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // The raw error code string is stored without mapping, so the report keeps whatever
            // code the caller passed.
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), errorCode);
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), getDateTimeLong());
            kv.toString();
            String operatorLog = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            MobclickAgent.onEventObject(ApplicationUtils.getInstance().getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), kv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Temp广告请求
     */
    public static void requestStartTempAd(String positionId) {
        try {
            HashMap<String, Object> kv = new HashMap<>();
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), positionId);
            // The start event for this format has the same three-entry shape as every other start
            // method.
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), getDateTimeLong());
            kv.toString();
            String operatorLog = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            MobclickAgent.onEventObject(ApplicationUtils.getInstance().getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), kv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Temp广告请求成功
     */
    public static void requestSuccessTempAd(String positionId) {
        try {
            HashMap<String, Object> kv = new HashMap<>();
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), positionId);
            // On any exception inside the try, the success event is skipped and only the printed
            // stack trace remains.
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), getDateTimeLong());
            kv.toString();
            String operatorLog = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            MobclickAgent.onEventObject(ApplicationUtils.getInstance().getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), kv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击激励广告
     */
    public static void adClickRewardVideoAd(String positionId) {
        HashMap<String, Object> kv = new HashMap<>();
        try {
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), positionId);
            // Reward-video clicks carry the position id, two fixed decrypted pairs and the time.
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), getDateTimeLong());
            kv.toString();
            String operatorLog = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            MobclickAgent.onEventObject(ApplicationUtils.getInstance().getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), kv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 激励广告曝光
     */
    public static void adExposedRewardVideoAd(String positionId) {
        HashMap<String, Object> kv = new HashMap<>();
        try {
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), positionId);
            // The exposure report sends one event per call; whatever follows the exposure is not
            // recorded here.
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), getDateTimeLong());
            kv.toString();
            String operatorLog = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            MobclickAgent.onEventObject(ApplicationUtils.getInstance().getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), kv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 激励广告请求失败
     */
    public static void requestFailRewardVideoAd(String positionId, String errorCode) {
        HashMap<String, Object> kv = new HashMap<>();
        try {
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), positionId);
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // The error code is put as given; an empty string is stored as an empty value rather
            // than omitted.
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), errorCode);
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), getDateTimeLong());
            kv.toString();
            String operatorLog = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            MobclickAgent.onEventObject(ApplicationUtils.getInstance().getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), kv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 激励广告请求
     */
    public static void requestStartRewardVideoAd(String positionId) {
        HashMap<String, Object> kv = new HashMap<>();
        try {
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), positionId);
            // A start event reads the clock when the map is built, so calling it just before the
            // ad request keeps its timestamp close to the real start.
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), getDateTimeLong());
            kv.toString();
            String operatorLog = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            MobclickAgent.onEventObject(ApplicationUtils.getInstance().getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), kv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 激励广告请求成功
     */
    public static void requestSuccessRewardVideoAd(String positionId) {
        HashMap<String, Object> kv = new HashMap<>();
        try {
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), positionId);
            // The success map mirrors the start map except for the fixed value and event id, so
            // the two can be compared entry by entry.
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), getDateTimeLong());
            kv.toString();
            String operatorLog = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            MobclickAgent.onEventObject(ApplicationUtils.getInstance().getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), kv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击开屏广告
     */
    public static void adClickSplashAd(String positionId) {
        HashMap<String, Object> kv = new HashMap<>();
        try {
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), positionId);
            // Splash clicks use the four-entry click layout, with both fixed pairs coming from
            // decrypt on every call.
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), getDateTimeLong());
            kv.toString();
            String operatorLog = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            MobclickAgent.onEventObject(ApplicationUtils.getInstance().getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), kv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开屏广告曝光
     */
    public static void adExposedSplashAd(String positionId) {
        HashMap<String, Object> kv = new HashMap<>();
        try {
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), positionId);
            // The splash exposure sends three entries; decrypt runs again on each call, since no
            // string is cached.
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), getDateTimeLong());
            kv.toString();
            String operatorLog = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            MobclickAgent.onEventObject(ApplicationUtils.getInstance().getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), kv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开屏广告请求失败
     */
    public static void requestFailSplashAd(String positionId, String errorCode) {
        HashMap<String, Object> kv = new HashMap<>();
        try {
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), positionId);
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // With distinct keys the failure event has four entries, the error code sitting beside
            // the position id.
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), errorCode);
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), getDateTimeLong());
            kv.toString();
            String operatorLog = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            MobclickAgent.onEventObject(ApplicationUtils.getInstance().getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), kv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开屏广告请求
     */
    public static void requestStartSplashAd(String positionId) {
        HashMap<String, Object> kv = new HashMap<>();
        try {
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), positionId);
            // A start report keeps the three-entry layout and shares nothing with other calls.
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), getDateTimeLong());
            kv.toString();
            String operatorLog = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            MobclickAgent.onEventObject(ApplicationUtils.getInstance().getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), kv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开屏广告请求成功
     */
    public static void requestSuccessSplashAd(String positionId) {
        HashMap<String, Object> kv = new HashMap<>();
        try {
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), positionId);
            // If decrypt or the context lookup throws, this success report is dropped and the
            // caller carries on.
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), getDateTimeLong());
            kv.toString();
            String operatorLog = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            MobclickAgent.onEventObject(ApplicationUtils.getInstance().getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), kv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showMainView() {
        // With no arguments, the screen event carries only one fixed decrypted pair and the
        // timestamp, two entries in all.
        HashMap<String, Object> kv = new HashMap<>();
        try {
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), getDateTimeLong());
            kv.toString();
            String operatorLog = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            // The screen event goes through the same onEventObject path as the ad events, with its
            // own decrypted event id.
            MobclickAgent.onEventObject(ApplicationUtils.getInstance().getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), kv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showSplashView() {
        // This screen event has the same two-entry shape as showMainView and differs only in its
        // decrypted strings.
        HashMap<String, Object> kv = new HashMap<>();
        try {
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), getDateTimeLong());
            kv.toString();
            String operatorLog = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            // Any failure while building or sending is printed and swallowed, as in the ad
            // methods.
            MobclickAgent.onEventObject(ApplicationUtils.getInstance().getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), kv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the current wall-clock time in milliseconds since the epoch; it can go backwards or
     * jump if the device clock is changed.
     */
    private static long getDateTimeLong() {
        // Wrapping the millisecond value in a Date and calling getTime gives back the same number
        // that System.currentTimeMillis returned.
        Date d = new Date(System.currentTimeMillis());
        long start = d.getTime();
        return start;
    }

    /**
     * Sends one event whose id is advParam itself, carrying the caller's userInfo entries beside a
     * copy of advParam and a timestamp.
     */
    public static void reportExtra(String advParam, Map<String, String> userInfo) {
        // A null or zero-length advParam returns at once, because it is also used as the event id
        // and nothing would be sent without one.
        if (TextUtils.isEmpty(advParam)) {
            return;
        }
        HashMap<String, Object> kv = new HashMap<>();
        try {
            // A null or empty userInfo adds nothing, so the event then holds only the two fixed
            // entries added after this block.
            if (userInfo != null && userInfo.size() > 0) {
                for (Map.Entry<String, String> entry : userInfo.entrySet()) {
                    // Each key gets a decrypted prefix in front of it, so a userInfo key k is
                    // stored as the prefix followed by k, and its String value is copied
                    // unchanged.
                    kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + entry.getKey(), entry.getValue());
                }
            }
            // These puts come after the loop, so if a prefixed userInfo key equals one of these
            // keys, the fixed entry replaces the caller's value.
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), advParam);
            kv.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), getDateTimeLong());
            kv.toString();
            // Unlike the other methods, the event id comes from the caller rather than from
            // decrypt, so different advParam values produce different events.
            MobclickAgent.onEventObject(ApplicationUtils.getInstance().getContext(), advParam, kv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
