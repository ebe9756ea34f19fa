/*
 * Displays banners as thumbnail cells, each a ContentHolderA inflated from the banner layout with
 * the listener handed over at creation. Binding loads the banner's icon image into the cover view
 * with Picasso and sets a DispatchingClickListener carrying the holder and the banner. Every row
 * reports type 12, and binding ignores holders of any other type.
 */
package app.feed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.CollectionItemListener;
import com.brinodor.haibundaapps.R;
import com.brinodor.haibundaapps.widget.WidgetForegroundView;

import java.util.ArrayList;

import app.article.content.DispatchingClickListener;
import app.banner.CollectionItem;
import app.collection.holder.ContentHolderA;

public final class GridCollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public CollectionItemListener listener;
    public ArrayList<CollectionItem> banners;

    @Override
    public int getItemViewType(int position) {
        // Single fixed type; onBindViewHolder only binds holders carrying 12.
        return 12;
    }

    public GridCollectionAdapter(Context context) {
        this.context = context;
        this.banners = new ArrayList();
        new ArrayList();
    }

    @Override
    public int getItemCount() {
        return this.banners.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        View itemViewThumbnail = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_content_banner, parent, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemViewThumbnail, "itemViewThumbnail");
        return new ContentHolderA(itemViewThumbnail, this.context, this.listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder.getItemViewType() == 12) {
            if (!(holder instanceof ContentHolderA)) {
                holder = null;
            }

            ContentHolderA contentHolder = (ContentHolderA) holder;
            if (contentHolder != null) {
                CollectionItem collection = this.banners.get(position);
                WidgetForegroundView thumbnail = (WidgetForegroundView) contentHolder.itemView.findViewById(R.id.view_content_banner_cover_imageview);
                // A null banner entry yields a null URL and so also takes the fallback below.
                String url = collection == null ? null : collection.getIconImage();
                Context holderContext = contentHolder.context;
                // A missing or blank image URL falls back to a placeholder address
                if (url == null || kotlin.text.StringsKt.isBlank(url)) {
                    url = "www.com";
                }

                // When the cover view is absent the image load is skipped, but the click listener
                // below is still set.
                if (thumbnail != null) {
                    com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(holderContext).load(url);
                    // RGB_565 uses two bytes per pixel instead of four and drops alpha.
                    request.config(Bitmap.Config.RGB_565);
                    // fit waits until the target view is measured and resizes the image to its
                    // bounds.
                    request.fit();
                    int placeholderResId = R.color.HAIBUNDA_COLOR_PRIMARY;
                    // The primary color is shown until the image arrives.
                    request.placeholder(placeholderResId);
                    // A null callback means no success or error notice is delivered.
                    request.into(thumbnail, null);
                }

                // Set even for a null banner, so the click listener receives a null item.
                contentHolder.itemView.setOnClickListener(new DispatchingClickListener(contentHolder, collection));
            }
        }

    }
}
