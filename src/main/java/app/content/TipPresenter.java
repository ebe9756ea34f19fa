package app.content;

import app.core.ApiService;
import app.core.DateFormatter;
import app.storage.AppStorage;
import app.storage.SessionPrefs;
import model.Typeface;

/**
 * Loads at start what the screens later read from storage: the ad-slot config (AdsTimestampCallback stores it
 * under "ads" with the time of the request) and the phase pages (ProfileSaveCallback stores them under
 * "content_fase" for the For You header).
 */
public final class TipPresenter extends BasePresenter<Object> {
    private static final String PHASE_FIELDS = "{ beratBayi description imageRequirement imageTitle pageTitle ukuranBayi"
            + " info { title items { detail title } } summary { detail title } }";
    private static final String PHASE_QUERY = "{ staticContent { kehamilan " + PHASE_FIELDS + " programHamil " + PHASE_FIELDS
            + " tumbuhKembangAnak " + PHASE_FIELDS + " } }";

    public final AppStorage storage;
    public final SessionPrefs sessionPrefs;
    public final ApiService api;
    public final DateFormatter helper = new DateFormatter();
    public Typeface profile;

    public TipPresenter(AppStorage storage, SessionPrefs sessionPrefs, ApiService api) {
        this.storage = storage;
        this.sessionPrefs = sessionPrefs;
        this.api = api;
    }

    public void loadAppData() {
        api.getAppConfig().enqueue(new AdsTimestampCallback(this));
        api.fetchGraphqlQuery(PHASE_QUERY).enqueue(new ProfileSaveCallback(this));
    }
}
