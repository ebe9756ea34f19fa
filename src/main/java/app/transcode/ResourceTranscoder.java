package app.transcode;

import app.image.load.Options;

import com.bumptech.glide.load.engine.Resource;

/**
 * 表示从一个 {@link Resource} 转换到另一个 {@link Resource} 的转换器
 */
public interface ResourceTranscoder<Z, R> {

    /**
     * 尝试转换给定的数据
     *
     * @param toTranscode 待转换的资源
     * @return 转换结果的资源 R
     */
    Resource<R> transcode(Resource<Z> toTranscode, Options options);
}
