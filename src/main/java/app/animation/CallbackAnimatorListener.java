/*
 * Adapts Android animator events to an AnimationCallback. Start and end events go to onStart and
 * onEnd, while cancel and repeat keep the adapter's empty defaults.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class CallbackAnimatorListener extends AnimatorListenerAdapter {

    public final AnimationCallback callback;

    public CallbackAnimatorListener(AnimationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        callback.onStart();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        callback.onEnd();
    }

}
