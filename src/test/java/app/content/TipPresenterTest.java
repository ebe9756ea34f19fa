package app.content;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brinodor.haibundaapps.controller.ControllerApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.storage.AppStorage;
import server.ContentApiServer;

@RunWith(RobolectricTestRunner.class)
public class TipPresenterTest {
    private ContentApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ContentApiServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theStartLoadStoresTheAdConfigAndThePhasePages() throws InterruptedException {
        ControllerApplication app = ControllerApplication.getInstance();
        new TipPresenter(app.appStorage(), app.sessionPrefs(), app.apiService()).loadAppData();
        AppStorage storage = app.appStorage();
        long end = System.currentTimeMillis() + 10_000;
        while ((storage.getAdsData() == null || storage.getContentFase() == null) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("foryoupage", storage.getAdsData().getChannels().get(0).getProfileLabel());
        assertEquals("Minggu 1", storage.getContentFase().getData().getStaticContent().getPregnancy().get(0).getPageTitle());
    }
}
