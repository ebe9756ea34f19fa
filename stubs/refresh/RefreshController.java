/*
 * Stand-in for the ad SDK's refresh controller (an internal of the mobile ads SDK, which can't be had):
 * ScrollToTopRunnable hands it a refresh to run on its executor. It holds only that executor.
 */
package refresh;

import java.util.concurrent.Executor;

public final class RefreshController {
    public final Executor executor;

    public RefreshController(Executor executor) {
        this.executor = executor;
    }
}
