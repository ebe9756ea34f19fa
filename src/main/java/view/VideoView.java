/*
 * The video list's view: loading on and off, ad positions with a keyword, a page of videos with
 * its metadata, and an error code.
 */
package view;

import java.util.ArrayList;
import java.util.List;

import app.feed.content.ModelDataSearchItem;
import app.monetize.MonetizePosition;
import model.ModelMetadata;

/**
 * The video list (VideoPresenter).
 */
public interface VideoView {
    void showLoading();

    void hideLoading();

    void showPositions(ArrayList<MonetizePosition> positions, String keyword);

    void showVideos(List<ModelDataSearchItem> items, ModelMetadata metadata);

    void showError(long code);
}
