/*
 * Executor base that builds every task as a d9_2, from either a Callable or a Runnable with a
 * result. Both submit methods cast the future that AbstractExecutorService.submit gets from
 * newTaskFor to ResponseFuture. execute is left to subclasses.
 */
package app.core2;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.RunnableFuture;

public abstract class TaskExecutorService extends AbstractExecutorService implements ListeningExecutorService {
    @Override
    public final <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
        return new com.google.android.gms.internal.ads.d9_2<T>(callable);
    }
    public final ResponseFuture<?> submitRunnable(Runnable task) {
        return (ResponseFuture<?>) super.submit(task);
    }
    @Override
    public final <T> ResponseFuture<T> submitCallable(Callable<T> task) {
        return (ResponseFuture<T>) super.submit(task);
    }
    @Override
    public final <T> RunnableFuture<T> newTaskFor(final Runnable runnable, final T value) {
        // Executors.callable makes the runnable return value, so both paths share one wrapper
        // type.
        return new com.google.android.gms.internal.ads.d9_2<T>(Executors.<T>callable(runnable, value));
    }
}
