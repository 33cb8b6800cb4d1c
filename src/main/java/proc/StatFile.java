package proc;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A one-line file of /proc (stat, statm, ...) read at once and split into its space-separated
 * fields, in file order.
 */
public class StatFile {
    public final String path;
    public final String[] fields;

    public StatFile(String path) throws IOException {
        this.path = path;
        String content = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        this.fields = content.trim().split("\\s+");
    }
}
