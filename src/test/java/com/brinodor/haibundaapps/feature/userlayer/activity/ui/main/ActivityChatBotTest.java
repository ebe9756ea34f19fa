/*
 * Walks the onboarding chat bot through its answer chips under Robolectric. Each answer is picked
 * by its text, and dates are set through the date picker dialog. The tests then check what was
 * saved to the session preferences and which screen opens at the end; both flows end on the login
 * screen. The tap helper idles the main looper before and after each click so that the next set of
 * answers is on screen.
 */
package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinodor.haibundaapps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import app.core.PreferenceStore;
import app.storage.SessionPrefs;

@RunWith(RobolectricTestRunner.class)
public class ActivityChatBotTest {

    @Test
    public void theWalkthroughsTellUsButtonOpensTheChatThatSavesTheDueDateAndEndsAtTheLoginPrompt() {
        // The walkthrough's tell-us button must start the chat bot. The intent it starts is then
        // used to build the chat activity, so the activity gets the same extras.
        ActivityPaginationWalktrough walkthrough = Robolectric.buildActivity(ActivityPaginationWalktrough.class).setup().get();
        walkthrough.findViewById(R.id.view_walkthrough_button_ceritakan).performClick();
        Intent chat = shadowOf(walkthrough).getNextStartedActivity();
        assertEquals(ActivityChatBot.class.getName(), chat.getComponent().getClassName());
        ActivityChatBot activity = Robolectric.buildActivity(ActivityChatBot.class, chat).setup().get();
        tap(activity, "Oke, Bun!");
        tap(activity, "Sedang Hamil");
        tap(activity, "Sudah Tahu HPL");
        tap(activity, "Masukkan Tanggal HPL");
        Calendar due = Calendar.getInstance();
        // The due date is set 36 weeks and one day from today. The test expects both
        // getUsiaKehamilan and the "tipe_kehamilan" key to read back as 2.
        due.add(Calendar.DAY_OF_MONTH, 36 * 7 + 1);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(due.get(Calendar.YEAR), due.get(Calendar.MONTH), due.get(Calendar.DAY_OF_MONTH));
        // Pressing the picker's positive button confirms the date, and idling afterwards lets the
        // chat post its next step.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap(activity, "Belum, Bun");
        tap(activity, "Cek Fase Bunda");

        SessionPrefs prefs = activity.getPresenterChatBot().sessionPrefs;
        assertEquals(Integer.valueOf(2), prefs.getUsiaKehamilan());
        assertEquals(Integer.valueOf(2), SessionPrefs.prefStore.getInt("tipe_kehamilan", 0));
        // After the last answer the chat starts the login screen with the home action and finishes
        // itself.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityLogin.class.getName(), next.getComponent().getClassName());
        assertEquals("action_home", next.getAction());
        assertTrue(activity.isFinishing());
    }

    /**
     * Finds the chip whose text equals the answer, whether the chip is a TextView or a group whose
     * first child is one, and clicks it. If no chip matches, the test fails with the missing
     * answer in the message.
     */
    private static void tap(ActivityChatBot activity, String answer) {
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup tags = activity.findViewById(R.id.view_chatbot_tagview);
        for (int i = 0; i < tags.getChildCount(); i++) {
            View chip = tags.getChildAt(i);
            TextView text = chip instanceof TextView ? (TextView) chip : (TextView) ((ViewGroup) chip).getChildAt(0);
            if (answer.contentEquals(text.getText())) {
                chip.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no answer " + answer);
    }

    @Test
    public void theLastPeriodProgrammeAndChildAreSavedToo() {
        ActivityChatBot activity = Robolectric.buildActivity(ActivityChatBot.class).setup().get();
        tap(activity, "Oke, Bun!");
        tap(activity, "Sedang Hamil");
        tap(activity, "Belum Tahu HPL");
        tap(activity, "Masukkan Tanggal HPHT");
        Calendar last = Calendar.getInstance();
        // The last period is set ten weeks before today.
        last.add(Calendar.DAY_OF_MONTH, -10 * 7);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(last.get(Calendar.YEAR), last.get(Calendar.MONTH), last.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SessionPrefs prefs = activity.getPresenterChatBot().sessionPrefs;
        String stored = SessionPrefs.prefStore.getString("user_usia_kehamilan_date", "");
        // The date is stored as day/month/year with no zero padding and a one-based month, hence
        // the one added to Calendar's zero-based month; for example, 5 March is stored as
        // 5/3/year.
        assertEquals(last.get(Calendar.DAY_OF_MONTH) + "/" + (last.get(Calendar.MONTH) + 1) + "/" + last.get(Calendar.YEAR), stored);
        // Going by the last period saves 1 under "tipe_kehamilan", where the due-date route saved
        // 2.
        assertEquals(Integer.valueOf(1), SessionPrefs.prefStore.getInt("tipe_kehamilan", 0));
        tap(activity, "Sudah, Bun");
        tap(activity, "Masukkan Tanggal Lahir");
        picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Sets the child's birth date; DatePickerDialog months are zero-based, so 0 is January.
        picker.updateDate(2025, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the birth date adds exactly one child to the saved list.
        assertEquals(1, prefs.getAnakList().size());
        tap(activity, "Cek Fase Bunda");
        assertEquals(ActivityLogin.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
