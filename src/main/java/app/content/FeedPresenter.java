/*
 * Presents one channel's news page. selectKanal picks the ad channel whose profile name matches a
 * title and keeps its label and positions, and loadPage fetches the tags and newsfeed for one
 * channel page through a GraphQL post. The response handler shows those positions, hides loading,
 * then shows the articles and, when present, the tag items. Failures report -3 through
 * reportFailure, which KanalListCallback also uses.
 */
package app.content;

import app.feed.content.ModelDataSearch;
import app.feed.content.ModelDataSearchItem;
import app.core.ApiService;
import java.util.ArrayList;
import model.ModelMetadata;
import app.monetize.Monetize;
import app.monetize.MonetizeChannel;
import app.monetize.MonetizePosition;
import app.model.ModelDataWP;
import app.model.ModelWP;
import feed.ResponseFeed;
import tag.ResponseItem;
import app.storage.AppStorage;
import app.storage.SessionPrefs;
import view.KanalView;

public final class FeedPresenter extends BasePresenter<KanalView> {
    public ApiService api;
    public AppStorage config;
    public String selectedKanal;
    /**
     * subKanals and selectedKanal start empty and keep their last values until selectKanal finds a
     * match; loadPage shows them on every successful response.
     */
    public ArrayList<MonetizePosition> subKanals;
    public String searchTerm;

    public FeedPresenter(
            final SessionPrefs tracker,
            final ApiService api,
            final AppStorage config
    ) {
        this.api = api;
        this.config = config;

        subKanals = new ArrayList<MonetizePosition>();
        searchTerm = "";

        subKanals = new ArrayList<MonetizePosition>();
        selectedKanal = "";
    }

    public final void showLoading() {
        final KanalView view = this.view;
        if(view != null) {
            view.showLoading();
        }
    }

    public final void selectKanal(final String kanalTitle) {
        // Channels come from the stored ad data; with no ad data or no channel list, the current
        // selection stays as it was.
        final Monetize monetize = this.config.getAdsData();
        final ArrayList<MonetizeChannel> items;
        if(monetize == null) {
            items = null;
        } else {
            items = monetize.getChannels();
        }
        if(items == null) {
            return;
        }

        int index = 0;
        final int size = items.size();
        // A linear search that stops at the first channel whose profile name equals kanalTitle,
        // compared null-safely. For names A and B and title B it stops at index 1 and takes B's
        // label and positions; with no match or an empty list nothing changes.
        if(size > 0) {
            while(true) {
                final int nextIndex = index + 1;
                if(kotlin.jvm.internal.Intrinsics.areEqual(items.get(index).getProfileName(), kanalTitle)) {
                    this.selectedKanal = items.get(index).getProfileLabel();
                    this.subKanals = items.get(index).getPositions();
                    return;
                }
                if(nextIndex >= size) {
                    return;
                }
                index = nextIndex;
            }
        }
    }

    public final void loadPage(
            final int page,
            final String kanalId
    ) {
        // Loading is shown before the request goes out and hidden again in onResponse.
        showLoading();

        // Create query
        String query  = "{\n  tags(kanal : %kanal){\n    items{\n      tagName\n      tagPosition\n    }\n  }\n  newsfeed(kanal:  %kanal, limit: 50, page: %page, lastDate: \"\") {\n    items {\n      namakanal\n      layout\n      parentkanal\n      title\n      url\n      namasubkanal\n      reporter\n      penulis\n      summary\n      editor\n      idkanal\n      idnews\n      typeContent\n      typeChannel\n      images {\n        caption\n        story\n        cover\n        description\n        title\n      }\n      date {\n        createdTimestamp\n        publishTimestamp\n        created\n        publish\n      }\n    }\n    limit\n    page\n    kanal\n    metadata {\n      lastDate\n      total\n      limit\n      page\n      totalPage\n    }\n  }\n}\n";
        // %kanal appears twice, in tags and in newsfeed, and every occurrence is replaced
        // case-sensitively. kanalId is inserted verbatim without quotes, so it must already be a
        // valid GraphQL argument. The page goes in as decimal text, so page 2 becomes page: 2,
        // with 50 items per page fixed in the query.
        query = kotlin.text.StringsKt.replace(query, "%kanal", kanalId, false);
        String query_2 = kotlin.text.StringsKt.replace(query, "%page", String.valueOf(page), false);

        // Remote
        api.postGraphqlEntries(query_2).enqueue(new retrofit2.Callback<ModelWP>() {

            @Override
            public void onResponse(
                    final retrofit2.Call<ModelWP> call,
                    final retrofit2.Response<ModelWP> value2
            ) {
                if(CallResponseChecker.check(call, "call", value2, "response")) {
                    final FeedPresenter presenter = FeedPresenter.this;
                    final ModelWP rspn = value2.body();
                    final KanalView view = presenter.view;
                    if(view != null) {
                        // The monetize positions are shown even when the body is null.
                        view.showMonetize(presenter.subKanals, presenter.selectedKanal);
                    }
                    final KanalView view2 = presenter.view;
                    if(view2 != null) {
                        view2.hideLoading();
                    }
                    // Fixed metadata for showArticles; none of it is read from the response.
                    final ModelMetadata data = new ModelMetadata(10, 10, 0, 1, "");
                    final KanalView view4 = presenter.view;
                    ArrayList<ResponseItem> items5 = null;
                    if(view4 != null) {
                        ArrayList<ModelDataSearchItem> items4 = null;
                        if(rspn != null) {
                            final ModelDataWP data4 = rspn.getData();
                            if(data4 != null) {
                                final ModelDataSearch data5 = data4.getNewsfeed();
                                if(data5 != null) {
                                    items4 = data5.getItems();
                                }
                            }
                        }
                        // showArticles receives null when any level of the response is missing.
                        view4.showArticles(items4, data);
                    }
                    ResponseFeed feed = null;
                    if(rspn != null) {
                        final ModelDataWP data53 = rspn.getData();
                        if(data53 != null) {
                            feed = data53.getTags();
                        }
                    }
                    // Tag items are shown only when the tags object exists, though its item list
                    // can still be null.
                    if(feed != null) {
                        final KanalView view5 = presenter.view;
                        if(view5 != null) {
                            if(rspn != null) {
                                final ModelDataWP data6 = rspn.getData();
                                if(data6 != null) {
                                    final ResponseFeed data7 = data6.getTags();
                                    if(data7 != null) {
                                        items5 = data7.getItems();
                                    }
                                }
                            }
                            view5.showFeedItems(items5);
                        }
                    }
                }
            }

            @Override
            public void onFailure(
                    final retrofit2.Call<ModelWP> call,
                    final Throwable throwable
            ) {
                reportFailure(FeedPresenter.this, -3L);
            }
        });
    }

    /**
     * Static so callbacks can report through a presenter reference; it does nothing when no view
     * is attached.
     */
    public static final void reportFailure(
            final FeedPresenter presenter,
            final long statusCode
    ) {
        KanalView view = presenter.view;
        if(view != null) {
            view.showError(statusCode);
        }
    }
}
