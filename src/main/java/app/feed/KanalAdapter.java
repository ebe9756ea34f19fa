/*
 * Lists ModelKanal channels in a RecyclerView using holder_collection_kanal and
 * KanalHolder.bindKanal. Rows whose kanalId is 5 get view type 51 and all others type 10, but both
 * types are built and bound the same way, so the split only keeps those rows in their own
 * recycling pool. One DateFormatter is made here and shared by every holder.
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

import listener.ListCallback;
import app.collection.holder.KanalHolder;
import app.core.DateFormatter;
import model.ModelKanal;

public final class KanalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    /**
     * Read directly by getItemViewType, onBindViewHolder and getItemCount; any change needs a
     * notify call on the adapter.
     */
    public ArrayList<ModelKanal> items;

    public ListCallback listener;

    public DateFormatter dateFormatter;


    public KanalAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        new SparseBooleanArray();
        this.dateFormatter = new DateFormatter();
    }

    @Override
    public int getItemViewType(int position) {
        // kanalId is a boxed Integer, so it is null-checked before unboxing: kanalId 5 gives 51,
        // while 3 or null gives 10.
        Integer kanalId = items.get(position).kanalId;
        return kanalId != null && kanalId.intValue() == 5 ? 51 : 10;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemContent = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.holder_collection_kanal,
                parent,
                false
        );
        // listener is read when each holder is created, so it must be set before rows are first
        // laid out.
        return viewType == 10 ? new KanalHolder(itemContent, context, this.listener, this.dateFormatter) : new KanalHolder(itemContent, context, listener, this.dateFormatter);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == 10) {
            KanalHolder feedHolder = (holder instanceof KanalHolder) ? (KanalHolder)holder : null;
            if (feedHolder == null) {
                return;
            }

            ModelKanal item = items.get(position);
            feedHolder.bindKanal(item);
        } else {
            KanalHolder feedHolder = (holder instanceof KanalHolder) ? (KanalHolder)holder : null;
            if (feedHolder == null) {
                return;
            }

            ModelKanal item = (ModelKanal) this.items.get(position);
            feedHolder.bindKanal(item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
