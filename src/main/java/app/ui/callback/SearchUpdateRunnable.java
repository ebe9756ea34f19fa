/*
 * Pushes an id and query text into the adapter of one of two search screens. Each constructor
 * records its screen, the id and the text. run copies the id and text into that screen's adapter,
 * turning a null id into 0, and rebinds only position 0. An unset adapter throws
 * UninitializedPropertyAccessException before any value changes.
 */
package app.ui.callback;

import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityCollectionSearch;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityCollectionSearchNew;

import app.feed.ArticleFeedAdapter;
import app.feed.FeedAdapter3;
import kotlin.jvm.internal.Intrinsics;

public final class SearchUpdateRunnable implements Runnable {
    /**
     * 0 selects the older search screen and 1 the newer one; set by the constructor.
     */
    public final int kind;
    public final Object target;
    /**
     * May be null; run stores null as 0 and any other value unchanged, so null becomes 0L and 42
     * stays 42L.
     */
    public final Long pageKey;
    /**
     * Stored in the adapter's query field as given, including null.
     */
    public final String queryText;

    public SearchUpdateRunnable(ActivityCollectionSearch activityCollectionSearch, Long pageKey, String queryText) {
        kind = 0;
        target = activityCollectionSearch;
        this.pageKey = pageKey;
        this.queryText = queryText;
    }

    public SearchUpdateRunnable(ActivityCollectionSearchNew activityCollectionSearchNew, Long pageKey, String queryText) {
        kind = 1;
        target = activityCollectionSearchNew;
        this.pageKey = pageKey;
        this.queryText = queryText;
    }

    @Override
    public void run() {
        int i;
        switch (kind) {
            case 0:
                ActivityCollectionSearch activityCollectionSearch = (ActivityCollectionSearch) target;
                Long l = pageKey;
                String str = queryText;
                i = ActivityCollectionSearch.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activityCollectionSearch, "this$0");
                FeedAdapter3 feedAdapter3 = activityCollectionSearch.adapterCollectionSearch;
                if (feedAdapter3 != null) {
                    // Mapping null to 0 before unboxing keeps the assignment to the long field
                    // from throwing NullPointerException.
                    feedAdapter3.selectedId = l == null ? (long) 0 : l;
                    FeedAdapter3 feedAdapter32 = activityCollectionSearch.adapterCollectionSearch;
                    if (feedAdapter32 != null) {
                        feedAdapter32.query = str;
                        // Only row 0 is rebound, so the other rows of the list keep their current
                        // views.
                        feedAdapter32.notifyItemChanged(0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionSearch");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionSearch");
                    throw null;
                }
                break;

            case 1:
                ActivityCollectionSearchNew searchNewActivity = (ActivityCollectionSearchNew) target;
                Long l2 = pageKey;
                String str2 = queryText;
                i = ActivityCollectionSearchNew.NO_POSITION;
                Intrinsics.checkNotNullParameter(searchNewActivity, "this$0");

                ArticleFeedAdapter articleFeedAdapter = searchNewActivity.adapterCollectionSearch;
                if (articleFeedAdapter != null) {
                    // Same steps as case 0 for the newer screen, but the id goes into the
                    // adapter's searchId field.
                    articleFeedAdapter.searchId = l2 == null ? (long) 0 : l2;
                    // Reads the field again; if it is unset here, the id is already written but
                    // the query is not.
                    articleFeedAdapter = searchNewActivity.adapterCollectionSearch;
                    if (articleFeedAdapter != null) {
                        articleFeedAdapter.query = str2;
                        articleFeedAdapter.notifyItemChanged(0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionSearch");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionSearch");
                    throw null;
                }
                break;
        }
    }
}
