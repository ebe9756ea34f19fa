/*
 * Feeds a RecyclerView with one row per entry in collectionMonths, each inflated from the same
 * edit layout and handled by a ChildContentHolder. Callers fill collectionMonths and
 * collectionItems and set listener before rows are created, because each holder receives the
 * listener value current at its construction. Binding hands the holder the month string, its
 * position and the whole collectionItems list, and the holder decides what to show.
 */
package app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.collection.holder.ChildContentHolder;
import app.listener.AdapterListener;
import com.brinodor.haibundaapps.R;

import java.util.ArrayList;
import app.collection.PhaseContent;

public final class AdapterCollectionAnak extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public AdapterListener listener;

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 1, so the else branches in creation and binding are never
        // reached while this stays fixed.
        int type = 1;
        return type;
    }

    /**
     * Only this list's size sets the row count, so collectionItems may be any length.
     */
    public ArrayList<String> collectionMonths;
    /**
     * Passed whole to every bound holder instead of being indexed by position here.
     */
    public ArrayList<PhaseContent> collectionItems;

    public AdapterCollectionAnak(Context context) {
        this.context = context;
        this.collectionMonths = new ArrayList();
        this.collectionItems = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.collectionMonths.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder holder = null;
        // Inflated before the type check because both branches use the same layout; attach is
        // false since RecyclerView adds the view itself.
        View item = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.holder_content_fase_anak_edit, parent, false);
        if (viewType == 1) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "item");
            holder = new ChildContentHolder(item, this.context, this.listener);
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "item");
            holder = new ChildContentHolder(item, this.context, this.listener);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder.getItemViewType() == 1) {
            // A holder of another class is nulled so the cast below yields null and binding is
            // skipped instead of throwing.
            if (!(holder instanceof ChildContentHolder)) {
                holder = null;
            }

            ChildContentHolder childContentHolder = (ChildContentHolder) holder;
            if (childContentHolder != null) {
                // Throws IndexOutOfBoundsException if collectionMonths shrank without the adapter
                // being notified.
                Object month = this.collectionMonths.get(position);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(month, "collectionMonth[position]");
                childContentHolder.bindChildContent((String) month, position, this.collectionItems);
            }
        } else {
            if (!(holder instanceof ChildContentHolder)) {
                holder = null;
            }

            ChildContentHolder childContentHolder = (ChildContentHolder) holder;
            if (childContentHolder != null) {
                Object month = this.collectionMonths.get(position);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(month, "collectionMonth[position]");
                childContentHolder.bindChildContent((String) month, position, this.collectionItems);
            }
        }


    }
}
