/*
 * Holds a single TypedExecutor, created once at class initialization and shared.
 */
package app.core2;

public final class ExecutorHolder {
    public static final TypedExecutor executor = new TypedExecutor(2);
}
