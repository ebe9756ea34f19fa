/*
 * One date-set listener serves three pickers, and the constructor used decides which. Kind 0
 * serves PregnancyDatePresenter questions, kind 1 the ActivityEditPersonalisasiContent screen, and
 * kind 2 a WidgetTagViewChat host. Each branch first writes the picked year, month and day into
 * the Calendar given at construction, changing the caller's own object in place. It then turns the
 * date into a millisecond string, a day/month/year string or both, and passes the result to a
 * presenter, to stored preferences or to a chat answer listener.
 */
package app.content;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityEditPersonalisasiContent;
import com.brinodor.haibundaapps.widget.WidgetTagViewChat;

import app.core.DateFormatter;
import app.core.PreferenceStore;
import app.storage.SessionPrefs;
import model.ModelItemChat;
import view.EditPersonalisasiContentView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final Object target;
    public final Calendar calendar;
    public final Object extra;

    /**
     * Selects the branch in onDateSet; target and extra hold objects whose types depend on it and
     * are cast back there.
     */
    public final int kind;

    public DatePickerListener(Calendar calendar, PregnancyDatePresenter presenter, Integer nextQuestion) {
        this.kind=0;
        this.calendar = calendar;
        this.target = presenter;
        this.extra = nextQuestion;
    }

    public DatePickerListener(Calendar calendar, String type, ActivityEditPersonalisasiContent activity) {
        this.kind=1;
        this.calendar = calendar;
        this.target = type;
        this.extra = activity;

    }

    public DatePickerListener(Calendar calendar, WidgetTagViewChat.ChatTagHost host, ModelItemChat item) {
        this.kind=2;
        this.calendar = calendar;
        this.target = host;
        this.extra = item;

    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = this.calendar;

        switch (this.kind) {
            case 0: {
                PregnancyDatePresenter presenter = (PregnancyDatePresenter) this.target;
                Integer nextQuestion = (Integer) this.extra;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(presenter, "this$0");

                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                try {
                    // Formatting and then parsing back through dd/MM/yyyy keeps only the day. The
                    // timestamp is therefore local midnight of the picked date, not the calendar's
                    // time of day.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                    dateFormat.format(calendar.getTime());

                    Date date = dateFormat.parse(dateFormat.format(calendar.getTime()));
                    // If formatting or parsing throws, the empty catch swallows it and updateItem
                    // is not called.
                    String timestamp = String.valueOf(date != null ? date.getTime() : null);

                    presenter.updateItem(timestamp, nextQuestion);
                } catch (Exception e) {
                }
                break;
            }
            case 1: {
                String type = (String) this.target;
                ActivityEditPersonalisasiContent activity = (ActivityEditPersonalisasiContent) this.extra;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "$type");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // Only the "HPL" type saves through savePregnancyDate. Any other type takes the
                // branch below, which writes storage directly and reports success to the view.
                if (kotlin.jvm.internal.Intrinsics.areEqual(type, "HPL")) {
                    try {
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                        dateFormat.format(calendar.getTime());
                        Date date = dateFormat.parse(dateFormat.format(calendar.getTime()));

                        Long timestamp = date != null ? date.getTime() : null;
                        activity.getPresenter().savePregnancyDate(String.valueOf(timestamp));
                    } catch (Exception e) {
                    }
                } else {
                    PregnancyDatePresenter datePresenter = activity.getPresenter();
                    SessionPrefs storage = datePresenter.storage;
                    DateFormatter dateCalc = datePresenter.service;
                    // DatePicker months start at 0, so monthOfYear 2 becomes month 3;
                    // weeksLeftFromDate and the string below both get the 1-based month.
                    int month = monthOfYear + 1;
                    storage.setUsiaKehamilan(dateCalc.weeksLeftFromDate(dayOfMonth, month, year));

                    // Not zero-padded: day 5 of month 3 gives "5/3/" plus the year.
                    // SimpleDateFormat does not need two digits when parsing numbers, so
                    // dd/MM/yyyy still reads it.
                    String pregnancyDate = dayOfMonth + "/" + month + "/" + year;
                    SessionPrefs dateStorage = datePresenter.storage;
                    // Stays "0" when parsing throws, so setUsiaKehamilanDate always receives a
                    // string.
                    String timestamp = "0";
                    try {
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                        Date date = pregnancyDate != null ? dateFormat.parse(pregnancyDate) : null;
                        timestamp = String.valueOf(date != null ? date.getTime() : null);
                    } catch (Exception e) {
                    }
                    dateStorage.setUsiaKehamilanDate(timestamp);

                    PreferenceStore prefStore = SessionPrefs.prefStore;
                    if (prefStore != null) {
                        // PregnancyPresenter.loadPregnancyData splits this raw day/month/year
                        // string on "/" when the stored type is 1. When the shared store is null,
                        // this write is skipped.
                        prefStore.putValue("user_usia_kehamilan_date", pregnancyDate);
                    }

                    datePresenter.storage.setTipeKehamilan(1);

                    EditPersonalisasiContentView contentView = (EditPersonalisasiContentView) datePresenter.view;
                    if (contentView != null) {

                        // Runs after every storage write in this branch; a detached view skips it.
                        contentView.onSaveSuccess();
                    }
                }


                break;
            }

            default: {
                WidgetTagViewChat.ChatTagHost host = (WidgetTagViewChat.ChatTagHost) this.target;
                ModelItemChat data = (ModelItemChat) this.extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "$content");
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                Date date = Calendar.getInstance().getTime();
                String todayAsString = (new SimpleDateFormat("dd/MM/yyyy")).format(date);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(todayAsString, "dateFormat.format(date)");
                // The unpadded 1-based form is the answer value, e.g. day 5 and monthOfYear 2 give
                // "5/3/" plus the year.
                String selectedDate = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;

                long time = calendar.getTimeInMillis();
                Locale locale = new Locale("id", "ID");
                // Built from the updated calendar, so it holds the picked date with the calendar's
                // existing time of day.
                Date selectedTime = new Date(time);

                // long Indonesian form of the picked date, e.g. for display
                String dateAndroid = new SimpleDateFormat("dd MMMM yyyy", locale).format(selectedTime);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dateAndroid, "format.format(date)");
                WidgetTagViewChat.ChatAnswerListener listener = host.listener;
                if (listener != null) {
                    // Sends both date forms with the chat item's nextQuestion, type, param and
                    // paramValue; with no listener set, the pick goes nowhere.
                    listener.onAnswerClick(selectedDate, data.nextQuestion, data.type, data.param, data.paramValue, dateAndroid);
                }
                break;
            }
        }
    }
}
