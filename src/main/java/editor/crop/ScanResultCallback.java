/*
 * Given a saved file path, asks the media scanner to index it, shows a short success toast, and
 * then passes the path to the owner's saved-path listener, in that order.
 */
package editor.crop;

import android.media.MediaScannerConnection;
import android.widget.Toast;

import listener.Callback;

public class ScanResultCallback implements Callback {
    public final GetServiceRequest.SaveOwner owner;

    public ScanResultCallback(GetServiceRequest.SaveOwner inSaveOwner) {
        this.owner = inSaveOwner;
    }

    @Override
    public void accept(Object obj) {
        String path = (String) obj;
        MediaScannerConnection.scanFile(this.owner.outer.getActivity(), new String[]{path}, null, null);
        Toast.makeText(this.owner.outer.getActivity(), "Save Sucessfully.", Toast.LENGTH_SHORT).show();
        this.owner.outer.savedPathListener.onPathSaved(path);
    }
}
