package app.listener;

/**
 * Marks the activity that hosts the reader's loading pages ({@link app.article.content.LoadingFragment}).
 */
public interface LoadingListener {
}
