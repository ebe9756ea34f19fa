/*
 * Shows banners as list rows, each a ContentHolderB inflated from the list banner layout with the
 * listener handed over at creation. Binding loads the banner's icon into the cover view with
 * Picasso, fills title, call-to-action and description text, and sets a ClickRouter carrying the
 * holder and the banner. A null banners list gives zero rows, and a null entry gives empty texts
 * and the fallback image address. Every row reports type 12, and binding ignores holders of any
 * other type.
 */
package app.feed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.CollectionItemListener;
import com.brinodor.haibundaapps.R;
import com.brinodor.haibundaapps.widget.WidgetForegroundView;

import java.util.ArrayList;

import app.banner.CollectionItem;
import app.collection.holder.ContentHolderB;
import app.ui.callback.ClickRouter;

public final class ListCollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public CollectionItemListener listener;
    /**
     * May be set to null by callers; getItemCount and binding both check for that.
     */
    public ArrayList<CollectionItem> banners;

    @Override
    public int getItemViewType(int position) {
        return 12;
    }

    public ListCollectionAdapter(Context context) {
        this.context = context;
        this.banners = new ArrayList();
        new ArrayList();
    }

    @Override
    public int getItemCount() {
        ArrayList<CollectionItem> banners = this.banners;
        // A null list reports zero rows, so no binding is attempted.
        return banners == null ? 0 : banners.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        View itemViewThumbnail = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.holder_content_banner_list, parent, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemViewThumbnail, "itemViewThumbnail");
        return new ContentHolderB(itemViewThumbnail, this.context, this.listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder.getItemViewType() == 12) {
            if (!(holder instanceof ContentHolderB)) {
                holder = null;
            }
            ContentHolderB contentHolder = (ContentHolderB) holder;

            if (contentHolder != null) {
                CollectionItem collection = null;
                // Guards the same null list that getItemCount allows.
                if (this.banners != null) {
                    collection = this.banners.get(position);
                }
                WidgetForegroundView thumbnail = (WidgetForegroundView) contentHolder.itemView.
                        findViewById(R.id.view_content_banner_cover_imageview);
                // A null banner gives a null URL, which then takes the fallback below.
                String url = collection == null ? null : collection.getIconImage();
                Context holderContext = contentHolder.context;
                // A missing or blank image URL falls back to a placeholder address
                if (url == null || kotlin.text.StringsKt.isBlank(url)) {
                    url = "www.com";
                }

                if (thumbnail != null) {
                    com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(holderContext).load(url);
                    request.config(Bitmap.Config.RGB_565);
                    request.fit();
                    // After fit, centerCrop fills the whole view, keeping aspect ratio and
                    // cropping what overflows.
                    request.centerCrop();
                    int placeholderResId = R.color.HAIBUNDA_COLOR_PRIMARY;
                    request.placeholder(placeholderResId);
                    // A null callback means no success or error notice is delivered.
                    request.into(thumbnail, null);
                }

                TextView textView = (AppCompatTextView)
                        contentHolder.itemView.findViewById(R.id.view_holder_content_banner_list_title);
                // A missing title view is skipped; a null banner leaves the text empty.
                if (textView != null) {
                    textView.setText(collection == null ? null : collection.getTitle());
                }

                textView = (AppCompatTextView)
                        contentHolder.itemView.findViewById(R.id.view_content_action_comment_textview);
                // Same handling for the call-to-action text.
                if (textView != null) {
                    textView.setText(collection == null ? null : collection.getCtaText());
                }
                // Receives the possibly null banner along with the holder.
                contentHolder.itemView.setOnClickListener(new ClickRouter(contentHolder, collection));
                ((AppCompatTextView) contentHolder.itemView.findViewById(R.id.view_content_detail_body)).
                        setText(collection == null ? null : collection.getDescription());
            }
        }
    }
}
