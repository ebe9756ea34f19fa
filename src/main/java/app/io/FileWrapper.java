/*
 * Compares and hashes by the wrapped File, so two wrappers of equal files are equal and share a
 * hash code.
 */
package app.io;

import java.io.File;

/**
 * Wraps a {@link File}.
 */
public class FileWrapper {

    public final File file;

    public FileWrapper(File file) {
        this.file = file;
    }

    public static FileWrapper fromFile(File file) {
        return new FileWrapper(file);
    }

    public long length() {
        return file.length();
    }

    @Override
    public boolean equals(Object obj) {
        // Subclass instances also pass the instanceof check and are compared by their file.
        if (obj == null || !(obj instanceof FileWrapper)) {
            return false;
        }
        FileWrapper fileWrapperObj = (FileWrapper) obj;
        return this.file.equals(fileWrapperObj.file);
    }

    @Override
    public int hashCode() {
        return file.hashCode();
    }
}
