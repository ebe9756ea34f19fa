package app.collection.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.ChildContentCallback;
import app.feed.SquadAdapter;

/**
 *
 * Keterangan : ViewHolder di RecyclerView Collection yang menyimpan context dan listener
 **/
public final class HorizontalListHolder extends RecyclerView.ViewHolder{

    public static final int DEFAULT_VALUE = 0;
    public SquadAdapter adapter;
    public Context context;
    public ChildContentCallback listener;
    /**
     * ---------------------------------------
     * Method public constructor digunakan untuk menginisialisasi kelas
     * ---------------------------------------
     * @param itemView View
     * @param context Context
     * @param listener ChildContentCallback
     */
    public HorizontalListHolder(final View itemView, Context context, final ChildContentCallback listener){
        super(itemView);
        this.context = context;
        this.listener = listener;
    }
}
