package app.ui.widget;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.util.LinkedList;
import java.util.List;

/**
 * Scans paths in batches. A batch starts only when the previous batch has disconnected, and later
 * batches wait in queue.
 */
public class MediaScanQueue implements MediaScannerConnection.MediaScannerConnectionClient {
   public MediaScannerConnection connection;
   public LinkedList<String[]> queue;
   public ScanCallback listener;
   public String[] pendingPaths;
   public int scannedCount;

   public MediaScanQueue(Context context, ScanCallback listener) {
      super();
      this.queue = new LinkedList<>();
      this.scannedCount = 0;
      this.connection = new MediaScannerConnection(context.getApplicationContext(), this);
      this.listener = listener;
   }

   @Override
   public void onMediaScannerConnected() {
      try {
         String[] paths = this.pendingPaths;
         int length = paths.length;
         for (int i = 0; i < length; ++i) {
            // Each file is guarded on its own, so one failing path does not stop the rest of the
            // batch.
            try {
               String path = paths[i];
               String extension = MimeTypeMap.getFileExtensionFromUrl(path);
               // The MIME type may be null for an unknown extension.
               String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
               this.connection.scanFile(path, mime);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public synchronized void onScanCompleted(String path, Uri uri) {
      if (listener != null) {
         listener.onFileScanned(path, uri);
      }
      // Check the scanned count and emit a batch event once every file is done.
      if (++this.scannedCount == this.pendingPaths.length) {
         // Scanning is complete, emit a completion event.
         this.connection.disconnect();
         if (listener != null) {
            this.listener.onBatchScanned(this.pendingPaths);
         }
         // Reset the batch state and start the next batch.
         this.scannedCount = 0;
         this.pendingPaths = null;
         // This runs after disconnect, so isConnected() is false and the next queued batch can
         // start.
         this.scanNext();
      }
   }

   public final synchronized void scanNext() {
      // If not already connected, take the next batch from the front of the queue.
      if (!connection.isConnected() && queue.size() > 0) {
         // Take the next items from the scan queue.
         pendingPaths = queue.remove(0);
         // pendingPaths is set before connect so onMediaScannerConnected scans this batch.
         connection.connect();
      }
   }

   public synchronized void scanFiles(List<String> filePaths) {
      // Queue the paths as one batch and start scanning if idle.
      String[] files = filePaths.toArray(new String[filePaths.size()]);
      // An empty batch would never reach the completion count in onScanCompleted, so it is not
      // queued.
      if (files != null && files.length > 0) {
         queue.add(files);
         scanNext();
      }
   }
}
