package view;

/**
 * The editor of one phase: told when the phase was saved, changed or deleted, or when a due date is
 * asked for.
 */
public interface EditPersonalisasiContentView {
    void showHplInput();

    void onDeleteSuccess();

    void onUpdateSuccess();

    void onSaveSuccess();

    void onAddSuccess();
}
