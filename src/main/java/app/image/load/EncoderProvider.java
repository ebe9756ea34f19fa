/*
 * Extends FileDecoder over Glide Resource values and adds choosing a ResourceEncoder from Options.
 */
package app.image.load;

import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;

public interface EncoderProvider<T> extends FileDecoder<Resource<T>> {

    ResourceEncoder getEncoder(Options options);
}
