/*
 * Decodes a T into a Resource of Z from two ints and options, while handles tells whether this
 * decoder applies.
 */
package app.keys;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

public interface Decoder<T, Z> {
    Resource<Z> decode(T t, int i, int i2, Options options) throws IOException;

    boolean handles(T t, Options options) throws IOException;
}
