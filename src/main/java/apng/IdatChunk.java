package apng;

/**
 * The frame's image-data chunk, copied whole into the rebuilt PNG; fdAT data is written under its
 * type.
 */
public class IdatChunk extends ApngChunk {
    /**
     * Every frame's image data is written under this type, fdAT data included.
     */
    public static final int ID = ChunkTypes.IDAT;

    public IdatChunk(int offset, int length) {
        super(offset, length);
    }
}
