package com.tech.filemanager.opensubtitlelibrary;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The movie hash that subtitle services index files by: the file size plus the sums of the
 * first and the last 64 KiB read as little-endian 64-bit words.
 */
public class HashCalculator {

    public static final int CHUNK = 64 * 1024;

    public static long computeHash(String path) throws IOException {
        File file = new File(path);
        long size = file.length();
        long chunk = Math.min(CHUNK, size);
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            long head = sum(in, 0, chunk);
            long tail = sum(in, Math.max(size - CHUNK, 0), chunk);
            return size + head + tail;
        }
    }

    private static long sum(RandomAccessFile in, long offset, long length) throws IOException {
        byte[] bytes = new byte[(int) length];
        in.seek(offset);
        in.readFully(bytes);
        // A chunk that is not a whole number of words is padded with zeros.
        ByteBuffer buffer = ByteBuffer.allocate((bytes.length + 7) / 8 * 8).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put(bytes).rewind();
        long sum = 0;
        while (buffer.hasRemaining()) {
            sum += buffer.getLong();
        }
        return sum;
    }
}
