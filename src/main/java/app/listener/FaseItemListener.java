package app.listener;

import app.collection.PhaseContent;

/**
 * Told which phase (week or month) was picked in a list of phases.
 */
public interface FaseItemListener {
    void onFaseItemClick(PhaseContent phase, int position);
}
