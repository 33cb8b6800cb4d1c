/*
 * Splits one read range at endPosition: bytes before it come from upstream, and bytes at or after
 * it come from fallback. open works out a sub-range for each source and opens only the ones it
 * needs. read then drains upstream until position reaches endPosition and fills the rest of the
 * same call from fallback.
 */
package app.ads2;

import android.net.Uri;

import java.io.IOException;

/**
 * A data source that reads the bytes before {@code endPosition} from the upstream source and the
 * remaining bytes from the fallback source.
 */
public final class ClippedDataSource implements DataSource2 {
  public final DataSource2 upstream;
  public final long endPosition;
  public final DataSource2 fallback;

  /**
   * Absolute offset of the next byte to read; starts at the requested position and advances across
   * both sources.
   */
  public long position;
  public Uri uri;
  private boolean fallbackOpened;

  public ClippedDataSource(DataSource2 upstream, int endPosition, DataSource2 fallback) {
    this.upstream = upstream;
    this.endPosition = endPosition;
    this.fallback = fallback;
  }

  @Override
  public long open(DataSpec dataSpec) throws IOException {
    uri = dataSpec.uri;

    DataSpec adjustedDataSpec = null;
    // Example: endPosition 100, position 40 and length 80 give upstream the range from 40 with
    // length min(80, 60) = 60; an unbounded length (-1) also gives 60.
    if (dataSpec.position < endPosition) {
      long adjustedLength =
          dataSpec.length != -1
              ? Math.min(dataSpec.length, endPosition - dataSpec.position)
              : (endPosition - dataSpec.position);
      adjustedDataSpec = new DataSpec(dataSpec.uri, null, dataSpec.position, dataSpec.position, adjustedLength);
    }

    DataSpec fallbackDataSpec = null;
    // Same example: 40 + 80 = 120 > 100, so fallback starts at max(100, 40) = 100 with length
    // min(80, 120 - 100) = 20; an unbounded length passes -1 through.
    if (dataSpec.length == -1 || (dataSpec.position + dataSpec.length) > endPosition) {
      long adjustedPosition = Math.max(endPosition, dataSpec.position);
      long adjustedLength = dataSpec.length == -1
          ? -1
          : Math.min(dataSpec.length, dataSpec.position + dataSpec.length - endPosition);
      fallbackDataSpec = new DataSpec(dataSpec.uri, null, adjustedPosition, adjustedPosition, adjustedLength);
    }

    long upstreamBytes = 0;
    long fallbackBytes = 0;
    if (adjustedDataSpec != null) {
      upstreamBytes = upstream.open(adjustedDataSpec);
    }
    if (fallbackDataSpec != null) {
      fallbackBytes = fallback.open(fallbackDataSpec);
    }

    this.position = dataSpec.position;
    fallbackOpened = fallbackDataSpec != null;
    // Returns -1 when the fallback length is unknown, otherwise the sum of both lengths; with no
    // fallback range, fallbackBytes stays 0.
    return fallbackBytes != -1 ? (upstreamBytes + fallbackBytes) : -1;
  }

  @Override
  public void close() throws IOException {
    upstream.close();
    fallback.close();
  }

  @Override
  public Uri getUri() {
    return uri;
  }

  @Override
  public int read(byte[] buffer, int offset, int readLength) throws IOException {
    int bytesRead = 0;
    if (position < endPosition) {
      // Clamps the read so upstream never supplies bytes past endPosition: position 95,
      // endPosition 100 and readLength 10 read at most 5.
      int bytesToRead = (int) Math.min(readLength, endPosition - position);
      bytesRead = upstream.read(buffer, offset, bytesToRead);
      position += bytesRead;
    }
    if (position >= endPosition) {
      // The range ended before endPosition, so there is no fallback; -1 is returned only if
      // nothing was read.
      if (!fallbackOpened) {
        return bytesRead > 0 ? bytesRead : -1;
      }
      // Fills the rest of the same buffer, after the upstream bytes.
      int extraBytesRead = fallback.read(
          buffer, offset + bytesRead, readLength - bytesRead);
      if (extraBytesRead == -1) {
        return bytesRead > 0 ? bytesRead : -1;
      }
      position += extraBytesRead;
      bytesRead += extraBytesRead;
    }
    return bytesRead;
  }
}
