/*
 * Holds one shared default Config, built with the argument 0.
 */
package app.core2;

public final class Defaults2 {
    public static final Config DEFAULT_CONFIG = new Config(0);
}
