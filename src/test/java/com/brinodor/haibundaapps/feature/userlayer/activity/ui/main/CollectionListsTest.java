/*
 * Opens each collection screen with the intent extras its caller uses and waits for the server
 * from ContentApiServerRule to fill the screen's adapter. It then lays out the RecyclerView so
 * that its rows exist and can be clicked. Each test follows one screen from its list to the screen
 * a click starts, checking that intent's action, component or extras. Tests read adapter fields
 * directly and poll with await, because loading completes outside the test's own steps.
 */
package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.TestSupport.await;
import static testing.TestSupport.layout;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.brinodor.haibundaapps.R;
import com.brinodor.haibundaapps.widget.WidgetTagView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import app.feed.content.ModelDataSearchItem;
import testing.ContentApiServerRule;

/** The channel and tag lists, opened as their callers open them, on the stand-in server's data. */
@RunWith(RobolectricTestRunner.class)
public class CollectionListsTest {
    /**
     * The last test stops this rule's server partway through by calling api.server().
     */
    @Rule
    public final ContentApiServerRule api = new ContentApiServerRule();

    @Test
    public void theTagListShowsTheTagsArticlesAndOpensOneInTheReader() {
        ActivityCollectionTag activity = Robolectric.buildActivity(ActivityCollectionTag.class,
                new Intent().putExtra("argument_tag", "bunda perlu tahu")).setup().get();
        RecyclerView list = activity.findViewById(R.id.view_collection_recyclerview);
        // The tag "bunda perlu tahu" yields two articles, and the list needs the explicit layout
        // pass before getChildAt returns rows.
        await(() -> activity.adapterCollectionTag.articles.size() == 2);
        layout(list);
        assertEquals("Mual di trimester pertama",
                ((TextView) list.getChildAt(0).findViewById(R.id.view_holder_article_title)).getText().toString());
        // Clicking the second row starts the reader with position 1, the row's index in the list.
        list.getChildAt(1).performClick();
        Intent reader = shadowOf(activity).getNextStartedActivity();
        assertEquals("action_detail_article", reader.getAction());
        assertEquals(1, reader.getIntExtra("argument_position", -1));
    }

