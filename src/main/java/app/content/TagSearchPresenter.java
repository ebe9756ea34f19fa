/*
 * Starts a tag search for a TagSearchView. searchByTag shows loading, writes the escaped tag into
 * a GraphQL search query and sends it with fetchGraphqlSummary. TagSearchCallback handles the
 * reply and updates the same view.
 */
package app.content;

import app.core.ApiService;
import app.storage.SessionPrefs;
import view.TagSearchView;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class TagSearchPresenter extends BasePresenter<TagSearchView> {

	public ApiService apiService;
	public TagSearchPresenter(final SessionPrefs sessionPrefs, final ApiService apiService) {
		super();
		this.apiService = apiService;
		new ArrayList();
	}

	// Escapes a value for use inside a quoted GraphQL string literal
	private static String escapeGraphQl(final String value) {
		// Backslashes are doubled before quotes are escaped, so a"b becomes a\"b; swapping the
		// steps would give a\\"b and close the literal early. Null is returned as null.
		if (value == null) {
			return null;
		}
		return value.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	public final void searchByTag(final String tag) {
		final TagSearchView baseView = (TagSearchView)this.view;
		if (baseView != null) {
			baseView.showLoading();
		}
		final String replace = StringsKt.replace("{\n  search(tags: \"%tag\") {\n        items {\n      namakanal\n      layout\n      parentkanal\n      title\n      url\n      namasubkanal\n      reporter\n      penulis\n      summary\n      editor\n      idkanal\n      idnews\n      typeContent\n      images {\n        caption\n        story\n        cover\n        description\n        title\n      }\n      date {\n        createdTimestamp\n        publishTimestamp\n        created\n        publish\n      }\n    }\n  \n  \n  }\n}\n", "%tag", escapeGraphQl(tag), false);
		this.apiService.fetchGraphqlSummary(replace).enqueue(new TagSearchCallback(this, tag));
	}
}
