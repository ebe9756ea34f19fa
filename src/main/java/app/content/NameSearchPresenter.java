/*
 * Runs keyword searches through a GraphQL endpoint for a CollectionSearchView and keeps a
 * newest-first keyword history. saveSearchHistory sets the shared keyword field and persists the
 * history through SessionPrefs; searchNews reads that field, so a keyword must be saved first,
 * while searchBabyNames takes its keyword as an argument. Both searches fill a query template with
 * escaped values and enqueue it. On a checked reply they push monetize positions and filter to the
 * view, then show either a result count with an item list, or error -11 with a count of zero.
 */
package app.content;

import app.core.ApiService;
import app.feed.content.ModelDataSearch;
import app.feed.content.ModelContent;
import app.feed.content.ModelDataContent;
import app.feed.content.ModelDataSearchItem;
import app.monetize.MonetizePosition;
import app.search.ModelSearchData;
import app.search.ModelSearchResult;
import app.storage.AppStorage;
import app.storage.SessionPrefs;
import kotlin.collections.CollectionsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import model.ModelMetadata;
import kotlin.jvm.internal.Intrinsics;
import view.CollectionSearchView;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class NameSearchPresenter extends BasePresenter<CollectionSearchView> {

	public SessionPrefs repository;
	public ApiService apiService;
	public AppStorage storage;
	/**
	 * Newest keyword at index 0; saveSearchHistory trims it to 15 entries when adding a keyword
	 * that is not yet present.
	 */
	public ArrayList<String> searchHistory;
	/**
	 * Starts empty; searchNews sends it, and its reply callback reads it again when the reply
	 * arrives.
	 */
	public String keyword;
	/**
	 * Handed with filter to setMonetize on every checked reply; nothing in this class adds to it.
	 */
	public ArrayList<MonetizePosition> items;
	public String filter;
	public NameSearchPresenter(final SessionPrefs repository, final ApiService apiService, final AppStorage storage) {
		super();
		this.repository = repository;
		this.apiService = apiService;
		this.storage = storage;
		this.searchHistory = new ArrayList<String>();
		this.keyword = "";
		this.items = new ArrayList<MonetizePosition>();
		this.filter = "";
	}

	// Escapes a value for use inside a quoted GraphQL string literal
	private static String escapeGraphQl(final String value) {
		// Backslashes are doubled before quotes are escaped, so the backslash added for a quote is
		// not doubled again: a"b becomes a\"b, whereas the reverse order would give a\\"b and
		// close the literal early. Null comes back as null.
		if (value == null) {
			return null;
		}
		return value.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	/**
	 * Moves the keyword to the front of the history, adding it if new, then saves the whole list
	 * through setHistoryList. E.g. with 15 entries and a new keyword, index 14 is removed and the
	 * keyword inserted at 0, leaving 15; an existing keyword is taken out and reinserted at 0, so
	 * the size stays the same.
	 */
	public final void saveSearchHistory(final String keyword) {
		this.keyword = keyword;
		// Only an absent keyword triggers the trim, since a repeat reuses its own slot; an absent
		// null keyword still trims but is not added below.
		if (this.searchHistory.size() >= 15 && !CollectionsKt.contains(this.searchHistory, this.keyword)) {
			this.searchHistory.remove(14);
		}
		if (!CollectionsKt.contains(this.searchHistory, this.keyword)) {
			final String keyword2 = this.keyword;
			if (keyword2 != null) {
				this.searchHistory.add(0, keyword2);
			}
		} else {
			final List<String> searchHistory = this.searchHistory;
			final String keyword3 = this.keyword;
			Intrinsics.checkNotNullParameter(searchHistory, "$this$indexOf");
			searchHistory.remove(searchHistory.indexOf(keyword3));
			searchHistory.add(0, keyword3);
		}
		this.repository.setHistoryList(this.searchHistory);
	}

	/**
	 * Puts the escaped keyword in place of %query and the escaped gender in place of %gender, then
	 * sends the query with fetchGraphqlItem. Counts in the reply are labelled with this keyword
	 * argument, not the keyword field.
	 */
	public final void searchBabyNames(final String keyword, final String gender) {
		Intrinsics.checkNotNullParameter(keyword, "keyword");
		Intrinsics.checkNotNullParameter(gender, "gender");
		final CollectionSearchView baseView = (CollectionSearchView)this.view;
		if (baseView != null) {
			baseView.showLoading();
		}
		final String replace = StringsKt.replace("{\n  namaBayi(query: \"%query\", gender:\"%gender\") {\n    items {\n      namakanal\n      layout\n      parentkanal\n      title\n      url\n      namasubkanal\n      reporter\n      penulis\n      summary\n      editor\n      idkanal\n      idnews\n      typeContent\n      typeChannel\n      images {\n        caption\n        story\n        cover\n        description\n        title\n      }\n      date {\n        createdTimestamp\n        publishTimestamp\n        created\n        publish\n      }\n      duration\n    }\n  }\n}\n", "%query", escapeGraphQl(keyword), false);
		this.apiService.fetchGraphqlItem(StringsKt.replace(replace, "%gender", escapeGraphQl(gender), false)).enqueue(new Callback<ModelSearchResult>() {
			@Override
			public void onFailure(Call<ModelSearchResult> call, Throwable throwable) {
				Intrinsics.checkNotNullParameter(call, "call");
				Intrinsics.checkNotNullParameter(throwable, "throwable");
				final CollectionSearchView view = (CollectionSearchView)NameSearchPresenter.this.view;
				if (view != null) {
					view.showError(-3);
				}
			}

			@Override
			public void onResponse(Call<ModelSearchResult> call, Response<ModelSearchResult> response) {
				// If the check fails, no view method runs after the earlier showLoading.
				if (CallResponseChecker.check(call, "call", response, "response")) {
					final NameSearchPresenter presenter = NameSearchPresenter.this;
					final ModelSearchResult body = response.body();
					final String searchKeyword = keyword;
					final CollectionSearchView monetizeView = (CollectionSearchView)presenter.view;
					if (monetizeView != null) {
						// Runs before the body is examined, so monetize positions and the empty
						// state are pushed on every checked reply, whether or not results exist.
						monetizeView.setMonetize(presenter.items, presenter.filter);
					}
					final CollectionSearchView loadingView = (CollectionSearchView)presenter.view;
					if (loadingView != null) {
						loadingView.showEmptyState();
					}
					final CollectionSearchView countView;
					if (body == null) {
						final CollectionSearchView errorView = (CollectionSearchView)presenter.view;
						if (errorView != null) {
							errorView.showError(-11);
						}
						countView = (CollectionSearchView)presenter.view;
						if (countView == null) {
							return;
						}
					} else {
						if (body.getData() != null) {
							final CollectionSearchView resultView = (CollectionSearchView)presenter.view;
							ArrayList<ModelDataSearchItem> list = null;
							// The count is the list size, e.g. 7 names give showResultCount(7,
							// keyword); a missing babyNames section or item list passes null
							// rather than 0.
							if (resultView != null) {
								final ModelSearchData data = body.getData();
								ModelDataSearch names;
								ArrayList<ModelDataSearchItem> found;
								Long count;
								if (data != null && (names = data.getBabyNames()) != null && (found = names.getItems()) != null) {
									count = (long) found.size();
								} else {
									count = null;
								}
								resultView.showResultCount(count, searchKeyword);
							}
							final ModelMetadata modelMetadata = new ModelMetadata(10, 10, 0, 1, "");
							final CollectionSearchView listView = (CollectionSearchView)presenter.view;
							if (listView == null) {
								return;
							}
							final ModelSearchData data = body.getData();
							if (data != null) {
								final ModelDataSearch names = data.getBabyNames();
								if (names != null) {
									list = names.getItems();
								}
							}
							listView.showItems(list, modelMetadata);
							return;
						}
						// A body without data gets the same error -11 and zero count as a missing
						// body.
						final CollectionSearchView errorView = (CollectionSearchView)presenter.view;
						if (errorView != null) {
							errorView.showError(-11);
						}
						countView = (CollectionSearchView)presenter.view;
						if (countView == null) {
							return;
						}
					}
					countView.showResultCount(0L, searchKeyword);
				}
			}
		});
	}

	/**
	 * Requests one page of news for the keyword field, at most 50 results as set in the query. The
	 * page number is written in decimal for %page (page 3 gives "page: 3") and the escaped keyword
	 * for %search. checkNotNull throws if keyword is null; the initial empty keyword is still
	 * sent.
	 */
	public final void searchNews(final int page) {
		final CollectionSearchView collectionSearchView = (CollectionSearchView)this.view;
		if (collectionSearchView != null) {
			collectionSearchView.showLoading();
		}
		final String replace = StringsKt.replace("query{\n        search(kanal: 0\n        limit: 50\n        page: %page\n        query: \"%search\"\n        parentkanal: 0){items{namakanal\n            layout\n            parentkanal\n            title\n            url\n            namasubkanal\n            reporter\n            penulis\n            summary\n            editor\n            idkanal\n            idnews\n            typeContent\n      typeChannel\n            typeChannel\n            images{caption\n                story\n                cover\n                description\n                title}\n            date{createdTimestamp\n                publishTimestamp\n                created\n                publish}}\n            limit\n            page}}", "%page", String.valueOf(page), false);
		final String keyword = this.keyword;
		Intrinsics.checkNotNull(keyword);
		this.apiService.fetchGraphqlSummary(StringsKt.replace(replace, "%search", escapeGraphQl(keyword), false)).enqueue(new Callback<ModelContent>() {
			@Override
			public void onFailure(Call<ModelContent> call, Throwable throwable) {
				Intrinsics.checkNotNullParameter(call, "call");
				Intrinsics.checkNotNullParameter(throwable, "throwable");
				final CollectionSearchView view = (CollectionSearchView)NameSearchPresenter.this.view;
				if (view != null) {
					view.showError(-3);
				}
			}

			@Override
			public void onResponse(Call<ModelContent> call, Response<ModelContent> response) {
				if (CallResponseChecker.check(call, "call", response, "response")) {
					final NameSearchPresenter presenter = NameSearchPresenter.this;
					final ModelContent body = response.body();
					// Read when the reply arrives, so a keyword saved after the request was sent
					// labels this count.
					final String searchKeyword = presenter.keyword;
					Intrinsics.checkNotNull(searchKeyword);
					final CollectionSearchView monetizeView = (CollectionSearchView)presenter.view;
					if (monetizeView != null) {
						monetizeView.setMonetize(presenter.items, presenter.filter);
					}
					final CollectionSearchView loadingView = (CollectionSearchView)presenter.view;
					if (loadingView != null) {
						loadingView.showEmptyState();
					}
					final CollectionSearchView countView;
					if (body == null) {
						final CollectionSearchView errorView = (CollectionSearchView)presenter.view;
						if (errorView != null) {
							errorView.showError(-11);
						}
						countView = (CollectionSearchView)presenter.view;
						if (countView == null) {
							return;
						}
					} else {
						if (body.getData() != null) {
							final CollectionSearchView resultView = (CollectionSearchView)presenter.view;
							ArrayList<ModelDataSearchItem> list = null;
							if (resultView != null) {
								final ModelDataContent data = body.getData();
								ModelDataContent.ModelDataSearch search;
								ArrayList<ModelDataSearchItem> found;
								Long count;
								// Same counting as for names, taken from the search section of
								// ModelDataContent.
								if (data != null && (search = data.getSearch()) != null && (found = search.getItems()) != null) {
									count = (long) found.size();
								} else {
									count = null;
								}
								resultView.showResultCount(count, searchKeyword);
							}
							final ModelMetadata modelMetadata = new ModelMetadata(10, 10, 0, 1, "");
							final CollectionSearchView listView = (CollectionSearchView)presenter.view;
							if (listView == null) {
								return;
							}
							final ModelDataContent data = body.getData();
							if (data != null) {
								final ModelDataContent.ModelDataSearch search = data.getSearch();
								if (search != null) {
									list = search.getItems();
								}
							}
							listView.showItems(list, modelMetadata);
							return;
						}
						final CollectionSearchView errorView = (CollectionSearchView)presenter.view;
						if (errorView != null) {
							errorView.showError(-11);
						}
						countView = (CollectionSearchView)presenter.view;
						if (countView == null) {
							return;
						}
					}
					countView.showResultCount(0L, searchKeyword);
				}
			}
		});
	}

	/**
	 * Reports a count of -1 for the current keyword, a value neither reply handler sends, since
	 * they pass a list size, null or 0.
	 */
	public final void showEmptyState() {
		final CollectionSearchView baseView = (CollectionSearchView)this.view;
		if (baseView != null) {
			baseView.showResultCount(-1L, this.keyword);
		}
	}
}
