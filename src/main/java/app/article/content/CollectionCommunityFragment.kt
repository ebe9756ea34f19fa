/*
 * Shows a community feed in a RecyclerView, mixes the presenter's items with ad slots, and fills
 * those slots as the ad callbacks arrive. onViewCreated builds the presenter and the list, then
 * copies the "community" channel's query and ad positions from stored ads data into the presenter.
 * onResume and onRefresh clear both communityItems and the adapter, then call loadMemberStats;
 * results come back through the view callbacks populateItems and showItems. showItems builds ad
 * slots only from what communityItems holds at that moment, so placements reach the list only if
 * populateItems ran first.
 */
package app.article.content

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brinodor.haibundaapps.R
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityChatGroupRules
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityCollectionGroupChat
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityGroupChat
import app.content.MemberGroupPresenter
import app.core.EndlessScrollListener
import app.feed.FeedAdapter
import app.ui.callback.BundleFactory
import app.ui.callback.ScrollToTopRunnable2
import app.web.AnalyticsTracker
import app.model.groupchat.ModelGroupChatTotalMember
import app.ads.data.ReviveAds
import app.ads3.AdLoader
import app.monetize.MonetizePosition
import base.BaseActivity as ActivityBase
import app.ads.banner.BannerAdFactory
import app.ads.banner.MonetizeBannerHelper
import app.listener.CollectionItemListener
import listener.CollectionGroupChatView
import view.MemberGroupView
import app.banner.CollectionItem
import community.CommunityItem
import app.model3.AdBanner
import app.model3.AdItem
import app.model3.BannerAdItem
import app.model3.NativeAdItem
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * The fragment is the callback target for the adapter, the presenter and every ad loader, so each
 * result lands in this one place and is matched to list rows here.
 */
