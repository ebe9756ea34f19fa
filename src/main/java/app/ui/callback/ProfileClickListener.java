/*
 * Click listener for ActivityProfile. Mode 0 logs tap_logout, clears the stored session, tells the
 * profile view, then reloads the profile in the background. Any other mode logs tap_about_habunda
 * and shows the about dialog.
 */
package app.ui.callback;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityProfile;

import app.content.LoadProfileAction;
import app.content.StartupPresenter;

import dialog.AboutDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import view.ProfileView;


public final class ProfileClickListener implements View.OnClickListener {

    public final ActivityProfile activity;
    public final int mode;

    public ProfileClickListener(ActivityProfile activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ActivityProfile m = activity;

                Intrinsics.checkNotNullParameter(m, "this$0");
                Bundle bundle_0 = new Bundle();
                bundle_0.putString("event_category", "User Profile");
                m.getAnalyticTracker().logEvent("tap_logout", bundle_0);
                StartupPresenter startupPresenter = m.getPresenter();
                // The session is cleared before onLogout and before the background load, so both
                // of those run after it is gone.
                startupPresenter.repository.clearSession();
                ProfileView profileView = ((ProfileView) startupPresenter.view);
                if (profileView != null) {
                    profileView.onLogout();
                }

                // Anko's doAsync runs LoadProfileAction on a background thread with
                // startupPresenter as receiver and no exception handler passed; the click returns
                // without waiting for it.
                org.jetbrains.anko.AsyncKt.doAsync(startupPresenter, null, new LoadProfileAction(startupPresenter));
                break;

            default:
                ActivityProfile m1 = activity;

                Intrinsics.checkNotNullParameter(m1, "this$0");
                Bundle bundle_1 = new Bundle();
                bundle_1.putString("event_category", "User Profile");
                m1.getAnalyticTracker().logEvent("tap_about_habunda", bundle_1);
                DialogFragment about = new AboutDialogFragment();
                FragmentManager manager = m1.getSupportFragmentManager();

                // The dialog is shown through the activity's support fragment manager under the
                // tag Dialog About.
                about.show(manager, "Dialog About");
                break;
        }

    }
}
