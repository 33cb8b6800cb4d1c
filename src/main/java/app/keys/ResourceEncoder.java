/*
 * An Encoder for Resources that also says which CacheSource strategy applies under given options.
 */
package app.keys;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceEncoder<T> extends Encoder<Resource<T>> {
    CacheSource getEncodeStrategy(Options options);
}
