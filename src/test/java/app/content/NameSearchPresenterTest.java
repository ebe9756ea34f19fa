/*
 * Checks that the name search presenter keeps one history entry per keyword, newest first. It
 * saves three keywords, one of them twice, and reads back the JSON list stored in the preferences.
 */
package app.content;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.core.PreferenceStore;
import app.storage.HistoryListTypeToken;
import app.storage.SessionPrefs;

/** The search history's rules (the searches themselves run through the screens in SearchScreensTest). */
@RunWith(RobolectricTestRunner.class)
public class NameSearchPresenterTest {

    @Test
    public void theHistoryKeepsEachKeywordOnceLatestFirstInThePreferences() {
        NameSearchPresenter presenter = new NameSearchPresenter(new SessionPrefs(new PreferenceStore(RuntimeEnvironment.getApplication())), null, null);
        presenter.saveSearchHistory("mual");
        presenter.saveSearchHistory("senam");
        // Saving "mual" a second time moves it ahead of "senam" instead of adding a copy, so the
        // list holds two entries.
        presenter.saveSearchHistory("mual");
        // The list is read straight from the "list_history" key and parsed with Gson through the
        // history type token, so the test checks the stored form.
        ArrayList<String> saved = new Gson().fromJson(SessionPrefs.prefStore.getString("list_history", ""), new HistoryListTypeToken().getType());
        assertEquals(List.of("mual", "senam"), saved);
    }
}
