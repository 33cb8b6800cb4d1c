/*
 * Drives a crop view's rotation and scale through an animation by writing straight into the view's
 * public fields. Start sets the view's animating flag. Each update moves rotation and scale from
 * their start values by delta times progress, then relayouts and redraws. End snaps to the final
 * values, rebuilds the crop rectangle from the view size, then clears the flag.
 */
package app.crop.task;

import com.editor.crop.CropImageView;

import app.crop.animation.AnimationListener;

public class CropAnimator implements AnimationListener {

    public final CropImageView cropView;
    public final float startRotation;
    public final float deltaRotation;
    public final float startScale;
    public final float deltaScale;
    public final float endRotation;
    public final float endScale;

    public CropAnimator(CropImageView imageView,
                        float fromRotation, float rotationDelta,
                        float fromScale, float scaleDelta,
                        float toRotation, float toScale) {
        cropView = imageView;
        startRotation = fromRotation;
        deltaRotation = rotationDelta;
        startScale = fromScale;
        deltaScale = scaleDelta;
        endRotation = toRotation;
        endScale = toScale;
    }

    @Override
    public void onAnimationStart() {
        cropView.animating = true;
    }

    @Override
    public void onAnimationEnd() {
        // The final rotation is reduced modulo 360, so an end of 450 is stored as 90. The crop
        // rectangle is cleared before updateCropRect is called with the view's size.
        cropView.rotation = endRotation % 360;
        cropView.scale = endScale;
        cropView.cropRect = null;
        cropView.updateCropRect(cropView.viewWidth, cropView.viewHeight);
        cropView.animating = false;
    }

    @Override
    public void onAnimationUpdate(float value) {
        // Linear interpolation: with start 0, delta 90 and value 0.5 the rotation becomes 45.
        cropView.rotation = (deltaRotation * value) + startRotation;
        cropView.scale = (deltaScale * value) + startScale;
        cropView.updateLayout();
        cropView.invalidate();
    }
}
