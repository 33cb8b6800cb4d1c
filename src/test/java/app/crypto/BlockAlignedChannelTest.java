/*
 * Tests BlockAlignedChannel, which reads and writes arbitrary byte ranges on a FileBlockDevice of
 * 512-byte blocks. Setup writes an 8-block image with a known pattern and points the channel at
 * the device. After each write, the whole file is compared with that pattern with only the written
 * range replaced. Any byte changed outside the range, such as a partly covered block being
 * rewritten with the wrong contents, fails the comparison. Reading the same range back must return
 * the written bytes.
 */
package app.crypto;

import static org.junit.Assert.assertArrayEquals;

import device.FileBlockDevice;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BlockAlignedChannelTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Path image;
    private byte[] before;
    private FileBlockDevice device;
    private BlockAlignedChannel channel;

    @Before
    public void setUp() throws Exception {
        // 8 blocks of 512 bytes, each byte set from its own offset.
        before = new byte[8 * 512];
        for (int i = 0; i < before.length; i++) {
            before[i] = (byte) (i * 7 + 3);
        }
        image = folder.newFile("disk.img").toPath();
        Files.write(image, before);
        device = new FileBlockDevice(image, 512);
        channel = new BlockAlignedChannel();
        // Delegate and block size are set on the fields directly, and the block size matches the
        // device's 512.
        channel.delegate = device;
        channel.blockSize = 512;
    }

    @After
    public void tearDown() throws Exception {
        // JUnit runs @After inside the TemporaryFolder rule, so the device is closed before its
        // file is deleted.
        device.close();
    }

    /**
     * Uses a step of 13 and a seed, unlike the image's step of 7, so written bytes stand out from
     * the bytes around them.
     */
    private static byte[] pattern(int length, int seed) {
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) (seed + i * 13);
        }
        return bytes;
    }

    @Test
    public void writesAndReadsARangeAcrossBlockBordersKeepingTheBytesAround() throws Exception {
        // 1300 bytes from offset 700: the tail of block 1, all of block 2, the head of block 3.
        byte[] data = pattern(1300, 41);
        // Traced: bytes 700 to 1999 are 324 bytes of block 1 (700 to 1023), all 512 of block 2,
        // and 464 bytes of block 3 (1536 to 1999), 1300 in all.
        channel.write(700, ByteBuffer.wrap(data));

        byte[] expected = before.clone();
        System.arraycopy(data, 0, expected, 700, data.length);
        // The whole file is compared, so the untouched parts of blocks 1 and 3 are checked too.
        assertArrayEquals(expected, Files.readAllBytes(image));

        ByteBuffer back = ByteBuffer.allocate(1300);
        channel.read(700, back);
        assertArrayEquals(data, back.array());
    }

    @Test
    public void shortRangesInsideOneBlockAndAfterABaseOffset() throws Exception {
        // Blocks count from the base offset, so byte 100 is byte 1124 of the disk.
        channel.baseOffset = 2;
        // baseOffset 2 moves channel offsets by 2 * 512 = 1024 bytes, as the 1024 + offsets in the
        // expected array show.
        byte[] inside = pattern(40, 5);
        channel.write(100, ByteBuffer.wrap(inside));
        // A range that starts on a block border but ends inside the block.
        byte[] head = pattern(30, 9);
        // Channel offset 512 is disk byte 1536: 30 bytes at the start of that block, while the
        // other 482 must stay as they were.
        channel.write(512, ByteBuffer.wrap(head));

        byte[] expected = before.clone();
        System.arraycopy(inside, 0, expected, 1024 + 100, inside.length);
        System.arraycopy(head, 0, expected, 1024 + 512, head.length);
        assertArrayEquals(expected, Files.readAllBytes(image));

        ByteBuffer back = ByteBuffer.allocate(40);
        channel.read(100, back);
        assertArrayEquals(inside, back.array());
        back = ByteBuffer.allocate(30);
        channel.read(512, back);
        assertArrayEquals(head, back.array());
        back = ByteBuffer.allocate(512);
        // Channel offset 1024 is disk byte 2048, a whole block nothing wrote to, so it must read
        // back as the original bytes.
        channel.read(1024, back);
        assertArrayEquals(Arrays.copyOfRange(before, 2048, 2560), back.array());
    }
}
