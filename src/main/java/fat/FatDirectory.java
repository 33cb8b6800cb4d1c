package fat;

import device.BlockDevice;
import fs.FileSystemNode;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A folder of a FAT32 volume. Its entries are read when it is made and kept in memory; sync
 * writes them all back, each long name as its slots (last slot first) before its short entry.
 */
public class FatDirectory implements FileSystemNode {

    private static final int[] LFN_CHAR_OFFSETS = {1, 3, 5, 7, 9, 14, 16, 18, 20, 22, 24, 28, 30};

    public FatFileData dataChannel;
    public BlockDevice device;
    public FatTable fatTable;
    public Fat32BootSector bootSector;
    /** Null for the root, which has no entry. */
    public LfnDirectoryEntry entry;
    public FatDirectory parent;
    /** Every entry in disk order, "." and ".." and the volume label among them. */
    public List<LfnDirectoryEntry> entries;
    /** The listed entries by their name lowercased in the default locale. */
    public final Map<String, LfnDirectoryEntry> entriesByName = new HashMap<>();
    public final List<ShortName> shortNames = new ArrayList<>();
    public final Map<LfnDirectoryEntry, FileSystemNode> children = new HashMap<>();

    public FatDirectory(BlockDevice device, FatTable fatTable, Fat32BootSector bootSector, LfnDirectoryEntry entry, FatDirectory parent) throws IOException {
        this.device = device;
        this.fatTable = fatTable;
        this.bootSector = bootSector;
        this.entry = entry;
        this.parent = parent;
        init();
    }

    private static String key(final String name) {
        return name.toLowerCase(Locale.getDefault());
    }

    private static boolean isListed(final DirectoryEntry shortEntry) {
        // Skips "." and ".." and the volume label.
        return shortEntry.buffer.get(0) != '.' && !shortEntry.hasAttribute(0x08);
    }

    public void init() throws IOException {
        if (entries != null) {
            return;
        }
        dataChannel = new FatFileData(entry == null ? bootSector.rootDirStartCluster : entry.getFirstCluster(), device, fatTable, bootSector);
        entries = new ArrayList<>();

        final ByteBuffer data = ByteBuffer.allocate((int) dataChannel.getLength());
        dataChannel.read(0, data);
        StringBuilder longName = null;
        for (int offset = 0; offset < data.capacity(); offset += 32) {
            final int first = data.get(offset) & 0xFF;
            if (first == 0) {
                // No entry follows the first unused one.
                break;
            }
            if (first == 0xE5) {
                // deleted entry
                longName = null;
                continue;
            }
            final DirectoryEntry shortEntry = new DirectoryEntry(ByteBuffer.wrap(Arrays.copyOfRange(data.array(), offset, offset + 32)));
            if (shortEntry.hasAllFlags()) {
                // Slots come last first, so each one's 13 chars go before those read so far.
                if ((first & 0x40) != 0 || longName == null) {
                    longName = new StringBuilder();
                }
                final char[] chars = new char[LFN_CHAR_OFFSETS.length];
                for (int i = 0; i < chars.length; i++) {
                    chars[i] = (char) shortEntry.getUnsignedShort(LFN_CHAR_OFFSETS[i]);
                }
                longName.insert(0, chars);
                continue;
            }
            String name = null;
            if (longName != null) {
                // The last slot ends the name with 0x0000 and pads it with 0xFFFF.
                final int end = longName.indexOf("\u0000");
                name = end < 0 ? longName.toString() : longName.substring(0, end);
                longName = null;
            }
            addEntry(new LfnDirectoryEntry(shortEntry, name), shortEntry);
        }
    }

    /**
     * Adds the entry; a short name already used here (an entry moved in) is replaced by a free one.
     */
    public void addEntry(final LfnDirectoryEntry lfnEntry, final DirectoryEntry shortEntry) {
        if (shortNames.contains(shortEntry.getShortName())) {
            shortEntry.setShortName(newShortName(lfnEntry.getName2()));
        }
        entries.add(lfnEntry);
        shortNames.add(shortEntry.getShortName());
        if (isListed(shortEntry)) {
            entriesByName.put(key(lfnEntry.getName2()), lfnEntry);
        }
    }

    public void removeEntry(final LfnDirectoryEntry lfnEntry) {
        entries.remove(lfnEntry);
        shortNames.remove(lfnEntry.shortEntry.getShortName());
        entriesByName.remove(key(lfnEntry.getName2()));
        children.remove(lfnEntry);
    }

