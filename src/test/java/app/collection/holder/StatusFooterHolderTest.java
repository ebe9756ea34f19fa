/*
 * Checks StatusFooterHolder.showStatus on one inflated footer. -2 must show the progress view,
 * hide the title and set up a loading animation. -11 then puts the empty-search text in the title.
 */
package app.collection.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brinodor.haibundaapps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The lists' footer: loading, then a failed call's error state or an empty search's state. */
@RunWith(RobolectricTestRunner.class)
public class StatusFooterHolderTest {
    @Test
    public void theFooterShowsLoadingThenTheErrorOrEmptyState() {
        Context context = RuntimeEnvironment.getApplication();
        // Inflating against an unattached FrameLayout gives the root its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.holder_status_footer, new FrameLayout(context), false);
        StatusFooterHolder holder = new StatusFooterHolder(view, context);
        TextView title = view.findViewById(R.id.view_status_footer_title_textview);
        View progress = view.findViewById(R.id.view_status_footer_progress);

        // -2 is also the footerTime that RefreshLayoutRunnable writes to the video adapter.
        holder.showStatus(-2L);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.GONE, title.getVisibility());
        assertNotNull(holder.loadingAnimation);

        // The same holder is reused, so a later status must replace the loading state; for -11
        // only the title text is asserted.
        holder.showStatus(-11L);
        assertEquals(context.getString(R.string.HAIBUNDA_SIGN_EMPTY_SEARCH), title.getText().toString());
    }
}
