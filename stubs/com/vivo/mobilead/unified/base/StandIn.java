// Stand-in for vivo's ad SDK (com.vivo.mobilead), which no registry serves: not the SDK's own code.
// The stand-in ads' shared base: callbacks go to the main looper, never inside the call.
package com.vivo.mobilead.unified.base;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.function.Consumer;

public abstract class StandIn {
    public static final int EMPTY_ID = 40201;
    private static final int NOT_READY = 40202;
    /** How long a shown ad runs before it ends by itself. */
    private static final long AD_LENGTH_MS = 5000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final AdParams params;
    private boolean ready;

    protected StandIn(AdParams params) {
        this.params = params;
    }

    /** A load's answer: ready with a non-empty position id, else failed. */
    protected void load(Consumer<VivoAdError> failed, Runnable whenReady) {
        if (params == null || params.getPositionId() == null || params.getPositionId().isEmpty()) {
            post(this, () -> failed.accept(new VivoAdError(EMPTY_ID, "position id is empty")));
            return;
        }
        post(this, () -> {
            ready = true;
            whenReady.run();
        });
    }

    /** A ready ad shows at once and ends AD_LENGTH_MS later; one that is not ready fails. */
    protected void show(Consumer<VivoAdError> failed, Runnable shown, Runnable end) {
        if (!ready) {
            post(this, () -> failed.accept(new VivoAdError(NOT_READY, "ad is not ready")));
            return;
        }
        post(this, shown);
        MAIN.postDelayed(end, this, AD_LENGTH_MS);
    }

    /** Drops this ad's callbacks still pending. */
    public void destroy() {
        drop(this);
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

    public static void drop(Object owner) {
        MAIN.removeCallbacksAndMessages(owner);
    }

    /** Once the view is on a window: shown at once, then its end AD_LENGTH_MS later. */
    public static void runWhenAttached(View view, Object owner, Runnable shown, Runnable end) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                post(owner, shown);
                MAIN.postDelayed(end, owner, AD_LENGTH_MS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
