/*
 * Opens the video collection screen for channel 51 on the content API server's data and checks the
 * list it builds. With no ad configuration loaded, only the three videos appear. After the tip
 * presenter has stored the ad configuration, a house ad and a banner are placed among them.
 */
package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.TestSupport.await;
import static testing.TestSupport.layout;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinodor.haibundaapps.R;
import com.brinodor.haibundaapps.controller.ControllerApplication;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.content.TipPresenter;
import app.feed.content.ModelDataSearchItem;
import app.model3.AdItem;
import app.model3.BannerAdItem;
import testing.ContentApiServerRule;

/** The video list, opened as the explore tab's video box opens it, on the stand-in server's videos. */
@RunWith(RobolectricTestRunner.class)
public class ActivityCollectionVideoTest {
    @Rule
    public final ContentApiServerRule api = new ContentApiServerRule();

    private ActivityCollectionVideo open() {
        // two more videos beside the one the data holds
        for (int i = 6; i < 8; i++) {
            // Setting typeContent on articles 6 and 7 adds them to the videos. This has to happen
            // before the activity is built, because the list is loaded from the server during
            // setup.
            api.server().data().getAsJsonObject("collections").getAsJsonArray("articles").get(i).getAsJsonObject().addProperty("typeContent", 3);
        }
        return Robolectric.buildActivity(ActivityCollectionVideo.class,
                new Intent().putExtra("argument_kanal", "51")).setup().get();
    }

    @Test
    public void listsTheVideosWithoutAdSlotsAndOpensOneInTheReader() {
        ActivityCollectionVideo activity = open();
        ArrayList<Object> items = activity.adapterCollectionSearch.getItems();
        // The list fills asynchronously. Every item must be a search item, so no ad slot was
        // inserted without an ad configuration.
        await(() -> items.size() == 3);
        for (Object item : items) {
            assertTrue(item instanceof ModelDataSearchItem);
        }
        RecyclerView list = activity.findViewById(R.id.view_collection_recyclerview);
        // The rows are read by child index after this layout, so each one must be laid out.
        layout(list, 8000);
        View first = list.getChildAt(0);
        assertEquals("Video: posisi menyusui", ((TextView) first.findViewById(R.id.view_content_title_textview)).getText().toString());
        assertEquals("01:35", ((TextView) first.findViewById(R.id.view_content_duration_textview)).getText().toString());
        // Clicking the third video opens the reader with the URLs of all three videos and position
        // 2, so the reader can move between them.
        list.getChildAt(2).performClick();
        Intent reader = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityDetailContent.class.getName(), reader.getComponent().getClassName());
        assertEquals("action_detail_article", reader.getAction());
        assertEquals(3, reader.getStringArrayListExtra("argument_url").size());
        assertEquals(2, reader.getIntExtra("argument_position", -1));

        // A refresh reloads the same three videos; the test waits for both the item count and the
        // footer time value it expects after the reload.
        activity.onRefresh();
        await(() -> items.size() == 3 && activity.adapterCollectionSearch.footerTime == -6L);
    }

    @Test
    public void showsTheHouseAdAndTheBannerAtTheConfiguredSlots() {
        ControllerApplication app = ControllerApplication.getInstance();
        // Loading the ad configuration first gives the video screen ad slots to place.
        new TipPresenter(app.appStorage(), app.sessionPrefs(), app.apiService()).loadAppData();
        await(() -> app.appStorage().getAdsData() != null);
        ActivityCollectionVideo activity = open();
        ArrayList<Object> items = activity.adapterCollectionSearch.getItems();
        // The two ad items join the three videos, making five items.
        await(() -> items.size() == 5);
        RecyclerView list = activity.findViewById(R.id.view_collection_recyclerview);
        layout(list, 8000);
        // The house ad takes index 0 and the banner index 3, where the stored configuration places
        // them.
        AdItem houseAd = (AdItem) items.get(0);
        BannerAdItem banner = (BannerAdItem) items.get(3);
        assertEquals("revive/zone-fyp-1", houseAd.placement);
        // Both ads load asynchronously, so the test waits for them and lays the list out again
        // before checking the rows' views.
        await(() -> houseAd.reviveAd != null && banner.adView != null);
        layout(list, 8000);
        ViewGroup houseBox = list.getChildAt(0).findViewById(R.id.ads_webview);
        // The house ad is drawn in a WebView inside its row, and the banner row holds an ad
        // manager view with the configured unit id.
        assertTrue(houseBox.getChildAt(0) instanceof WebView);
        ViewGroup bannerBox = list.getChildAt(3).findViewById(R.id.view_banner_container_framelayout);
        assertEquals("/0/video_static1", ((AdManagerAdView) bannerBox.getChildAt(0)).getAdUnitId());
        assertEquals(View.VISIBLE, list.getChildAt(3).getVisibility());
    }
}
