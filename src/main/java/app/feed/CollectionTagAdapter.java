/*
 * Lists articles followed by exactly one status footer row, so the row count is the article count
 * plus one even when the list is empty. The last position gets view type 0, a StatusFooterHolder
 * showing timestamp, and every other position gets 6, an ArticleHolder bound to the article at
 * that index. One DateFormatter and the listener are passed to each article holder at creation.
 * Callers update articles or timestamp and notify the adapter so the footer and rows rebind.
 */
package app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import listener.ArticleClickListener;
import com.brinodor.haibundaapps.R;

import java.util.ArrayList;

import app.collection.holder.ArticleHolder;
import app.collection.holder.StatusFooterHolder;
import app.core.DateFormatter;
import app.feed.content.ModelDataSearchItem;

public final class CollectionTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArticleClickListener listener;
    public ArrayList<ModelDataSearchItem> articles;
    /**
     * Passed to the footer on every bind; starts at -8 until a caller sets it.
     */
    public long timestamp;
    public DateFormatter helper;

    @Override
    public int getItemViewType(int position) {
        // The last position is the status footer
        return position == this.getItemCount() - 1 ? 0 : 6;
    }

    public CollectionTagAdapter(Context context) {
        this.context = context;
        this.articles = new ArrayList();
        this.timestamp = -8L;
        this.helper = new DateFormatter();
    }

    @Override
    public int getItemCount() {
        int articleCount = this.articles.size();
        // With 3 articles this returns 4, and position 3 becomes the footer; an empty list still
        // yields one footer row.
        return articleCount + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 6 builds an article row; any other value, including 0, builds the footer.
        if (viewType == 6) {
            View itemViewArticleFeed = inflater.inflate(R.layout.holder_article_feed, parent, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemViewArticleFeed, "itemViewArticleFeed");
            holder = new ArticleHolder(itemViewArticleFeed, this.context, this.listener, this.helper);
        } else {
            View itemViewFooterStatus = inflater.inflate(R.layout.holder_status_footer, parent, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemViewFooterStatus, "itemViewFooterStatus");
            holder = new StatusFooterHolder(itemViewFooterStatus, this.context);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        // View types other than 0 and 6 bind nothing.
        switch (holder.getItemViewType()) {
            case 0:
                if (!(holder instanceof StatusFooterHolder)) {
                    holder = null;
                }

                StatusFooterHolder footerHolder = (StatusFooterHolder) holder;
                if (footerHolder != null) {
                    footerHolder.showStatus(this.timestamp);
                }
                break;
            // Article positions run from 0 to the last index of articles, because the footer takes
            // the final position, so get(position) stays in range.
            case 6:
                if (!(holder instanceof ArticleHolder)) {
                    holder = null;
                }

                ArticleHolder articleHolder = (ArticleHolder) holder;
                if (articleHolder != null) {
                    articleHolder.bind(this.articles.get(position));
                }
        }

    }
}
