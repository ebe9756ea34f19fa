/*
 * A process-wide static switch and BitmapProvider, both mutable and unsynchronized.
 */
package imagecache;

public class ImageConfig {

    public static boolean enabled;
    public static BitmapProvider provider;
}
