/*
 * Runs a search screen that shows either the saved keyword history or search results in one
 * RecyclerView, driven by a NameSearchPresenter that is attached in onCreate and then calls back
 * into the view methods here. History mode (showSearchHistory) and results mode (showItems,
 * performSearch) switch the adapter's searching flag and the swipe-refresh switch in opposite
 * directions. setMonetize collects AdBanner entries into adItems, and showItems reads that list,
 * so ad setup only takes effect for results delivered after it. Ad SDK callbacks find their row in
 * the adapter and refresh only that row.
 */
package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main

import com.google.android.gms.ads.admanager.AdManagerAdView

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.feed.FeedAdapter3
import app.model3.AdBanner
import app.model3.BannerAdItem
import app.model3.NativeAdItem
import app.ads.banner.BannerAdFactory
import app.ads.banner.MonetizeBannerHelper
import app.ads.DefaultAdRenderer
import base.BaseActivity
import app.ui.callback.ArgumentHelper
import app.ui.callback.SearchUpdateRunnable
import app.ui.callback.EmptyTextWatcher
import app.ui.callback.ScrollToTopRunnable
import app.ui.callback.ScrollToTopRunnable2
import app.ui.callback.ViewClickListener
import com.brinodor.haibundaapps.R
import di.ActivityComponent
import app.feed.content.ModelDataSearchItem
import app.core.DividerDecoration
import app.core.EndlessScrollListener
import kotlinx.android.synthetic.main.activity_collection_search.*
import listener.ArticleClickListener2
import model.ModelMetadata
import app.monetize.MonetizePosition
import com.google.gson.Gson
import app.content.NameSearchPresenter
import app.content.ListResetRunnable
import app.storage.SessionPrefs
import app.storage.StringListTypeToken
import view.CollectionSearchView

/**
 * Acts as the presenter's view and as the listener for the keyboard action, paging,
 * pull-to-refresh, article taps and both ad callbacks.
 */
class ActivityCollectionSearch : BaseActivity(), CollectionSearchView, TextView.OnEditorActionListener, EndlessScrollListener.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, ArticleClickListener2, BannerAdFactory.AdsBannerContentListener, MonetizeBannerHelper.AdListener {

    /**
     * Empty unless the launching intent carries the matching origin extra; onRefresh uses
     * emptiness to choose between searchNews and searchBabyNames.
     */
    @JvmField
    var keyword: String = ""
    @JvmField
    var gender: String = ""
    /**
     * Accumulates across setMonetize calls, since nothing shown here clears it.
     */
    @JvmField
    var adItems: ArrayList<AdBanner> = ArrayList()
    /**
     * Assigned in onCreate, so any callback that reaches it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenterSearch: NameSearchPresenter
    lateinit var adapterCollectionSearch: FeedAdapter3
    lateinit var controllerScroll: EndlessScrollListener

    companion object {
        @JvmField
        val INITIAL_VALUE: Int = 0
    }

    /**
     * Matches native ad rows by their position field, not by list index, so several rows sharing
     * one position all receive the same data.
     */
    override fun updateAdData(data: Any?, adTitle: String?, network: String?, positionResourceId: Int?) {
        adapterCollectionSearch.articles.forEachIndexed { index, it ->
            val adItem = it as? NativeAdItem
            if (adItem != null && adItem.position == positionResourceId)
            {
                adItem.extra = data
                adapterCollectionSearch.notifyItemChanged(index)
            }
        }
    }

