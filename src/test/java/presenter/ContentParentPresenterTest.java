package presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.core.ApiModule;
import app.feed.content.ModelDataSearch;
import article.ArticleInfographic;
import article.ArticleItem;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.ContentApiServerRule;
import view.SearchView;

@RunWith(RobolectricTestRunner.class)
public class ContentParentPresenterTest {
    @Rule
    public final ContentApiServerRule api = new ContentApiServerRule();
    private ArticleItem article;
    private String articleUrl;
    private ModelDataSearch search;
    private ArticleInfographic infographic;
    private String failedUrl;

    private ContentParentPresenter presenter() {
        ContentParentPresenter presenter = new ContentParentPresenter(new ApiModule().createControllerEndpoint(), null);
        presenter.attachView(new SearchView() {
            @Override
            public void updateContentFragment(ArticleItem item, String url, ModelDataSearch s, ArticleInfographic i) {
                article = item;
                articleUrl = url;
                search = s;
                infographic = i;
            }

            @Override
            public void showContentActionContainer(String url) {
                failedUrl = url;
            }

            @Override
            public void preloadAdjacentContent() {
            }
        });
        return presenter;
    }

    private void awaitAnswer() throws InterruptedException {
        for (int i = 0; i < 100 && article == null && failedUrl == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void anArticleArrivesWithItsTypeAndTheBoxesBesideIt() throws Exception {
        String url = "https://parenting.example/kehamilan/105/gizi";
        presenter().preload(url);
        awaitAnswer();
        assertEquals(url, articleUrl);
        assertEquals("Infografis: gizi ibu hamil", article.getTitles().getTitle());
        assertEquals(Integer.valueOf(4), article.getTypeChannel());
        assertEquals("<p>Protein, zat besi dan asam folat.</p>", article.getData());
        assertEquals("Mual di trimester pertama", search.getItems().get(0).getTitle());
        assertEquals("Infografis: gizi ibu hamil", infographic.getItems().get(0).getTitle());
    }

}
