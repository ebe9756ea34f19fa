/*
 * Handles the date picked in the picker that ChildGrowthClickListener opens. It writes that day
 * into the shared Calendar in place and turns it into a millisecond timestamp for the start of
 * that day. It appends the timestamp as text to the list kept in the presenter's prefs and asks
 * the edit view to refresh. The stored list is read, extended and written back within one call.
 */
package app.ui.callback;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityEditPersonalisasi;

import app.content.PregnancyPresenter;

import kotlin.jvm.internal.Intrinsics;

import view.EditPersonalisasiView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class BirthDateSetListener implements DatePickerDialog.OnDateSetListener {

    public final Calendar calendar;
    public final ActivityEditPersonalisasi activity;

    public BirthDateSetListener(Calendar calendar, ActivityEditPersonalisasi activity) {
        this.calendar = calendar;
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker,
                          int year,
                          int month,
                          int day) {
        Calendar calendar = this.calendar;
        ActivityEditPersonalisasi m = this.activity;

        Intrinsics.checkNotNullParameter(m, "this$0");
        // DatePicker reports the month zero-based, the same way Calendar.MONTH counts, so it is
        // stored with no offset. Hour, minute and second keep whatever the Calendar already held.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        // Any exception from here on stops the handler quietly at the step that threw; no further
        // save or refresh happens.
        try {
            // round-trip through the format to drop the time of day
            SimpleDateFormat sdf0 = new SimpleDateFormat("dd/MM/yyyy");
            sdf0.format(calendar.getTime());
            // Formatting to day/month/year and parsing back gives local midnight of the picked
            // day, so picking the same day twice gives the same timestamp string.
            Date date = sdf0.parse(sdf0.format(calendar.getTime()));
            Long birthTime = null;
            if (date != null) {
                birthTime = date.getTime();
            }
            PregnancyPresenter presenter = m.getPresenterEditPersonalisasi();
            String timeStamp = String.valueOf(birthTime);

            Intrinsics.checkNotNullParameter(timeStamp, "timeStamp");
            // The timestamp is appended with no duplicate check, so choosing a day that is already
            // stored adds a second copy.
            ArrayList<String> list = new ArrayList<>();

            // append to the stored timestamps, or start a new list
            try {
                ArrayList<String> fetchedTimestamps = presenter.prefs.getAnakList();
                if (fetchedTimestamps != null) {
                    list = fetchedTimestamps;
                }
                list.add(timeStamp);
            } catch (Exception e) {
                list.add(timeStamp);
            }

            presenter.prefs.setAnakList(list);
            // The view may be null; the list is saved either way and only the refresh is skipped.
            EditPersonalisasiView view = ((EditPersonalisasiView) presenter.view);
            if (view != null) {
                view.onDataChanged();
            }
        } catch (Exception e) {

        }

    }
}
