/*
 * Shows one article screen and feeds analytics and navigation from it. onAttach gets the
 * presenter, tracker and config helper from the host's activity component. onViewCreated reads the
 * article, a search result and an infographic from the arguments and hands them to
 * ContentPresenter.bindAll. The presenter then calls back through the ArticleContentView setters
 * to fill the title, body, tags, images, lists and ad slots. Each list click logs an event and
 * opens ActivityDetailContent with parallel url, title, date and channel lists plus a start
 * position. The article-view event needs both the resumed flag and the menu-visible flag set.
 */
package app.article.content

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinodor.haibundaapps.R
import base.BaseActivity
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityCollectionTag
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityDetailContent
import com.brinodor.haibundaapps.widget.WidgetContentHtml
import com.brinodor.haibundaapps.widget.WidgetTagView
import com.squareup.picasso.Picasso
import app.feed.BundaPerluTahuAdapter
import app.feed.MainNewsAdapter
import app.feed.OtherContentAdapter
import app.core.DividerDecoration
import app.content.ContentPresenter
import app.storage.RemoteConfigHelper
import app.web.AnalyticsTracker
import app.ui.callback.ArgumentHelper
import app.ui.callback.AnalyticsBundles
import app.ui.callback.BabyNameSearchClickListener
import app.ui.callback.BundleFactory
import app.ui.callback.ClickDispatcher
import app.ui.callback.ClickRouter
import app.ui.callback.PerluTahuSeeAllListener
import app.ui.callback.ViewClickListener
import app.feed.content.ModelDataImages
import app.feed.content.ModelDataSearch
import app.feed.content.ModelDataSearchItem
import app.monetize.MonetizePosition
import article.ArticleInfographic
import article.ArticleItem
import article.ArticleDateSet
import app.model3.AdBanner
import app.ads.DefaultAdRenderer
import app.ads.ReviveAdLoader
import di.ActivityComponent
import kotlinx.android.synthetic.main.fragment_content_photo.*
import kotlinx.android.synthetic.main.fragment_content_photo.view.*
import listener.ArticleClickListener
import listener.RecommendationClickListener
import view.ArticleContentView

/**
 * Implements ArticleContentView so the presenter can push data into the views. The two widget
 * listener interfaces receive link taps from the HTML body and tag taps from the tag view.
 */
