package apng;

/**
 * A chunk's place in the stream: offset is where its 4-byte length field starts, length is the
 * size of its data.
 */
public class ApngChunk {
    /**
     * Because the offset points at the length field, the type sits at offset + 4 and the data at
     * offset + 8.
     */
    public final int offset;
    public final int length;

    public ApngChunk(int offset, int length) {
        this.offset = offset;
        this.length = length;
    }
}
