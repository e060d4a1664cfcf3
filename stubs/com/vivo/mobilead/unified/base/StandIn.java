// Stand-in for vivo's ad SDK (com.vivo.mobilead), which no registry serves: not the SDK's own code.
// The stand-in ads' shared plumbing: callbacks go to the main looper, never inside the call.
package com.vivo.mobilead.unified.base;

import android.os.Handler;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

public final class StandIn {
    public static final int EMPTY_ID = 40201;
    public static final int NOT_READY = 40202;
    /** How long a shown ad runs before it ends by itself. */
    public static final long AD_LENGTH_MS = 5000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static boolean hasPosition(AdParams params) {
        return params != null && params.getPositionId() != null && !params.getPositionId().isEmpty();
    }

    public static VivoAdError emptyPosition() {
        return new VivoAdError(EMPTY_ID, "position id is empty");
    }

    public static VivoAdError notReady() {
        return new VivoAdError(NOT_READY, "ad is not ready");
    }

    /** A placeholder ad: one solid block that shows. */
    public static <V extends View> V adView(V view) {
        view.setBackgroundColor(Color.rgb(255, 160, 0));
        view.setMinimumWidth(320);
        view.setMinimumHeight(100);
        return view;
    }

    /** Runs the callback on the main looper; owner's pending callbacks can be dropped. */
    public static void post(Object owner, Runnable callback) {
        MAIN.postDelayed(callback, owner, 0);
    }

    /** The shown ad's end, AD_LENGTH_MS later. */
    public static void postEnd(Object owner, Runnable end) {
        MAIN.postDelayed(end, owner, AD_LENGTH_MS);
    }

    public static void drop(Object owner) {
        MAIN.removeCallbacksAndMessages(owner);
    }

    /** Once the view is on a window: shown at once, then its end. */
    public static void runWhenAttached(View view, Object owner, Runnable shown, Runnable end) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                post(owner, shown);
                postEnd(owner, end);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
