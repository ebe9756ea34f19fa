/*
 * Starts the group-list load as a chain of calls, each answered by a callback that starts the
 * next. With a session it first asks for the user's member_group rows; without one it skips
 * straight to refreshGroups, which asks for member counts. State is shared through the public
 * fields: the callbacks read view, filter and responseHolder from here, and HomeDataCallback ends
 * the loading state that loadMemberGroups begins.
 */
package app.content;

import app.core.ApiService;
import app.model.groupchat.ModelGroupChatTotalMember;
import app.storage.AppStorage;
import app.storage.SessionPrefs;
import app.view.CollectionGroupChatView;
import result.ResultHolder;

/**
 * The community's group chats: the signed-in user's groups (ResultCallback), the member count of each group
 * (BannerCallback), then the groups themselves (HomeDataCallback).
 */
public final class GroupPresenter extends BasePresenter<CollectionGroupChatView> {
    /**
     * Asks for id_group and last_read of the user's rows that are not deleted, ordered by
     * id_group.
     */
    static final String USER_GROUPS = "{ user_Storage { storage(storage_Type: \"member_group\", field: [\"id_group\", \"last_read\"],"
            + " filter: [{field: \"is_delete\", value: \"False\"}], order_By: [\"id_group\"]) { edges { node { data } } } } }";
    /**
     * Counts every not-deleted member_group row per group, under the alias total_member, ordered
     * by id_group.
     */
    private static final String MEMBER_COUNTS = "{ storage(storage_Type: \"member_group\", field: [\"id_group\"],"
            + " group_By_Func: [{func: \"count\", field: \"*\", alias: \"total_member\"}], filter: [{field: \"is_delete\", value: \"False\"}],"
            + " order_By: [\"id_group\"]) { edges { node { data } } } }";

    public final AppStorage storage;
    public final SessionPrefs session;
    public final ApiService api;
    /**
     * Passed to view.setItemListener by HomeDataCallback when the group list arrives.
     */
    public ModelGroupChatTotalMember filter;
    /**
     * HomeDataCallback.joinedGroups picks the joined groups from this answer; while it is null, no
     * group counts as joined.
     */
    public ResultHolder responseHolder;

    public GroupPresenter(AppStorage storage, SessionPrefs session, ApiService api) {
        this.storage = storage;
        this.session = session;
        this.api = api;
    }

    public void loadMemberGroups() {
        if (view != null) {
            view.onLoadingStarted();
        }
        // Cleared at the start of each load, so a signed-out load cannot show groups joined in an
        // earlier load.
        responseHolder = null;
        String sessionId = session.getSessionId();
        // Without a session id there are no user rows to ask for, so the chain goes straight to
        // the member counts and the joined list comes out empty.
        if (sessionId == null || sessionId.isEmpty()) {
            refreshGroups(this);
            return;
        }
        api.getStorage("dts-=" + session.getCookie(), "YOUR_APP_ID", USER_GROUPS).enqueue(new ResultCallback(this));
    }

    public static void refreshGroups(GroupPresenter presenter) {
        presenter.api.fetchStorageItems("dts-=" + presenter.session.getCookie(), "YOUR_APP_ID", MEMBER_COUNTS)
                .enqueue(new BannerCallback(presenter));
    }
}
