/*
 * Abstract base for objects that hand out a Throwable.
 */
package app.core2;

public abstract class ErrorSource {
    public abstract Throwable getThrowable();
}
