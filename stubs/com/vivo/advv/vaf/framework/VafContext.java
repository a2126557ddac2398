// Stand-in for vivo's template engine (advv): the engine context that hands views their Android context.
package com.vivo.advv.vaf.framework;

import android.content.Context;

public class VafContext {
    private final Context context;

    public VafContext(Context context) {
        this.context = context;
    }

    public Context forViewConstruction() {
        return context;
    }
}
