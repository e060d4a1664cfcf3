// Stand-in for vivo's ad SDK (com.vivo.mobilead), which no registry serves: not the SDK's own code.
package com.vivo.mobilead.model;

public class VLocation {
}
