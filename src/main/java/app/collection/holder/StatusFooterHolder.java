/*
 * Turns a status code into the state of a footer row in a RecyclerView. That state covers which of
 * the progress image, title and description are visible, whether the loading animation runs, and
 * the title text and icon. It also sets the description and the row height. showStatus runs these
 * steps in a fixed order, and the animation step reads the visibility set by the first step. The
 * animation drawable is kept in a field between calls so that a later call can stop it.
 */
package app.collection.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.brinodor.haibundaapps.R;

import app.detail.model.StatusMessages;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

/**
 * Viewholder digunakan untuk menampilkan status kondisi data di RecyclerView:
 * progress loading, data kosong dan pesan error
 **/
public final class StatusFooterHolder extends RecyclerView.ViewHolder {
    /**
     * Animation currently set on the progress image, or null. showStatus stops and clears it once
     * the progress view is hidden; otherwise it replaces it with a newly created one.
     */
    public AnimatedVectorDrawableCompat loadingAnimation;
    /**
     * Used for string resources, the animated drawable and the status text. When it is null,
     * titles fall back to a single space and no animation is created.
     */
    public Context context;

    /**
     * ---------------------------------------
     * Inisialisasi kelas
     * ---------------------------------------
     *
     * @param itemView View
     * @param context Context
     */
    public StatusFooterHolder(View itemView, Context context){
        // Only stores the context; the first showStatus call sets visibility, text, icon and
        // layout.
        super(itemView);
        this.context = context;
    }

