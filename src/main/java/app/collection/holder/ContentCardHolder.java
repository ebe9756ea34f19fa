package app.collection.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.DateFormatter;
import listener.ArticleClickListener;

public final class ContentCardHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public Context context;
    public ArticleClickListener titleCallback;
    public DateFormatter childCallback;

    public ContentCardHolder(View itemView, Context context, ArticleClickListener titleCallback, DateFormatter childCallback) {
        super(itemView);
        this.context = context;
        this.titleCallback = titleCallback;
        this.childCallback = childCallback;
    }
}
