/*
 * Tests the FAT32 volume reader and writer against disk images that the dosfstools and mtools
 * command-line tools build and check. Before each test, mkfs.fat makes a fresh image in a
 * temporary folder, and mmd and mcopy fill it with one folder and five files of known patterned
 * content. open() wraps the image as 512-byte blocks in a BlockAlignedChannel and parses it into a
 * Fat32Volume. Tests either read the tree, or write through one volume and then open a second one
 * to see what reached the image. mdir, mtype and fsck.fat then confirm that outside tools still
 * accept the result, and every device opened is closed after the test.
 */
package fat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.crypto.BlockAlignedChannel;
import device.FileBlockDevice;
import fs.FileSystemNode;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A FAT32 image made with mkfs.fat and filled with mtools (dosfstools, mtools), read and written
 * through BlockAlignedChannel over the image as a raw 512-byte block device.
 */
public class Fat32VolumeTest {

    /**
     * At 28 characters this name cannot fit 8.3, so it needs long-name entries.
     */
    private static final String LONG_NAME = "A rather long file name.text";
    /**
     * The local zone is used because FAT stores local times without a zone; the seconds value is
     * even because FAT times have 2-second steps.
     */
    private static final long DATE = LocalDateTime.of(2021, 3, 4, 5, 6, 8)
            .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Path image;
    private final List<FileBlockDevice> devices = new ArrayList<>();

