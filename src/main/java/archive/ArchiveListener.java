package archive;

import volume.Volume;

/** Told how far an extraction went, and asked before a volume is opened. */
public interface ArchiveListener {
  void onProgress(long processed, long total);

  /** @return false to stop the extraction at the end of the current volume. */
  boolean onNextVolume(Volume volume);
}
