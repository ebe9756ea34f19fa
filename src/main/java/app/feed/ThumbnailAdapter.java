/*
 * Shows thumbnails in a RecyclerView, each sized to a quarter of the screen width and bound by
 * PhotoThumbnailHolder.bindPhoto, with the row at selectedPosition highlighted. The list holds
 * plain Objects: ModelDataImages entries get type 26 and anything else type 25, yet both types use
 * the same layout and holder, and a non-ModelDataImages entry is bound as null. A null items list
 * counts as zero rows.
 */
package app.feed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brinodor.haibundaapps.R;

import java.util.ArrayList;

import listener.AdapterCallback;
import app.collection.holder.PhotoThumbnailHolder;
import app.feed.content.ModelDataImages;

public final class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    /**
     * Starts at 0 so the first thumbnail is highlighted; null highlights none. After changing it,
     * the old and new positions must be rebound for the highlight to move.
     */
    public Integer selectedPosition;

    public Context context;

    public ArrayList<Object> items;

    public AdapterCallback callback;

    public ThumbnailAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        this.selectedPosition = 0;
    }

    @Override
    public int getItemViewType(int position) {
        ArrayList<Object> arrayList = this.items;
        Object object = (arrayList != null) ? arrayList.get(position) : null;
        if ((object instanceof ModelDataImages)) {
            return 26;
        } else {
            return 25;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemViewThumbnail = LayoutInflater.from(parent.getContext()).inflate(
            R.layout.holder_gallery_thumbnnail,
            parent,
            false
        );
        return viewType == 26 ? new PhotoThumbnailHolder(applyThumbnailLayout(itemViewThumbnail), context, callback) : new PhotoThumbnailHolder(applyThumbnailLayout(itemViewThumbnail), context, callback);
    }

    /**
     * Width is a quarter of the whole display's width from system metrics, truncated to int, so
     * 1080 px gives 270 and 1081 px also gives 270; -1 is MATCH_PARENT, filling the parent's
     * height.
     */
    public final View applyThumbnailLayout(View itemviewList) {
        itemviewList.setLayoutParams(new RecyclerView.LayoutParams(
            (int)(0.25 * (double) Resources.getSystem().getDisplayMetrics().widthPixels),
            -1
            )
        );
        return itemviewList;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == 26) {
            PhotoThumbnailHolder feedHolder = (holder instanceof PhotoThumbnailHolder) ? (PhotoThumbnailHolder) holder : null;
            if (feedHolder != null) {
                ArrayList<Object> list = this.items;
                Object any = list == null ? null : list.get(position);
                // Any entry that is not ModelDataImages, including null, reaches bindPhoto as
                // null.
                feedHolder.bindPhoto(any instanceof ModelDataImages ? (ModelDataImages) any : null);
            }
            PhotoThumbnailHolder imageHolder = (holder instanceof PhotoThumbnailHolder) ? (PhotoThumbnailHolder) holder : null;
            if (imageHolder == null) return;
            // The null check must come first, because comparing the int position with the Integer
            // unboxes it and would throw on null.
            imageHolder.setHighlighted(selectedPosition != null && position == selectedPosition);
        } else if (viewType == 25) {
            PhotoThumbnailHolder feedHolder2 = (holder instanceof PhotoThumbnailHolder) ? (PhotoThumbnailHolder) holder : null;
            if (feedHolder2 != null) {
                ArrayList<Object> list = this.items;
                Object any = list == null ? null : list.get(position);
                feedHolder2.bindPhoto(any instanceof ModelDataImages ? (ModelDataImages) any : null);
            }
            PhotoThumbnailHolder imageHolder = (holder instanceof PhotoThumbnailHolder) ? (PhotoThumbnailHolder) holder : null;
            if (imageHolder == null) return;
            imageHolder.setHighlighted(selectedPosition != null && position == selectedPosition);
        }
    }

    @Override
    public int getItemCount() {
        ArrayList<Object> list = this.items;
        return list == null ? 0 : list.size();
    }
}
