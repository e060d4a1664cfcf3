package com.rh.vivoadsdk;

public final class R {

    private R() {
    }
}
