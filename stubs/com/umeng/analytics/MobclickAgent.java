// Stand-in for Umeng's analytics SDK (MobclickAgent): keeps the events it was given where a test can read it.
package com.umeng.analytics;

import android.content.Context;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    public static PageMode pageMode;

    /** Each event as its id and its map, in the order reported. */
    public static final List<Map.Entry<String, Map<String, Object>>> EVENTS = new CopyOnWriteArrayList<>();

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        EVENTS.add(new AbstractMap.SimpleImmutableEntry<>(eventId, map));
    }
}
