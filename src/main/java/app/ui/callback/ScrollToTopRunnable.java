/*
 * Runs deferred UI work for several list screens, taking its branch from the kind that each
 * constructor fixes by argument type. Kinds 0, 2 and 3 set a list adapter's footer field to -2 and
 * redraw only the last row. Kinds 1 and 4 reset endless scrolling, empty the list data, give the
 * adapter a fresh DateFormatter and redraw everything. Kind 5 starts a ticker animation in a chat
 * item, and kind 6 submits a RefreshTask to a controller's executor.
 */
package app.ui.callback;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.brinodor.haibundaapps.R;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityBundaPerluTahu;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityCollectionInfografis;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityCollectionSearch;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityCollectionSearchNew;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityCollectionTag;
import app.core.DateFormatter;
import app.core.EndlessScrollListener;
import app.collection.holder.GroupChatHolder;
import app.feed.ArticleFeedAdapter;
import app.feed.BeritaUtamaAdapter;
import app.feed.CollectionTagAdapter;
import app.feed.FeedAdapter3;
import app.feed.InfografisAdapter;
import kotlin.jvm.internal.Intrinsics;
import refresh.RefreshController;
import refresh.RefreshTask;

public final class ScrollToTopRunnable implements java.lang.Runnable
{
    /**
     * Activity, view holder or controller to act on; run casts it to the type its kind pairs with.
     */
    public final Object target;
    /**
     * A value from 0 to 6, fixed by the constructor overload, so it always matches the target's
     * type.
     */
    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ActivityBundaPerluTahu activity = (ActivityBundaPerluTahu) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                BeritaUtamaAdapter adapter = activity.adapter;
                // An adapter that was never assigned makes this branch throw
                // UninitializedPropertyAccessException naming the property, rather than a plain
                // NullPointerException.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionKanalListArticle");
                    throw null;
                }
                adapter.footerId = -2L;
                // Only the last position is redrawn: with 21 items, notifyItemChanged(20) rebinds
                // just that row.
                adapter.notifyItemChanged(adapter.getItemCount() - 1);
            } break;
            case 1: {
                ActivityCollectionInfografis activity = (ActivityCollectionInfografis) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                EndlessScrollListener scrollListener = activity.controllerScroll;
                if (scrollListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("controllerScroll");
                    throw null;
                }
                scrollListener.reset();
                // Both the activity's itemList and the adapter's items are cleared, so neither
                // keeps old rows.
                activity.itemList.clear();
                InfografisAdapter infografisAdapter = activity.adapterCollectionInfografis;
                if (infografisAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionInfografis");
                    throw null;
                }
                infografisAdapter.items.clear();
                InfografisAdapter formatterTarget = activity.adapterCollectionInfografis;
                if (formatterTarget == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionInfografis");
                    throw null;
                }
                formatterTarget.articleInfoFormatter = new DateFormatter();
                RecyclerView.Adapter adapter = activity.adapterCollectionInfografis;
                if (adapter != null) {
                    // notifyDataSetChanged comes last, after the lists are emptied and the
                    // formatter is replaced, so the redraw sees the empty state.
                    adapter.notifyDataSetChanged();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionInfografis");
                    throw null;
                }
            } break;
            case 2: {
                ActivityCollectionSearch activity = (ActivityCollectionSearch) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                FeedAdapter3 adapter = activity.adapterCollectionSearch;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionSearch");
                    throw null;
                }
                adapter.footerId = -2L;
                adapter.notifyItemChanged(adapter.getItemCount() - 1);
            } break;
            case 3: {
                ActivityCollectionSearchNew activity = (ActivityCollectionSearchNew) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ArticleFeedAdapter adapter = activity.adapterCollectionSearch;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionSearch");
                    throw null;
                }
                // This adapter calls its footer field footerTime; the value -2 and the last-row
                // redraw match kinds 0 and 2.
                adapter.footerTime = -2L;
                adapter.notifyItemChanged(adapter.getItemCount() - 1);
            } break;
            case 4: {
                ActivityCollectionTag activity = (ActivityCollectionTag) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                EndlessScrollListener scrollListener = activity.controllerScroll;
                if (scrollListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("controllerScroll");
                    throw null;
                }
                // Same reset order as kind 1, but no activity-side list is cleared here; only the
                // adapter's articles are emptied.
                scrollListener.reset();
                CollectionTagAdapter tagAdapter = activity.adapterCollectionTag;
                if (tagAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionTag");
                    throw null;
                }
                tagAdapter.articles.clear();
                CollectionTagAdapter helperTarget = activity.adapterCollectionTag;
                if (helperTarget == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionTag");
                    throw null;
                }
                helperTarget.helper = new DateFormatter();
                RecyclerView.Adapter adapter = activity.adapterCollectionTag;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionTag");
                    throw null;
                }
            } break;
            case 5: {
                RecyclerView.ViewHolder holder = (GroupChatHolder) this.target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Drawable[] compoundDrawables = ((AppCompatTextView) holder.itemView.findViewById(R.id.tv_ticker_my_squad))
                        .getCompoundDrawables();
                Intrinsics.checkNotNullExpressionValue(compoundDrawables, "itemView.tv_ticker_my_squad.compoundDrawables");
                // Index 0 of getCompoundDrawables is the left drawable, which is null when none is
                // set and the check below skips; a drawable that is not an AnimationDrawable makes
                // this cast throw ClassCastException.
                AnimationDrawable ticker = (AnimationDrawable) compoundDrawables[0];
                if (ticker != null) {
                    ticker.start();
                }
            } break;
            default: {
                RefreshController controller = (RefreshController) this.target;
                // Each run hands a new RefreshTask to the controller's executor, so the refresh
                // runs on whatever thread that executor uses.
                controller.executor.execute(new RefreshTask(controller));
            } break;
        }
    }

    /**
     * Each overload fixes the kind for its argument type; a RefreshController gives kind 6, which
     * run handles in its default branch.
     */
    public ScrollToTopRunnable(ActivityBundaPerluTahu target) {
        super();
        this.kind = 0;
        this.target = target;
    }

    public ScrollToTopRunnable(ActivityCollectionInfografis target) {
        super();
        this.kind = 1;
        this.target = target;
    }

    public ScrollToTopRunnable(ActivityCollectionSearch target) {
        super();
        this.kind = 2;
        this.target = target;
    }

    public ScrollToTopRunnable(ActivityCollectionSearchNew target) {
        super();
        this.kind = 3;
        this.target = target;
    }

    public ScrollToTopRunnable(ActivityCollectionTag target) {
        super();
        this.kind = 4;
        this.target = target;
    }

    public ScrollToTopRunnable(GroupChatHolder target) {
        super();
        this.kind = 5;
        this.target = target;
    }

    public ScrollToTopRunnable(RefreshController target) {
        super();
        this.kind = 6;
        this.target = target;
    }
}
