/*
 * Recycler view holder that shows a paged collection with a tab indicator and handles phase taps.
 * The constructor stores the context and tracker, then attaches a CollectionPagerAdapter, with
 * this holder as its FaseDataSource, to the pager that the tabs follow. onFaseClicked logs a tap
 * event with the phase title and opens the phase content screen for that title.
 */
package app.collection.holder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.collection.listener.FaseDataSource;
import app.feed.CollectionPagerAdapter;
import app.web.AnalyticsTracker;

import com.brinodor.haibundaapps.R;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityContentFaseNewest;
import com.google.android.material.tabs.TabLayout;

public final class FaseCollectionHolder extends RecyclerView.ViewHolder implements FaseDataSource {
    public static final int viewType;

    static {
        viewType = 0;
    }

    public CollectionPagerAdapter adapter;
    public Context context;
    public AnalyticsTracker tracker;

    public final void setupViewPager() {
        // Runs from the constructor after context is set; the adapter is built with that context.
        adapter = new CollectionPagerAdapter(context, this);

        ViewPager view_collection_viewpager = itemView.findViewById(R.id.view_collection_viewpager);
        view_collection_viewpager.setAdapter(adapter);

        TabLayout view_collection_indicator_tablayout = itemView.findViewById(R.id.view_collection_indicator_tablayout);
        // Looks up the same pager again, which already holds the adapter.
        ViewPager view_collection_viewpager3 = itemView.findViewById(R.id.view_collection_viewpager);
        // Passing true makes the tabs refresh when the adapter's data changes.
        view_collection_indicator_tablayout.setupWithViewPager(view_collection_viewpager3, true);

    }

    public FaseCollectionHolder(View view, Context context, AnalyticsTracker tracker) {
        super(view);
        this.context = context;
        this.tracker = tracker;
        setupViewPager();
    }

    @Override
    public void onFaseClicked(String itemTitle, int collectionTitle) {
        Bundle bundle = new Bundle();
        bundle.putString("event_category", "Exposure For You Page");
        bundle.putString("fase_title", itemTitle);
        AnalyticsTracker analyticsTracker = this.tracker;
        // A null tracker skips the event, but the screen is still opened.
        if (analyticsTracker != null)
            analyticsTracker.logEvent("tap_card_child_growth", bundle);

        Intent intent = new Intent(this.context, ActivityContentFaseNewest.class);
        intent.putExtra("argument_fase_type", "HAIBUNDA_PARAM_FASE_TUMBUH_KEMBANG_ANAK");
        intent.putExtra("argument_fase_title", itemTitle);
        Context context = this.context;
        if (context != null)
            context.startActivity(intent);

    }
}
