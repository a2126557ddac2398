// Stand-in for vivo's ad SDK: an ad's material, with its html text.
package com.vivo.ad.model;

public class e {
    private final String html;

    public e(String html) {
        this.html = html;
    }

    public String D() {
        return html;
    }
}
