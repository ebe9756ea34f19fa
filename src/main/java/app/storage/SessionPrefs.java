/*
 * Typed getters and setters over a shared PreferenceStore for session data (session id, cookie)
 * and user settings such as font size, theme and pregnancy details. Lists of strings are stored as
 * Gson JSON using the ArrayList<String> type tokens. Every method reads the static store at call
 * time. With no store, most getters return null, getThemeMode throws, and setters write nothing.
 */
package app.storage;

import app.core.PreferenceStore;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * SessionPrefs – wrapper untuk preferences sesi dan pengaturan user.
 */
public final class SessionPrefs {

    /** Store preferensi yang dipakai bersama oleh semua instance. */
    public static PreferenceStore prefStore;

    /**
     * @param store {@link PreferenceStore} storage key-value.
     */
    public SessionPrefs(PreferenceStore store) {
        super();
        // The store is static, so each new instance replaces it for every SessionPrefs already
        // created.
        prefStore = store;
    }

    /** @return Ukuran font (default 1). */
    public final Integer getFontSize() {
        PreferenceStore store = prefStore;
        // Returns a boxed Integer so a missing store shows up as null, distinct from the default 1
        // used when the key is absent.
        return store == null ? null : store.getInt("font_size", 1);
    }

    /** @return Usia kehamilan (default -1). */
    public final Integer getUsiaKehamilan() {
        PreferenceStore store = prefStore;
        return store == null ? null : store.getInt("user_usia_kehamilan", -1);
    }

    /** @return Program hamil user. */
    public final String getProgramHamil() {
        PreferenceStore store = prefStore;
        return store == null ? null : store.getString("user_program_hamil", "");
    }
    public final String getThemeMode() {
        PreferenceStore pref = prefStore;
        // checkNotNull below throws when no store is set; a true or absent theme_mode selects
        // theme_light, and false selects theme_dark.
        Boolean isLightTheme = pref == null ? null : pref.getBoolean("theme_mode", true);
        Intrinsics.checkNotNull((Object)isLightTheme);

        String theme = null;

        if(isLightTheme) {
            pref = prefStore;
            if (pref != null) theme = pref.getString("theme_light", "");
        } else {
            pref = prefStore;
            if (pref != null) theme = pref.getString("theme_dark", "");
        }

        Intrinsics.checkNotNull((Object)theme);
        return theme;
    }

    /** @return Session ID */
    public final String getSessionId() {
        PreferenceStore store = prefStore;
        return store == null ? null : store.getString("session_id", "");
    }

    public final ArrayList<String> getAnakList() {
        Type type = new AnakListTypeToken().getType();

        PreferenceStore store = prefStore;
        String str = store != null ? store.getString("user_anak", "") : null;
        // With no store a null string reaches Gson, which returns null, so callers can get null
        // instead of a list.
        ArrayList<String> json = new Gson().fromJson(str, type);
        return json;
    }

    /** @return Pref Cookie */
    public final String getCookie() {
        PreferenceStore store = prefStore;
        return store == null ? null : store.getString("pref_cookie", "");
    }
    /**
     * UserSessionPresenter.signOut calls this with an empty string to clear the session; a null
     * store drops the value.
     */
    public final void setSessionId(String sessionId) {
        PreferenceStore store = prefStore;
        if (store != null) {
            store.putValue("session_id", sessionId);
        }
    }

    /** Simpan list anak ke storage. */
    public final void setAnakList(ArrayList<String> anakList) {
        Type type = new AnakListSaveTypeToken().getType();

        // Serialized with the save token's type; getAnakList reads the same user_anak key with
        // AnakListTypeToken, and both tokens describe ArrayList<String>.
        String json = new Gson().toJson(anakList, type);
        PreferenceStore store = prefStore;
        if (store != null) {
            store.putValue("user_anak", json);
        }
    }
    public final void setCookie(String cookie) {
        PreferenceStore pref = prefStore;
        // Like the setters below, silently skips the write when no store is set.
        if (pref != null) pref.putValue("pref_cookie", (Object)cookie);
    }
    public final void setProgramHamil(String a) {
        PreferenceStore pref = prefStore;
        if (pref != null) pref.putValue("user_program_hamil", (Object)a);
    }
    /**
     * Stored under user_usia_kehamilan, the key getUsiaKehamilan reads with default -1.
     */
    public final void setUsiaKehamilan(Integer a) {
        PreferenceStore pref = prefStore;
        if (pref != null) pref.putValue("user_usia_kehamilan", (Object)a);
    }
    /**
     * The date variants use their own keys alongside the values set above and have no getter here.
     */
    public final void setProgramHamilDate(String a) {
        PreferenceStore pref = prefStore;
        if (pref != null) pref.putValue("user_program_hamil_date", (Object)a);
    }
    public final void setUsiaKehamilanDate(String s) {
        PreferenceStore pref = prefStore;
        if (pref != null) pref.putValue("user_usia_kehamilan_date", (Object)s);
    }
    public final void setTipeKehamilan(Integer t) {
        PreferenceStore pref = prefStore;
        if (pref != null) pref.putValue("tipe_kehamilan", (Object)t);
    }
    /** Simpan list history ke storage. */
    public final void setHistoryList(ArrayList<String> anakList) {
        Type type = new HistoryListTypeToken().getType();

        // Written under list_history; no getter for this key appears in this class.
        String json = new Gson().toJson(anakList, type);
        PreferenceStore store = prefStore;
        if (store != null) {
            store.putValue("list_history", json);
        }
    }
}
