package app.content;

import app.core.ApiService;
import app.storage.AppStorage;
import view.ContentFaseView;

/**
 * Presenter of the phase information page: asks the content API for the static phase content and hands
 * the phases of the page's kind to the view (the cached copy in {@link AppStorage} when the call fails).
 */
public final class ContentFasePresenter extends BasePresenter<ContentFaseView> {
    public static final String QUERY = "{\n  staticContent {\n    kehamilan {\n      beratBayi\n      description\n      imageRequirement\n      imageTitle\n      pageTitle\n      ukuranBayi\n      info {\n        title\n        items {\n          detail\n          title\n        }\n      }\n      summary {\n        detail\n        title\n      }\n    }\n    programHamil {\n      beratBayi\n      description\n      imageRequirement\n      imageTitle\n      pageTitle\n      ukuranBayi\n      info {\n        title\n        items {\n          detail\n          title\n        }\n      }\n      summary {\n        detail\n        title\n      }\n    }\n    tumbuhKembangAnak {\n      beratBayi\n      description\n      imageRequirement\n      imageTitle\n      pageTitle\n      ukuranBayi\n      info {\n        title\n        items {\n          detail\n          title\n        }\n      }\n      summary {\n        detail\n        title\n      }\n    }\n  }\n}\n";

    public final String pregnancyKey = " Fase Kehamilan";
    public final String pregnancyProgramKey = "Program Hamil";
    public final ApiService service;
    public final AppStorage storage;

    public ContentFasePresenter(ApiService service, AppStorage storage) {
        this.service = service;
        this.storage = storage;
    }

    /** Loads the phases of one kind: {@link #pregnancyKey}, {@link #pregnancyProgramKey} or any other for a child. */
    public void getContentFaseData(String faseType) {
        service.fetchGraphqlQuery(QUERY).enqueue(new CategoryCallback(faseType, this));
    }
}
