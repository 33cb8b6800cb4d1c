package app.transform;

import android.content.Context;

import java.security.MessageDigest;

import app.keys.Transformation;

import com.bumptech.glide.load.engine.Resource;

/** A no-op {@link Transformation} that returns the input {@link Resource}. */
public final class IdentityTransform<T> implements Transformation<T> {
  /**
   * Holds no state, so one shared instance serves every type parameter.
   */
  public static final Transformation<?> IDENTITY = new IdentityTransform<>();

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public Resource<T> transform(
      Context context, Resource<T> resource, int outWidth, int outHeight) {
    // Returns the same instance; the size arguments are ignored.
    return resource;
  }
}
