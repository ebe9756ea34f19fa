/*
 * Delivers one category's phase-content list to the presenter's view. The list comes from the
 * network response or, when the request fails, from the phase model cached in the owner's storage.
 * Both paths walk PhaseModel → PhaseData → StaticContent. They then pick the pregnancy,
 * pregnancy-program or child-growth list by comparing category with the owner's keys. Any null
 * link, or a detached view, ends the callback silently, so the view keeps whatever it showed
 * before.
 */
package app.content;

import app.collection.PhaseContent;
import app.collection.PhaseData;
import app.collection.PhaseModel;
import app.collection.StaticContent;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;
import view.ContentFaseView;

import java.util.ArrayList;

/**
 * Callback untuk konten fase per kategori; saat gagal memakai konten yang tersimpan di storage.
 *
 * @param category  kategori yang diminta
 * @param owner     presenter pemilik
 */
public final class CategoryCallback implements Callback<PhaseModel> {

    /**
     * Compared with owner.pregnancyKey and owner.pregnancyProgramKey; any other value, including
     * null, selects the child-growth list.
     */
    public final String category;
    /**
     * Supplies the cached storage, the two category keys and the view; the view is read at
     * callback time, so a presenter whose view is null gets no update.
     */
    public final ContentFasePresenter owner;

    public CategoryCallback(String category, ContentFasePresenter owner) {
        this.category = category;
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<PhaseModel> call, Throwable throwable) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(throwable, "throwable");

        // On failure the cached content takes the place of the response, so the screen still gets
        // a list if content was stored earlier.
        PhaseModel phaseModel = owner.storage.getContentFase();

        PhaseData phaseData = null;
        StaticContent staticContent = null;
        if (phaseModel != null) {
            phaseData = phaseModel.getData();
        }
        if (phaseData != null) {
            staticContent = phaseData.getStaticContent();
        }
        if (staticContent == null) return;

        ArrayList<PhaseContent> dataList;
        ContentFaseView view;

        // Intrinsics.areEqual is a null-safe equals; for example, a category equal to
        // pregnancyProgramKey skips this branch and takes getPregnancyProgram below.
        if (Intrinsics.areEqual(this.category, owner.pregnancyKey)) {
            dataList = staticContent.getPregnancy();
            if (dataList == null) return;
            view = (ContentFaseView) owner.view;
            if (view == null) return;
        } else if (Intrinsics.areEqual(this.category, owner.pregnancyProgramKey)) {
            dataList = staticContent.getPregnancyProgram();
            if (dataList == null) return;
            view = (ContentFaseView) owner.view;
            if (view == null) return;
        } else {
            dataList = staticContent.getChildGrowth();
            if (dataList == null) return;
            view = (ContentFaseView) owner.view;
            if (view == null) return;
        }

        view.showPhaseContent(dataList);
    }

    @Override
    public void onResponse(Call<PhaseModel> call, Response<PhaseModel> response) {
        // Stops before reading the body whenever CallResponseChecker.check returns false.
        if (!CallResponseChecker.check(call, "call", response, "response")) {
            return;
        }

        PhaseData phaseData = response.body() == null ? null : response.body().getData();
        StaticContent staticContent = null;
        if (phaseData != null) {
            staticContent = phaseData.getStaticContent();
        }
        // A body without static content leaves the view untouched rather than falling back to the
        // cache as onFailure does.
        if (staticContent == null) return;

        ArrayList<PhaseContent> dataList;
        ContentFaseView view;

        if (Intrinsics.areEqual(this.category, owner.pregnancyKey)) {
            PhaseData pd = response.body() == null ? null : response.body().getData();
            StaticContent sc = null;
            if (pd != null) sc = pd.getStaticContent();
            if (sc == null) return;
            dataList = sc.getPregnancy();
            if (dataList == null) return;
            view = (ContentFaseView) owner.view;
            if (view == null) return;
        } else if (Intrinsics.areEqual(this.category, owner.pregnancyProgramKey)) {
            PhaseData pd = response.body() == null ? null : response.body().getData();
            StaticContent sc = null;
            if (pd != null) sc = pd.getStaticContent();
            if (sc == null) return;
            dataList = sc.getPregnancyProgram();
            if (dataList == null) return;
            view = (ContentFaseView) owner.view;
            if (view == null) return;
        } else {
            PhaseData pd = response.body() == null ? null : response.body().getData();
            StaticContent sc = null;
            if (pd != null) sc = pd.getStaticContent();
            if (sc == null) return;
            dataList = sc.getChildGrowth();
            if (dataList == null) return;
            view = (ContentFaseView) owner.view;
            if (view == null) return;
        }

        view.showPhaseContent(dataList);
    }
}
