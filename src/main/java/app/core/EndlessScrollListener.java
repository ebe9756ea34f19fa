package app.core;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A generic listener for handling infinite scrolling in a recyclerview.
 */
public final class EndlessScrollListener extends RecyclerView.OnScrollListener {
  public  int previousTotal;
  public int visibleItemCount;
  public int totalItemCount;
  public final int visibleThreshold = 2;
  public int currentPage = 1;
  public boolean loading = true;
  public OnLoadMoreListener listener;
  public LinearLayoutManager layoutManager;

  /**
   * Defines behavior that shall be executed when more data is requested by scroll.
   */
  public interface OnLoadMoreListener {
    void onLoadMore(int pagePosition);
  }

  public EndlessScrollListener(LinearLayoutManager layoutManager, OnLoadMoreListener listener) {
    this.layoutManager = layoutManager;
    this.listener = listener;
  }

  /**
   * Reset to initial state.
   */
  public final void reset() {
    loading = true;
    previousTotal = 0;
    currentPage = 1;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    visibleItemCount = recyclerView.getChildCount();
    totalItemCount = layoutManager.getItemCount();
    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
    int visibleItemCount1 = visibleItemCount;
    if (loading && totalItemCount > previousTotal) {
      loading = false;
      previousTotal = totalItemCount;
    }

    if (!loading && totalItemCount - visibleItemCount1 <= firstVisibleItem + visibleThreshold) {
      // End has been reached, request the next page
      ++currentPage;
      listener.onLoadMore(currentPage);
      loading = true;
    }

  }
}
