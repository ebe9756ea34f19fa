package listener;

/**
 * The search screens' list rows: an article (opens it), a keyword of the history (searches it again)
 * and its remove button.
 */
public interface ArticleClickListener2 extends ArticleClickListener {
    void performSearch(String keyword);

    void removeHistoryItem(String keyword);
}
