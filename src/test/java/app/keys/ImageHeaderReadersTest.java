/*
 * Builds small JPEG, PNG and GIF headers in memory and runs them through the type and orientation
 * readers, each backed by Glide's DefaultImageHeaderParser. Stream readers get a marked
 * BufferedInputStream. Several tests then read one byte to show the reader reset the stream to its
 * start, including after the parser throws. Descriptor readers get a file written into a temporary
 * folder and wrapped in a ParcelFileDescriptorRewinder.
 */
package app.keys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The type and orientation readers on JPEG, PNG and GIF headers made here. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImageHeaderReadersTest {
    /**
     * TemporaryFolder removes the files written by rewinder after each test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private final ImageHeaderParser parser = new DefaultImageHeaderParser();
    /**
     * The orientation readers take their scratch byte arrays from this pool.
     */
    private final ArrayPool pool = new LruArrayPool();

    /** A JPEG start with an APP1 EXIF segment whose one IFD entry is Orientation (0x0112). */
    static byte[] jpeg(int orientation) {
        return new byte[] {
            (byte) 0xFF, (byte) 0xD8,
            (byte) 0xFF, (byte) 0xE1, 0, 34,
            'E', 'x', 'i', 'f', 0, 0,
            'M', 'M', 0, 42, 0, 0, 0, 8,
            0, 1,
            0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, (byte) orientation, 0, 0,
            0, 0, 0, 0,
            (byte) 0xFF, (byte) 0xDA, 0, 2,
            (byte) 0xFF, (byte) 0xD9};
    }

    /** PNG signature and IHDR of a 1x1 image with the given colour type. */
    static byte[] png(int colorType) {
        return new byte[] {
            (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n',
            0, 0, 0, 13, 'I', 'H', 'D', 'R',
            0, 0, 0, 1, 0, 0, 0, 1, 8, (byte) colorType, 0, 0, 0,
            0, 0, 0, 0};
    }

    /**
     * Just enough bytes for the parser to see the GIF signature.
     */
    static byte[] gif() {
        return new byte[] {'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, 0, 0, 0};
    }

    /**
     * Marking with the full length as read limit keeps reset valid however far a reader reads.
     * Without the mark, BufferedInputStream.reset would throw.
     */
    static InputStream marked(byte[] bytes) {
        InputStream in = new BufferedInputStream(new ByteArrayInputStream(bytes));
        in.mark(bytes.length);
        return in;
    }

    @Test
    public void streamParserTellsJpegPngAndGifAndResetsTheStream() throws IOException {
        InputStream in = marked(jpeg(1));
        assertEquals(ImageType.JPEG, new StreamImageTypeParser(in).getImageType(parser));
        // 0xFF is the first byte of jpeg(1), so reading it proves the type parser reset the stream
        // to the start.
        assertEquals(0xFF, in.read());
        // Colour type 2 is PNG truecolour without alpha, so the result is plain PNG. Colour type 6
        // in the next test adds alpha and gives PNG_A.
        assertEquals(ImageType.PNG, new StreamImageTypeParser(marked(png(2))).getImageType(parser));
        assertEquals(ImageType.GIF, new StreamImageTypeParser(marked(gif())).getImageType(parser));
    }

    @Test
    public void byteBufferParserTellsPngWithAlpha() throws IOException {
        assertEquals(ImageType.PNG_A,
                new ByteBufferImageTypeParser(ByteBuffer.wrap(png(6))).getImageType(parser));
    }

    @Test
    public void streamOrientationReaderReadsExifOrientation() throws IOException {
        InputStream in = marked(jpeg(6));
        // The orientation byte placed by jpeg(6) comes back as 6, and the stream is again rewound
        // to its first byte.
        assertEquals(6, new InputStreamOrientationReader(in, pool).getOrientation(parser));
        assertEquals(0xFF, in.read());
    }

    @Test
    public void streamIsResetWhenTheParserFails() throws IOException {
        InputStream in = marked(jpeg(3));
        try {
            // failingParser consumes four bytes and then throws. fail() is reached only if no
            // exception comes out of the reader.
            new InputStreamOrientationReader(in, pool).getOrientation(failingParser());
            fail();
        } catch (IOException expected) {
        }
        // Even after the parser failed partway through the header, the stream was reset to the
        // start.
        assertEquals(0xFF, in.read());
    }

    /**
     * One descriptor per reader: on the JVM, closing the reader's FileInputStream also closes the
     * descriptor (Android's does not), so a rewind cannot be checked here.
     */
    @Test
    public void descriptorReadersTellTypeAndOrientation() throws IOException {
        // Each reader gets its own rewinder and file, for the reason in the comment above.
        assertEquals(ImageType.JPEG, new FileDescriptorImageTypeParser(rewinder(jpeg(8)), pool).getImageType(parser));
        assertEquals(ImageType.GIF, new FileDescriptorImageTypeParser(rewinder(gif()), pool).getImageType(parser));
        assertEquals(8, new FileDescriptorOrientationReader(rewinder(jpeg(8)), pool).getOrientation(parser));
    }

    private ParcelFileDescriptorRewinder rewinder(byte[] bytes) throws IOException {
        // The bytes are written to a real file because ParcelFileDescriptor needs one to open.
        File file = tmp.newFile();
        Files.write(file.toPath(), bytes);
        return new ParcelFileDescriptorRewinder(
                ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
    }

    /** Reads a few bytes, then fails, as a parser does on a broken header. */
    private static ImageHeaderParser failingParser() {
        // Mimics a parser that fails partway through. Glide's ImageHeaderParserException is an
        // IOException, which is what the test catches.
        return new ImageHeaderParser() {
            @Override
            public ImageType getType(InputStream is) throws IOException {
                is.read(new byte[4]);
                throw new ImageHeaderParserException("Read failed", 2, null);
            }

            @Override
            public ImageType getType(ByteBuffer byteBuffer) {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException {
                is.read(new byte[4]);
                throw new ImageHeaderParserException("Read failed", 2, null);
            }

            @Override
            public int getOrientation(ByteBuffer byteBuffer, ArrayPool byteArrayPool) {
                throw new UnsupportedOperationException();
            }
        };
    }
}
