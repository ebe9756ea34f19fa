/*
 * Click listener that dismisses the dialog of ActivityEditPersonalisasi.
 */
package app.ui.callback;

import android.view.View;

import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityEditPersonalisasi;

import kotlin.jvm.internal.Intrinsics;

public final class PersonalisasiBackListener implements View.OnClickListener {

    public final ActivityEditPersonalisasi activity;
    public final int mode;

    public PersonalisasiBackListener(ActivityEditPersonalisasi activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // Both branches call dismissDialog, so the mode passed to the constructor does not change
        // what a click does; any int value gives the same result.
        switch (mode) {
            case 0:
                ActivityEditPersonalisasi m = activity;

                Intrinsics.checkNotNullParameter(m, "this$0");
                m.dismissDialog();
                break;
            default:
                ActivityEditPersonalisasi m1 = activity;

                Intrinsics.checkNotNullParameter(m1, "this$0");
                m1.dismissDialog();
                break;
        }
    }
}
