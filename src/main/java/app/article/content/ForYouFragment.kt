/*
 * Shows a personalised feed in a swipe-to-refresh RecyclerView. The feed holds articles, ad
 * placeholders, a header marker, a pinned chat card and extra cards. onViewCreated sets up the
 * presenter, adapter and scroll listener, and onResume and onRefresh ask the presenter to reload.
 * Results come back through the ArticleView methods: showHeader turns ad positions into feedItems,
 * showFypContent builds the first page with fixed ad slots, and showList appends later pages
 * fetched by onLoadMore, mixing in rotating native ads. showFypContent only places slots already
 * in feedItems, so ads appear only if showHeader ran first. Ad callbacks find the matching
 * placeholder and redraw only its row, and click handlers log an analytics event before starting
 * another activity.
 */
package app.article.content

import app.feed.FeedAdapter2
import a4.ContentWrapper
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.collection.PhaseContent
import app.collection.PhaseModel
import app.collection.SummaryItem
import app.content.ArticlePresenter
import app.content.ChannelListCallback
import app.content.ListResetRunnable
import app.core.EndlessScrollListener
import app.feed.content.ModelDataContent
import app.feed.content.ModelDataSearchItem
import app.model.groupchat.ModelGroupChatTotalMember
import app.monetize.MonetizePosition
import app.ui.callback.ArgumentHelper
import app.ui.callback.BundleFactory
import app.web.AnalyticsTracker
import app.ads.data.ReviveAds
import app.ads3.AdLoader
import di.ActivityComponent as ActivityComponentHolder
import com.brinodor.haibundaapps.R
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityContentFaseNewest
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityDetailContent
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityGroupChat
import app.model3.AdBanner
import app.model3.AdItem
import app.model3.BannerAdItem
import app.model3.NativeAdItem
import com.google.android.gms.ads.admanager.AdManagerAdView
import base.BaseActivity
import app.ads.banner.BannerAdFactory
import app.ads.banner.MonetizeBannerHelper
import listener.ArticleClickListener
import app.listener.ChildContentCallback
import app.collection.listener.FaseDataSource
import model.ModelMetadata
import app.fase.FaseCardHolder
import view.ArticleView
import app.core.DividerDecoration

/**
 * Acts as the presenter's ArticleView and as the listener for adapter clicks, endless scrolling,
 * pull-to-refresh and several ad loaders, so most public methods here are callbacks, not calls the
 * fragment makes itself.
 */
