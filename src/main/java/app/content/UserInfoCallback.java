/*
 * Shows the user's phase static content on the presenter's view. A failed request falls back to
 * the static content cached in the owner's storage, passing null to showStaticContent when nothing
 * usable is cached. A successful response is shown only when its body, data and static content are
 * all present and a view is attached; otherwise the callback returns and the view is left as it
 * was.
 */
package app.content;

import app.collection.PhaseData;
import app.collection.PhaseModel;
import app.collection.StaticContent;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;
import view.ContentFaseView;

/**
 * Callback untuk response GraphQL konten fase user.
 *
 * - SUKSES: jika response berisi static content → `showStaticContent`
 * - GAGAL: fallback ke static content yang sudah ter-cache di storage
 *          agar view tidak kosong
 */
public final class UserInfoCallback implements Callback<PhaseModel> {

    public final ContentFasePresenter owner;

    public UserInfoCallback(ContentFasePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<PhaseModel> call, Throwable throwable) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(throwable, "throwable");

        ContentFasePresenter owner = this.owner;
        // The cache is read only while a view is attached.
        ContentFaseView view = owner.view;
        if (view != null) {
            PhaseModel phaseModel = owner.storage.getContentFase();
            StaticContent staticContent = null;
            if (phaseModel != null) {
                PhaseData phaseData = phaseModel.getData();
                if (phaseData != null) {
                    staticContent = phaseData.getStaticContent();
                }
            }
            // Unlike onResponse, this call happens even when the cache yields nothing, so the view
            // receives null.
            view.showStaticContent(staticContent);
        }
    }

    @Override
    public void onResponse(Call<PhaseModel> call, Response<PhaseModel> response) {
        if (!CallResponseChecker.check(call, "call", response, "response")) {
            return;
        }
        PhaseModel body = response.body();
        // Each missing level ends the callback without falling back to the cache.
        if ((body == null ? null : body.getData()) == null) {
            return;
        }

        PhaseModel body2 = response.body();
        PhaseData phaseData;
        StaticContent staticContent;
        if (body2 != null && (phaseData = body2.getData()) != null) {
            staticContent = phaseData.getStaticContent();
        } else {
            staticContent = null;
        }
        if (staticContent == null) {
            return;
        }

        ContentFaseView view = this.owner.view;
        if (view == null) {
            return;
        }
        // The body is read once more; given the checks above, content is non-null when it reaches
        // the view.
        PhaseModel body3 = response.body();
        StaticContent content = null;
        if (body3 != null) {
            PhaseData data = body3.getData();
            if (data != null) {
                content = data.getStaticContent();
            }
        }
        view.showStaticContent(content);
    }
}
