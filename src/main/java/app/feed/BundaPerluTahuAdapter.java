/*
 * Shows a list of ModelDataSearchItem entries, one BunnyTipsHolder row each, all inflated from one
 * layout. A single DateFormatter built in the constructor is handed with the context and listener
 * to every holder created, so all rows share one formatter. Callers fill items and set listener
 * before rows are created, since holders keep the listener they were built with. Every row reports
 * view type 1, so both branches of creation and binding do the same work.
 */
package app.feed;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import listener.ArticleClickListener;
import com.brinodor.haibundaapps.R;

import java.util.ArrayList;

import app.collection.holder.BunnyTipsHolder;
import app.core.DateFormatter;
import app.feed.content.ModelDataSearchItem;

public final class BundaPerluTahuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArticleClickListener listener;
    /**
     * Backing list; its size is the row count and each position indexes it directly.
     */
    public ArrayList<ModelDataSearchItem> items;
    /**
     * Built once and shared by every holder this adapter creates.
     */
    public DateFormatter helper;

    @Override
    public int getItemViewType(int position) {
        int type = 1;
        return type;
    }

    public BundaPerluTahuAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList();
        new SparseBooleanArray();
        this.helper = new DateFormatter();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemContent;
        if (viewType == 1) {
            itemContent = inflater.inflate(R.layout.holder_content_bunda_perlu_tahu, parent, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemContent, "itemContent");
            // The holder receives the current listener value; changing listener later does not
            // reach holders already built.
            holder = new BunnyTipsHolder(itemContent, this.context, this.listener, this.helper);
        } else {
            itemContent = inflater.inflate(R.layout.holder_content_bunda_perlu_tahu, parent, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemContent, "itemContent");
            holder = new BunnyTipsHolder(itemContent, this.context, this.listener, this.helper);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder.getItemViewType() == 1) {
            // A holder of another class is nulled so the cast gives null and bind is skipped
            // rather than throwing.
            if (!(holder instanceof BunnyTipsHolder)) {
                holder = null;
            }

            BunnyTipsHolder articleHolder = (BunnyTipsHolder) holder;
            if (articleHolder != null) {
                // Throws if items changed size without the adapter being notified.
                articleHolder.bind(this.items.get(position));
            }
        } else {
            if (!(holder instanceof BunnyTipsHolder)) {
                holder = null;
            }

            BunnyTipsHolder articleHolder = (BunnyTipsHolder) holder;
            if (articleHolder != null) {
                articleHolder.bind(this.items.get(position));
            }
        }

    }
}
