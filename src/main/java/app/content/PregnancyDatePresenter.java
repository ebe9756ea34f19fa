package app.content;

import java.util.ArrayList;
import java.util.Calendar;

import app.core.DateFormatter;
import app.storage.SessionPrefs;
import view.EditPersonalisasiContentView;

/**
 * Presenter of the phase editor: saves the due date, changes a child's birth date and deletes the
 * pregnancy, in {@link SessionPrefs} under the keys that the phase readers use.
 */
public final class PregnancyDatePresenter extends BasePresenter<EditPersonalisasiContentView> {
    public final SessionPrefs storage;
    public final DateFormatter service = new DateFormatter();
    /** Where the date pickers start: today, with the month counted from 0. */
    public final int year;
    public final int month;
    public final int day;

    public PregnancyDatePresenter(SessionPrefs storage) {
        this.storage = storage;
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    /** Saves the due date (HPL, in milliseconds) and the pregnancy week it gives. */
    public void savePregnancyDate(String timestamp) {
        storage.setUsiaKehamilan(service.weeksLeftFromTimestamp(timestamp));
        storage.setUsiaKehamilanDate(timestamp);
        storage.setTipeKehamilan(2);
        if (view != null) {
            view.onSaveSuccess();
        }
    }

    /** Replaces the birth date (milliseconds) of the child at the given place in the list. */
    public void updateItem(String timestamp, Integer position) {
        ArrayList<String> children = storage.getAnakList();
        children.set(position, timestamp);
        storage.setAnakList(children);
        if (view != null) {
            view.onUpdateSuccess();
        }
    }

    /** Deletes the pregnancy. */
    public void clearDate() {
        storage.setUsiaKehamilan(-1);
        if (view != null) {
            view.onDeleteSuccess();
        }
    }
}
