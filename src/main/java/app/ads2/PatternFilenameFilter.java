/*
 * Filename filter that accepts a file when its whole name matches the stored regex; the directory
 * is ignored.
 */
package app.ads2;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class PatternFilenameFilter implements FilenameFilter {
  public final Pattern pattern;

  public PatternFilenameFilter(Pattern pattern) {
    // A null pattern fails at construction instead of at first accept.
    if (pattern == null) throw null;
    this.pattern = pattern;
  }

  @Override
  public final boolean accept(@NullableDecl File dir, String fileName) {
    return pattern.matcher(fileName).matches();
  }
}
