/*
 * Click listener for ActivityEditPersonalisasi with three behaviours picked by mode. Mode 0 logs
 * edit_pregnancy and opens ActivityEditPersonalisasiContent with two string extras. Mode 1 closes
 * the activity's dialog. Any other value clears the stored program-hamil value and asks the edit
 * view to open its add-pregnancy flow.
 */
package app.ui.callback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityEditPersonalisasi;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityEditPersonalisasiContent;

import app.content.PregnancyPresenter;

import kotlin.jvm.internal.Intrinsics;

import view.EditPersonalisasiView;

public final class PregnancyClickListener implements View.OnClickListener {

    public final ActivityEditPersonalisasi activity;
    public final int mode;

    public PregnancyClickListener(ActivityEditPersonalisasi activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ActivityEditPersonalisasi m = activity;

                Intrinsics.checkNotNullParameter(m, "this$0");
                Bundle bundle = new Bundle();
                bundle.putString("event_category", "Setting_FYP");
                m.getAnalyticsTracker().logEvent("edit_pregnancy", bundle);
                Intent intent0 = new Intent(m, ActivityEditPersonalisasiContent.class);
                // The extra keys and values are plain string literals, so any reader of these
                // extras must use identical text.
                intent0.putExtra("argument_fase_type", "HAIBUNDA_PARAM_FASE_KEHAMILAN");
                intent0.putExtra("argument_action_edit", "HAIBUNDA_PARAM_FASE_EDIT");
                m.startActivity(intent0);
                break;
            case 1:
                ActivityEditPersonalisasi m1 = activity;

                Intrinsics.checkNotNullParameter(m1, "this$0");
                m1.dismissDialog();
                break;
            default:
                ActivityEditPersonalisasi m2 = activity;

                Intrinsics.checkNotNullParameter(m2, "this$0");
                PregnancyPresenter presenter = m2.getPresenterEditPersonalisasi();
                // The pref is emptied before the view is called, and it stays empty even when the
                // view is null and nothing opens.
                presenter.prefs.setProgramHamil("");
                EditPersonalisasiView personalisasiView = ((EditPersonalisasiView) presenter.view);
                if (personalisasiView != null) {
                    personalisasiView.openAddPregnancy();
                }
                break;
        }
    }
}
