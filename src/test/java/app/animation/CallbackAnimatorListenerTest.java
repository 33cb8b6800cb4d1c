/*
 * Checks that CallbackAnimatorListener turns a ValueAnimator's start, end and cancel events into
 * AnimationCallback onStart and onEnd calls. The calls are recorded in order in a shared list, and
 * each test compares that list's string form.
 */
package app.animation;

import static org.junit.Assert.assertEquals;

import android.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CallbackAnimatorListenerTest {
    /**
     * JUnit makes a new test instance for each test, so every test starts with an empty list that
     * the callbacks built in animator() append to.
     */
    private final List<String> calls = new ArrayList<>();

    private ValueAnimator animator() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addListener(new CallbackAnimatorListener(new AnimationCallback() {
            @Override
            public void onStart() {
                calls.add("start");
            }

            @Override
            public void onEnd() {
                calls.add("end");
            }
        }));
        return animator;
    }

    @Test
    public void forwardsStartAndEnd() {
        ValueAnimator animator = animator();
        animator.start();
        animator.end();
        assertEquals("[start, end]", calls.toString());
    }

    @Test
    public void cancelledAnimationAlsoEnds() {
        ValueAnimator animator = animator();
        animator.start();
        animator.cancel();
        // The expected list has a single end, so a cancel must not produce a second onEnd.
        assertEquals("[start, end]", calls.toString());
    }
}
