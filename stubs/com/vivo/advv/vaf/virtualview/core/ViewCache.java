// Stand-in for vivo's template engine (advv): keeps the expression attributes of views, resolved later from data.
package com.vivo.advv.vaf.virtualview.core;

import java.util.ArrayList;
import java.util.List;

public class ViewCache {
    public static final class Item {
        public final NativeViewBase view;
        public final int key;
        public final String value;
        public final int valueType;

        Item(NativeViewBase view, int key, String value, int valueType) {
            this.view = view;
            this.key = key;
            this.value = value;
            this.valueType = valueType;
        }
    }

    public final List<Item> items = new ArrayList<>();

    public void put(NativeViewBase view, int key, String value, int valueType) {
        items.add(new Item(view, key, value, valueType));
    }
}
