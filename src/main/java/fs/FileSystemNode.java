package fs;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * A file or folder of a mounted file system.
 */
public interface FileSystemNode {

    /**
     * Returns the child of that name, making a new empty file when there is none.
     */
    FileSystemNode getChild(String name) throws IOException;

    /**
     * Returns the child folder of that name, making a new empty folder when there is none.
     */
    FileSystemNode getChildDirectory(String name) throws IOException;

    FileSystemNode[] listFiles() throws IOException;

    String[] list();

    String getName();

    FileSystemNode getParent();

    boolean isDirectory();

    boolean isRoot();

    long getLength();

    long getLastModified();

    void read(long offset, ByteBuffer output) throws IOException;

    void write(long offset, ByteBuffer input) throws IOException;

    void rename(String name) throws IOException;

    void moveTo(FileSystemNode destination) throws IOException;

    void delete() throws IOException;

    void flush() throws IOException;

    void close() throws IOException;
}
