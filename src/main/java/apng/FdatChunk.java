package apng;

/**
 * An fdAT chunk: its data opens with a 4-byte sequence number, then the frame's image data.
 */
public class FdatChunk extends ApngChunk {
    /**
     * length counts the 4-byte sequence number, so the image data is length - 4 bytes.
     */
    public FdatChunk(int offset, int length) {
        super(offset, length);
    }
}
