/*
 * Stand-in for Anko's doAsync/uiThread (org.jetbrains.anko, not served by the registry): runs a task on a
 * background thread and hands a result back to the main thread while the receiver is still there.
 */
package org.jetbrains.anko;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AsyncKt {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private AsyncKt() {
    }

    /** Runs task on a background thread with a context that holds the receiver; exceptionHandler gets its failure. */
    public static <T> Future<Unit> doAsync(T receiver, Function1<? super Throwable, Unit> exceptionHandler,
                                           Function1<? super AnkoAsyncContext<T>, Unit> task) {
        AnkoAsyncContext<T> context = new AnkoAsyncContext<>(receiver);
        return EXECUTOR.submit(() -> {
            try {
                task.invoke(context);
            } catch (Throwable thrown) {
                if (exceptionHandler == null) {
                    throw thrown;
                }
                exceptionHandler.invoke(thrown);
            }
            return Unit.INSTANCE;
        });
    }

    /** Runs f with the receiver on the main thread; false when the receiver is gone. */
    public static <T> boolean uiThread(AnkoAsyncContext<T> context, Function1<? super T, Unit> f) {
        T receiver = context.getWeakRef().get();
        if (receiver == null) {
            return false;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            f.invoke(receiver);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> f.invoke(receiver));
        }
        return true;
    }
}
