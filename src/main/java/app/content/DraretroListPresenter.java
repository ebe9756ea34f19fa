/*
 * Loads the list of draretro sheets with one GraphQL query and drives the KreasiListView through
 * it. It calls showLoading before the request; on success it calls hideLoading followed by
 * showDraretroList, and on failure it calls showError. The request is asynchronous, so each
 * callback reads the presenter's view again at that moment and skips the call when it is null.
 */
package app.content;

import app.core.ApiService;
import app.draretro.model.ModelLembarDraretro;
import app.storage.AppStorage;
import app.storage.SessionPrefs;
import model.ModelMetadata;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;
import view.KreasiListView;

/**
 * DraretroListPresenter – presenter untuk memuat daftar lembar draretro via GraphQL.
 *
 * <pre>
 * {
 *   lembarDraretro {
 *     items {
 *       title
 *       kategoriUsia
 *       png
 *       pdf
 *     }
 *   }
 * }
 * </pre>
 */
public final class DraretroListPresenter extends BasePresenter<KreasiListView> {

    /**
     * @param storage     {@link AppStorage} shared storage.
     * @param preferences {@link SessionPrefs} shared preferences.
     * @param api         {@link ApiService} service untuk request GraphQL.
     */
    public DraretroListPresenter(AppStorage storage, SessionPrefs preferences, ApiService api) {
        this.api = api;
    }

    /**
     * Assigned only by the constructor; loadDraretro uses it to issue the query.
     */
    public ApiService api;

    /**
     * Ambil daftar lembar draretro via GraphQL query:
     * <pre>{ lembarDraretro { items { title kategoriUsia png pdf } } }</pre>
     */
    public void loadDraretro() {
        // Loading is shown only when a view is attached; the request is sent either way.
        KreasiListView uiBinder = this.view;
        if (uiBinder != null) {
            uiBinder.showLoading();
        }
        api.fetchGraphqlRecords("{\n" +
                "  lembarDraretro {\n" +
                "    items {\n" +
                "      title\n" +
                "      kategoriUsia\n" +
                "      png\n" +
                "      pdf\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "")
                .enqueue(new Callback<ModelLembarDraretro>() {
                    @Override
                    public void onFailure(Call<ModelLembarDraretro> call, Throwable t) {
                        Intrinsics.checkNotNullParameter(call, "call");
                        Intrinsics.checkNotNullParameter(t, "throwable");
                        KreasiListView view = DraretroListPresenter.this.view;
                        if (view != null) {
                            // Only the success path calls hideLoading; failure goes straight to
                            // this fixed -3 error code.
                            view.showError(-3L);
                        }
                    }

                    @Override
                    public void onResponse(Call<ModelLembarDraretro> call, Response<ModelLembarDraretro> response) {
                        // When CallResponseChecker.check returns false nothing reaches the view,
                        // not even hideLoading.
                        if (!CallResponseChecker.check(call, "call", response, "response")) {
                            return;
                        }
                        DraretroListPresenter pragmentEvent = DraretroListPresenter.this;
                        ModelLembarDraretro body = response.body();
                        KreasiListView view = pragmentEvent.view;
                        if (view != null) {
                            view.hideLoading();
                        }
                        // objek ini tidak dipakai
                        new ModelMetadata(10, 10, 0, 1, "");
                        // Reads the view field again rather than reusing the earlier local,
                        // picking up whatever view is attached now.
                        view = pragmentEvent.view;
                        if (view != null) {
                            // A response without a body is passed on as null, so showDraretroList
                            // receives null in that case.
                            view.showDraretroList(body != null ? body.getData() : null);
                        }
                    }
                });
    }

}
