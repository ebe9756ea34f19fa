/*
 * Builds everything EditPersonalisasiView shows in one call, loadPregnancyData. It takes the phase
 * content from AppStorage and derives a week count from SessionPrefs and the shared
 * PreferenceStore, then uses that count as a 1-based index into the pregnancy list. A day count
 * from the program date indexes the program list in the same way. Each lookup walks the same
 * null-checked chain of PhaseModel, PhaseData and StaticContent, and a missing link leaves that
 * result null. The four results, the child growth list and raw preference values then go to
 * showData.
 */
package app.content;

import app.collection.PhaseContent;
import app.collection.PhaseData;
import app.collection.PhaseModel;
import app.collection.StaticContent;
import app.collection.SummaryItem;
import app.core.DateFormatter;
import app.core.PreferenceStore;
import app.storage.AppStorage;
import app.storage.SessionPrefs;
import view.EditPersonalisasiView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class PregnancyPresenter extends BasePresenter<EditPersonalisasiView> {
    public DateFormatter dateCalc;
    public SessionPrefs prefs;
    public AppStorage session;
    /**
     * Replaced on every load by session.getContentFase(); when null, every lookup below yields
     * null.
     */
    public PhaseModel pregnancyData;
    /**
     * Keeps its value between calls and starts at 0; a null from getUsiaKehamilan leaves it
     * unchanged.
     */
    public int weeks;
    public PregnancyPresenter(SessionPrefs prefs, AppStorage session) {
        this.prefs = prefs;
        this.session=session;
        // Each presenter owns one DateFormatter for all week and day arithmetic.
        this.dateCalc = new DateFormatter();
        Calendar calendar = Calendar.getInstance();
        calendar.get(1);
        calendar.get(2);
        calendar.get(5);
    }

    /**
     * The preference reads and lookups always run; the results reach the screen only if a view is
     * attached when the method ends.
     */
    public final void loadPregnancyData() {
        PhaseModel phaseModel = this.session.getContentFase();
        this.pregnancyData = phaseModel;
        Integer weeks = this.prefs.getUsiaKehamilan();
        if (weeks != null) {
            this.weeks = weeks;
        }

        ArrayList childGrowths = null;
        // A value of -1 skips recalculation and keeps the stored number; any other value is
        // replaced by one derived from the stored date.
        if (this.weeks != -1) {
            PreferenceStore typeStore = SessionPrefs.prefStore;
            Integer pregnancyType = typeStore == null ? null : typeStore.getInt("tipe_kehamilan", 0);
            // A missing store gives a null type, which also takes the timestamp branch, so
            // weeksLeftFromTimestamp may receive null as well as the empty default.
            if (pregnancyType == null || pregnancyType.intValue() != 1) {
                PreferenceStore dateStore = SessionPrefs.prefStore;
                this.weeks = this.dateCalc.weeksLeftFromTimestamp(dateStore == null ? null : dateStore.getString("user_usia_kehamilan_date", ""));
            } else {
                PreferenceStore dateStore = SessionPrefs.prefStore;
                String usiaDate = dateStore == null ? null : dateStore.getString("user_usia_kehamilan_date", "");
                // Type 1 expects a saved string. A null throws here, and a string without three
                // numeric parts throws from the indexing or parseInt. Both throws are outside any
                // catch, so the method ends without calling the view.
                kotlin.jvm.internal.Intrinsics.checkNotNull(usiaDate);
                // stored as day/month/year
                List listDate = kotlin.text.StringsKt.split(usiaDate, new String[]{"/"}, false, 0);
                // Example: "5/3/" plus a year becomes weeksLeftFromDate(5, 3, year), the same
                // 1-based order DatePickerListener used to write it.
                this.weeks = this.dateCalc.weeksLeftFromDate(Integer.parseInt(listDate.get(0).toString()), Integer.parseInt(listDate.get(1).toString()), Integer.parseInt(listDate.get(2).toString()));
            }
        }

        // Used only when reading the child growth list throws.
        ArrayList emptyList = new ArrayList<>();
        SummaryItem pregSummary = null;
        PhaseContent pregPhase = null;
        try {
            // Weeks 1 to 38 map to index weeks - 1, so week 12 reads element 11. Above 38, the
            // last element is used whatever the list's length.
            if (this.weeks > 38) {
                // past the listed weeks the last pregnancy phase is shown
                PhaseModel model = this.pregnancyData;
                if (model != null) {
                    PhaseData data = model.getData();
                    if (data != null) {
                        StaticContent content = data.getStaticContent();
                        if (content != null) {
                            ArrayList<PhaseContent> pregList = content.getPregnancy();
                            if (pregList != null) {
                                // An empty list gives -1 here; get then throws and the catch below
                                // clears the phase.
                                int lastIdx = pregList.size() - 1;
                                PhaseModel summaryModel = this.pregnancyData;
                                PhaseData summaryData;
                                StaticContent summaryContent;
                                ArrayList<PhaseContent> summaryPhases;
                                PhaseContent summaryPhase;
                                ArrayList<SummaryItem> summaries;
                                // The chain is read again from the field before indexing. Only the
                                // first summary item of that phase is used, and an empty summary
                                // list throws into the catch.
                                if (summaryModel != null && (summaryData = summaryModel.getData()) != null
                                        && (summaryContent = summaryData.getStaticContent()) != null
                                        && (summaryPhases = summaryContent.getPregnancy()) != null
                                        && (summaryPhase = summaryPhases.get(lastIdx)) != null
                                        && (summaries = summaryPhase.getSummary()) != null) {
                                    pregSummary = summaries.get(0);
                                }
                            }
                        }
                    }
                }
                PhaseModel sizeModel = this.pregnancyData;
                if (sizeModel != null) {
                    PhaseData sizeData = sizeModel.getData();
                    if (sizeData != null) {
                        StaticContent sizeContent = sizeData.getStaticContent();
                        if (sizeContent != null) {
                            ArrayList<PhaseContent> sizeList = sizeContent.getPregnancy();
                            if (sizeList != null) {
                                int lastIdx = sizeList.size() - 1;
                                PhaseModel phaseSource = this.pregnancyData;
                                PhaseData phaseData;
                                StaticContent phaseContent;
                                ArrayList<PhaseContent> phases;
                                if (phaseSource != null && (phaseData = phaseSource.getData()) != null
                                        && (phaseContent = phaseData.getStaticContent()) != null
                                        && (phases = phaseContent.getPregnancy()) != null) {
                                    pregPhase = phases.get(lastIdx);
                                }
                            }
                        }
                    }
                }
            } else {
                PhaseModel model = this.pregnancyData;
                PhaseData data;
                StaticContent content;
                ArrayList<PhaseContent> pregList;
                PhaseContent current;
                ArrayList<SummaryItem> summaries;
                // Week 0 gives index -1 and a kept -1 gives -2. Either way get throws before
                // pregSummary is set, so both pregnancy results stay null.
                if (model != null && (data = model.getData()) != null && (content = data.getStaticContent()) != null
                        && (pregList = content.getPregnancy()) != null && (current = pregList.get(this.weeks - 1)) != null
                        && (summaries = current.getSummary()) != null) {
                    pregSummary = summaries.get(0);
                }
                PhaseModel phaseSource = this.pregnancyData;
                PhaseData phaseData;
                StaticContent phaseContent;
                ArrayList<PhaseContent> phases;
                if (phaseSource != null && (phaseData = phaseSource.getData()) != null
                        && (phaseContent = phaseData.getStaticContent()) != null
                        && (phases = phaseContent.getPregnancy()) != null) {
                    // Read through its own chain, so the phase can be set even when that phase's
                    // summary list is null.
                    pregPhase = phases.get(this.weeks - 1);
                }
            }
        } catch (Exception e) {
            // Any exception from the lookups lands here. The phase is cleared, and pregSummary
            // keeps whatever was read before the throw.
            pregPhase = null;
        }

        PreferenceStore programStore = SessionPrefs.prefStore;
        // The day count since the stored program date (default "0") is used directly as a 0-based
        // index into the program list: a count of 3 reads element 3.
        int programWeeks = this.dateCalc.daysSince(programStore == null ? null : programStore.getString("user_program_hamil_date", "0"));
        SummaryItem progSummary = null;
        PhaseContent progPhase = null;
        try {
            PhaseModel model = this.pregnancyData;
            PhaseData data;
            StaticContent content;
            ArrayList<PhaseContent> programList;
            PhaseContent current;
            ArrayList<SummaryItem> summaries;
            if (model != null && (data = model.getData()) != null && (content = data.getStaticContent()) != null
                    && (programList = content.getPregnancyProgram()) != null && (current = programList.get(programWeeks)) != null
                    && (summaries = current.getSummary()) != null) {
                progSummary = summaries.get(0);
            }
            PhaseModel phaseSource = this.pregnancyData;
            PhaseData phaseData;
            StaticContent phaseContent;
            ArrayList<PhaseContent> phases;
            if (phaseSource != null && (phaseData = phaseSource.getData()) != null
                    && (phaseContent = phaseData.getStaticContent()) != null
                    && (phases = phaseContent.getPregnancyProgram()) != null) {
                progPhase = phases.get(programWeeks);
            }
        } catch (Exception e) {
            // Reached for example when the index falls outside the list or a summary list is
            // empty. The last program element is used only when getProgramHamil() returns
            // "PROGRAM_HAMIL".
            String lastMens = this.prefs.getProgramHamil();
            if (kotlin.jvm.internal.Intrinsics.areEqual(lastMens, "PROGRAM_HAMIL")) {
                // out of range: fall back to the last program phase
                PhaseModel model = this.pregnancyData;
                if (model != null) {
                    PhaseData data = model.getData();
                    if (data != null) {
                        StaticContent content = data.getStaticContent();
                        if (content != null) {
                            ArrayList<PhaseContent> programList = content.getPregnancyProgram();
                            if (programList != null) {
                                int lastIdx = programList.size() - 1;
                                PhaseModel summaryModel = this.pregnancyData;
                                PhaseData summaryData;
                                StaticContent summaryContent;
                                ArrayList<PhaseContent> summaryPhases;
                                PhaseContent summaryPhase;
                                ArrayList<SummaryItem> summaries;
                                if (summaryModel != null && (summaryData = summaryModel.getData()) != null
                                        && (summaryContent = summaryData.getStaticContent()) != null
                                        && (summaryPhases = summaryContent.getPregnancyProgram()) != null
                                        && (summaryPhase = summaryPhases.get(lastIdx)) != null
                                        && (summaries = summaryPhase.getSummary()) != null) {
                                    progSummary = summaries.get(0);
                                }
                            }
                        }
                    }
                }
                PhaseModel sizeModel = this.pregnancyData;
                if (sizeModel != null) {
                    PhaseData sizeData = sizeModel.getData();
                    if (sizeData != null) {
                        StaticContent sizeContent = sizeData.getStaticContent();
                        if (sizeContent != null) {
                            ArrayList<PhaseContent> sizeList = sizeContent.getPregnancyProgram();
                            if (sizeList != null) {
                                int lastIdx = sizeList.size() - 1;
                                PhaseModel phaseSource = this.pregnancyData;
                                PhaseData phaseData;
                                StaticContent phaseContent;
                                ArrayList<PhaseContent> phases;
                                if (phaseSource != null && (phaseData = phaseSource.getData()) != null
                                        && (phaseContent = phaseData.getStaticContent()) != null
                                        && (phases = phaseContent.getPregnancyProgram()) != null) {
                                    progPhase = phases.get(lastIdx);
                                }
                            }
                        }
                    }
                }
            } else {
                // Any other program state clears the phase; progSummary keeps whatever was read
                // before the throw.
                progPhase = null;
            }
        }

        try {
            PhaseModel model = this.pregnancyData;
            if (model != null) {
                PhaseData data = model.getData();
                if (data != null) {
                    StaticContent content = data.getStaticContent();
                    if (content != null) {
                        // Left null, not empty, when a link in the chain is null; the empty list
                        // is used only when reading throws.
                        childGrowths = content.getChildGrowth();
                    }
                }
            }
        } catch (Exception e) {
            childGrowths = emptyList;
        }

        EditPersonalisasiView personalisasiView = (EditPersonalisasiView) this.view;
        if (personalisasiView != null) {
            // The first two arguments are the stored preference values, not the week count
            // computed above; that count only chooses list elements.
            personalisasiView.showData(this.prefs.getUsiaKehamilan(), this.prefs.getProgramHamil(), this.prefs.getAnakList(), pregSummary, progSummary, childGrowths, pregPhase, progPhase);
        }

    }
}
