/*
 * Opens the phase content screen for a phase type and a page title, and checks which tab of its
 * pager is selected. When the API call succeeds, the pager holds the server's pages. When the call
 * fails, the screen falls back to the phases cached in the "Preference" shared preferences.
 */
package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.TestSupport.await;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.brinodor.haibundaapps.R;
import com.brinodor.haibundaapps.widget.WidgetPaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ContentApiServer;

@RunWith(RobolectricTestRunner.class)
public class ActivityContentFaseNewestTest {

    @Test
    public void thePregnancyWeeksOpenOnTheTabOfTheCardsWeek() throws Exception {
        // This test starts its own server rather than using a rule. It stops the server in
        // finally, so a failed assertion does not leave it running.
        ContentApiServer server = ContentApiServer.start();
        try {
            WidgetPaging pager = open("HAIBUNDA_PARAM_FASE_KEHAMILAN", "Minggu 2");
            assertEquals(40, pager.getAdapter().getCount());
            assertEquals("Minggu 1", pager.getAdapter().getPageTitle(0));
            // The title "Minggu 2" is the second page, so index 1 is selected.
            assertEquals(1, pager.getCurrentItem());
        } finally {
            server.stop();
        }
    }

    @Test
    public void whenTheCallFailsTheCachedPhasesAreShown() {
        // The base URL points at an address where the call is expected to fail, so only the cached
        // phases can fill the pager.
        System.setProperty(ContentApiServer.BASE_URL_SETTING, "http://127.0.0.1:1/");
        RuntimeEnvironment.getApplication().getSharedPreferences("Preference", Context.MODE_PRIVATE).edit()
                .putString("content_fase", "{\"data\":{\"staticContent\":{\"tumbuhKembangAnak\":"
                        + "[{\"pageTitle\":\"0 - 6 bulan\"},{\"pageTitle\":\"6 - 12 bulan\"},{\"pageTitle\":\"1 - 2 tahun\"}]}}}")
                .commit();
        WidgetPaging pager = open("HAIBUNDA_PARAM_FASE_TUMBUH_KEMBANG_ANAK", "1 - 2 tahun");
        assertEquals(3, pager.getAdapter().getCount());
        // "1 - 2 tahun" is the third of the three cached titles, so index 2 is selected.
        assertEquals(2, pager.getCurrentItem());
    }

    private static WidgetPaging open(String faseType, String faseTitle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityContentFaseNewest.class);
        intent.putExtra("argument_fase_type", faseType);
        intent.putExtra("argument_fase_title", faseTitle);
        ActivityContentFaseNewest activity = Robolectric.buildActivity(ActivityContentFaseNewest.class, intent).setup().get();
        WidgetPaging pager = activity.findViewById(R.id.view_home_feed_content_pager);
        // Waits for the pager to get pages, then idles the main looper so the selected tab is set
        // before the caller reads it.
        await(() -> pager.getAdapter().getCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        return pager;
    }
}
