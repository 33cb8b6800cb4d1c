package app.ui.widget;

import android.net.Uri;

/**
 * onFileScanned fires once per file, and onBatchScanned once after a whole batch.
 */
public interface ScanCallback {
   /**
    * Called when a file has been scanned.
    *
    * @param filePath The path to the file.
    * @param fileUri  The content URI of the file.
    */
   void onFileScanned(String filePath, Uri fileUri);

   /**
    * Called when a file batch has been scanned.
    *
    * @param filePaths The path to the files.
    */
   void onBatchScanned(String[] filePaths);
}
