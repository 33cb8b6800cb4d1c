/*
 * Represents a regular file on a FAT volume as a FileSystemNode. Its metadata lives in the
 * LfnDirectoryEntry's short entry and is persisted through the parent FatDirectory's sync, which
 * close, flush, delete and moveTo call. Contents go through a FatFileData channel that
 * ensureChannel creates on first use from the entry's first cluster. Directory-only operations
 * throw UnsupportedOperationException.
 */
package fat;

import device.BlockDevice;
import fs.FileSystemNode;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Locale;

public class FatFile implements FileSystemNode {

    /**
     * Null until ensureChannel runs; read, write and delete call it first.
     */
    public FatFileData dataChannel;
    public BlockDevice device;
    public FatTable fatTable;
    public Fat32BootSector bootSector;
    public LfnDirectoryEntry entry;
    public FatDirectory parent;

    public FatFile(BlockDevice device, FatTable fatTable, Fat32BootSector bootSector, LfnDirectoryEntry entry, FatDirectory parent) {
        this.device = device;
        this.fatTable = fatTable;
        this.bootSector = bootSector;
        this.entry = entry;
        this.parent = parent;
    }

    @Override
    public void close() throws IOException {
        this.parent.sync();
    }

    @Override
    public void delete() throws IOException {
        // The channel is built before the entry is removed, while the first cluster is still read
        // from it; the content is cut to length 0 only after the parent is synced.
        ensureChannel();

        this.parent.removeEntry(this.entry);
        this.parent.sync();

        this.dataChannel.setLength(0); // delete file contents
    }

    @Override
    public FileSystemNode getChild(String name) throws IOException {
        throw new UnsupportedOperationException("This is a file!");
    }

    @Override
    public FileSystemNode getChildDirectory(String name) throws IOException {
        throw new UnsupportedOperationException("This is a file!");
    }

    @Override
    public FileSystemNode[] listFiles() throws IOException {
        throw new UnsupportedOperationException("This is a file!");
    }

    @Override
    public String[] list() {
        throw new UnsupportedOperationException("This is a file!");
    }

    @Override
    public void flush() throws IOException {
        this.parent.sync();
    }

    @Override
    public long getLastModified() {
        return entry.shortEntry.getLastModified();
    }

    @Override
    public long getLength() {
        // file size is stored little-endian at offset 28
        final DirectoryEntry shortEntry = entry.shortEntry;
        // Reads the size as an unsigned 32-bit value, so bytes 00 10 00 00 give 4096; the long
        // shifts keep sizes above 2 GiB positive.
        return shortEntry.buffer.get(28) & 0xFF | ((long) (shortEntry.buffer.get(29) & 0xFF) << 8
                | ((long) (shortEntry.buffer.get(30) & 0xFF) << 16 | (long) (shortEntry.buffer.get(31) & 0xFF) << 24));
    }

    @Override
    public String getName() {
        return entry.getName2();
    }

    @Override
    public FileSystemNode getParent() {
        return this.parent;
    }

    /**
     * Creates the channel only once, from the first cluster the entry holds at that moment.
     */
    public final void ensureChannel() throws IOException {
        if (dataChannel == null) {
            dataChannel = new FatFileData(entry.getFirstCluster(), device, fatTable, bootSector);
        }
    }

    @Override
    public boolean isDirectory() {
        return false;
    }

    @Override
    public boolean isRoot() {
        return false;
    }

    @Override
    public void rename(String name) throws IOException {
        this.parent.renameEntry(this.entry, name);
    }

    @Override
    public void moveTo(FileSystemNode destination) throws IOException {
        final FatDirectory parent = this.parent;
        final LfnDirectoryEntry entry = this.entry;

        if (!destination.isDirectory()) {
            throw new IllegalStateException("destination cannot be a file!");
        }
        if (!(destination instanceof FatDirectory)) {
            throw new IllegalStateException("cannot move between different filesystems!");
        }

        final FatDirectory destinationDirectory = (FatDirectory) destination;
        // Names are compared lower-cased in the default locale, so moving "A.TXT" fails when
        // "a.txt" is already in the destination.
        if (destinationDirectory.entriesByName.containsKey(entry.getName2().toLowerCase(Locale.getDefault()))) {
            throw new IOException("item already exists in destination!");
        }

        // Both directories are initialised before their entry lists change. The entry and its
        // short entry are moved as they are, and both sides are synced before parent is switched.
        parent.init();
        destinationDirectory.init();

        parent.removeEntry(entry);
        destinationDirectory.addEntry(entry, entry.shortEntry);

        parent.sync();
        destinationDirectory.sync();

        this.parent = (FatDirectory) destination;
    }

    @Override
    public void read(long offset, ByteBuffer output) throws IOException {
        ensureChannel();

        // Updates the access date only in the in-memory entry; flush or close sync the parent.
        this.entry.shortEntry.setLastAccessed(System.currentTimeMillis());
        this.dataChannel.read(offset, output);
    }

    @Override
    public void write(long offset, ByteBuffer input) throws IOException {
        ensureChannel();

        // Example: writing 50 bytes at offset 100 gives 150, and the file grows only when this
        // exceeds the stored size.
        long newSize = offset + input.remaining();
        if (newSize > getLength()) {
            ensureChannel();

            this.dataChannel.setLength(newSize);
            // An empty file has no cluster until now.
            this.entry.setFirstCluster(this.dataChannel.chain[0]);

            // store the new file size little-endian at offset 28
            final DirectoryEntry shortEntry = this.entry.shortEntry;
            // For a size of 150 the four bytes are 96 00 00 00; only the low 32 bits are kept.
            shortEntry.buffer.put(28, (byte) (int) (newSize & 0xFFL));
            shortEntry.buffer.put(29, (byte) (int) ((newSize >>> 8) & 0xFFL));
            shortEntry.buffer.put(30, (byte) (int) ((newSize >>> 16) & 0xFFL));
            shortEntry.buffer.put(31, (byte) (int) ((newSize >>> 24) & 0xFFL));
        }

        // The modify time is set on every write, including ones that do not grow the file, before
        // the data is written.
        this.entry.shortEntry.setLastModified(System.currentTimeMillis());
        this.dataChannel.write(offset, input);
    }
}
