package view;

import app.draretro.model.ModelDataLembarDraretro;

/**
 * The list of activity sheets (DraretroListPresenter).
 */
public interface KreasiListView {
    void showLoading();

    void hideLoading();

    void showDraretroList(ModelDataLembarDraretro data);

    void showError(long code);
}
