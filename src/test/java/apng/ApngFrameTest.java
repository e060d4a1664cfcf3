/*
 * Builds a two-frame APNG in memory from PNGs encoded by ImageIO, then checks how ApngFrame draws
 * each frame and works out its duration. buildApng writes the signature, IHDR, acTL, two fcTL
 * chunks, the red frame's IDAT, the blue frame's fdAT and IEND. It then gives each frame its chunk
 * offsets by hand. draw() renders one frame onto a fresh 16x16 bitmap through the shared
 * ByteWriter. NATIVE graphics mode makes getPixel return the pixels that were actually drawn.
 */
package apng;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.zip.CRC32;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stream.ByteWriter;
import stream.StreamReader;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ApngFrameTest {
    /**
     * The stream grows one chunk at a time, and chunk() uses its current size as the offset of the
     * next chunk.
     */
    private final ByteArrayOutputStream apng = new ByteArrayOutputStream();
    private final ByteWriter writer = new ByteWriter();

    /** Red 8x6 frame at (0,0) in IDAT, then blue 4x4 frame at (4,2) in fdAT; IEND is skipped. */
    private ApngFrame[] frames;

    @Test
    public void eachFrameShowsItsColourAtItsOffsetOnly() throws IOException {
        buildApng();
        // The red frame is 8x6 at (0,0), so (0,0) and (7,5) are its corners. (8,0) and (0,6) lie
        // just outside and stay 0, the transparent value a new ARGB_8888 bitmap starts with.
        Bitmap red = draw(frames[0], 1);
        assertEquals(Color.RED, red.getPixel(0, 0));
        assertEquals(Color.RED, red.getPixel(7, 5));
        assertEquals(0, red.getPixel(8, 0));
        assertEquals(0, red.getPixel(0, 6));

        // The blue frame is 4x4 at (4,2), covering x 4..7 and y 2..5. Each 0 check sits one pixel
        // past an edge.
        Bitmap blue = draw(frames[1], 1);
        assertEquals(Color.BLUE, blue.getPixel(4, 2));
        assertEquals(Color.BLUE, blue.getPixel(7, 5));
        assertEquals(0, blue.getPixel(3, 2));
        assertEquals(0, blue.getPixel(4, 1));
        assertEquals(0, blue.getPixel(8, 5));
        assertEquals(0, blue.getPixel(7, 6));
    }

    @Test
    public void sampleSizeHalvesOffsetAndSize() throws IOException {
        buildApng();
        // With a sample size of 2, the offset (4,2) becomes (2,1) and the 4x4 size becomes 2x2,
        // covering x 2..3 and y 1..2. The points (4,2), (3,3) and (1,1) fall just outside.
        Bitmap blue = draw(frames[1], 2);
        assertEquals(Color.BLUE, blue.getPixel(2, 1));
        assertEquals(Color.BLUE, blue.getPixel(3, 2));
        assertEquals(0, blue.getPixel(4, 2));
        assertEquals(0, blue.getPixel(3, 3));
        assertEquals(0, blue.getPixel(1, 1));
    }

    @Test
    public void durationFollowsTheDelayWithAFloorOfTenMilliseconds() throws IOException {
        buildApng();
        assertEquals(33, frames[0].frameDuration); // 1/30 s
        assertEquals(100, frames[1].frameDuration); // 0/0: under 10 ms
        StreamReader reader = new StreamReader(new byte[0]);
        // A denominator of 0 is taken as 100, so 5/0 means 5/100 s, which is 50 ms. The empty
        // reader is enough because nothing is drawn.
        assertEquals(50, new ApngFrame(reader, new ApngFrameInfo(1, 1, 0, 0, 5, 0, (byte) 0, (byte) 0)).frameDuration);
    }

    private Bitmap draw(ApngFrame frame, int inSampleSize) {
        // Each draw gets its own zeroed bitmap, and no bitmap is handed in for reuse.
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        frame.draw(new Canvas(bitmap), new Paint(), inSampleSize, null, writer);
        return bitmap;
    }

    private void buildApng() throws IOException {
        byte[] redPng = png(8, 6, 0xFF0000);
        byte[] bluePng = png(4, 4, 0x0000FF);
        // The first 8 bytes of any PNG are its signature, so the red PNG supplies the APNG's
        // signature.
        apng.write(Arrays.copyOf(redPng, 8));
        // The red PNG's IHDR also serves as the APNG's. From the blue PNG only the IDAT data is
        // used.
        byte[] ihdr = chunkData(redPng, "IHDR");
        chunk("IHDR", ihdr);
        // acTL holds the frame count, 2, and the play count, 0. In APNG a play count of 0 means
        // the animation loops forever.
        chunk("acTL", ByteBuffer.allocate(8).putInt(2).putInt(0).array());
        chunk("fcTL", fctl(0, 8, 6, 0, 0, 1, 30));
        byte[] redData = chunkData(redPng, "IDAT");
        int idat = chunk("IDAT", redData);
        // Sequence numbers run 0 and 1 on the two fcTL chunks and 2 on the fdAT, because IDAT
        // carries no sequence number.
        chunk("fcTL", fctl(1, 4, 4, 4, 2, 0, 0));
        byte[] blueData = chunkData(bluePng, "IDAT");
        // The fdAT data is the 4-byte sequence number followed by the blue PNG's IDAT bytes.
        int fdat = chunk("fdAT", ByteBuffer.allocate(4 + blueData.length).putInt(2).put(blueData).array());
        int iend = chunk("IEND", new byte[0]);
        StreamReader reader = new StreamReader(apng.toByteArray());

        frames = new ApngFrame[] {
                new ApngFrame(reader, new ApngFrameInfo(8, 6, 0, 0, 1, 30, (byte) 0, (byte) 0)),
                new ApngFrame(reader, new ApngFrameInfo(4, 4, 4, 2, 0, 0, (byte) 0, (byte) 0))};
        frames[0].frameChunks.add(new IdatChunk(idat, redData.length));
        // The length counts the 4-byte sequence number as well as the image data.
        frames[1].frameChunks.add(new FdatChunk(fdat, blueData.length + 4));
        for (ApngFrame frame : frames) {
            // IHDR data is width (4 bytes), height (4 bytes), then bit depth, colour type,
            // compression, filter and interlace. Bytes 8 to 12 are those last five.
            frame.extraData = Arrays.copyOfRange(ihdr, 8, 13);
            frame.preChunks.add(new SkippedChunk(iend, 0));
        }
    }

    private static byte[] png(int width, int height, int rgb) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // TYPE_INT_RGB has no alpha, so the decoded pixels are opaque and match Color.RED
                // and Color.BLUE exactly.
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static byte[] fctl(int sequence, int width, int height, int x, int y, int delayNum, int delayDen) {
        return ByteBuffer.allocate(26).putInt(sequence).putInt(width).putInt(height).putInt(x).putInt(y)
                .putShort((short) delayNum).putShort((short) delayDen).put((byte) 0).put((byte) 0).array();
    }

    /** The data of the first chunk of that type in a PNG. */
    private static byte[] chunkData(byte[] png, String type) {
        // Reading starts past the 8-byte signature.
        ByteBuffer buffer = ByteBuffer.wrap(png, 8, png.length - 8);
        while (true) {
            int length = buffer.getInt();
            byte[] name = new byte[4];
            buffer.get(name);
            byte[] data = new byte[length];
            // The trailing getInt skips the CRC. If no chunk of that type exists, the loop runs
            // off the end and throws BufferUnderflowException.
            buffer.get(data).getInt();
            if (new String(name).equals(type)) {
                return data;
            }
        }
    }

    /** Appends a chunk to the APNG and returns its offset. */
    private int chunk(String type, byte[] data) {
        int offset = apng.size();
        CRC32 crc = new CRC32();
        // As PNG requires, the CRC covers the type and the data but not the length.
        crc.update(type.getBytes());
        crc.update(data);
        // The extra 12 bytes are the length, type and CRC fields. The (int) cast keeps the low 32
        // bits of the CRC value.
        apng.writeBytes(ByteBuffer.allocate(12 + data.length).putInt(data.length).put(type.getBytes()).put(data)
                .putInt((int) crc.getValue()).array());
        return offset;
    }
}
