package app.functional;

/**
 * A {@link Collector} which collects nothing.
 */
public class Empty<R> implements Collector<R> {
    public static final Empty<?> EMPTY = new Empty<Object>();

    public static final Sink<?> EMPTY_IMPL = new EmptyImpl<Object>();

    public static class EmptyImpl<R> implements Sink<R> {
    }
}
