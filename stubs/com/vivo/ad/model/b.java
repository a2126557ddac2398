// Stand-in for vivo's ad SDK: an ad's info, with its material model, its material and a replacement text.
package com.vivo.ad.model;

public class b {
    private final int materialModel;
    private final e material;
    private final b0 replacement;

    public b(int materialModel, e material, b0 replacement) {
        this.materialModel = materialModel;
        this.material = material;
        this.replacement = replacement;
    }

    public int getMaterialModel() {
        return materialModel;
    }

    public e c() {
        return material;
    }

    public b0 getReplacement() {
        return replacement;
    }
}
