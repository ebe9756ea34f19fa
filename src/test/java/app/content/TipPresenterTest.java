/*
 * Runs the tip presenter's start load against the content API server and checks that it stores
 * both the ad configuration and the phase pages in app storage.
 */
package app.content;

import static org.junit.Assert.assertEquals;
import static testing.TestSupport.await;

import com.brinodor.haibundaapps.controller.ControllerApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.storage.AppStorage;
import testing.ContentApiServerRule;

@RunWith(RobolectricTestRunner.class)
public class TipPresenterTest {
    /**
     * The rule provides the content API server that the presenter's calls reach.
     */
    @Rule
    public final ContentApiServerRule api = new ContentApiServerRule();

    @Test
    public void theStartLoadStoresTheAdConfigAndThePhasePages() throws InterruptedException {
        ControllerApplication app = ControllerApplication.getInstance();
        new TipPresenter(app.appStorage(), app.sessionPrefs(), app.apiService()).loadAppData();
        AppStorage storage = app.appStorage();
        // The load is asynchronous, so the test waits until both stored values are non-null before
        // reading them.
        await(() -> storage.getAdsData() != null && storage.getContentFase() != null);
        assertEquals("foryoupage", storage.getAdsData().getChannels().get(0).getProfileLabel());
        assertEquals("Minggu 1", storage.getContentFase().getData().getStaticContent().getPregnancy().get(0).getPageTitle());
    }
}
