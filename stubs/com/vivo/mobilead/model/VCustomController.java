// Stand-in for vivo's ad SDK: the privacy controller that the app overrides.
package com.vivo.mobilead.model;

public abstract class VCustomController {
    public boolean isCanUsePhoneState() {
        return true;
    }

    public boolean isCanUseWriteExternal() {
        return true;
    }

    public boolean isCanUseLocation() {
        return true;
    }

    public VLocation getLocation() {
        return null;
    }

    public boolean isCanUseAndroidId() {
        return true;
    }

    public boolean isCanUseApplist() {
        return true;
    }

    public String getImei() {
        return null;
    }

    public boolean isCanUseMac() {
        return true;
    }

    public boolean isCanUseImsi() {
        return true;
    }

    public boolean isCanUseIp() {
        return true;
    }

    public boolean isCanPersonalRecommend() {
        return true;
    }
}