    public void renameEntry(final LfnDirectoryEntry lfnEntry, final String name) throws IOException {
        final LfnDirectoryEntry existing = entriesByName.get(key(name));
        if (existing != null && existing != lfnEntry) {
            throw new IOException("item already exists!");
        }
        entriesByName.remove(key(lfnEntry.getName2()));
        shortNames.remove(lfnEntry.shortEntry.getShortName());

        lfnEntry.longName = name;
        lfnEntry.shortEntry.setShortName(newShortName(name));

        shortNames.add(lfnEntry.shortEntry.getShortName());
        entriesByName.put(key(name), lfnEntry);
        sync();
    }

    /**
     * A free 8.3 name for longName: upper case, characters FAT forbids as '_', spaces and inner
     * dots dropped, and a "~n" tail when anything was lost or the plain name is taken.
     */
    public ShortName newShortName(final String longName) {
        final String upper = longName.toUpperCase(Locale.ROOT);
        final int dot = upper.lastIndexOf('.');
        final String rawBase = dot > 0 ? upper.substring(0, dot) : upper;
        final String rawExtension = dot > 0 ? upper.substring(dot + 1) : "";
        final String base = clean(rawBase);
        final String extension = clean(rawExtension);

        final String shortExtension = extension.substring(0, Math.min(3, extension.length()));
        if (base.equals(rawBase) && extension.equals(rawExtension) && !base.isEmpty() && base.length() <= 8 && extension.length() <= 3) {
            final ShortName plain = new ShortName(base, shortExtension);
            if (!shortNames.contains(plain)) {
                return plain;
            }
        }
        for (int n = 1; ; n++) {
            final String tail = "~" + n;
            final ShortName candidate = new ShortName(base.substring(0, Math.min(base.length(), 8 - tail.length())) + tail, shortExtension);
            if (!shortNames.contains(candidate)) {
                return candidate;
            }
        }
    }

