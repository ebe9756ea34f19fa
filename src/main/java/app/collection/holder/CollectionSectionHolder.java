/*
 * Sets up a section row holding two nested lists: a horizontal strip driven by a grid-collection
 * adapter and a vertical list with divider lines driven by a list-collection adapter. Both
 * adapters report clicks to this holder, which forwards item clicks, long clicks and product
 * clicks to the listener given at construction and ignores section title changes. All wiring
 * happens once in the constructor, and both adapters are exposed as public fields.
 */
package app.collection.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinodor.haibundaapps.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.feed.GridCollectionAdapter;
import app.feed.ListCollectionAdapter;
import app.banner.CollectionItem;
import app.listener.CollectionItemListener;
import app.core.DividerDecoration;
import app.core.GridSpacingDecoration;

public final class CollectionSectionHolder extends RecyclerView.ViewHolder implements CollectionItemListener {
    public static final int VIEW_TYPE = 0;

    public Context context;
    public ListCollectionAdapter listAdapter;
    public GridCollectionAdapter gridAdapter;
    public CollectionItemListener listener = null;

    /**
     * Constructor CollectionSectionHolder
     *
     * @param itemView View?
     * @param context Context?
     * @param listener CollectionItemListener
     */
    public CollectionSectionHolder(@NotNull View itemView, @Nullable Context context,
                                   @NotNull CollectionItemListener listener) {
        super(itemView);

        this.context             = context;
        this.listener            = listener;
        RecyclerView.ItemDecoration itemDecoration = null;
        // The constructor argument 1 means vertical, but the orientation is switched to horizontal
        // just below, before the manager is attached.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this.context, 1, false);
        RecyclerView recyclerView = null;

        // Init :: collection recyclerview
        itemDecoration = new GridSpacingDecoration(this.context, R.dimen.HAIBUNDA_PADDING_OCTAR);
        ((LinearLayoutManager)layoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);
        gridAdapter = new GridCollectionAdapter(this.context);
        // Making this holder the adapter's listener routes its clicks through the forwarding
        // methods below instead of straight to the outer listener.
        gridAdapter.listener = this;
        recyclerView = (RecyclerView)itemView.findViewById(R.id.view_collection_recyclerview);
        // The decoration, layout manager and adapter are attached only when the layout contains
        // this RecyclerView. If it is missing, each step is skipped silently.
        if (recyclerView != null)
            recyclerView.addItemDecoration(itemDecoration);
        recyclerView = (RecyclerView)itemView.findViewById(R.id.view_collection_recyclerview);
        if (recyclerView != null)
            recyclerView.setLayoutManager(layoutManager);
        recyclerView = (RecyclerView)itemView.findViewById(R.id.view_collection_recyclerview);
        if (recyclerView != null)
            recyclerView.setAdapter(gridAdapter);
        
        // Init :: collection recyclerview-list
        layoutManager = new LinearLayoutManager(this.context);
        itemDecoration = new DividerDecoration(this.context, R.drawable.sp_widget_devider_content);
        ((LinearLayoutManager)layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        listAdapter = new ListCollectionAdapter(this.context);
        listAdapter.listener = this;
        recyclerView = (RecyclerView)itemView.findViewById(R.id.view_collection_recyclerview_list);
        if (recyclerView != null)
            recyclerView.addItemDecoration(itemDecoration);
        recyclerView = (RecyclerView)itemView.findViewById(R.id.view_collection_recyclerview_list);
        if (recyclerView != null)
            recyclerView.setLayoutManager(layoutManager);
        recyclerView = (RecyclerView)itemView.findViewById(R.id.view_collection_recyclerview_list);
        if (recyclerView != null)
            recyclerView.setAdapter(listAdapter);
    }

    @Override
    public void onSectionTitleChanged(@NotNull String type, @NotNull String title) {
        // Nothing to do...
    }

    @Override
    public void onItemClick(@NotNull CollectionItem item) {
        // Each forwarder checks the listener for null because the field is public and can be
        // cleared after construction, even though the constructor takes a non-null one.
        if (listener != null)
            listener.onItemClick(item);
    }

    @Override
    public void onItemLongClick(@NotNull CollectionItem item) {
        if (listener != null)
            listener.onItemLongClick(item);
    }

    @Override
    public void onProductClick(String name, String id) {
        if (listener != null)
            listener.onProductClick(name, id);
    }

}
