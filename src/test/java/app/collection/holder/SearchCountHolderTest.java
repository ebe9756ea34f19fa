/*
 * Checks SearchCountHolder.bindSearchCount on one inflated header. Two negative counts pick fixed
 * labels, zero picks the not-found label, and a positive count is formatted with the keyword.
 */
package app.collection.holder;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brinodor.haibundaapps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The header of the search lists: the history, an empty history, no result, or the count for the keyword. */
@RunWith(RobolectricTestRunner.class)
public class SearchCountHolderTest {
    @Test
    public void theHeaderTellsTheSearchStateFromTheCount() {
        Context context = RuntimeEnvironment.getApplication();
        View view = LayoutInflater.from(context).inflate(R.layout.holder_status_search, null);
        TextView text = view.findViewById(R.id.view_search_result_count_textview);
        SearchCountHolder holder = new SearchCountHolder(view, context);

        // With an empty keyword, -1 gives the history label and -14 the empty-history label.
        holder.bindSearchCount(-1L, "");
        assertEquals(context.getString(R.string.HAIBUNDA_SIGN_SEARCH_HISTORY), text.getText().toString());
        holder.bindSearchCount(-14L, "");
        assertEquals(context.getString(R.string.HAIBUNDA_SIGN_EMPTY_HISTORY), text.getText().toString());
        // A zero count gives the not-found label whatever the keyword.
        holder.bindSearchCount(0L, "zzz");
        assertEquals(context.getString(R.string.HAIBUNDA_SIGN_RESULT_NOT_FOUND), text.getText().toString());
        // Only a positive count puts the number and the quoted keyword into the text.
        holder.bindSearchCount(2L, "mual");
        assertEquals("2 hasil pencarian \"mual\" found", text.getText().toString());
    }
}
