/*
 * Shows ModelLembarDraretroItem entries in a RecyclerView followed by one status footer row.
 * getItemCount adds one to the list size and getItemViewType marks that extra last position as
 * type 0, so onCreateViewHolder builds a StatusFooterHolder for it and an ArticleHolder2 for every
 * other position. Binding an item row fills title, age category and cover image and wires the two
 * download buttons; binding the footer passes footerId to its holder.
 */
package app.feed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.brinodor.haibundaapps.R;
import com.brinodor.haibundaapps.widget.WidgetForegroundView;

import java.util.ArrayList;
import java.util.Calendar;

import app.article.content.ContentClickListener;
import listener.TagListener;
import app.collection.holder.ArticleHolder2;
import app.collection.holder.StatusFooterHolder;
import app.draretro.model.ModelLembarDraretroItem;
import app.ui.callback.ClickDispatcher;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import kotlin.text.StringsKt;

public final class LembarDraretroAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    public ArrayList<ModelLembarDraretroItem> items;

    public TagListener listener;

    /**
     * Starts at -8 and goes to StatusFooterHolder.showStatus on each footer bind; a new value
     * shows only after the footer is rebound.
     */
    public long footerId;


    public LembarDraretroAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        this.footerId = -8L;
        Calendar.getInstance().getTimeInMillis();
    }

    /**
     * With 3 items the count is 4, so positions 0 to 2 are type 6 and position 3 is the footer;
     * with an empty list position 0 is the footer.
     */
    public int getItemViewType(int position) {
        return position == this.getItemCount() - 1 ? 0 : 6;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;
        if (viewType == 6) {
            View itemFeed = inflater.inflate(
                    R.layout.holder_collection_lembar_draretro,
                    parent,
                    false
            );
            // listener is read here, when the holder is created, not on each bind.
            holder = new ArticleHolder2(itemFeed, context, listener);
        } else {
            View itemViewFooterStatus = inflater.inflate(
                    R.layout.holder_status_footer,
                    parent,
                    false
            );
            holder = new StatusFooterHolder(itemViewFooterStatus, this.context);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int holderType = holder.getItemViewType();
        if (holderType == 6) {
            ArticleHolder2  holderFeed = (holder instanceof ArticleHolder2) ? (ArticleHolder2) holder : null;
            if (holderFeed != null) {
                // Only positions below items.size() reach this branch, since the last position is
                // always type 0; the entry itself may be null, which the checks below allow for.
                final ModelLembarDraretroItem item =  items.get(position);

                AppCompatTextView textTitle = holderFeed.itemView.findViewById(R.id.view_holder_collection_lembar_draretro_title);
                textTitle.setText(item == null ? null : item.getTitle());

                TextView textAge = holderFeed.itemView.findViewById(R.id.view_holder_collection_lembar_draretro_usia);
                textAge.setText(item == null ? null : item.getAgeCategory());

                WidgetForegroundView imageCover = holderFeed.itemView.findViewById(R.id.view_content_cover_imageview);
                String imageUrl = item == null ? null : item.getPngPath();

                // The holder's context, not the adapter field, is used for the Picasso request.
                Context context = holderFeed.context;
                // A null or blank path is replaced by a fixed non-blank string, so load is never
                // given a null or blank path.
                if (imageUrl == null || StringsKt.isBlank(imageUrl)) {
                    // empty url
                    imageUrl = "www.com";
                }
                if (imageCover != null) {
                    RequestCreator request = Picasso.with(context).load(imageUrl);
                    // RGB_565 stores two bytes per pixel instead of four, halving the decoded
                    // cover's memory at the cost of an alpha channel.
                    request.config(Bitmap.Config.RGB_565);
                    request.placeholder(R.color.HAIBUNDA_COLOR_PRIMARY);
                    request.into(imageCover, null);
                }

              LinearLayout downloadPng = holderFeed.itemView.findViewById(R.id.view_holder_collection_lembar_draretro_download_png);
                // Listeners are set again on every bind so a recycled row points at its current
                // item, not the one it showed before.
                downloadPng.setOnClickListener(new ClickDispatcher(holderFeed,item));

               LinearLayout downloadPdf = holderFeed.itemView.findViewById(R.id.view_holder_collection_lembar_draretro_download_pdf);
                downloadPdf.setOnClickListener(new ContentClickListener(holderFeed,item));
            }

        } else if (holderType == 0) {
            StatusFooterHolder holderFeed = (holder instanceof StatusFooterHolder) ? (StatusFooterHolder) holder : null;
            if (holderFeed != null) {
                holderFeed.showStatus(this.footerId);
            }
        }

    }

    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

}
