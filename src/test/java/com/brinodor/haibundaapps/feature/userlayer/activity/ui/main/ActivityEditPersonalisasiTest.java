/*
 * Drives the personalisation screen through its two add paths and checks what each stores and
 * shows. Adding a due date starts the content editor with the pregnancy-phase argument. Picking a
 * date in that editor stores a week and finishes the editor. Adding the programme stores
 * "PROGRAM_HAMIL" and opens an information page, whose button finishes it. In both tests, resuming
 * the first screen shows the matching section.
 */
package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.brinodor.haibundaapps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import app.storage.SessionPrefs;

@RunWith(RobolectricTestRunner.class)
public class ActivityEditPersonalisasiTest {

    @Test
    public void addingADueDateOpensTheEditorAndSavingItChangesTheStoredWeek() {
        ActivityEditPersonalisasi screen = Robolectric.buildActivity(ActivityEditPersonalisasi.class).setup().get();
        screen.findViewById(R.id.view_edit_personalisasi_tambah_prediksi_lahir_button).performClick();
        Intent editor = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityEditPersonalisasiContent.class.getName(), editor.getComponent().getClassName());
        assertEquals("HAIBUNDA_PARAM_FASE_KEHAMILAN", editor.getStringExtra("argument_fase_type"));

        // The editor is built from the very intent the first screen started, so it receives the
        // same "argument_fase_type" extra checked above.
        ActivityEditPersonalisasiContent content = Robolectric.buildActivity(ActivityEditPersonalisasiContent.class, editor).setup().get();
        content.findViewById(R.id.view_edit_personalisasi_content_sudah_hpl_button).performClick();
        Calendar due = Calendar.getInstance();
        // The due date is 30 * 7 + 1 = 211 days after today. The assertion below expects the week
        // the editor derives from this date to be 8.
        due.add(Calendar.DAY_OF_MONTH, 30 * 7 + 1);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(due.get(Calendar.YEAR), due.get(Calendar.MONTH), due.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work posted to the main looper by the positive button, so the stored week and the
        // finish request exist before they are asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(8), screen.getPresenterEditPersonalisasi().prefs.getUsiaKehamilan());
        assertEquals(true, content.isFinishing());

        // Both activities are built separately, so the first screen never really pauses and
        // resumes. Calling onResume by hand makes it show the section that matches the stored
        // value.
        screen.onResume();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.view_content_fase_kehamilan).getVisibility());
    }

    @Test
    public void addingTheProgrammeWithoutAPregnancyOpensItsInformationPage() {
        ActivityEditPersonalisasi screen = Robolectric.buildActivity(ActivityEditPersonalisasi.class).setup().get();
        screen.findViewById(R.id.view_edit_personalisasi_tambah_program_hamil).performClick();
        Intent information = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityEditPersonalisasiProgramHamil.class.getName(), information.getComponent().getClassName());
        // The value is stored as soon as the button is tapped, before the information page is even
        // built.
        assertEquals("PROGRAM_HAMIL", screen.getPresenterEditPersonalisasi().prefs.getProgramHamil());

        ActivityEditPersonalisasiProgramHamil page = Robolectric.buildActivity(ActivityEditPersonalisasiProgramHamil.class, information).setup().get();
        page.findViewById(R.id.view_edit_personalisasi_content_cek_program).performClick();
        assertEquals(true, page.isFinishing());
        screen.onResume();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.view_content_fase_program_hamil).getVisibility());
    }
}
