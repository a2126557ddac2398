// Stand-in for vivo's ad SDK: the error its internal loaders report (the same as the unified ads' error).
package com.vivo.mobilead.model;

public class VivoAdError extends com.vivo.mobilead.unified.base.VivoAdError {
    public VivoAdError(int code, String msg) {
        super(code, msg);
    }
}
