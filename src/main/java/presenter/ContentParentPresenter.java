/*
 * Fetches one article per call with a single GraphQL request and reports back by url, so a view
 * holding several pages can tell which page a result belongs to. preload builds the query from the
 * template, posts it through the API service and waits for the answer. It then hands the view
 * either the article with the search and infographic lists, or just the url so the page can show
 * that it failed. Nothing is reported once the view is detached.
 */
package presenter;

import app.content.BasePresenter;
import app.core.ApiService;
import app.storage.SessionPrefs;
import article.ArticleData;
import article.ArticleModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import view.SearchView;

import java.util.ArrayList;

/**
 * The article reader's presenter: fetches an article's detail (with the "Bunda Perlu Tahu" box and the
 * infographics) by its url and hands it to the page of that url, or tells the page that it can't be had.
 */
public final class ContentParentPresenter extends BasePresenter<SearchView> {
    /**
     * %image and %item mark where the shared field lists go, and %url marks the article's url; the
     * rest of the text is sent as written.
     */
    private static final String QUERY_DETAIL = "{\n  newsdetail(url: \"%url\") {\n    idContent\n    identifier\n    url\n"
            + "    typeContent\n    typeChannel\n    comment\n    multiplepage\n    livereport\n    liveupdate\n    tag\n    resume\n    data\n"
            + "    titles {\n      title\n      subtitle\n      url\n    }\n"
            + "    id {\n      idkanal\n      namakanal\n      idberita\n      idparent\n      namaparent\n      idparentmaster\n      idsubkanal\n      namasubkanal\n    }\n"
            + "    authors {\n      penulis\n      reporter\n      editor\n      fotografer\n      kodePenulis\n      kodeReporter\n      kodeEditor\n      kodeFotografer\n      kolumnis {\n        code\n        name\n      }\n    }\n"
            + "    dateset {\n      date\n      name\n    }\n"
            + "    images {\n%image    }\n    foto {\n%image    }\n"
            + "    relatedStory {\n%item    }\n    otherstory {\n%item    }\n"
            + "    video {\n      duration\n      hlscombine\n      programId\n      videoEmbed\n    }\n  }\n"
            + "  search(tags: \"bunda perlu tahu\", limit: 3) {\n    items {\n%item    }\n  }\n"
            + "  infografis(limit: 5) {\n    items {\n%item    }\n  }\n}\n";
    private static final String IMAGE = "      caption\n      story\n      cover\n      description\n      title\n";
    /**
     * Already contains IMAGE in full, so inserting ITEM adds no new placeholders.
     */
    private static final String ITEM = "      namakanal\n      parentkanal\n      title\n      url\n      namasubkanal\n      reporter\n      penulis\n"
            + "      summary\n      editor\n      idkanal\n      idnews\n      typeContent\n      typeChannel\n      duration\n"
            + "      images {\n" + IMAGE + "      }\n"
            + "      date {\n        createdTimestamp\n        publishTimestamp\n        created\n        publish\n      }\n";

    public final ApiService apiService;
    public final SessionPrefs sessionPrefs;
    public final ArrayList<String> contentUrls = new ArrayList<>();

    public ContentParentPresenter(ApiService apiService, SessionPrefs sessionPrefs) {
        this.apiService = apiService;
        this.sessionPrefs = sessionPrefs;
    }

    /** Fetches the article at {@code url} for its page. */
    public final void preload(final String url) {
        // The url is inserted last, so a "%image" or "%item" inside the url stays as typed. Its
        // double quotes become \" so they don't close the GraphQL string, e.g. a"b is sent as
        // a\"b.
        String query = QUERY_DETAIL.replace("%image", IMAGE).replace("%item", ITEM).replace("%url", url.replace("\"", "\\\""));
        apiService.postGraphqlQuery(query).enqueue(new Callback<ArticleModel>() {
            @Override
            public void onResponse(Call<ArticleModel> call, Response<ArticleModel> response) {
                // An empty or non-2xx response has no body, so it takes the failure branch below,
                // the same as a network failure.
                ArticleData data = response.body() == null ? null : response.body().getData();
                // The view is null once detached, and then the result is dropped.
                if (view == null) {
                    return;
                }
                if (data == null || data.getNewsDetail() == null) {
                    view.showContentActionContainer(url);
                } else {
                    view.updateContentFragment(data.getNewsDetail(), url, data.getSearch(), data.getInfographic());
                }
            }

            @Override
            public void onFailure(Call<ArticleModel> call, Throwable t) {
                if (view != null) {
                    view.showContentActionContainer(url);
                }
            }
        });
    }
}
