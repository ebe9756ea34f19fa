/*
 * Runs one of six reset actions chosen by variant, which each constructor fixes together with the
 * matching target type. Variant 0 moves the splash presenter's view to its first or second step
 * from the stored app_step value. Variant 1 marks the last row of a channel list with footer id
 * -2. The others reset the screen's endless-scroll listener, clear its item lists, give the
 * adapter a new DateFormatter and redraw the whole list.
 */
package app.content;

import app.feed.BeritaUtamaAdapter;
import app.feed.FeedAdapter2;
import app.feed.FeedAdapter3;
import app.feed.VideoFeedAdapter;
import app.feed.LembarDraretroAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityCollectionKanal;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityCollectionSearch;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityCollectionVideo;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityLembarDraretro;
import app.core.EndlessScrollListener;
import app.core.PreferenceStore;
import app.core.DateFormatter;
import app.article.content.ForYouFragment;
import java.util.Calendar;
import app.storage.SessionPrefs;
import view.SplashView;

public final class ListResetRunnable implements Runnable {

    // Selects which screen the target belongs to
    public final int variant;
    /**
     * Held as Object and cast in run to the type its variant implies; each constructor sets both
     * together, so the cast matches.
     */
    public final Object target;

    @Override
    public final void run() {
        Integer integer = null;
        // Each case ends in return, so exactly one action runs per call.
        switch (variant) {
            case 0:
                {
                    SplashPresenter presenter = (SplashPresenter) this.target;
                    PreferenceStore preferences = SessionPrefs.prefStore;
                    // Without a preference store, integer stays null and neither step is shown.
                    if (preferences != null) {
                        integer = preferences.getInt("app_step", 0);
                    }
                    // Only 0 leads to the first step and only 1 to the second; any other stored
                    // value does nothing. Because getInt defaults to 0, a missing key leads to the
                    // first step.
                    if (integer == null || integer.intValue() != 0) {
                        if (integer != null && integer.intValue() == 1) {
                            SplashView view = presenter.view;
                            if (view != null) {
                                view.onSecondStep();
                            }
                        }
                    } else {
                        SplashView view = presenter.view;
                        if (view != null) {
                            view.onFirstStep();
                        }
                    }
                    return;
                }
            case 1:
                {
                    ActivityCollectionKanal activity = (ActivityCollectionKanal) this.target;
                    BeritaUtamaAdapter adapter = activity.adapterCollectionKanalListArticle;
                    // Only the last position is refreshed, so the footer row picks up the new
                    // footer id without redrawing the rest of the list.
                    adapter.footerId = -2L;
                    adapter.notifyItemChanged(adapter.getItemCount() - 1);
                    return;
                }
            case 2:
                {
                    ActivityCollectionSearch activity = (ActivityCollectionSearch) this.target;
                    EndlessScrollListener scroll = activity.controllerScroll;
                    // The scroll listener is reset in the same step that clears the activity's ad
                    // items and the adapter's articles.
                    scroll.reset();
                    activity.adItems.clear();
                    FeedAdapter3 adapter = activity.adapterCollectionSearch;
                    adapter.articles.clear();
                    FeedAdapter3 adapter1 = activity.adapterCollectionSearch;
                    adapter1.articleBinder = new app.core.DateFormatter();
                    RecyclerView.Adapter adapter2 = activity.adapterCollectionSearch;
                    // notifyDataSetChanged must follow the clear so RecyclerView does not keep
                    // rows for items that no longer exist.
                    adapter2.notifyDataSetChanged();
                    return;
                }
            case 3:
                {
                    ActivityCollectionVideo activity = (ActivityCollectionVideo) this.target;
                    EndlessScrollListener scroll = activity.controllerScroll;
                    scroll.reset();
                    // Both the activity's content list and the adapter's item list are cleared
                    // before the redraw.
                    activity.contentItems.clear();
                    VideoFeedAdapter adapter = activity.adapterCollectionSearch;
                    adapter.getItems().clear();
                    VideoFeedAdapter adapter1 = activity.adapterCollectionSearch;
                    adapter1.setDateFormatter(new DateFormatter());
                    RecyclerView.Adapter adapter2 = activity.adapterCollectionSearch;
                    adapter2.notifyDataSetChanged();
                    return;
                }
            case 4:
                {
                    ActivityLembarDraretro activity = (ActivityLembarDraretro) this.target;
                    EndlessScrollListener scroll = activity.controllerScroll;
                    scroll.reset();
                    LembarDraretroAdapter adapter = activity.adapterCollectionLembarDraretro;
                    adapter.items.clear();
                    Calendar.getInstance().getTimeInMillis();
                    RecyclerView.Adapter adapter1 = activity.adapterCollectionLembarDraretro;
                    adapter1.notifyDataSetChanged();
                    return;
                }
            // Variant 5 lands here, as would any other value, so target must be a ForYouFragment.
            default:
                {
                    ForYouFragment fragment = (ForYouFragment) this.target;
                    EndlessScrollListener scroll = fragment.scrollController;
                    scroll.reset();
                    fragment.getFeedItems().clear();
                    FeedAdapter2 adapter = fragment.feedAdapter;
                    adapter.getItems().clear();
                    FeedAdapter2 adapter1 = fragment.feedAdapter;
                    adapter1.setAdHelper(new DateFormatter());
                    RecyclerView.Adapter adapter2 = fragment.feedAdapter;
                    adapter2.notifyDataSetChanged();
                    return;
                }
        }
    }

    /**
     * Each constructor sets the variant that run's switch uses for its target type: 1 here, for a
     * channel collection.
     */
    public ListResetRunnable(ActivityCollectionKanal target) {
        variant = 1;
        this.target = target;
    }

    public ListResetRunnable(ActivityCollectionSearch target) {
        variant = 2;
        this.target = target;
    }

    public ListResetRunnable(ActivityCollectionVideo target) {
        variant = 3;
        this.target = target;
    }

    public ListResetRunnable(ActivityLembarDraretro target) {
        variant = 4;
        this.target = target;
    }

    public ListResetRunnable(SplashPresenter target) {
        variant = 0;
        this.target = target;
    }

    public ListResetRunnable(ForYouFragment target) {
        variant = 5;
        this.target = target;
    }
}
