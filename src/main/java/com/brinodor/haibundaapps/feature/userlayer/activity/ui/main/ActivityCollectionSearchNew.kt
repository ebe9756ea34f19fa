/*
 * Runs a search screen whose results list is fed by a presenter and mixed with ad entries.
 * onCreate wires up the presenter, the scroll listener, swipe refresh and the shared adapter. It
 * reads the launch intent to pick "bayi" mode, which runs a name search at once from the extras,
 * or "home" mode, which waits for the user. It also copies the ad filter and positions from stored
 * ad data. The presenter answers through the view methods: setMonetize fills adItems, showItems
 * rebuilds the adapter list from results plus inline ad entries, and the ad-loader callbacks later
 * attach loaded ads to matching entries and redraw those rows.
 */
package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.model3.AdBanner
import app.model3.AdItem
import app.model3.BannerAdItem
import app.model3.NativeAdItem
import com.google.android.gms.ads.admanager.AdManagerAdView
import app.web.AnalyticsTracker
import app.ads.banner.BannerAdFactory
import app.ads.DefaultAdRenderer
import app.ads.banner.MonetizeBannerHelper
import app.ads.ReviveAdLoader
import base.BaseActivity
import app.ui.callback.AnalyticsBundles
import app.ui.callback.ArgumentHelper
import app.ui.callback.SearchUpdateRunnable
import app.ui.callback.BabyNameSearchClickListener
import app.ui.callback.BundleFactory
import app.ui.callback.CollectionSearchResetTask
import app.ui.callback.EmptyTextWatcher
import app.ui.callback.ScrollToTopRunnable
import app.ui.callback.ViewClickListener
import com.brinodor.haibundaapps.R
import app.feed.content.ModelDataSearchItem
import app.core.DividerDecoration
import app.core.EndlessScrollListener
import di.ActivityComponent
import app.feed.ArticleFeedAdapter
import listener.ArticleClickListener2
import app.ads3.AdLoader
import model.ModelMetadata
import app.monetize.MonetizePosition
import app.content.NameSearchPresenter
import app.ads.data.ReviveAds
import view.CollectionSearchView

/**
 * The activity registers itself as the presenter view, editor-action, load-more, refresh,
 * article-click and ad listener, so every callback arrives on this one instance and works on the
 * same adapter and fields.
 */
