/*
 * Feeds a RecyclerView of main-news rows: each position is inflated from the main news collection
 * layout into a ContentHolder. The holder gets the context, a RecommendationClickListener and a
 * DateFormatter when it is created, and later renders the item passed to bind. The list holds
 * plain Objects, but binding casts each entry to ModelDataSearchItem, so callers must put only
 * that type in it.
 */
package app.feed;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brinodor.haibundaapps.R;

import java.util.ArrayList;

import app.collection.holder.ContentHolder;
import app.core.DateFormatter;
import app.feed.content.ModelDataSearchItem;
import listener.RecommendationClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class MainNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * An entry of any other class makes onBindViewHolder throw ClassCastException when its row is
     * bound, while a null entry is passed to bind as null.
     */
    public ArrayList<Object> items;
    public RecommendationClickListener listener;
    public Context context;
    public DateFormatter helper;

    public MainNewsAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        new SparseBooleanArray();
        this.helper = new DateFormatter();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type is fixed at 1, so onCreateViewHolder and onBindViewHolder always take their
        // type-1 branch.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemContent = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.holder_collection_berita_utama, parent, false);
        if (viewType == 1) {
            Intrinsics.checkNotNullExpressionValue(itemContent, "itemContent");
            return new ContentHolder(itemContent, this.context, this.listener, this.helper);
        } else {
            Intrinsics.checkNotNullExpressionValue(itemContent, "itemContent");
            return new ContentHolder(itemContent, this.context, this.listener, this.helper);
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder.getItemViewType() == 1) {
            // A holder of another class becomes null here, and binding is skipped rather than
            // cast.
            ContentHolder contentHolder = (ContentHolder) (holder instanceof ContentHolder ? holder : null);
            if (contentHolder != null) {
                contentHolder.bind((ModelDataSearchItem) this.items.get(position));
                return;
            }
            return;
        }
        ContentHolder contentHolder2 = (ContentHolder) (holder instanceof ContentHolder ? holder : null);
        if (contentHolder2 != null) {
            contentHolder2.bind((ModelDataSearchItem) this.items.get(position));
        }
    }
}
