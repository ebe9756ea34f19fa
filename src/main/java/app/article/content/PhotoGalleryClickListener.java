package app.article.content;

import android.content.Intent;
import android.view.View;

import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityPaginationGallery;

import article.ArticleItem;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PhotoGalleryClickListener implements View.OnClickListener {
    public final ArticleContentFragment2 fragment;
    public final String imageTitle;
    public final ArrayList<String> photos;
    public final String url;
    public PhotoGalleryClickListener(ArticleContentFragment2 fragment, String imageTitle, ArrayList<String> photos, String url) {
        this.fragment = fragment;
        this.imageTitle = imageTitle;
        this.photos = photos;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        ArticleContentFragment2 fragment = this.fragment;
        String imageTitle = this.imageTitle;

        ArrayList<String> photos = this.photos;
        String url = this.url;

        Intrinsics.e(fragment, "this$0");
        Intrinsics.e(imageTitle, "$imageTitle");
        Intent i = new Intent(fragment.Q0(), ActivityPaginationGallery.class);
        i.setAction("action_photo_multi");
        i.putExtra("argument_position", 0);
        i.putExtra("argument_title", imageTitle);
        i.putExtra("argument_photo", photos);
        i.putExtra("argument_url", url);
        ArticleItem article = fragment.article;
        i.putExtra("id", article == null ? null : article.getId());
        fragment.y2(i);
    }
}
