package listener;

/**
 * Told when a page of a multi-page article is picked (its number, and "1" when picked from the page
 * strip).
 */
public interface ContentFragmentListener {
    void loadPage(int page, String label);
}