class ActivityCollectionSearchNew : BaseActivity(), CollectionSearchView,
    TextView.OnEditorActionListener, EndlessScrollListener.OnLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener,
    ArticleClickListener2,
    BannerAdFactory.AdsBannerContentListener,
    AdLoader.AdListener,
    MonetizeBannerHelper.AdListener{


    /**
     * Ad slots built by setMonetize from the presenter's positions. The list is cleared on each
     * setMonetize call and read by showItems on every delivery, so results shown before
     * setMonetize runs carry no ads.
     */
    var adItems = arrayListOf<AdBanner>()

    companion object {
        // Start index of the channel scan in onCreate, so the scan begins at the first channel.
        const val NO_POSITION = 0
    }

    /**
     * One list holds both results and ad entries. The ad callbacks search its items for matching
     * entries, so they update nothing until showItems has filled it.
     */
    lateinit var adapterCollectionSearch: ArticleFeedAdapter

    /**
     * Reset in performSearch so paging restarts for each new query; its onLoadMore callback is
     * empty here.
     */
    lateinit var controllerScroll: EndlessScrollListener


    /**
     * Passed to searchBabyNames; it stays empty when the gender extra is absent.
     */
    var gender: String = ""
    /**
     * Set from the intent in bayi mode and from the edit text when a search is submitted outside
     * home mode; onRefresh reads it to choose the search.
     */
    @JvmField
    var keyword: String = ""
    /**
     * Either "bayi" or "home" after onCreate. It decides which search runs, which icon listener is
     * attached and which analytics category is logged.
     */
    var origin: String = ""

    lateinit var presenterSearch: NameSearchPresenter
    lateinit var utilAnalyticTracker: AnalyticsTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collection_search)

        setSupportActionBar(findViewById<Toolbar>(R.id.view_search_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setTitle("Edit Personalisasi")


        // The presenter and tracker come from the activity's component, and presenter.view is set
        // before any search so the presenter's callbacks have a target.
        val activityComponent = getActivityComponent() as ActivityComponent
        presenterSearch = activityComponent.collectionSearchPresenter()
        utilAnalyticTracker = activityComponent.appComponent.analyticsTracker()
        presenterSearch.view = this

        var i = NO_POSITION

        val manager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val divider = DividerDecoration(this, R.drawable.sp_widget_devider_content)
        // The scroll listener is built with the same manager that is attached to the list below.
        controllerScroll = EndlessScrollListener(manager, this)

        manager.setOrientation(RecyclerView.VERTICAL)
        adapterCollectionSearch = ArticleFeedAdapter(this)
        adapterCollectionSearch.articleFeedListener = (this)
        // The activity supplies both the article click handling and the revive ad callbacks for
        // adapter rows.
        adapterCollectionSearch.reviveAdFactory = this

        val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.view_collection_swiperefreshlayout)

        swipeRefreshLayout.setOnRefreshListener(this)

        // Each lookup chains one setup step, and the safe call skips that step if the list view is
        // missing.
        findViewById<RecyclerView>(R.id.view_collection_recyclerview)?.addItemDecoration(divider)
        findViewById<RecyclerView>(R.id.view_collection_recyclerview)?.addOnScrollListener(controllerScroll)
        findViewById<RecyclerView>(R.id.view_collection_recyclerview)?.layoutManager = manager
        findViewById<RecyclerView>(R.id.view_collection_recyclerview)?.adapter = adapterCollectionSearch



        val intent: Intent
        intent = getIntent()
        // Only this exact origin extra switches to bayi mode; any other value, or none, gives home
        // mode. In bayi mode the name search starts at once, and a reset task with argument 1 is
        // posted to run after the pending layout.
        if (intent.getStringExtra("argument_content_origin") == "HAIBUNDA_ORIGIN_CONTENT_BAYI") {
            origin = "bayi"
            keyword = intent.getStringExtra("argument_keyword") ?: ""
            gender = intent.getStringExtra("argument_gender") ?: ""
            val view = findViewById<EditText> (R.id.view_keyword_edittext)
            view.setText(keyword)

            presenterSearch.keyword = keyword
            presenterSearch.searchBabyNames(keyword, gender)
            findViewById<RecyclerView>(R.id.view_collection_recyclerview).post(CollectionSearchResetTask(this, 1))
        } else {
            origin = "home"
        }
        // Focus is cleared so the keyboard does not open for the field on entry.
        val edittext_search = findViewById<EditText> (R.id.view_keyword_edittext)
        edittext_search.clearFocus()

        findViewById<EditText>(R.id.view_keyword_edittext).setOnEditorActionListener(this)

        findViewById<EditText>(R.id.view_keyword_edittext).addTextChangedListener(EmptyTextWatcher())

        // Home mode and bayi mode attach different click handlers to the search icon.
        if(origin == "home"){
            val view = findViewById<AppCompatImageView>(R.id.view_collection_search_icon)
            view.setOnClickListener(BabyNameSearchClickListener(this))
        }else{
            val searchIcon = findViewById<AppCompatImageView>(R.id.view_collection_search_icon)
            searchIcon.setOnClickListener(ViewClickListener(this))
        }

        // take the ad filter and positions from the "indexpage" channel
        val presenter = presenterSearch
        // Scans the channels from index 0 for the first one labelled "indexpage" and copies its
        // identifier and positions to the presenter; later matches are ignored. For example,
        // labels [a, indexpage, indexpage] stop at index 1. The size check keeps the do-while from
        // reading channels[0] on an empty list.
        val monetize = presenter.storage.adsData

        if (monetize != null) {
            val channels = monetize.channels
            if (channels != null) {
                var j = i
                val size = channels.size
                if (size > 0) {
                    do {
                        val next = j + 1
                        if (channels[j].profileLabel == "indexpage") {
                            presenter.filter = channels[j].profileIdentifier
                            presenter.items = channels[j].positions

                            break
                        }
                        j = next
                    } while (next < size)
                }
            }
        }
        // Called on the presenter after setup, whether or not a bayi search was already started
        // above.
        presenterSearch.showEmptyState()

        }

    /**
     * finish runs after the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * The toolbar home arrow goes through onBackPressed, and the item is still passed on to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Puts loaded native ad content into each NativeAdItem whose own stored position equals the
     * given position, then redraws those rows. index and itemIndex advance together, so both refer
     * to the same row.
     */
    override fun updateAdData(content: Any?, providerType: String?, tag: String?, position: Int?) {
        val indices = adapterCollectionSearch.items.indices
        var index = 0
        for (itemIndex in indices) {
            var item = adapterCollectionSearch.items[index++]
            if (item is NativeAdItem) {
                if (item.position == position) {
                    item.extra = content
                    adapterCollectionSearch.notifyItemChanged(itemIndex)
                }
            }
        }
    }

    /**
     * Matches AdItem entries by their stored position, which showItems sets to 5 or 11, then
     * attaches the web view and revive data and redraws the row. Entries with a null position are
     * never matched.
     */
    override fun onAdViewReady(webViewAd: ReviveAds?, view: WebView?, position: Int) {
        val indices = adapterCollectionSearch.items.indices
        var index = 0
        for (itemIndex in indices) {
            var item = adapterCollectionSearch.items[index++]
            if (item is AdItem) {
                if (item.position != null && item.position == position) {
                    item.webView = view
                    item.reviveAd = webViewAd
                    adapterCollectionSearch.notifyItemChanged(itemIndex)
                }
            }
        }
    }

    override fun onAdEvent(eventName: String?, value: String?) {
    }

    override fun showSearchHistory(historyList: MutableCollection<String?>) {
    }

    /**
     * Unlike the other ad callbacks, this matches on the row's index in the list rather than the
     * item's stored position. A null position updates nothing. Because BannerAdItem entries are
     * inserted at the same index they store, a banner inserted at 5 is found when position is 5.
     */
    override fun onBannerReady(ad: AdManagerAdView?, position: Int?) {
        val indices = adapterCollectionSearch.items.indices
        var index = 0
        for (itemIndex in indices) {
            var item = adapterCollectionSearch.items[index++]
            if (item is BannerAdItem) {
                if (position != null && itemIndex == position) {
                    item.adView = ad
                    adapterCollectionSearch.notifyItemChanged(itemIndex)
                }
            }
        }
    }

    /**
     * Logs the tap under a category chosen by origin. It then opens the detail screen with
     * parallel lists built from every search result in the adapter, skipping ad entries.
     */
    override fun onArticleClick(content: ModelDataSearchItem) {
        var eventParam : Bundle

        if(origin == "bayi") {
            eventParam = BundleFactory.createBundle(
                "event_category",
                "Detail Tools - Cari Arti Nama Bayi"
            )

            eventParam.putString("kanal_name", content.channelName)
            eventParam.putString("kanal_id", content.channelId.toString())
            eventParam.putString("article_title", content.title)
            eventParam.putString("article_id", content.newsId.toString())
            var article_type: String?=null

            // contentType is checked before channelType, so a contentType 1 item counts as "text"
            // even when channelType is 4. An item matching no branch is "multiple page".
            article_type = when {
                content.contentType == 1 -> {
                    "text"
                }
                content.channelType == 4 -> {
                    "infografis"
                }
                content.contentType == 2 -> {
                    "foto"
                }
                content.contentType == 3 -> {
                    "video"
                }
                else -> {
                    "multiple page"
                }
            }
            eventParam.putString("article_type", article_type)
            eventParam.putString("publish_date", content.date?.publish)
        } else {
            eventParam = BundleFactory.createBundle(
                "event_category",
                "Menu Explore"
            )
            eventParam.putString("kanal_name", content.channelName)
            eventParam.putString("kanal_id", content.channelId.toString())

            eventParam.putString("article_title", content.title)
            eventParam.putString("article_id", content.newsId.toString())

            var article_type : String?=null

            article_type = when {
                content.contentType == 1 -> {
                    "text"
                }
                content.channelType == 4 -> {
                    "infografis"
                }
                content.contentType == 2 -> {
                    "foto"
                }
                content.contentType == 3 -> {
                    "video"
                }
                else -> {
                    "multiple page"
                }
            }
            eventParam.putString("article_type", article_type)
            eventParam.putString("publish_date", content.date?.publish)
        }

        utilAnalyticTracker.logEvent("tap_search_results",eventParam)

        // All four lists are built in the same adapter order, so index k in each refers to the
        // same result.
        val arrayListUrl= ArrayList<String?>()
        adapterCollectionSearch.items.filterIsInstance<ModelDataSearchItem>().forEach { s ->
            arrayListUrl.add(
                s.url
            )
        }

        val arrayListTitle= ArrayList<String?>()
        adapterCollectionSearch.items.filterIsInstance<ModelDataSearchItem>().forEach { s ->
            arrayListTitle.add(
                s.title
            )
        }

        val arrayListDate= ArrayList<String?>()

        // Each entry joins publish date and reporter; for example, publish "x" and reporter "y"
        // give "x, y".
        adapterCollectionSearch.items.filterIsInstance<ModelDataSearchItem>().forEach { modelData ->
            arrayListDate.add(
                "${modelData.date?.publish}, ${modelData.reporter}"
            )
        }

        val arrayListChannelName= java.util.ArrayList<String?>()

        adapterCollectionSearch.items.filterIsInstance<ModelDataSearchItem>().forEach { modelData ->
            val channelTitle = modelData.channelName
            arrayListChannelName.add(channelTitle)
        }

        val intentActivityDetail= Intent(
            baseContext,
            ActivityDetailContent::class.java
        )

        intentActivityDetail.action = "action_detail_article"
        intentActivityDetail.putExtra("argument_content_origin", "")
        intentActivityDetail.putStringArrayListExtra("argument_url", arrayListUrl)
        intentActivityDetail.putStringArrayListExtra("argument_title", arrayListTitle)
        intentActivityDetail.putStringArrayListExtra("argument_date", arrayListDate)

        // The position extra is the value ArgumentHelper returns, given the intent, the channel
        // list, the clicked content and the URL list.
        intentActivityDetail.putExtra(
            "argument_position",
            ArgumentHelper.putListExtraAndFindIndex(
                intentActivityDetail,
                "argument_channel",
                arrayListChannelName,
                content,
                arrayListUrl
            )
        )
        startActivity(intentActivityDetail)
    }

    /**
     * Logs the query, resets paging, writes the query back into the field, empties the adapter,
     * saves the history entry and then starts a new search. In bayi mode the search uses the
     * keyword field, not this parameter, so callers in that mode set keyword first, as
     * onEditorAction does.
     */
    override fun performSearch(keyword: String?) {
        val bundle = AnalyticsBundles.buildBundle("event_category", "Menu Explore",
            "search_query", keyword)
        utilAnalyticTracker.logEvent("tap_search", bundle)
        controllerScroll.reset()
        findViewById<EditText>(R.id.view_keyword_edittext)?.clearFocus()

        findViewById<EditText>(R.id.view_keyword_edittext)?.setText(keyword)
        adapterCollectionSearch.items.clear()

        findViewById<SwipeRefreshLayout>(R.id.view_collection_swiperefreshlayout).isEnabled = true

        presenterSearch.saveSearchHistory(keyword)
        if(origin == "bayi"){
            presenterSearch.searchBabyNames(this.keyword, gender)
        }else{
            presenterSearch.searchNews(1)
        }
        // Redraws the emptied list; results replace it when the presenter calls showItems.
        adapterCollectionSearch.notifyDataSetChanged()
    }

    /**
     * Only the search IME action runs a search. Returning false reports the action as not
     * consumed.
     */
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            val query = if(origin == "home"){
                val keywordView = findViewById<EditText>(R.id.view_keyword_edittext)
                keywordView?.text

            }else{
                val keywordInput = findViewById<EditText>(R.id.view_keyword_edittext)
                // Outside home mode the keyword field is updated before performSearch, because the
                // name search reads this.keyword.
                keyword = keywordInput?.text.toString()
                val keywordView = findViewById<EditText>(R.id.view_keyword_edittext)
                keywordView?.text
            }
            performSearch(query.toString())
        }
        return false
    }

    override fun onLoadMore(page: Int) {
    }

    /**
     * Posted so the scroll runs after any pending layout of the list.
     */
    override fun scrollToTop() {
        findViewById<RecyclerView>(R.id.view_collection_recyclerview).post(ScrollToTopRunnable(this))
    }

    /**
     * Posts a reset task with argument 0, then repeats the search. Within this class home mode
     * never writes keyword, so a home refresh runs page 1 of the news search, and bayi mode reruns
     * the name search.
     */
    override fun onRefresh() {
        findViewById<RecyclerView>(R.id.view_collection_recyclerview).post(CollectionSearchResetTask(this, 0))
        if(keyword == "" && origin != "bayi"){
            presenterSearch.searchNews(1)
        }else{
            presenterSearch.searchBabyNames(this.keyword, gender)
        }

        // The spinner is turned off at once rather than when results arrive.
        findViewById<SwipeRefreshLayout>(R.id.view_collection_swiperefreshlayout)?.isRefreshing = false

    }

    /**
     * nativeAdFactory is set only when at least one position exists, while bannerAdFactory is
     * always set. Each position becomes one AdBanner built from the first size entry and tagged
     * with positionName. For example, two positions replace any earlier slots with two new
     * AdBanners.
     */
    override fun setMonetize(positions: java.util.ArrayList<MonetizePosition>?, positionName: String?) {
        val position = positions?.firstOrNull()
        if (position != null){
            adapterCollectionSearch.nativeAdFactory = this
        }

        adapterCollectionSearch.bannerAdFactory = this
        adItems.clear()

        if(positions != null && positions.size>0){
            for (i in positions.indices ){
                val adId :String = positions[i].adId.toString()
                val adLabel :String = positions[i].positionLabel.toString()
                val adWidth :String? = positions[i].size?.get(0)?.width
                val adHeight :String? = positions[i].size?.get(0)?.height
                val adTemplateId :String? = positions[i].templateId
                val adType :String? = positions[i].ad.source
                adItems.add(AdBanner(adId,adLabel,adWidth,adHeight,positionName,adTemplateId,adType))
            }
        }
    }

    override fun showEmptyState() {
    }

    /**
     * Posted to the list so the update runs after pending layout.
     */
    override fun showResultCount(id: Long?, title: String?) {
        findViewById<RecyclerView>(R.id.view_collection_recyclerview).post(SearchUpdateRunnable(this, id, title))
    }

    /**
     * Stores the time on the adapter and redraws only the last row.
     */
    override fun showError(time: Long) {
        adapterCollectionSearch.footerTime = time
        adapterCollectionSearch.notifyItemChanged(adapterCollectionSearch.itemCount-1)
    }

    override fun removeHistoryItem(keyword: String?) {
    }

    /**
     * Sets footerTime to -6 without redrawing any row, then hides the keyboard for the keyword
     * field.
     */
    override fun showLoading() {
        adapterCollectionSearch.footerTime = -6
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val keywordView = findViewById<EditText>(R.id.view_keyword_edittext)
        imm.hideSoftInputFromWindow(keywordView?.windowToken, 0)
    }

    /**
     * The count text uses the size of this delivery, not any total, and both null and an empty
     * list show 0. Each call replaces the adapter's items with this batch plus inline ads.
     */
    override fun showItems(contents: ArrayList<ModelDataSearchItem>? , paging: ModelMetadata?) {
        findViewById<SwipeRefreshLayout>(R.id.view_collection_swiperefreshlayout)?.isEnabled = true

        val resultCountView = findViewById<AppCompatTextView>(R.id.view_search_result_count_textview)
        if (contents != null) {
            if (contents.size == 0) {
                resultCountView.text =
                "0 hasil pencarian \"${findViewById<EditText>(R.id.view_keyword_edittext).text}\""
            } else {
                resultCountView.text =
                    "${contents.size} hasil pencarian \"${findViewById<EditText>(R.id.view_keyword_edittext).text}\""

            }
        } else {
            resultCountView.text =
                "0 hasil pencarian \"${findViewById<EditText>(R.id.view_keyword_edittext).text}\""
        }

        val baseItems = ArrayList<Any?>()

        if(contents != null) baseItems.addAll(contents)

        // render billboard and sticky banners, insert inline banners at fixed list positions
        if(adItems.size>0){
            for (i in 0 until adItems.size){
                try {
                    if(adItems[i].placement == "premiumbillboard"){
                        if(adItems[i].source == "revive"){
                            val bannerHelper = ReviveAdLoader()

                            val container = findViewById<RelativeLayout>(R.id.view_monetize_premi_billboard_container_revive)
                            bannerHelper.load(this, container, adItems[i])
                        }else{
                            val defaultBannerHelper = DefaultAdRenderer()
                            val container  = findViewById<LinearLayout>(R.id.view_monetize_premi_billboard_container)
                            defaultBannerHelper.render(
                                this,
                                container,
                                adItems[i]
                            )
                        }
                    }
                }catch (e: Exception){}

                try {
                    if (adItems[i].placement == "staticbanner1"){
                        if(adItems[i].source == "revive") {
                            val adItem = AdItem(5, adItems[i].id, false, null, null)
                            // The insert shifts later rows; with 20 results, the result that was
                            // at index 5 moves to 6.
                            baseItems.add(5, adItem)
                        }else {
                            val bannerItem = BannerAdItem(5, null, adItems[i], false)
                            baseItems.add(5,bannerItem )
                        }
                    }
                }catch (e: Exception){}


                try {
                    if (adItems[i].placement == "staticbanner2"){
                        if(adItems[i].source== "revive") {
                            // Index 11 counts the staticbanner1 entry if that placement came
                            // earlier in adItems.
                            val adItem = AdItem(11, adItems[i].id, false, null, null)
                            baseItems.add(11, adItem)
                        }else{
                            val bannerItem = BannerAdItem(11, null, adItems[i], false)
                            baseItems.add(11, bannerItem)
                        }
                    }

                } catch (e : Exception){}

                try {
                    if(adItems[i].placement == "stickystaticbanner") {
                        if (adItems[i].source == "revive") {
                            val bannerHelper = ReviveAdLoader()

                            val container = findViewById<RelativeLayout>(R.id.view_content_sticky_banner_revive)
                            bannerHelper.load(this, container, adItems[i])
                        } else {
                            val defaultBannerHelper = DefaultAdRenderer()
                            val container  = findViewById<FrameLayout>(R.id.view_content_sticky_banner)
                            defaultBannerHelper.render(
                                this,
                                container,
                                adItems[i]
                            )
                        }
                    }
                } catch (e : Exception){}
            }
        }

        // Ad entries start without content; the ad callbacks fill them later and redraw the
        // matching rows.
        adapterCollectionSearch.items = baseItems
        adapterCollectionSearch.notifyDataSetChanged()
    }

}
