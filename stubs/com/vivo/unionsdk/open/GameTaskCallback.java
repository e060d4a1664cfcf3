// Stand-in for vivo's account and pay SDK (com.vivo.unionsdk), which no registry serves: not the SDK's own code.
package com.vivo.unionsdk.open;

public interface GameTaskCallback {
    void onGameTaskStart(String gameTaskName);

    void onGameTaskEnd(String gameTaskName, int gameTaskResult);

    void onGameTaskFail(String gameTaskName, int reason);
}
