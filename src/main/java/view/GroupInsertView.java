package view;

/**
 * A screen that lets the user join a group chat (GroupInsertPresenter).
 */
public interface GroupInsertView {
    void showNotLoggedIn();

    void onJoinSuccess();
}
