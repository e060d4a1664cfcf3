// Stand-in for vivo's ad SDK (com.vivo.mobilead), which no registry serves: not the SDK's own code.
package com.vivo.mobilead.model;

/** What the media lets the SDK use; the stand-in reads none of it. */
public abstract class VCustomController {
    public abstract boolean isCanUsePhoneState();

    public abstract boolean isCanUseLocation();

    public abstract String getOaid();

    public abstract boolean isCanUseAndroidId();

    public abstract VLocation getLocation();

    public abstract boolean isCanPersonalRecommend();

    public abstract boolean isCanUseWriteExternal();

    public abstract boolean isCanUseIp();

    public abstract String getImei();

    public boolean isCanUseImsi() {
        return false;
    }

    public abstract boolean isCanUseMac();

    public boolean isCanUseApplist() {
        return false;
    }
}
