/*
 * Handles clicks on the pregnancy-date editing screen. Kind 0 clears the stored date through the
 * presenter. Kind 1 opens a date picker seeded from the presenter's year, month and day, and any
 * other kind switches the date type to "HPL". The picked date goes to a DatePickerListener that
 * holds a fresh Calendar, the presenter and the activity's selected position.
 */
package app.ui.callback;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import com.brinodor.haibundaapps.R;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityEditPersonalisasiContent;
import app.content.DatePickerListener;
import app.content.PregnancyDatePresenter;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class PersonalisasiContentDatePickerClickListener implements View.OnClickListener
{
    public final ActivityEditPersonalisasiContent target;
    /**
     * Passed in by the caller; 0 and 1 pick specific actions, and every other value falls through
     * to the HPL branch.
     */
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ActivityEditPersonalisasiContent activity = this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getPresenter().clearDate();
            } break;
            case 1: {
                ActivityEditPersonalisasiContent activity = this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PregnancyDatePresenter presenter = activity.getPresenter();
                java.lang.Integer position = activity.selectedPosition;
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog((Context) activity, new DatePickerListener(calendar, presenter, position), presenter.year, presenter.month, presenter.day);
                // The dialog must be shown before getButton is called, since that returns null for
                // buttons not yet created; the picker range is set after showing.
                dialog.show();
                // The latest selectable moment is one second before now, so no future date can be
                // picked.
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000L);
                DatePicker datePicker = dialog.getDatePicker();
                Intrinsics.checkNotNullExpressionValue(datePicker, "dpd.datePicker");
                // earliest selectable date lies about three years back
                datePicker.setMinDate((System.currentTimeMillis() - 1000L) - 94694531983L);
                // -2 is DialogInterface.BUTTON_NEGATIVE and -1 is BUTTON_POSITIVE; both get the
                // primary colour.
                dialog.getButton(-2).setTextColor(ContextCompat.getColor((Context) activity, R.color.HAIBUNDA_COLOR_PRIMARY));
                dialog.getButton(-1).setTextColor(ContextCompat.getColor((Context) activity, R.color.HAIBUNDA_COLOR_PRIMARY));
            } break;
            default: {
                ActivityEditPersonalisasiContent activity = this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.selectDateType("HPL");
            } break;
        }
    }

    public PersonalisasiContentDatePickerClickListener(ActivityEditPersonalisasiContent target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }
}
