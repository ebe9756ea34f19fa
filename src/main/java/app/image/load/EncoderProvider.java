package app.image.load;

import d2.u_2;

public interface EncoderProvider<T> extends FileDecoder<u_2<T>> {

    /**
     * Chooses the encoder from the given options.
     */
    ResourceEncoder getEncoder(Options options);
}
