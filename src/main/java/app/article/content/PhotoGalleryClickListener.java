/*
 * Opens the paginated photo gallery for an article's photo set when clicked. The title, photo list
 * and URL given at construction are passed as intent extras with the fixed multi-photo action. The
 * article id is read from the fragment at click time, not captured when the listener is built.
 */
package app.article.content;

import android.content.Intent;
import android.view.View;

import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityPaginationGallery;

import app.feed.content.ModelDataImages;
import article.ArticleItem;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PhotoGalleryClickListener implements View.OnClickListener {
    public final ArticleContentFragment2 fragment;
    public final String imageTitle;
    public final ArrayList<ModelDataImages> photos;
    public final String url;
    public PhotoGalleryClickListener(ArticleContentFragment2 fragment, String imageTitle, ArrayList<ModelDataImages> photos, String url) {
        this.fragment = fragment;
        this.imageTitle = imageTitle;
        this.photos = photos;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        ArticleContentFragment2 fragment = this.fragment;
        String imageTitle = this.imageTitle;

        ArrayList<ModelDataImages> photos = this.photos;
        String url = this.url;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(imageTitle, "$imageTitle");
        Intent i = new Intent(fragment.getContext(), ActivityPaginationGallery.class);
        i.setAction("action_photo_multi");
        // The gallery always opens at the first photo, index 0.
        i.putExtra("argument_position", 0);
        i.putExtra("argument_title", imageTitle);
        // The photos go in as a parcelable list, so ModelDataImages must be Parcelable for the
        // extra to be written.
        i.putParcelableArrayListExtra("argument_photo", photos);
        i.putExtra("argument_url", url);
        ArticleItem article = fragment.article;
        // A null id extra is put when the fragment has no article at click time.
        i.putExtra("id", article == null ? null : article.getArticleId());
        fragment.startActivity(i);
    }
}
