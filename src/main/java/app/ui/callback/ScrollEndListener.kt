/*
 * Loads further pages of a list when a nested scroll view is scrolled exactly to its end, for one
 * of two hosts chosen by constructor and kept as an integer tag. The first end-of-scroll event
 * only sets a flag on the host. Later events at the end send a GraphQL request through the host's
 * presenter and advance the host's page counter. Any Exception raised while reading the views is
 * caught, so none escapes onScrollChanged.
 */
package app.ui.callback

import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import app.article.content.CollectionExploreFragment
import app.content.KanalListCallback
import app.content.NewsfeedCallback
import com.brinodor.haibundaapps.R
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityCollectionKanal

// GraphQL query for the tags and news feed of a kanal; %kanal and %page are filled in before sending
private const val KANAL_NEWSFEED_QUERY = "{\n  tags(kanal : %kanal){\n    items{\n      tagName\n      tagPosition\n    }\n  }\n  newsfeed(kanal:  %kanal, limit: 50, page: %page, lastDate: \"\") {\n    items {\n      namakanal\n      layout\n      parentkanal\n      title\n      url\n      namasubkanal\n      reporter\n      penulis\n      summary\n      editor\n      idkanal\n      idnews\n      typeContent\n      typeChannel\n      images {\n        caption\n        story\n        cover\n        description\n        title\n      }\n      date {\n        createdTimestamp\n        publishTimestamp\n        created\n        publish\n      }\n    }\n    limit\n    page\n    kanal\n    metadata {\n      lastDate\n      total\n      limit\n      page\n      totalPage\n    }\n  }\n}\n"

class ScrollEndListener private constructor(
    private val callbackName: Int,
    private val owner: Any
) : ViewTreeObserver.OnScrollChangedListener {
    constructor(hostFragment: ActivityCollectionKanal) : this(0, hostFragment)
    constructor(hostFragment: CollectionExploreFragment) : this(1, hostFragment)

    /*
        // 0 : ActivityCollectionKanal()
        // 1 : CollectionExploreFragment()
    */

    override fun onScrollChanged() {
        when (callbackName) {
            0 -> {
                (owner as ActivityCollectionKanal).apply {

                    try {
                        // The last child of the scroll view is taken as its content. The view is
                        // looked up by id each time rather than stored, and a missing view throws
                        // into the catch below.
                        val view = findViewById<NestedScrollView>(R.id.nested_scroll).getChildAt(findViewById<NestedScrollView>(R.id.nested_scroll).childCount - 1)

                        val diff = view.bottom - (findViewById<NestedScrollView>(R.id.nested_scroll).height + findViewById<NestedScrollView>(R.id.nested_scroll).scrollY)
                        // diff is 0 only when the content's bottom lines up with the visible
                        // bottom, e.g. bottom 3000, height 1200 and scrollY 1800. Stopping a few
                        // pixels short of that, or past it, loads nothing.
                        if (diff == 0) {
                            // isPending is not cleared here, so after the first arrival at the
                            // end, every later end-of-scroll event loads a page while isEndReached
                            // is false.
                            if (!isPending) {
                                isPending = true
                            } else {
                                if (!isEndReached) {
                                    kanalId?.let {
                                        val kanalPresenter = this@apply.presenterCollectionKanal
                                        val page = this@apply.nextPage
                                        kanalPresenter.showLoading()

                                        // Both %kanal placeholders are replaced. With kanal id 12
                                        // and nextPage 3, the query asks for tags of kanal 12 and
                                        // newsfeed kanal 12, limit 50, page 3.
                                        val graphQLStatement = KANAL_NEWSFEED_QUERY
                                            .replace("%kanal", it)
                                            .replace("%page", page.toString())

                                        kanalPresenter.api.postGraphqlEntries(graphQLStatement).enqueue(KanalListCallback(kanalPresenter))
                                    }


                                    // nextPage advances as soon as the request is queued, before
                                    // its response arrives, so a second end event in that time
                                    // asks for the page after.
                                    this@apply.nextPage++
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // layout not ready yet; wait for the next scroll event
                    }

                }
            }

            1 -> {
                (owner as CollectionExploreFragment).apply {

                    try {
                        val lastChild = view?.findViewById<NestedScrollView>(R.id.nested_scroll)?.getChildAt(view?.findViewById<NestedScrollView>(R.id.nested_scroll)!!.childCount - 1)

                        val diff = lastChild!!.bottom - (view?.findViewById<NestedScrollView>(R.id.nested_scroll)!!.height + view?.findViewById<NestedScrollView>(R.id.nested_scroll)!!.scrollY)
                        if (diff == 0) {
                            if (!isRefreshing) {
                                isRefreshing = true
                            } else {
                                if (!isLoadFailed) {
                                    // This branch sends QUERY_EXPLORE unchanged, with no page
                                    // substituted, then counts up pageNumber. While isLoadFailed
                                    // is true, no request is sent.
                                    presenterExplore.apiService.postGraphqlEntries(QUERY_EXPLORE).enqueue(NewsfeedCallback(presenterExplore))

                                    this@apply.pageNumber++
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // layout not ready yet; wait for the next scroll event
                    }

                }
            }
        }
    }
}
