/*
 * Encodes a decoded bitmap into a byte-array resource, always as JPEG at quality 100, since the
 * constructor sets no other choice.
 */
package app.transcode;

import app.image.load.Options;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import com.bumptech.glide.load.engine.Resource;

import java.io.ByteArrayOutputStream;

public class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapBytesTranscoder(){
        this.format = Bitmap.CompressFormat.JPEG;
        this.quality = 100;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Bitmap> toTranscode, Options options) {
        Bitmap bitmap = toTranscode.get();
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // Compression must finish before the source resource is recycled, because recycling may
        // release the bitmap being read.
        bitmap.compress(format, quality, os);
        // 释放Bitmap资源
        toTranscode.recycle();
        return new BytesResource(os.toByteArray());
    }
}
