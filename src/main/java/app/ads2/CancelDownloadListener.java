/*
 * A dialog click listener that cancels the given downloader with a fixed message. It does this
 * whichever button was clicked.
 */
package app.ads2;

import android.content.DialogInterface;

public final class CancelDownloadListener implements DialogInterface.OnClickListener {
    public final Downloader downloader;

    public CancelDownloadListener(Downloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        downloader.cancel("User canceled the download.");
    }
}
