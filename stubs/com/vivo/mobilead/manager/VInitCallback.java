// Stand-in for vivo's ad SDK (com.vivo.mobilead), which no registry serves: not the SDK's own code.
package com.vivo.mobilead.manager;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface VInitCallback {
    void suceess();

    void failed(VivoAdError error);
}
