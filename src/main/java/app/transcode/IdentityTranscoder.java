/*
 * Returns the given resource unchanged, for when the source and target types match; the stateless
 * INSTANCE can be shared.
 */
package app.transcode;

import app.image.load.Options;

import com.bumptech.glide.load.engine.Resource;

public class IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    public static final IdentityTranscoder<?> INSTANCE = new IdentityTranscoder<>();

    public IdentityTranscoder(){

    }

    @Override
    public Resource<Z> transcode(Resource<Z> toTranscode, Options options) {
        return toTranscode;
    }
}
