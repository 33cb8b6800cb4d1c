package volume;

import java.io.File;
import java.io.FileNotFoundException;

import archive.Archive;

/**
 * Finds the next volume beside the last one by its name: name.part1.rar, name.part2.rar, ...
 * where the archive says so, else name.rar, name.r00, name.r01, ...
 */
public class FileVolumeManager implements VolumeManager {

  @Override
  public Volume next(final Archive archive, final Volume last) throws FileNotFoundException {
    final File file = new File(last.file.getParentFile(),
        nextName(last.file.getName(), archive.mainHeader.newNumbering));
    if(!file.isFile()) throw new FileNotFoundException(file.getPath());
    return new Volume(file);
  }

  static String nextName(final String name, final boolean newNumbering) {
    final int dot = name.lastIndexOf('.');
    if(!newNumbering && name.substring(dot+1).equalsIgnoreCase("rar")) {
      return name.substring(0, dot+1) + "r00";
    }
    final char[] c = name.toCharArray();
    // the number to count up: the last digits before the extension, else the extension's own
    int i = newNumbering ? dot-1 : c.length-1;
    while(newNumbering && i>0 && !Character.isDigit(c[i])) i--;
    for(; i>=0; i--) {
      if(c[i]!='9') {
        c[i]++;
        return new String(c);
      }
      c[i] = '0';
      if(newNumbering && (i==0 || !Character.isDigit(c[i-1]))) {
        return name.substring(0, i) + '1' + new String(c, i, c.length-i);
      }
    }
    return new String(c);
  }
}
