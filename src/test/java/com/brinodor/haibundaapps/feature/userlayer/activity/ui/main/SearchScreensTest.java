/*
 * Drives three search screens the way their callers reach them. A keyword is typed into the new
 * search screen, the baby name centre passes its query to that same screen, and the history search
 * is reached through the bare "action_search" intent. Each test submits with IME_ACTION_SEARCH or
 * a button, waits for the server's results to reach a view or an adapter field, then lays out the
 * list and clicks a row. The history test opens a second screen to show that a keyword searched in
 * the first is kept and can be searched again.
 */
package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.TestSupport.await;
import static testing.TestSupport.layout;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinodor.haibundaapps.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.ContentApiServerRule;

/** The search screens, opened as their callers open them, on the stand-in server's data. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreensTest {
    @Rule
    public final ContentApiServerRule api = new ContentApiServerRule();

    @Test
    public void aKeywordFromHomesSearchListsTheMatchesWhoseResultOpensTheReader() {
        // as home's search item opens it (HomeMenuItemClickListener)
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ActivityCollectionSearchNew.class).setAction("action_search");
        // Naming the class opens ActivityCollectionSearchNew, although the same action sent
        // without a class resolves to ActivityCollectionSearch.
        ActivityCollectionSearchNew search = Robolectric.buildActivity(ActivityCollectionSearchNew.class, open).setup().get();
        EditText keyword = search.findViewById(R.id.view_keyword_edittext);
        keyword.setText("mual");
        // Calling onEditorAction with IME_ACTION_SEARCH submits the keyword the same way the
        // keyboard's search key does.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TextView count = search.findViewById(R.id.view_search_result_count_textview);
        // The count text starts empty, so any text means the results have arrived, and "mual"
        // matches exactly one article.
        await(() -> count.getText().length() > 0);
        assertEquals("1 hasil pencarian \"mual\"", count.getText().toString());
        RecyclerView list = search.findViewById(R.id.view_collection_recyclerview);
        layout(list);
        list.getChildAt(0).performClick();
        Intent reader = shadowOf(search).getNextStartedActivity();
        assertEquals(ActivityDetailContent.class.getName(), reader.getComponent().getClassName());
        // The reader receives the result's URL as the first entry of "argument_url".
        assertEquals("https://parenting.example/kehamilan/101/mual", reader.getStringArrayListExtra("argument_url").get(0));
    }

    @Test
    public void theNameCentreSearchesTheNamesOfTheTickedGender() {
        ActivityDetailBayi names = Robolectric.buildActivity(ActivityDetailBayi.class).setup().get();
        ((EditText) names.findViewById(R.id.view_keyword_edittext)).setText("a");
        // Ticking the perempuan checkbox and pressing the search button starts a search whose
        // "argument_content_origin" is HAIBUNDA_ORIGIN_CONTENT_BAYI.
        names.findViewById(R.id.view_detail_bayi_checkbox_perempuan).performClick();
        names.findViewById(R.id.view_content_detail_bayi_cari_button).performClick();
        Intent open = shadowOf(names).getNextStartedActivity();
        assertEquals("HAIBUNDA_ORIGIN_CONTENT_BAYI", open.getStringExtra("argument_content_origin"));

        // The started intent is reused as it is, so the search screen gets the keyword "a" and
        // that origin and lists two names, with "Kirana" in the second row.
        ActivityCollectionSearchNew search = Robolectric.buildActivity(ActivityCollectionSearchNew.class, open).setup().get();
        TextView count = search.findViewById(R.id.view_search_result_count_textview);
        await(() -> count.getText().length() > 0);
        assertEquals("2 hasil pencarian \"a\"", count.getText().toString());
        RecyclerView list = search.findViewById(R.id.view_collection_recyclerview);
        layout(list);
        assertEquals("Kirana", ((TextView) list.getChildAt(1).findViewById(R.id.view_holder_article_title)).getText().toString());
    }

    @Test
    public void theSearchWithHistoryListsEarlierKeywordsAndSearchesThemAgain() {
        Intent open = new Intent("action_search");
        // Resolving the bare action through the package manager checks which screen the manifest
        // maps it to.
        String screen = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(open, 0).activityInfo.name;
        assertEquals(ActivityCollectionSearch.class.getName(), screen);
        ActivityCollectionSearch first = Robolectric.buildActivity(ActivityCollectionSearch.class, open).setup().get();
        // Searching with an empty field only shows the enter-keyword toast.
        first.findViewById(R.id.view_collection_search_icon).performClick();
        assertEquals(first.getString(R.string.HAIBUNDA_SIGN_ENTER_KEYWORD), ShadowToast.getTextOfLatestToast());
        EditText keyword = first.findViewById(R.id.view_keyword_edittext);
        RecyclerView firstList = first.findViewById(R.id.view_collection_recyclerview);
        keyword.setText("zzz");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // "zzz" finds nothing, and once selectedId becomes 0 the first row shows the not-found
        // text in its count view.
        await(() -> Long.valueOf(0).equals(first.adapterCollectionSearch.selectedId));
        layout(firstList);
        assertEquals(first.getString(R.string.HAIBUNDA_SIGN_RESULT_NOT_FOUND),
                ((TextView) firstList.getChildAt(0).findViewById(R.id.view_search_result_count_textview)).getText().toString());
        // "senam" finds one article and is the keyword the second screen must show from its
        // history.
        keyword.setText("senam");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> first.adapterCollectionSearch.articles.size() == 1);

        ActivityCollectionSearch again = Robolectric.buildActivity(ActivityCollectionSearch.class, open).setup().get();
        RecyclerView list = again.findViewById(R.id.view_collection_recyclerview);
        layout(list);
        // The second screen has nothing typed and shows "senam" in row 1 as an earlier keyword.
        TextView earlier = list.getChildAt(1).findViewById(R.id.view_search_history_textview);
        assertEquals("senam", earlier.getText().toString());
        // Clicking that row searches "senam" again, and the found article then occupies row 1.
        list.getChildAt(1).performClick();
        await(() -> again.adapterCollectionSearch.articles.size() == 1);
        layout(list);
        assertEquals("Senam hamil yang aman", ((TextView) list.getChildAt(1).findViewById(R.id.view_holder_article_title)).getText().toString());
    }
}
