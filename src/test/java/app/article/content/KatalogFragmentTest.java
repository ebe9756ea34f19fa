package app.article.content;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import base.BaseActivity;

@RunWith(RobolectricTestRunner.class)
public class KatalogFragmentTest {

    /** Hosts the catalogue tab as the home screen does, in a container of its own. */
    public static class Host extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
            super.onCreate(savedInstanceState);
            setContentView(new android.widget.FrameLayout(this));
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new KatalogFragment()).commitNow();
        }
    }

    @Test
    public void catalogueLoadsItsPageWhenNoUserIsSignedIn() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = host.findViewById(com.brinodor.haibundaapps.R.id.webView);
        assertEquals("https://katalog.example/", shadowOf(webView).getLastLoadedUrl());
    }
}
