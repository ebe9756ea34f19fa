/*
 * One Runnable serves seven owners, dispatching on kind like the click listeners, with each
 * constructor storing its owner and a fixed code. Cases 0 to 5 write a negative value into a field
 * of the owner's list adapter and then ask the adapter to rebind, so that its binding code picks
 * up the new value. Case 6 starts the animated icon of a ticker text view. Each adapter is a
 * late-initialised field, and run throws UninitializedPropertyAccessException when the one it
 * needs is unset.
 */
package app.ui.callback;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.brinodor.haibundaapps.R;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityCollectionInfografis;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityCollectionSearch;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityCollectionTag;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityLembarDraretro;

import app.article.content.CollectionCommunityFragment;
import app.article.content.CollectionExploreFragment;
import app.collection.holder.HorizontalListHolder;
import app.feed.CollectionTagAdapter;
import app.feed.FeedAdapter;
import app.feed.FeedAdapter3;
import app.feed.HomeFeedAdapter;
import app.feed.InfografisAdapter;
import app.feed.LembarDraretroAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollToTopRunnable2 implements Runnable {
    /**
     * From 0 to 6; fixed by the constructor, it decides which owner type run casts target to.
     */
    public final int kind;
    /**
     * The activity, fragment or holder whose view run updates; its type matches kind.
     */
    public final Object target;

    public ScrollToTopRunnable2(ActivityCollectionInfografis activityCollectionInfografis) {
        kind = 0;
        target = activityCollectionInfografis;
    }

    public ScrollToTopRunnable2(ActivityCollectionSearch activityCollectionSearch) {
        kind = 1;
        target = activityCollectionSearch;
    }

    public ScrollToTopRunnable2(ActivityCollectionTag activityCollectionTag) {
        kind = 2;
        target = activityCollectionTag;
    }

    public ScrollToTopRunnable2(ActivityLembarDraretro activityLembarDraretro) {
        kind = 3;
        target = activityLembarDraretro;
    }

    public ScrollToTopRunnable2(CollectionCommunityFragment collectionCommunityFragment) {
        kind = 4;
        target = collectionCommunityFragment;
    }

    public ScrollToTopRunnable2(CollectionExploreFragment collectionExploreFragment) {
        kind = 5;
        target = collectionExploreFragment;
    }

    public ScrollToTopRunnable2(HorizontalListHolder horizontalListHolder) {
        kind = 6;
        target = horizontalListHolder;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ActivityCollectionInfografis activityCollectionInfografis = (ActivityCollectionInfografis) target;
                Intrinsics.checkNotNullParameter(activityCollectionInfografis, "this$0");

                InfografisAdapter infografisAdapter = activityCollectionInfografis.adapterCollectionInfografis;
                if (infografisAdapter != null) {
                    // Sets footerId to -2 and rebinds only the last position; with 10 items that
                    // is position 9, so the other rows keep their current views.
                    infografisAdapter.footerId = -2L;
                    infografisAdapter.notifyItemChanged(infografisAdapter.getItemCount() - 1);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionInfografis");
                    throw null;
                }
                break;

            case 1:
                ActivityCollectionSearch searchActivity = (ActivityCollectionSearch) target;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");

                FeedAdapter3 feedAdapter3 = searchActivity.adapterCollectionSearch;
                if (feedAdapter3 != null) {
                    // Unlike the other adapter cases, search sets two values, selectedId to -14
                    // and footerId to -8, and empties the search history. It then rebinds the
                    // whole list with notifyDataSetChanged, since every row may change.
                    feedAdapter3.selectedId = -14L;
                    FeedAdapter3 adapter3 = searchActivity.adapterCollectionSearch;
                    if (adapter3 != null) {
                        adapter3.footerId = -8L;
                        adapter3.searchHistory.clear();
                        // The field is read again for the refresh; if it is unset at any of the
                        // three reads, that read throws before anything further changes.
                        RecyclerView.Adapter adapter = searchActivity.adapterCollectionSearch;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionSearch");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionSearch");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionSearch");
                    throw null;
                }

            case 2:
                ActivityCollectionTag tagActivity = (ActivityCollectionTag) target;
                Intrinsics.checkNotNullParameter(tagActivity, "this$0");

                CollectionTagAdapter collectionTagAdapter = tagActivity.adapterCollectionTag;
                if (collectionTagAdapter != null) {
                    // Here the value goes into the tag adapter's timestamp field rather than a
                    // footerId, and only the last row is rebound.
                    collectionTagAdapter.timestamp = -2L;
                    collectionTagAdapter.notifyItemChanged(collectionTagAdapter.getItemCount() - 1);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionTag");
                    throw null;
                }
                break;

            case 3:
                ActivityLembarDraretro lembarDraretroActivity = (ActivityLembarDraretro) target;
                Intrinsics.checkNotNullParameter(lembarDraretroActivity, "this$0");

                LembarDraretroAdapter lembarDraretroAdapter = lembarDraretroActivity.adapterCollectionLembarDraretro;
                if (lembarDraretroAdapter != null) {
                    // Same step as case 0, applied to the Lembar Draretro adapter: footerId
                    // becomes -2 and only the last row is rebound.
                    lembarDraretroAdapter.footerId = -2L;
                    lembarDraretroAdapter.notifyItemChanged(lembarDraretroAdapter.getItemCount() - 1);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionLembarDraretro");
                    throw null;
                }
                break;

            case 4:
                CollectionCommunityFragment communityFragment = (CollectionCommunityFragment) target;
                Intrinsics.checkNotNullParameter(communityFragment, "this$0");

                FeedAdapter feedAdapter = communityFragment.adapterCollectionCommunity;
                if (feedAdapter != null) {
                    // In the community adapter the value is written to lastRefreshTime, and again
                    // only the last position is rebound.
                    feedAdapter.lastRefreshTime = -2L;
                    feedAdapter.notifyItemChanged(feedAdapter.getItemCount() - 1);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionCommunity");
                    throw null;
                }
                break;

            case 5:
                CollectionExploreFragment exploreFragment = (CollectionExploreFragment) target;
                Intrinsics.checkNotNullParameter(exploreFragment, "this$0");

                HomeFeedAdapter homeFeedAdapter = exploreFragment.adapterCollectionExplore;
                if (homeFeedAdapter != null) {
                    // Same step for the explore fragment's adapter: footerId -2, then the last row
                    // is rebound.
                    homeFeedAdapter.footerId = -2L;
                    homeFeedAdapter.notifyItemChanged(homeFeedAdapter.getItemCount() - 1);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionExplore");
                    throw null;
                }
                break;

            case 6:
                HorizontalListHolder horizontalListHolder = (HorizontalListHolder) target;
                Intrinsics.checkNotNullParameter(horizontalListHolder, "this$0");

                // If the ticker view is missing from itemView, findViewById returns null and
                // getCompoundDrawables throws NullPointerException.
                Drawable[] compoundDrawables = ((AppCompatTextView) horizontalListHolder.itemView.findViewById(R.id.tv_ticker_pin_chat)).getCompoundDrawables();
                Intrinsics.checkNotNullExpressionValue(compoundDrawables, "itemView.tv_ticker_pin_chat.compoundDrawables");
                // Index 0 is the left drawable of the left, top, right, bottom array. The cast
                // throws ClassCastException if it is not an AnimationDrawable, and a null drawable
                // is skipped without starting anything.
                AnimationDrawable animationDrawable = (AnimationDrawable) compoundDrawables[0];
                if (animationDrawable != null) {
                    animationDrawable.start();
                    break;
                }
                break;
        }
    }
}
