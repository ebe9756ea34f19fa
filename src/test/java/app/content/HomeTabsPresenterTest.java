package app.content;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.banner.ProductItem;
import app.core.ApiModule;
import app.core.PreferenceStore;
import app.feed.content.ModelDataSearchItem;
import app.model.ModelDataMostPopular;
import app.model.ModelDataVideo;
import app.model.groupchat.ModelGroupChatTotalMember;
import app.monetize.MonetizePosition;
import app.storage.SessionPrefs;
import groupchat.GroupChatListResult;
import model.ModelMetadata;
import tag.ResponseItem;
import server.ContentApiServer;
import view.ExploreView;
import view.MemberGroupView;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsPresenterTest {
    private ContentApiServer server;
    private final List<String> calls = new ArrayList<>();
    private ArrayList<Object> documents;

    @Before
    public void startServer() throws Exception {
        server = ContentApiServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void communityShowsTheBannerSectionsAndTheGroupChats() {
        MemberGroupPresenter presenter = new MemberGroupPresenter(new SessionPrefs(new PreferenceStore(RuntimeEnvironment.getApplication())),
                new ApiModule().createControllerEndpoint(), null);
        presenter.attachView(new Community());
        presenter.loadMemberStats();
        awaitAnswer("refreshLastItem");
        assertEquals(List.of("restoreScrollPosition", "onItemsLoaded", "populateItems", "showItems", "refreshLastItem"), calls);
        assertEquals("Komunitas", ((ProductItem) documents.get(0)).getName());
        assertEquals("Bunda Trimester 1", ((GroupChatListResult) documents.get(1)).getItems().get(0).getName());
    }

    @Test
    public void exploreShowsItsHeadlinesTagsBoxesAndNewsFeed() {
        NewsfeedPresenter presenter = new NewsfeedPresenter(null, new ApiModule().createControllerEndpoint(), null);
        presenter.attachView(new Explore());
        presenter.apiService.postGraphqlEntries("{ tags(kanal: 47) { items { tagName } } beritaUtama(kanal: 47) { items { title } }"
                + " mostpop(kanal: 47, limit: 5) { items { title } } video(kanal: 47) { items { title } }"
                + " newsfeed(kanal: 47, limit: 50, page: 1, lastDate: \"\") { items { title } } }").enqueue(new NewsfeedCallback(presenter));
        awaitAnswer("resetLoadingState");
        assertEquals(List.of("setContentItems", "showPopularArticles:2", "showPopularTags:2", "setPopularList", "setVideoBox",
                "addArticles:4", "resetLoadingState"), calls);
    }

    /** Runs the main looper, where Retrofit hands its answers, until the view has had the given call. */
    private void awaitAnswer(String last) {
        long end = System.currentTimeMillis() + 10_000;
        while (!calls.contains(last) && !calls.contains("updateLastItemId") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private final class Explore implements ExploreView {
        public void setContentItems(ArrayList<MonetizePosition> positions, String channel) {
            calls.add("setContentItems");
        }

        public void showPopularArticles(ArrayList<ModelDataSearchItem> items) {
            calls.add("showPopularArticles:" + items.size());
        }

        public void showPopularTags(ArrayList<ResponseItem> items) {
            calls.add("showPopularTags:" + items.size());
        }

        public void setPopularList(ModelDataMostPopular items) {
            calls.add("setPopularList");
        }

        public void setVideoBox(ModelDataVideo items) {
            calls.add("setVideoBox");
        }

        public void addArticles(ArrayList<ModelDataSearchItem> articles) {
            calls.add("addArticles:" + articles.size());
        }

        public void appendArticles(ArrayList<ModelDataSearchItem> articles, ModelMetadata lastDate) {
        }

        public void onLoadingStatus(long status) {
            calls.add("updateLastItemId");
        }

        public void resetLoadingState() {
            calls.add("resetLoadingState");
        }

        public void scrollToTop() {
        }

        public void onEmptyAction(String type, int code) {
        }
    }

    private final class Community implements MemberGroupView {
        public void restoreScrollPosition() {
            calls.add("restoreScrollPosition");
        }

        public void onItemsLoaded(ModelGroupChatTotalMember totalGroup) {
            calls.add("onItemsLoaded");
        }

        public void populateItems(ArrayList<MonetizePosition> positions, String channel) {
            calls.add("populateItems");
        }

        public void showItems(ArrayList<Object> items, boolean canLoadMore, ModelGroupChatTotalMember totalGroup, boolean isRefresh) {
            documents = items;
            calls.add("showItems");
        }

        public void updateLastItemId(long status) {
            calls.add("updateLastItemId");
        }

        public void refreshLastItem() {
            calls.add("refreshLastItem");
        }

        public void openInAppBrowser(String url, String title) {
        }
    }
}
