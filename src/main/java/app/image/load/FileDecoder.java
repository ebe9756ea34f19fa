package app.image.load;

import java.io.File;

/**
 * Takes a resource, a target File and Options and reports success as a boolean.
 */
public interface FileDecoder<T> {

    boolean decodeFile(T resource, File file, Options options);
}
