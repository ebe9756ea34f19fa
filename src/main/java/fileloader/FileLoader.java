/*
 * Wraps each File in a FileResource as is, without reading it. Width, height and options are
 * ignored, and handles accepts every File.
 */
package fileloader;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public class FileLoader implements ResourceDecoder<File, File> {
    @Override
    public Resource<File> decode(File object, int width, int height, Options options) {
        Resource<File> fileResource = new FileResource(object);
        return fileResource;
    }

    @Override
    public boolean handles(File object, Options options) {
        return true;
    }
}
