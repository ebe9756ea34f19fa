package view;

import java.util.ArrayList;

import app.collection.PhaseContent;
import app.collection.StaticContent;

/**
 * The phase information page: shown the phases (weeks or months) of one kind of phase.
 */
public interface ContentFaseView {
    void showPhaseContent(ArrayList<PhaseContent> phases);

    default void showStaticContent(StaticContent staticContent) {
    }

    default void onEmpty() {
    }
}
