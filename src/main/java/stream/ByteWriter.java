/*
 * Writes big-endian ints and raw bytes into one reused array. reset(size) grows the array but
 * never shrinks it, and no write checks bounds, so a caller must reset to at least the full size
 * before writing. toByteArray() can be longer than position().
 */
package stream;

/**
 * A growable big-endian byte buffer that is written in place; toByteArray() gives the buffer
 * itself.
 */
public class ByteWriter {
    private byte[] buffer = new byte[0];
    private int position;

    public void reset(int size) {
        if (buffer.length < size) {
            buffer = new byte[size];
        }
        position = 0;
    }

    public void putBytes(byte[] bytes) {
        System.arraycopy(bytes, 0, buffer, position, bytes.length);
        position += bytes.length;
    }

    public void putInt(int value) {
        // Highest byte first: 0x01020304 is written as 01 02 03 04.
        buffer[position++] = (byte) (value >>> 24);
        buffer[position++] = (byte) (value >>> 16);
        buffer[position++] = (byte) (value >>> 8);
        buffer[position++] = (byte) value;
    }

    public void putChunkType(int type) {
        putInt(type);
    }

    public int position() {
        return position;
    }

    /**
     * Skipped bytes are not written, so they keep whatever the buffer held before.
     */
    public void skip(int n) {
        position += n;
    }

    public byte[] toByteArray() {
        return buffer;
    }
}
