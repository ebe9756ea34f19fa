/*
 * Static slot for one shared d5.d_2 and its volatile initialized flag.
 */
package app.image2;

public class InstanceHolder {
    public static volatile boolean initialized;
    public static d5.d_2 instance;
}
