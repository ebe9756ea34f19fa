/*
 * Tests the home screen launched with "action_home", as the splash launches it, against JSON
 * served by the content API rule. Several tests edit that JSON before opening home, for example
 * adding tags, channels or a content type, or emptying the articles, so the tabs load the changed
 * data. The helpers are used throughout: open builds home and idles the looper, select switches
 * the bottom navigation, and tab returns the fragment in the container. await steps the looper
 * clock while asynchronous loads finish. Signed-in states are set by writing "session_id" and
 * "pref_cookie" to SessionPrefs before a pause and resume.
 */
package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.TestSupport.layout;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brinodor.haibundaapps.R;
import com.brinodor.haibundaapps.controller.ControllerApplication;
import com.brinodor.haibundaapps.widget.WidgetBottomNavigation;
import com.brinodor.haibundaapps.widget.WidgetTagView;
import com.google.gson.JsonArray;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.article.content.CollectionCommunityFragment;
import app.article.content.CollectionExploreFragment;
import app.article.content.ForYouFragment;
import app.article.content.KatalogFragment;
import app.content.ArticlePresenter;
import app.content.TipPresenter;
import app.feed.content.ModelDataContent.ModelPinChat;
import app.feed.content.ModelDataSearchItem;
import app.model.ModelDataMostPopular;
import app.model.ModelDataVideo;
import app.storage.SessionPrefs;
import testing.ContentApiServerRule;
import testing.TestSupport;