    @Test
    public void theChannelListShowsItsArticlesAndTagsAndLoadsTheNextPageAtTheEnd() {
        ActivityCollectionKanal activity = Robolectric.buildActivity(ActivityCollectionKanal.class, new Intent()
                .putExtra("argument_title", "Tumbuh Kembang").putExtra("argument_kanal", "52")).setup().get();
        // The first page fills the article adapter with 50 items before any scrolling.
        await(() -> activity.adapterCollectionKanalListArticle.items.size() == 50);
        NestedScrollView scroll = activity.findViewById(R.id.nested_scroll);
        for (int event = 0; event < 2; event++) {
            // Each pass scrolls until the content's bottom meets the viewport's bottom, which is
            // the end the test name says triggers the next page.
            scroll.scrollTo(0, scroll.getChildAt(0).getBottom() - scroll.getHeight());
            // the window tells the tree observer of a scroll when it draws; Robolectric draws no frame
            ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
        }
        // The next page adds one article, so the count grows from 50 to 51.
        await(() -> activity.adapterCollectionKanalListArticle.items.size() == 51);
        WidgetTagView tags = activity.findViewById(R.id.view_content_collection_tagging_tagview);
        // The first tag chip opens the tag list with its text "stimulasi" as "argument_tag".
        tags.getChildAt(0).findViewById(R.id.view_holder_tag_text).performClick();
        Intent tagList = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityCollectionTag.class.getName(), tagList.getComponent().getClassName());
        assertEquals("stimulasi", tagList.getStringExtra("argument_tag"));
        RecyclerView list = activity.findViewById(R.id.view_collection_recyclerview);
        list.getChildAt(0).performClick();
        assertEquals("action_detail_article", shadowOf(activity).getNextStartedActivity().getAction());
        // The personalisation button on the channel screen opens ActivityEditPersonalisasi.
        activity.findViewById(R.id.view_collection_kanal_personalisasi_button).performClick();
        assertEquals(ActivityEditPersonalisasi.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thingsToKnowListsTheArticlesOfItsTagAndRefreshesThem() {
        ActivityBundaPerluTahu activity = Robolectric.buildActivity(ActivityBundaPerluTahu.class, new Intent()
                .putExtra("argument_title", "Bunda Perlu Tahu").putExtra("argument_kanal", "0")).setup().get();
        await(() -> activity.adapter.items.size() == 2);
        // With channel "0" the screen lists the articles of its tag and hides the channel's tag
        // strip.
        assertEquals(View.GONE, activity.findViewById(R.id.view_collection_kanal_tag).getVisibility());
        activity.onRefresh();
        // The item count is 2 both before and after refresh, so the wait also requires footerId -6
        // and does not pass on the list left from the first load.
        await(() -> activity.adapter.items.size() == 2 && activity.adapter.footerId == -6L);
        // The second refreshed item is cast to ModelDataSearchItem, so this fails with
        // ClassCastException if the refresh fills the list with another item type.
        assertEquals("Video: posisi menyusui", ((ModelDataSearchItem) activity.adapter.items.get(1)).getTitle());
    }

    @Test
    public void theInfographicsShowTheInfographicArticles() {
        ActivityCollectionInfografis activity = Robolectric.buildActivity(ActivityCollectionInfografis.class,
                new Intent().putExtra("argument_kanal", "Infografis")).setup().get();
        RecyclerView list = activity.findViewById(R.id.view_collection_recyclerview);
        // The "Infografis" channel holds one article, and clicking it passes that article's URL as
        // the first entry of the "argument_url" list.
        await(() -> activity.itemList.size() == 1);
        layout(list);
        list.getChildAt(0).performClick();
        Intent reader = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://parenting.example/kehamilan/105/gizi", reader.getStringArrayListExtra("argument_url").get(0));
    }

    @Test
    public void aTagWithoutArticlesShowsTheEmptyStateAndAFailedCallTheErrorState() {
        ActivityCollectionTag empty = Robolectric.buildActivity(ActivityCollectionTag.class,
                new Intent().putExtra("argument_tag", "tidak ada")).setup().get();
        // The test name pairs timestamp -11 with the empty state for a tag that has no articles.
        await(() -> empty.adapterCollectionTag.timestamp == -11L);
        // Once the server is stopped, the next screen's request fails, its adapter timestamp
        // reaches -3, and its first row shows the network error text.
        api.server().stop();
        ActivityCollectionTag failed = Robolectric.buildActivity(ActivityCollectionTag.class,
                new Intent().putExtra("argument_tag", "bunda perlu tahu")).setup().get();
        await(() -> failed.adapterCollectionTag.timestamp == -3L);
        RecyclerView list = failed.findViewById(R.id.view_collection_recyclerview);
        layout(list);
        assertEquals(failed.getString(R.string.HAIBUNDA_SIGN_ERROR_NETWORK),
                ((TextView) list.getChildAt(0).findViewById(R.id.view_status_footer_title_textview)).getText().toString());
    }

    @Test
    public void theActivitySheetsListTheirAgeGroupsAndOpenTheirPdf() {
        // The activity sheets screen is opened with no extras at all.
        ActivityLembarDraretro activity = Robolectric.buildActivity(ActivityLembarDraretro.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.view_collection_recyclerview);
        await(() -> activity.adapterCollectionLembarDraretro.items.size() == 2);
        layout(list);
        // The second row holds the "4 - 6 tahun" group, and its PDF button starts an ACTION_VIEW
        // intent whose data is that sheet's PDF URL.
        View sheet = list.getChildAt(1);
        assertEquals("4 - 6 tahun", ((TextView) sheet.findViewById(R.id.view_holder_collection_lembar_draretro_usia)).getText().toString());
        sheet.findViewById(R.id.view_holder_collection_lembar_draretro_download_pdf).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://img.example/ld2.pdf", open.getDataString());
    }
}