    /**
     * Matches banner rows by list index instead, so positionResourceId must equal the row's index;
     * for example, a BannerAdItem at index 6 is filled only when positionResourceId is 6.
     */
    override fun onBannerReady(bannerAd: AdManagerAdView?, positionResourceId: Int?) {
        adapterCollectionSearch.articles.forEachIndexed { index, it ->
            val adItem = it as? BannerAdItem
            if (adItem != null && positionResourceId != null && index == positionResourceId) {
                adItem.adView = bannerAd
                adapterCollectionSearch.notifyItemChanged(index)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collection_search)
        val toolbar: Toolbar = view_search_toolbar
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)
        actionBar?.setDisplayShowTitleEnabled(true)
        actionBar?.setHomeButtonEnabled(true)
        // The view must be attached before any presenter call below, because the presenter reports
        // back through its view.
        presenterSearch = (getActivityComponent() as ActivityComponent).collectionSearchPresenter()
        presenterSearch.attachView(this)
        view_keyword_edittext.clearFocus()
        view_keyword_edittext.setOnEditorActionListener(this)
        view_keyword_edittext.addTextChangedListener(EmptyTextWatcher())

        view_collection_search_icon.setOnClickListener(ViewClickListener(this))
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val decor = DividerDecoration(this, R.drawable.sp_widget_devider_content)
        // The scroll listener and the RecyclerView share this one layout manager, so paging reads
        // the positions that are actually on screen.
        controllerScroll = EndlessScrollListener(layoutManager, this)
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        adapterCollectionSearch = FeedAdapter3(this)
        adapterCollectionSearch.searchListener = this
        view_collection_swiperefreshlayout.setOnRefreshListener(this)
        view_collection_recyclerview?.addItemDecoration(decor)
        view_collection_recyclerview?.addOnScrollListener(controllerScroll)
        view_collection_recyclerview?.layoutManager = layoutManager
        view_collection_recyclerview?.adapter = adapterCollectionSearch

        // When no keyword is set, history is restored from the JSON list stored under
        // "list_history"; a missing or empty stored value parses to null and is skipped by the
        // null check.
        if (keyword == "") {
            val searchPresenter = presenterSearch
            // Clearing first keeps history from being duplicated if this code runs again.
            searchPresenter.searchHistory.clear()
            // the saved keyword history is kept as JSON in the preferences
            val type = StringListTypeToken().type
            val savedHistory = SessionPrefs.prefStore?.getString("list_history", "")
            val history: ArrayList<String>? = Gson().fromJson(savedHistory, type)
            if (history != null) {
                searchPresenter.searchHistory.addAll(history)
            }
            if (searchPresenter.searchHistory.isNotEmpty()) {
                searchPresenter.view?.showSearchHistory(searchPresenter.searchHistory)
            } else {
                searchPresenter.view?.showEmptyState()
            }
        }

        val intent = getIntent()
        // Only a launch whose origin extra equals this constant carries a keyword and gender;
        // missing extras become empty strings.
        if (intent.getStringExtra("argument_content_origin") == "HAIBUNDA_ORIGIN_CONTENT_BAYI") {

            keyword = intent.getStringExtra("argument_keyword")?:""
            gender = intent.getStringExtra("argument_gender")?:""
            view_keyword_edittext.setText(keyword)
            presenterSearch.keyword = keyword
            presenterSearch.searchBabyNames(keyword, gender)

            // Posted so the scroll runs after the RecyclerView has been laid out.
            view_collection_recyclerview.post(ScrollToTopRunnable2(this))

        }
        presenterSearch.showEmptyState()
    }

    override fun scrollToTop() {
        view_collection_recyclerview.post(ScrollToTopRunnable(this))
    }

