/*
 * Handles a tap on a page number in a multi-page article. For the article fragment it restyles the
 * first and last page indicators and then asks the fragment to load the page. For an indicator
 * holder it only forwards the load request to the holder's listener. Both paths pass page minus
 * one with the same second argument "1", so a listener built for page 3 requests index 2.
 */
package app.article.content;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.brinodor.haibundaapps.R;

import app.collection.holder.IndicatorHolder;

public final class PageClickListener implements View.OnClickListener {
    public final Object owner;
    public final int page;
    public final int kind;

    public PageClickListener(ArticleContentFragment owner, int page) {
        this.kind = 0;
        this.owner = owner;
        this.page = page;
    }

    public PageClickListener(IndicatorHolder owner, int page) {
        this.kind = 1;
        this.owner = owner;
        this.page =page;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                ArticleContentFragment af = (ArticleContentFragment) owner;
                Context c1 = af.getContext();
                if (c1 != null) {
                    Resources r1 = c1.getResources();
                    if (r1 != null) {
                        // Text colours are applied only when a context and its resources are
                        // available, but the backgrounds below are set regardless. The last page
                        // indicator ends up white on a pink circle, and the first page indicator
                        // gets the primary colour on a white rounded background with a pink
                        // stroke.
                        int colorWhite = r1.getColor(R.color.HAIBUNDA_COLOR_TEXT_WHITE);
                        View v1X = af.getView();
                        AppCompatTextView lastPages = v1X == null ? null : v1X.findViewById(R.id.view_multiplepage_last_page);
                        lastPages.setTextColor(colorWhite);
                    }
                }
                View v1X1 = af.getView();
                AppCompatTextView lastPages1 = v1X1 == null ? null : v1X1.findViewById(R.id.view_multiplepage_last_page);
                lastPages1.setBackgroundResource(R.drawable.background_circle_pink);

                Context c2 = af.getContext();
                if (c2 != null) {
                    Resources r2 = c2.getResources();
                    if (r2 != null) {
                        int colorPrimary = r2.getColor(R.color.HAIBUNDA_COLOR_PRIMARY);
                        View v2X = af.getView();
                        AppCompatTextView firstPage = v2X == null ? null : v2X.findViewById(R.id.view_multiplepage_first_page);
                        firstPage.setTextColor(colorPrimary);
                    }
                }
                View v2X1 = af.getView();
                AppCompatTextView firstPage1 = v2X1 != null ? v2X1.findViewById(R.id.view_multiplepage_first_page) : null;
                firstPage1.setBackgroundResource(R.drawable.background_rounded_white_with_pink_stroke);
                af.loadPage(page - 1, "1");
                break;
            // Any code other than 0 is treated as the indicator holder.
            default:
                IndicatorHolder inHolder = (IndicatorHolder) owner;
                inHolder.indicatorListener.loadPage(page - 1, "1");
        }
    }
}
