package apng;

/**
 * A chunk that is left out of the rebuilt PNG, such as the stream's IEND.
 */
public class SkippedChunk extends ApngChunk {
    /**
     * The test builds one for IEND, with length 0.
     */
    public SkippedChunk(int offset, int length) {
        super(offset, length);
    }
}
