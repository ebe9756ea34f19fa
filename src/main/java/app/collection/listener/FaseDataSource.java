package app.collection.listener;

/**
 * Told when a child-phase card of the For You header is tapped.
 */
public interface FaseDataSource {
    void onFaseClicked(String title, int position);
}
