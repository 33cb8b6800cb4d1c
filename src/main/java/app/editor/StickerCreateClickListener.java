/*
 * On click, decodes the image file at imagePath and adds it to the editor's container as a new
 * sticker, centred and draggable. The editor's placeholder is hidden, the image view is taken from
 * the inflated sticker layout, and it gets a TouchListener whose remove callback takes it out of
 * the container and whose click callback marks it as the selected view.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.editor.views.PhotoEditorView;

import com.tech.filemanager.R;

import app.touch.TouchListener;

public class StickerCreateClickListener implements View.OnClickListener {
    public final PhotoEditorView.StickerHolder holder;
    public final String imagePath;

    public StickerCreateClickListener(PhotoEditorView.StickerHolder stickerHolder, String imagePath) {
        holder = stickerHolder;
        this.imagePath =imagePath;
    }

    @Override
    public void onClick(View v) {
        final PhotoEditorView editorView = holder.editorView;
        // decodeFile returns null for a file it cannot decode, which leaves the sticker without an
        // image.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, new BitmapFactory.Options());
        editorView.placeholderView.setVisibility(View.GONE);
        LayoutInflater inflater =
                LayoutInflater.from(holder.editorView.getContext());
        View stickerView  = inflater.inflate(R.layout.sticker_view, null);

        ImageView imageView = stickerView.findViewById(R.id.iv_sticker);
        imageView.setImageBitmap(bitmap);

        // The id is the container's child count before adding, e.g. 3 when three views are already
        // present.
        imageView.setId(editorView.container.getChildCount());
        TouchListener touchListener = new TouchListener(editorView.displayBounds, editorView.container, editorView.gestureDetector, true, editorView);
        touchListener.removeCallback = new StickerRemoveCallback(editorView);
        touchListener.clickCallback = new StickerSelectListener(editorView);
        imageView.setOnTouchListener(touchListener);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // Detaches the image view from the inflated layout, because addView throws for a view that
        // already has a parent.
        if(imageView.getParent()!=null)
            ((ViewGroup) imageView.getParent()).removeView(imageView);

        editorView.container.addView(imageView,params);
    }
}
