/*
 * Stand-in for the ad SDK's refresh task (an internal of the mobile ads SDK, which can't be had): the
 * ad refresh that ScrollToTopRunnable runs on a RefreshController's executor. Ads are not rebuilt, so
 * running it refreshes nothing.
 */
package refresh;

public final class RefreshTask implements Runnable {
    public final RefreshController controller;

    public RefreshTask(RefreshController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
    }
}
