package app.content;

import app.core.ApiService;
import app.feed.content.ModelBabyNameSearch;
import app.feed.content.ModelContent;
import app.feed.content.ModelDataContent;
import app.feed.content.ModelDataSearchItem;
import app.monetize.MonetizePosition;
import app.search.ModelSearchData;
import app.search.ModelSearchResult;
import app.storage.AppStorage;
import app.storage.SessionPrefs;
import hd.l_2;
import mg.b_2;
import mg.d_2;
import mg.z_2;
import model.ModelMetadata;
import qd.i_2;
import view.CollectionSearchView;
import zf.h_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NameSearchPresenter extends BasePresenter<CollectionSearchView> {

	public SessionPrefs repository;
	public ApiService apiService;
	public AppStorage storage;
	public ArrayList<String> searchHistory;
	public String keyword;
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
		if (value == null) {
			return null;
		}
		return value.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	public final void saveSearchHistory(final String keyword) {
		this.keyword = keyword;
		if (this.searchHistory.size() >= 15) {
			this.searchHistory.remove(14);
		}
		if (!l_2.v(this.searchHistory, this.keyword)) {
			final String keyword2 = this.keyword;
			if (keyword2 != null) {
				this.searchHistory.add(0, keyword2);
			}
		} else {
			final List<String> searchHistory = this.searchHistory;
			final String keyword3 = this.keyword;
			i_2.e(searchHistory, "$this$indexOf");
			Collections.swap(searchHistory, searchHistory.indexOf(keyword3), 0);
		}
		this.repository.setHistoryList(this.searchHistory);
	}

	public final void searchBabyNames(final String keyword, final String gender) {
		i_2.e(keyword, "keyword");
		i_2.e(gender, "gender");
		final CollectionSearchView baseView = (CollectionSearchView)this.baseView;
		if (baseView != null) {
			baseView.showLoading();
		}
		final String replace = h_2.v("{\n  namaBayi(query: \"%query\", gender:\"%gender\") {\n    items {\n      namakanal\n      layout\n      parentkanal\n      title\n      url\n      namasubkanal\n      reporter\n      penulis\n      summary\n      editor\n      idkanal\n      idnews\n      typeContent\n      typeChannel\n      images {\n        caption\n        story\n        cover\n        description\n        title\n      }\n      date {\n        createdTimestamp\n        publishTimestamp\n        created\n        publish\n      }\n      duration\n    }\n  }\n}\n", "%query", escapeGraphQl(keyword), false, 4);
		this.apiService.searchNames(h_2.v(replace, "%gender", escapeGraphQl(gender), false, 4)).m(new d_2<ModelSearchResult>() {
			@Override
			public void a(b_2<ModelSearchResult> call, Throwable throwable) {
				i_2.e(call, "call");
				i_2.e(throwable, "throwable");
				final CollectionSearchView view = (CollectionSearchView)NameSearchPresenter.this.baseView;
				if (view != null) {
					view.showError(-3);
				}
			}

			@Override
			public void b(b_2<ModelSearchResult> call, z_2<ModelSearchResult> response) {
				if (CallResponseChecker.check(call, "call", response, "response")) {
					final NameSearchPresenter presenter = NameSearchPresenter.this;
					final ModelSearchResult body = response.b;
					final String searchKeyword = keyword;
					final CollectionSearchView monetizeView = (CollectionSearchView)presenter.baseView;
					if (monetizeView != null) {
						monetizeView.setMonetize(presenter.items, presenter.filter);
					}
					final CollectionSearchView loadingView = (CollectionSearchView)presenter.baseView;
					if (loadingView != null) {
						loadingView.hideLoading();
					}
					final CollectionSearchView countView;
					if (body == null) {
						final CollectionSearchView errorView = (CollectionSearchView)presenter.baseView;
						if (errorView != null) {
							errorView.showError(-11);
						}
						countView = (CollectionSearchView)presenter.baseView;
						if (countView == null) {
							return;
						}
					} else {
						if (body.getData() != null) {
							final CollectionSearchView resultView = (CollectionSearchView)presenter.baseView;
							ArrayList<ModelDataSearchItem> list = null;
							if (resultView != null) {
								final ModelSearchData data = body.getData();
								ModelBabyNameSearch names;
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
							final CollectionSearchView listView = (CollectionSearchView)presenter.baseView;
							if (listView == null) {
								return;
							}
							final ModelSearchData data = body.getData();
							if (data != null) {
								final ModelBabyNameSearch names = data.getBabyNames();
								if (names != null) {
									list = names.getItems();
								}
							}
							listView.showItems(list, modelMetadata);
							return;
						}
						final CollectionSearchView errorView = (CollectionSearchView)presenter.baseView;
						if (errorView != null) {
							errorView.showError(-11);
						}
						countView = (CollectionSearchView)presenter.baseView;
						if (countView == null) {
							return;
						}
					}
					countView.showResultCount(0L, searchKeyword);
				}
			}
		});
	}

	public final void searchNews(final int page) {
		final CollectionSearchView collectionSearchView = (CollectionSearchView)this.baseView;
		if (collectionSearchView != null) {
			collectionSearchView.showLoading();
		}
		final String replace = h_2.v("query{\n        search(kanal: 0\n        limit: 50\n        page: %page\n        query: \"%search\"\n        parentkanal: 0){items{namakanal\n            layout\n            parentkanal\n            title\n            url\n            namasubkanal\n            reporter\n            penulis\n            summary\n            editor\n            idkanal\n            idnews\n            typeContent\n      typeChannel\n            typeChannel\n            images{caption\n                story\n                cover\n                description\n                title}\n            date{createdTimestamp\n                publishTimestamp\n                created\n                publish}}\n            limit\n            page}}", "%page", String.valueOf(page), false, 4);
		final String keyword = this.keyword;
		i_2.c(keyword);
		this.apiService.search(h_2.v(replace, "%search", escapeGraphQl(keyword), false, 4)).m(new d_2<ModelContent>() {
			@Override
			public void a(b_2<ModelContent> call, Throwable throwable) {
				i_2.e(call, "call");
				i_2.e(throwable, "throwable");
				final CollectionSearchView view = (CollectionSearchView)NameSearchPresenter.this.baseView;
				if (view != null) {
					view.showError(-3);
				}
			}

			@Override
			public void b(b_2<ModelContent> call, z_2<ModelContent> response) {
				if (CallResponseChecker.check(call, "call", response, "response")) {
					final NameSearchPresenter presenter = NameSearchPresenter.this;
					final ModelContent body = response.b;
					final String searchKeyword = presenter.keyword;
					i_2.c(searchKeyword);
					final CollectionSearchView monetizeView = (CollectionSearchView)presenter.baseView;
					if (monetizeView != null) {
						monetizeView.setMonetize(presenter.items, presenter.filter);
					}
					final CollectionSearchView loadingView = (CollectionSearchView)presenter.baseView;
					if (loadingView != null) {
						loadingView.hideLoading();
					}
					final CollectionSearchView countView;
					if (body == null) {
						final CollectionSearchView errorView = (CollectionSearchView)presenter.baseView;
						if (errorView != null) {
							errorView.showError(-11);
						}
						countView = (CollectionSearchView)presenter.baseView;
						if (countView == null) {
							return;
						}
					} else {
						if (body.getData() != null) {
							final CollectionSearchView resultView = (CollectionSearchView)presenter.baseView;
							ArrayList<ModelDataSearchItem> list = null;
							if (resultView != null) {
								final ModelDataContent data = body.getData();
								ModelDataContent.ModelDataSearch search;
								ArrayList<ModelDataSearchItem> found;
								Long count;
								if (data != null && (search = data.getSearch()) != null && (found = search.getItems()) != null) {
									count = (long) found.size();
								} else {
									count = null;
								}
								resultView.showResultCount(count, searchKeyword);
							}
							final ModelMetadata modelMetadata = new ModelMetadata(10, 10, 0, 1, "");
							final CollectionSearchView listView = (CollectionSearchView)presenter.baseView;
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
						final CollectionSearchView errorView = (CollectionSearchView)presenter.baseView;
						if (errorView != null) {
							errorView.showError(-11);
						}
						countView = (CollectionSearchView)presenter.baseView;
						if (countView == null) {
							return;
						}
					}
					countView.showResultCount(0L, searchKeyword);
				}
			}
		});
	}

	public final void showEmptyState() {
		final CollectionSearchView baseView = (CollectionSearchView)this.baseView;
		if (baseView != null) {
			baseView.showResultCount(-1L, this.keyword);
		}
	}
}
