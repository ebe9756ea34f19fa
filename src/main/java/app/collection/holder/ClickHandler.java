/*
 * One click listener shared by three holder types. Each constructor stores its holder as owner,
 * its bound value as payload, a position, and a kind from 0 to 2 that onClick uses to pick the
 * casts and the callback. Kind 0 reports a String to the ChildContentHolder's contentCallback
 * through onEditAnak. Kinds 1 and 2 report a PhaseContent to the listener of a PageListenerHolder
 * or TopicListenerHolder through onFaseItemClick.
 */
package app.collection.holder;

import android.view.View;

import app.collection.PhaseContent;
import app.listener.AdapterListener;
import app.listener.FaseItemListener;

public final class ClickHandler implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // The casts hold only because each constructor pairs its kind with its owner type. The
        // listener field is read at click time, so a callback replaced after binding is the one
        // called, and a null one makes the tap do nothing.
        switch (this.kind) {
            case 0: {
                ChildContentHolder holder = (ChildContentHolder) this.owner;
                String content = (String) this.payload;
                AdapterListener listener = holder.contentCallback;
                if (listener != null) {
                    listener.onEditAnak(content, this.position);
                }
                return;
            }
            case 1: {
                PageListenerHolder holder = (PageListenerHolder) this.owner;
                PhaseContent phase = (PhaseContent) this.payload;
                FaseItemListener listener = holder.listener;
                if (listener != null) {
                    listener.onFaseItemClick(phase, this.position);
                }
                return;
            }
            default: {
                TopicListenerHolder holder = (TopicListenerHolder) this.owner;
                PhaseContent phase = (PhaseContent) this.payload;
                FaseItemListener listener = holder.listener;
                if (listener != null) {
                    listener.onFaseItemClick(phase, this.position);
                }
                return;
            }
        }
    }

    public final int kind;
    public final int position;

    public ClickHandler(ChildContentHolder owner, String content, int position) {
        this.kind = 0;
        this.owner = owner;
        this.payload = content;
        this.position = position;
    }

    public ClickHandler(PageListenerHolder owner, PhaseContent phase, int position) {
        this.kind = 1;
        this.owner = owner;
        this.payload = phase;
        this.position = position;
    }

    public ClickHandler(TopicListenerHolder owner, PhaseContent phase, int position) {
        this.kind = 2;
        this.owner = owner;
        this.payload = phase;
        this.position = position;
    }

    public final Object owner;
    public final Object payload;
}
