package app.crop.animation;

/**
 * Steps of an animation of the crop view: start, each frame with the animated fraction (0 to 1),
 * and end.
 */
public interface AnimationListener {
    void onAnimationStart();

    void onAnimationUpdate(float value);

    void onAnimationEnd();
}