class CollectionCommunityFragment : BaseFragment(), CollectionItemListener,
    MemberGroupView,
    CollectionGroupChatView,
    EndlessScrollListener.OnLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener,
    BannerAdFactory.AdsBannerContentListener,
    MonetizeBannerHelper.AdListener,
    AdLoader.AdListener {

    /**
     * Holds the ad placements built in populateItems, which showItems reads to insert slots. It is
     * cleared on resume, on refresh and at the start of every populateItems call.
     */
    val communityItems = arrayListOf<AdBanner>()
    lateinit var presenterCommunity: MemberGroupPresenter
    /**
     * setupRecyclerView replaces this with a new instance on each call, so listeners set on an
     * earlier adapter by populateItems do not carry over after onResume rebuilds the list.
     */
    lateinit var adapterCollectionCommunity: FeedAdapter
    /**
     * Recreated by every setupRecyclerView call and reset on refresh; onLoadMore does nothing, so
     * paging never triggers a load from here.
     */
    lateinit var controllerScroll: EndlessScrollListener
    lateinit var utilAnalyticTracker: AnalyticsTracker
    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_collection_community, container, false)
    }

    /**
     * The presenter is created here, and onResume later uses it and the adapter; both are
     * lateinit, so this must run before onResume.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val injector = (activity as ActivityBase).activityComponent
        utilAnalyticTracker = injector.appComponent.analyticsTracker()

        presenterCommunity = MemberGroupPresenter(injector.appComponent.sessionPrefs(), injector.appComponent.apiService(), injector.appComponent.appStorage())
        presenterCommunity.view = this

        val mapCommunity = BundleFactory.createBundle("event_category", "Menu Community")
        utilAnalyticTracker.logEvent("tap_community", mapCommunity)

        setupRecyclerView()
        // Takes only the first channel whose profileLabel is "community" and returns, so later
        // matches are ignored. If adsData or its channels is null, the presenter's pendingQuery
        // and adList keep whatever they held.
        val iterateResult = presenterCommunity.storage.adsData?.channels
        if (iterateResult != null) {
            for (index in iterateResult.indices) {
                val channelsName = iterateResult[index].profileLabel
                if (channelsName == "community") {
                    presenterCommunity.pendingQuery = iterateResult[index].profileIdentifier
                    presenterCommunity.adList = iterateResult[index].positions
                    return
                }
            }
        }
    }

    /**
     * Replaces the adapter content with documents and then inserts at most one slot per matching
     * placement in communityItems. Insertions shift later rows. If a staticbanner1 entry comes
     * before the premiumbillboard entry, the billboard goes in at its index and pushes the static
     * banner down by one.
     */
    override fun showItems(documents: ArrayList<Any>, canLoadMore: Boolean, totalGroup: ModelGroupChatTotalMember?, isRefresh: Boolean) {
        adapterCollectionCommunity.apply {
            items.clear()
            interactionListener = totalGroup
            items.addAll(documents)

            for (index in communityItems.indices) {
                val positionName = communityItems[index].placement
                if (positionName == "premiumbillboard") {
                    // Only canLoadMore together with isRefresh moves the billboard to index 2;
                    // every other case uses 1. For example, with canLoadMore true, isRefresh false
                    // and 5 documents, the billboard lands at 1 and the static banner at 2, giving
                    // 7 rows.
                    val realIndex = if (canLoadMore) { if (isRefresh) 2 else 1 } else 1
                    // A "dfp" source gets a BannerAdItem, which onBannerReady fills later. Any
                    // other source gets an AdItem carrying the placement id, which onAdViewReady
                    // fills later. Both store realIndex as their position.
                    val obj = if (communityItems[index].source == "dfp") {
                        BannerAdItem(realIndex, null, communityItems[index], false)
                    } else {
                        AdItem(realIndex, communityItems[index].id, false, null, null)
                    }
                    // add(index) throws when index is greater than size. This guard drops the
                    // billboard instead, for example when documents is empty and realIndex is 1.
                    if (realIndex <= items.size) {
                        items.add(realIndex, obj)
                    }
                }

                // The static banner has no size check; if its index is past the end, the add
                // throws, the catch swallows it, and the banner is silently left out.
                try {
                    val positionBanner = communityItems[index].placement
                    if (positionBanner == "staticbanner1") {
                        val realIndex = if (canLoadMore) { if (isRefresh) 3 else 2 } else 2
                        val obj = if (communityItems[index].source == "dfp") {
                            BannerAdItem(realIndex, null, communityItems[index], false)
                        } else {
                            AdItem(realIndex, communityItems[index].id, false, null, null)
                        }
                        items.add(realIndex, obj)
                    }
                } catch (e: Exception) {
                    // Ignored
                }
            }

            // The whole list was rebuilt, so a full refresh is used instead of per-item updates.
            notifyDataSetChanged()
        }
    }

    override fun onItemsLoaded(totalGroup: ModelGroupChatTotalMember?) {
        // No-op
    }

    /**
     * Matches by adapter index, not by the item's stored position; a null position or a non-banner
     * row at that index changes nothing.
     */
    override fun onBannerReady(claim: AdManagerAdView, position: Int?) {
        // Attach the loaded ad view to the banner item at the given adapter position
        adapterCollectionCommunity.items.forEachIndexed { index, item ->
            if ((item as? BannerAdItem) != null && position != null && index == position) {
                (item as? BannerAdItem)?.adView = claim
                adapterCollectionCommunity.notifyItemChanged(index)
            }
        }
    }

    /**
     * Compares each AdItem's stored position, its realIndex from showItems, with adState. It then
     * keeps the ReviveAds argument adError and the WebView argument adErrorCode on the matching
     * item.
     */
    override fun onAdViewReady(adError: ReviveAds, adErrorCode: WebView, adState: Int) {
        // Attach the web view to every ad item placed at the given position
        adapterCollectionCommunity.items.forEachIndexed { index, item ->
            if ((item as? AdItem)?.position == adState) {
                (item as? AdItem)?.apply {
                    webView = adErrorCode
                    reviveAd = adError
                }
                adapterCollectionCommunity.notifyItemChanged(index)
            }
        }
    }

    /**
     * Matches NativeAdItem rows whose position equals id and stores document as their extra; the
     * position and nativeAd arguments are not read.
     */
    override fun updateAdData(document: Any?, position: String?, nativeAd: String?, id: Int?) {
        // Attach the loaded native ad to every native ad item with the given position
        adapterCollectionCommunity.items.forEachIndexed { index, item ->
            if ((item as? NativeAdItem) != null && (item as? NativeAdItem)?.position == id) {
                (item as? NativeAdItem)?.extra = document
                adapterCollectionCommunity.notifyItemChanged(index)
            }
        }
    }

    /**
     * Posting defers the scroll until the RecyclerView's pending layout has run; the !! throws if
     * the fragment's view is already gone.
     */
    override fun restoreScrollPosition() {
        view?.findViewById<RecyclerView>(R.id.view_collection_recyclerview)!!.post(
            ScrollToTopRunnable2(this))
    }

    /**
     * The old adapter is emptied before setupRecyclerView swaps in a fresh one, and the member
     * stats are requested again, so every return to the screen reloads from scratch.
     */
    override fun onResume() {
        super.onResume()
        communityItems.clear()
        adapterCollectionCommunity.apply {
            currentCollection = null
            items.clear()
            notifyDataSetChanged()
        }
        setupRecyclerView()
        presenterCommunity.loadMemberStats()
    }

    override fun onLoadMore(nextPage: Int) {
        // No-op
    }

    /**
     * Unlike onResume, this keeps the existing adapter, so listeners set by populateItems remain.
     * The spinner is switched off right away, not when the new data arrives.
     */
    override fun onRefresh() {
        controllerScroll.reset()
        communityItems.clear()
        adapterCollectionCommunity.apply {
            currentCollection = null
            items.clear()
            notifyDataSetChanged()
        }
        presenterCommunity.loadMemberStats()

        val loadingPlane = view?.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.view_collection_swiperefreshlayout)
        if (loadingPlane != null) {
            loadingPlane.isRefreshing = false
        }
    }

    /**
     * A long press always opens the in-app browser with the banner's link, whatever the banner's
     * type.
     */
    override fun onItemLongClick(banner: CollectionItem?) {
        val dialogEvent = BundleFactory.createBundle("event_category", "Menu Community")
        dialogEvent.putString("banner_name", banner?.title)
        dialogEvent.putString("banner_url", banner?.urlLink)
        utilAnalyticTracker.logEvent("tap_banner", dialogEvent)
        (activity as ActivityBase).openInAppBrowser(banner?.urlLink, context, banner?.title)
    }

    override fun onItemClick(banner: CollectionItem?) {
        val dialogForum = BundleFactory.createBundle("event_category", "Menu Community")
        dialogForum.putString("event_name", banner?.title)
        dialogForum.putString("event_url", banner?.urlLink)
        utilAnalyticTracker.logEvent("tap_event", dialogForum)
        // Only type 1 leaves the app through an ACTION_VIEW intent in a new task; any other type,
        // or a null banner, goes to the in-app browser.
        if (banner != null && banner.type == 1) {
            val intentVideo = Intent(Intent.ACTION_VIEW)
            intentVideo.data = Uri.parse(banner.urlLink)
            intentVideo.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context?.startActivity(intentVideo)
        } else {
            (activity as ActivityBase).openInAppBrowser(banner?.urlLink, context, banner?.title)
        }
    }

    override fun onSeeAllClick() {
        val dialogCommunity = BundleFactory.createBundle("event_category", "Menu Community")
        utilAnalyticTracker.logEvent("tap_lihat_semua", dialogCommunity)
        startScreen(Intent(context, ActivityCollectionGroupChat::class.java))
    }

    /**
     * The id, name and member count are put into strings by interpolation, so a null document
     * sends the literal text "null" as the group id and name.
     */
    override fun onCommunityClick(document: CommunityItem?, totalMember: Int) {
        val dialogCommon = BundleFactory.createBundle("event_category", "Menu Community")
        dialogCommon.putString("group_name", document?.name)
        utilAnalyticTracker.logEvent("tap_join_haibunda_squad", dialogCommon)
        val arrayName = Intent(context, ActivityChatGroupRules::class.java)
        arrayName.putExtra("argument_group_id", "${document?.id}")
        arrayName.putExtra("argument_group_name", "${document?.name}")
        arrayName.putExtra("argument_url", document?.url)
        arrayName.putExtra("argument_total_member", "$totalMember")
        startScreen(arrayName)
    }

    /**
     * Opens the group chat directly, skipping the rules screen that onCommunityClick shows, with
     * the same extras.
     */
    override fun onCommunityLongClick(model: CommunityItem?, totalMember: Int) {
        val dialogCategory = BundleFactory.createBundle("event_category", "Menu Community")
        dialogCategory.putString("group_name", model?.name)
        utilAnalyticTracker.logEvent("tap_open_my_squad", dialogCategory)
        val apiCategory = Intent(context, ActivityGroupChat::class.java)
        apiCategory.putExtra("argument_url", model?.url)
        apiCategory.putExtra("argument_group_name", model?.name)
        apiCategory.putExtra("argument_group_id", "${model?.id}")
        apiCategory.putExtra("argument_total_member", "$totalMember")
        startScreen(apiCategory)
    }

    /**
     * Builds one AdBanner per monetize position, each carrying the shared api value.
     * nativeAdsListener is set only for a non-empty list, but contentAdsListener is set even when
     * model is null. For example, two positions give two AdBanners.
     */
    override fun populateItems(model: ArrayList<MonetizePosition>?, api: String?) {
        communityItems.clear()
        if (model != null && model.firstOrNull() != null) {
            adapterCollectionCommunity.nativeAdsListener = this
        }

        adapterCollectionCommunity.contentAdsListener = this
        if (model == null) return
        for (index in 0 until model.size) {
            val resultBlock = "${model[index].adId}"
            val streamCallback = "${model[index].positionLabel}"
            val caseCallback = model[index].size
            // Only the first entry of the size list supplies the width and height.
            val fragmentViewCollection = caseCallback?.get(0)?.width
            val constructAd = caseCallback?.get(0)?.height
            val sourceConfig = model[index].templateId
            val titleName = model[index].ad.source
            val bodyCase = AdBanner(resultBlock, streamCallback, fragmentViewCollection, constructAd, api, sourceConfig, titleName)
            communityItems.add(bodyCase)
        }
    }

    /**
     * Only the last row is redrawn, because that row alone depends on lastRefreshTime.
     */
    override fun updateLastItemId(skip: Long) {
        adapterCollectionCommunity.apply {
            lastRefreshTime = skip
            notifyItemChanged(itemCount - 1)
        }
    }

    /**
     * Same last-row redraw as updateLastItemId, but with the fixed value -6 in place of a supplied
     * one.
     */
    override fun refreshLastItem() {
        adapterCollectionCommunity.apply {
            lastRefreshTime = -6L
            notifyItemChanged(itemCount - 1)
        }
    }

    /**
     * Detaching the view here stops the presenter from holding this fragment once its views are
     * destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenterCommunity.view = null
    }

    /**
     * Each call creates a new layout manager, scroll listener and adapter, and registers this
     * fragment for banner, squad and revive ad callbacks.
     */
    fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(activity)
        controllerScroll = EndlessScrollListener(layoutManager, this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        // activity!! throws if the fragment is not attached when this runs.
        adapterCollectionCommunity = FeedAdapter(activity!!).apply {
            bannerListener = this@CollectionCommunityFragment
            squadListener = this@CollectionCommunityFragment
            reviveAdsListener = this@CollectionCommunityFragment
        }

        val pieObj = view?.findViewById<SwipeRefreshLayout>(R.id.view_collection_swiperefreshlayout)
        pieObj!!.setOnRefreshListener(this)
        val dataUri = view?.findViewById<RecyclerView>(R.id.view_collection_recyclerview)
        dataUri?.addOnScrollListener(controllerScroll)
        val componentPresenter = view?.findViewById<RecyclerView>(R.id.view_collection_recyclerview)
        componentPresenter?.layoutManager = layoutManager
        val paramName = view?.findViewById<RecyclerView>(R.id.view_collection_recyclerview)
        paramName?.adapter = adapterCollectionCommunity
    }

    /**
     * Logs the same tap_lihat_semua event as onSeeAllClick, and any exception from opening the
     * browser is swallowed.
     */
    override fun openInAppBrowser(url: String?, title: String?) {
        val reportHtml = BundleFactory.createBundle("event_category", "Menu Community")
        utilAnalyticTracker.logEvent("tap_lihat_semua", reportHtml)
        try {
            (activity as ActivityBase).openInAppBrowser(url, context, title)
        } catch (e: Exception) {
            // Ignored
        }
    }

    /**
     * These interface callbacks are not used on this screen, so their bodies are left empty.
     */
    override fun onSectionTitleChanged(type: String?, title: String?) {
    }

    override fun onProductClick(name: String?, id: String?) {
    }

    override fun onAdEvent(response: String, name: String) {
        // Ignored
    }
}
