/*
 * Clears a channel screen's article list by resetting its endless scroll listener, emptying the
 * adapter's items and redrawing. The two public constructors take the adapter and listener from
 * either activity. Both are read once at construction, so a later replacement in the activity is
 * not seen.
 */
package refresh;

import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityBundaPerluTahu;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityCollectionKanal;

import app.core.EndlessScrollListener;
import app.feed.BeritaUtamaAdapter;

/**
 * Empties a channel's article list before pull to refresh loads it again.
 */
public final class RefreshRunnable implements Runnable {
    public final BeritaUtamaAdapter adapter;
    public final EndlessScrollListener scroll;

    public RefreshRunnable(ActivityCollectionKanal activity) {
        this(activity.adapterCollectionKanalListArticle, activity.controllerScroll);
    }

    public RefreshRunnable(ActivityBundaPerluTahu activity) {
        this(activity.adapter, activity.scrollListener);
    }

    private RefreshRunnable(BeritaUtamaAdapter adapter, EndlessScrollListener scroll) {
        this.adapter = adapter;
        this.scroll = scroll;
    }

    @Override
    public void run() {
        scroll.reset();
        adapter.items.clear();
        // The list was emptied directly, so the view must be told that all data changed.
        adapter.notifyDataSetChanged();
    }
}
