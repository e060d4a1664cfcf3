// Stand-in for vivo's account and pay SDK (com.vivo.unionsdk), which no registry serves: not the SDK's own code.
package com.vivo.unionsdk.open;

public interface ChannelInfoCallback {
    void onReadResult(String channelInfo);
}
