/*
 * Holds one frame's size, offset, delay fraction and dispose and blend ops, all fixed by the
 * constructor.
 */
package apng;

/**
 * The values of a frame's fcTL chunk.
 */
public class ApngFrameInfo {
    public final int width;
    public final int height;
    public final int xOffset;
    public final int yOffset;
    /**
     * The delay is the fraction delayNum/delayDen of a second. ApngFrameTest passes 1/30 and
     * expects 33 ms.
     */
    public final int delayNum;
    public final int delayDen;
    public final byte disposeOp;
    public final byte blendOp;

    public ApngFrameInfo(int width, int height, int xOffset, int yOffset,
                         int delayNum, int delayDen, byte disposeOp, byte blendOp) {
        this.width = width;
        this.height = height;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.delayNum = delayNum;
        this.delayDen = delayDen;
        this.disposeOp = disposeOp;
        this.blendOp = blendOp;
    }
}
