/*
 * Copies, moves and deletes lists of file paths, each time choosing between direct java.io or
 * FileTransfer calls when the path lies under primary external storage and the StatusBarHelper
 * routines for any other location. Each of these returns a list of the resulting paths, and a
 * source that is skipped is left out of it. The class also measures storage through StatFs,
 * expressed in ByteUnit amounts, turns durations and sizes into display text, and maps folder
 * names to icons and to a fixed set of default paths. All members are static and the class holds
 * no fields.
 */
package app.ui.widget;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;
import android.view.animation.OvershootInterpolator;

import com.tech.filemanager.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import storage.StatusBarHelper;
import transfer.FileTransfer;

public class FileUtils {
    static {
        new OvershootInterpolator();
    }

    /**
     * Returns one target path per source copied, built as dest plus the source's name. A source
     * that is skipped or fails to copy gives none.
     */
    public static ArrayList<String> copyFiles(Context context, ArrayList<String> files, String dest) {
        // Loops by index over the sources; each one is checked, copied, and then recorded on its
        // own.
        ArrayList<String> ds = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            File file = new File(files.get(i));
            File dst = new File(dest, file.getName());

            // prevent cyclic copy
            if (file.getAbsolutePath().equalsIgnoreCase(dest)) continue;
            // This skips a copy whose target would be the source itself, which happens when the
            // file already sits in dest.
            if (file.getAbsolutePath().equalsIgnoreCase(dst.getAbsolutePath())) continue;

            // The branch is chosen by the destination's location, not the source's. Both copy
            // routines receive the dest folder, not dst.
            if (dest.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                try {
                    FileTransfer.copy(file, new File(dest));
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed copy skips the add below, so the target path is not reported.
                    continue;
                }
            } else if (!StatusBarHelper.copyFileTo(context, file, new File(dest))) {
                continue;
            }
            ds.add(dst.getAbsolutePath());

        }
        return ds;
    }

    public static float getTotalInternalStorage() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long bl = statFs.getBlockSizeLong();
        long b = statFs.getBlockCountLong();
        // The long product of block count and block size is the partition's total bytes, which is
        // then divided by one GB unit.
        return (float) (b * bl) / ByteUnit.GB.bytes;
    }

    public static ArrayList<String> deleteFiles(Context context, ArrayList<String> files) {
        ArrayList<String> ds = new ArrayList<>();
        for (String f : files) {
            File file = new File(f);

            // Unlike copyFiles, the branch here depends on where each source lives, because there
            // is no destination.
            if (file.getAbsolutePath().startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                // File.delete returns false for a directory that is not empty, so such a directory
                // is not reported.
                if (file.delete())
                    ds.add(file.getAbsolutePath());
            } else {
                if (StatusBarHelper.deleteFile(context, file))
                    ds.add(file.getAbsolutePath());
            }
        }
        return ds;
    }

    public static ArrayList<String> moveFiles(Context context, ArrayList<String> files, String dest) {
        ArrayList<String> ds = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            File file = new File(files.get(i));
            File dst = new File(dest, file.getName());

            // skip moving a file onto itself
            if (file.getAbsolutePath().equalsIgnoreCase(dest)) continue;
            // A move into the folder the file already sits in would be a no-op, so it is skipped.
            if (file.getAbsolutePath().equalsIgnoreCase(dst.getAbsolutePath())) continue;

            if (dest.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                try {
                    file.renameTo(dst);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                File dstFile = new File(dest);
                // A plain rename is tried first. If it fails, for example across storage volumes,
                // the fallback below copies the file and then deletes the source.
                boolean isRenamed = file.renameTo(dst);
                if (!isRenamed) {
                    isRenamed = StatusBarHelper.copyFileTo(context, file, dstFile);
                    if (isRenamed) isRenamed = StatusBarHelper.deleteFile(context, file);
                }

                if (isRenamed) {
                    String fpath = file.getPath();
                    String dest1 = dstFile.getPath();
                }
                if (isRenamed) {
                    StatusBarHelper.deleteFile(context, file);
                }


            }
            // Entries skipped by the two checks above never reach this line.
            ds.add(dst.getAbsolutePath());

        }
        return ds;
    }

    public static String stripExtension(String s) {
        if (s == null) return null;
        // Only the last dot counts: "a.tar.gz" gives "a.tar", "name" stays "name", and ".hidden"
        // gives "".
        int pos = s.lastIndexOf(".");
        if (pos == -1) return s;
        return s.substring(0, pos);
    }

    public static String getExternalSdCardPath(Context context) {
        File[] externalFilesDirs = context.getExternalFilesDirs("external");
        for (File file : externalFilesDirs) {
            try {
                // Entries may be null for volumes that are not mounted. The primary volume's
                // directory is excluded, so only a secondary volume can match.
                if (file != null && !file.equals(context.getExternalFilesDir("external"))) {
                    // Check for a string like /storage/extSdCard/Android/data/<package>/files
                    int index = file.getAbsolutePath().lastIndexOf("/Android/data");
                    // For "/storage/X/Android/data/pkg/files/external", the code returns
                    // "/storage/X". The first matching volume wins, and the method returns null if
                    // there is none.
                    if (index >= 0)
                        return new File(file.getAbsolutePath().substring(0, index)).getPath();
                    else
                        Log.w("asd", "Unexpected external file dir: " + file.getAbsolutePath());
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return null;

    }

    public static float getUsedSpace(String path, ByteUnit storageUnit) {
        double hdAvailable = 0, totalHD = 0;
        try {
            StatFs stat = new StatFs(path);
            double availableBlocks = (double) stat.getAvailableBlocksLong();
            double blockSize = (double) stat.getBlockSizeLong();
            totalHD = ((double) stat.getBlockCountLong()) * blockSize;
            hdAvailable = availableBlocks * blockSize;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If StatFs fails, both totals stay 0 and the result is 0.
        return (float) ((totalHD - hdAvailable) / storageUnit.bytes);
    }

    public static float getAvailableSpace(String path, ByteUnit storageUnit) {
        double hdAvailable = 0;
        try {
            StatFs stat = new StatFs(path);
            double availableBlocks = (double) stat.getAvailableBlocksLong();
            double blockSize = (double) stat.getBlockSizeLong();
            hdAvailable = availableBlocks * blockSize;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // If StatFs throws, the result is 0.
        return (float) (hdAvailable / storageUnit.bytes);
    }

    public static String formatDuration(String millis) {
        String duration = "";
        if (millis == null) return "";
        // The input is a decimal millisecond count. Text that is not numeric makes Long.parseLong
        // throw. For "3725000", secs is 3725.
        long secs = (long) Math.floor(Long.parseLong(millis.trim()) / 1000L);
        // For example, 45000 ms gives "00:45".
        if (secs <= 59)
            return new StringBuilder("00:").append(twoDigits((int) secs)).append("").toString();
        long dur = (long) Math.floor(secs / 60L);
        // An hours field is added only from 60 minutes up. For 3725 s, dur is 62, which gives
        // "01:" and leaves dur at 2, so the result is "01:02:05".
        if (dur > 59) {
            duration = duration + twoDigits((int) (long) Math.floor(dur / 60L));
            duration = duration + ":";
            dur = dur % 60;
        }

        return duration + twoDigits((int) dur) + ":" + twoDigits((int) (secs % 60L));
    }

    public static String formatFileSize(long size) {
        // The largest unit is chosen whose count exceeds 1024 of the next smaller unit. Values are
        // rounded to one decimal by scaling by 10, rounding, and dividing back, so 2.34 units
        // shows as 2.3.
        if (size / ByteUnit.KB.bytes > 1024) {
            if (size / ByteUnit.MB.bytes > 1024) {
                return Math.round(size * 10f / ByteUnit.GB.bytes) / 10f + "GB";
            } else {
                return Math.round(size * 10f / ByteUnit.MB.bytes) / 10f + "MB";
            }
        } else {
            return Math.round(size * 10f / ByteUnit.KB.bytes) / 10f + "KB";
        }
    }

    public static Integer getFolderIcon(String s) {
        // Names must match exactly, with case. Any other name falls back to the same icon used for
        // Pictures and DCIM.
        if (s.equals("Download")) return R.drawable.ic_download4;
        else if (s.equals("Movies")) return R.drawable.ic_video2;
        else if (s.equals("Pictures")) return R.drawable.ic_image4;
        else if (s.equals("Screenshots")) return R.drawable.ic_screenshot4;
        else if (s.equals("DCIM")) return R.drawable.ic_image4;
        else if (s.equals("Camera")) return R.drawable.ic_camera4;
        else if (s.equals("WhatsApp")) return R.drawable.ic_whatsapp4;
        else return R.drawable.ic_image4;
    }

    public static String twoDigits(int n) {
        // Pads single digits, so 7 gives "07" and 12 stays "12".
        return (n <= 9) ? ("0" + n) : (n + "");
    }

    public static ArrayList<String> getDefaultFolders() {
        ArrayList<String> paths = new ArrayList<>();
        // Every default folder is resolved against the primary external storage root, and the
        // paths are returned in a fixed order.
        String sentinel = Environment.getExternalStorageDirectory().getAbsolutePath();
        paths.add(new File(sentinel, "Download").getAbsolutePath());
        paths.add(new File(sentinel, "Pictures").getAbsolutePath());
        paths.add(new File(sentinel, "Movies").getAbsolutePath());
        paths.add(new File(sentinel, "Pictures/Screenshots").getAbsolutePath());
        paths.add(new File(sentinel, "DCIM").getAbsolutePath());
        paths.add(new File(sentinel, "Android/Media/com.whatsapp/WhatsApp/Media/WhatsApp Images/")
                .getAbsolutePath());
        return paths;
    }
}
