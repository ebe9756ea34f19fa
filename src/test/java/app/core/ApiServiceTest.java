package app.core;

import static org.junit.Assert.assertEquals;
import static testing.TestSupport.await;

import com.google.gson.GsonBuilder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import a4.ContentWrapper;
import app.collection.PhaseContent;
import app.collection.PhaseModel;
import app.collection.SummaryItem;
import app.content.ArticlePresenter;
import app.content.ChannelListCallback;
import app.content.FeedPresenter;
import app.content.TagSearchPresenter;
import app.feed.content.ModelDataContent;
import app.feed.content.ModelDataSearchItem;
import app.model.groupchat.ModelGroupChatStorageNodeData;
import app.model.groupchat.ModelGroupChatTotalMember;
import app.monetize.MonetizePosition;
import model.ModelMetadata;
import testing.ContentApiServerRule;
import tag.ResponseItem;
import view.ArticleView;
import view.KanalView;
import view.TagSearchView;

@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {
    @Rule
    public final ContentApiServerRule api = new ContentApiServerRule();
    private final Recorder view = new Recorder();

    @Test
    public void aTagSearchHandsTheServersArticlesToItsView() {
        TagSearchPresenter presenter = new TagSearchPresenter(null, new ApiModule().createControllerEndpoint());
        presenter.attachView(view);
        presenter.searchByTag("program hamil");
        awaitAnswer();
        assertEquals(List.of("showLoading", "hideLoading", "showItems"), view.calls);
        assertEquals("Menghitung masa subur", view.items.get(0).getTitle());
        assertEquals(1, view.items.size());
    }

    @Test
    public void aChannelPageBringsItsNewsFeedAndTagsByPostedForm() {
        FeedPresenter presenter = new FeedPresenter(null, new ApiModule().createControllerEndpoint(), null);
        presenter.attachView(view);
        presenter.loadPage(1, "47");
        awaitAnswer();
        assertEquals(List.of("showLoading", "showMonetize", "hideLoading", "showArticles", "showFeedItems"), view.calls);
        assertEquals("Infografis: gizi ibu hamil", view.items.get(view.items.size() - 1).getTitle());
        assertEquals("trimester 1", view.tags.get(0).getTagName());
    }

    @Test
    public void anUnknownQueryTakesTheFailureBranch() {
        ArticlePresenter presenter = new ArticlePresenter(null, new ApiModule().createControllerEndpoint(), null);
        presenter.attachView(view);
        presenter.repository.fetchGraphqlSummaryAlt("{ unknown { items { title } } }")
                .enqueue(new ChannelListCallback(presenter, 1));
        awaitAnswer();
        assertEquals(List.of("showError"), view.calls);
        assertEquals(-3L, view.error);
    }

    @Test
    public void aWordWhereANumberIsExpectedReadsZeroAndNullReadsTheDefault() {
        GsonBuilder builder = new GsonBuilder();
        AdapterRegistrar.registerAdapters(builder, Integer.class, String.class);
        ModelGroupChatStorageNodeData data = builder.create().fromJson(
                "{\"id_group\": \"twelve\", \"total_member\": null, \"last_read\": null}", ModelGroupChatStorageNodeData.class);
        assertEquals(Integer.valueOf(0), data.getIdGroup());
        assertEquals(Integer.valueOf(0), data.getTotalMember());
        assertEquals("", data.getLastRead());
    }

    /** Runs the main looper, where Retrofit hands its answers, until the view has had a final call. */
    private void awaitAnswer() {
        await(() -> view.calls.contains("showItems") || view.calls.contains("showFeedItems") || view.calls.contains("showError"));
    }

    private static final class Recorder implements TagSearchView, ArticleView, KanalView {
        final List<String> calls = new ArrayList<>();
        ArrayList<ModelDataSearchItem> items;
        ArrayList<ResponseItem> tags;
        long error;

        public void showLoading() {
            calls.add("showLoading");
        }

        public void hideLoading() {
            calls.add("hideLoading");
        }

        public void showItems(ArrayList<ModelDataSearchItem> items, ModelMetadata metadata) {
            this.items = items;
            calls.add("showItems");
        }

        public void showError(long code) {
            error = code;
            calls.add("showError");
        }

        public void showFypContent(ModelDataContent content, ModelMetadata metadata) {
        }

        public void showPhaseContent(Integer week, String program, ArrayList<String> children, PhaseModel phases, SummaryItem pregnancy,
                                     SummaryItem programSummary, ArrayList<PhaseContent> childGrowth, PhaseContent weekItem, PhaseContent programItem) {
        }

        public void showQuoteShare(ContentWrapper quote) {
        }

        public void showGroupChat(ModelGroupChatTotalMember totals) {
        }

        public void showHeader(ArrayList<MonetizePosition> positions, String keyword) {
        }

        public void showList(ArrayList<ModelDataSearchItem> items, ModelMetadata metadata) {
        }

        public void showMonetize(ArrayList<MonetizePosition> positions, String name) {
            calls.add("showMonetize");
        }

        public void showArticles(ArrayList<ModelDataSearchItem> items, ModelMetadata metadata) {
            this.items = items;
            calls.add("showArticles");
        }

        public void showFeedItems(ArrayList<ResponseItem> tags) {
            this.tags = tags;
            calls.add("showFeedItems");
        }

        public void showSearchItems(ArrayList<ModelDataSearchItem> items) {
        }
    }
}