class ArticleContentFragment2 : BaseFragment(),
        ArticleContentView,
        WidgetContentHtml.ContentHtmlListener ,
        WidgetTagView.TagViewListener {

    /**
     * Created in onAttach, so it is null before attachment and every use goes through a safe call.
     */
    var contentPresenter: ContentPresenter? = null
        private set

    /**
     * When this stays null, every logEvent block in the class is skipped, but navigation still
     * happens.
     */
    @JvmField var analyticsTracker: AnalyticsTracker? = null

    /**
     * Supplies urlBase to setBody; when null, setBody uses its fixed fallback base instead.
     */
    var baseUrlProvider: RemoteConfigHelper? = null
        private set

    /**
     * Holds the last menu handed to onPrepareOptionsMenu.
     */
    private var optionsMenu: Menu? = null
    /**
     * Filled from the "argument_content" argument in onViewCreated and again in trackArticleView.
     * Its tag is sent as "keyword" by every list click, whichever item was tapped.
     */
    @JvmField var article: ArticleItem? = null
    /**
     * Passed unchanged to bindAll together with the article and infographic.
     */
    private var perluTahuContent: ModelDataSearch? = null

    /**
     * First assigned in onViewCreated; setExtraItems replaces it with a fresh adapter bound to the
     * recycler view.
     */
    private lateinit var relatedAdapter: OtherContentAdapter
    /**
     * Assigned only inside setRelatedItems, which is also the only place that reads it.
     */
    private lateinit var recommendationAdapter: MainNewsAdapter
    /**
     * Assigned in setSearch; its click listener scans this adapter's items to find the tapped
     * position.
     */
    private lateinit var perluTahuAdapter: BundaPerluTahuAdapter
    private var recommendedItems: Collection<*>? = null

    // Visibility and resume state used to track the article view
    private var isVisibleToUser = false
    /**
     * onResume sets this true and onPause sets it false. Together with isVisibleToUser, it makes
     * trackArticleView run from whichever of onResume or setMenuVisibility(true) comes second.
     */
    private var isResumed = false
    /**
     * setMenu appends to this list and nothing in the class clears it, so each setMenu call walks
     * every banner added so far.
     */
    private var adList = ArrayList <AdBanner>()


    companion object {
        const val INITIAL_INDEX = 0

    }

    /**
     * Builds a vertical list with dividers and a new MainNewsAdapter on each call, copies the
     * items in and shows the recommendation container. The adapter gets a click listener before
     * notifyDataSetChanged.
     */
    override fun setRelatedItems(items: ArrayList<ModelDataSearchItem>) {
        val layoutManager = LinearLayoutManager(activity)
        val decoration = DividerDecoration(activity, R.drawable.sp_widget_devider_content)

        recommendedItems = items
        recommendationAdapter = MainNewsAdapter(activity)
        recommendationAdapter.items.addAll(items)
        view_content_rekomendasi_container?.visibility = View.VISIBLE
        view_content_collection_rekomendasi_recyclerview?.addItemDecoration(decoration)
        view_content_collection_rekomendasi_recyclerview?.layoutManager = layoutManager
        view_content_collection_rekomendasi_recyclerview?.adapter = recommendationAdapter
        view_content_collection_rekomendasi_recyclerview?.isNestedScrollingEnabled = false
        recommendationAdapter.listener = (object : RecommendationClickListener {
            override fun onSearchItemClick(item: ModelDataSearchItem) {
                val bundle = BundleFactory.createBundle("event_category", "detail_article")
                bundle.putString("kanal_name", item.channelName)
                bundle.putString("kanal_id",
                        item.channelId?.toString())
                bundle.putString("article_title", item.title)
                bundle.putString("article_id",
                        item.newsId.toString())
                // Order matters here. contentType 1 wins first, then channelType 4, then
                // contentType 2 or 3, and anything else becomes "multiple page". For example,
                // contentType 2 with channelType 4 gives "infografis", while contentType 1 with
                // channelType 4 gives "text".
                bundle.putString("article_type",
                        if (item.contentType != null && item.contentType == 1) {
                            "text"
                        } else if (item.channelType != null && item.channelType == 4) {
                            "infografis"
                        } else if (item.contentType != null && item.contentType == 2) {
                            "foto"
                        } else if (item.contentType != null && item.contentType == 3) {
                            "video"
                        } else {
                            "multiple page"
                        })
                // Comes from the article on screen, not from the tapped item.
                bundle.putString("keyword", article?.tag)
                bundle.putString("publish_date",
                        item.date?.publish)
                analyticsTracker?.let {
                    requireContext() // throws when the fragment is detached
                    it.logEvent("tap_recommendation_article", bundle)
                }
                // The four lists are filled from the same items in the same order, so index i
                // points to the same article in each. Since items is typed as ModelDataSearchItem,
                // the is checks keep every element.
                val urls = ArrayList<String?>()
                val titles = ArrayList<String?>()
                val dates = ArrayList<String?>()
                val channels = ArrayList<String?>()
                val myIntent = Intent(activity, ActivityDetailContent::class.java)
                for (data in items) {
                    if (data is ModelDataSearchItem) {
                        urls.add(data.url)
                    }
                }
                for (data in items) {
                    if (data is ModelDataSearchItem) {
                        titles.add(data.title)
                    }
                }
                for (data in items) {
                    if (data is ModelDataSearchItem) {
                        // Each entry is "publish, reporter". A missing date or reporter becomes
                        // the text null; for example, a null date with reporter R gives "null, R".
                        dates.add(data.date?.publish.toString() + ", " + data.reporter)
                    }
                }
                for (data in items) {
                    if (data is ModelDataSearchItem) {
                        channels.add(data.channelName)
                    }
                }

                myIntent.action = "action_detail_article"
                myIntent.putExtra("argument_content_origin", "")
                myIntent.putStringArrayListExtra("argument_url", urls)
                myIntent.putStringArrayListExtra("argument_title", titles)
                myIntent.putStringArrayListExtra("argument_date", dates)
                // The helper gets the intent, the channel extra key, the channel list, the tapped
                // item and the urls. Its Int result is stored as the start position for the detail
                // screen.
                myIntent.putExtra("argument_position",
                        ArgumentHelper.putListExtraAndFindIndex(myIntent, "argument_channel", channels, item, urls))
                startActivity(myIntent)
            }
        })
        recommendationAdapter.notifyDataSetChanged()
    }

    /**
     * The cast requires the host to be a BaseActivity; any other host throws ClassCastException
     * here. All three collaborators come from the same activity component.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activityComponent = (activity as BaseActivity).getActivityComponent()
        contentPresenter = ContentPresenter(activityComponent.appComponent.sessionPrefs(), activityComponent.appComponent.appStorage(), 2)
        analyticsTracker = activityComponent.analyticsTracker()
        baseUrlProvider = activityComponent.appComponent.remoteConfigHelper()

    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Clears the presenter's reference to this fragment. This pairs with the assignment in
     * onViewCreated.
     */
    override fun onDestroyView() {
        contentPresenter?.view = null
        super.onDestroyView()
    }


    /**
     * Only the share item triggers work, but true is returned for every item, so all menu
     * selections are reported as consumed here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_share) {
            val bundle = BundleFactory.createBundle("event_category", "detail_article")
            bundle.putString("kanal_name", article?.articleId?.channelName)
            bundle.putString("kanal_id", article?.articleId?.channelId)
            bundle.putString("article_title", article?.titles?.title)
            bundle.putString("article_id", article?.articleId?.articleId)
            // Unlike the list-click mapping, multiplePage == 1 is tested first and the default is
            // "text". With a null article, every comparison is false, so "text" is sent.
            bundle.putString("article_type",
                    if (article?.multiplePage == 1) {
                        "multiple page"
                    } else if (article?.typeChannel == 4) {
                        "infografis"
                    } else if (article?.typeContent == 2) {
                        "foto"
                    } else if (article?.typeContent == 3) {
                        "video"
                    } else {
                        "text"
                    })
            bundle.putString("keyword", article?.tag)
            bundle.putString("publish_date", article?.dateSet?.date)
            analyticsTracker?.let {
                requireContext() // throws when the fragment is detached
                it.logEvent("tap_article_share", bundle)
            }

            // The share text is the displayed title, a space, then the article URL. A missing
            // title view or URL is appended as the text null.
            val myIntent = Intent(Intent.ACTION_SEND)
            myIntent.type = "text/plain"
            val textToShare = (StringBuilder()
                    .append(view?.view_content_title_textview?.text)
                    .append(' ')
                    .append(article?.url)
                    .toString())
            myIntent.putExtra(Intent.EXTRA_TEXT, textToShare)
            startActivity(Intent.createChooser(myIntent,
                    getString(R.string.HAIBUNDA_TITLE_SHARE_CONTENT)))
        }
        return true
    }

    /**
     * Formats the count into the photo-count string resource; nothing happens when the view or the
     * button is absent.
     */
    override fun setImageCount(total: Int) {
        view?.view_content_illustration_count_imagebutton?.let {
            val format = getString(R.string.HAIBUNDA_TITLE_PHOTO_COUNT)
            it.text = format.format(total)
        }
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Marks the fragment resumed and logs the article view only if setMenuVisibility has already
     * reported it visible.
     */
    override fun onResume() {
        super.onResume()
        isResumed = true
        if (isVisibleToUser) {
            trackArticleView()
        }
    }

    /**
     * Clearing the flag stops setMenuVisibility from logging a view while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    /**
     * The HTML listener and the presenter's view are set before bindAll, so setter callbacks made
     * during binding reach this fragment. relatedAdapter is given a value here so the lateinit
     * field is set even if setExtraItems is never called.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view_content_main_widgetcontenthtml?.setContentListener(this)
        contentPresenter?.view = this
        article = arguments?.getParcelable("argument_content")
        perluTahuContent = arguments?.getParcelable("argument_content_bunda_perlu_tahu")
        val infografis = arguments?.getParcelable<ArticleInfographic>("argument_content_infografis")
        // Without an article argument, bindAll is not called and no setter fills the screen.
        if (article != null) {
            contentPresenter?.bindAll(article!!, perluTahuContent, infografis)
        }
        relatedAdapter = OtherContentAdapter(activity)
    }

    /**
     * Registers this fragment as tag listener before the tags are set, so taps on the new tags
     * come back through onTagClick and onKeywordSelected.
     */
    override fun setTags(tags: List<String>) {
        val tagView = view?.view_content_collection_tagging_tagview
        tagView?.tagListener = this
        view?.view_content_collection_tagging_tagview?.updateTags(ArrayList(tags))
    }

    override fun setTitle(text: String) {
        view?.view_content_title_textview?.text = text.trim()
    }

    /**
     * The click handler is attached whether or not the comment view is shown, and ClickDispatcher
     * receives the article passed in, not the field.
     */
    override fun setCommentVisible(active: Boolean, article: ArticleItem) {
        view?.view_content_action_comment_textview?.visibility = if (active) View.VISIBLE else View.GONE
        view?.view_content_action_comment_textview?.setOnClickListener(ClickDispatcher(this, article))
    }

    /**
     * Blank or whitespace-only text hides the subtitle; otherwise the trimmed text is shown.
     */
    override fun setChannelName(text: String) {
        if (!text.isBlank()) {
            view?.view_content_subtitle_textview?.text = text.trim()
        } else {
            view?.view_content_subtitle_textview?.visibility = View.GONE
        }
    }

    /**
     * Only the first illustration is read: its caption fills the caption view and its story value
     * is loaded as the image URL. An empty list leaves both null.
     */
    override fun setImageList(illustrations: ArrayList<ModelDataImages>, sct: String, tag: String) {
        view_content_image_caption_textview.text = illustrations.firstOrNull()?.caption
        val story = illustrations.firstOrNull()?.story
        view?.view_content_ilustration_imageview?.also(fun(i: ImageView) {
                // A null or blank story falls back to a fixed URL string, so Picasso always gets a
                // non-empty path.
                val url = if (story == null || story.isBlank()) {
                    "www.com"
                } else {
                    story
                }
                // RGB_565 uses two bytes per pixel instead of four. fit and centerCrop scale the
                // image to the view's bounds, and the primary colour shows while it loads.
                Picasso.with(activity)
                        .load(url)
                        .config(Bitmap.Config.RGB_565)
                        .fit()
                        .centerCrop()
                        .placeholder(R.color.HAIBUNDA_COLOR_PRIMARY)
                        .into(i)
        })

        // The gallery handler gets the full illustration list, so tapping the single cover can
        // open every image.
        view?.view_content_ilustration_imageview
                ?.setOnClickListener(PhotoGalleryClickListener(this, sct, illustrations, tag))
    }

    override fun setWriter(text: String) {
        view?.view_content_date_textview?.text = text
    }

    /**
     * Hides the program-phase view and still attaches its click handler.
     */
    override fun showEmpty() {
        view_content_fase_program_hamil.visibility = View.GONE
        view_content_fase_program_hamil.setOnClickListener(ViewClickListener(this))
    }

    /**
     * Converts each monetize position into an AdBanner, using only the first size entry for width
     * and height. The !! throws NullPointerException when listMonitize is null.
     */
    override fun setMenu(listMonitize: ArrayList<MonetizePosition>?, sct: String?) {
        val sizeAdsPosition: Int = listMonitize?.size!!
        if (sizeAdsPosition > 0){
            for (i in 0 until sizeAdsPosition) {
                adList.add(
                    AdBanner(
                        listMonitize?.get(i)?.adId.toString(),
                        listMonitize?.get(i)?.positionLabel.toString(),
                        listMonitize?.get(i)?.size?.get(0)?.width,
                        listMonitize?.get(i)?.size?.get(0)?.height,
                        sct,
                        listMonitize?.get(i)?.templateId,
                        listMonitize?.get(i)?.ad?.source
                    )
                )
            }
        }

        // Each banner is routed by placement. Source "revive" goes to ReviveAdLoader, only while
        // an activity is attached; any other source goes to DefaultAdRenderer. For example, a
        // "mrdetail" banner with another source is rendered into the MR detail container.
        val sizeAdsData:Int = adList.size
        if (sizeAdsData > 0){
            for (i in 0 until sizeAdsData) {
                if (adList[i].placement == "premiumbillboard") {
                    if (adList[i].source == "revive") {
                        activity?.let {
                            ReviveAdLoader().load(
                                it,
                                view_monetize_premi_billboard_container,
                                adList[i]
                            )
                        }
                    } else {
                        DefaultAdRenderer().render(
                            activity,
                            view_monetize_premi_billboard_container,
                            adList[i]
                        )
                    }
                }
                if (adList[i].placement == "staticbanner1") {
                    if (adList[i].source == "revive") {
                        activity?.let {
                            ReviveAdLoader().load(
                                it,
                                view_monetize_static_banner_container,
                                adList[i]
                            )
                        }
                    } else {
                        DefaultAdRenderer().render(
                            activity,
                            view_monetize_static_banner_container,
                            adList[i]
                        )
                    }
                }
                if (adList[i].placement == "mrdetail") {
                    if (adList[i].source == "revive") {
                        activity?.let {
                            ReviveAdLoader().load(
                                it,
                                view_monetize_mr_detail_container,
                                adList[i]
                            )
                        }
                    } else {
                        DefaultAdRenderer().render(
                            activity,
                            view_monetize_mr_detail_container,
                            adList[i]
                        )
                    }
                }
                // Sticky banners go to the host, and this cast throws if the host is not
                // ActivityDetailContent.
                if (adList[i].placement == "stickystaticbanner") {
                    (activity as ActivityDetailContent).showStickyBanner(adList[i])
                }
            }
        }
    }


    /**
     * Mirrors setRelatedItems for the "other content" list, with a fresh OtherContentAdapter on
     * each call. Clicks are logged as "tap_related_article", and the bundle is built directly
     * instead of through BundleFactory.
     */
    override fun setExtraItems(items: ArrayList<ModelDataSearchItem>) {
        val layoutManager = LinearLayoutManager(activity)

        val decoration = DividerDecoration(activity, R.drawable.sp_widget_devider_content)

        relatedAdapter = OtherContentAdapter(activity)
        relatedAdapter.items = items
        view?.view_content_other_container?.visibility = View.VISIBLE
        view?.view_content_collection_other_recyclerview?.addItemDecoration(decoration)
        view?.view_content_collection_other_recyclerview?.layoutManager = layoutManager
        view?.view_content_collection_other_recyclerview?.adapter = relatedAdapter
        view?.view_content_collection_other_recyclerview?.isNestedScrollingEnabled = false
        relatedAdapter.listener = (object : ArticleClickListener {
            override fun onArticleClick(content: ModelDataSearchItem) {
                val bundle = Bundle()
                bundle.putString("event_category", "detail_article")
                bundle.putString("kanal_name", content.channelName)
                bundle.putString("kanal_id", content.channelId?.toString())
                bundle.putString("article_title", content.title)
                bundle.putString("article_id", content.newsId.toString())
                bundle.putString("article_type",
                        if (content.contentType != null && content.contentType == 1) {
                            "text"
                        } else if (content.channelType != null && content.channelType == 4) {
                            "infografis"
                        } else if (content.contentType != null && content.contentType == 2) {
                            "foto"
                        } else if (content.contentType != null && content.contentType == 3) {
                            "video"
                        } else {
                            "multiple page"
                        })
                bundle.putString("keyword", article?.tag)
                bundle.putString("publish_date", content.date?.publish)
                analyticsTracker?.let {
                    requireContext() // throws when the fragment is detached
                    it.logEvent("tap_related_article", bundle)
                }

                val urls = ArrayList<String?>()
                val titles = ArrayList<String?>()
                val dates = ArrayList<String?>()
                val channels = ArrayList<String?>()

                val myIntent = Intent(activity, ActivityDetailContent::class.java)
                // filterIsInstance keeps every element because items is already typed, so the four
                // lists stay aligned index by index.
                for (data in items.filterIsInstance<ModelDataSearchItem>()) {
                    urls.add(data.url)
                }
                for (data in items.filterIsInstance<ModelDataSearchItem>()) {
                    titles.add(data.title)
                }
                for (data in items.filterIsInstance<ModelDataSearchItem>()) {
                    dates.add(data.date?.publish.toString() + ", " + data.reporter)

                }
                for (data in items.filterIsInstance<ModelDataSearchItem>()) {
                    channels.add(data.channelName)
                }
                myIntent.action = "action_detail_article"
                myIntent.putExtra("argument_content_origin", "")
                myIntent.putStringArrayListExtra("argument_url", urls)
                myIntent.putStringArrayListExtra("argument_title", titles)
                myIntent.putStringArrayListExtra("argument_date", dates)
                myIntent.putExtra("argument_position",
                        ArgumentHelper.putListExtraAndFindIndex(myIntent, "argument_channel", channels, content, urls))
                startActivity(myIntent)
            }
        })
        relatedAdapter.notifyDataSetChanged()
    }

    /**
     * Loads the HTML body, resolving it against the remote-config base URL or a fixed fallback
     * when no provider was injected.
     */
    override fun setBody(body: String) {
        val remoteConfig = baseUrlProvider
        view?.view_content_main_widgetcontenthtml?.loadContent(body,
                if (remoteConfig == null) "https://." else remoteConfig.urlBase)
    }

    /**
     * The container starts hidden. A null infographic or null item list makes the !! throw, and
     * the catch swallows it, so the container stays hidden and neither click listener is set.
     */
    override fun setInfographic(infografis: ArticleInfographic?) {
        view_content_infografis_container.visibility = View.GONE
        try {
            val size = infografis?.items?.size!!
            // Only a non-empty item list shows the container, and only the first item's cover is
            // loaded, with a fixed fallback for a null or blank URL.
            if (size > 0) {
                view_content_infografis_container.visibility = View.VISIBLE
                val imageView = view?.view_content_infografis_image
                val url = infografis!!.items?.get(0)?.images?.cover
                val context = requireContext()
                val coverUrl = if (url == null || url.isBlank()) "www.com" else url
                imageView?.let {
                    Picasso.with(context)
                        .load(coverUrl)
                        .config(Bitmap.Config.RGB_565)
                        .into(it)
                }
            }
            // These listeners are attached even when the item count is zero, as long as no
            // exception was thrown above.
            view_content_infografis_image.setOnClickListener(ClickRouter(infografis, this))
            view_content_collection_see_all_infografis.setOnClickListener(BabyNameSearchClickListener(this))
        } catch (e: Exception) {

        }
    }

    /**
     * Shows "name | date"; a null dateInfo displays the text null after the separator.
     */
    override fun bindAuthor(name: String, dateInfo: ArticleDateSet?) {
        view?.view_content_reporter_textview?.text = "$name | ${dateInfo?.date}"
    }

    /**
     * Keeps non-null items found at indexes 0 to 2. For example, five items with a null at index 1
     * keep indexes 0 and 2, giving two cards. A null items list throws at the !!.
     */
    override fun setSearch(bunda: ModelDataSearch) {
        val manageTempData = ArrayList<ModelDataSearchItem>()
        val limit = bunda.items?.size!!
        if(limit>0){
            // At most the first three items are shown
            for (i in 0 until limit) {
                if (i == 3) {
                    break
                }
                val item = bunda.items?.get(i)
                if (item != null) {
                    manageTempData.add(item)
                }
            }
        }

        val layoutManager = LinearLayoutManager(activity)
        val decoration = DividerDecoration(activity, R.drawable.sp_widget_devider_content)

        // This list scrolls sideways, unlike the vertical recommendation and other-content lists.
        layoutManager.orientation = RecyclerView.HORIZONTAL
        perluTahuAdapter = BundaPerluTahuAdapter(activity)
        perluTahuAdapter.items = manageTempData
        view?.view_content_bunda_perlu_tahu_container?.visibility = View.VISIBLE
        view?.view_content_collection_bunda_perlu_tahu_recyclerview?.addItemDecoration(decoration)
        view?.view_content_collection_bunda_perlu_tahu_recyclerview?.layoutManager = layoutManager
        view?.view_content_collection_bunda_perlu_tahu_recyclerview?.adapter = perluTahuAdapter
        view?.view_content_collection_bunda_perlu_tahu_recyclerview?.isNestedScrollingEnabled = false
        perluTahuAdapter.listener = (object : ArticleClickListener {
            override fun onArticleClick(content: ModelDataSearchItem) {
                // Finds the last adapter position whose url equals the tapped one, or 0 when none
                // matches. For urls [a, b, a], tapping a gives 2. The value is sent as
                // "slide_number".
                var index = 0
                val limitIndex = perluTahuAdapter.items.size
                if (limitIndex > 0) {
                    index = 0
                    for (i in 0 until limitIndex) {
                        if (perluTahuAdapter.items[i].url == content.url) {
                            index = i
                        }
                    }
                }
                val bundle = BundleFactory.createBundle("event_category", "detail_article")
                bundle.putString("kanal_name", content.channelName)
                bundle.putString("kanal_id",
                        content.channelId?.toString())
                bundle.putString("article_title", content.title)
                bundle.putString("article_id",
                        content.newsId.toString())
                bundle.putString("article_type", if (content.contentType != null && content.contentType == 1) {
                    "text"
                } else if (content.channelType != null && content.channelType == 4) {
                    "infografis"
                } else if (content.contentType != null && content.contentType == 2) {
                    "foto"
                } else if (content.contentType != null && content.contentType == 3) {
                    "video"
                } else {
                    "multiple page"
                })
                bundle.putString("slide_number", index.toString())
                analyticsTracker?.let {
                    requireContext() // throws when the fragment is detached
                    it.logEvent("tap_box_bunda_perlu_tahu", bundle)
                }
                val urls = ArrayList<String?>()
                val titles = ArrayList<String?>()
                val dates = ArrayList<String?>()
                val channels = ArrayList<String?>()

                val myIntent = Intent(activity, ActivityDetailContent::class.java)
                // The detail lists use only the shown items (at most three), not the full search
                // result.
                for (data in manageTempData) urls.add(data.url)
                for (data in manageTempData) titles.add(data.title)
                for (data in manageTempData) dates.add(data.date?.publish.toString() + ", " + data.reporter)
                for (data in manageTempData) channels.add(data.channelName)
                myIntent.action = "action_detail_article"
                myIntent.putExtra("argument_content_origin", "")
                myIntent.putStringArrayListExtra("argument_url", urls)
                myIntent.putStringArrayListExtra("argument_title", titles)
                myIntent.putStringArrayListExtra("argument_date", dates)
                myIntent.putExtra("argument_position",
                        ArgumentHelper.putListExtraAndFindIndex(myIntent, "argument_channel", channels, content, urls))
                startActivity(myIntent)
            }
        })
        perluTahuAdapter.notifyDataSetChanged()
        // The "see all" handler is attached only after a search result has been bound.
        view_content_collection_see_all.setOnClickListener(PerluTahuSeeAllListener(this))
    }

    /**
     * Reads the article again from the arguments instead of trusting the field, then logs
     * "detail_article". Unlike the share event, it also adds the writer.
     */
    private fun trackArticleView() {
        article = arguments?.getParcelable("argument_content")
        val bundle = BundleFactory.createBundle("event_category", "detail_article")
        bundle.putString("kanal_name", article?.articleId?.channelName)
        bundle.putString("kanal_id", article?.articleId?.channelId)
        bundle.putString("article_title", article?.titles?.title)
        bundle.putString("article_id", article?.articleId?.articleId)
        bundle.putString("article_type",
                if (article?.multiplePage == 1) {
                    "multiple page"
                } else if (article?.typeChannel == 4) {
                    "infografis"
                } else if (article?.typeContent == 2) {
                    "foto"
                } else if (article?.typeContent == 3) {
                    "video"
                } else {
                    "text"
                })
        bundle.putString("keyword", article?.tag)
        bundle.putString("publish_date", article?.dateSet?.date)
        bundle.putString("article_writer", article?.authors?.penulis)
        analyticsTracker?.let {
            requireContext() // throws when the fragment is detached
            it.logEvent("detail_article", bundle)
        }
    }

    /**
     * Opens the tag collection directly; unlike onKeywordSelected, it logs no analytics event.
     */
    override fun onTagClick(mTags: String) {
        val myIntent = Intent(requireContext(), ActivityCollectionTag::class.java)
        myIntent.putExtra("argument_tag", mTags)
        startActivity(myIntent)
    }

    /**
     * Logs "tap_related_tag" with the tag name before opening the same tag collection screen as
     * onTagClick.
     */
    override fun onKeywordSelected(mTags: String) {
        val params = AnalyticsBundles.buildBundle("event_category", "detail_article",
        "tag_name", mTags)
        analyticsTracker?.let {
            requireContext() // throws when the fragment is detached
            it.logEvent("tap_related_tag", params)
        }
        val myIntent = Intent(requireContext(), ActivityCollectionTag::class.java)
        myIntent.putExtra("argument_tag", mTags)
        startActivity(myIntent)
    }

    /**
     * Runs only while setMenuVisibility has enabled the options menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_content, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflate = inflater.inflate(R.layout.fragment_content_photo, container, false)
        return inflate
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        optionsMenu = menu
    }

    /**
     * Opens one linked article as a one-entry list at position 0 with origin "Baca Juga".
     * FLAG_ACTIVITY_NO_HISTORY keeps that activity out of the back stack once the user leaves it.
     */
    override fun onLinkOpened(tags: String) {
        val collections = ArrayList<String>()
        collections.add(tags)

        val intent = Intent(activity, ActivityDetailContent::class.java)
        intent.action = "action_detail_article"
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        intent.putExtra("argument_content_origin", "Baca Juga")
        intent.putStringArrayListExtra("argument_url", collections)
        intent.putExtra("argument_position", 0)
        startActivity(intent)
    }

    /**
     * Treated as the fragment's visibility signal. The options menu exists only while the fragment
     * is visible, and the view is logged when it becomes visible while resumed.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        setHasOptionsMenu(menuVisible)
        isVisibleToUser = menuVisible
        if (menuVisible && isResumed) {
            trackArticleView()
        }
    }
}
