/*
 * Copies one entry's packed bytes out of the archive source and writes unpacked data, carrying an
 * entry that is split across volumes. startEntry must run first: it opens a range stream over the
 * entry's data and resets the per-entry counters. readData fills a caller's buffer from that range
 * and reports progress. When a split entry's range runs out, it checks the running CRC, moves to
 * the next volume and restarts on that volume's header. writeOutput sends bytes to the output
 * unless skipWrite is set and folds them into a 16-bit or 32-bit checksum, chosen by the archive's
 * old-format flag.
 */
package app.archive.io;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import archive.Archive;
import archive.ArchiveListener;
import checksum.Crc;
import error.ArchiveException;
import header.FileHeader;
import stream.RangeInputStream;
import volume.Volume;

public class ChunkReader {
  public final Archive owner;
  public InputStream input;
  public OutputStream output;
  public boolean skipWrite;
  public long bytesLeft;
  public boolean skipCrc;
  public FileHeader entry;
  public long bytesWritten;
  public long bytesRead;
  public long remaining;
  public long crc;

  public ChunkReader(final Archive owner) {
    this.owner = owner;
  }

  public void startEntry(final FileHeader entry) throws IOException {
    // The data starts right after the header, and the range stops packedSize bytes later, so reads
    // cannot run into the next header.
    final long p = entry.position + entry.headerSize;
    this.bytesLeft = entry.packedSize;
    this.input = new RangeInputStream(owner.source, p, p + bytesLeft);
    this.entry = entry;
    bytesRead=0;
    // The value -1 seeds the running CRC of a split entry. readData later compares it with the
    // bitwise complement of the header's stored CRC.
    remaining=-1;
  }

  public void writeOutput(byte[] b, int o, int l) throws IOException {
    if(!skipWrite) output.write(b, o, l);
    bytesWritten += l;
    if(!skipCrc) {
      if(owner.mainHeader.oldFormat) {
        crc = Crc.checksum16((short) crc, b, l);
      } else {
        crc = Crc.crc32((int) crc, b, o, l);
      }
    }
  }

  public int readData(byte[] b, int o, int l) throws IOException, ArchiveException {
    int done=0;
    int bytes=0;

    while(l>0) {
      // read data
      bytes = (int) (l>bytesLeft ? bytesLeft : l);
      bytes = input.read(b, o, bytes);
      if(bytes<0) throw new EOFException();

      // update crc
      if(entry.continuesInNextVolume()) {
        remaining=Crc.crc32((int)remaining, b, o, bytes);
      }

      // update counters
      bytesRead += bytes;
      done  += bytes;
      o     += bytes;
      l     -= bytes;
      bytesLeft -= bytes;

      // Notify the listener
      if(bytes>0) {
        long processed = owner.bytesProcessed += bytes;
        ArchiveListener listener = owner.listener;
        if(listener!=null) {
          listener.onProgress(processed, owner.totalSize);
        }
      }

      // go on only when this entry ended and continues in the next volume
      if(bytesLeft!=0 || !entry.continuesInNextVolume()) {
        break;
      }

      Volume volume = owner.volumes.next(owner, owner.volume);
      // The CRC is checked only for headers with version 20 or above, and a stored CRC of -1 turns
      // the check off.
      if(entry.version>=20) {
        int crc = entry.fileCrc;
        if(crc!=-1 && remaining!=~crc)
          throw new ArchiveException(ArchiveException.Type.crcError);
      }

      // ask listener whether the next volume may be used
      ArchiveListener listener = owner.listener;
      if(listener!=null && !listener.onNextVolume(volume)) {
        // The method returns -1 when the listener refuses the volume or the new volume has no
        // further header.
        return -1;
      }
      owner.setVolume(volume);
      FileHeader next = owner.nextFileHeader();
      if(next==null) {
        return -1;
      }

      // start reading this new entry
      startEntry(next);
    }

    // The result is the total copied across all volumes in this call. It can be less than the
    // requested length when the entry ends.
    return bytes==-1?bytes:done;
  }
}
