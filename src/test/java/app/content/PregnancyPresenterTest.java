/*
 * Drives the pregnancy presenter on a cached phase document that holds three pregnancy weeks and
 * three programme days. It checks which page the presenter hands to the view for a due date or a
 * programme start date. The recording view keeps only the two phase pages passed to showData, so
 * each test calls loadPregnancyData and then reads the result from it.
 */
package app.content;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.collection.PhaseContent;
import app.collection.SummaryItem;
import app.core.PreferenceStore;
import app.storage.AppStorage;
import app.storage.SessionPrefs;
import view.EditPersonalisasiView;

@RunWith(RobolectricTestRunner.class)
public class PregnancyPresenterTest {
    /**
     * One week in milliseconds: the due-date test works in milliseconds, while the programme test
     * works in epoch seconds.
     */
    private static final long WEEK = 7L * 24 * 60 * 60 * 1000;
    private SessionPrefs prefs;
    private PregnancyPresenter presenter;
    private final Recorder view = new Recorder();

    @Before
    public void cachePhases() {
        PreferenceStore store = new PreferenceStore(RuntimeEnvironment.getApplication());
        // Each list has only three entries, so the tests expect any later week or day to show the
        // last entry.
        store.putValue("content_fase", "{\"data\":{\"staticContent\":{"
                + "\"kehamilan\":[{\"pageTitle\":\"Minggu 1\"},{\"pageTitle\":\"Minggu 2\"},{\"pageTitle\":\"Minggu 3\"}],"
                + "\"programHamil\":[{\"pageTitle\":\"Hari 1\"},{\"pageTitle\":\"Hari 2\"},{\"pageTitle\":\"Hari 3\"}]}}}");
        prefs = new SessionPrefs(store);
        presenter = new PregnancyPresenter(prefs, new AppStorage(store));
        presenter.attachView(view);
    }

    @Test
    public void aDueDateThatHasPassedShowsTheLastWeek() {
        // The saved value is two weeks and one day before now, in milliseconds, and the test
        // expects this date to show the third and last week.
        new PregnancyDatePresenter(prefs).savePregnancyDate(String.valueOf(System.currentTimeMillis() - 2 * WEEK - WEEK / 7));
        presenter.loadPregnancyData();
        assertEquals("Minggu 3", view.pregnancy.getPageTitle());
    }

    @Test
    public void theProgrammeShowsItsDayAndPastTheListItsLastDay() {
        prefs.setProgramHamil("PROGRAM_HAMIL");
        // The programme starts one day and one minute ago, in epoch seconds, which the test
        // expects to read as the second day.
        prefs.setProgramHamilDate(String.valueOf(System.currentTimeMillis() / 1000 - 24 * 60 * 60 - 60));
        presenter.loadPregnancyData();
        assertEquals("Hari 2", view.program.getPageTitle());
        // Thirty days ago is past the three cached days, so the last day is expected rather than
        // an error or an empty page.
        prefs.setProgramHamilDate(String.valueOf(System.currentTimeMillis() / 1000 - 30 * 24 * 60 * 60));
        presenter.loadPregnancyData();
        assertEquals("Hari 3", view.program.getPageTitle());
    }

    /**
     * Records only the pregnancy and programme pages from showData; the other view callbacks do
     * nothing, because these tests never check them.
     */
    private static final class Recorder implements EditPersonalisasiView {
        PhaseContent pregnancy;
        PhaseContent program;

        public void showData(Integer phaseType, String lastPeriodDays, ArrayList<String> listAnak, SummaryItem summaryFaseKehamilan,
                             SummaryItem summaryFasePregnancyProgram, ArrayList<PhaseContent> listPhaseContentAnak,
                             PhaseContent phaseContentKehamilan, PhaseContent phaseContentPregnancyProgram) {
            pregnancy = phaseContentKehamilan;
            program = phaseContentPregnancyProgram;
        }

        public void openAddPregnancy() {
        }

        public void openProgramHamil() {
        }

        public void onProgramHamilAdded() {
        }

        public void onDataChanged() {
        }
    }
}
