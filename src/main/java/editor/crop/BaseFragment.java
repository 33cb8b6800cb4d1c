package editor.crop;

import android.view.View;

/**
 * Base of the editor's tool screens; each one handles the clicks of its own views.
 */
public abstract class BaseFragment extends BaseEditFragment {

    public abstract void onClick2(View view);
}
