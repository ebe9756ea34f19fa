/*
 * Click listener used by both ActivityEditPersonalisasi and ContentFragment. Mode 0 logs an event
 * and opens the content editor with the program phase and edit action as extras. Mode 2 logs
 * through the fragment and opens ActivityEditPersonalisasi. Any other mode writes a program-hamil
 * record into the presenter's prefs and tells the view it was added. The constructor used decides
 * which of the activity and fragment fields is set.
 */
package app.ui.callback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityEditPersonalisasi;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityEditPersonalisasiContent;

import app.article.content.ContentFragment;
import app.content.PregnancyPresenter;

import kotlin.jvm.internal.Intrinsics;

import view.EditPersonalisasiView;

public final class PregnancyProgramClickListener implements View.OnClickListener {

    public final ActivityEditPersonalisasi activity;
    public final int mode;
    public final ContentFragment fragment;

    /**
     * For mode 0 and the default branch. The fragment is left null here, so mode 2 must not be
     * passed to this constructor.
     */
    public PregnancyProgramClickListener(ActivityEditPersonalisasi activity, int mode) {
        this.activity = activity;
        this.mode = mode;
        this.fragment = null;
    }

    /**
     * The fragment form always runs mode 2 and leaves the activity null; mode 2 is the one branch
     * that never reads the activity.
     */
    public PregnancyProgramClickListener(ContentFragment fragment) {
        this.activity = null;
        this.mode = 2;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ActivityEditPersonalisasi m = activity;

                Intrinsics.checkNotNullParameter(m, "this$0");
                Bundle bundle = new Bundle();
                bundle.putString("event_category", "Setting_FYP");
                m.getAnalyticsTracker().logEvent("edit_pregnancy_program", bundle);
                Intent intent1 = new Intent(m, ActivityEditPersonalisasiContent.class);
                intent1.putExtra("argument_fase_type", "HAIBUNDA_PARAM_FASE_PROGRAM_KEHAMILAN");
                intent1.putExtra("argument_action_edit", "HAIBUNDA_PARAM_FASE_EDIT");
                m.startActivity(intent1);
                break;

            case 2:
                Bundle fypBundle = new Bundle();
                fypBundle.putString("event_category", "detail_article");
                // A null analytics object only skips the log; the activity still starts.
                if (fragment.analytics != null) {
                    fragment.analytics.logEvent("tap_mulai_sekarang_fyp", fypBundle);
                }
                fragment.startActivity(new Intent(fragment.getContext(), ActivityEditPersonalisasi.class));
                break;

            default:
                ActivityEditPersonalisasi m1 = activity;

                Intrinsics.checkNotNullParameter(m1, "this$0");
                PregnancyPresenter presenter = m1.getPresenterEditPersonalisasi();
                // setUsiaKehamilan gets -1 and setProgramHamil gets the fixed PROGRAM_HAMIL value
                // before the start date is stored.
                presenter.prefs.setUsiaKehamilan(-1);
                presenter.prefs.setProgramHamil("PROGRAM_HAMIL");

                // start time in seconds
                String formatedTimeStamp = String.valueOf(System.currentTimeMillis() / 1000);
                presenter.prefs.setProgramHamilDate(formatedTimeStamp);

                EditPersonalisasiView personalisasiView = ((EditPersonalisasiView) presenter.view);
                // With no view attached, the prefs are still saved and only the callback is
                // skipped.
                if (personalisasiView != null) {
                    personalisasiView.onProgramHamilAdded();
                }
                break;
        }
    }
}