    /**
     * ---------------------------------------
     * Menampilkan status kondisi data
     * ---------------------------------------
     *
     * @param status Long data status
     */
    public final void showStatus(long status){
        // Hidden first on every call, so only the -18 branch below makes the no-article view
        // visible. A recycled footer therefore never keeps it from an earlier status.
        View noArticleView = itemView.findViewById(R.id.topikViewNoArticle);
        if(noArticleView != null){ noArticleView.setVisibility(View.GONE); }
        // Completion and every error or empty-state code in this chain hide the progress image and
        // show the title and description; only the -2, -6 and -18 branches differ.
        if(status == -17L){ // data lengkap
            // Each view is looked up by id on every call rather than cached, and is skipped when
            // the layout lacks it.
            View progressStatus = itemView.findViewById(R.id.view_status_footer_progress);
            if(progressStatus != null){ progressStatus.setVisibility(View.GONE); }
            View titleStatus = itemView.findViewById(R.id.view_status_footer_title_textview);
            if(titleStatus != null){ titleStatus.setVisibility(View.VISIBLE); }
            View descStatus = itemView.findViewById(R.id.view_status_footer_desc_textview);
            if(descStatus != null){ descStatus.setVisibility(View.VISIBLE); }
        }
        else if(status == -3L){ // error jaringan
            View progressStatus = itemView.findViewById(R.id.view_status_footer_progress);
            if(progressStatus != null){ progressStatus.setVisibility(View.GONE); }
            View titleStatus = itemView.findViewById(R.id.view_status_footer_title_textview);
            if(titleStatus != null){ titleStatus.setVisibility(View.VISIBLE); }
            View descStatus = itemView.findViewById(R.id.view_status_footer_desc_textview);
            if(descStatus != null){ descStatus.setVisibility(View.VISIBLE); }
        }
        else if(status == -5L){ // tidak ada data
            View progressStatus = itemView.findViewById(R.id.view_status_footer_progress);
            if(progressStatus != null){ progressStatus.setVisibility(View.GONE); }
            View titleStatus = itemView.findViewById(R.id.view_status_footer_title_textview);
            if(titleStatus != null){ titleStatus.setVisibility(View.VISIBLE); }
            View descStatus = itemView.findViewById(R.id.view_status_footer_desc_textview);
            if(descStatus != null){ descStatus.setVisibility(View.VISIBLE); }
        }
        else if(status == -4L){ // error parsing
            View progressStatus = itemView.findViewById(R.id.view_status_footer_progress);
            if(progressStatus != null){ progressStatus.setVisibility(View.GONE); }
            View titleStatus = itemView.findViewById(R.id.view_status_footer_title_textview);
            if(titleStatus != null){ titleStatus.setVisibility(View.VISIBLE); }
            View descStatus = itemView.findViewById(R.id.view_status_footer_desc_textview);
            if(descStatus != null){ descStatus.setVisibility(View.VISIBLE); }
        }
        else if(status == -2L){ // loading
            // Loading is the only branch in this chain that shows the progress image, and it hides
            // both texts while it does.
            View progressStatus = itemView.findViewById(R.id.view_status_footer_progress);
            if(progressStatus != null){ progressStatus.setVisibility(View.VISIBLE); }
            View titleStatus = itemView.findViewById(R.id.view_status_footer_title_textview);
            if(titleStatus != null){ titleStatus.setVisibility(View.GONE); }
            View descStatus = itemView.findViewById(R.id.view_status_footer_desc_textview);
            if(descStatus != null){ descStatus.setVisibility(View.GONE); }
        }
        else if(status == -6L){ // sembunyikan semua
            // Hides all three footer views, which leaves the row with no visible status content.
            View progressStatus = itemView.findViewById(R.id.view_status_footer_progress);
            if(progressStatus != null){ progressStatus.setVisibility(View.GONE); }
            View titleStatus = itemView.findViewById(R.id.view_status_footer_title_textview);
            if(titleStatus != null){ titleStatus.setVisibility(View.GONE); }
            View descStatus = itemView.findViewById(R.id.view_status_footer_desc_textview);
            if(descStatus != null){ descStatus.setVisibility(View.GONE); }
        }
        else if(status == -7L){ // bookmark kosong
            View progressStatus = itemView.findViewById(R.id.view_status_footer_progress);
            if(progressStatus != null){ progressStatus.setVisibility(View.GONE); }
            View titleStatus = itemView.findViewById(R.id.view_status_footer_title_textview);
            if(titleStatus != null){ titleStatus.setVisibility(View.VISIBLE); }
            View descStatus = itemView.findViewById(R.id.view_status_footer_desc_textview);
            if(descStatus != null){ descStatus.setVisibility(View.VISIBLE); }
        }
        else if(status == -8L){ // pencarian artikel
            View progressStatus = itemView.findViewById(R.id.view_status_footer_progress);
            if(progressStatus != null){ progressStatus.setVisibility(View.GONE); }
            View titleStatus = itemView.findViewById(R.id.view_status_footer_title_textview);
            if(titleStatus != null){ titleStatus.setVisibility(View.VISIBLE); }
            View descStatus = itemView.findViewById(R.id.view_status_footer_desc_textview);
            if(descStatus != null){ descStatus.setVisibility(View.VISIBLE); }
        }
        else if(status == -9L){ // komentar kosong
            View progressStatus = itemView.findViewById(R.id.view_status_footer_progress);
            if(progressStatus != null){ progressStatus.setVisibility(View.GONE); }
            View titleStatus = itemView.findViewById(R.id.view_status_footer_title_textview);
            if(titleStatus != null){ titleStatus.setVisibility(View.VISIBLE); }
            View descStatus = itemView.findViewById(R.id.view_status_footer_desc_textview);
            if(descStatus != null){ descStatus.setVisibility(View.VISIBLE); }
        }
        else if(status == -10L){ // balasan kosong
            View progressStatus = itemView.findViewById(R.id.view_status_footer_progress);
            if(progressStatus != null){ progressStatus.setVisibility(View.GONE); }
            View titleStatus = itemView.findViewById(R.id.view_status_footer_title_textview);
            if(titleStatus != null){ titleStatus.setVisibility(View.VISIBLE); }
            View descStatus = itemView.findViewById(R.id.view_status_footer_desc_textview);
            if(descStatus != null){ descStatus.setVisibility(View.VISIBLE); }
        }
        else if(status == -11L){ // hasil pencarian kosong
            View progressStatus = itemView.findViewById(R.id.view_status_footer_progress);
            if(progressStatus != null){ progressStatus.setVisibility(View.GONE); }
            View titleStatus = itemView.findViewById(R.id.view_status_footer_title_textview);
            if(titleStatus != null){ titleStatus.setVisibility(View.VISIBLE); }
            View descStatus = itemView.findViewById(R.id.view_status_footer_desc_textview);
            if(descStatus != null){ descStatus.setVisibility(View.VISIBLE); }
        }
        else if(status == -19L){ // pencarian watchlist
            View progressStatus = itemView.findViewById(R.id.view_status_footer_progress);
            if(progressStatus != null){ progressStatus.setVisibility(View.GONE); }
            View titleStatus = itemView.findViewById(R.id.view_status_footer_title_textview);
            if(titleStatus != null){ titleStatus.setVisibility(View.VISIBLE); }
            View descStatus = itemView.findViewById(R.id.view_status_footer_desc_textview);
            if(descStatus != null){ descStatus.setVisibility(View.VISIBLE); }
        }
        else if(status == -18L){ // tidak ada artikel
            // Shows only the no-article view, undoing the hide at the top of the method, and hides
            // the three footer views.
            View noArticleStatus = itemView.findViewById(R.id.topikViewNoArticle);
            if(noArticleStatus != null){ noArticleStatus.setVisibility(View.VISIBLE); }
            View progressStatus = itemView.findViewById(R.id.view_status_footer_progress);
            if(progressStatus != null){ progressStatus.setVisibility(View.GONE); }
            View titleStatus = itemView.findViewById(R.id.view_status_footer_title_textview);
            if(titleStatus != null){ titleStatus.setVisibility(View.GONE); }
            View descStatus = itemView.findViewById(R.id.view_status_footer_desc_textview);
            if(descStatus != null){ descStatus.setVisibility(View.GONE); }
        }

        // Codes not matched above, such as -12 and -13, leave the three views as an earlier call
        // set them, and the check below sees that state.
        ImageView progressView = itemView.findViewById(R.id.view_status_footer_progress);
        // Stops the animation only when the progress view is gone and an animation is held. In
        // every other case the else branch runs, including a visible progress view, a missing one,
        // or one with no animation held.
        if(progressView != null && progressView.getVisibility() == View.GONE && loadingAnimation != null){
            // Stopping before dropping the reference ends the running animation; the null field
            // then lets the next call create a new one.
            loadingAnimation.stop();
            loadingAnimation = null;
        }
        else{
            // Creates a fresh drawable on each such call, replaces the field with it, and starts
            // it on the progress image.
            loadingAnimation = (context != null) ? AnimatedVectorDrawableCompat.create(context, R.drawable.al_loading_content_black_24dp) : null;
            AppCompatImageView progressImage = itemView.findViewById(R.id.view_status_footer_progress);
            if(progressImage != null){
                progressImage.setImageDrawable(loadingAnimation);
            }
            if(loadingAnimation != null){
                loadingAnimation.start();
            }
        }

        AppCompatTextView txtView = itemView.findViewById(R.id.view_status_footer_title_textview);
        if(txtView != null) {
            // Codes with no branch below, such as -6 and -18, keep this empty title.
            String title = "";

            if(status == -3L){
                // A null context gives a single space instead of the resource text; the same
                // fallback applies in each branch below.
                title = (context != null && context.getString(R.string.HAIBUNDA_SIGN_ERROR_NETWORK) != null) ? context.getString(R.string.HAIBUNDA_SIGN_ERROR_NETWORK) : " ";
            }
            else if(status == -5L){
                title = (context != null && context.getString(R.string.HAIBUNDA_SIGN_ERROR_NO_DATA) != null) ? context.getString(R.string.HAIBUNDA_SIGN_ERROR_NO_DATA) : " ";
            }
            else if(status == -4L){
                title = (context != null && context.getString(R.string.HAIBUNDA_SIGN_ERROR_PARSING) != null) ? context.getString(R.string.HAIBUNDA_SIGN_ERROR_PARSING) : " ";
            }
            else if(status == -2L){
                title = (context != null && context.getString(R.string.HAIBUNDA_SIGN_LOADING) != null) ? context.getString(R.string.HAIBUNDA_SIGN_LOADING) : " ";
            }
            else if(status == -7L){
                title = (context != null && context.getString(R.string.HAIBUNDA_SIGN_EMPTY_BOOKMARK) != null) ? context.getString(R.string.HAIBUNDA_SIGN_EMPTY_BOOKMARK) : " ";
            }
            else if(status == -8L){
                title = (context != null && context.getString(R.string.HAIBUNDA_SIGN_SEARCH_ARTICLE) != null) ? context.getString(R.string.HAIBUNDA_SIGN_SEARCH_ARTICLE) : " ";
            }
            else if(status == -19L){
                // -19 uses the watchlist search text but shares the -8 icon below.
                title = (context != null && context.getString(R.string.HAIBUNDA_SIGN_SEARCH_WATCHLIST_CONTENT) != null) ? context.getString(R.string.HAIBUNDA_SIGN_SEARCH_WATCHLIST_CONTENT) : " ";
            }
            else if(status == -9L){
                title = (context != null && context.getString(R.string.HAIBUNDA_SIGN_EMPTY_COMMENT) != null) ? context.getString(R.string.HAIBUNDA_SIGN_EMPTY_COMMENT) : " ";
            }
            else if(status == -10L){
                title = (context != null && context.getString(R.string.HAIBUNDA_SIGN_EMPTY_REPLY) != null) ? context.getString(R.string.HAIBUNDA_SIGN_EMPTY_REPLY) : " ";
            }
            else if(status == -11L){
                title = (context != null && context.getString(R.string.HAIBUNDA_SIGN_EMPTY_SEARCH) != null) ? context.getString(R.string.HAIBUNDA_SIGN_EMPTY_SEARCH) : " ";
            }
            else if(status == -12L){
                title = (context != null && context.getString(R.string.HAIBUNDA_SIGN_ERROR_POST_COMMENT) != null) ? context.getString(R.string.HAIBUNDA_SIGN_ERROR_POST_COMMENT) : " ";
            }
            else if(status == -13L){
                title = (context != null && context.getString(R.string.HAIBUNDA_SIGN_ERROR_AUTHENTICATION) != null) ? context.getString(R.string.HAIBUNDA_SIGN_ERROR_AUTHENTICATION) : " ";
            }
            else if(status == -17L){
                title = (context != null && context.getString(R.string.HAIBUNDA_SIGN_DATA_COMPLETE) != null) ? context.getString(R.string.HAIBUNDA_SIGN_DATA_COMPLETE) : " ";
            }
            txtView.setText(title);

            // Starting value for the top icon; the chain below overwrites it in every case.
            int idRes = R.drawable.ic_status_comment_empty_black_96dp;
            // Network errors get the connection icon, and no-data results get the data icon.
            if(status == -3L){
                idRes = R.drawable.ic_status_error_connection_96dp;
            }
            else if(status == -5L){
                idRes = R.drawable.ic_status_error_data_96dp;
            }
            else if(status == -8L || status == -19L){
                idRes = R.drawable.ic_status_search_content_black_96dp;
            }
            else if(status == -10L || status == -9L){
                // Empty comments and empty replies share one icon, the same one used as the
                // starting value.
                idRes = R.drawable.ic_status_comment_empty_black_96dp;
            }
            else if(status == -11L){
                idRes = R.drawable.ic_status_search_not_found_black_96dp;
            }
            else if(status == -17L){
                idRes = R.drawable.ic_status_data_complete_black_96dp;
            }
            else{
                // Codes without an icon of their own, such as -2 for loading or -4 for parsing
                // errors, get resource 0.
                idRes = 0;
            }
            // Places the icon above the title text. Resource 0 leaves that side without a
            // drawable, so those codes show text only.
            txtView.setCompoundDrawablesWithIntrinsicBounds(0, idRes, 0, 0);
        }

        // The description is updated for every code, including those that hide its view.
        TextView descView = itemView.findViewById(R.id.view_status_footer_desc_textview);
        if(descView != null) {

            // The text comes from StatusMessages.statusText for the same code, with the same
            // possibly null context.
            String description = StatusMessages.statusText(context, status);

            descView.setText(description);
        }

        // At adapter position 0 the footer is the first row and takes the full parent height, so a
        // status shown on an empty list fills the list.
        if(getAdapterPosition() == 0){
            itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
        }
        else{
            // At any later position, such as after five loaded rows, the footer only wraps its
            // content.
            itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }
}
