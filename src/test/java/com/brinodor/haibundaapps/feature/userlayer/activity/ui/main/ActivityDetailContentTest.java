/*
 * Opens the article reader with lists of URLs, titles, dates and channels, and checks the page
 * fragment it picks for each kind of article: text, infographic, multi-page, photo, and one the
 * server does not know. Pages load asynchronously, so tests wait in awaitPage until the fragment
 * at a position is the expected class and has a view. They then read its title, or its HTML body
 * from the WebView inside WidgetContentHtml. Other tests cover swiping, the gallery, the comment
 * page with session cookies, font size and sharing.
 */
package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.TestSupport.await;
import static testing.TestSupport.signIn;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brinodor.haibundaapps.R;
import com.brinodor.haibundaapps.widget.WidgetContentHtml;
import com.brinodor.haibundaapps.widget.WidgetTagView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.article.content.ArticleContentFragment;
import app.article.content.ArticleContentFragment2;
import app.article.content.ArticleDetailFragment;
import app.article.content.ContentFragment;
import app.article.content.LoadingFragment;
import article.ArticleItem;
import testing.ContentApiServerRule;

/** The article reader, opened as home's lists open it, on the stand-in server's articles. */
@RunWith(RobolectricTestRunner.class)
public class ActivityDetailContentTest {
    /**
     * Each article URL is this base plus a path; all paths but one are in the server data.
     */
    private static final String BASE = "https://parenting.example/";
    @Rule
    public final ContentApiServerRule api = new ContentApiServerRule();

    @Test
    public void aTextArticleShowsItsTitleBodyAndTags() {
        ActivityDetailContent reader = open(0, "kehamilan/101/mual");
        Fragment page = awaitPage(reader, 0, ContentFragment.class);
        assertEquals("Mual di trimester pertama", text(page, R.id.view_content_title_textview));
        assertTrue(body(page).contains("<p>Makan sedikit tapi sering dan cukup minum.</p>"));
        WidgetTagView tags = page.getView().findViewById(R.id.view_content_collection_tagging_tagview);
        // The article shows two tag chips, and the second one's label is checked.
        assertEquals(2, tags.getChildCount());
        assertEquals("bunda perlu tahu", ((TextView) tags.getChildAt(1).findViewById(R.id.view_holder_tag_text)).getText().toString());
    }

    @Test
    public void swipingShowsTheNextArticleAndLoadsTheOneAfterIt() {
        ActivityDetailContent reader = open(0, "kehamilan/101/mual", "kehamilan/102/senam", "foto/106/perlengkapan");
        // The page after the current one is built before any swipe, so the test can wait on it
        // first and then swipe.
        awaitPage(reader, 1, ContentFragment.class);
        ViewPager pager = reader.findViewById(R.id.view_content_detail_viewpager);
        pager.setCurrentItem(1);
        assertEquals("Senam hamil yang aman", text(awaitPage(reader, 1, ContentFragment.class), R.id.view_content_title_textview));
        // The third path is a photo article, so its page uses the second article fragment type.
        pager.setCurrentItem(2);
        assertEquals("Foto: perlengkapan bayi baru lahir",
                text(awaitPage(reader, 2, ArticleContentFragment2.class), R.id.view_content_title_textview));
    }

    @Test
    public void anInfographicShowsItsFragmentWhoseImageOpensTheGallery() {
        ActivityDetailContent reader = open(0, "kehamilan/105/gizi");
        // An infographic gets the detail fragment, and clicking its illustration opens the gallery
        // with the single-photo action.
        Fragment page = awaitPage(reader, 0, ArticleDetailFragment.class);
        assertEquals("Infografis: gizi ibu hamil", text(page, R.id.view_content_title_textview));
        page.getView().findViewById(R.id.view_content_ilustration_imageview).performClick();
        Intent gallery = shadowOf(reader).getNextStartedActivity();
        assertEquals("action_photo_single", gallery.getAction());
        assertEquals(ActivityPaginationGallery.class.getName(), gallery.getComponent().getClassName());
    }

    @Test
    public void aMultiPageArticleTurnsItsPages() {
        ActivityDetailContent reader = open(0, "promil/103/masa-subur");
        Fragment page = awaitPage(reader, 0, ArticleContentFragment.class);
        assertEquals("Halaman 1: siklus", text(page, R.id.view_content_page_title_textview));
        // The indicator reads page 1 of 2. The forward button swaps the title and body inside the
        // same fragment rather than opening a new page.
        assertEquals("Halaman 1 dari 2", text(page, R.id.view_multiplepage_indicator_textview));
        page.getView().findViewById(R.id.view_multiplepage_action_forward_textview).performClick();
        assertEquals("Halaman 2: ovulasi", text(page, R.id.view_content_page_title_textview));
        assertTrue(body(page).contains("Ovulasi terjadi 14 hari sebelum haid berikutnya."));
    }

    @Test
    public void aPhotoArticleShowsItsPhotosAndOpensThemInTheGallery() {
        ActivityDetailContent reader = open(0, "foto/106/perlengkapan");
        Fragment page = awaitPage(reader, 0, ArticleContentFragment2.class);
        // The caption is the first photo's caption; clicking the image opens the gallery with the
        // multi-photo action and both photos.
        assertEquals("Popok", text(page, R.id.view_content_image_caption_textview));
        page.getView().findViewById(R.id.view_content_ilustration_imageview).performClick();
        Intent gallery = shadowOf(reader).getNextStartedActivity();
        assertEquals("action_photo_multi", gallery.getAction());
        assertEquals(2, gallery.getParcelableArrayListExtra("argument_photo").size());

        // the page's article, parcelled as saved state keeps it, comes back with its photos
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(page.requireArguments().getParcelable("argument_content"), 0);
        // The parcel is rewound to its start before reading, so the read starts at the article
        // just written.
        parcel.setDataPosition(0);
        assertEquals(2, ((ArticleItem) parcel.readParcelable(ArticleItem.class.getClassLoader())).getFoto().size());
    }

