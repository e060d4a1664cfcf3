package stream;

import java.io.EOFException;
import java.io.IOException;

/**
 * Reads the bytes of an animation's stream from its start.
 */
public class StreamReader {
    /**
     * The caller's array is kept as is, not copied.
     */
    private final byte[] data;
    private int position;

    public StreamReader(byte[] data) {
        this.data = data;
    }

    public void reset() {
        position = 0;
    }

    public long skip(long n) {
        // The skip is clamped to what remains and is never negative. At position 8 of 10 bytes,
        // skip(5) moves 2 and returns 2.
        long skipped = Math.max(0, Math.min(n, data.length - position));
        position += (int) skipped;
        return skipped;
    }

    /**
     * Fills exactly length bytes of buffer from offset on.
     */
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // Unlike InputStream.read, this never returns fewer bytes. A short stream throws, and
        // position stays where it was.
        if (length > data.length - position) {
            throw new EOFException("stream ends before " + length + " bytes");
        }
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
        return length;
    }
}
