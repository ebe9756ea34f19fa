/*
 * Builds two executors: mainThreadExecutor posts each task through a Handler bound to the main
 * looper, and executor wraps the supplied Executor in a SerialExecutor.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import util.SerialExecutor;

public class MainExecutors implements AppExecutors {

    public final Executor executor;
    public final Handler mainHandler;
    // Posts every task to the main thread.
    public final Executor mainThreadExecutor;

    public MainExecutors(Executor executor) {
        // The main looper is used, so posted tasks run on the main thread no matter which thread
        // constructs this object.
        mainHandler = new Handler(Looper.getMainLooper());
        mainThreadExecutor = new Executor() {
            @Override
            public void execute(Runnable command) {
                mainHandler.post(command);
            }
        };

        this.executor = new SerialExecutor(executor);
    }

}
