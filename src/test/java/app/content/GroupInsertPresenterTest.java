package app.content;

import static org.junit.Assert.assertEquals;
import static testing.TestSupport.await;

import com.brinodor.haibundaapps.controller.ControllerApplication;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import app.model.groupchat.ModelGroupChatStorageJoined;
import app.web.CookieUtils;
import model.Typeface;
import result.ResultHolder;
import testing.ContentApiServerRule;
import view.GroupInsertView;

@RunWith(RobolectricTestRunner.class)
public class GroupInsertPresenterTest {
    @Rule
    public final ContentApiServerRule api = new ContentApiServerRule();
    private final ControllerApplication app = ControllerApplication.getInstance();
    private final List<String> calls = new ArrayList<>();
    private GroupInsertPresenter presenter;

    @Before
    public void start() throws Exception {
        presenter = new GroupInsertPresenter(app.appStorage(), app.sessionPrefs());
        presenter.attachView(new GroupInsertView() {
            public void showNotLoggedIn() {
                calls.add("showNotLoggedIn");
            }

            public void onJoinSuccess() {
                calls.add("onJoinSuccess");
            }
        });
    }

    @Test
    public void joiningAGroupStoresTheSignedInUsersMembership() throws Exception {
        Typeface user = new Gson().fromJson("{\"ui\": \"u-9\", \"us\": \"rina\"}", Typeface.class);
        app.appStorage().setUserInfo(user);
        app.sessionPrefs().setCookie(CookieUtils.getEncodedUserSession(user, "sid-1"));
        presenter.submitGroup("2");
        await(() -> !calls.isEmpty());
        assertEquals(List.of("onJoinSuccess"), calls);
        ResultHolder groups = Executors.newSingleThreadExecutor().submit(() -> app.apiService().getStorage(
                "dts-=" + app.sessionPrefs().getCookie(), "YOUR_APP_ID",
                "{ user_Storage { storage(storage_Type: \"member_group\", field: [\"id_group\"]) { edges { node { data } } } } }")
                .execute().body()).get();
        ArrayList<ModelGroupChatStorageJoined> joined = groups.getResult().getUserStorage().getStorage().getEdges();
        assertEquals(1, joined.size());
        assertEquals(Integer.valueOf(2), joined.get(0).getNode().getData().getIdGroup());
    }

    @Test
    public void joiningWithoutASignedInUserAsksToSignIn() {
        presenter.submitGroup("2");
        assertEquals(List.of("showNotLoggedIn"), calls);
    }
}
