package app.content;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brinodor.haibundaapps.controller.ControllerApplication;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.model.groupchat.ModelGroupChatTotalMember;
import app.model.groupchat.ModelMyGroupChatItemList;
import app.view.CollectionGroupChatView;
import app.web.CookieUtils;
import groupchat.GroupChatListResult;
import model.Typeface;
import server.ContentApiServer;

@RunWith(RobolectricTestRunner.class)
public class GroupPresenterTest {
    private ContentApiServer server;
    private final List<String> calls = new ArrayList<>();
    private ModelGroupChatTotalMember totals;
    private ModelMyGroupChatItemList mine;
    private GroupChatListResult all;

    @Before
    public void startServer() throws Exception {
        server = ContentApiServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theCommunityListsTheUsersGroupsAllGroupsAndTheirMemberCounts() throws InterruptedException {
        ControllerApplication app = ControllerApplication.getInstance();
        Typeface user = new Gson().fromJson("{\"ui\": \"u-2\"}", Typeface.class);
        app.sessionPrefs().setSessionId("sid-2");
        app.sessionPrefs().setCookie(CookieUtils.getEncodedUserSession(user, "sid-2"));
        GroupPresenter presenter = new GroupPresenter(app.appStorage(), app.sessionPrefs(), app.apiService());
        presenter.attachView(new CollectionGroupChatView() {
            public void onLoadingStarted() {
                calls.add("onLoadingStarted");
            }

            public void onLoadingFinished() {
                calls.add("onLoadingFinished");
            }

            public void setItemListener(ModelGroupChatTotalMember t) {
                totals = t;
            }

            public void showMyGroups(ModelMyGroupChatItemList m) {
                mine = m;
            }

            public void showCommunityGroups(GroupChatListResult g) {
                all = g;
            }
        });
        presenter.loadMemberGroups();
        long end = System.currentTimeMillis() + 10_000;
        while (!calls.contains("onLoadingFinished") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(List.of("onLoadingStarted", "onLoadingFinished"), calls);
        assertEquals(2, mine.getItems().size());
        assertEquals(2, all.getItems().size());
        assertEquals(Integer.valueOf(2), totals.getData().getStorage().getEdges().get(0).getNode().getData().getTotalMember());
    }
}
