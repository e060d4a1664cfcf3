/*
 * Builds a standalone PNG in memory for one APNG frame, then decodes it and draws it onto a
 * canvas. The constructor copies timing, size and offset from the frame info. draw calls
 * writeApng, which writes pngSignature, an IHDR sized to this frame, each preChunk except
 * SkippedChunk, the IDAT chunks unchanged, each fdAT rewritten as an IDAT, and iendChunk. The
 * result is decoded with BitmapFactory, reusing the given bitmap where possible, and drawn at the
 * frame offset scaled by the sample size.
 */
package apng;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;

import stream.ByteWriter;
import stream.StreamReader;

public class ApngFrame extends FrameDrawable<StreamReader, ByteWriter> {
    /**
     * Holds the IHDR bytes that follow width and height. IHDR is declared as 13 data bytes with a
     * CRC over 17 bytes (4 type plus 13 data), so this must be 5 bytes long.
     */
    byte[] extraData;
    List<ApngChunk> frameChunks = new ArrayList<>();
    List<ApngChunk> preChunks = new ArrayList<>();
    public final byte disposeOp;
    public final byte blendOp;

    private static final byte[] pngSignature = {-119, 80, 78, 71, 13, 10, 26, 10};
    private static final byte[] iendChunk = {0, 0, 0, 0, 73, 69, 78, 68, -82, 66, 96, -126};

    private static final ThreadLocal<CRC32> crcHolder = new ThreadLocal<>();

    public ApngFrame(StreamReader reader, ApngFrameInfo frameInfo) {
        super(reader);
        disposeOp = frameInfo.disposeOp;
        blendOp = frameInfo.blendOp;
        // Delay becomes milliseconds by integer division, and a zero denominator counts as 100. So
        // 1/10 gives 100 ms, 1/0 gives 10 ms, and 1/200 gives 5, which the check below raises to
        // 100.
        int ms = frameInfo.delayNum * 1000;
        frameDuration = ms / (frameInfo.delayDen == 0 ? 100 : frameInfo.delayDen);
        if (frameDuration < 10) { // delays below 10ms fall back to 100ms
            frameDuration = 100;
        }
        frameWidth = frameInfo.width;
        frameHeight = frameInfo.height;
        frameX = frameInfo.xOffset;
        frameY = frameInfo.yOffset;
    }

    private int writeApng(ByteWriter writer) throws IOException {
        // Starts with 8 signature bytes plus 25 for IHDR. Other chunks add 12 bytes of length,
        // type and CRC to their data. fdAT adds only 8, because its 4-byte sequence number is
        // dropped.
        int length = 33;
        for (ApngChunk chunk : preChunks) {
            length += 12 + chunk.length;
        }
        for (ApngChunk chunk : frameChunks) {
            if (chunk instanceof IdatChunk) {
                length += 12 + chunk.length;
            } else if (chunk instanceof FdatChunk) {
                length += 8 + chunk.length;
            }
        }
        length += iendChunk.length;

        writer.reset(length);
        writer.putBytes(pngSignature);
        //IHDR 25bytes
        writer.putInt(13);
        int chunkStart = writer.position();
        writer.putChunkType(ChunkTypes.IHDR);
        writer.putInt(frameWidth);
        writer.putInt(frameHeight);
        writer.putBytes(extraData);
        CRC32 crc32 = getCrc32();
        crc32.reset();
        crc32.update(writer.toByteArray(), chunkStart, 17);
        writer.putInt((int) crc32.getValue());

        for (ApngChunk chunk : preChunks) {
            if (chunk instanceof SkippedChunk) {
                continue;
            }
            // Chunk offsets count from the start of the stream, so the reader is reset first.
            // Reading 12 + length bytes copies length, type, data and CRC unchanged.
            reader.reset();
            reader.skip(
                    chunk.offset);
            reader.read(writer.toByteArray(), writer.position(), 12 + chunk.length);
            writer.skip(12 + chunk.length);
        }
        for (ApngChunk chunk : frameChunks) {
            if (chunk instanceof IdatChunk) {
                reader.reset();
                reader.skip(
                        chunk.offset);
                reader.read(writer.toByteArray(), writer.position(), 12 + chunk.length);
                writer.skip(12 + chunk.length);
            } else if (chunk instanceof FdatChunk) {
                writer.putInt(chunk.length - 4);
                chunkStart = writer.position();
                writer.putChunkType(IdatChunk.ID);
                reader.reset();
                // Skips the length, type and sequence number. An fdAT of length 1004 becomes an
                // IDAT declaring 1000, and the new CRC covers the 4 type bytes plus those 1000
                // bytes.
                reader.skip(
                        chunk.offset + 4 + 4 + 4);
                reader.read(writer.toByteArray(), writer.position(), chunk.length - 4);
                writer.skip(chunk.length - 4);
                // CRC over the rewritten chunk's type and data
                crc32.reset();
                crc32.update(writer.toByteArray(), chunkStart, chunk.length);
                writer.putInt((int) crc32.getValue());
            }
        }
        writer.putBytes(iendChunk);
        return length;
    }

    /**
     * Keeps one CRC32 per thread, so draws on different threads never share its running state;
     * each use resets it first.
     */
    private static CRC32 getCrc32() {
        CRC32 crc32 = crcHolder.get();
        if (crc32 == null) {
            crc32 = new CRC32();
            crcHolder.set(crc32);
        }
        return crc32;
    }

    @Override
    public Bitmap draw(Canvas canvas, Paint paint, int inSampleSize, Bitmap reusedBitmap, ByteWriter writer) {
        try {
            int length = writeApng(writer);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            options.inSampleSize = inSampleSize;
            options.inMutable = true;
            options.inBitmap = reusedBitmap;
            byte[] frameBytes = writer.toByteArray();
            Bitmap bitmap;
            // If reusedBitmap can't hold the decoded image, BitmapFactory throws
            // IllegalArgumentException and the catch decodes again without inBitmap.
            try {
                bitmap = BitmapFactory.decodeByteArray(frameBytes, 0, length, options);
            } catch (IllegalArgumentException e) {
                // retry without reusing the given bitmap
                BitmapFactory.Options options1 = new BitmapFactory.Options();
                options1.inJustDecodeBounds = false;
                options1.inSampleSize = inSampleSize;
                options1.inMutable = true;
                bitmap = BitmapFactory.decodeByteArray(frameBytes, 0, length, options1);
            }
            assert bitmap != null;
            this.srcRect.left = 0;
            this.srcRect.top = 0;
            this.srcRect.right = bitmap.getWidth();
            this.srcRect.bottom = bitmap.getHeight();
            // Offsets shrink with the pixels. With frameX 100 and inSampleSize 2, a 200-pixel
            // frame decoded to 100 wide gives left 50 and right 150.
            this.dstRect.left = (int) (frameX / (float) inSampleSize);
            this.dstRect.top = (int) (frameY / (float) inSampleSize);
            this.dstRect.right = (int) (frameX / (float) inSampleSize + bitmap.getWidth());
            this.dstRect.bottom = (int) (frameY / (float) inSampleSize + bitmap.getHeight());
            canvas.drawBitmap(bitmap, this.srcRect, this.dstRect, paint);
            // Returns the decoded bitmap, which after the retry is a different object from
            // reusedBitmap. An IOException yields null.
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
