/*
 * Adapts a Callable to a future. compute calls the callable, and the outcome is delivered to the
 * one future given at construction, which fills both resultFuture and taskFuture. isDone reads
 * that future, and pendingToString reads the callable.
 */
package app.core2;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class CallableTask
extends AbstractTask {
    public final Callable callable;
    public final Executor executor;
    public final com.google.android.gms.internal.ads.u8_2 resultFuture;
    public final com.google.android.gms.internal.ads.u8_2 taskFuture;

    /**
     * A null callable or executor fails here with NullPointerException; the future itself is not
     * checked.
     */
    public CallableTask(com.google.android.gms.internal.ads.u8_2 future, Callable callable, Executor executor) {
        this.resultFuture = future;
        this.taskFuture = future;
        Objects.requireNonNull(executor);
        this.executor = executor;
        Objects.requireNonNull(callable);
        this.callable = callable;
    }

    @Override
    public final Object compute() throws Exception {
        return this.callable.call();
    }

    @Override
    public final boolean isDone() {
        return this.taskFuture.isDone();
    }

    @Override
    public final String pendingToString() {
        return this.callable.toString();
    }

    @Override
    public final void setResult(Object result) {
        this.taskFuture.C = null;
        this.resultFuture.k(result);
    }

    /**
     * C is cleared first, as in setResult. An ExecutionException is unwrapped so that only its
     * cause is passed on. A CancellationException cancels the future without interrupting. Any
     * other throwable goes to l unchanged.
     */
    @Override
    public final void setFailure(Throwable throwable) {
        this.taskFuture.C = null;
        if (throwable instanceof ExecutionException) {
            this.taskFuture.l(((ExecutionException)throwable).getCause());
            return;
        }
        if (throwable instanceof CancellationException) {
            this.taskFuture.cancel(false);
            return;
        }
        this.taskFuture.l(throwable);
    }
}
