package listener;

/**
 * Told which position of a thumbnail strip was tapped.
 */
public interface AdapterCallback {
    void onPageChanged(Integer position);
}
