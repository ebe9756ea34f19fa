package app.storage;

import a4.ContentWrapper;
import app.collection.PhaseModel;
import app.core.PreferenceStore;
import app.feed.content.ModelContent;
import app.monetize.Monetize;
import model.Typeface;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

/**
 * AppStorage – wrapper global untuk akses shared storage.
 *
 * <p><b>Key umum:</b></p>
 * <ul>
 *   <li>{@link #userInfoKey} – info user</li>
 *   <li>{@link #userTokenKey} – token login</li>
 *   <li>{@link #adsKey} – monetize ads</li>
 *   <li>{@link #sessionFypKey} – feed FYP terakhir</li>
 *   <li>{@link #contentFaseKey} – konten fase kehamilan</li>
 * </ul>
 */
public final class AppStorage {

    /** Store preferensi yang dipakai bersama oleh semua instance. */
    public static PreferenceStore prefStore;
    public final String sessionFypKey = "session_fyp";
    public final String sessionExploreKey = "session_explore";
    public final String contentFaseKey = "content_fase";
    public final String adsKey = "ads";
    public final String quoteShareKey = "quote_share";
    public final String userStepKey = "user_step";
    public final String userInfoKey = "user_info";
    public final String userTokenKey = "user_token";

    public AppStorage(PreferenceStore store) {
        super();
        prefStore = store;
    }

    /**
     * Hapus token dan info user dari storage (logout).
     */
    public final void clearSession() {
        PreferenceStore store = prefStore;
        if (store != null) {
            store.remove("user_token");
        }
        PreferenceStore store2 = prefStore;
        if (store2 != null) {
            store2.remove("user_info");
        }
    }

    /** @return {@link Monetize} konfigurasi ads terakhir, atau {@code null}. */
    public final Monetize getAdsData() {
        PreferenceStore store = prefStore;
        String json = store == null ? null : store.getString("ads", "");
        return (Monetize) new Gson().fromJson(json, Monetize.class);
    }

    /** @return {@link ModelContent} feed FYP terakhir, atau {@code null}. */
    public final ModelContent getSessionFyp() {
        PreferenceStore store = prefStore;
        String json = store == null ? null : store.getString("session_fyp", "");
        return (ModelContent) new Gson().fromJson(json, ModelContent.class);
    }

    /** @return {@link PhaseModel} konten fase kehamilan terakhir, atau {@code null}. */
    public final PhaseModel getContentFase() {
        PreferenceStore store = prefStore;
        String json = store == null ? null : store.getString("content_fase", "");
        return (PhaseModel) new Gson().fromJson(json, PhaseModel.class);
    }

    /** @return {@link ContentWrapper} konten quote share terakhir, atau {@code null}. */
    public final ContentWrapper getQuoteShare() {
        PreferenceStore store = prefStore;
        String json = store == null ? null : store.getString("quote_share", "");
        return (ContentWrapper) new Gson().fromJson(json, ContentWrapper.class);
    }

    /** @return {@link Typeface} user info terakhir yang login, atau {@code null}. */
    public final Typeface getUserInfo() {
        PreferenceStore store = prefStore;
        String json = store == null ? null : store.getString("user_info", "");
        return (Typeface) new Gson().fromJson(json, Typeface.class);
    }

    /** @return User step index (default 0). */
    public final int getUserStep() {
        PreferenceStore store = prefStore;
        Integer step = store == null ? null : store.getInt("user_step", 0);
        Intrinsics.checkNotNull(step);
        return step;
    }

    /** Simpan data user ke storage. */
    public final void setUserInfo(Typeface user) {
        String json = new Gson().toJson(user);
        PreferenceStore store = prefStore;
        if (store != null) {
            store.putValue("user_info", json);
        }
    }
}
