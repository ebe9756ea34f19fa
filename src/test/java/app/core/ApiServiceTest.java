/*
 * Covers two paths of the API layer. The first is a GraphQL summary call whose query the server
 * does not recognise, sent through the article presenter's repository with a channel list
 * callback. The second is the Gson adapters that AdapterRegistrar registers for Integer and String
 * fields. A recording view logs every view callback, so the failure test can check that only
 * showError ran and which code it got.
 */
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
import app.feed.content.ModelDataContent;
import app.feed.content.ModelDataSearchItem;
import app.model.groupchat.ModelGroupChatStorageNodeData;
import app.model.groupchat.ModelGroupChatTotalMember;
import app.monetize.MonetizePosition;
import model.ModelMetadata;
import testing.ContentApiServerRule;
import view.ArticleView;

@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {
    @Rule
    public final ContentApiServerRule api = new ContentApiServerRule();
    private final Recorder view = new Recorder();

    @Test
    public void anUnknownQueryTakesTheFailureBranch() {
        // The presenter gets the controller endpoint from ApiModule and null for its other two
        // arguments. The callback is bound to this presenter, so its result reaches the attached
        // view.
        ArticlePresenter presenter = new ArticlePresenter(null, new ApiModule().createControllerEndpoint(), null);
        presenter.attachView(view);
        presenter.repository.fetchGraphqlSummaryAlt("{ unknown { items { title } } }")
                .enqueue(new ChannelListCallback(presenter, 1));
        // The response arrives asynchronously, so the test waits for showError before it checks
        // the whole call list.
        await(() -> view.calls.contains("showError"));
        // A list holding only showError shows that neither loading callback ran on this path.
        assertEquals(List.of("showError"), view.calls);
        assertEquals(-3L, view.error);
    }

    @Test
    public void aWordWhereANumberIsExpectedReadsZeroAndNullReadsTheDefault() {
        GsonBuilder builder = new GsonBuilder();
        // Adapters are registered for Integer and String only, and the test checks what they make
        // of a non-number word and of JSON nulls.
        AdapterRegistrar.registerAdapters(builder, Integer.class, String.class);
        ModelGroupChatStorageNodeData data = builder.create().fromJson(
                "{\"id_group\": \"twelve\", \"total_member\": null, \"last_read\": null}", ModelGroupChatStorageNodeData.class);
        // The word given for id_group cannot be read as a number and comes back as zero.
        assertEquals(Integer.valueOf(0), data.getIdGroup());
        // A null total_member reads as zero and a null last_read as an empty string: the default
        // for each of the two registered types.
        assertEquals(Integer.valueOf(0), data.getTotalMember());
        assertEquals("", data.getLastRead());
    }

    /**
     * Appends each callback's name in call order and keeps the last error code; the callbacks the
     * tests do not check are left empty.
     */
    private static final class Recorder implements ArticleView {
        final List<String> calls = new ArrayList<>();
        long error;

        public void showLoading() {
            calls.add("showLoading");
        }

        public void hideLoading() {
            calls.add("hideLoading");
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
    }
}