/** Home as the splash opens it, its tabs filled from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ActivityPaginationHomeTest {
    @Rule
    public final ContentApiServerRule api = new ContentApiServerRule();

    @Test
    public void homeOpensWithToolbarAndBottomNavigation() {
        ActivityPaginationHome home = open();
        assertNotNull(home.getSupportActionBar());
        WidgetBottomNavigation navigation = home.findViewById(R.id.view_home_bottomnavigationview);
        // The bottom navigation has four items, and For You is selected when home opens.
        assertEquals(4, navigation.getMenu().size());
        assertEquals(R.id.menu_item_foryou, navigation.getSelectedItemId());
        assertNotNull(home.getSupportFragmentManager().findFragmentById(R.id.view_home_container_framelayout));
    }

    @Test
    public void forYouShowsTheFeedOfTheUsersPhaseLoadsMoreAtItsEndAndOpensAnArticleInTheReader() {
        // Articles from index 6 to the end get the "trimester 2" tag, which makes them the feed of
        // a user in week 20.
        for (int i = 6; i < articles().size(); i++) {
            articles().get(i).getAsJsonObject().getAsJsonArray("tags").add("trimester 2");
        }
        // in week 20: the feed is the articles tagged for the second trimester
        SessionPrefs.prefStore.putValue("user_usia_kehamilan", 20);
        // The activity is created, started and resumed but not yet made visible. The comment at
        // the visible() call explains why.
        ActivityController<ActivityPaginationHome> controller = Robolectric.buildActivity(ActivityPaginationHome.class,
                new Intent().setAction("action_home")).create().start().resume();
        ActivityPaginationHome home = controller.get();
        ForYouFragment forYou = (ForYouFragment) tab(home);
        // Only ModelDataSearchItem rows are counted, which leaves out headers and footers. 35 of
        // them means the first page has arrived.
        await(() -> count(forYou.feedAdapter.getItems(), ModelDataSearchItem.class) == 35);
        // shown once the first page is in: a layout of the list with only its footer would ask for the next page at once
        controller.visible();
        RecyclerView list = home.findViewById(R.id.view_collection_recyclerview_fyp);
        // A tall layout binds enough rows for adapter position 2 to have a view holder.
        layout(list, 1920);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent reader = shadowOf(home).getNextStartedActivity();
        assertEquals("action_detail_article", reader.getAction());
        // The reader receives the whole title list plus a position. Looking up the title at that
        // position gives the tapped article.
        assertEquals("Senam hamil yang aman", reader.getStringArrayListExtra("argument_title").get(reader.getIntExtra("argument_position", -1)));
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the count is still 35. The tap and the layout did not load another page.
        assertEquals(35, count(forYou.feedAdapter.getItems(), ModelDataSearchItem.class));
        // Scrolling far past the end reaches the footer, which asks for the next page. The count
        // then grows from 35 to 52, that is 17 more items.
        list.scrollBy(0, 100_000);
        await(() -> count(forYou.feedAdapter.getItems(), ModelDataSearchItem.class) == 52);
    }

    @Test
    public void forYouShowsTheCardOfTheChildsMonth() {
        ControllerApplication app = ControllerApplication.getInstance();
        // Loads the app data into storage first. The waited-for content phase must exist before
        // home opens for the child's-month card to appear.
        new TipPresenter(app.appStorage(), app.sessionPrefs(), app.apiService()).loadAppData();
        await(() -> app.appStorage().getContentFase() != null);
        // born 13 months (of 30 days) and a few days ago
        SessionPrefs.prefStore.putValue("user_anak", "[\"" + (System.currentTimeMillis() - Duration.ofDays(13 * 30 + 3).toMillis()) + "\"]");
        ActivityPaginationHome home = open();
        RecyclerView list = home.findViewById(R.id.view_collection_recyclerview_fyp);
        layout(list, 1920);
        // The card is added after asynchronous loads, so the looper is run until its text view
        // exists in the list.
        await(() -> list.findViewById(R.id.view_holder_content_anak_detail_text) != null);
        assertEquals("Bulan ke-13.", ((TextView) list.findViewById(R.id.view_holder_content_anak_detail_text)).getText().toString());
    }

    @Test
    public void forYouPinsTheChatsOfTheSignedInUsersGroupsAndOpensOneInItsGroupChat() {
        ActivityController<ActivityPaginationHome> controller = openForYouWithPinnedChats();
        RecyclerView list = controller.get().findViewById(R.id.view_collection_recyclerview_fyp);
        layout(list, 1920);
        // Row 1 of the list is the pinned-chat block, the same index the helper below waits on.
        View pin = list.getChildAt(1).findViewById(R.id.view_open_chat);
        assertEquals("Bidan Ani: Tanya jawab Jumat pukul 19.00", ((TextView) pin.findViewById(R.id.tv_squad_message)).getText().toString());
        pin.performClick();
        Intent chat = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ActivityGroupChat.class.getName(), chat.getComponent().getClassName());
        assertEquals("1", chat.getStringExtra("argument_group_id"));
        // The pinned chat passes the group id and member count to the chat screen as strings.
        assertEquals("2", chat.getStringExtra("argument_total_member"));
    }

    @Test
    public void aPinnedChatWithoutAReadableExpiryDateStaysPinned() {
        // An empty "expiredDate" on the first pinned chat. There is no assertion afterwards: the
        // test passes only if the helper's wait still sees pinned items, so the chat was not
        // dropped.
        api.server().data().getAsJsonObject("collections").getAsJsonArray("pinchat").get(0).getAsJsonObject().addProperty("expiredDate", "");
        openForYouWithPinnedChats();
    }

    /** Home's For You signed in as u-1, once the feed has come with the pinned chats of the user's groups. */
    private static ActivityController<ActivityPaginationHome> openForYouWithPinnedChats() {
        // These two values make home treat the user as u-1 with session s1.
        SessionPrefs.prefStore.putValue("session_id", "s1");
        SessionPrefs.prefStore.putValue("pref_cookie", "ui=u-1&sid=s1");
        ActivityController<ActivityPaginationHome> controller = Robolectric.buildActivity(ActivityPaginationHome.class,
                new Intent().setAction("action_home")).setup();
        ForYouFragment forYou = (ForYouFragment) tab(controller.get());
        // Reads the fragment's private "presenter" field by reflection. A non-null request means
        // the first feed load has been issued.
        await(() -> ReflectionHelpers.<ArticlePresenter>getField(forYou, "presenter").request != null);
        // back on home: the feed comes again, with the groups the user is in already known
        controller.pause().resume();
        // Waits until row 1 holds a pin block with at least one chat, meaning the reload included
        // the user's groups.
        await(() -> forYou.feedAdapter.getItems().size() > 1 && !((ModelPinChat) forYou.feedAdapter.getItems().get(1)).getItems().isEmpty());
        return controller;
    }

    @Test
    public void exploreShowsItsHeadlinesTagsChannelsAndSearchWithTheMostPopularAndVideoBoxesInItsFeed() {
        // four more articles of the explore channel, the last of them a video
        for (int i = 6; i < 10; i++) {
            // parentkanal 47 puts articles 6 to 9 into the explore channel's feed.
            articles().get(i).getAsJsonObject().addProperty("parentkanal", 47);
        }
        // typeContent 3 on article 9 is what the explore feed turns into its single video box.
        articles().get(9).getAsJsonObject().addProperty("typeContent", 3);
        ActivityPaginationHome home = open();
        select(home, R.id.menu_item_explore);
        CollectionExploreFragment explore = (CollectionExploreFragment) tab(home);
        await(() -> count(explore.adapterCollectionExplore.getItems(), ModelDataVideo.class) == 1);
        // Position 5 of the explore feed is the most-popular box.
        assertTrue(explore.adapterCollectionExplore.getItems().get(5) instanceof ModelDataMostPopular);
        assertEquals(2, ((WidgetTagView) home.findViewById(R.id.view_content_collection_tagging_tagview)).getChildCount());
        RecyclerView feed = home.findViewById(R.id.view_collection_explore_recycler_view);
        layout(feed);
        // Adapter position 9 is the fourth added article's row, after the boxes and earlier
        // articles.
        assertEquals("Stimulasi anak hari ke-4",
                ((TextView) feed.findViewHolderForAdapterPosition(9).itemView.findViewById(R.id.view_content_title_textview)).getText());
        RecyclerView channels = home.findViewById(R.id.view_collection_explore_kanal_channel);
        layout(channels);
        // The channel at position 4 opens the video collection with kanal "51".
        channels.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent video = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityCollectionVideo.class.getName(), video.getComponent().getClassName());
        assertEquals("51", video.getStringExtra("argument_kanal"));
        home.findViewById(R.id.menu_item_search).performClick();
        assertEquals("action_search", shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void anEmptyExploreFeedShowsTheNoDataState() {
        // Replaces the articles with an empty array, so the explore feed has nothing to show.
        api.server().data().getAsJsonObject("collections").add("articles", new JsonArray());
        ActivityPaginationHome home = open();
        select(home, R.id.menu_item_explore);
        CollectionExploreFragment explore = (CollectionExploreFragment) tab(home);
        // A footerId of -5 is the state in which the explore adapter shows its no-data footer.
        await(() -> explore.adapterCollectionExplore.footerId == -5L);
        RecyclerView feed = home.findViewById(R.id.view_collection_explore_recycler_view);
        layout(feed);
        // With no articles, the footer is the only row, and its title is the no-data string.
        assertEquals(1, feed.getAdapter().getItemCount());
        assertEquals(home.getString(R.string.HAIBUNDA_SIGN_ERROR_NO_DATA),
                ((TextView) feed.getChildAt(0).findViewById(R.id.view_status_footer_title_textview)).getText().toString());
    }

    @Test
    public void communityShowsTheBannersAndTheGroupChatsAndAGroupOpensItsRules() {
        ActivityController<ActivityPaginationHome> controller = Robolectric.buildActivity(ActivityPaginationHome.class,
                new Intent().setAction("action_home")).setup();
        ActivityPaginationHome home = controller.get();
        select(home, R.id.menu_item_community);
        CollectionCommunityFragment community = (CollectionCommunityFragment) tab(home);
        // For a signed-out user the community list has two rows: the banners and all group chats.
        await(() -> community.adapterCollectionCommunity.getItems().size() == 2);
        RecyclerView list = community.getView().findViewById(R.id.view_collection_recyclerview);
        layout(list);
        // The banner row holds its own RecyclerView, which uses the same id as the outer list.
        RecyclerView banners = list.getChildAt(0).findViewById(R.id.view_collection_recyclerview);
        assertEquals(1, banners.getAdapter().getItemCount());
        RecyclerView groups = list.getChildAt(1).findViewById(R.id.view_collection_groupchat_community_recyclerview);
        layout(groups);
        View first = groups.getChildAt(0);
        assertEquals("Bunda Trimester 1", ((TextView) first.findViewById(R.id.view_holder_groupchat_name)).getText().toString());
        // Join, for a group the user is not in, opens that group's rules screen rather than the
        // chat.
        first.findViewById(R.id.view_holder_groupchat_join).performClick();
        Intent rules = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityChatGroupRules.class.getName(), rules.getComponent().getClassName());
        assertEquals("1", rules.getStringExtra("argument_group_id"));

        // signed in as a member of group 1, back on home: the tab shows my groups, and the joined group opens its chat
        SessionPrefs.prefStore.putValue("session_id", "s1");
        SessionPrefs.prefStore.putValue("pref_cookie", "ui=u-1&sid=s1");
        controller.pause().resume();
        // Once signed in, a third row appears. "My groups" sits at index 1 and moves the list of
        // all groups down to index 2.
        await(() -> community.adapterCollectionCommunity.getItems().size() == 3);
        layout(list);
        RecyclerView mine = list.getChildAt(1).findViewById(R.id.view_collection_groupchat_community_recyclerview);
        layout(mine);
        assertEquals(1, mine.getAdapter().getItemCount());
        assertEquals("Bunda Trimester 1", ((TextView) mine.getChildAt(0).findViewById(R.id.view_holder_groupchat_name)).getText().toString());
        groups = list.getChildAt(2).findViewById(R.id.view_collection_groupchat_community_recyclerview);
        layout(groups);
        first = groups.getChildAt(0);
        // For a group the user already belongs to, the button reads "Buka chat", and join opens
        // the chat with the group's URL.
        assertEquals("Buka chat", ((TextView) first.findViewById(R.id.view_content_action_comment_textview)).getText().toString());
        first.findViewById(R.id.view_holder_groupchat_join).performClick();
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityGroupChat.class.getName(), chat.getComponent().getClassName());
        assertEquals("https://chat.example/g/1", chat.getStringExtra("argument_url"));
    }

    @Test
    public void theFourthItemShowsTheCatalogueWithItsTitle() {
        ActivityPaginationHome home = open();
        // The fourth navigation item has the profile id but shows the catalogue fragment, its
        // title and its web page.
        select(home, R.id.menu_item_profile);
        assertTrue(tab(home) instanceof KatalogFragment);
        assertEquals("KATALOG", home.getSupportActionBar().getTitle().toString());
        assertEquals("https://katalog.example/", shadowOf((WebView) home.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void theAvatarShowsTheStoredUsersImageAndOpensTheProfile() throws Exception {
        // Writes a real 40×40 PNG, so the image loader has a readable file behind the URL stored
        // in "user_info".
        File image = File.createTempFile("avatar", ".png");
        image.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SessionPrefs.prefStore.putValue("user_info", "{\"un\":\"Ani\",\"imageUrl\":\"" + image.toURI() + "\"}");
        ActivityPaginationHome home = open();
        ImageView avatar = home.findViewById(R.id.img_profile_avatar);
        // Waits until the avatar's drawable is no longer the ic_profile_container placeholder,
        // that is, until the stored image has loaded.
        await(() -> avatar.getDrawable() != null && shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.drawable.ic_profile_container);
        avatar.performClick();
        assertEquals(ActivityProfile.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceLeavesHome() {
        ActivityPaginationHome home = open();
        // The first back press only shows the "press again" toast. The second one finishes home.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertEquals("Tekan sekali lagi untuk keluar", ShadowToast.getTextOfLatestToast());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /** Opens home as the splash does. */
    private static ActivityPaginationHome open() {
        // setup runs create, start, resume and visible. The idle afterwards lets the first posted
        // loads run.
        ActivityPaginationHome home = Robolectric.buildActivity(ActivityPaginationHome.class,
                new Intent().setAction("action_home")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static void select(ActivityPaginationHome home, int item) {
        ((WidgetBottomNavigation) home.findViewById(R.id.view_home_bottomnavigationview)).setSelectedItemId(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment tab(ActivityPaginationHome home) {
        // The fragment currently in the home container, that is, the selected tab.
        return home.getSupportFragmentManager().findFragmentById(R.id.view_home_container_framelayout);
    }

    private JsonArray articles() {
        // Returns the server's live JSON array, so edits made before opening home change what the
        // screen receives.
        return api.server().data().getAsJsonObject("collections").getAsJsonArray("articles");
    }

    private static long count(List<?> items, Class<?> type) {
        // Counts the items that are instances of the given type, so header, box and footer rows
        // are left out.
        return items.stream().filter(type::isInstance).count();
    }

    /** Runs the main looper, its clock moved on for Picasso's delayed posts, until the screen shows the answer. */
    private static void await(BooleanSupplier shown) {
        // The looper clock is moved on in 10 ms steps.
        TestSupport.await(shown, Duration.ofMillis(10));
    }
}
