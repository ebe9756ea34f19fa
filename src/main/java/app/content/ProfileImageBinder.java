/*
 * Sets a profile picture on an ImageView, but only while a view is attached. With no Typeface in
 * the profile field, it shows the ic_profile_container drawable. Otherwise ImageLoader loads the
 * profile's image URL and is also given that drawable.
 */
package app.content;

import android.content.Context;
import android.widget.ImageView;

import com.brinodor.haibundaapps.R;

import app.core.ApiService;
import app.storage.AppStorage;
import app.storage.SessionPrefs;
import app.web.ImageLoader;
import model.Typeface;

public final class ProfileImageBinder extends BasePresenter<Object> {
    public Typeface profile;
    public AppStorage session;
    public ApiService profileRepo;
    public ProfileImageBinder(AppStorage session, SessionPrefs prefs, ApiService profileRepo) {
        this.session=session;
        this.profileRepo=profileRepo;
    }

    public final void setProfileImage(ImageView img, Context ctx) {
        // Without an attached view, the ImageView is left untouched.
        boolean hasView = view != null;
        if (hasView) {
            Typeface profile = this.profile;
            if (profile == null) {
                img.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_profile_container));

            } else {
                ImageLoader.loadImage(img, profile.getImageUrl(), ctx, R.drawable.ic_profile_container);
            }
        }
    }
}
