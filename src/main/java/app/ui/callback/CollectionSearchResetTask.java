/*
 * Runnable that resets the list state of ActivityCollectionSearchNew, with the work chosen by
 * mode. Mode 0 clears the search: it rewinds the endless-scroll listener, empties the ad items and
 * hides the billboard container. It then empties the adapter's items, gives the adapter a new
 * DateFormatter and redraws. Any other mode only writes two adapter fields with fixed values and
 * redraws. A needed field that is null raises an uninitialized-property exception naming that
 * field.
 */
package app.ui.callback;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brinodor.haibundaapps.R;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityCollectionSearchNew;

import app.core.DateFormatter;
import app.core.EndlessScrollListener;
import app.feed.ArticleFeedAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class CollectionSearchResetTask implements Runnable {

    public final ActivityCollectionSearchNew activity;
    public final int mode;

    public CollectionSearchResetTask(ActivityCollectionSearchNew activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ActivityCollectionSearchNew m = activity;

                Intrinsics.checkNotNullParameter(m, "this$0");
                // clear the previous search state and results
                EndlessScrollListener controllerScroll = m.controllerScroll;
                // The null checks run one step at a time. A missing adapter is found only after
                // the scroll listener was reset, the ad items cleared and the billboard hidden,
                // and those changes stay in place when the exception is thrown.
                if (controllerScroll != null) {
                    controllerScroll.reset();
                    m.getAdItems().clear();
                    ((LinearLayout) m.findViewById(R.id.view_monetize_premi_billboard_container)).setVisibility(View.GONE);
                    ArticleFeedAdapter adapterCollectionSearch = m.adapterCollectionSearch;
                    if (adapterCollectionSearch != null) {
                        // The items are emptied before notifyDataSetChanged, so the RecyclerView
                        // rebinds against an empty list rather than the old rows.
                        adapterCollectionSearch.items.clear();
                        ArticleFeedAdapter adapterCollectionSearch2 = m.adapterCollectionSearch;
                        if (adapterCollectionSearch2 != null) {
                            // The adapter gets a new DateFormatter instance together with the
                            // empty list.
                            adapterCollectionSearch2.dateFormatter = new DateFormatter();
                            RecyclerView.Adapter<?> adapterCollectionSearch3 = m.adapterCollectionSearch;
                            if (adapterCollectionSearch3 != null) {
                                adapterCollectionSearch3.notifyDataSetChanged();
                                // Returning here skips the throws below; this is the only normal
                                // way out of mode 0.
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionSearch");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionSearch");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionSearch");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("controllerScroll");
                throw null;

            default:
                ActivityCollectionSearchNew m1 = activity;

                Intrinsics.checkNotNullParameter(m1, "this$0");
                ArticleFeedAdapter adapterCollectionSearch4 = m1.adapterCollectionSearch;
                if (adapterCollectionSearch4 != null) {
                    // Both fields are set to fixed numbers and the list is redrawn; the items
                    // themselves are left untouched.
                    adapterCollectionSearch4.searchId = -14L;
                    ArticleFeedAdapter adapterCollectionSearch5 = m1.adapterCollectionSearch;
                    if (adapterCollectionSearch5 != null) {
                        adapterCollectionSearch5.footerTime = -8;
                        adapterCollectionSearch5.notifyDataSetChanged();
                        break;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionSearch");
                    throw null;

                }

                Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionSearch");
                throw null;
        }

    }

}
