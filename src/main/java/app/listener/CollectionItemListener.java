package app.listener;

import app.banner.CollectionItem;

/**
 * Told when a collection's item or product is tapped or long-pressed.
 */
public interface CollectionItemListener {
    void onItemClick(CollectionItem item);

    void onItemLongClick(CollectionItem item);

    void onProductClick(String name, String id);
}
