/*
 * Holds what the For You header's phase cards are built from: the stored phase state, the loaded
 * phase model, the summaries and phase contents for the pregnancy and the pregnancy programme, and
 * a list of phases for the children. Every field is public and final and is set once in the
 * constructor. The lists are kept as passed, not copied, so changes made by their owner show
 * through.
 */
package app.fase;

import java.util.ArrayList;

import app.collection.PhaseContent;
import app.collection.PhaseModel;
import app.collection.SummaryItem;

/**
 * The For You header's phase cards: the pregnancy week, the pregnancy programme and the children's phases.
 */
public final class FaseCardHolder {
    public final Integer id;
    public final String programHamilStatus;
    public final ArrayList<String> anakItems;
    public final PhaseModel phases;
    public final SummaryItem faseKehamilan;
    public final SummaryItem faseProgramHamil;
    public final ArrayList<PhaseContent> anakPhases;
    public final PhaseContent kehamilanPhase;
    public final PhaseContent programHamilPhase;

    public FaseCardHolder(Integer id, String programHamilStatus, ArrayList<String> anakItems, PhaseModel phases, SummaryItem faseKehamilan,
                          SummaryItem faseProgramHamil, ArrayList<PhaseContent> anakPhases, PhaseContent kehamilanPhase, PhaseContent programHamilPhase) {
        this.id = id;
        this.programHamilStatus = programHamilStatus;
        this.anakItems = anakItems;
        this.phases = phases;
        this.faseKehamilan = faseKehamilan;
        this.faseProgramHamil = faseProgramHamil;
        this.anakPhases = anakPhases;
        this.kehamilanPhase = kehamilanPhase;
        this.programHamilPhase = programHamilPhase;
    }
}
