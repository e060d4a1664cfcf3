package apng;

/**
 * PNG chunk types as big-endian ints of their four letters.
 */
public final class ChunkTypes {
    public static final int IHDR = 0x49484452;
    /**
     * fdAT data is written out under this type too, as IdatChunk.ID.
     */
    public static final int IDAT = 0x49444154;
}
