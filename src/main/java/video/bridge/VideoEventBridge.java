/*
 * Extends b_2 for VideoWidget. After super.u has run, u passes five video event actions and their
 * value on to f; any other action ends after the superclass call.
 */
package video.bridge;

import android.content.Context;

import com.bytedance.adsdk.ugeno.z.b_2;

import widget.VideoWidget;

/**
 * 事件bridge,负责桥接自定义事件和相关逻辑处理
 */
public abstract class VideoEventBridge extends b_2<VideoWidget> {

    public VideoEventBridge(Context context) {
        super(context);
    }

    @Override
    public void it() {
        super.it();
    }

    @Override
    public void u(String action, String value) {
        super.u(action, value);
        // A switch on a String throws NullPointerException if action is null when it gets here.
        switch (action) {
            case "onVideoProgress":
            case "onVideoFinish":
            case "onVideoPlay":
            case "onVideoResume":
            case "onVideoPause":
                f(action, value);
                break;
        }
    }
}
