/*
 * Exercises the photo gallery in both of its launch modes. A multi-photo launch passes a list of
 * photos with a start position, title and article URL. The first test swaps Picasso's static
 * singleton for one whose downloader returns a bitmap for any address, so images load without a
 * network. It then checks the title, the "Foto n dari m" counter, the description and the
 * thumbnails, pages by tapping a thumbnail, saves the shown photo and shares it. A single-photo
 * launch passes one photo, which gives one page that ignores swipes. An @After step clears the
 * singleton so the next test does not inherit the custom downloader.
 */
package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.TestSupport.await;
import static testing.TestSupport.layout;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinodor.haibundaapps.R;
import com.brinodor.haibundaapps.widget.WidgetGalleryPager;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

import app.feed.content.ModelDataImages;
import app.web.ImageSaver;

/** The photo gallery, opened as the photo article (several photos) and a single photo open it. */
@RunWith(RobolectricTestRunner.class)
public class ActivityPaginationGalleryTest {
    @After
    public void forgetImageLoader() {
        // Picasso keeps its instance in a static field shared by every test in the JVM. Nulling it
        // makes the next use build a fresh default instance instead of reusing the fake
        // downloader.
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
    }

    @Test
    public void pagesThePhotosWithTheirThumbnailsAndSavesAndSharesTheShownOne() {
        // the image host answers every photo with a bitmap
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", new Picasso.Builder(RuntimeEnvironment.getApplication())
                .downloader(new Downloader() {
                    @Override
                    public Response load(Uri uri, int networkPolicy) {
                        // Any URI gets an 8×8 ARGB bitmap. The false flag marks it as not loaded
                        // from cache, and 0 is the content length.
                        return new Response(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), false, 0);
                    }

                    @Override
                    public void shutdown() {
                    }
                }).build());
        ArrayList<ModelDataImages> photos = new ArrayList<>();
        // The fourth argument is the text the description view shows, as the assertions below
        // confirm. The URLs point at no real host, because the downloader above answers every
        // request.
        photos.add(new ModelDataImages("Popok", "https://img.example/popok-1.jpg", "https://img.example/popok.jpg", "Popok kain.", "Popok"));
        photos.add(new ModelDataImages("Selimut", "https://img.example/selimut-1.jpg", "https://img.example/selimut.jpg", "Selimut tipis.", "Selimut"));
        // "action_photo_multi" carries the photos as a parcelable array list. The single mode
        // further down passes one parcelable photo under the same key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityPaginationGallery.class)
                .setAction("action_photo_multi").putExtra("argument_position", 0)
                .putExtra("argument_title", "Perlengkapan bayi").putParcelableArrayListExtra("argument_photo", photos)
                .putExtra("argument_url", "https://parenting.example/foto/106/perlengkapan");
        ActivityPaginationGallery gallery = Robolectric.buildActivity(ActivityPaginationGallery.class, intent).setup().get();
        WidgetGalleryPager pager = gallery.findViewById(R.id.view_gallery_viewpager);
        RecyclerView thumbnails = gallery.findViewById(R.id.view_gallery_thumbnail_recyclerview);
        assertEquals("Perlengkapan bayi", text(gallery, R.id.view_gallery_title_textview));
        // The counter is 1-based: position 0 of 2 photos is shown as "Foto 1 dari 2".
        assertEquals("Foto 1 dari 2", gallery.getSupportActionBar().getTitle());
        assertEquals("Popok kain.", text(gallery, R.id.view_gallery_desc_textview));
        assertEquals(2, thumbnails.getAdapter().getItemCount());

        // Lays out the thumbnail strip so both thumbnails exist as children. Without this,
        // getChildAt(1) would be null.
        layout(thumbnails, 200);
        thumbnails.getChildAt(1).performClick();
        // Tapping thumbnail 1 moves the pager to page 1, and the counter, description and
        // highlighted thumbnail all follow.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Foto 2 dari 2", gallery.getSupportActionBar().getTitle());
        assertEquals("Selimut tipis.", text(gallery, R.id.view_gallery_desc_textview));
        assertEquals(Integer.valueOf(1), gallery.thumbnailAdapter.selectedPosition);

        // The download item asks for the storage permission first. Nothing is saved until the
        // result below arrives.
        gallery.onOptionsItemSelected(new RoboMenuItem(R.id.menu_item_download));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Request code 100 with a granted result is what makes the gallery go on and save the
        // current photo. The permission is also granted on the shadow application, so a later
        // permission check passes as well.
        gallery.onRequestPermissionsResult(100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(gallery.getString(R.string.HAIBUNDA_SIGN_SAVED_IMAGE), ShadowToast.getTextOfLatestToast());
        // The save finishes off the main thread, so the looper is run until the image directory
        // holds exactly one file.
        await(() -> ImageSaver.getImageDirectory().list().length == 1);
        assertTrue(ImageSaver.getImageDirectory().list()[0].endsWith(".png"));

        gallery.onOptionsItemSelected(new RoboMenuItem(R.id.menu_item_share));
        // Sharing prepares the image before starting an activity, so the test waits for any
        // started intent to appear.
        await(() -> shadowOf(gallery).peekNextStartedActivity() != null);
        // The started intent wraps the real send intent under EXTRA_INTENT, in the manner of a
        // chooser.
        Intent share = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the gallery title, a newline, then the "argument_url" extra.
        assertEquals("Perlengkapan bayi\nhttps://parenting.example/foto/106/perlengkapan", share.getStringExtra(Intent.EXTRA_TEXT));
        // A stream extra shows the shown photo is attached, not just the text.
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aSinglePhotoIsOnePageThatDoesNotSwipe() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityPaginationGallery.class)
                .setAction("action_photo_single").putExtra("argument_position", 0).putExtra("argument_title", "Mual")
                .putExtra("argument_photo", new ModelDataImages("Ibu hamil", "https://img.example/101-1.jpg", "https://img.example/101.jpg", "Mual pagi.", "Mual"));
        ActivityPaginationGallery gallery = Robolectric.buildActivity(ActivityPaginationGallery.class, intent).setup().get();
        WidgetGalleryPager pager = gallery.findViewById(R.id.view_gallery_viewpager);
        assertEquals(1, pager.getAdapter().getCount());
        // A single photo shows the plain "Foto" title, without the "n dari m" counter.
        assertEquals("Foto", gallery.getSupportActionBar().getTitle());
        assertEquals("Mual pagi.", text(gallery, R.id.view_gallery_desc_textview));
        long now = SystemClock.uptimeMillis();
        // Both a down event and a 290-pixel horizontal move are refused, so a one-page pager
        // neither handles nor intercepts swipes.
        assertFalse(pager.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0)));
        assertFalse(pager.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 300, 10, 0)));
    }

    /**
     * Reads a TextView of the gallery by id as a plain String.
     */
    private static String text(ActivityPaginationGallery gallery, int id) {
        return ((TextView) gallery.findViewById(id)).getText().toString();
    }
}
