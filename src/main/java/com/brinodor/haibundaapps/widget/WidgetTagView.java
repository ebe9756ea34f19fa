/*
 * A wrapping flexbox of tappable tag chips built from a list of strings. updateTags replaces the
 * stored list and the child views. addTagViews then inflates one holder_tag view per string, sets
 * its text, and wires a ClickDispatcher carrying a TagViewHolder with the current tagListener and
 * the tag text.
 */
package com.brinodor.haibundaapps.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.brinodor.haibundaapps.R;
import com.google.android.flexbox.AlignContent;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

import app.ui.callback.ClickDispatcher;

import java.util.ArrayList;
import java.util.Iterator;

public class WidgetTagView extends FlexboxLayout {
    /**
     * Set this before tags are added, because each holder captures the listener value at the
     * moment it is created.
     */
    public WidgetTagView.TagViewListener tagListener;
    public ArrayList<String> collectionTagList = new ArrayList<>();

    /**
     * Appends views without removing the existing ones, so calling this directly twice duplicates
     * the chips; updateTags clears them first.
     */
    public final void addTagViews() {
        Object obj;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        Iterator<String> it = collectionTagList.iterator();
        while (it.hasNext()) {
            String next = it.next();
            View view = inflater.inflate(R.layout.holder_tag, this, false);
            TagViewHolder holder = new TagViewHolder(view, tagListener);
            TextView textView = (AppCompatTextView) view.findViewById(R.id.view_holder_tag_text);
            if (textView != null) {
                textView.setText(next);
            }
            obj = view.findViewById(R.id.view_holder_tag_text);
            if (obj != null) {
                ((AppCompatTextView) obj).setOnClickListener(new ClickDispatcher(holder, next));
            }
            addView(view);
        }
    }

    public final ArrayList<String> getCollectionTagList() {
        return collectionTagList;
    }

    public final void setCollectionTagList(ArrayList<String> arrayList) {
        // Stores the caller's list itself, so a later updateTags clears that same list.
        collectionTagList = arrayList;
    }

    public static final class TagViewHolder extends RecyclerView.ViewHolder {
        public TagViewListener tagListener;
        public static final int DEFAULT_ZERO = 0;

        public TagViewHolder(View itemView, TagViewListener listener) {
            super(itemView);
            tagListener = listener;
        }
    }

    public final void updateTags(ArrayList<String> tagList) {
        // tagList must not be the list held here, such as the one getCollectionTagList returns:
        // clear() would empty it before the copy, and no tags would show.
        collectionTagList.clear();
        if (getChildCount() > 0) {
            removeAllViews();
        }
        // For an empty list both branches end the same way, with nothing added and the view left
        // empty.
        if (!(!tagList.isEmpty())) {
            addTagViews();
        } else {
            collectionTagList.addAll(tagList);
            addTagViews();
        }
    }

    public interface TagViewListener {
        void onTagClick(String collectionTag);
    }

    public WidgetTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Items wrap onto new rows, align to the start, and the divider drawable spaces both items
        // and rows.
        setAlignContent(AlignContent.FLEX_START);
        setAlignItems(AlignItems.FLEX_START);
        setFlexWrap(FlexWrap.WRAP);
        setShowDividerHorizontal(SHOW_DIVIDER_MIDDLE);
        setShowDividerVertical(SHOW_DIVIDER_MIDDLE);
        setDividerDrawable(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.sp_widget_devider_thumbnail));
    }
}
