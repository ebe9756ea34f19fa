/*
 * Decoder contract: handles tests a source under Options; decode builds a Resource for width and
 * height.
 */
package app.image.load;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {
    boolean handles(T source, Options options) throws IOException;

    Resource<Z> decode(T source, int width, int height, Options options)
            throws IOException;
}
