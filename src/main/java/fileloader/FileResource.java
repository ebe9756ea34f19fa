/*
 * Holds one non-null File and hands it back unchanged. The size is fixed and recycle releases
 * nothing.
 */
package fileloader;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.util.Objects;

/**
 * A {@link Resource} that wraps a {@link File}.
 */
public class FileResource implements Resource<File> {
    public final File file;

    public FileResource(File file) {
        // Failing here on null means getResourceClass, which calls file.getClass(), always has a
        // file to use.
        Objects.requireNonNull(file, "Argument must not be null");
        this.file = file;
    }

    @Override
    public Class getResourceClass() {
        Class clazz = this.file.getClass();
        return clazz;
    }

    @Override
    public final File get() {
        return this.file;
    }

    @Override
    public final int getSize() {
        // A constant 1, whatever the file's length on disk.
        return 1;
    }

    @Override
    public void recycle() {
    }
}