    @Test
    public void theCommentActionOpensTheCommentPageWithTheSessionCookies() {
        // Signs a user in with a session id that the comment page must later carry as a cookie.
        signIn("{\"ui\": \"u-9\", \"un\": \"Rina\"}", "sid-1");
        ActivityDetailContent reader = open(0, "kehamilan/101/mual");
        awaitPage(reader, 0, ContentFragment.class).getView().findViewById(R.id.view_content_action_comment_textview).performClick();
        Intent comment = shadowOf(reader).getNextStartedActivity();
        assertEquals("action_comment", comment.getAction());
        ActivityComment2020 page = Robolectric.buildActivity(ActivityComment2020.class, comment).setup().get();
        // Idling lets the comment page load its WebView URL and set its cookies before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        String loaded = shadowOf((WebView) page.findViewById(R.id.comment_webview)).getLastLoadedUrl();
        // The loaded URL must carry the article's full address as its url parameter.
        assertTrue(loaded, loaded.contains("url=" + BASE + "kehamilan/101/mual"));
        assertTrue(CookieManager.getInstance().getCookie(".portal.example").contains("sid-1"));

        WebView web = page.findViewById(R.id.comment_webview);
        // Calling onPageFinished with the sign-in page's address acts as if the WebView had
        // reached that page. The comment page then starts the sign-in as a view intent with the
        // app's parameters appended.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://connect.newsportal.example/oauth/authorize");
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://connect.newsportal.example/oauth/authorize?ui=apps&clientId=YOUR_CLIENT_ID", login.getDataString());
    }

    @Test
    public void theStoredFontSizeSizesTheBodyAndShareSendsTitleAndLink() {
        // Font size setting 2 is stored before the reader opens, and the body HTML is then
        // expected to set a 20px font size.
        RuntimeEnvironment.getApplication().getSharedPreferences("Preference", 0).edit().putInt("font_size", 2).commit();
        ActivityDetailContent reader = open(0, "kehamilan/102/senam");
        Fragment page = awaitPage(reader, 0, ContentFragment.class);
        assertTrue(body(page).contains("font-size:20.0px"));
        Toolbar toolbar = reader.findViewById(R.id.view_content_detail_toolbar);
        // The started intent carries the send intent as EXTRA_INTENT, as a chooser does, so the
        // test unwraps it.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.menu_item_share, 0));
        Intent share = shadowOf(reader).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the article title, a space and the article's URL.
        assertEquals("Senam hamil yang aman " + BASE + "kehamilan/102/senam", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void anArticleTheServerDoesNotKnowShowsTheNotLoadedMessageOnItsPage() {
        // The third path is not in the server data.
        ActivityDetailContent reader = open(0, "kehamilan/101/mual", "kehamilan/102/senam", "none/999/unknown");
        awaitPage(reader, 1, ContentFragment.class);
        ((ViewPager) reader.findViewById(R.id.view_content_detail_viewpager)).setCurrentItem(1);
        // Moving to page 1 makes the reader load page 2. That page stays a LoadingFragment and
        // shows its action container once the load fails.
        Fragment page = reader.adapterCollectionContent.fragments.get(2);
        await(() -> page.getView().findViewById(R.id.view_content_action_container).getVisibility() == View.VISIBLE);
        assertTrue(page instanceof LoadingFragment);
    }

    /**
     * Builds the intent the reader is opened with. Each path becomes one URL under the base and is
     * also used as its title. Every entry gets the same date and channel, and the start position
     * is added.
     */
    private static ActivityDetailContent open(int position, String... paths) {
        ArrayList<String> urls = new ArrayList<>(), titles = new ArrayList<>(), dates = new ArrayList<>(), channels = new ArrayList<>();
        for (String path : paths) {
            urls.add(BASE + path);
            titles.add(path);
            dates.add("2023-11-14 22:20:00, Tim");
            channels.add("Kehamilan");
        }
        Intent intent = new Intent().setAction("action_detail_article")
                .putExtra("argument_content_origin", "")
                .putStringArrayListExtra("argument_url", urls)
                .putStringArrayListExtra("argument_title", titles)
                .putStringArrayListExtra("argument_date", dates)
                .putStringArrayListExtra("argument_channel", channels)
                .putExtra("argument_position", position);
        return Robolectric.buildActivity(ActivityDetailContent.class, intent).setup().get();
    }

    /**
     * Polls until the adapter's fragment at the position is of the given class and its view
     * exists, so the returned fragment can be queried at once.
     */
    private static Fragment awaitPage(ActivityDetailContent reader, int position, Class<?> kind) {
        await(() -> kind.isInstance(reader.adapterCollectionContent.fragments.get(position))
                && reader.adapterCollectionContent.fragments.get(position).getView() != null);
        return reader.adapterCollectionContent.fragments.get(position);
    }

    /**
     * Returns the last HTML string loaded into the content widget's WebView, as recorded by
     * Robolectric's shadow.
     */
    private static String body(Fragment page) {
        WidgetContentHtml html = page.getView().findViewById(R.id.view_content_main_widgetcontenthtml);
        return shadowOf(html.webView).getLastLoadDataWithBaseURL().data;
    }

    private static String text(Fragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }
}
