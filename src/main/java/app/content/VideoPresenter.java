/*
 * Presenter that fetches up to 50 videos with a GraphQL query through ApiService and hands the
 * result to a VideoView. loadVideos shows loading and enqueues the request. On success it shows
 * the stored positions and keyword, hides loading, then shows the items with fixed metadata.
 * Errors reach the view as negative codes through reportCode. Every view access re-reads view and
 * skips the call when it is null.
 */
package app.content;

import app.core.ApiService;
import app.feed.content.ModelDataSearchItem;
import app.monetize.MonetizePosition;
import app.storage.AppStorage;
import app.storage.SessionPrefs;
import app.model.ModelDataVideo;
import app.model.ModelDataWP;
import app.model.ModelWP;
import model.ModelMetadata;
import view.VideoView;

import java.util.ArrayList;
import java.util.List;

public final class VideoPresenter extends BasePresenter<VideoView> {

    public ApiService repository;
    public AppStorage profile;
    /**
     * Passed with keyword to showPositions on each successful load. The constructor sets it empty
     * and this class never adds to it.
     */
    public ArrayList<MonetizePosition> items;
    /**
     * Starts as an empty string and goes to showPositions beside items.
     */
    public String keyword;

    public VideoPresenter(SessionPrefs sessionPrefs, ApiService apiService, AppStorage appStorage) {
        repository = apiService;
        profile    = appStorage;
        new ArrayList<>();
        items      = new ArrayList<>();
        keyword    = "";
    }

    /**
     * Static so the anonymous callback can report through an explicit presenter. It does nothing
     * when no view is attached.
     */
    public static final void reportCode(VideoPresenter presenter, long code) {
        VideoView currentView = presenter.view;
        if (currentView != null) {
            currentView.showError(code);
        }
    }

    // ── loadVideos ─────────────────────────────────────────────────────────
    // Ambil daftar video (limit 50) lewat GraphQL lalu tampilkan.
    // Respons tanpa daftar video → reportCode(-17); gagal → reportCode(-3).
    public final void loadVideos() {
        VideoView loadingView = view;
        if (loadingView != null) {
            loadingView.showLoading();
        }

        // limit: 50 asks for at most 50 items, each with these scalar fields plus nested images
        // and date objects.
        String query = "{\n" +
            "  video(limit: 50) {\n" +
            "    items {\n" +
            "      namakanal\n" +
            "      layout\n" +
            "      parentkanal\n" +
            "      title\n" +
            "      url\n" +
            "      namasubkanal\n" +
            "      reporter\n" +
            "      penulis\n" +
            "      summary\n" +
            "      editor\n" +
            "      idkanal\n" +
            "      idnews\n" +
            "      typeContent\n" +
            "      typeChannel\n" +
            "      images {\n" +
            "        caption\n" +
            "        story\n" +
            "        cover\n" +
            "        description\n" +
            "        title\n" +
            "      }\n" +
            "      date {\n" +
            "        createdTimestamp\n" +
            "        publishTimestamp\n" +
            "        created\n" +
            "        publish\n" +
            "      }\n" +
            "      duration\n" +
            "    }\n" +
            "  }\n" +
            "}";

        repository.postGraphqlEntries(query)
            .enqueue(new retrofit2.Callback<ModelWP>() {
                @Override
                public void onResponse(retrofit2.Call<ModelWP> call, retrofit2.Response<ModelWP> response) {
                    // A response rejected by the checker is reported like a transport failure,
                    // with code -3.
                    if (!CallResponseChecker.check(call, "call", response, "response")) {
                        reportCode(VideoPresenter.this, -3L);
                        return;
                    }

                    ModelWP body = response.body();
                    List<ModelDataSearchItem> list = null;

                    ModelDataWP data = body != null ? body.getData() : null;
                    ModelDataVideo searchResult = data != null ? data.getVideo() : null;

                    VideoPresenter presenter = VideoPresenter.this;
                    // A missing body, data or video object gives -17, separate from -3. On both
                    // error paths showLoading stays in effect because hideLoading is not called.
                    if (searchResult == null) {
                        reportCode(presenter, -17L);
                        return;
                    }

                    // The items are unwrapped again from the body below. A video object whose
                    // items are null still reaches showVideos, as a null list.
                    ModelWP latestBody = response.body();

                    // Order on success: positions first, then hideLoading, then the video list.
                    VideoView positionView = presenter.view;
                    if (positionView != null) {
                        positionView.showPositions(presenter.items, presenter.keyword);
                    }
                    VideoView doneView = presenter.view;
                    if (doneView != null) {
                        doneView.hideLoading();
                    }

                    // The metadata values are fixed in code, not read from the response.
                    ModelMetadata metadata = new ModelMetadata(10, 10, 0, 1, "");

                    VideoView contentView = presenter.view;
                    if (contentView != null) {
                        if (latestBody != null) {
                            ModelDataWP latestData = latestBody.getData();
                            if (latestData != null) {
                                ModelDataVideo videoList = latestData.getVideo();
                                if (videoList != null) {
                                    list = videoList.getItems();
                                }
                            }
                        }
                        contentView.showVideos(list, metadata);
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<ModelWP> call, Throwable throwable) {
                    // A transport failure reports -3, the same code as a rejected response.
                    reportCode(VideoPresenter.this, -3L);
                }
            });
    }

}
