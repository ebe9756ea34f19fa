/*
 * Shows one photo or a list of photos, passed in the launching intent, in a swipeable pager with a
 * horizontal thumbnail strip below it, and lets the user download or share the current photo from
 * the menu. onCreate reads the action, start position, title and photos from the intent, builds
 * both adapters over the photos and selects the start page. updatePageInfo and onPageChanged keep
 * the toolbar title, description, pager page and thumbnail highlight in step with each other.
 * Download and share both pass through checkStoragePermission, and downloadMode, set by the menu
 * handler, decides which one runs once permission is held.
 */
package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main;

import app.feed.ThumbnailAdapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.gallery.PhotoPagerAdapter;

import app.core.GridSpacingDecoration;

import com.brinodor.haibundaapps.R;
import com.brinodor.haibundaapps.widget.WidgetGalleryPager;

import androidx.appcompat.app.ActionBar;

import base.BaseActivity;

import listener.AdapterCallback;

import app.ui.callback.GalleryPageChangeListener;

import app.web.ImageSaver;

import kotlin.collections.CollectionsKt;

import androidx.core.app.ActivityCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import di.ActivityComponent;

import kotlin.jvm.internal.Intrinsics;

import app.feed.content.ModelDataImages;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import kotlin.text.StringsKt;

/**
 * Serves as the photo-tap listener for the pager adapter and as the adapter callback whose
 * onPageChanged moves the pager and thumbnail highlight together.
 */
@SuppressLint("Registered")
public final class ActivityPaginationGallery extends BaseActivity implements PhotoPagerAdapter.OnPhotoClickListener, AdapterCallback {

    /**
     * Fallback index used wherever a position is null, so a missing start position opens the first
     * photo.
     */
    public static final int DEFAULT_POSITION = 0;

    public PhotoPagerAdapter pagerAdapter;
    public ThumbnailAdapter thumbnailAdapter;
    /**
     * Passed to the pager adapter and copied into the thumbnail adapter's items. Entries are held
     * as Object, so save, share and the description lookup skip any entry that is not a
     * ModelDataImages.
     */
    public ArrayList<Object> photos = new ArrayList<>();
    /**
     * Index of the first page to show. It is read from the intent and becomes null when there is
     * no intent, which later reads treat as DEFAULT_POSITION.
     */
    public Integer startPosition = DEFAULT_POSITION;
    public String title;
    public String shareText;
    /**
     * True while the header and footer are shown, meaning the next toggleSystemUi call hides them.
     * It starts false, so the call at the end of onCreate shows them.
     */
    public boolean systemUiHidden;
    public PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
    /**
     * Replaced in onCreate by the intent's action, which may be null. Any value other than the two
     * known actions leaves pagerAdapter unset and makes updatePageInfo do nothing.
     */
    public String action = "action_photo_single";

    /**
     * Set by the menu handler before checkStoragePermission and read again after a permission
     * result, so it carries the chosen action across the asynchronous permission request: true
     * saves, false shares.
     */
    public boolean downloadMode;