    /**
     * Gives deterministic bytes seed + 31*i + i/7, cut to a byte: seed 1 gives 1, 32, 63 for i =
     * 0..2, and i = 7 gives 1 + 217 + 1 = 219. The i/7 term stops the sequence repeating every 256
     * bytes, and each seed makes a different file.
     */
    private static byte[] pattern(int length, int seed) {
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) (seed + i * 31 + i / 7);
        }
        return bytes;
    }

    /**
     * Merges stderr into stdout and drains all output before waitFor, so the child cannot stall on
     * a full pipe. The test fails with the command and its output unless the exit code is 0.
     * ISO-8859-1 maps each byte to one char, so mtype output converts back to the exact bytes.
     */
    private static String run(String... command) throws Exception {
        ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
        // Skips mtools' sanity checks on the image's geometry.
        builder.environment().put("MTOOLS_SKIP_CHECK", "1");
        Process process = builder.start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = process.getInputStream()) {
            in.transferTo(out);
        }
        String output = out.toString(StandardCharsets.ISO_8859_1.name());
        assertEquals(String.join(" ", command) + ": " + output, 0, process.waitFor());
        return output;
    }

    /**
     * Writes content to a new temp file, sets its modified time to DATE, and copies it into the
     * image at target; -m keeps that time in the image, and only the long-named file relies on it.
     */
    private void put(byte[] content, String target, boolean keepDate) throws Exception {
        Path source = folder.newFile().toPath();
        Files.write(source, content);
        Files.setLastModifiedTime(source, FileTime.fromMillis(DATE));
        run("mcopy", keepDate ? "-m" : "-n", "-i", image.toString(), source.toString(), "::" + target);
    }

    @Before
    public void makeImage() throws Exception {
        // 512-byte clusters, so that files of a few KB span several clusters.
        image = folder.getRoot().toPath().resolve("fat32.img");
        // The size 33800 is in KiB, which makes 67600 sectors of 512 bytes; -s 1 gives one sector
        // per cluster, and -F 32 forces FAT32 even at this small size.
        run("mkfs.fat", "-C", "-F", "32", "-s", "1", "-n", "TESTVOL", image.toString(), "33800");
        // The space in the folder name means it needs a long name too.
        run("mmd", "-i", image.toString(), "::/Sub Folder");
        put(pattern(100, 1), "/README.TXT", false);
        // An empty file, which has no cluster yet.
        put(new byte[0], "/notes.txt", false);
        put(pattern(1300, 2), "/" + LONG_NAME, true);
        put(pattern(5000, 3), "/Sub Folder/big data.bin", false);
        // The 13-character name fills exactly one long-name slot.
        put(pattern(13, 4), "/Sub Folder/Exactly13chars", false);
    }

    @After
    public void closeDevices() throws Exception {
        for (FileBlockDevice device : devices) {
            device.close();
        }
    }

    /**
     * Each call opens its own device on the same image, so a second volume parses again what the
     * first one wrote; the channel is set up through its fields, delegate first, then the block
     * size.
     */
    private Fat32Volume open() throws IOException {
        FileBlockDevice device = new FileBlockDevice(image, 512);
        devices.add(device);
        BlockAlignedChannel channel = new BlockAlignedChannel();
        channel.delegate = device;
        channel.blockSize = 512;
        return new Fat32Volume(channel);
    }

    /**
     * Matches the exact name and fails with the folder's whole listing if it is absent.
     */
    private static FileSystemNode child(FileSystemNode directory, String name) throws IOException {
        for (FileSystemNode node : directory.listFiles()) {
            if (node.getName().equals(name)) {
                return node;
            }
        }
        throw new AssertionError(name + " not in " + Arrays.toString(directory.list()));
    }

    /**
     * Reads from offset 0 into a buffer of exactly the file's length, so the array holds the whole
     * file and nothing more.
     */
    private static byte[] content(FileSystemNode file) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate((int) file.getLength());
        file.read(0, buffer);
        return buffer.array();
    }

    @Test
    public void readsBootSectorFoldersLongNamesAndFiles() throws Exception {
        Fat32Volume volume = open();
        Fat32BootSector boot = volume.bootSector;
        // These are mkfs.fat's choices for this size: two FATs, the root directory in cluster 2,
        // and FAT copies kept mirrored.
        assertEquals(512, boot.bytesPerSector);
        assertEquals(1, boot.sectorsPerCluster);
        assertEquals(2, boot.fatCount);
        assertEquals(2, boot.rootDirStartCluster);
        // mkfs.fat rounds the 67600 sectors down to whole tracks of 32.
        assertEquals(67584, boot.totalSectors);
        assertTrue(boot.fatMirrored);
        assertEquals("TESTVOL", boot.volumeLabel);

        FatDirectory root = volume.rootDirectory;
        // Names come back in creation order, which means list() keeps directory-entry order and
        // does not sort.
        assertArrayEquals(new String[] {"Sub Folder", "README.TXT", "notes.txt", LONG_NAME}, root.list());
        FileSystemNode sub = child(root, "Sub Folder");
        assertTrue(sub.isDirectory());
        assertArrayEquals(new String[] {"big data.bin", "Exactly13chars"}, sub.list());

        FileSystemNode file = child(root, LONG_NAME);
        assertFalse(file.isDirectory());
        assertEquals(1300, file.getLength());
        // The date matches only because mcopy -m kept it and it sits on a 2-second step.
        assertEquals(DATE, file.getLastModified());
        assertArrayEquals(pattern(1300, 2), content(file));
        assertArrayEquals(pattern(5000, 3), content(child(sub, "big data.bin")));
        assertEquals(0, child(root, "notes.txt").getLength());
    }

    @Test
    public void writtenNewAndDeletedFilesAreSeenWhenReadAgain() throws Exception {
        Fat32Volume volume = open();
        FatDirectory root = volume.rootDirectory;
        // README.TXT grows from one cluster to four; close writes its new size to the folder.
        byte[] readme = pattern(1800, 5);
        FileSystemNode readmeFile = child(root, "README.TXT");
        readmeFile.write(0, ByteBuffer.wrap(readme));
        readmeFile.close();
        // notes.txt is empty, with no cluster yet.
        FileSystemNode notes = child(root, "notes.txt");
        notes.write(0, ByteBuffer.wrap(pattern(10, 7)));
        notes.close();
        // A new file in the subfolder.
        FileSystemNode sub = child(root, "Sub Folder");
        // Asking for a name that does not exist gives a new empty file, which the write then
        // fills.
        FileSystemNode created = sub.getChild("New file with a long name.dat");
        byte[] createdBytes = pattern(2000, 6);
        created.write(0, ByteBuffer.wrap(createdBytes));
        created.close();
        // A deleted file of several clusters.
        child(sub, "big data.bin").delete();
        // A new folder holding a new file.
        FileSystemNode inner = root.getChildDirectory("New Folder").getChild("inner.txt");
        inner.write(0, ByteBuffer.wrap(pattern(3, 8)));
        inner.close();

        // The checks below read a fresh parse of the image through a new device.
        FatDirectory again = open().rootDirectory;
        assertArrayEquals(readme, content(child(again, "README.TXT")));
        assertArrayEquals(pattern(10, 7), content(child(again, "notes.txt")));
        FileSystemNode subAgain = child(again, "Sub Folder");
        // big data.bin is gone, and the new file follows the one entry that remains.
        assertArrayEquals(new String[] {"Exactly13chars", "New file with a long name.dat"}, subAgain.list());
        assertArrayEquals(createdBytes, content(child(subAgain, "New file with a long name.dat")));

        String img = image.toString();
        // With -b, mdir prints bare paths, one per line.
        assertEquals("::/Sub Folder/Exactly13chars\n::/Sub Folder/New file with a long name.dat\n",
                run("mdir", "-b", "-i", img, "::/Sub Folder"));
        assertArrayEquals(createdBytes, run("mtype", "-i", img, "::/Sub Folder/New file with a long name.dat")
                .getBytes(StandardCharsets.ISO_8859_1));
        assertArrayEquals(readme, run("mtype", "-i", img, "::/README.TXT").getBytes(StandardCharsets.ISO_8859_1));
        assertArrayEquals(pattern(3, 8), run("mtype", "-i", img, "::/New Folder/inner.txt")
                .getBytes(StandardCharsets.ISO_8859_1));
        // No lost or shared cluster, and the FS info free count agrees.
        run("fsck.fat", "-n", img);
    }

    @Test
    public void longNamesAtSlotBordersAndShortNamesThatClash() throws Exception {
        // The names are written as their own contents, so each read-back also shows which file was
        // opened.
        FatDirectory root = open().rootDirectory;
        // 13 chars fill one slot with no end mark; 14 need a second slot; 26 fill two.
        String[] names = {"Thirteen char", "Fourteen chars", "Twenty-six characters long",
            "Long name one.txt", "Long name two.txt"};
        for (String name : names) {
            FileSystemNode file = root.getChild(name);
            file.write(0, ByteBuffer.wrap(name.getBytes(StandardCharsets.US_ASCII)));
            file.close();
        }

        FatDirectory again = open().rootDirectory;
        for (String name : names) {
            assertArrayEquals(name.getBytes(StandardCharsets.US_ASCII), content(child(again, name)));
        }
        String listing = run("mdir", "-i", image.toString(), "::/");
        // Both long names shorten to the same LONGNA basis, so the writer must number them ~1 and
        // ~2 the same way mtools lists them.
        assertTrue(listing, listing.contains("LONGNA~1 TXT"));
        assertTrue(listing, listing.contains("LONGNA~2 TXT"));
        // With -n, fsck.fat only checks the image; run fails the test on any nonzero exit.
        run("fsck.fat", "-n", image.toString());
    }

    @Test
    public void refusesAVolumeThatIsNotFat32() throws Exception {
        Files.delete(image);
        // A FAT16 image of 16384 KiB takes the place of the FAT32 one.
        run("mkfs.fat", "-C", "-F", "16", image.toString(), "16384");
        try {
            open();
            fail("a FAT16 volume was read as FAT32");
        } catch (IOException expected) {
            // The exact message is part of what is checked.
            assertEquals("not a FAT32 volume", expected.getMessage());
        }
    }
}
