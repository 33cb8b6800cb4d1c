/*
 * Handles the dialog button that saves a picture. It enqueues a DownloadManager request that
 * downloads the URL into the public Pictures directory under the given file name.
 */
package app.ads2;

import android.app.DownloadManager;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;

import ads.display.ConfigManager;
import ads.signals.AdsComponents;

public final class PictureSaveListener implements DialogInterface.OnClickListener {
  public final Downloader downloader;
  public final String url;
  public final String fileName;

  public PictureSaveListener(Downloader downloader, String url, String fileName)
  {
    this.downloader = downloader;
    this.url = url;
    this.fileName = fileName;
  }

  /**
   * The which argument is ignored, so any button of the dialog starts the download.
   */
  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    DownloadManager manager = (DownloadManager) downloader.context.getSystemService("download");
    try {
      String url = this.url;
      String name = this.fileName;
      DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
      request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, name);

      ConfigManager configManager = AdsComponents.instance.dataStore;

      request.allowScanningByMediaScanner();
      // Value 1 is DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, so the
      // notification also stays after completion.
      request.setNotificationVisibility(1);
      manager.enqueue(request);
    }
    catch (IllegalStateException e) {
      downloader.showError("Could not store picture.");
      return;
    }
  }
}
