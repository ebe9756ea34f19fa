package app.content;

/**
 * Base of the presenters: holds the view that the presenter reports to, or null once detached.
 */
public abstract class BasePresenter<V> {
    public V view;

    public void attachView(V view) {
        this.view = view;
    }
}
