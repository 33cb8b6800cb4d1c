/*
 * Shows an image for editing, lets the user choose a filter and add text, stickers or painting,
 * and saves the result as a new file. onViewCreated reads the arguments, wires the tool buttons
 * and only then asks ListOwner to decode the file on the worker thread. onImageLoaded keeps the
 * decoded image both as the base for filters and as the shown image. A filter click rebuilds the
 * shown image from that base. save draws the overlays onto the shown image and hands it to
 * SaveOwner.
 */
package editor.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.editor.ImageEditActivity;
import com.editor.views.PhotoEditorView;
import com.tech.filemanager.R;

import java.io.File;

import adapter.CropListAdapter;
import app.crop.preview.PreviewTask;

/**
 * The editor screen: the image with its texts, stickers and painting, the filter previews and the
 * tools (crop, text, sticker, paint, save). Tools whose mode extra is false are hidden.
 */
public class EditorFragment extends GetServiceRequest implements CropListAdapter.OnItemClickListener {
    public ImageView mainImage;
    public PhotoEditorView photoEditorView;
    /** The image as loaded or cropped; filters start from it. */
    public Bitmap originalBitmap;
    /** The image as shown, with the chosen filter. */
    public Bitmap mainBitmap;
    public String imagePath;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host activity does not implement SavedPathListener.
        savedPathListener = (SavedPathListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_editor, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must be set and carry the image path; without them the next line throws.
        Bundle args = getArguments();
        imagePath = args.getString(ImageEditActivity.EXTRA_IMAGE_PATH);
        mainImage = view.findViewById(R.id.edit_main_image);
        photoEditorView = view.findViewById(R.id.edit_photo_view);
        listView = view.findViewById(R.id.edit_filter_list);
        listView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter starts empty; the previews reach it only after the image has loaded.
        listView.setAdapter(new CropListAdapter(this));
        // getBoolean gives false for a missing extra, so any mode the caller leaves out is hidden.
        showTool(view, R.id.edit_filter_list, args.getBoolean(ImageEditActivity.EXTRA_HAS_FILTERS));
        showTool(view, R.id.edit_crop, args.getBoolean(ImageEditActivity.EXTRA_IS_CROP_MODE));
        showTool(view, R.id.edit_text, args.getBoolean(ImageEditActivity.EXTRA_IS_TEXT_MODE));
        showTool(view, R.id.edit_sticker, args.getBoolean(ImageEditActivity.EXTRA_IS_STICKER_MODE));
        showTool(view, R.id.edit_paint, args.getBoolean(ImageEditActivity.EXTRA_IS_PAINT_MODE));
        view.findViewById(R.id.edit_crop).setOnClickListener(v -> getEditActivity().openCrop());
        view.findViewById(R.id.edit_text).setOnClickListener(v -> {
            // Paint mode is turned off first so that the next touches place text rather than
            // strokes.
            photoEditorView.setPaintMode(false);
            photoEditorView.startText();
        });
        view.findViewById(R.id.edit_sticker).setOnClickListener(v -> {
            photoEditorView.setPaintMode(false);
            photoEditorView.showStickers(getEditActivity().getStickerFiles());
        });
        // Toggles paint mode: a second tap turns it back off.
        view.findViewById(R.id.edit_paint).setOnClickListener(v -> photoEditorView.setPaintMode(!photoEditorView.paintView.paintEnabled));
        view.findViewById(R.id.edit_save).setOnClickListener(v -> save());
        // Called last because the load callbacks use mainImage, photoEditorView and the list found
        // above.
        new ListOwner().load(imagePath);
    }

    private static void showTool(View root, int id, boolean shown) {
        root.findViewById(id).setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    public void showBitmap(Bitmap bitmap) {
        mainImage.setImageBitmap(bitmap);
        // The overlay is given the bitmap's pixel size so that texts, stickers and strokes line up
        // with the image.
        photoEditorView.setImageSize(bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    public void onImageLoaded(Bitmap bitmap) {
        // Both fields hold the same bitmap until a filter is chosen.
        originalBitmap = bitmap;
        mainBitmap = bitmap;
        showBitmap(bitmap);
    }

    @Override
    public void onImageError(Exception error) {
        Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_LONG).show();
        // Also reached when a save fails, so a failed write closes the editor too.
        getActivity().finish();
    }

    @Override
    public void onItemClick(PreviewTask.Preview preview) {
        // Filters start from originalBitmap, so they do not stack: choosing one filter and then
        // another shows only the second.
        mainBitmap = preview.apply(originalBitmap);
        showBitmap(mainBitmap);
    }

    /** Writes the image with its texts, stickers and painting beside the source, under a new name. */
    public void save() {
        if (mainBitmap == null) {
            // Before the image has loaded there is nothing to save, and the click does nothing.
            return;
        }
        new SaveOwner().save(photoEditorView.compose(mainBitmap), editedFile(new File(imagePath)));
    }

    /** "name_TIME.png" for a PNG source, else "name_TIME.jpg", in the source's folder. */
    static File editedFile(File source) {
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a leading-dot name whole: ".cover" becomes ".cover_<millis>.jpg", and
        // "cat.PNG" becomes "cat_<millis>.png".
        String base = dot > 0 ? name.substring(0, dot) : name;
        String extension = name.toLowerCase().endsWith(".png") ? ".png" : ".jpg";
        // Two saves of one source get different names unless they fall in the same millisecond.
        return new File(source.getParentFile(), base + "_" + System.currentTimeMillis() + extension);
    }
}
