/*
 * Asks a list of Glide header parsers in turn for an image's orientation or type and returns the
 * first definite answer. All parsers read from the same stream, which is marked once and reset
 * after every attempt, so each parser starts at the same byte. An empty list or a null stream
 * yields the unknown result.
 */
package app.image.load;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class ImageHeaderParserUtils {

    public static int getOrientation(List<ImageHeaderParser> parsers,
                                     InputStream posStream,
                                     ArrayPool byteArrayPool) throws IOException {
        // A null stream returns -1, meaning unknown, without consulting any parser.
        if (posStream == null) {
            return -1;
        }
        // Streams without mark support are wrapped in a buffered stream using pooled arrays so
        // that reset works.
        if (!posStream.markSupported()) {
            posStream = new RecyclableBufferedInputStream(posStream, byteArrayPool);
        }
        // Parsers may read up to 5242880 bytes (5 MiB) before the mark may be lost.
        posStream.mark(5242880);
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            final ImageHeaderParser parser = parsers.get(i);
            try {
                int orientation = parser.getOrientation(posStream, byteArrayPool);
                // -1 means this parser could not tell, so the next one is tried.
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                // Runs even when a parser throws, but the exception still propagates and ends the
                // loop.
                posStream.reset();
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType getType(
            List<ImageHeaderParser> parsers,
            InputStream posStream,
            ArrayPool byteArrayPool) throws IOException {
        ImageHeaderParser.ImageType invalidType = ImageHeaderParser.ImageType.UNKNOWN;

        if (posStream == null) {
            return invalidType;
        }
        // Same wrapping as getOrientation, so parsers can be retried from the mark.
        if (!posStream.markSupported()) {
            posStream = new RecyclableBufferedInputStream(posStream, byteArrayPool);
        }
        posStream.mark(5242880);
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            final ImageHeaderParser parser = parsers.get(i);
            try {
                ImageHeaderParser.ImageType type = parser.getType(posStream);
                // UNKNOWN means this parser could not tell; any other type is returned at once.
                if (type != invalidType) {
                    return type;
                }
            } finally {
                posStream.reset();
            }
        }
        return invalidType;
    }
}
