package app.content;

import static org.junit.Assert.assertEquals;

import com.brinodor.haibundaapps.controller.ControllerApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import view.GroupInsertView;

/** Joining through the rules screen is ActivityChatGroupRulesTest's; here the branch it doesn't reach. */
@RunWith(RobolectricTestRunner.class)
public class GroupInsertPresenterTest {
    private final ControllerApplication app = ControllerApplication.getInstance();
    private final List<String> calls = new ArrayList<>();

    @Test
    public void joiningWithoutASignedInUserAsksToSignIn() {
        GroupInsertPresenter presenter = new GroupInsertPresenter(app.appStorage(), app.sessionPrefs());
        presenter.attachView(new GroupInsertView() {
            public void showNotLoggedIn() {
                calls.add("showNotLoggedIn");
            }

            public void onJoinSuccess() {
                calls.add("onJoinSuccess");
            }
        });
        presenter.submitGroup("2");
        assertEquals(List.of("showNotLoggedIn"), calls);
    }
}
