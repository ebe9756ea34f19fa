/*
 * Forwards each page selection in a ViewPager to the gallery activity's updatePageInfo, passing
 * the newly selected position; scroll callbacks keep the empty defaults of
 * SimpleOnPageChangeListener.
 */
package app.ui.callback;

import androidx.viewpager.widget.ViewPager;

import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityPaginationGallery;

public final class GalleryPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final ActivityPaginationGallery gallery;

    public GalleryPageChangeListener(ActivityPaginationGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onPageSelected(int position) {
        ActivityPaginationGallery activityPaginationGallery = this.gallery;
        activityPaginationGallery.updatePageInfo(position);
    }
}
