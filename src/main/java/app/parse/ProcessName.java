/*
 * Finds the current process's name by reading its /proc cmdline file. Both the pid and the
 * resulting name are cached in static fields shared across calls.
 */
package app.parse;

import android.os.StrictMode;

import androidx.annotation.RecentlyNullable;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import javax.annotation.Nullable;

import app.util.Preconditions;

public class ProcessName {
    @Nullable
    public static String processName;
    public static int cachedPid = 0;

    // Reads the current process name from /proc/<pid>/cmdline once and caches it.
    @RecentlyNullable
    public static String getProcessName() {
        // A failed read leaves processName null, so a later call tries the file again instead of
        // caching the failure.
        if (processName == null) {
            if (cachedPid == 0) {
                cachedPid = android.os.Process.myPid();
            }
            int i = cachedPid;
            String name = null;
            // A non-positive pid skips the file entirely and leaves the name null.
            if (i > 0) {
                BufferedReader bufferedReader = null;
                try {
                    StringBuilder sb = new StringBuilder(25);
                    sb.append("/proc/");
                    sb.append(i);
                    sb.append("/cmdline");
                    // Disk reads are allowed only while the file is opened. The earlier thread
                    // policy is restored in finally, even if opening throws.
                    StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
                    try {
                        bufferedReader = new BufferedReader(new FileReader(sb.toString()));
                    } finally {
                        StrictMode.setThreadPolicy(allowThreadDiskReads);
                    }
                    String line = bufferedReader.readLine();
                    Preconditions.checkNotNull(line);
                    // trim also removes trailing NUL characters, because it strips every character
                    // at or below a space.
                    name = line.trim();
                } catch (IOException unused) {
                } finally {
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException unused2) {
                        }
                    }
                }
            }
            processName = name;
        }
        return processName;
    }
}
