/*
 * Checks that, with no signed-in user, the profile image binder puts the placeholder into the
 * avatar, by comparing the resource the drawable was created from.
 */
package app.content;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.brinodor.haibundaapps.R;

@RunWith(RobolectricTestRunner.class)
public class ProfileImageBinderTest {

    @Test
    public void withNoSignedInUserTheAvatarShowsThePlaceholder() {
        Context context = RuntimeEnvironment.getApplication();
        // All three constructor arguments are null and a bare object is attached as the view,
        // which is all the no-user path needs here.
        ProfileImageBinder binder = new ProfileImageBinder(null, null, null);
        binder.attachView(new Object());
        ImageView avatar = new ImageView(context);
        binder.setProfileImage(avatar, context);
        assertEquals(R.drawable.ic_profile_container, shadowOf(avatar.getDrawable()).getCreatedFromResId());
    }
}
