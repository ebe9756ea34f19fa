/*
 * Mutable, all-public container for two untyped objects and a timestamp.
 */
package app.core2;

public final class Holder {
    public Object first;
    public Object second;
    public long timestamp;
}
