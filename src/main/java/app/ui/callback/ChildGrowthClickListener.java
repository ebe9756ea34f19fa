/*
 * Click handler for ActivityEditPersonalisasi. Mode 0 logs an add_child_growth event and opens a
 * bounded date picker whose choice goes to BirthDateSetListener. Every other mode closes the
 * activity's dialog.
 */
package app.ui.callback;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.core.content.ContextCompat;

import com.brinodor.haibundaapps.R;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityEditPersonalisasi;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class ChildGrowthClickListener implements View.OnClickListener {

    public final ActivityEditPersonalisasi activity;
    public final int mode;

    public ChildGrowthClickListener(ActivityEditPersonalisasi activity, int mode) {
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
                m.getAnalyticsTracker().logEvent("add_child_growth", bundle);
                // A fresh Calendar is created for each click and filled in later by the listener.
                // The dialog's starting day comes from the activity's year, month and day fields
                // instead.
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(m, new BirthDateSetListener(calendar, m), m.year, m.month, m.day);
                datePickerDialog.show();
                // The upper bound sits one second before now, so today can still be picked but no
                // later day can.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                // Both bounds subtract the same 1000 ms from a clock reading, so the window's
                // width is set by the fixed constant alone.
                DatePicker datePicker = datePickerDialog.getDatePicker();
                Intrinsics.checkNotNullExpressionValue(datePicker, "dpd.datePicker");
                // earliest selectable date is about three years back
                datePicker.setMinDate(System.currentTimeMillis() - 1000
                        - 94694531983L);
                // The buttons are fetched only after show(), since the dialog creates them when it
                // is first shown; both are tinted with the app's primary colour.
                Button button1 = datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                button1.setTextColor(ContextCompat.getColor(m, R.color.HAIBUNDA_COLOR_PRIMARY));
                Button button2 = datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                button2.setTextColor(ContextCompat.getColor(m, R.color.HAIBUNDA_COLOR_PRIMARY));

                break;
            // Any mode other than 0, not just 1, only dismisses the activity's dialog.
            default:
                ActivityEditPersonalisasi m1 = activity;

                Intrinsics.checkNotNullParameter(m1, "this$0");
                m1.dismissDialog();
                break;
        }
    }
}
