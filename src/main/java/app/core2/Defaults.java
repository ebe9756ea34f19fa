/*
 * Holds one shared Policy, created with argument 1 when the class loads.
 */
package app.core2;

public final class Defaults {
    public static final Policy defaultPolicy = new Policy(1);
}
