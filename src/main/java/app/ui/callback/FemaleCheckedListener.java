/*
 * Checkbox listener on ActivityDetailBayi that logs a tick_box analytics event with gender
 * perempuan each time the box becomes checked.
 */
package app.ui.callback;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityDetailBayi;

import kotlin.jvm.internal.Intrinsics;

public final class FemaleCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final ActivityDetailBayi activity;

    public FemaleCheckedListener(ActivityDetailBayi activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ActivityDetailBayi m = activity;

        Intrinsics.checkNotNullParameter(m, "this$0");
        // Unchecking logs nothing, and each later re-check logs a new event with the same bundle.
        if (!isChecked) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("event_category", "Detail Tools - Cari Arti Nama Bayi");
        bundle.putString("gender", "perempuan");
        m.getAnalyticsTracker().logEvent("tick_box", bundle);
    }
}
