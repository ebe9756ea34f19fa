/*
 * Click handler that sends a tapped phase's page title to the FaseDataSource of a
 * CollectionHolder. It reads the entry at position - 1 in the shared list, and if that throws it
 * reads the entry at position instead. A null title or a null listener sends nothing.
 */
package app.collection.holder;

import android.view.View;

import app.collection.PhaseContent;
import app.collection.listener.FaseDataSource;

import java.util.ArrayList;

public final class FaseClickListener implements View.OnClickListener {

    public final int position;
    public final int index;
    /**
     * Raw list whose entries are cast to PhaseContent on each click.
     */
    public final ArrayList collectionContentFase;
    public final CollectionHolder holder;

    public FaseClickListener(ArrayList collectionContentFase, int position, CollectionHolder holder, int index) {
        this.collectionContentFase = collectionContentFase;
        this.position = position;
        this.holder = holder;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        try {
            // For position 0, get(-1) throws IndexOutOfBoundsException and the handler reads entry
            // 0 instead.
            String pagetitle = ((PhaseContent) this.collectionContentFase.get(this.position - 1)).getPageTitle();
            if (pagetitle != null) {
                FaseDataSource listener = this.holder.listener;
                if (listener != null) {
                    // index is passed through unchanged; position only selects the list entry.
                    listener.onFaseClicked(pagetitle, this.index);
                }
            }
        } catch (Exception e) {
            // Falls back to the item at position itself when the one before it can't be used.
            String pagetitle = ((PhaseContent) this.collectionContentFase.get(this.position)).getPageTitle();
            if (pagetitle != null) {
                FaseDataSource listener = this.holder.listener;
                if (listener != null) {
                    listener.onFaseClicked(pagetitle, this.index);
                }
            }
        }
    }
}
