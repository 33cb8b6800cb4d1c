/*
 * A cache-keyed operation that turns one Resource into another, given a context and two ints.
 */
package app.keys;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

public interface Transformation<T> extends Key2 {
    Resource<T> transform(Context context, Resource<T> resource, int i, int i2);
}
