package app.listener;

import app.banner.CollectionItem;

/**
 * Told when a collection's item or product is tapped or long-pressed, or a section's title changes.
 */
public interface CollectionItemListener {
    void onSectionTitleChanged(String type, String title);

    void onItemClick(CollectionItem item);

    void onItemLongClick(CollectionItem item);

    void onProductClick(String name, String id);
}
