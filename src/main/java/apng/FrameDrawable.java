package apng;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * One frame of an animation: where it stands, how long it shows, and how it is drawn from the
 * reader of its stream.
 */
public abstract class FrameDrawable<R, W> {
    protected final R reader;
    public int frameWidth;
    public int frameHeight;
    public int frameX;
    public int frameY;
    /**
     * frameDuration is in milliseconds, e.g. 33 for a 1/30 s delay.
     */
    public int frameDuration;
    /**
     * srcRect and dstRect are allocated once per frame and reused on every draw.
     */
    protected final Rect srcRect = new Rect();
    protected final Rect dstRect = new Rect();

    public FrameDrawable(R reader) {
        this.reader = reader;
    }

    public abstract Bitmap draw(Canvas canvas, Paint paint, int inSampleSize, Bitmap reusedBitmap, W writer);
}
