package app.collection.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.FaseItemListener;

/**
 *
 * Keterangan : ViewHolder di RecyclerView Collection yang hanya menyimpan listener
 **/
public final class PageListenerHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_VALUE = 0;
    public FaseItemListener listener;

    /**
     * Method public constructor digunakan untuk menginisialisasi kelas
     *
     * @param itemView    View
     * @param itemContext Context (tidak dipakai)
     * @param listener    FaseItemListener
     */
    public PageListenerHolder(final View itemView, final Context itemContext, final FaseItemListener listener){
        super(itemView);
        this.listener = listener;
    }
}
