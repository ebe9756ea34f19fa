/*
 * Checks that loading with no URL leaves the given placeholder resource in the image view.
 */
package app.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import com.brinodor.haibundaapps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    @Test
    public void aBlankUrlShowsThePlaceholder() {
        Context context = RuntimeEnvironment.getApplication();
        ImageView view = new ImageView(context);
        // With nothing to load, the view is expected to fall back to the resource passed as the
        // last argument.
        ImageLoader.loadImage(view, "", context, R.drawable.ic_profile_container);
        assertEquals(R.drawable.ic_profile_container, shadowOf(view.getDrawable()).getCreatedFromResId());
    }
}
