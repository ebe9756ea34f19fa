/*
 * Drives an explore screen with a fixed channel grid, a swipeable top-stories pager, a
 * popular-tags block and a vertical feed that mixes articles with a most-popular box, a video box
 * and ad items. onViewCreated builds the presenter, the adapters and the listeners, then sends
 * QUERY_EXPLORE. Data comes back through the ExploreView overrides: setContentItems fills
 * monetizeItems, and setPopularList and setVideoBox store the two boxes that addArticles splices
 * into the first page. addArticles and appendArticles share adOffset, nextNewsfeedSlot and the
 * remembered newsfeed ads, so repeating ads keep their spacing across pages.
 */
package app.article.content

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnScrollChangedListener
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.brinodor.haibundaapps.R
import base.BaseActivity as ActivityBase
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityCollectionKanal
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityCollectionTag
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityCollectionVideo
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityDetailContent
import com.brinodor.haibundaapps.widget.WidgetTagView
import com.google.android.material.tabs.TabLayout
import app.ads.banner.BannerAdFactory
import app.ads.banner.MonetizeBannerHelper
import app.ads.ReviveAdLoader
import app.ads.DefaultAdRenderer
import app.ads.data.ReviveAds
import app.model3.AdBanner
import app.model3.AdItem
import app.model3.BannerAdItem
import app.model3.NativeAdItem
import com.google.android.gms.ads.admanager.AdManagerAdView
import app.ads3.AdLoader
import app.ui.callback.ArgumentHelper
import app.ui.callback.AnalyticsBundles
import app.ui.callback.BundleFactory
import app.ui.callback.ViewClickListener
import app.ui.callback.PerluTahuSeeAllListener
import app.ui.callback.ScrollToTopRunnable2
import listener.ListCallback
import listener.ArticleClickListener
import listener.BannerVideoListener
import app.listener.CollectionPopularListener
import listener.RecommendationClickListener
import app.core.DividerDecoration
import app.core.EndlessScrollListener
import app.web.GridSpacingItemDecoration
import app.web.AnalyticsTracker
import app.content.NewsfeedPresenter
import app.content.NewsfeedCallback
import app.feed.CollectionPagerAdapter
import app.feed.HomeFeedAdapter
import app.feed.KanalAdapter
import app.feed.content.ModelDataSearchItem
import app.model.ModelDataMostPopular
import app.model.ModelDataVideo
import app.monetize.MonetizePosition
import model.ModelKanal
import model.ModelMetadata
import tag.ResponseItem
import view.ExploreView
import java.util.ArrayList

/**
 * Serves as the view for NewsfeedPresenter and as the listener for each adapter, tag widget and ad
 * loader it sets up. Every callback therefore lands on this instance and reads or writes its
 * fields directly.
 */