class ForYouFragment : BaseFragment(),
    ArticleView,
    ArticleClickListener,
    EndlessScrollListener.OnLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener,
    FaseDataSource,
    BannerAdFactory.AdsBannerContentListener,
    MonetizeBannerHelper.AdListener,
    AdLoader.AdListener,
    ChildContentCallback {

    /**
     * Slot settings kept by showFypContent. Whether each is set moves the insert position of every
     * later slot, and showList reuses newsFeed1 and newsFeed2 for its rotating ads.
     */
    private var premiumBillboard: AdBanner? = null
    private var staticBanner1: AdBanner? = null
    private var newsFeed1: AdBanner? = null
    private var newsFeed2: AdBanner? = null

    /**
     * Picks the news feed slot showList uses next. A value of 1 picks newsFeed1 and then becomes
     * 2; any other value picks newsFeed2 and then becomes 1.
     */
    private var lastAdType: Int = 1
    /**
     * Index of the latest inserted ad; showList places its next ad when its loop reaches this
     * value plus 7.
     */
    private var lastAdIndex: Int = 0
    /**
     * Ad slot settings built by showHeader, one per MonetizePosition, and read by showFypContent.
     */
    var feedItems: ArrayList<AdBanner> = ArrayList()

    private lateinit var presenter: ArticlePresenter
    lateinit var feedAdapter: FeedAdapter2
    lateinit var scrollController: EndlessScrollListener
    private lateinit var analyticsTracker: AnalyticsTracker

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        return inflater.inflate(R.layout.fragment_collection_for_you, group, false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // Assumes the host is a BaseActivity whose component is the DI holder; any other host
        // fails this cast.
        val activityComponent = (activity as BaseActivity).getActivityComponent() as ActivityComponentHolder
        analyticsTracker = activityComponent.appComponent.analyticsTracker()
        presenter = ArticlePresenter(activityComponent.appComponent.sessionPrefs(), activityComponent.appComponent.apiService(), activityComponent.appComponent.appStorage())
        // Set before any presenter work so results can reach this fragment; onDestroyView clears
        // it again.
        presenter.view = this

        // Copies the identifier and positions of the first ads channel labelled foryoupage into
        // the presenter. With no ads data or no match, the presenter keeps its previous keyword
        // and items.
        presenter.let { p ->
            val channels = p.profile.adsData?.channels
            if (channels != null) {
                for (channel in channels) {
                    if (channel.profileLabel == "foryoupage") {
                        p.keyword = channel.profileIdentifier
                        p.items = channel.positions
                        break
                    }
                }
            }
        }

        val layoutManager = LinearLayoutManager(activity)
        activity?.let { DividerDecoration(it, R.drawable.sp_widget_devider_content) }

        // Calls onLoadMore on this fragment with a page number when the list scrolls near its end.
        scrollController = EndlessScrollListener(layoutManager, this)
        layoutManager.orientation = RecyclerView.VERTICAL

        // The adapter reports clicks, chat taps and ad events back to this fragment through these
        // listener fields.
        feedAdapter = FeedAdapter2(activity!!)
        feedAdapter.articleListener = this
        feedAdapter.reviveListener = this
        feedAdapter.squadHeaderListener = this

        // this.view is the layout inflated in onCreateView; the !! here throws if the swipe layout
        // id is missing.
        this.view?.findViewById<SwipeRefreshLayout>(R.id.view_collection_swiperefreshlayout)!!.setOnRefreshListener(this)
        this.view?.findViewById<RecyclerView>(R.id.view_collection_recyclerview_fyp)?.addOnScrollListener(scrollController)
        this.view?.findViewById<RecyclerView>(R.id.view_collection_recyclerview_fyp)?.layoutManager = layoutManager
        this.view?.findViewById<RecyclerView>(R.id.view_collection_recyclerview_fyp)?.adapter = feedAdapter

        // Logged once each time the view is created, marking that this page was opened.
        val eventBundle = BundleFactory.createBundle("event_category", "Menu For You Page")
        // fails early when the fragment is not attached
        requireContext()
        analyticsTracker.logEvent("tap_FYP", eventBundle)
    }

    /**
     * Replaces feedItems with one AdBanner per position. Only the first size entry of each
     * position supplies width and height, and the same label goes into every slot.
     */
    override fun showHeader(list: ArrayList<MonetizePosition>?, label: String?) {
        if (list != null && list.firstOrNull() != null) {
            // The content ad listener is attached only when the list has a non-null first element;
            // the native ad listener below is always attached.
            feedAdapter.contentAdListener = this
        }
        feedAdapter.nativeAdListener = this
        feedItems.clear()

        val count = list!!.size
        for (i in 0 until count) {
            feedItems.add(
                AdBanner(
                    list[i].adId.toString(),
                    list[i].positionLabel.toString(),
                    list[i].size?.get(0)?.width,
                    list[i].size?.get(0)?.height,
                    label,
                    list[i].templateId,
                    list[i].ad.source
                )
            )
        }
    }

    // --- Ad Callbacks Logic ---
    override fun onAdViewReady(reviveAds: ReviveAds?, webview: WebView?, index: Int) {
        // Revive placeholders are matched by the position stored in the AdItem, not by adapter
        // index. Every AdItem with that position gets the web view and ad, and only those rows are
        // redrawn.
        feedAdapter.items.forEachIndexed { i, any ->
            (any as? AdItem)?.let {
                if (it.position == index) {
                    it.webView = webview
                    it.reviveAd = reviveAds
                    feedAdapter.notifyItemChanged(i)
                }
            }
        }
    }

    override fun onBannerReady(adBanner: AdManagerAdView?, index: Int?) {
        // Unlike the other ad callbacks, banners are matched by adapter index. The item at that
        // index must be a BannerAdItem, or the banner is dropped, and a null index changes
        // nothing.
        feedAdapter.items.forEachIndexed { i, any ->
            if (any is BannerAdItem && index != null && i == index) {
                any.adView = adBanner
                feedAdapter.notifyItemChanged(i)
            }
        }
    }

    override fun updateAdData(data: Any?, width: String?, height: String?, index: Int?) {
        // Native ad data goes into the extra field of each NativeAdItem whose stored position
        // equals index, and then those rows are rebound.
        feedAdapter.items.forEachIndexed { i, any ->
            (any as? NativeAdItem)?.let {
                if (it.position == index) {
                    it.extra = data
                    feedAdapter.notifyItemChanged(i)
                }
            }
        }
    }

    // --- Lifecycle & Scroll ---
    override fun onRefresh() {
        // Posts the ListResetRunnable so it runs later on the main thread. It then hides the
        // spinner at once and reloads the same three presenter sources as onResume.
        view?.findViewById<RecyclerView>(R.id.view_collection_recyclerview_fyp)!!.post(
            ListResetRunnable(this)
        )
        view?.findViewById<SwipeRefreshLayout>(R.id.view_collection_swiperefreshlayout)?.isRefreshing = false
        presenter.apply { refreshWeekData(); showCategory(); searchTrimesterContent() }
    }

    override fun onLoadMore(page: Int) {
        (presenter.view as ArticleView?)?.showLoading()
        // In the query template, %keyword becomes the presenter's trimester label and %page the
        // page number from the scroll listener. So page 3 asks for the third page of 35 search
        // items, plus the pin chat and group chat blocks.
        val query = "{\n  search(tags: \"%keyword\", limit: 35, page: %page) {\n    items {\n      namakanal\n      layout\n      parentkanal\n      title\n      url\n      namasubkanal\n      reporter\n      penulis\n      summary\n      editor\n      idkanal\n      idnews\n      typeContent\n      typeChannel\n      images {\n        caption\n        story\n        cover\n        description\n        title\n      }\n      date {\n        createdTimestamp\n        publishTimestamp\n        created\n        publish\n      }\n    }\n    limit\n    page\n  }\n pinchat{\n    items{\n      messageId\n      roomId\n      name\n      photo\n      mentionName\n      message\n      createdDate\n      createdDateTimestamp\n      expiredDate\n      expiredDateTimestamp\n      pinnedDate\n      pinnedDateTimestamp\n    }\n  }\n  groupChat{\n    items {\n    name\n    id\n    url\n    description\n    isActive\n    welcomeMessage\n    isRunning\n    lastMessageTime\n    coverImage\n   }\n }\n}\n"
            .replace("%keyword", presenter.trimesterLabel).replace("%page", page.toString())
        // The request is queued asynchronously, and the callback is given both the presenter and
        // the page number.
        presenter.repository.fetchGraphqlSummaryAlt(query).enqueue(ChannelListCallback(presenter, page))
    }

    override fun hideLoading() {
        // Changes footerOffset and rebinds only the last adapter row; showError takes the same
        // path with the offset it receives.
        feedAdapter.footerOffset = -6L
        feedAdapter.notifyItemChanged(feedAdapter.itemCount - 1)
    }

    override fun showError(offset: Long) {
        feedAdapter.footerOffset = offset
        feedAdapter.notifyItemChanged(feedAdapter.itemCount - 1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here presenter.view is null, which onLoadMore allows for through its nullable cast.
        presenter.view = null
    }

    override fun showPhaseContent(id: Int?, title: String?, tags: ArrayList<String>?, model: PhaseModel?, summary: SummaryItem?, detail: SummaryItem?, list: ArrayList<PhaseContent>?, content: PhaseContent?, previous: PhaseContent?) {
        // Packs every phase argument into one FaseCardHolder for the adapter; no notify call runs
        // here, so nothing is redrawn yet.
        feedAdapter.contentData = FaseCardHolder(id, title, tags, model, summary, detail, list, content, previous)
    }

    override fun showQuoteShare(holder: ContentWrapper?) {
        feedAdapter.quote = holder
    }

    override fun onArticleClick(content: ModelDataSearchItem) {
        // Builds four parallel lists from the article items in adapter order, skipping items of
        // any other type, so index k in each list refers to the same article.
        val urlList = ArrayList<String>()
        val titleList = ArrayList<String>()
        val dateList = ArrayList<String>()
        val channelList = ArrayList<String>()

        val intent = Intent(activity, ActivityDetailContent::class.java)

        feedAdapter.items.filterIsInstance<ModelDataSearchItem>().forEach { urlList.add(it.url) }
        feedAdapter.items.filterIsInstance<ModelDataSearchItem>().forEach { titleList.add(it.title) }
        // Each date entry joins the publish date and reporter with a comma; a missing date is
        // written as the text null.
        feedAdapter.items.filterIsInstance<ModelDataSearchItem>().forEach { dateList.add("${it.date?.publish}, ${it.reporter}") }
        feedAdapter.items.filterIsInstance<ModelDataSearchItem>().forEach { channelList.add(it.channelName) }

        intent.apply {
            action = "action_detail_article"
            putExtra("argument_content_origin", "")
            putStringArrayListExtra("argument_url", urlList)
            putStringArrayListExtra("argument_title", titleList)
            putStringArrayListExtra("argument_date", dateList)
            // The helper gets the intent, the channel list, the clicked content and the URL list,
            // and its result is stored as argument_position.
            putExtra("argument_position", ArgumentHelper.putListExtraAndFindIndex(this, "argument_channel", channelList, content, urlList))
        }
        startActivity(intent)
    }

    private fun getAnalyticsTracker() = analyticsTracker

    override fun onResume() {
        super.onResume()
        // Every resume empties the list and reloads from the presenter, so the feed starts again
        // from the top instead of keeping earlier pages.
        feedAdapter.items.clear()
        feedAdapter.notifyDataSetChanged()
        presenter.apply { refreshWeekData(); showCategory(); searchTrimesterContent() }
    }

    override fun showList(list: ArrayList<ModelDataSearchItem>?, metadata: ModelMetadata?) {
        view?.findViewById<SwipeRefreshLayout>(R.id.view_collection_swiperefreshlayout)?.isRefreshing = false

        val data = feedAdapter.items
        // Kept so the range notify at the end covers everything added after the old end of the
        // list.
        val positionStart = data.size
        list?.forEach { data.add(it) }

        // Insert a native ad after every six items, alternating between the two news feed slots
        if (data.isNotEmpty()) {
            // data.indices is computed once, so items inserted during the loop do not extend it.
            // For example, with lastAdIndex 20 an ad goes in at 27 and lastAdIndex becomes 26, so
            // later checks hit 33 and then 39, leaving five articles between those later ads.
            for (i in data.indices) {
                if (i == lastAdIndex + 7) {
                    var nativeAd: Any? = null

                    // With lastAdType 1, newsFeed1 is chosen. If newsFeed1 is null, no ad is
                    // placed and lastAdIndex stays the same, so no later index in this pass
                    // matches.
                    if (lastAdType != 1 && newsFeed2 != null) {
                        // A revive source gets a web-view AdItem; any other source gets a
                        // NativeAdItem that carries the slot template.
                        nativeAd = if (newsFeed2?.source == "revive") {
                            AdItem(i, newsFeed2?.id, false, null, null)
                        } else {
                            NativeAdItem(i, newsFeed2?.id, newsFeed2?.template, null, false)
                        }
                        lastAdType = 1
                    } else if (newsFeed1 != null) {
                        nativeAd = if (newsFeed1?.source == "revive") {
                            AdItem(i, newsFeed1?.id, false, null, null)
                        } else {
                            NativeAdItem(i, newsFeed1?.id, newsFeed1?.template, null, false)
                        }
                        lastAdType = 2
                    }
                    nativeAd?.let {
                        data.add(i, it)
                        lastAdIndex += 6
                    }
                }
            }
        }

        feedAdapter.items = data
        feedAdapter.notifyItemRangeInserted(positionStart, feedAdapter.items.size - positionStart)
    }

    override fun showGroupChat(listener: ModelGroupChatTotalMember?) {
        feedAdapter.squadListener = listener
    }

    override fun showFypContent(content: ModelDataContent?, metadata: ModelMetadata?) {
        // Pull-to-refresh is enabled again as soon as content arrives, even when there are no
        // search items.
        view?.findViewById<SwipeRefreshLayout>(R.id.view_collection_swiperefreshlayout)?.isEnabled = true

        val feeds = ArrayList<Any>()
        val searchItems = content?.search?.items
        val pinChat = content?.pinChat

        // Without search items, the adapter and its items are left untouched.
        if (searchItems != null) {
            feeds.addAll(searchItems)

            // Ad slots whose position lies beyond the feed are skipped
            for (i in feedItems.indices) {
                try {
                    // The premium billboard always goes to index 0, ahead of every article.
                    if (feedItems[i].placement == "premiumbillboard") {
                        premiumBillboard = feedItems[i]
                        feeds.add(0, if (feedItems[i].source == "revive") {
                            AdItem(0, feedItems[i].id, false, null, null)
                        } else {
                            BannerAdItem(0, null, feedItems[i], false)
                        })
                    }
                } catch (e: Exception) {
                }
            }

            for (i in feedItems.indices) {
                try {
                    // Each slot comes after five more articles, shifted by one for each earlier
                    // slot field that is set. With all five slots present the indices are 0, 6,
                    // 12, 18 and 24; without the billboard, newsfeed1 lands at 5.
                    val position = if (premiumBillboard != null) 6 else 5
                    if (feedItems[i].placement == "newsfeed1") {
                        // The field is set before the insert, so it stays set for later offsets
                        // and for showList's rotation even when the insert is skipped.
                        newsFeed1 = feedItems[i]
                        feeds.add(position, if (feedItems[i].source == "revive") {
                            AdItem(position, feedItems[i].id, false, null, null)
                        } else {
                            NativeAdItem(position, feedItems[i].id, feedItems[i].template, null, false)
                        })
                        // Each placed slot moves lastAdIndex, so showList carries on seven indices
                        // after the last fixed slot.
                        lastAdIndex = position
                    }
                } catch (e: Exception) {
                }
            }

            for (i in feedItems.indices) {
                try {
                    var position = if (premiumBillboard != null) 11 else 10
                    if (newsFeed1 != null) position++
                    if (feedItems[i].placement == "staticbanner1") {
                        staticBanner1 = feedItems[i]
                        feeds.add(position, if (feedItems[i].source == "revive") {
                            AdItem(position, feedItems[i].id, false, null, null)
                        } else {
                            BannerAdItem(position, null, feedItems[i], false)
                        })
                        lastAdIndex = position
                    }
                } catch (e: Exception) {
                }
            }

            for (i in feedItems.indices) {
                try {
                    var position = if (premiumBillboard != null) 16 else 15
                    if (newsFeed1 != null) position++
                    if (staticBanner1 != null) position++
                    if (feedItems[i].placement == "newsfeed2") {
                        newsFeed2 = feedItems[i]
                        feeds.add(position, if (feedItems[i].source == "revive") {
                            AdItem(position, feedItems[i].id, false, null, null)
                        } else {
                            NativeAdItem(position, feedItems[i].id, feedItems[i].template, null, false)
                        })
                        lastAdIndex = position
                    }
                } catch (e: Exception) {
                }
            }

            for (i in feedItems.indices) {
                try {
                    var position = if (premiumBillboard != null) 21 else 20
                    if (newsFeed1 != null) position++
                    if (staticBanner1 != null) position++
                    if (newsFeed2 != null) position++
                    if (feedItems[i].placement == "staticbanner2") {
                        // staticbanner2 is not kept in a field, so no later position depends on it
                        // and showList never rotates it in.
                        val staticBanner2 = feedItems[i]
                        feeds.add(position, if (staticBanner2.source == "revive") {
                            AdItem(position, staticBanner2.id, false, null, null)
                        } else {
                            BannerAdItem(position, null, staticBanner2, false)
                        })
                        lastAdIndex = position
                    }
                } catch (e: Exception) {
                }
            }

            feedAdapter.items = feeds
            // Ads created above keep the positions counted before this marker and the pin chat
            // were put in front, so their stored position is lower than their adapter index.
            feeds.add(0, true) // header marker at the top of the feed

            // Chat PinChat
            if (pinChat != null) {
                // The pin chat card goes just below the header marker, pushing articles and ads
                // down one more place.
                feeds.add(1, pinChat)
                val groupNames = ArrayList<String>()
                pinChat.items?.forEach { groupNames.add(it.groupName.toString()) }
                val bundle = BundleFactory.createBundle("event_category", "Exposure For You Page").apply {
                    // The group names are sent as one string in list form, for example [A, B].
                    putString("group_name", groupNames.toString())
                }
                requireContext()
                getAnalyticsTracker().logEvent("pin_chat", bundle)
            }

            // A full redraw is used because the list was both replaced and prepended to.
            feedAdapter.notifyDataSetChanged()
        }
    }

    override fun onFaseClicked(title: String?, position: Int) {
        // Logs the tapped card title under the same event category as the pin chat, then opens the
        // phase screen with a fixed phase type and that title.
        val bundle = Bundle().apply {
            putString("event_category", "Exposure For You Page")
            putString("fase_title", title)
        }
        requireContext()
        getAnalyticsTracker().logEvent("tap_card_child_growth", bundle)

        val intent = Intent(activity, ActivityContentFaseNewest::class.java).apply {
            putExtra("argument_fase_type", "HAIBUNDA_PARAM_FASE_TUMBUH_KEMBANG_ANAK")
            putExtra("argument_fase_title", title)
        }
        startActivity(intent)
    }

    override fun onPinChatClick(data: ModelDataContent.ModelPinChat.ContentPinChat?, totalMember: Int) {
        // The group name is logged before the chat screen opens, so the tap is recorded even if
        // starting the activity fails.
        val bundle = BundleFactory.createBundle("event_category", "Exposure For You Page").apply {
            putString("group_name", data?.name)
        }
        requireContext()
        getAnalyticsTracker().logEvent("tap_ikut_ngobrol", bundle)

        val intent = Intent(requireContext(), ActivityGroupChat::class.java).apply {
            putExtra("argument_url", data?.url)
            putExtra("argument_group_name", data?.groupName)
            // If data is null, the group id becomes the text null, because toString on a null room
            // id returns that string. The member count is also passed as text.
            putExtra("argument_group_id", data?.roomId.toString())
            putExtra("argument_total_member", totalMember.toString())
        }
        startActivity(intent)
    }

    override fun showLoading() {}
    override fun onAdEvent(eventName: String?, slot: String?) {}
}
