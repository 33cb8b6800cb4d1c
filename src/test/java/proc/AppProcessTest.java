/*
 * Checks AppProcess against real Linux processes. started() runs sleep under a chosen process name
 * and waits until /proc shows that name. A package-style name is accepted, and its statm file is
 * read. A plain name, a path, or a name with an empty segment is refused with AppProcessException,
 * and a process that has exited fails with IOException. stop() destroys the current process after
 * each test.
 */
package proc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;

/**
 * The cleaner lists a running process as an app only when /proc names it by a package name, as
 * Android names app processes, and reads its memory from /proc/PID/statm.
 */
public class AppProcessTest {
    Process process;

    long start(String name) throws Exception {
        process = started(name, 30);
        return process.pid();
    }

    /** Starts sleep under the given process name, once /proc shows that name. */
    public static Process started(String name, int seconds) throws Exception {
        // exec -a replaces bash with sleep and sets its argv[0], so the pid returned is the sleep
        // process under that name.
        Process process = new ProcessBuilder("bash", "-c", "exec -a '" + name + "' sleep " + seconds).start();
        java.nio.file.Path cmdline = java.nio.file.Paths.get("/proc/" + process.pid() + "/cmdline");
        // cmdline holds arguments ending in NUL, so name followed by NUL matches only an exact
        // first argument; polling lasts up to about a minute.
        for (int i = 0; i < 6000 && !new String(java.nio.file.Files.readAllBytes(cmdline)).startsWith(name + "\0"); i++) {
            Thread.sleep(10);
        }
        return process;
    }

    @After
    public void stop() {
        if (process != null) {
            process.destroy();
        }
    }

    @Test
    public void appProcessIsNamedByItsPackage() throws Exception {
        int pid = (int) start("com.example.app:remote");
        AppProcess app = new AppProcess(pid);
        assertEquals("com.example.app:remote", app.name);
        StatFile statm = new StatFile("/proc/" + pid + "/statm");
        // statm holds seven numbers, and the second one, resident pages, is above zero for a live
        // process.
        assertEquals(7, statm.fields.length);
        assertTrue(Long.parseLong(statm.fields[1]) > 0);
    }

    @Test
    public void otherProcessesAreRefused() throws Exception {
        for (String name : new String[] {"sleep", "/usr/bin/sleep", "com.example..app"}) {
            int pid = (int) start(name);
            try {
                new AppProcess(pid);
                fail(name);
            } catch (AppProcess.AppProcessException expected) {
            }
            // process holds only the latest start, so each one is destroyed before the next is
            // started.
            stop();
        }
    }

    @Test(expected = IOException.class)
    public void goneProcessCannotBeRead() throws Exception {
        int pid = (int) start("com.example.app");
        process.destroy();
        process.waitFor();
        Thread.sleep(100);
        // The pid no longer has a readable /proc entry, so construction fails with IOException.
        new AppProcess(pid);
    }
}
