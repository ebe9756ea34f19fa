/*
 * Moves a multi-page article one page back or forward and then redraws the page-dependent parts of
 * the fragment's layout. The only shared state is fragment.currentPage, which this listener reads
 * and changes in place. After the clicked button is matched and the index is stepped, the new
 * index selects the HTML page, illustration URL and title from the three parallel lists. It also
 * drives the page number, the "current of total" indicator, the visibility of both arrows and the
 * scroll position. Every view is looked up again through fragment.getView(), and each update is
 * skipped when its view is not found.
 */
package app.article.content;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.brinodor.haibundaapps.R;
import com.brinodor.haibundaapps.widget.WidgetContentHtml;
import com.brinodor.haibundaapps.widget.WidgetVectorableText;

import app.storage.RemoteConfigHelper;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.picasso.Picasso;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PaginationClickListener implements View.OnClickListener {
    public final ArticleContentFragment fragment;
    public final ArrayList<String> pages;
    public final ArrayList<String> images;
    /**
     * Total used for the indicator text and for hiding the forward arrow; the forward step itself
     * is bounded by pages.size() instead.
     */
    public final int pageCount;
    public final ArrayList<String> titles;
    public PaginationClickListener(
            ArticleContentFragment fragment,
            ArrayList<String> pages,
            ArrayList<String> images,
            int pageCount,
            ArrayList<String> titles
    ) {
        this.fragment = fragment;
        this.pages = pages;
        this.images = images;
        this.pageCount = pageCount;
        this.titles = titles;
    }

    @Override
    public final void onClick(View view) {
        RemoteConfigHelper contentUrlProvider;
        ArticleContentFragment fragment = this.fragment;
        ArrayList<String> pages = this.pages;
        ArrayList<String> images = this.images;
        int pageCount = this.pageCount;
        List<String> titles = this.titles;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(pages, "$pages");
        Intrinsics.checkNotNullParameter(images, "$images");
        Intrinsics.checkNotNullParameter(titles, "$titles");
        //======= handling pagination =======
        View view_3 = fragment.getView();
        // The clicked view is matched by identity against the backward button found in the
        // fragment's current layout; with no layout, the lookup yields null and the match fails.
        if (Intrinsics.areEqual(view, view_3 == null ? null : view_3.findViewById(R.id.view_multiplepage_action_backward_textview))) {
            if (fragment.currentPage > 0) {
                // Pre-decrement: currentPage is lowered before the lookup, and it stays lowered
                // even when that entry is null and nothing is loaded.
                String back = (String) CollectionsKt.getOrNull(pages, --fragment.currentPage);
                if (back != null) {
                    View view2 = fragment.getView();
                    WidgetContentHtml widgetContentHtml = (WidgetContentHtml) (view2 == null ? null : view2.findViewById(R.id.view_content_main_widgetcontenthtml));
                    if (widgetContentHtml != null) {
                        contentUrlProvider = fragment.contentUrlProvider;
                        // The page HTML is loaded against the base URL from the config helper, or
                        // against null when the fragment has no helper.
                        widgetContentHtml.loadContent(back, contentUrlProvider != null ? contentUrlProvider.getUrlBase() : null);
                    }
                }
            }
        } else {
            View view_2 = fragment.getView();
            // Forward only moves while a later page exists: with 3 pages and currentPage 1, the
            // check is 1 < 2, currentPage becomes 2, and pages[2] is loaded; at currentPage 2
            // nothing changes.
            if (Intrinsics.areEqual(view, view_2 == null ? null : view_2.findViewById(R.id.view_multiplepage_action_forward_textview)) &&
                    fragment.currentPage < pages.size() - 1) {
                String next = (String) CollectionsKt.getOrNull(pages, ++fragment.currentPage);
                if (next != null) {
                    View view2 = fragment.getView();
                    WidgetContentHtml widgetContentHtml = (WidgetContentHtml) (view2 == null ? null : view2.findViewById(R.id.view_content_main_widgetcontenthtml));
                    if (widgetContentHtml != null) {
                        contentUrlProvider = fragment.contentUrlProvider;
                        widgetContentHtml.loadContent(next, contentUrlProvider != null ? contentUrlProvider.getUrlBase() : null);
                    }
                }
            }
        }
        //======= handling main content =======
        View view_5 = fragment.getView();
        // Everything from here runs on every click, including clicks on neither arrow, so the
        // views are refreshed from whatever currentPage now holds.
        ImageView imageView = (ImageView) (view_5 == null ? null : view_5.findViewById(R.id.view_content_ilustration_imageview));

        // getOrNull returns null instead of throwing when images is shorter than the page index.
        String url = (String) CollectionsKt.getOrNull(images, fragment.currentPage);

        // Throws IllegalStateException if the fragment is detached at click time.
        Context context = fragment.requireContext();
        // A null or blank entry is swapped for a fixed non-empty string, so Picasso is never given
        // a blank path.
        if (url == null || StringsKt.isBlank(url)) {
            url = "www.com";
        }
        if (imageView != null) {
            // RGB_565 stores 2 bytes per pixel with no alpha, and fit() defers the load until the
            // ImageView has been measured, then scales it to fill and center-crops; the primary
            // color is shown while loading.
            Picasso.with(context).load(url).config(Bitmap.Config.RGB_565).fit().centerCrop()
                    .placeholder(R.color.HAIBUNDA_COLOR_PRIMARY).into(imageView, null);
        }
        View view_7 = fragment.getView();
        TextView textView = (AppCompatTextView) (view_7 == null ? null : view_7.findViewById(R.id.view_content_page_number_textview));
        if (textView != null) {
            // Shown one-based: currentPage 0 displays "1".
            textView.setText(String.valueOf(fragment.currentPage + 1));
        }
        View view_8 = fragment.getView();
        TextView textView_2 = (AppCompatTextView) (view_8 == null ? null : view_8.findViewById(R.id.view_multiplepage_indicator_textview));
        if (textView_2 != null) {
            String string = fragment.getString(R.string.HAIBUNDA_TITLE_MULTI_COUNT);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.HAIBUNDA_TITLE_MULTI_COUNT)");
            // The format string gets two arguments, the one-based page and the total: with
            // currentPage 1 and pageCount 4 they are 2 and 4.
            String formatted = String.format(string, Arrays.copyOf(new Object[]{fragment.currentPage + 1, pageCount}, 2));
            Intrinsics.checkNotNullExpressionValue(formatted, "java.lang.String.format(format, *args)");
            textView_2.setText(formatted);
        }
        View view_9 = fragment.getView();
        TextView textView_1 = (AppCompatTextView) (view_9 == null ? null : view_9.findViewById(R.id.view_content_page_title_textview));
        if (textView_1 != null) {
            // An index beyond the titles list sets a null text, which the visibility step below
            // then hides.
            textView_1.setText((String) CollectionsKt.getOrNull(titles, fragment.currentPage));
        }
        View view_6 = fragment.getView();
        TextView textView3 = (AppCompatTextView) (view_6 == null ? null : view_6.findViewById(R.id.view_content_page_title_textview));
        if (textView3 != null) {
            int page = fragment.currentPage;
            // The title is hidden (GONE) when currentPage is outside the titles list or its title
            // is blank; otherwise it is shown.
            textView3.setVisibility(!StringsKt.isBlank(page >= 0 && page <= CollectionsKt.getLastIndex(titles) ? titles.get(page) : "") ? View.VISIBLE : View.GONE);
        }
        //========== handling visibility pagination action textView ============
        View view_10 = fragment.getView();
        TextView textView2_backward = (WidgetVectorableText) (view_10 == null ? null : view_10.findViewById(R.id.view_multiplepage_action_backward_textview));
        if (textView2_backward != null) {
            // INVISIBLE rather than GONE keeps the arrow's space in the layout, so the other
            // controls do not shift on the first page.
            textView2_backward.setVisibility(fragment.currentPage != 0 ? View.VISIBLE : View.INVISIBLE);
        }
        View view_11 = fragment.getView();
        TextView textView2_forward = (WidgetVectorableText) (view_11 == null ? null : view_11.findViewById(R.id.view_multiplepage_action_forward_textview));
        if (textView2_forward != null) {
            // Hidden on the last page by pageCount: with pageCount 3, the arrow disappears at
            // currentPage 2.
            textView2_forward.setVisibility(fragment.currentPage != pageCount - 1 ? View.VISIBLE : View.INVISIBLE);
        }
        // Returns the content to the top so each page starts reading from its beginning.
        View view_12 = fragment.getView();
        ((NestedScrollView) (view_12 != null ? view_12.findViewById(R.id.content_scrollview) : null)).scrollTo(0, 0);
    }
}
