package task;

import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityCollectionVideo;

import app.feed.VideoFeedAdapter;

/**
 * Posted by the video list while its presenter loads: shows the loading footer (-2).
 */
public final class RefreshLayoutRunnable implements Runnable {
    public final ActivityCollectionVideo activity;

    public RefreshLayoutRunnable(ActivityCollectionVideo activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        VideoFeedAdapter adapter = activity.adapterCollectionSearch;
        adapter.footerTime = -2L;
        adapter.notifyItemChanged(adapter.getItemCount() - 1);
    }
}
