/*
 * Hosts a vertical list of popular content inside one row of the collection list and passes item
 * taps to an outer listener. The constructor builds the layout manager, a divider decoration and a
 * PopularAdapter whose listener is this holder, then attaches all three to the inner RecyclerView.
 * A tap in the adapter therefore reaches onPopularItemClick here and is relayed to the listener
 * given at construction.
 */
package app.collection.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinodor.haibundaapps.R;

import app.listener.CollectionPopularListener;
import app.core.DividerDecoration;
import app.core.DateFormatter;
import app.feed.PopularAdapter;
import app.feed.content.ModelDataSearchItem;

/**
 *
 * Keterangan : ViewHolder digunakan untuk menampilkan Konten populer di RecyclerView Collection
 **/
public final class PopularListHolder extends RecyclerView.ViewHolder implements CollectionPopularListener {

    public Context context;
    /**
     * Outer receiver of popular-item taps; when it is null, onPopularItemClick drops the event.
     */
    public CollectionPopularListener listener;
    public PopularAdapter adapter;

    /**
     * ---------------------------------------
     * Method public constructor digunakan untuk menginisialisasi kelas
     * ---------------------------------------
     *
     * @param itemView View
     * @param context Context
     * @param listener CollectionPopularListener
     * @param dateFormatter DateFormatter (tidak dipakai)
     */
    public PopularListHolder(final View itemView, Context context, final CollectionPopularListener listener, DateFormatter dateFormatter) {
        super(itemView);
        this.context = context;
        this.listener = listener;

        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false);
        // Rows are separated by the sp_widget_devider_content drawable.
        DividerDecoration devider = new DividerDecoration(this.context, R.drawable.sp_widget_devider_content);
        horizontalLayoutManagaer.setOrientation(RecyclerView.VERTICAL);
        this.adapter = new PopularAdapter(this.context);
        // Points adapter callbacks back at this holder, which is why the class implements
        // CollectionPopularListener itself.
        this.adapter.listener = this;

        RecyclerView popularList = itemView.findViewById(R.id.view_holder_collection_popular_recyclerview);
        // Each attach step checks the lookup, so a layout without this RecyclerView leaves the
        // adapter built but never shown.
        if(popularList != null){
            popularList.addItemDecoration(devider);
        }
        popularList = itemView.findViewById(R.id.view_holder_collection_popular_recyclerview);
        if(popularList != null){
            popularList.setLayoutManager(horizontalLayoutManagaer);
        }
        popularList = itemView.findViewById(R.id.view_holder_collection_popular_recyclerview);
        if(popularList != null){
            popularList.setAdapter(adapter);
        }
    }
    /**
     * ---------------------------------------
     * Event Listener saat list popular di klik
     * ---------------------------------------
     *
     * @param item ModelDataSearchItem
     */
    @Override
    public void onPopularItemClick(final ModelDataSearchItem item) {
        if (listener != null) {
            listener.onPopularItemClick(item);
        }
    }
}
