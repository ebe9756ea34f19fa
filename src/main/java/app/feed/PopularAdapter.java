/*
 * Shows a ranked list of popular items: every row comes from the popular content layout as a
 * PopularPositionHolder built with the context and a CollectionPopularListener.
 * bindPopularPosition then receives both the item and its rank, counted from 1. No DateFormatter
 * is involved here. The rank comes only from the adapter position, so the order of items in the
 * list is the ranking shown.
 */
package app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brinodor.haibundaapps.R;

import java.util.ArrayList;

import app.collection.holder.PopularPositionHolder;
import app.feed.content.ModelDataSearchItem;
import app.listener.CollectionPopularListener;
import kotlin.jvm.internal.Intrinsics;

public final class PopularAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<ModelDataSearchItem> items;
    /**
     * The reference is passed into each holder at creation, so it must be set before rows are
     * created to reach them.
     */
    public CollectionPopularListener listener;
    public Context context;

    public PopularAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View item = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.holder_content_popular, parent, false);

        if (viewType == 1) {
            Intrinsics.checkNotNullExpressionValue(item, "item");
            return new PopularPositionHolder(item, this.context, this.listener);
        } else {
            Intrinsics.checkNotNullExpressionValue(item, "item");
            return new PopularPositionHolder(item, this.context, this.listener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder.getItemViewType() == 1) {
            PopularPositionHolder PopularPositionHolder = (PopularPositionHolder) (holder instanceof PopularPositionHolder ? holder : null);
            if (PopularPositionHolder != null) {
                ModelDataSearchItem content = this.items.get(position);
                // If the list holds a null at this position, this check fails with an exception
                // before any view is touched.
                Intrinsics.checkNotNullExpressionValue(content, "collectionContent[position]");
                // The rank is the position plus one: the first row, at position 0, shows rank 1,
                // and position 9 shows rank 10.
                PopularPositionHolder.bindPopularPosition(content, position + 1);
                return;
            }
            return;
        }
        PopularPositionHolder PopularPositionHolder2 = (PopularPositionHolder) (holder instanceof PopularPositionHolder ? holder : null);
        if (PopularPositionHolder2 != null) {
            ModelDataSearchItem content = this.items.get(position);
            Intrinsics.checkNotNullExpressionValue(content, "collectionContent[position]");
            PopularPositionHolder2.bindPopularPosition(content, position + 1);
        }
    }
}