class CollectionExploreFragment : BaseFragment(), ExploreView, ListCallback, ArticleClickListener, BannerVideoListener, CollectionPopularListener, RecommendationClickListener,
  EndlessScrollListener.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener,
  WidgetTagView.TagViewListener, BannerAdFactory.AdsBannerContentListener , MonetizeBannerHelper.AdListener , AdLoader.AdListener{

  companion object {
    /**
     * Used both as the first-item index and as the lower bound of the ad loops.
     */
    const val DEFAULT_ZERO = 0
  }

  /**
   * Assigned in onViewCreated. Being lateinit, any access before that throws
   * UninitializedPropertyAccessException.
   */
  lateinit var presenterExplore: NewsfeedPresenter
  lateinit var utilAnalyticTracker: AnalyticsTracker
  private lateinit var adapterCollectionBeritaUtama: CollectionPagerAdapter
  private lateinit var adapterCollectionKanal: KanalAdapter
  /**
   * Assigned in onViewCreated. Every ExploreView callback that lays out the feed writes into its
   * items list.
   */
  lateinit var adapterCollectionExplore: HomeFeedAdapter
  /**
   * Set by setPopularList. addArticles splices it into the feed at index 5, and onPopularItemClick
   * builds its detail lists from it. When it is null the box is left out.
   */
  private var popularList: ModelDataMostPopular? = null
  /**
   * Set by setVideoBox. addArticles splices it in at index 9, before any ads are placed.
   */
  private var videoBox: ModelDataVideo? = null
  /**
   * Set only when onLoadingStatus receives -17, and cleared again by onRefresh.
   */
  internal var isLoadFailed: Boolean = false
  internal var isRefreshing: Boolean = false
  /**
   * Remembered from the staticbanner2 placement. When present, it pushes the second newsfeed slot
   * down by one row.
   */
  private var staticBannerItem: AdBanner? = null
  /**
   * The newsfeed1 and newsfeed2 ads are kept here so the repeat loops in addArticles and
   * appendArticles can insert them again further down the feed.
   */
  private var newsfeedFirstItem: AdBanner? = null
  private var newsfeedSecondItem: AdBanner? = null
  /**
   * Drives the repeat spacing: the next repeating ad is due at index 11 + adOffset, and each
   * placement adds 11. For example, after newsfeed2 lands at 12, repeats fall at 23, 34 and 45.
   * Reset to 0 by addArticles and onRefresh.
   */
  private var adOffset: Int = 0
  /**
   * A value of 1 picks newsfeedFirstItem for the next repeat and 2 picks newsfeedSecondItem. It
   * toggles only when the chosen ad exists.
   */
  private var nextNewsfeedSlot: Int = 1
  private var kanalMenuItems: ArrayList<ModelKanal> = arrayListOf()
  private var tagNames: ArrayList<String> = arrayListOf()
  /**
   * Column count shared by the channel grid's layout manager and its spacing decoration, so the
   * two agree.
   */
  private val gridColumnCount: Int = 4
  /**
   * Starts at 2 because QUERY_EXPLORE already requests page 1. onRefresh sets it back to 2.
   */
  internal var pageNumber: Int = 2
  /**
   * Holds the exact instance added to the scroll view's tree observer, so onDestroyView can remove
   * that same object.
   */
  private var scrollChangedListener: OnScrollChangedListener? = null

  /**
   * Opens the video collection with channel id "51". This is the same id that onKanalClick routes
   * to the video collection.
   */
  override fun onVideoSeeAllClick() {
    val bundle = BundleFactory.createBundle("event_category", "Menu Explore")
    utilAnalyticTracker.logEvent("lihat_semua_box_video", bundle)
    val intent = Intent(context, ActivityCollectionVideo::class.java)
    intent.putExtra("argument_kanal", "51")
    startActivity(intent)
  }

  /**
   * Logs the fields of the first video item, so it expects items to hold at least one entry;
   * get(0) on an empty list throws.
   */
  override fun onVideoClick(videoBox: ModelDataVideo?) {
    val bundle = BundleFactory.createBundle("event_category", "Menu Explore")
    bundle.run {
      putString("kanal_name", videoBox?.items?.get(DEFAULT_ZERO)?.channelName)
      putString("kanal_id", videoBox?.items?.get(DEFAULT_ZERO)?.channelId.toString())
      putString("article_title", videoBox?.items?.get(DEFAULT_ZERO)?.title)
      putString("article_id", videoBox?.items?.get(DEFAULT_ZERO)?.newsId.toString())
      putString("article_type", "video")
      putString("publish_date", videoBox?.items?.get(DEFAULT_ZERO)?.date?.publish)
    }
    utilAnalyticTracker.logEvent("tap_box_video", bundle)
    // The four lists are parallel: the n-th URL, title, "publish, reporter" string and channel all
    // describe the same item. Only ModelDataSearchItem entries are included.
    var urlList = arrayListOf<String>()
    var titleList = arrayListOf<String>()
    var dateList = arrayListOf<String>()
    var channelList = arrayListOf<String>()

    val intent = Intent(activity, ActivityDetailContent::class.java)
    videoBox?.items?.filterIsInstance<ModelDataSearchItem>()?.forEach { urlList.add(it.url) }
    videoBox?.items?.filterIsInstance<ModelDataSearchItem>()?.forEach { titleList.add(it.title) }
    videoBox?.items?.filterIsInstance<ModelDataSearchItem>()?.forEach { dateList.add("${it.date?.publish}, ${it.reporter}") }
    videoBox?.items?.filterIsInstance<ModelDataSearchItem>()?.forEach { channelList.add(it.channelName) }

    intent.action = "action_detail_article"
    intent.putExtra("argument_content_origin", "")
    intent.putStringArrayListExtra("argument_url", urlList)
    intent.putStringArrayListExtra("argument_title", titleList)
    intent.putStringArrayListExtra("argument_date", dateList)
    intent.putStringArrayListExtra("argument_channel", channelList)
    // The position is where the first item's URL sits in urlList, normally 0. indexOf returns -1
    // if that URL is not in the list.
    intent.putExtra("argument_position", urlList.indexOf(videoBox?.items?.get(DEFAULT_ZERO)?.url))
    startActivity(intent)
  }
  /**
   * Logs the tag name, then opens the tag collection keyed by the same string.
   */
  override fun onTagClick(data: String) {
    val bundle = AnalyticsBundles.buildBundle("tag_name", data, "event_category", "Menu Explore")
    utilAnalyticTracker.logEvent("popular_tag_menu_explore", bundle)
    val intent = Intent(context, ActivityCollectionTag::class.java)
    intent.putExtra("argument_tag", data)
    startActivity(intent)
  }


  /**
   * No-op; empty-state actions are ignored here.
   */
  override fun onEmptyAction(type: String, code: Int) {

  }

  /**
   * No-op; ad events are ignored here.
   */
  override fun onAdEvent(action: String, value: String) {

  }
  /**
   * An item whose kanalId is 51 goes to the video collection without a title extra. Every other id
   * goes to the channel collection with its name as the title. Both receive the id as a string.
   */
  override fun onKanalClick(data: ModelKanal) {
    val bundle = Bundle()
    bundle.putString("event_category", "Menu Explore")
    bundle.putString("kanal_name", data.namaKanal.toString())
    utilAnalyticTracker.logEvent("tap_kanal_menu_explore", bundle)

    val intent = if (data.kanalId != 51){
      Intent(context, ActivityCollectionKanal::class.java).also { it.putExtra("argument_title", data.namaKanal) }
    } else  Intent(context, ActivityCollectionVideo::class.java)

    intent.putExtra("argument_kanal", data.kanalId.toString())
    startActivity(intent)
  }

  /**
   * Extends the feed with a later page and continues the repeating newsfeed ads that addArticles
   * started. A slot is due when the global row, current adapter size plus i, equals 11 + adOffset.
   * For example, with 60 rows and adOffset 56 the ad goes in at local index 7, lands at row 67,
   * and adOffset becomes 67.
   */
  override fun appendArticles(articles: ArrayList<ModelDataSearchItem>?, lastDate: ModelMetadata) {
    swiperefreshlayout()?.isRefreshing = false
    val appendItems = arrayListOf<Any>()
    appendItems.addAll(articles ?: arrayListOf())
    // The bound is fixed before the loop, so each original index is checked once, and articles
    // pushed past it by an insertion are not rechecked.
    var itemAppendAds = appendItems.size

    if (itemAppendAds > DEFAULT_ZERO) {
      for (i in DEFAULT_ZERO until itemAppendAds) {
        if (adapterCollectionExplore.items.size + i == 11 + adOffset) {
          // Alternates between the two newsfeed ads. If the chosen one is null, nothing is
          // inserted and the slot does not toggle, but adOffset still advances by 11.
          if (nextNewsfeedSlot == 1) {
            newsfeedFirstItem?.let {
              // Every repeat here is a NativeAdItem, whatever the ad's source. Its position is the
              // local index i, which updateAdData later compares with adId.
              appendItems.add(
                i, NativeAdItem(i, it.id, it.template, null, false)
              )
              nextNewsfeedSlot = 2
            }
          } else {
            newsfeedSecondItem?.let {
              appendItems.add(
                i, NativeAdItem(i, it.id, it.template, null, false)
              )
              nextNewsfeedSlot = 1
            }
          }
          adOffset += 11
        }
      }
    }


    // Inserts after the existing rows and notifies only that range, so rows already on screen are
    // not rebound.
    val insertStart = adapterCollectionExplore.items.size
    adapterCollectionExplore.items.addAll(appendItems)
    adapterCollectionExplore.notifyItemRangeInserted(insertStart, appendItems.size)
  }

  /**
   * Stores the status as the adapter's footer id and rebinds the last adapter row so it reflects
   * the new state.
   */
  override fun onLoadingStatus(status: Long) {
    adapterCollectionExplore.footerId = status
    adapterCollectionExplore.notifyItemChanged(adapterCollectionExplore.itemCount - 1)
    if (status == -17L) isLoadFailed = true
  }

  /**
   * Lays out the first page in stages. Articles come first, with the popular and video boxes
   * spliced in. Ad placements from monetizeItems follow, then the repeating newsfeed ads. Each
   * insertion shifts later items, so every fixed index below assumes the earlier stages already
   * ran. Rows are added to whatever the adapter already holds; onRefresh clears it beforehand.
   */
  override fun addArticles(articles: ArrayList<ModelDataSearchItem>?) {
    // Restarts the ad rhythm for a fresh first page.
    adOffset = 0
    val articleItems = arrayListOf<Any>()

    // The size checks run after each article is added. Five articles put the popular box at index
    // 5. The video box lands at index 9 either way: after eight articles when the popular box is
    // present, after nine when it is not. Too few articles means a box is skipped.
    articles?.forEach {
      articleItems.add(it)
      if (articleItems.size == 5)  {
        popularList?.let{ articleItems.add(it) } }
      if (articleItems.size == 9)  {
        videoBox?.let{ articleItems.add(it) } }
    }

    // Each premiumbillboard placement is rendered straight into the detail container outside the
    // list. Source "revive" goes through ReviveAdLoader, anything else through DefaultAdRenderer.
    // The do-while is entered only when the list is non-empty, so index 0 always exists.
    val billboardCount =monetizeItems.size
    if(billboardCount > 0) {
      var next = 0
      do {
        var index = next++
        if(monetizeItems[index].placement == "premiumbillboard"){
          val s = monetizeItems[index]
          if(monetizeItems[index].source == "revive"){
            context?.let {
              ReviveAdLoader().load(it, adContainerDetailRevive()!!, monetizeItems[index])
            }}else{
            DefaultAdRenderer().render(activity,adContainerDetail()!!,monetizeItems[index])}
        }
      } while(next < billboardCount)

    }

    // staticbanner1 renders into the first banner container the same way. If the container view is
    // missing, !! throws, the empty catch absorbs it, and that placement is simply not shown.
    val firstBannerCount =monetizeItems.size
    if(firstBannerCount > 0) {
      var next = 0
      do {
        var index = next++
        try {
          if(monetizeItems[index].placement == "staticbanner1"){
            val b = monetizeItems[index]
            if(monetizeItems[index].source == "revive"){
              context?.let {
                ReviveAdLoader().load(it, view?.findViewById<ViewGroup>(R.id.view_monetize_banner_first_container_revive)!!, monetizeItems[index])
              }}else{
              DefaultAdRenderer().render(activity,view?.findViewById<ViewGroup>(R.id.view_monetize_banner_first_container)!!,monetizeItems[index])}
          }
        } catch (e: Exception) { }
      } while(next < firstBannerCount)

    }

    // The newsfeed1 ad is inserted at index 5, ahead of the popular box, which moves to row 6;
    // onPopularItemClick relies on this shift. With fewer than 5 items, add throws
    // IndexOutOfBoundsException and the ad is left out, yet newsfeedFirstItem has already been
    // set.
    val firstNewsfeedCount =monetizeItems.size
    if(firstNewsfeedCount > 0) {
      var next = 0
      do {
        var index = next++
        try {
          if(monetizeItems[index].placement == "newsfeed1"){
            newsfeedFirstItem = monetizeItems[index]
            articleItems.add(5, if(monetizeItems[index].source == "revive") AdItem(5, monetizeItems[index].id,false, null, null) else NativeAdItem(5, monetizeItems[index].id, monetizeItems[index].template,null,false))
          }
        } catch (e: Exception) { }
      } while(next < firstNewsfeedCount)

    }

    val secondBannerCount =monetizeItems.size
    if(secondBannerCount > 0) {
      var next = 0
      do {
        var index = next++
        try {
          // Index 10 with a first newsfeed ad, 9 without: this is the row the video box holds
          // after the earlier insertions, so the banner lands just above it. Revive ads become
          // AdItem, others BannerAdItem.
          val b = if (newsfeedFirstItem != null) 10 else 9
          if(monetizeItems[index].placement == "staticbanner2"){
            staticBannerItem = monetizeItems[index]
            articleItems.add(b, if(monetizeItems[index].source == "revive") AdItem(b,  monetizeItems[index].id, false, null, null) else BannerAdItem(b, null,  monetizeItems[index],false))
          }
        } catch (e: Exception) { }
      } while(next < secondBannerCount)

    }

    val secondNewsfeedCount =monetizeItems.size
    if(secondNewsfeedCount > 0) {
      var next = 0
      do {
        var index = next++
        try {
          // The base is 11 with the first newsfeed ad or 10 without, plus 1 for the static banner.
          // With both present, b is 12, one past the video box at row 11. adOffset takes b, so the
          // first repeat comes 11 rows later.
          val a = if(newsfeedFirstItem!=null) 11 else 10
          val b = a + if(staticBannerItem != null) 1 else 0
          if(monetizeItems[index].placement == "newsfeed2"){
            newsfeedSecondItem = monetizeItems[index]
            articleItems.add(b, if(monetizeItems[index].source == "revive") AdItem(b, monetizeItems[index].id,false, null, null) else NativeAdItem(b, monetizeItems[index].id, monetizeItems[index].template,null,false))
            adOffset = b
          }
        } catch (e: Exception) { }
      } while(next < secondNewsfeedCount)

    }

    // Repeats the newsfeed ads every 11 rows after adOffset, alternating when both ads exist. For
    // example, adOffset 12 places ads at 23, 34 and 45 while the list is long enough. Without a
    // newsfeed2 ad, adOffset is still 0 and the first repeat falls at row 11.
    val itemAppendAds = articleItems.size
    if (itemAppendAds > DEFAULT_ZERO) {
      for (i in DEFAULT_ZERO until itemAppendAds) {
        if (i == 11 + adOffset) {
          if (nextNewsfeedSlot == 1) {
            newsfeedFirstItem?.let {
              articleItems.add(
                i, if (it.source == "revive") AdItem(i,  it.id,false, null, null) else NativeAdItem(i, it.id, it.template, null, false))
              // Switches to 2 only when a second ad exists, so a lone newsfeed ad repeats at every
              // slot.
              nextNewsfeedSlot = if (newsfeedSecondItem != null) 2 else 1
            }
          } else {
            newsfeedSecondItem?.let {
              articleItems.add(
                i, if (it.source == "revive") AdItem(i,  it.id,false, null, null) else NativeAdItem(i, it.id, it.template, null, false))
              nextNewsfeedSlot = 1
            }
          }
          adOffset += 11
        }
      }
    }

    val insertStart = adapterCollectionExplore.items.size
    adapterCollectionExplore.items.addAll(articleItems)
    adapterCollectionExplore.notifyItemRangeInserted(insertStart, articleItems.size)
  }
  /**
   * Container outside the list used by premiumbillboard placements. Returns null once the
   * fragment's view is gone.
   */
  private fun adContainerDetail(): ViewGroup? { return view?.findViewById(R.id.view_monetize_mr_detail_container) }

  /**
   * Revive counterpart of the detail container, used when the placement's source is "revive".
   */
  private fun adContainerDetailRevive(): ViewGroup? { return view?.findViewById(R.id.view_monetize_mr_detail_container_revive) }

  /**
   * Filled by setContentItems and cleared by onRefresh. addArticles reads it to place ads, so it
   * must be filled before the first page is laid out or no ads appear.
   */
  private var monetizeItems = arrayListOf<AdBanner>()


  /**
   * Registers this fragment as the banner listener only when at least one position arrives, but
   * always as the native-ad listener. It then rebuilds monetizeItems: each position becomes an
   * AdBanner built from the first size entry's width and height, the given domain, the template id
   * and the ad's source.
   */
  override fun setContentItems(items: ArrayList<MonetizePosition>?, domain: String?) {
    items?.firstOrNull()?.let { adapterCollectionExplore.adsBannerContentListener = this }
    adapterCollectionExplore.nativeAdListener = this
    monetizeItems.clear()
    for (i in items!!.indices) {
      val adId = items[i].adId.toString()
      val slotName =items[i].positionLabel.toString()
      val width = items[i].size?.get(0)?.width
      val height = items[i].size?.get(0)?.height
      val channel = domain
      val html = items[i].templateId
      val adType = items[i].ad.source

      monetizeItems.add(AdBanner(adId, slotName, width, height, channel, html, adType))
    }
  }
  /**
   * Attaches data as the extra of every NativeAdItem whose stored position equals adId, then
   * rebinds that row. The stored position is the index used when the item was created (for
   * appended pages, the index within that page), not necessarily its current row. index tracks the
   * current row for the notify call.
   */
  override fun updateAdData(data: Any?, action: String?,designId: String?, adId:Int?) {
    val oldItems = adapterCollectionExplore.items
    val iterator = oldItems.iterator()
    var index = 0

    while (iterator.hasNext()) {
      val item = iterator.next()
      when (item) {
        is NativeAdItem-> {
          if(item.position == adId){
            item.extra = data
            adapterCollectionExplore.notifyItemChanged(index)
          }
        }
      }
      index++
    }
  }

  /**
   * Unlike updateAdData, this matches by current adapter row: only a BannerAdItem sitting exactly
   * at row index receives the view. A null index matches nothing.
   */
  override fun onBannerReady(data: AdManagerAdView?, index: Int?) {
    val oldItems = adapterCollectionExplore.items
    val iterator = oldItems.iterator()
    var i = 0

    while (iterator.hasNext()) {
      val item = iterator.next()
      when (item) {
        is BannerAdItem -> if (index != null && i == index) {
          item.adView = data
          adapterCollectionExplore.notifyItemChanged(i)
        }
      }
      i++
    }
  }
  /**
   * Matches AdItem entries, created for revive placements, by their stored position. It attaches
   * both the web view and the ad data, then rebinds the row.
   */
  override fun onAdViewReady(data: ReviveAds?, view: WebView?,index: Int) {
    val oldItems = adapterCollectionExplore.items
    val iterator = oldItems.iterator()
    var i = 0

    while (iterator.hasNext()) {
      val item = iterator.next()
      when (item) {
        is AdItem -> {
          if(item.position == index){
            item.webView = view
            item.reviveAd = data
            adapterCollectionExplore.notifyItemChanged(i)
          }}
      }
      i++
    }
  }

  /**
   * Looked up on every call, so it returns null after the view is destroyed; callers use ?. on it.
   */
  private fun swiperefreshlayout(): SwipeRefreshLayout? {
    return view?.findViewById(R.id.view_collection_swiperefreshlayout)
  }

  /**
   * Checks isAlive because removing a listener from a dead ViewTreeObserver throws
   * IllegalStateException.
   */
  override fun onDestroyView() {
    scrollChangedListener?.let { listener ->
      view?.findViewById<NestedScrollView>(R.id.nested_scroll)?.viewTreeObserver?.takeIf { it.isAlive }?.removeOnScrollChangedListener(listener)
    }
    scrollChangedListener = null
    super.onDestroyView()
    // Clears the presenter's view reference so it stops holding this fragment once the view is
    // gone.
    presenterExplore.run { view = null }
  }

  /**
   * Sets the adapter's footer id to -6 and rebinds the last row.
   */
  override fun resetLoadingState() {
    adapterCollectionExplore.run {
      footerId = -6
      notifyItemChanged(itemCount - 1)
    }
  }

  override fun scrollToTop() {
    // Posting queues the runnable on the list's message loop, so it runs after any pending layout
    // pass.
    getRecyclerView(view)!!.post(ScrollToTopRunnable2(this))
  }

  /**
   * Clears the feed and monetizeItems, hides the popular and tag sections, and resends
   * QUERY_EXPLORE so the ExploreView callbacks rebuild the screen. The spinner is turned off right
   * away rather than when the response arrives. newsfeedFirstItem, newsfeedSecondItem,
   * staticBannerItem and nextNewsfeedSlot keep their values from the previous load.
   */
  override fun onRefresh() {
    adOffset = 0
    monetizeItems.clear()
    adapterCollectionExplore.items.clear()
    adapterCollectionExplore.notifyDataSetChanged()
    swiperefreshlayout()?.run { isRefreshing = false }
    explore_terpopuler_layout()!!.run { visibility = View.GONE }
    topikPopuler!!.run { visibility = View.GONE }
    presenterExplore.isRefreshing = false
    presenterExplore.apiService.postGraphqlEntries(QUERY_EXPLORE).enqueue(NewsfeedCallback(presenterExplore))
    isLoadFailed = false
    pageNumber = 2
  }
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_collection_explore, container, false)
  }

  /**
   * Builds the presenter and tracker from the activity's component first, since every click and
   * ExploreView callback uses them. The explore query is enqueued only at the end, after each
   * adapter and listener is in place.
   */
  override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
    val activityComponent = (activity as ActivityBase).activityComponent
    activityComponent.run {
      presenterExplore = NewsfeedPresenter(
        appComponent.sessionPrefs(),
        appComponent.apiService(),
        appComponent.appStorage()
      )
      utilAnalyticTracker = appComponent.analyticsTracker()
    }
    presenterExplore.view = this
    presenterExplore.getParamLastdate()
    rootView.findViewById<SwipeRefreshLayout>(R.id.view_collection_swiperefreshlayout)!!.setOnRefreshListener(this)

    // Four-column channel grid. The spacing is 8 multiplied by screen density and truncated to
    // pixels; for example, density 2.0 gives 16 px.
    val recommendationLayoutManager = GridLayoutManager(activity, gridColumnCount)
    rootView.findViewById<RecyclerView>(R.id.view_collection_explore_kanal_channel)!!.layoutManager = recommendationLayoutManager
    rootView.findViewById<RecyclerView>(R.id.view_collection_explore_kanal_channel)!!.addItemDecoration(
      GridSpacingItemDecoration(
        gridColumnCount,
        (8 * activity!!.resources.displayMetrics.density).toInt(),
        true,
        0
      )
    )
    rootView.findViewById<RecyclerView>(R.id.view_collection_explore_kanal_channel)!!.setHasFixedSize(true)
    adapterCollectionKanal = KanalAdapter(activity)
    adapterCollectionKanal.listener = this
    rootView.findViewById<RecyclerView>(R.id.view_collection_explore_kanal_channel)!!.adapter = adapterCollectionKanal
    adapterCollectionKanal.items.clear()
    adapterCollectionKanal.notifyDataSetChanged()

    // Fixed channel menu shown in the grid. onKanalClick sends the item whose kanalId is 51 to the
    // video collection instead of the channel collection.
    kanalMenuItems.clear()
    kanalMenuItems.add(ModelKanal("Parenting",58))
    kanalMenuItems.add(ModelKanal("Kehamilan",48))
    kanalMenuItems.add(ModelKanal("Menyusui",53))
    kanalMenuItems.add(ModelKanal("Moms Life",66))
    kanalMenuItems.add(ModelKanal("Video",51))
    kanalMenuItems.add(ModelKanal("Trending",92))
    kanalMenuItems.add(ModelKanal("Komik",85))
    kanalMenuItems.add(ModelKanal("Cerita Bunda",81))
    adapterCollectionKanal.items = kanalMenuItems
    adapterCollectionKanal.notifyDataSetChanged()

    rootView.findViewById<CardView>(R.id.view_content_explore_baby_name)!!.setOnClickListener(ViewClickListener(this))
    rootView.findViewById<CardView>(R.id.view_content_explore_lembar_draretro)!!.setOnClickListener(PerluTahuSeeAllListener(this))

    val newsfeedLayoutManager = LinearLayoutManager(activity)
    val dividerItemDecoration = DividerDecoration(activity, R.drawable.sp_widget_devider_content)
    newsfeedLayoutManager.orientation = LinearLayoutManager.VERTICAL
    // The feed adapter sends article, popular-box, video-box and revive-ad events back to this
    // fragment.
    adapterCollectionExplore = HomeFeedAdapter(activity!!)
    adapterCollectionExplore.run {
      articleFeedListener = this@CollectionExploreFragment
      collectionPopularListener = this@CollectionExploreFragment
      bannerVideoListener = this@CollectionExploreFragment
      adsBannerReviveListener = this@CollectionExploreFragment
    }
    rootView.findViewById<SwipeRefreshLayout>(R.id.view_collection_swiperefreshlayout)!!.setOnRefreshListener(this)
    rootView.findViewById<RecyclerView>(R.id.view_collection_explore_recycler_view)?.addItemDecoration(dividerItemDecoration)
    rootView.findViewById<RecyclerView>(R.id.view_collection_explore_recycler_view)?.layoutManager = newsfeedLayoutManager
    rootView.findViewById<RecyclerView>(R.id.view_collection_explore_recycler_view)?.adapter = adapterCollectionExplore
    // Forwards to scrollChanged, whose body is empty.
    val scrollListener = object : OnScrollChangedListener{
      override fun onScrollChanged() {
        scrollChanged()
      }
    }
    scrollChangedListener = scrollListener
    rootView.findViewById<NestedScrollView>(R.id.nested_scroll)!!.viewTreeObserver.addOnScrollChangedListener(scrollListener)

    // Top-stories pager. The tab layout is bound to the same pager with autoRefresh true, so its
    // tabs are rebuilt whenever the pager's adapter data changes.
    adapterCollectionBeritaUtama = CollectionPagerAdapter(activity!!, this@CollectionExploreFragment)
    rootView.findViewById<ViewPager>(R.id.view_collection_viewpager)!!.adapter = adapterCollectionBeritaUtama
    rootView.findViewById<TabLayout>(R.id.view_collection_indicator_tablayout)!!.setupWithViewPager(rootView.findViewById(R.id.view_collection_viewpager), true)

    // Same request that onRefresh sends; its results arrive through the ExploreView overrides.
    presenterExplore.apiService.postGraphqlEntries(QUERY_EXPLORE).enqueue(NewsfeedCallback(presenterExplore))
    val bundle = Bundle()
    bundle.putString("event_category", "Menu Explore")
    utilAnalyticTracker.logEvent("tap_explore", bundle)
  }

  private fun scrollChanged() {}

  /**
   * Finds the tapped item's index in the popular box for analytics. The box sits at feed row 6
   * when a newsfeed1 ad was inserted at 5, otherwise at row 5. A failed cast or out-of-range index
   * on row 6 falls back to row 5. The last URL match wins, and position stays 0 if nothing
   * matches.
   */
  override fun onPopularItemClick(content: ModelDataSearchItem?) {
    var position = 0
    try {
      val indexData: ArrayList<ModelDataSearchItem?>? = (adapterCollectionExplore.items[6] as ModelDataMostPopular).items
      indexData!!.forEachIndexed { index, modelDataSearchItem ->
        if (modelDataSearchItem?.url == content?.url) {
          position = index
        }
      }
    } catch (e:Exception){
      val indexData: ArrayList<ModelDataSearchItem?>? = (adapterCollectionExplore.items[5] as ModelDataMostPopular).items
      indexData!!.forEachIndexed { index, modelDataSearchItem ->
        if (modelDataSearchItem?.url == content?.url) {
          position = index
        }
      }
    }
    val bundle = BundleFactory.createBundle("event_category", "Menu Explore")
    bundle.run {
      putString("kanal_name", content?.channelName)
      putString("kanal_id", content?.channelId.toString())
      putString("article_title", content?.title)
      putString("article_id", content?.newsId?.toString())
      // Conditions are checked in order, so contentType 1 logs "text" even when channelType is 4,
      // and channelType 4 takes precedence over contentType 2 and 3.
      when {
        content?.contentType == 1 -> putString("article_type", "text")
        content?.channelType == 4 -> putString("article_type", "infografis")
        content?.contentType == 2 -> putString("article_type", "foto")
        content?.contentType == 3 -> putString("article_type", "video")
        else -> putString("article_type", "multiple page")
      }
      putString("publish_date", content?.date?.publish)
      putString("position_terpopuler", "$position")
    }
    utilAnalyticTracker.logEvent("tap_box_terpopuler", bundle)

    var urlList = arrayListOf<String>()
    var titleList = arrayListOf<String>()
    var dateList = arrayListOf<String>()
    var channelList = arrayListOf<String>()

    val intent = Intent(activity, ActivityDetailContent::class.java)
    // The detail lists come from popularList itself, and map is used only for its side effect of
    // filling each list.
    popularList?.items?.filterIsInstance<ModelDataSearchItem>()?.map {
      urlList.add(it.url)
    }
    popularList?.items?.filterIsInstance<ModelDataSearchItem>()?.map {
      titleList.add(it.title)
    }
    popularList?.items?.filterIsInstance<ModelDataSearchItem>()?.map {
      dateList.add("${it.date?.publish}, ${it.reporter}")
    }
    popularList?.items?.filterIsInstance<ModelDataSearchItem>()?.map {
      channelList.add(it.channelName)
    }

    intent.action = "action_detail_article"
    intent.putExtra("argument_content_origin", "")
    intent.putStringArrayListExtra("argument_url", urlList)
    intent.putStringArrayListExtra("argument_title", titleList)
    intent.putStringArrayListExtra("argument_date", dateList)
    // The intent, the channel list, the tapped item and the URL list are handed to
    // ArgumentHelper.putListExtraAndFindIndex, and its return value becomes argument_position.
    intent.putExtra("argument_position",  ArgumentHelper.putListExtraAndFindIndex(intent, "argument_channel" , channelList, content ,urlList))
    startActivity(intent)
  }

  /**
   * Logs the index of the first pager item with the tapped URL as slide_number, or 0 when none
   * match. Every pager item is cast to ModelDataSearchItem, which is the only type
   * showPopularArticles puts into the pager.
   */
  override fun onSearchItemClick(content: ModelDataSearchItem?) {
    var position = 0
    for (index in 0 until adapterCollectionBeritaUtama.items.size) {
      if ((adapterCollectionBeritaUtama.items[index] as ModelDataSearchItem).url == content?.url) {
        position = index
        break
      }
    }
    val bundle = BundleFactory.createBundle("event_category", "Menu Explore")
    bundle.run {
      putString("kanal_name", content?.channelName)
      putString("kanal_id", content?.channelId.toString())
      putString("article_title", content?.title)
      putString("article_id", content?.newsId.toString())
      when {
        content?.contentType == 1 -> putString("article_type", "text")
        content?.channelType == 4 -> putString("article_type", "infografis")
        content?.contentType == 2 -> putString("article_type", "foto")
        content?.contentType == 3 -> putString("article_type", "video")
        else -> putString("article_type", "multiple page")
      }
      putString("publish_date", content?.date?.publish)
      putString("slide_number", "$position")
    }
    utilAnalyticTracker.logEvent("tap_box_article_terbaru", bundle)

    val titleList = arrayListOf<String>()
    val urlList = arrayListOf<String>()
    val dateList = arrayListOf<String>()
    var channelList = arrayListOf<String>()

    val intent = Intent(activity, ActivityDetailContent::class.java)
    adapterCollectionBeritaUtama.items.filterIsInstance<ModelDataSearchItem>().map {
      urlList.add(it.url)
    }
    adapterCollectionBeritaUtama.items.filterIsInstance<ModelDataSearchItem>().map {
      titleList.add(it.title)
    }
    adapterCollectionBeritaUtama.items.filterIsInstance<ModelDataSearchItem>().map {
      dateList.add("${it.date?.publish}, ${it.reporter}")
    }
    adapterCollectionBeritaUtama.items.filterIsInstance<ModelDataSearchItem>().map {
      channelList.add(it.channelName)
    }
    intent.action = "action_detail_article"
    intent.putExtra("argument_content_origin", "")
    intent.putStringArrayListExtra("argument_url", urlList)
    intent.putStringArrayListExtra("argument_title", titleList)
    intent.putStringArrayListExtra("argument_date", dateList)
    intent.putExtra("argument_position",  ArgumentHelper.putListExtraAndFindIndex(intent, "argument_channel" , channelList, content ,urlList))
    startActivity(intent)
  }


  /**
   * The detail lists hold only the ModelDataSearchItem rows of the feed, so ads and the two boxes
   * are skipped and list indices differ from adapter rows. For example, a tap on row 7, after a
   * newsfeed ad at 5 and the popular box at 6, is entry 5 in the lists.
   */
  override fun onArticleClick(content: ModelDataSearchItem) {
    val urlList = arrayListOf<String>()
    val titleList = arrayListOf<String>()
    val dateList = arrayListOf<String>()
    val channelList = arrayListOf<String>()
    val intent = Intent(activity, ActivityDetailContent::class.java)
    adapterCollectionExplore.items.filterIsInstance<ModelDataSearchItem>().map {
      urlList.add(it.url)
    }
    adapterCollectionExplore.items.filterIsInstance<ModelDataSearchItem>().map {
      titleList.add(it.title)
    }
    adapterCollectionExplore.items.filterIsInstance<ModelDataSearchItem>().map {
      dateList.add("${it.date?.publish}, ${it.reporter}")
    }
    adapterCollectionExplore.items.filterIsInstance<ModelDataSearchItem>().map {
      channelList.add(it.channelName)
    }
    intent.action = "action_detail_article"
    intent.putExtra("argument_content_origin", "")
    intent.putStringArrayListExtra("argument_url", urlList)
    intent.putStringArrayListExtra("argument_title", titleList)
    intent.putStringArrayListExtra("argument_date", dateList)
    intent.putExtra("argument_position",  ArgumentHelper.putListExtraAndFindIndex(intent, "argument_channel",channelList, content,urlList))
    startActivity(intent)
  }

  /**
   * No-op; no further pages are requested from this callback.
   */
  override fun onLoadMore(page: Int) {
  }

  /**
   * Only stored here; the box reaches the feed when addArticles next runs.
   */
  override fun setPopularList(items: ModelDataMostPopular?) {
    popularList = items
  }

  /**
   * Only stored here; addArticles places it at index 9 on the next first-page layout.
   */
  override fun setVideoBox(items: ModelDataVideo?) {
    videoBox = items
  }
  /**
   * Always reveals the section, but replaces the pager items only for a non-empty list, copied
   * into a new ArrayList. A null list throws at !!, and the empty catch leaves the section visible
   * with its old items.
   */
  override fun showPopularArticles(items: ArrayList<ModelDataSearchItem>?) {
    try {
      /**
       * Update layout to visible
       */
      explore_terpopuler_layout()!!.run { visibility = View.VISIBLE }

      /**
       * Update adapterCollectionBeritaUtama
       */
      if (items?.size!! > 0) {
        adapterCollectionBeritaUtama.items = ArrayList<Any>(items)
        adapterCollectionBeritaUtama.notifyDataSetChanged()
      }

    } catch (e: Exception) {
    }
  }

  /**
   * Builds the tag widget only while tagNames is empty. Nothing in this class clears tagNames, so
   * once the first build succeeds, later calls, including those after onRefresh, only make the
   * section visible again.
   */
  override fun showPopularTags(items: ArrayList<ResponseItem>?) {
    try {

      /**
       * Update layout to visible
       */
      topikPopuler!!.run{ visibility = View.VISIBLE }

      if (tagNames.size == 0) {
        /**
         * Update tagNames
         */
        for (i in 0 until items!!.size) {
          tagNames.add(items[i]!!.tagName.toString())
        }

        /**
         * clear view_content_collection_tagging_tagview On Collection Explorer
         */
        view?.findViewById<WidgetTagView>(R.id.view_content_collection_tagging_tagview)?.collectionTagList?.clear()
        view?.findViewById<WidgetTagView>(R.id.view_content_collection_tagging_tagview)?.removeAllViews()

        /**
         *Update view_content_collection_tagging_tagview On Collection Explorer
         */
        view?.findViewById<WidgetTagView>(R.id.view_content_collection_tagging_tagview)?.tagListener = this
        view?.findViewById<WidgetTagView>(R.id.view_content_collection_tagging_tagview)?.updateTags(tagNames)
      }

    } catch (e: Exception) {
    }

  }
  private fun getRecyclerView(rootView: View?): RecyclerView? {
    return rootView?.findViewById(R.id.view_collection_explore_recycler_view)
  }

  /**
   * Looked up from the fragment's view on every call, so it returns null once the view is gone.
   */
  private fun explore_terpopuler_layout(): LinearLayout? {
    return view?.findViewById(R.id.view_collection_explore_terpopuler_layout)
  }
  /**
   * Re-resolved on each read rather than cached, following the same null rule as the other view
   * lookups.
   */
  private val topikPopuler: LinearLayout? get() {
    return view?.findViewById(R.id.view_collection_explore_section_topik_terpopuler)
  }

  /**
   * One GraphQL document for kanal 47 that fetches tags, top stories, five most-popular items,
   * videos and the first newsfeed page with a limit of 50. trimIndent strips the shared
   * indentation and a trailing newline is appended. onViewCreated and onRefresh both send this
   * same string.
   */
  @Suppress("SpellCheckingInspection")
  internal val QUERY_EXPLORE = """
    {
      tags(kanal: 47) {
        items {
          tagName
          tagPosition
        }
      }
      beritaUtama(kanal:47){
         items {
          namakanal
          layout
          parentkanal
          title
          url
          namasubkanal
          reporter
          penulis
          summary
          editor
          idkanal
          idnews
          typeContent
          typeChannel
          images {
            caption
            story
            cover
            description
            title
          }
          date {
            createdTimestamp
            publishTimestamp
            created
            publish
          }
          duration
        }
      }
      mostpop(kanal: 47, limit:5) {
        items {
          namakanal
          layout
          parentkanal
          title
          url
          namasubkanal
          reporter
          penulis
          summary
          editor
          idkanal
          idnews
          typeContent
          typeChannel
          images {
            caption
            story
            cover
            description
            title
          }
          date {
            createdTimestamp
            publishTimestamp
            created
            publish
          }
          duration
        }
      }
      video(kanal:47){
         items {
          namakanal
          layout
          parentkanal
          title
          url
          namasubkanal
          reporter
          penulis
          summary
          editor
          idkanal
          idnews
          typeContent
          typeChannel
          images {
            caption
            story
            cover
            description
            title
          }
          date {
            createdTimestamp
            publishTimestamp
            created
            publish
          }
          duration
        }
      }
      newsfeed(kanal: 47, limit: 50, page: 1, lastDate: "") {
        items {
          namakanal
          layout
          parentkanal
          title
          url
          namasubkanal
          reporter
          penulis
          summary
          editor
          idkanal
          idnews
          typeContent
          typeChannel
          images {
            caption
            story
            cover
            description
            title
          }
          date {
            createdTimestamp
            publishTimestamp
            created
            publish
          }
        }
        limit
        page
        kanal
        
      }
    }
  """.trimIndent() + "\n"

}
