package app.image.load;

import d2.u_2;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {
    /**
     * Asked before decode whether this decoder accepts the source with these options.
     */
    boolean handles(T source, Options options) throws IOException;

    u_2<Z> decode(T source, int width, int height, Options options)
            throws IOException;
}
