package volume;

import java.io.IOException;

import archive.Archive;

/** Finds the volume that follows another one of the same archive. */
public interface VolumeManager {
  Volume next(Archive archive, Volume last) throws IOException;
}
