package app.ads2;

import java.io.IOException;

/**
 * Pulls samples from an ExtractorInput into the output given to init.
 */
public abstract interface StreamExtractor {
  public abstract void init(AdaptiveMediaPeriod output);

  /**
   * read and sniff can throw InterruptedException, so callers must handle being interrupted.
   */
  public abstract int read(ExtractorInput input, LongHolder positionHolder) throws IOException, InterruptedException;

  public abstract void seek(long position, long timeUs);

  public abstract boolean sniff(ExtractorInput input) throws IOException, InterruptedException;
}
