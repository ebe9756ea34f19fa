package app.content;

import app.storage.SessionPrefs;
import contract.WalkthroughView;

/**
 * Presenter of the walkthrough: the last slide shows the skip button, the others the next button.
 */
public final class PagerPresenter extends BasePresenter<WalkthroughView> {
    public final SessionPrefs sessionPrefs;
    public int pageCount;

    public PagerPresenter(SessionPrefs sessionPrefs) {
        this.sessionPrefs = sessionPrefs;
    }

    public void updatePosition(int position) {
        if (view == null) {
            return;
        }
        if (position == pageCount - 1) {
            view.showSkipButton();
        } else {
            view.showNextButton(position);
        }
    }

    /** The personalisation was ended without signing in: the next start goes straight to home. */
    public void skip() {
        if (SessionPrefs.prefStore != null) {
            SessionPrefs.prefStore.putValue("app_step", 1);
        }
    }
}
