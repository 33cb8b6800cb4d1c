package volume;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/** One file of an archive that may be split over several. */
public class Volume {
  public final File file;

  public Volume(final File file) {
    this.file = file;
  }

  public RandomAccessFile open() throws IOException {
    return new RandomAccessFile(file, "r");
  }
}
