/*
 * Checks that IdentityTransform.IDENTITY returns the resource it is given untouched, whatever the
 * target size. Its cache-key contribution adds no bytes to a SHA-256 digest.
 */
package app.transform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.ColorDrawable;

import app.drawables.DrawableResource;
import app.keys.Transformation;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IdentityTransformTest {
    @Test
    @SuppressWarnings("unchecked")
    public void returnsTheSameResourceAndDigestsNothing() throws Exception {
        // The unchecked cast lets the one shared instance be used for an Object resource.
        Transformation<Object> identity = (Transformation<Object>) IdentityTransform.IDENTITY;
        Resource<Object> resource = new DrawableResource(new ColorDrawable());
        // The 5 by 5 target size has no effect, and the same object comes back, not a copy.
        assertSame(resource, identity.transform(RuntimeEnvironment.getApplication(), resource, 5, 5));
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        identity.updateDiskCacheKey(digest);
        // The digest equals that of empty input, so the transform writes nothing into a cache key.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(), digest.digest());
    }
}
