package editor.crop;

import androidx.fragment.app.Fragment;

import com.editor.ImageEditActivity;

/**
 * Base of the image editor's fragments (the editor and the crop screen), which live in
 * ImageEditActivity.
 */
public abstract class BaseEditFragment extends Fragment {

    /** The editor activity that holds this fragment. */
    public ImageEditActivity getEditActivity() {
        return (ImageEditActivity) getActivity();
    }
}
