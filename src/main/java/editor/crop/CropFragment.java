/*
 * Hosts a crop editor: it binds a CropImageView and its toolbar buttons, loads the source image on
 * the view's executor, and submits the crop result when Done is pressed. The source Uri comes from
 * the fragment arguments and is replaced by one saved in the instance state, and again whenever a
 * new image is picked; the crop rectangle follows the same path. While a save runs, a progress
 * dialog is shown as a child fragment and removed by the save callback on failure or by
 * onCropFinished. The instance is retained across configuration changes.
 */
package editor.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.editor.ImageEditActivity;
import com.editor.crop.CropImageView;

import java.io.File;

import callback.LoadErrorCallback;
import callback.SaveErrorCallback;
import picker.PickerUtils;
import com.tech.filemanager.R;
import app.crop.task.EditResultTask;
import app.crop.task.LoadBitmapTask;

public class CropFragment extends BaseFragment {
    private static final Bitmap.CompressFormat SAVE_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;
    /**
     * Tag under which showProgressDialog adds the dialog and under which dismissProgressDialog
     * finds it again.
     */
    private static final String TAG_PROGRESS_DIALOG = "ProgressDialog";
    /**
     * Set in onViewCreated, and every click and load path goes through it, so none of them may run
     * before the view exists.
     */
    public CropImageView cropImageView;
    /**
     * Crop rectangle to restore on load; when it is null, each load path sets the view's initial
     * frame scale to 0 first.
     */
    public RectF frameRect = null;
    /**
     * Image being edited, handed to EditResultTask when Done is pressed.
     */
    public Uri sourceUri = null;
    public final View.OnClickListener clickListener = view -> {
        final int id = view.getId();
        if (id == R.id.buttonDone) {
            // The dialog is shown before the task is queued. Output width and height are set to 0,
            // then the task runs on the view's executor and reports failures to saveCallback.
            showProgressDialog();
            cropImageView.outputWidth = 0;
            cropImageView.outputHeight = 0;
            cropImageView.executor.submit(new EditResultTask(cropImageView, sourceUri, this.saveCallback));
        } else if (id == R.id.buttonFitImage) {
            cropImageView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
        } else if (id == R.id.button1_1) {
            cropImageView.setCropMode(CropImageView.CropMode.SQUARE);
        } else if (id == R.id.button3_4) {
            cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_4);
        } else if (id == R.id.button4_3) {
            cropImageView.setCropMode(CropImageView.CropMode.RATIO_4_3);
        } else if (id == R.id.button9_16) {
            cropImageView.setCropMode(CropImageView.CropMode.RATIO_9_16);
        } else if (id == R.id.button16_9) {
            cropImageView.setCropMode(CropImageView.CropMode.RATIO_16_9);
        } else if (id == R.id.buttonCustom) {
            // Custom applies a fixed 7 by 5 ratio rather than a user-chosen one.
            cropImageView.setCustomRatio(7, 5);
        } else if (id == R.id.buttonFree) {
            cropImageView.setCropMode(CropImageView.CropMode.FREE);
        } else if (id == R.id.buttonCircle) {
            cropImageView.setCropMode(CropImageView.CropMode.CIRCLE);
        } else if (id == R.id.buttonShowCircleButCropAsSquare) {
            cropImageView.setCropMode(CropImageView.CropMode.CIRCLE_SQUARE);
        } else if (id == R.id.buttonRotateLeft) {
            cropImageView.rotateImage(CropImageView.RotateDirection.ROTATE_M90D);
        } else if (id == R.id.buttonRotateRight) {
            cropImageView.rotateImage(CropImageView.RotateDirection.ROTATE_90D);
        } else if (id == R.id.buttonPickImage) {
            ((ImageEditActivity) getActivity()).pickImage();
        }
    };
    /**
     * The load callback ignores the error it receives; the save callback ends the progress dialog.
     */
    public final LoadErrorCallback loadCallback = error -> {
    };
    /**
     * Holds this fragment so that a failed save can dismiss the progress dialog.
     */
    public final SaveErrorCallback saveCallback = new CropResultListener(this);

    public void dismissProgressDialog() {
        // Outside the resumed state nothing is removed, so a dialog still showing stays until a
        // later call.
        if (!isResumed()) {
            return;
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager != null) {
            // Looks the dialog up by the tag it was added with; if none is showing, nothing
            // happens.
            ProgressDialogFragment dialogFragment = (ProgressDialogFragment) fragmentManager.findFragmentByTag(TAG_PROGRESS_DIALOG);
            if (dialogFragment != null) {
                FragmentManager fragmentManager2 = getChildFragmentManager();
                FragmentTransaction transactionImpl = fragmentManager2.beginTransaction();
                transactionImpl.remove(dialogFragment);
                transactionImpl.commit();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled or failed pick leaves the current image and
        // crop rectangle unchanged.
        if (resultCode == -1) {
            // Clearing the rectangle first means a newly picked image always loads with initial
            // frame scale 0 and no restored crop.
            frameRect = null;
            // The two request codes differ only in how the Uri is read: straight from the intent
            // data here, or through PickerUtils in the next branch.
            if (requestCode == 10011) {
                Uri pickedUri = data.getData();
                sourceUri = pickedUri;
                if (frameRect == null) {
                    cropImageView.setInitialFrameScale(0.0F);
                }
                cropImageView.executor.submit(new LoadBitmapTask(cropImageView, pickedUri, frameRect, true, loadCallback));
            } else if (requestCode == 10012) {
                Uri pickedUri2 = PickerUtils.getPickedUri(getContext(), data);
                sourceUri = pickedUri2;
                if (frameRect == null) {
                    cropImageView.setInitialFrameScale(0.0F);
                }
                cropImageView.executor.submit(new LoadBitmapTask(cropImageView, pickedUri2, frameRect, true, loadCallback));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps sourceUri and frameRect across configuration changes.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root parameters are not resolved against the
        // container.
        return inflater.inflate(R.layout.fragment_basic, null, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the view's current crop rectangle and source Uri under the same keys that
        // onViewCreated reads back.
        outState.putParcelable("FrameRect", cropImageView.getActualCropRect());
        outState.putParcelable("SourceUri", cropImageView.getSourceUri());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cropImageView = (CropImageView) view.findViewById(R.id.cropImageView);
        view.findViewById(R.id.buttonDone).setOnClickListener(clickListener);
        view.findViewById(R.id.buttonFitImage).setOnClickListener(clickListener);
        view.findViewById(R.id.button1_1).setOnClickListener(clickListener);
        view.findViewById(R.id.button3_4).setOnClickListener(clickListener);
        view.findViewById(R.id.button4_3).setOnClickListener(clickListener);
        view.findViewById(R.id.button9_16).setOnClickListener(clickListener);
        view.findViewById(R.id.button16_9).setOnClickListener(clickListener);
        view.findViewById(R.id.buttonFree).setOnClickListener(clickListener);
        view.findViewById(R.id.buttonPickImage).setOnClickListener(clickListener);
        view.findViewById(R.id.buttonRotateLeft).setOnClickListener(clickListener);
        view.findViewById(R.id.buttonRotateRight).setOnClickListener(clickListener);
        view.findViewById(R.id.buttonCustom).setOnClickListener(clickListener);
        view.findViewById(R.id.buttonCircle).setOnClickListener(clickListener);
        view.findViewById(R.id.buttonShowCircleButCropAsSquare).setOnClickListener(clickListener);
        cropImageView.setDebug(false);
        //Creating Source Uri
        sourceUri = Uri.fromFile(new File(getArguments().getString("SourceUri")));
        if (savedInstanceState != null) {
            frameRect = (RectF) savedInstanceState.getParcelable("FrameRect");
            Uri savedUri = (Uri) savedInstanceState.getParcelable("SourceUri");
            if (savedUri != null) {
                sourceUri = savedUri;
            }
        }
        // Falls back to the bundled circle drawable, as an android.resource Uri built from its
        // package, type and entry names.
        if (sourceUri == null) {
            Uri uri = Uri.parse("android.resource://" + getContext().getResources().getResourcePackageName(R.drawable.circle) + "/" + getContext().getResources().getResourceTypeName(R.drawable.circle) + "/" + getContext().getResources().getResourceEntryName(R.drawable.circle));
            sourceUri = uri;
            Log.e("cropper", "mSourceUri = " + uri);
        }
        // Without a saved rectangle, the initial frame scale is set to 0 before loading.
        if (frameRect == null) {
            cropImageView.setInitialFrameScale(0.0F);
        }
        // Loading runs on the view's executor, and load errors go to loadCallback.
        cropImageView.executor.submit(new LoadBitmapTask(cropImageView, sourceUri, frameRect, true, loadCallback));
    }

    @Override
    public void onClick2(View view) { }

    private void showProgressDialog() {
        // The dialog is added as a child fragment under TAG_PROGRESS_DIALOG so that
        // dismissProgressDialog can find it.
        Fragment dialogFragment = new ProgressDialogFragment();
        dialogFragment.setArguments(new Bundle());
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transactionImpl = fragmentManager.beginTransaction();
        transactionImpl.add(dialogFragment, TAG_PROGRESS_DIALOG);
        transactionImpl.commit();
    }

    /**
     * Called once a crop has been handed to the editor: the progress dialog goes.
     */
    public void onCropFinished() {
        dismissProgressDialog();
    }

    /**
     * Save callback of the crop: EditResultTask hands the result through its fragment, and a
     * failed crop ends the progress dialog.
     */
    public static class CropResultListener implements SaveErrorCallback {
        public final CropFragment fragment;

        public CropResultListener(CropFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onError(Throwable error) {
            // The interface reports only errors, so this listener's single job is removing the
            // progress dialog.
            fragment.dismissProgressDialog();
        }
    }
}
