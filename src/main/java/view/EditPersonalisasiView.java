package view;

import java.util.ArrayList;

import app.collection.PhaseContent;
import app.collection.SummaryItem;

/**
 * The "set the mother's phases" screen: shown the pregnancy, the trying-to-conceive programme and the
 * children, and told when one of them changed.
 */
public interface EditPersonalisasiView {
    void showData(Integer phaseType, String lastPeriodDays, ArrayList<String> listAnak, SummaryItem summaryFaseKehamilan,
                  SummaryItem summaryFasePregnancyProgram, ArrayList<PhaseContent> listPhaseContentAnak,
                  PhaseContent phaseContentKehamilan, PhaseContent phaseContentPregnancyProgram);

    /** The programme was dropped for a pregnancy: the pregnancy's dates are asked for. */
    void openAddPregnancy();

    /** A programme was started: its information page is shown. */
    void openProgramHamil();

    /** A pregnancy was switched to a programme. */
    void onProgramHamilAdded();

    void onDataChanged();
}
