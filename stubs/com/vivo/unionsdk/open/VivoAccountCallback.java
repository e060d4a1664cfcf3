// Stand-in for vivo's account and pay SDK (com.vivo.unionsdk), which no registry serves: not the SDK's own code.
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
    void onVivoAccountLogin(String userName, String openId, String authToken);

    void onVivoAccountLoginCancel();

    void onVivoAccountLogout(int code);
}