    private static String clean(final String part) {
        final StringBuilder builder = new StringBuilder(part.length());
        for (int i = 0; i < part.length(); i++) {
            final char c = part.charAt(i);
            if ((c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || "$%'-_@~`!(){}^#&".indexOf(c) >= 0) {
                builder.append(c);
            } else if (c != ' ' && c != '.') {
                builder.append('_');
            }
        }
        return builder.toString();
    }

    private static byte checksum(final DirectoryEntry shortEntry) {
        int sum = 0;
        for (int i = 0; i < 11; i++) {
            sum = (((sum & 1) << 7) + ((sum & 0xFF) >> 1) + (shortEntry.buffer.get(i) & 0xFF)) & 0xFF;
        }
        return (byte) sum;
    }

    public void sync() throws IOException {
        int size = 0;
        for (final LfnDirectoryEntry lfnEntry : entries) {
            size += lfnEntry.getLfnEntryCount() * 32;
        }
        if (size > dataChannel.getLength()) {
            dataChannel.setLength(size);
        }

        // The whole chain is written; the zeros after the last entry mark the end.
        final ByteBuffer data = ByteBuffer.allocate((int) dataChannel.getLength());
        for (final LfnDirectoryEntry lfnEntry : entries) {
            if (lfnEntry.longName != null) {
                final byte checksum = checksum(lfnEntry.shortEntry);
                final int slots = lfnEntry.getLfnEntryCount() - 1;
                for (int i = slots; i >= 1; i--) {
                    data.put(DirectoryEntry.create(lfnEntry.longName, (i - 1) * 13, checksum, i, i == slots).buffer.array());
                }
            }
            data.put(lfnEntry.shortEntry.buffer.array(), 0, 32);
        }
        data.clear();
        dataChannel.write(0, data);
    }

    private FileSystemNode nodeFor(final LfnDirectoryEntry lfnEntry) throws IOException {
        FileSystemNode node = children.get(lfnEntry);
        if (node == null) {
            if (lfnEntry.shortEntry.hasAttribute(0x10)) {
                node = new FatDirectory(device, fatTable, bootSector, lfnEntry, this);
            } else {
                node = new FatFile(device, fatTable, bootSector, lfnEntry, this);
            }
            children.put(lfnEntry, node);
        }
        return node;
    }

    @Override
    public FileSystemNode getChild(final String name) throws IOException {
        final LfnDirectoryEntry existing = entriesByName.get(key(name));
        if (existing != null) {
            return nodeFor(existing);
        }
        // A new file is empty and has no cluster yet.
        final LfnDirectoryEntry created = LfnDirectoryEntry.create(name, newShortName(name));
        addEntry(created, created.shortEntry);
        sync();
        return nodeFor(created);
    }

    @Override
    public FileSystemNode getChildDirectory(final String name) throws IOException {
        final LfnDirectoryEntry existing = entriesByName.get(key(name));
        if (existing != null) {
            if (!existing.shortEntry.hasAttribute(0x10)) {
                throw new IOException(name + " is a file!");
            }
            return nodeFor(existing);
        }
        final LfnDirectoryEntry created = LfnDirectoryEntry.create(name, newShortName(name));
        created.markAsDirectory();
        created.setFirstCluster(fatTable.alloc(new long[0], 1)[0]);

        // The new folder starts with "." (itself) and ".." (this folder, 0 for the root).
        final ByteBuffer cluster = ByteBuffer.allocate(bootSector.getBytesPerCluster());
        cluster.put(dotEntry(".", created.getFirstCluster()).shortEntry.buffer.array());
        cluster.put(dotEntry("..", entry == null ? 0 : entry.getFirstCluster()).shortEntry.buffer.array());
        cluster.clear();
        new FatFileData(created.getFirstCluster(), device, fatTable, bootSector).write(0, cluster);

        addEntry(created, created.shortEntry);
        sync();
        return nodeFor(created);
    }

    private static LfnDirectoryEntry dotEntry(final String name, final long cluster) {
        final LfnDirectoryEntry dot = LfnDirectoryEntry.create(null, new ShortName(name, ""));
        dot.markAsDirectory();
        dot.setFirstCluster(cluster);
        return dot;
    }

    @Override
    public FileSystemNode[] listFiles() throws IOException {
        final List<FileSystemNode> nodes = new ArrayList<>();
        for (final LfnDirectoryEntry lfnEntry : entries) {
            if (isListed(lfnEntry.shortEntry)) {
                nodes.add(nodeFor(lfnEntry));
            }
        }
        return nodes.toArray(new FileSystemNode[0]);
    }

    @Override
    public String[] list() {
        final List<String> names = new ArrayList<>();
        for (final LfnDirectoryEntry lfnEntry : entries) {
            if (isListed(lfnEntry.shortEntry)) {
                names.add(lfnEntry.getName2());
            }
        }
        return names.toArray(new String[0]);
    }

    @Override
    public String getName() {
        return entry == null ? "" : entry.getName2();
    }

    @Override
    public FileSystemNode getParent() {
        return parent;
    }

    @Override
    public boolean isDirectory() {
        return true;
    }

    @Override
    public boolean isRoot() {
        return entry == null;
    }

    @Override
    public long getLength() {
        // A FAT folder records no size.
        return 0;
    }

    @Override
    public long getLastModified() {
        return entry == null ? 0 : entry.shortEntry.getLastModified();
    }

    @Override
    public void read(final long offset, final ByteBuffer output) {
        throw new UnsupportedOperationException("This is a directory!");
    }

    @Override
    public void write(final long offset, final ByteBuffer input) {
        throw new UnsupportedOperationException("This is a directory!");
    }

    @Override
    public void rename(final String name) throws IOException {
        if (isRoot()) {
            throw new IllegalStateException("the root cannot be renamed!");
        }
        parent.renameEntry(entry, name);
    }

    @Override
    public void moveTo(final FileSystemNode destination) throws IOException {
        if (isRoot()) {
            throw new IllegalStateException("the root cannot be moved!");
        }
        if (!(destination instanceof FatDirectory)) {
            throw new IllegalStateException("cannot move between different filesystems!");
        }
        final FatDirectory target = (FatDirectory) destination;
        for (FatDirectory d = target; d != null; d = d.parent) {
            if (d == this) {
                throw new IllegalStateException("cannot move a folder into itself!");
            }
        }
        if (target.entriesByName.containsKey(key(getName()))) {
            throw new IOException("item already exists in destination!");
        }

        parent.removeEntry(entry);
        target.addEntry(entry, entry.shortEntry);
        // ".." now names the new parent.
        for (final LfnDirectoryEntry lfnEntry : entries) {
            if (lfnEntry.shortEntry.getShortName().getDisplayName().equals("..")) {
                lfnEntry.setFirstCluster(target.isRoot() ? 0 : target.entry.getFirstCluster());
            }
        }
        parent.sync();
        target.sync();
        sync();
        parent = target;
    }

    @Override
    public void delete() throws IOException {
        if (isRoot()) {
            throw new IllegalStateException("the root cannot be deleted!");
        }
        for (final FileSystemNode child : listFiles()) {
            child.delete();
        }
        parent.removeEntry(entry);
        parent.sync();
        dataChannel.setLength(0);
    }

    @Override
    public void flush() throws IOException {
        sync();
    }

    @Override
    public void close() throws IOException {
        sync();
    }
}
