package proc;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Pattern;

/**
 * A running process of an app, read from /proc/PID. Its name is its first command-line argument,
 * which for an app process is the package name, with ":something" after it for a second process
 * of the same app. Any other process (a kernel thread with no command line, a daemon named by
 * its path, a shell) is refused with AppProcessException.
 */
public class AppProcess {
    /** A package name (two or more dot-separated parts), then an optional ":suffix". */
    public static final Pattern APP_NAME = Pattern.compile(
            "[A-Za-z][A-Za-z0-9_]*(\\.[A-Za-z][A-Za-z0-9_]*)+(:[A-Za-z0-9_.]+)?");

    public final int pid;
    public final String name;

    public AppProcess(int pid) throws IOException, AppProcessException {
        this.pid = pid;
        byte[] cmdline = Files.readAllBytes(new File("/proc/" + pid + "/cmdline").toPath());
        int end = 0;
        while (end < cmdline.length && cmdline[end] != 0) {
            end++;
        }
        this.name = new String(cmdline, 0, end, StandardCharsets.UTF_8).trim();
        if (!APP_NAME.matcher(this.name).matches()) {
            throw new AppProcessException(pid, this.name);
        }
    }

    public static class AppProcessException extends Exception {
        public AppProcessException(int pid, String name) {
            super("Process " + pid + " (" + name + ") is not an app process");
        }
    }
}
