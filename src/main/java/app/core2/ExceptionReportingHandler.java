/*
 * Uncaught-exception handler that first hands the thread and throwable to a reporter, then
 * forwards the same pair to the wrapped handler when one was given.
 */
package app.core2;

import logging.Logger;

public final class ExceptionReportingHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler defaultHandler;
    public final com.google.android.gms.internal.ads.k1_2 reporter;

    public ExceptionReportingHandler(com.google.android.gms.internal.ads.k1_2 reporter, Thread.UncaughtExceptionHandler defaultHandler) {
        this.reporter = reporter;
        this.defaultHandler = defaultHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable thrown) {
        try {
            this.reporter.e(thread, thrown);
        } catch (Throwable reportFailure) {
            try {
                Logger.log("AdMob exception reporter failed reporting the exception.");
            } finally {
                Thread.UncaughtExceptionHandler handler = this.defaultHandler;
                if (handler != null) {
                    handler.uncaughtException(thread, thrown);
                }
            }
            // Returning here stops the wrapped handler from running twice.
            return;
        }
        Thread.UncaughtExceptionHandler handler = this.defaultHandler;
        if (handler != null) {
            handler.uncaughtException(thread, thrown);
        }
    }
}
