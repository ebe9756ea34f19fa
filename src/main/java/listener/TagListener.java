package listener;

/**
 * Told when an activity sheet's picture or its PDF is tapped.
 */
public interface TagListener {
    void onDraretroClick(String png, String title);

    void onLembarDraretroClick(String pdf, String title);
}
