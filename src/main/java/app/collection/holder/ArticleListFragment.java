package app.collection.holder;

import listener.ArticleClickListener;

/**
 * The article list whose row taps DispatchingClickListener hands to {@code listener}.
 */
public final class ArticleListFragment {
    public ArticleClickListener listener;
}
