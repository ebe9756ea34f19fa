/*
 * Lists ModelDataSearchItem entries as title rows: each row is inflated from the other-content
 * layout into an OtherTitleHolder. The holder gets the adapter's context, ArticleClickListener and
 * DateFormatter at creation, and bindTitle later fills it with the item at the bound position. The
 * listener field is copied into each holder when it is built, so it should be set before the
 * RecyclerView creates rows.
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

import app.collection.holder.OtherTitleHolder;
import app.core.DateFormatter;
import app.feed.content.ModelDataSearchItem;
import listener.ArticleClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class OtherContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The row count equals this list's size with no cap, and get(position) relies on the list not
     * shrinking between counting and binding without a notify call.
     */
    public ArrayList<ModelDataSearchItem> items;
    public ArticleClickListener listener;
    public Context context;
    public DateFormatter helper;

    public OtherContentAdapter(Context context) {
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
        // There is a single view type, so the else branches below are reached only if this value
        // changes.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemContent = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.holder_content_other, parent, false);

        if (viewType == 1) {
            Intrinsics.checkNotNullExpressionValue(itemContent, "itemContent");
            return new OtherTitleHolder(itemContent, this.context, this.listener, this.helper);
        } else {
            Intrinsics.checkNotNullExpressionValue(itemContent, "itemContent");
            return new OtherTitleHolder(itemContent, this.context, this.listener, this.helper);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder.getItemViewType() == 1) {
            // A holder of another class becomes null here and the bind is skipped.
            OtherTitleHolder otherTitleHolder = (OtherTitleHolder) (holder instanceof OtherTitleHolder ? holder : null);
            if (otherTitleHolder != null) {
                otherTitleHolder.bindTitle((ModelDataSearchItem) this.items.get(position));
                return;
            }
            return;
        }
        OtherTitleHolder otherTitleHolder2 = (OtherTitleHolder) (holder instanceof OtherTitleHolder ? holder : null);
        if (otherTitleHolder2 != null) {
            otherTitleHolder2.bindTitle((ModelDataSearchItem) this.items.get(position));
        }
    }
}
