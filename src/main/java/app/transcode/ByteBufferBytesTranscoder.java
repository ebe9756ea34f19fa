/*
 * Returns the raw source bytes behind an animated drawable, read from its frame loader's decoder,
 * as a byte-array resource instead of re-encoding any frame.
 */
package app.transcode;

import app.image.load.Options;

import bytes.BytesResource;

import drawable.AnimatedDrawable;

import resource.Resource;

import util.ByteBufferUtil;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * 将Drawable的数据缓冲区转换成Byte数组的转换器
 */
public class ByteBufferBytesTranscoder implements ResourceTranscoder<AnimatedDrawable, byte[]>{

    public ByteBufferBytesTranscoder(int quality){
    }

    @Override
    public Resource<byte[]> transcode(Resource<AnimatedDrawable> toTranscode, Options options) {
        AnimatedDrawable drawable = toTranscode.get();
        ByteBuffer byteBuffer = drawable.state.frameLoader.decoder.getData().asReadOnlyBuffer();
        int bufferSize = ByteBufferUtil.BUFFER_SIZE;
        ByteBufferUtil.SafeArray safeArray;
        if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
            safeArray = new ByteBufferUtil.SafeArray(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.limit());
        } else {
            safeArray = null;
        }
        byte[] data;
        // The backing array is handed over as it is only when the view starts at offset 0 and its
        // limit covers the whole array; in every other case the bytes are copied.
        if (safeArray != null && safeArray.offset == 0 && safeArray.limit == safeArray.data.length) {
            data = byteBuffer.array();
        } else {
            // 无法直接复用底层数组时复制数据
            ByteBuffer copy = byteBuffer.asReadOnlyBuffer();
            // The copy holds the bytes from 0 up to the limit, because the position is reset to 0
            // before the bulk get.
            data = new byte[copy.limit()];
            ((Buffer) copy).position(0);
            copy.get(data);
        }
        return new BytesResource(data);
    }
}