    override fun onEditorAction(textView: TextView?, id: Int, event: KeyEvent?): Boolean {
        // Other IME actions are ignored, and returning false leaves the event unconsumed.
        if (id == EditorInfo.IME_ACTION_SEARCH) {
            performSearch(view_keyword_edittext?.text.toString())
        }
        return false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == android.R.id.home) {

            onBackPressed()
        }
        return false
    }

    override fun onLoadMore(currentPage: Int) {
    }

    /**
     * The list reset is posted, while the new request starts at once; the spinner is turned off
     * right away instead of waiting for results.
     */
    override fun onRefresh() {

        view_collection_recyclerview.post(ListResetRunnable(this))
        if (keyword == "") {
            presenterSearch.searchNews(1)
        }

        else {
            presenterSearch.searchBabyNames(keyword, gender)
        }
        view_collection_swiperefreshlayout?.isRefreshing = false
    }

    override fun showResultCount(loadingId: Long?, removeHistoryItem: String?) {
        view_collection_recyclerview.post(SearchUpdateRunnable(this, loadingId, removeHistoryItem))
    }

    override fun showEmptyState() {
        view_collection_recyclerview.post(ScrollToTopRunnable2(this))
    }

    /**
     * Clearing articles and turning on searching makes the adapter render history rows, and
     * refresh is disabled while history is shown; the footer and selection ids are reset before
     * the full redraw.
     */
    override fun showSearchHistory(historyList: Collection<String>) {
        adapterCollectionSearch.searching = true
        view_collection_swiperefreshlayout?.setEnabled(false)
        view_keyword_edittext?.setCursorVisible(true)
        adapterCollectionSearch.articles.clear()
        adapterCollectionSearch.searchHistory.clear()
        adapterCollectionSearch.searchHistory.addAll(historyList)
        adapterCollectionSearch.footerId = -8L
        adapterCollectionSearch.selectedId = -1L
        adapterCollectionSearch.notifyDataSetChanged()
    }

    override fun setMonetize(adPositionItems: ArrayList<MonetizePosition>?, pageName: String?) {
        // The native ad listener is set only when the list has a non-null first entry, while the
        // banner listener is always set.
        if (adPositionItems?.firstOrNull() != null) {
            adapterCollectionSearch.nativeAdListener = this
        }
        adapterCollectionSearch.adListener = this
        // The !! makes a null list throw here, before any banner is added.
        val size = adPositionItems?.size!!
        if (size > 0) (0 until size).forEach { i ->
            adItems.add(AdBanner(adPositionItems?.get(i)?.adId.toString(),adPositionItems?.get(i)?.positionLabel.toString(),adPositionItems?.get(i)?.size?.get(0)?.width,
                    adPositionItems?.get(i)?.size?.get(0)?.height,pageName,adPositionItems?.get(i)?.templateId,adPositionItems?.get(i)?.ad?.source))
        }
    }

    override fun showItems(articles: ArrayList<ModelDataSearchItem>?, d: ModelMetadata?) {

        // Results mode turns pull-to-refresh back on and clears the history flag set by
        // showSearchHistory.
        view_collection_swiperefreshlayout?.isEnabled = true
        adapterCollectionSearch.searching = false
        val list = mutableListOf<Any>()
        // A null articles list throws IllegalStateException here.
        list.addAll(checkNotNull(articles) { })
        val size = adItems.size
        (0 until size).forEach { i ->

            try {
                try {
                    if (adItems[i].placement == "premiumbillboard")
                        list.add(0,BannerAdItem(0, null, adItems[i], false))
                } catch (e: Exception) {

                }
                try {
                    if (adItems[i].placement == "staticbanner1")
                        list.add(6,BannerAdItem(6, null, adItems[i], false))
                } catch (e: Exception) { }
                try {
                    if (adItems[i].placement == "staticbanner2")
                        list.add(12,BannerAdItem(12, null, adItems[i], false))
                } catch (e: Exception) { }

                // A sticky banner is rendered straight into its own FrameLayout instead of being
                // added as a list row; any exception in one ad entry is swallowed so the remaining
                // entries are still processed.
                if (adItems[i].placement == "stickystaticbanner") {
                    val adRenderer = DefaultAdRenderer()

                    val banner: FrameLayout = findViewById(R.id.view_content_sticky_banner)
                    adRenderer.render(this, banner, adItems[i])
                }

            } catch (e: Exception) { }
        }

        adapterCollectionSearch.articles = articles
        adapterCollectionSearch.notifyDataSetChanged()
    }

    override fun removeHistoryItem(item: String?) {
        val searchPresenter = presenterSearch
        // The history is persisted through the repository only when something could be removed;
        // the screen is refreshed and the toast shown in every case.
        if (!item.isNullOrEmpty() && searchPresenter.searchHistory.isNotEmpty()) {
            searchPresenter.searchHistory.remove(item)
            searchPresenter.repository.setHistoryList(searchPresenter.searchHistory)
        }
        if (searchPresenter.searchHistory.isNotEmpty()) {
            searchPresenter.view?.showSearchHistory(searchPresenter.searchHistory)
        } else {
            searchPresenter.view?.showEmptyState()
        }
        Toast.makeText(baseContext, R.string.HAIBUNDA_SIGN_REMOVE_HISTORY, Toast.LENGTH_SHORT).show()
    }

    override fun onArticleClick(content: ModelDataSearchItem) {

        // The four lists are built from the same adapter rows in the same order, so index i in
        // each list describes the same article and ad rows are skipped.
        val listOfUrl = ArrayList<String>()
        val listTitle = ArrayList<String>()
        val listOfPublishDate = ArrayList<String>()
        val listOfChannel = ArrayList<String>()
        val intent = Intent(baseContext, ActivityDetailContent::class.java)
        adapterCollectionSearch.articles.filterIsInstance<ModelDataSearchItem>().forEach {
                listOfUrl.add(it.url)
        }
        adapterCollectionSearch.articles.filterIsInstance<ModelDataSearchItem>().forEach {
                listTitle.add(it.title)
        }

        adapterCollectionSearch.articles.filterIsInstance<ModelDataSearchItem>().forEach {
                // Joins publish date and reporter; a null date yields text such as "null, "
                // followed by the reporter.
                listOfPublishDate.add(it.date?.publish + ", " + it.reporter)
        }

        adapterCollectionSearch.articles.filterIsInstance<ModelDataSearchItem>().forEach {
                listOfChannel.add(it.channelName)
        }

        intent.setAction("action_detail_article")
        intent.putExtra("argument_content_origin", "")
        intent.putStringArrayListExtra("argument_url", listOfUrl)
        intent.putStringArrayListExtra("argument_title", listTitle)
        intent.putStringArrayListExtra("argument_date", listOfPublishDate)
        // The return value of ArgumentHelper.putListExtraAndFindIndex, which gets the intent, the
        // channel list, the tapped item and the URL list, becomes the opening position.
        intent.putExtra("argument_position",ArgumentHelper.putListExtraAndFindIndex(intent,"argument_channel", listOfChannel,content, listOfUrl))
        startActivity(intent)
    }

    override fun performSearch(text: String?) {

            // A null, empty or whitespace-only query only shows a toast and leaves the current
            // list untouched.
            if (!text.isNullOrBlank()) {
                // Resetting the paging listener first keeps its page count from the previous query
                // from carrying over.
                controllerScroll.reset()
                view_keyword_edittext?.clearFocus()
                view_keyword_edittext?.setText(text)
                adapterCollectionSearch.articles.clear()
                view_collection_swiperefreshlayout.setEnabled(true)
                adapterCollectionSearch.searching = false
                // The query is saved to history before the request; searchNews itself receives
                // only the page number, starting at 1.
                presenterSearch.saveSearchHistory(text)
                presenterSearch.searchNews(1)
                adapterCollectionSearch.notifyDataSetChanged()
            }
            else {
                Toast.makeText(this, R.string.HAIBUNDA_SIGN_ENTER_KEYWORD, Toast.LENGTH_SHORT).show()
            }
    }

    override fun showLoading() {
        // Only the last adapter row is refreshed, so the footer state change does not redraw the
        // whole list; the keyboard is hidden once loading starts.
        adapterCollectionSearch.footerId = -6L
        adapterCollectionSearch.notifyItemChanged(adapterCollectionSearch.itemCount - 1)
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view_keyword_edittext?.windowToken, 0)
    }

    override fun showError(loadingId: Long)
    {
        // The presenter's loadingId is stored as the footer id, and the last row is redrawn to
        // show it.
        adapterCollectionSearch.footerId = loadingId
        adapterCollectionSearch.notifyItemChanged(adapterCollectionSearch.itemCount - 1)
    }

}
