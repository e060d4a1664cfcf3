// Stand-in for ByteDance's template engine (com.bytedance.adsdk.ugeno), which no registry serves: not the engine's own code.
package com.bytedance.adsdk.ugeno.z;

import android.content.Context;
import android.util.Log;

/** The template's event bridge: f hands an event on to the template, which the stand-in logs. */
public abstract class b_2<T> {
    private static final String TAG = "ugeno";
    protected final Context context;

    public b_2(Context context) {
        this.context = context;
    }

    public void it() {
    }

    public void u(String action, String value) {
    }

    protected void f(String action, String value) {
        Log.d(TAG, action + " " + value);
    }
}
