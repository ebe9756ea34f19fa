package app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.core.ApiModule;
import app.feed.content.ModelDataImages;
import app.feed.content.ModelDataSearch;
import app.feed.content.ModelDataSearchItem;
import app.monetize.MonetizePosition;
import article.ArticleDateSet;
import article.ArticleInfographic;
import article.ArticleItem;
import com.brinodor.haibundaapps.controller.ControllerApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import presenter.ContentParentPresenter;
import server.ContentApiServer;
import view.ContentView;
import view.SearchView;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContentPresenterTest {
    private ArticleItem article;
    private ArrayList<String> pages;
    private ArrayList<String> titles;
    private int total;
    private List<String> tags;

    @Test
    public void aMultiPageArticleReachesItsViewPageByPageWithItsTags() throws Exception {
        ContentApiServer server = ContentApiServer.start();
        try {
            ContentParentPresenter parent = new ContentParentPresenter(new ApiModule().createControllerEndpoint(), null);
            parent.attachView(new SearchView() {
                public void updateContentFragment(ArticleItem item, String url, ModelDataSearch search, ArticleInfographic infographic) {
                    article = item;
                }

                public void showContentActionContainer(String url) {
                }

                public void preloadAdjacentContent() {
                }
            });
            parent.preload("https://parenting.example/promil/103/masa-subur");
            for (int i = 0; i < 100 && article == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            server.stop();
        }

        ControllerApplication application = (ControllerApplication) RuntimeEnvironment.getApplication();
        ContentPresenter presenter = new ContentPresenter(application.sessionPrefs(), application.appStorage(), 1);
        presenter.attachView(new MultiPageView());
        presenter.bindAll(article, null, null);

        assertEquals(2, total);
        assertEquals(2, pages.size());
        assertTrue(pages.get(1).contains("<p>Ovulasi terjadi 14 hari sebelum haid berikutnya.</p>"));
        assertTrue(pages.get(1).startsWith("<html>"));
        assertEquals("Halaman 2: ovulasi", titles.get(1));
        assertEquals(List.of("program hamil"), tags);
    }

    private final class MultiPageView implements ContentView {
        public void setEntries(ArrayList<String> p, ArrayList<String> t, ArrayList<String> images, int count) {
            pages = p;
            titles = t;
            total = count;
        }

        public void setTags(List<String> t) {
            tags = t;
        }

        public void setTitle(String title) {
        }

        public void setWriter(String writer) {
        }

        public void setChannelName(String channel) {
        }

        public void bindAuthor(String author, ArticleDateSet dateSet) {
        }

        public void setCommentVisible(boolean visible, ArticleItem item) {
        }

        public void setInfographic(ArticleInfographic infographic) {
        }

        public void setMenu(ArrayList<MonetizePosition> positions, String channelKey) {
        }

        public void setExtraItems(ArrayList<ModelDataSearchItem> items) {
        }

        public void showEmpty() {
        }

        public void setBody(String html) {
        }

        public void bindImages(ModelDataImages image, String url) {
        }

        public void setPhotoCredit(String credit) {
        }

        public void setSearch(ModelDataSearch search) {
        }

        public void setRelatedItems(ArrayList<ModelDataSearchItem> items) {
        }
    }
}
