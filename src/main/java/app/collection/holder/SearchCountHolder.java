/*
 * Fills a single text view with the outcome of a search. bindSearchCount treats a few count values
 * as codes and shows the matching string resource: -1 and -14 for the two history messages, and 0
 * for not found. Any other count, null included, is formatted into a result line, followed by the
 * query in bold quotes and the word found.
 */
package app.collection.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinodor.haibundaapps.R;

/**
 *
 * Keterangan : ViewHolder digunakan untuk menampilkan informasi jumlah hasil pencarian di RecyclerView Collection
 **/
public final class SearchCountHolder extends RecyclerView.ViewHolder {

    /**
     * Source of string resources; when it is null, the coded cases set null text.
     */
    public Context context;

    /**
     * Method constructor digunakan untuk menginisialisasi kelas
     *
     * @param itemView View
     * @param context  Context
     */
    public SearchCountHolder(final View itemView, final Context context) {
        super(itemView);
        this.context = context;
    }

    /**
     * ---------------------------------------
     * Method digunakan untuk menampilkan hasil jumlah data hasil pencarian
     * ---------------------------------------
     *
     * @param count Long data jumlah
     * @param query String kata kunci pencarian
     */
    public void bindSearchCount(final Long count, final String query) {
        // Comparing a boxed Long with a literal unboxes it, so each condition checks for null
        // first to avoid an exception.
        if (count == null ? false : count == -1L) {
            TextView txtView = itemView.findViewById(R.id.view_search_result_count_textview);
            if (txtView != null) {
                String resultText = (context != null) ? context.getString(R.string.HAIBUNDA_SIGN_SEARCH_HISTORY) : null;
                txtView.setText(resultText);
            }
        } else if (count == null ? false : count == -14L) {
            TextView txtView = itemView.findViewById(R.id.view_search_result_count_textview);
            if (txtView != null) {
                String resultText = (context != null) ? context.getString(R.string.HAIBUNDA_SIGN_EMPTY_HISTORY) : null;
                txtView.setText(resultText);
            }
        } else if (count == null ? false : count == 0L) {
            TextView txtView = itemView.findViewById(R.id.view_search_result_count_textview);
            if (txtView != null) {
                String resultText = (context != null) ? context.getString(R.string.HAIBUNDA_SIGN_RESULT_NOT_FOUND) : null;
                txtView.setText(resultText);
            }
        } else {
            // The count is inserted with String.format into the HAIBUNDA_SIGN_RESULT_COUNT string
            // resource.
            String resultText = (context != null && context.getString(R.string.HAIBUNDA_SIGN_RESULT_COUNT) != null) ? String.format(context.getString(R.string.HAIBUNDA_SIGN_RESULT_COUNT), count) : null;
            // The trailing space separates the count text from the quoted query. Its length also
            // sets where the bold span starts.
            resultText = resultText + " ";
            String searchQuery = "\"" + query + "\"";
            SpannableString spanResult = new SpannableString(resultText + searchQuery + " found");

            // Bold covers exactly the quoted query, quotes included. If resultText is 11
            // characters and the query is susu, the quoted part is 6 characters, so the span runs
            // from 11 to 17 and the trailing found stays plain.
            spanResult.setSpan(new StyleSpan(Typeface.BOLD), resultText.length(), resultText.length() + searchQuery.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            TextView txtView = itemView.findViewById(R.id.view_search_result_count_textview);
            if (txtView != null) {
                txtView.setText(spanResult);
            }
        }
    }
}