    /**
     * Runs saveImage or shareImage at once when write access to storage is already held. On API 23
     * and above without it, it requests the permission with code 100 and returns;
     * onRequestPermissionsResult then resumes the action. Below API 23 the permission is granted
     * at install, so no check is made.
     */
    public final void checkStoragePermission () {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ((ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) == false) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            } else {
                if (downloadMode) saveImage(); else shareImage();
            }
        } else {
            if (downloadMode) {
                saveImage();
            } else {
                shareImage();
            }
        }
    }

    /**
     * Saves the photo on the current pager page, using its getStory value as the image URL.
     * Nothing happens if the entry is not a ModelDataImages or the URL is null or empty. Picasso
     * loads the bitmap asynchronously in RGB_565, two bytes per pixel, so a 1000x1000 image takes
     * about 2 MB rather than 4 MB.
     */
    public final void saveImage () {
        int currentItem = ((WidgetGalleryPager) findViewById(R.id.view_gallery_viewpager)).getCurrentItem();
        Object itemValue = photos.get(currentItem);
        ModelDataImages item = null;

        if (itemValue instanceof ModelDataImages) item = (ModelDataImages) itemValue;
        String urlText = item == null ? null : item.getStory();
        boolean urlAvailable = urlText != null && urlText.length() != 0;
        if (!urlAvailable) ; else {
            RequestCreator request = Picasso.with(getBaseContext()).load(urlText);
            request.config(Bitmap.Config.RGB_565);
            request.into(new Target() {
                @Override
                public void onBitmapFailed(Drawable drawable) {}

                @Override public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                    ImageSaver.saveBitmap(bitmap, getBaseContext());
                    // The toast appears once the bitmap has loaded and the save has run.
                    Toast.makeText(ActivityPaginationGallery.this, R.string.HAIBUNDA_SIGN_SAVED_IMAGE, Toast.LENGTH_SHORT).show();
                }

                @Override public void onPrepareLoad(Drawable drawable) {}
            });
        }
    }

    /**
     * Shares the current photo. After Picasso loads the URL from getStory, the bitmap goes into
     * the device media store and is sent through a chooser with a text made of the title and
     * shareText. It exits early in the same way as saveImage when there is no usable URL.
     */
    public final void shareImage() {
        int currentItem = ((WidgetGalleryPager) findViewById(R.id.view_gallery_viewpager)).getCurrentItem();
        Object itemValue = photos.get(currentItem);
        ModelDataImages item = null;
        if (itemValue instanceof ModelDataImages) item = (ModelDataImages) itemValue;

        String urlText = item == null ? null : item.getStory();
        boolean urlAvailable = urlText != null && urlText.length() != 0;
        if (!urlAvailable) ; else {
            RequestCreator request = Picasso.with(getBaseContext()).load(urlText);
            request.config(Bitmap.Config.RGB_565);
            request.into(new Target() {
                @Override
                public void onBitmapFailed(Drawable drawable) {}

                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                    Context baseContext = getBaseContext();
                    Intrinsics.checkNotNullExpressionValue(baseContext, "baseContext");
                    StringBuilder builder = new StringBuilder();
                    String titleText = ActivityPaginationGallery.this.title;
                    // Without a title from the intent, the share text starts with this fixed name
                    // instead.
                    if (titleText == null) {
                        titleText = "Hai Bunda";
                    }
                    String text = builder.append(titleText).append('\n').append(shareText)
                            .toString();
                    // Makes sure the DCIM/Camera folder exists on external storage. The bitmap
                    // itself is stored through MediaStore below and is not written to this folder
                    // here.
                    File externalStorageDirectory = Environment.getExternalStorageDirectory();
                    if (externalStorageDirectory != null) {
                        File file = new File(
                                externalStorageDirectory,
                                "DCIM/Camera");
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                    }
                    long millis = System.currentTimeMillis();
                    // The title is the current time in whole seconds, e.g. 1234567890 ms gives
                    // 1234567.png, so two shares within the same second get the same title.
                    String imageTitle = String.valueOf(millis / 1000) + ".png";
                    // insertImage returns the content URI of the stored image as a string, which
                    // is parsed back into a Uri for EXTRA_STREAM.
                    String imagePath = MediaStore.Images.Media.insertImage(
                            baseContext.getContentResolver(),
                            bitmap,
                            imageTitle,
                            null);
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent intent = shareIntent.putExtra(
                            Intent.EXTRA_STREAM,
                            Uri.parse(imagePath));
                    Intent chooser = Intent.createChooser(intent
                            .putExtra(Intent.EXTRA_TEXT, text)
                            .setType("image/png"),
                            baseContext.getResources()
                                    .getText(R.string.HAIBUNDA_ACTION_SHARE_IMAGE));
                    // NEW_TASK is needed because startActivity is called on the base context
                    // rather than on the activity.
                    chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    baseContext.startActivity(chooser);
                }

                @Override
                public void onPrepareLoad(Drawable drawable) {}
            });
        }
    }

    // Switches between immersive full screen (header and footer slid out) and the normal layout.
    public final void toggleSystemUi () {
        // Hiding branch: the immersive flags drop the status and navigation bars. The header
        // slides up and the footer slides down by their own heights, e.g. a 120 px header moves to
        // translationY -120.
        if (systemUiHidden) {
            WidgetGalleryPager layout = findViewById(R.id.view_gallery_viewpager);
            if (layout != null) layout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
            LinearLayout header = findViewById(R.id.view_gallery_header_container);
            ViewPropertyAnimator headerAnimator = header != null ? header.animate() : null;
            if (headerAnimator != null) headerAnimator.translationY(-((LinearLayout) findViewById(R.id.view_gallery_header_container)).getHeight()).setInterpolator(new DecelerateInterpolator()).start();
            LinearLayout footer = findViewById(R.id.view_gallery_footer_container);
            ViewPropertyAnimator footerAnimator = footer != null ? footer.animate() : null;
            if (footerAnimator != null) footerAnimator.translationY(((LinearLayout) findViewById(R.id.view_gallery_footer_container)).getHeight()).setInterpolator(new DecelerateInterpolator()).start();
            systemUiHidden = false;
        } else {
            // Showing branch: the layout flags keep the content laid out behind the system bars
            // while the bars reappear, and both containers animate back to translationY 0.
            WidgetGalleryPager layout = findViewById(R.id.view_gallery_viewpager);
            if (layout != null) layout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            LinearLayout header = findViewById(R.id.view_gallery_header_container);
            ViewPropertyAnimator headerAnimator = header != null ? header.animate() : null;
            if (headerAnimator != null) headerAnimator.translationY(0f).setInterpolator(new DecelerateInterpolator()).start();
            LinearLayout footer = findViewById(R.id.view_gallery_footer_container);
            ViewPropertyAnimator footerAnimator = footer != null ? footer.animate() : null;
            if (footerAnimator != null) footerAnimator.translationY(0f).setInterpolator(new DecelerateInterpolator()).start();
            systemUiHidden = true;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras differ by action. action_photo_multi carries a parcelable list under
        // argument_photo and action_photo_single carries one parcelable under the same key. Both
        // supply argument_position (default 0) and argument_title.
        Intent intent = getIntent();
        action = intent == null ? null : intent.getAction();
        if (Intrinsics.areEqual(action, "action_photo_multi")) {
            startPosition = intent == null ? null : intent.getIntExtra("argument_position", 0);
            title = intent == null ? null : intent.getStringExtra("argument_title");
            ArrayList photoModelObjects = intent == null ? null : intent.getParcelableArrayListExtra("argument_photo");

            // A missing list leaves photos empty, so the pager has no pages.
            if (photoModelObjects == null) ; else photos.addAll(photoModelObjects);
        } else if (Intrinsics.areEqual(action, "action_photo_single") == true) {
            startPosition = intent == null ? null : intent.getIntExtra("argument_position", 0);
            title = intent == null ? null : intent.getStringExtra("argument_title");
            ModelDataImages photoModelObject = intent == null ? null : (ModelDataImages) intent.getParcelableExtra("argument_photo");

            if (photoModelObject == null) ; else photos.add(photoModelObject);
        }
        // argument_url is read for every action and kept as extra share text.
        shareText = intent == null ? null : intent.getStringExtra("argument_url");

        // The tracker is fetched only to fail fast with this message if the component returns
        // null; the value is not kept.
        Objects.requireNonNull(((ActivityComponent) getActivityComponent()).appComponent.analyticsTracker(), "Cannot return null from a non-@Nullable component method");

        setContentView(R.layout.activity_pagination_gallery);
        setSupportActionBar((Toolbar) findViewById(R.id.view_gallery_toolbar));
        ActionBar actionBar0 = getSupportActionBar();
        if ((actionBar0 != null) != false) actionBar0.setDisplayShowHomeEnabled(true);
        ActionBar actionBar1 = getSupportActionBar();
        if ((actionBar1 != null) != false) actionBar1.setDisplayHomeAsUpEnabled(true);
        ActionBar actionBar2 = getSupportActionBar();
        if ((actionBar2 != null) != false) actionBar2.setHomeButtonEnabled(true);
        String titleText = title;
        if ((titleText == null) == false) {
            AppCompatTextView titleView = (AppCompatTextView) findViewById(R.id.view_gallery_title_textview);
            if (titleView != null) titleView.setText(StringsKt.trim(titleText).toString());
        }
        // The two actions build the pager adapter with different mode values. For any other action
        // pagerAdapter stays null and the pager gets no adapter.
        if (Intrinsics.areEqual(action, "action_photo_multi") != false) {
            Context baseContext = getBaseContext();
            Intrinsics.checkNotNullExpressionValue(baseContext, "baseContext");
            pagerAdapter = new PhotoPagerAdapter(baseContext, 25, photos);
        } else if (Intrinsics.areEqual(action, "action_photo_single")) {
            Context baseContext = getBaseContext();
            Intrinsics.checkNotNullExpressionValue(baseContext, "baseContext");
            pagerAdapter = new PhotoPagerAdapter(baseContext, 26, photos);
        }

        PhotoPagerAdapter pagerAdatpter = pagerAdapter;
        // The adapter reports photo taps to onPhotoClick, which toggles full screen.
        if ((pagerAdatpter == null) == false) pagerAdatpter.listener = this;
        AppCompatTextView titleTextView = (AppCompatTextView) findViewById(R.id.view_gallery_title_textview);
        if (titleTextView != null) titleTextView.setText(title != null ? StringsKt.trim(title).toString() : null);
        WidgetGalleryPager galleryPager = (WidgetGalleryPager) findViewById(R.id.view_gallery_viewpager);
        if (galleryPager != null) galleryPager.setAdapter(pagerAdapter);
        if (galleryPager != null) galleryPager.setPageMarginDrawable(R.drawable.sp_widget_devider_thumbnail);
        if (galleryPager != null) galleryPager.addOnPageChangeListener(new GalleryPageChangeListener(this));
        // updatePageInfo runs before setCurrentItem, so the title and description already match
        // the start page. It also moves the pager itself through onPageChanged.
        updatePageInfo(startPosition == null ? DEFAULT_POSITION : startPosition);
        if (galleryPager != null) galleryPager.setCurrentItem(startPosition == null ? DEFAULT_POSITION : startPosition);
        Context context = getBaseContext();
        thumbnailAdapter = new ThumbnailAdapter(context);
        Context baseContext = getBaseContext();
        GridSpacingDecoration gridItemDecoration = new GridSpacingDecoration(baseContext, R.dimen.HAIBUNDA_PADDING_DEXTAR);
        Context baseContext2 = getBaseContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseContext2);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ThumbnailAdapter thumbnailAdapter = this.thumbnailAdapter;
        if ((thumbnailAdapter == null) == false) thumbnailAdapter.callback = this;
        if ((thumbnailAdapter == null) == false) {
            // The thumbnail adapter gets its own list holding the same photo references, so later
            // changes to photos are not seen there.
            ArrayList<Object> identifier = thumbnailAdapter.items;
            if ((identifier == null) == false)identifier.addAll(photos);
        }
        RecyclerView thumbnailView = (RecyclerView) findViewById(R.id.view_gallery_thumbnail_recyclerview);
        if (thumbnailView != null) thumbnailView.addItemDecoration(gridItemDecoration);
        if (thumbnailView != null) thumbnailView.setLayoutManager(linearLayoutManager);
        if (thumbnailView != null) thumbnailView.setAdapter(this.thumbnailAdapter);
        thumbnailAdapter = this.thumbnailAdapter;
        // Marks the start thumbnail as selected. The onPageChanged call inside updatePageInfo ran
        // before this adapter existed, so it could not do this.
        if ((thumbnailAdapter == null) == false) thumbnailAdapter.selectedPosition = startPosition;
        // Snaps the thumbnail strip so that a fling settles on a whole thumbnail instead of
        // stopping partway.
        pagerSnapHelper.attachToRecyclerView((RecyclerView) findViewById(R.id.view_gallery_thumbnail_recyclerview));
        toggleSystemUi();
    }

    @Override
    public void onPhotoClick() {
        toggleSystemUi();
    }

    @Override
    public void onPageChanged(Integer position) {
        WidgetGalleryPager galleryPager = (WidgetGalleryPager) findViewById(R.id.view_gallery_viewpager);
        if (galleryPager != null) galleryPager.setCurrentItem(position == null ? DEFAULT_POSITION : position);
        ThumbnailAdapter thumbnailAdapter = this.thumbnailAdapter;
        if ((thumbnailAdapter == null) == false) thumbnailAdapter.notifyItemChanged(thumbnailAdapter.selectedPosition == null ? DEFAULT_POSITION : thumbnailAdapter.selectedPosition);
        thumbnailAdapter = this.thumbnailAdapter;
        if ((thumbnailAdapter == null) == false) thumbnailAdapter.selectedPosition = position;
        thumbnailAdapter = this.thumbnailAdapter;
        if ((thumbnailAdapter == null) == false) thumbnailAdapter.notifyItemChanged(position == null ? DEFAULT_POSITION : position);
    }

    /**
     * Refreshes everything tied to the shown page. With more than one page, the toolbar shows the
     * HAIBUNDA_TITLE_GALLERY format with a 1-based index and the count, e.g. position 2 of 5 pages
     * formats with 3 and 5. With one page or none it shows the fixed photo section title. An index
     * beyond photos gives null from getOrNull, and the description is then left unchanged.
     */
    public final void updatePageInfo(int position) {
        ActionBar actionBar;
        Object photoModel;
        ModelDataImages photoModelObject;
        PhotoPagerAdapter pagerAdapter;
        String actionBarValue;

        String action = this.action;
        if (Intrinsics.areEqual(action, "action_photo_multi")) {
            final String actionBarFormat = getString(R.string.HAIBUNDA_TITLE_GALLERY);
            Intrinsics.checkNotNullExpressionValue(actionBarFormat, "getString(R.string.HAIBUNDA_TITLE_GALLERY)");
            photoModel = CollectionsKt.getOrNull(photos, position);

            if ((photoModel instanceof ModelDataImages)) photoModelObject = (ModelDataImages) photoModel; else photoModelObject = null;
            if (((photoModelObject != null) && photoModelObject.getDescription() != null) != false) {
                AppCompatTextView descView = (AppCompatTextView) findViewById(R.id.view_gallery_desc_textview);
                // The multi action treats the description as HTML, while the single action below
                // sets it as plain text.
                if (descView != null) descView.setText(Html.fromHtml(photoModelObject.getDescription()));
            }
            actionBar = getSupportActionBar();
            if ((actionBar != null) == false) ; else {
                pagerAdapter = this.pagerAdapter;
                if ((pagerAdapter != null ? pagerAdapter.getCount() : 0) > 1) {
                    actionBarValue = String.format(actionBarFormat, Arrays.copyOf(new Object[]{position + 1, this.pagerAdapter != null ? Integer.valueOf(this.pagerAdapter.getCount()) : null}, 2));
                    Intrinsics.checkNotNullExpressionValue(actionBarValue, "java.lang.String.format(format, *args)");
                } else {
                    actionBarValue = getString(R.string.HAIBUNDA_SECTION_PHOTO);
                }
                actionBar.setTitle(actionBarValue);
            }

            onPageChanged(position);
            RecyclerView thumbnailView = (RecyclerView) findViewById(R.id.view_gallery_thumbnail_recyclerview);
            // Scrolls the thumbnail strip so the selected thumbnail comes into view.
            if (thumbnailView != null) thumbnailView.smoothScrollToPosition(position);

        } else if (Intrinsics.areEqual(action, "action_photo_single")) {
            final String actionBarFormat = getString(R.string.HAIBUNDA_TITLE_GALLERY);
            Intrinsics.checkNotNullExpressionValue(actionBarFormat, "getString(R.string.HAIBUNDA_TITLE_GALLERY)");
            photoModel = CollectionsKt.getOrNull(photos, position);

            if ((photoModel instanceof ModelDataImages)) photoModelObject = (ModelDataImages) photoModel; else photoModelObject = null;
            if (((photoModelObject != null) && photoModelObject.getDescription() != null) != false) {
                AppCompatTextView descView = (AppCompatTextView) findViewById(R.id.view_gallery_desc_textview);
                if (descView != null) descView.setText((CharSequence) photoModelObject.getDescription());
            }
            actionBar = getSupportActionBar();
            if ((actionBar != null) == false) ; else {
                pagerAdapter = this.pagerAdapter;
                if ((pagerAdapter != null ? pagerAdapter.getCount() : 0) > 1) {
                    actionBarValue = String.format(actionBarFormat, Arrays.copyOf(new Object[]{position + 1, this.pagerAdapter != null ? Integer.valueOf(this.pagerAdapter.getCount()) : null}, 2));
                    Intrinsics.checkNotNullExpressionValue(actionBarValue, "java.lang.String.format(format, *args)");
                } else {
                    actionBarValue = getString(R.string.HAIBUNDA_SECTION_PHOTO);
                }
                actionBar.setTitle(actionBarValue);
            }

            onPageChanged(position);
            RecyclerView thumbnailView = (RecyclerView) findViewById(R.id.view_gallery_thumbnail_recyclerview);
            if (thumbnailView != null) thumbnailView.smoothScrollToPosition(position);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the permission request; an OK result here reruns the pending
        // save or share.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (downloadMode) {
                saveImage();
            } else {
                shareImage();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(R.menu.menu_gallery, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int i = item.getItemId();
        // The toolbar up arrow closes the gallery.
        if (i == android.R.id.home ) {
            finish();
        } else if (i == R.id.menu_item_download) {
            // downloadMode has to be set before the permission check, because both the direct path
            // and the later permission callback read it.
            downloadMode = true;
            checkStoragePermission();
        } else if (i == R.id.menu_item_share) {
            downloadMode = false;
            checkStoragePermission();
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for request 100 resumes the pending action. A denial, or an empty result
        // array such as a cancelled request gives, does nothing.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (downloadMode) saveImage(); else shareImage();
        }
    }

}
