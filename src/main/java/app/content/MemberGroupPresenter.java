/*
 * Fetches per-group member totals for a MemberGroupView. loadMemberStats restores the view's
 * scroll position and clears eventBus. With no session id it goes straight to loadMemberCounts;
 * otherwise it first asks storage for the user's groups and hands the answer to ResultCallback2.
 * loadMemberCounts sends an aggregate storage query whose result goes to BannerCallback2. Both
 * callbacks receive this presenter, so the public fields below are reachable from them.
 */
package app.content;

import app.core.ApiModule;
import app.core.ApiService;
import app.model.groupchat.ModelGroupChatTotalMember;
import app.model.groupchat.ModelMyGroupChatItemList;
import app.monetize.MonetizePosition;
import app.storage.AppStorage;
import app.storage.SessionPrefs;
import result.ResultHolder;
import app.banner.ProductItem;
import kotlin.jvm.internal.Intrinsics;
import groupchat.GroupChatListResult;
import view.MemberGroupView;

import java.util.ArrayList;

/**
 * MemberGroupPresenter – presenter untuk memuat total member per group.
 */
public final class MemberGroupPresenter extends BasePresenter<MemberGroupView> {

    /**
     * Source of the session id that picks the path in loadMemberStats and of the cookie sent with
     * both requests.
     */
    public SessionPrefs preferences;
    public ApiService api;

    public AppStorage storage;
    /**
     * @param preferences {@link SessionPrefs} untuk cookie.
     * @param api         {@link ApiService} Retrofit service.
     * @param storage     {@link AppStorage} shared storage.
     */
    public MemberGroupPresenter(SessionPrefs preferences, ApiService api, AppStorage storage) {
        this.preferences = preferences;
        this.api = api;
        this.storage = storage;
        // hasilnya tidak dipakai
        new ArrayList<>();
    }

    /**
     * Muat total member per group (aggregated).
     */
    public void loadMemberStats() {
        MemberGroupView view = this.view;
        if (view != null) {
            view.restoreScrollPosition();
        }
        // Dropped at the start of every load, before either request is sent.
        eventBus = null;
        String sessionId = this.preferences.getSessionId();
        // A null or empty session id skips the user-groups lookup, so after setSessionId("") only
        // the aggregate query runs.
        if (sessionId == null || sessionId.isEmpty()) {
            loadMemberCounts();
            return;
        }
        // The cookie goes out behind a "dts-=" prefix, as in loadMemberCounts, and the result is
        // handled by ResultCallback2 with this presenter.
        this.api.getStorage(Intrinsics.stringPlus("dts-=", this.preferences.getCookie()), "YOUR_APP_KEY", GroupPresenter.USER_GROUPS)
                .enqueue(new ResultCallback2(this));
    }

    /**
     * Total member per group, then the tab's banners and groups.
     */
    public void loadMemberCounts() {
        // Builds a fresh controller endpoint per call rather than using the api field. The query
        // counts member_group rows per id_group into total_member, keeping only rows whose
        // is_delete is False and ordering by id_group; for example, three live rows for one group
        // yield total_member 3 for it.
        new ApiModule().createControllerEndpoint()
                .fetchStorageItems(Intrinsics.stringPlus("dts-=", this.preferences.getCookie()),
                        "YOUR_APP_KEY",
                        "{" +
                                "user_Storage {" +
                                "storage(" +
                                "storage_Type: \"member_group\"," +
                                "field: [\"id_group\"]," +
                                "group_By_Func: [{func:\"count\", field:\"*\", alias: \"total_member\"}]" +
                                "filter: [{ field: \"is_delete\", value: \"False\" }]," +
                                "order_By: [\"id_group\"]" +
                                ") {" +
                                "edges {" +
                                "node {" +
                                "data" +
                                "} "+
                                "}" +
                                "}" +
                                "}" +
                                "storage(" +
                                "storage_Type: \"member_group\"," +
                                "field: [\"id_group\"]," +
                                "group_By_Func: [{func:\"count\", field:\"*\", alias: \"total_member\"}]" +
                                "filter: [{ field: \"is_delete\", value: \"False\" }]," +
                                "order_By: [\"id_group\"]" +
                                ") {" +
                                "edges{" +
                                "node{" +
                                "data" +
                                "}" +
                                "}" +
                                "}" +
                                "}")
                .enqueue(new BannerCallback2(this));
    }

    /**
     * Reset to null by loadMemberStats; nothing else in this class sets it.
     */
    public ResultHolder eventBus;

    public ArrayList<ProductItem> items;
    /**
     * Starts as an empty list; this class itself never adds to it.
     */
    public ArrayList<MonetizePosition> adList = new ArrayList<>();
    public GroupChatListResult pageRepository;

    public ModelGroupChatTotalMember videoRepository;
    public ModelMyGroupChatItemList bannerRepository;
    public String pendingQuery = "";
}
