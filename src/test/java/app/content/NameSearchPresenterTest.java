package app.content;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.core.ApiModule;
import app.core.PreferenceStore;
import app.feed.content.ModelDataSearchItem;
import app.monetize.MonetizePosition;
import app.storage.HistoryListTypeToken;
import app.storage.SessionPrefs;
import model.ModelMetadata;
import server.ContentApiServer;
import view.CollectionSearchView;

/** The searches of the search screens against the stand-in content API. */
@RunWith(RobolectricTestRunner.class)
public class NameSearchPresenterTest {
    private ContentApiServer server;
    private final Recorder view = new Recorder();
    private NameSearchPresenter presenter;

    @Before
    public void start() throws Exception {
        server = ContentApiServer.start();
        presenter = new NameSearchPresenter(null, new ApiModule().createControllerEndpoint(), null);
        presenter.attachView(view);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aKeywordSearchCountsAndListsTheMatchingArticles() {
        presenter.keyword = "mual";
        presenter.searchNews(1);
        awaitItems();
        assertEquals(Long.valueOf(1), view.count);
        assertEquals("Mual di trimester pertama", view.items.get(0).getTitle());
    }

    @Test
    public void aBabyNameSearchListsOnlyTheNamesOfTheTickedGender() {
        presenter.searchBabyNames("a", "laki-laki");
        awaitItems();
        assertEquals(1, view.items.size());
        assertEquals("Arya", view.items.get(0).getTitle());
    }

    @Test
    public void theHistoryKeepsEachKeywordOnceLatestFirstInThePreferences() {
        presenter = new NameSearchPresenter(new SessionPrefs(new PreferenceStore(RuntimeEnvironment.getApplication())), null, null);
        presenter.saveSearchHistory("mual");
        presenter.saveSearchHistory("senam");
        presenter.saveSearchHistory("mual");
        ArrayList<String> saved = new Gson().fromJson(SessionPrefs.prefStore.getString("list_history", ""), new HistoryListTypeToken().getType());
        assertEquals(List.of("mual", "senam"), saved);
    }

    private void awaitItems() {
        long end = System.currentTimeMillis() + 10_000;
        while (view.items == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static final class Recorder implements CollectionSearchView {
        Long count;
        ArrayList<ModelDataSearchItem> items;

        public void showLoading() {
        }

        public void showEmptyState() {
        }

        public void setMonetize(ArrayList<MonetizePosition> positions, String filter) {
        }

        public void showResultCount(Long count, String keyword) {
            this.count = count;
        }

        public void showItems(ArrayList<ModelDataSearchItem> items, ModelMetadata metadata) {
            this.items = items;
        }

        public void showError(long code) {
        }

        public void showSearchHistory(Collection<String> historyList) {
        }

        public void scrollToTop() {
        }
    }
}
