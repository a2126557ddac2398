// Stand-in for vivo's ad SDK: a replacement text for a template view.
package com.vivo.ad.model;

public class b0 {
    private final String text;

    public b0(String text) {
        this.text = text;
    }

    public String a() {
        return text;
    }
}
