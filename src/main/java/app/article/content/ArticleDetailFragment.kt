/*
 * Shows one article's detail screen: it reads the article and its related data from the fragment
 * arguments, hands them to a ContentPresenter, and implements PhoneView so the attached presenter
 * can fill in the title, body, images, tags, related lists and ad slots. Each of the three item
 * lists gets its own adapter and RecyclerView. Taps on related and recommendation items log an
 * analytics event, and taps on all three lists open ActivityDetailContent with parallel URL,
 * title, date and channel lists. The article-view event is logged only once the fragment is both
 * visible to the user and resumed, which two boolean fields track. Tag taps, in-body links and the
 * share menu likewise log events or start new screens.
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
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model3.AdBanner
import app.ads.DefaultAdRenderer
import app.ads.ReviveAdLoader
import base.BaseActivity
import app.content.ContentPresenter
import app.core.DividerDecoration
import app.feed.BundaPerluTahuAdapter
import app.feed.InfographicAdapter
import app.feed.MainNewsAdapter
import app.feed.content.ModelDataImages
import app.feed.content.ModelDataSearch
import app.feed.content.ModelDataSearchItem
import app.monetize.MonetizePosition
import app.storage.RemoteConfigHelper
import app.ui.callback.ArgumentHelper
import app.ui.callback.AnalyticsBundles
import app.ui.callback.BundleFactory
import app.ui.callback.ClickDispatcher
import app.ui.callback.PerluTahuSeeAllListener
import app.ui.callback.ViewClickListener
import listener.ArticleClickListener
import listener.RecommendationClickListener
import app.web.AnalyticsTracker
import article.ArticleInfographic
import article.ArticleItem
import article.ArticleDateSet
import com.brinodor.haibundaapps.R
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityCollectionTag
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityDetailContent
import com.brinodor.haibundaapps.widget.WidgetContentHtml
import com.brinodor.haibundaapps.widget.WidgetTagView
import com.squareup.picasso.Picasso
import model.Typeface
import view.PhoneView
import java.util.ArrayList

/**
 * The host must be a BaseActivity, because onAttach casts it. It must also be an
 * ActivityDetailContent whenever a sticky banner placement is configured.
 */
class ArticleDetailFragment : BaseFragment(), PhoneView, WidgetContentHtml.ContentHtmlListener,
    WidgetTagView.TagViewListener {
    /**
     * Created in onAttach and null before that, so every use goes through a safe call.
     */
    private var presenter: ContentPresenter? = null
    /**
     * Exposed as a plain Java field; every logging site skips its event while this is still null.
     */
    @JvmField var analytics: AnalyticsTracker? = null
    /**
     * Supplies the base URL for loading the HTML body; when it is null, the body falls back to a
     * fixed URL string.
     */
    private var baseUrlProvider: RemoteConfigHelper? = null
    private var menu: Menu? = null
    /**
     * Parsed from the argument_content argument in onViewCreated and read again by
     * trackArticleView; the share and view events take their fields from it.
     */
    @JvmField var content: ArticleItem? = null
    private var perluTahuContent: ModelDataSearch? = null
    /**
     * The BundaPerluTahuAdapter is set only in setSearch and the MainNewsAdapter only in
     * setOtherItems, so reading either before those calls throws
     * UninitializedPropertyAccessException; the InfographicAdapter is first set in onViewCreated.
     */
    private lateinit var adapterCollectionBundaPerlu: BundaPerluTahuAdapter
    private lateinit var adapterCollectionInfografis: InfographicAdapter
    private lateinit var adapterCollectionOther: MainNewsAdapter
    /**
     * True while the page is marked visible to the user; together with resumed it decides when
     * trackArticleView runs.
     */
    private var pendingArticleTrack = false
    /**
     * Set in onResume and cleared in onStop rather than onPause, so a fragment that is paused but
     * still started still counts as resumed.
     */
    private var resumed = false
    /**
     * Holds the ad definitions built by setMenu; entries are only ever appended, and nothing in
     * this class clears the list.
     */
    private var adsList = ArrayList<AdBanner>()

    /**
     * Visibility and resume can arrive in either order, and whichever comes second triggers
     * tracking: becoming visible after a resume logs here, and a resume after becoming visible
     * logs in onResume. The options menu is also enabled only for the visible page.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        setHasOptionsMenu(isVisibleToUser)
        pendingArticleTrack = isVisibleToUser
        if (isVisibleToUser && resumed) {
            trackArticleView()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_content_infografis, container, false)
    }

    /**
     * Resolves the presenter, tracker and config helper from the host's activity component; the
     * cast throws if the host is not a BaseActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = (activity as BaseActivity).getActivityComponent()
        presenter = ContentPresenter(component.appComponent.sessionPrefs(), component.appComponent.appStorage(), 0)
        analytics = component.analyticsTracker()
        baseUrlProvider = component.appComponent.remoteConfigHelper()
    }

    /**
     * pendingArticleTrack is not reset after logging, so every resume while the page stays visible
     * logs the view event again, for example after returning from an opened related article.
     */
    override fun onResume() {
        super.onResume()
        resumed = true
        if (pendingArticleTrack) {
            trackArticleView()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        resumed = false
    }

    override fun onDestroyView() {
        // Clears the presenter's reference to this fragment before the view hierarchy is
        // destroyed, so the presenter holds no link to a fragment whose views are gone.
        presenter?.view = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Order matters here: the HTML widget listener and attachView are set up before bindAll, so
     * the presenter already has this fragment attached when binding starts. With no
     * argument_content, nothing is bound.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.view?.findViewById<WidgetContentHtml>(R.id.view_content_main_widgetcontenthtml)?.setContentListener(this)
        presenter?.attachView(this)
        content = arguments?.getParcelable("argument_content")
        perluTahuContent = arguments?.getParcelable("argument_content_bunda_perlu_tahu")
        val infografisContent = arguments?.getParcelable<ArticleInfographic>("argument_content_infografis")

        content?.let {
            presenter?.bindAll(it, perluTahuContent, infografisContent)
        }

        // Initializes the lateinit field so it is set even when setExtraItems is never called.
        adapterCollectionInfografis = InfographicAdapter(activity)
    }

    /**
     * A blank subtitle hides the label. Otherwise the trimmed text is shown without touching
     * visibility, so the label keeps whatever visibility it already had.
     */
    override fun setChannelName(subtitle: String) {
        if (subtitle.isBlank()) {
            view?.findViewById<AppCompatTextView>(R.id.view_content_subtitle_textview)?.visibility = View.GONE
        } else {
            view?.findViewById<AppCompatTextView>(R.id.view_content_subtitle_textview)?.text = subtitle.trim()
        }
    }

    override fun setWriter(date: String) {
        view?.findViewById<AppCompatTextView>(R.id.view_content_date_textview)?.text = date
    }

    /**
     * Joins the editor and the date with a pipe, e.g. "abc | xyz"; a null contentFase renders as
     * "abc | null", because the string template prints null.
     */
    override fun bindAuthor(editor: String, contentFase: ArticleDateSet?) {
        view?.findViewById<AppCompatTextView>(R.id.view_content_reporter_textview)?.text =
            "$editor | ${contentFase?.date}"
    }

    /**
     * Loads the story image into the illustration view in RGB_565, which uses two bytes per pixel
     * instead of four and drops alpha, with the primary color as placeholder. Tapping the same
     * image view runs ActionClickListener with the image data and content path.
     */
    override fun bindImages(data: ModelDataImages, contentPath: String) {
        val imgMain = view?.findViewById<AppCompatTextView>(R.id.view_content_image_caption_textview)
        val imgIlus = view?.findViewById<AppCompatImageView>(R.id.view_content_ilustration_imageview)

        imgIlus?.let {
            val urlIlustration = data.getStory()
            // A null or blank story URL is replaced by a fixed fallback string, so Picasso is
            // never handed an empty path.
            val url = if (urlIlustration.isNullOrBlank()) "www.com" else urlIlustration

            Picasso.with(activity)
                .load(url)
                .config(Bitmap.Config.RGB_565)
                .placeholder(R.color.HAIBUNDA_COLOR_PRIMARY)
                .into(it, null)
        }

        val imgLayout = view?.findViewById<AppCompatImageView>(R.id.view_content_ilustration_imageview)
        imgLayout?.setOnClickListener(ActionClickListener(this, data, contentPath))
    }

    override fun setPhotoCredit(contentEditor: String) {
        view?.findViewById<AppCompatTextView>(R.id.view_content_editor_textview)?.text = contentEditor
    }

    /**
     * Shows at most five related items: a list of six or more is cut to indices 0..4, while a
     * shorter list is shown whole, e.g. 8 items show 5 and 4 items show 4. A fresh
     * InfographicAdapter replaces the one created in onViewCreated.
     */
    override fun setExtraItems(articles: ArrayList<ModelDataSearchItem>) {
        val linearLayoutManager = LinearLayoutManager(activity)
        val dividerDecoration = DividerDecoration(activity, R.drawable.sp_widget_devider_content)

        adapterCollectionInfografis = InfographicAdapter(activity)
        val data = if (articles.size >= 6) {
            val data = arrayListOf<ModelDataSearchItem>()
            for (i in 0..4) {
                data.add(articles[i])
            }
            data
        } else {
            articles
        }
        adapterCollectionInfografis.items.addAll(data)

        view?.findViewById<LinearLayout>(R.id.view_content_other_container)?.visibility = View.VISIBLE
        val recyclerView = view?.findViewById<RecyclerView>(R.id.view_content_collection_other_recyclerview)
        recyclerView?.addItemDecoration(dividerDecoration)
        recyclerView?.layoutManager = linearLayoutManager
        recyclerView?.adapter = adapterCollectionInfografis
        recyclerView?.isNestedScrollingEnabled = false

        // The click handler logs tap_related_article, then opens ActivityDetailContent. The lists
        // it sends are built from the full articles argument, not the cut list, so the detail
        // screen receives every related item.
        adapterCollectionInfografis.listener = (object : ArticleClickListener {
            override fun onArticleClick(content: ModelDataSearchItem) {
                val bundleEvent = Bundle()
                bundleEvent.putString("event_category", "detail_article")
                bundleEvent.putString("kanal_name", content.getChannelName())
                bundleEvent.putString("kanal_id", content.getChannelId()?.toString())
                bundleEvent.putString("article_title", content.getTitle())
                bundleEvent.putString("article_id", content.getNewsId().toString())
                var articleType = ""
                // The first matching branch wins, and content type 1 is checked before channel
                // type 4. For example, content type 1 on channel type 4 gives "text", while
                // content type 2 on channel type 4 gives "infografis". Anything unmatched maps to
                // "multiple page".
                articleType = when {
                    content.getContentType() == 1 -> "text"
                    content.getChannelType() == 4 -> "infografis"
                    content.getContentType() == 2 -> "foto"
                    content.getContentType() == 3 -> "video"
                    else -> "multiple page"
                }
                bundleEvent.putString("article_type", articleType)
                bundleEvent.putString("publish_date", content.getDate()?.getPublish())
                analytics?.let {
                    // fails fast when the fragment is no longer attached
                    requireContext()
                    it.logEvent("tap_related_article", bundleEvent)
                }

                // The four lists are filled from the same items in the same order, so index i in
                // each list describes the same article.
                val newsUrl = arrayListOf<String>()
                val newsTitle = arrayListOf<String>()
                val newsDate = arrayListOf<String>()
                val newsChannelName = arrayListOf<String>()
                val intent = Intent(activity, ActivityDetailContent::class.java)

                for (item in articles.filterIsInstance<ModelDataSearchItem>()) {
                    newsUrl.add(item.getUrl())
                }
                for (item in articles.filterIsInstance<ModelDataSearchItem>()) {
                    newsTitle.add(item.getTitle())
                }
                for (item in articles.filterIsInstance<ModelDataSearchItem>()) {
                    // Each date entry combines publish date and reporter as "date, reporter"; a
                    // missing date prints as null.
                    newsDate.add("${item.getDate()?.getPublish()}, ${item.getReporter()}")
                }
                for (item in articles.filterIsInstance<ModelDataSearchItem>()) {
                    newsChannelName.add(item.getChannelName())
                }

                intent.apply {
                    action = "action_detail_article"
                    putExtra("argument_content_origin", "")
                    putStringArrayListExtra("argument_url", newsUrl)
                    putStringArrayListExtra("argument_title", newsTitle)
                    putStringArrayListExtra("argument_date", newsDate)
                    // The channel list is passed through ArgumentHelper, and its return value
                    // becomes argument_position.
                    putExtra("argument_position", ArgumentHelper.putListExtraAndFindIndex(intent, "argument_channel", newsChannelName, content, newsUrl))
                }
                startActivity(intent)
            }
        })
        adapterCollectionInfografis.notifyDataSetChanged()
    }

    /**
     * Loads the HTML body against the remote base URL, or against a fixed fallback when the config
     * helper is absent.
     */
    override fun setBody(content: String) {
        val baseUrl = baseUrlProvider?.getUrlBase() ?: "https://."
        view?.findViewById<WidgetContentHtml>(R.id.view_content_main_widgetcontenthtml)?.loadContent(content, baseUrl)
    }

    /**
     * Resolves the base URL the same way as setBody.
     */
    override fun setBodyWithExtra(data: String, typeface: Typeface, baseUrl: String) {
        val baseUrlFinal = baseUrlProvider?.getUrlBase() ?: "https://."
        view?.findViewById<WidgetContentHtml>(R.id.view_content_main_widgetcontenthtml)?.loadContent(data, baseUrlFinal)
    }

    /**
     * The click listener is attached even when the comment view is hidden; if the view is missing,
     * both steps are skipped.
     */
    override fun setCommentVisible(commentable: Boolean, item: ArticleItem) {
        val commentView = view?.findViewById<AppCompatTextView>(R.id.view_content_action_comment_textview)
        if (commentView != null) {
            commentView.visibility = if (commentable) View.VISIBLE else View.GONE
            commentView.setOnClickListener(ClickDispatcher(this, item))
        }
    }

    /**
     * Unlike setExtraItems, this shows every recommendation item without a cap, in a vertical list
     * inside the container it makes visible.
     */
    override fun setOtherItems(articles: ArrayList<ModelDataSearchItem>) {
        val linearLayoutManager = LinearLayoutManager(activity)
        val dividerDecoration = DividerDecoration(activity, R.drawable.sp_widget_devider_content)
        adapterCollectionOther = MainNewsAdapter(activity)
        adapterCollectionOther.items.addAll(articles)

        view?.findViewById<LinearLayout>(R.id.view_content_rekomendasi_container)?.visibility = View.VISIBLE
        val recyclerView = view?.findViewById<RecyclerView>(R.id.view_content_collection_rekomendasi_recyclerview)
        recyclerView?.addItemDecoration(dividerDecoration)
        recyclerView?.layoutManager = linearLayoutManager
        recyclerView?.adapter = adapterCollectionOther
        recyclerView?.isNestedScrollingEnabled = false

        // Uses the same logging and navigation as the related list but logs
        // tap_recommendation_article. The type mapping is identical, so the same first-match order
        // applies.
        adapterCollectionOther.listener = (object : RecommendationClickListener {
            override fun onSearchItemClick(content: ModelDataSearchItem) {
                val bundleEvent = BundleFactory.createBundle("event_category", "detail_article")
                bundleEvent.putString("kanal_name", content.getChannelName())
                bundleEvent.putString("kanal_id", content.getChannelId()?.toString())
                bundleEvent.putString("article_title", content.getTitle())
                bundleEvent.putString("article_id", content.getNewsId().toString())
                var articleType = ""
                articleType = when {
                    content.getContentType() == 1 -> "text"
                    content.getChannelType() == 4 -> "infografis"
                    content.getContentType() == 2 -> "foto"
                    content.getContentType() == 3 -> "video"
                    else -> "multiple page"
                }
                bundleEvent.putString("article_type", articleType)
                bundleEvent.putString("publish_date", content.getDate()?.getPublish())
                analytics?.let {
                    // fails fast when the fragment is no longer attached
                    requireContext()
                    it.logEvent("tap_recommendation_article", bundleEvent)
                }

                val newsUrl = arrayListOf<String>()
                val newsTitle = arrayListOf<String>()
                val newsDate = arrayListOf<String>()
                val newsChannelName = arrayListOf<String>()
                val intent = Intent(activity, ActivityDetailContent::class.java)

                for (item in articles.filterIsInstance<ModelDataSearchItem>()) {
                    newsUrl.add(item.getUrl())
                }
                for (item in articles.filterIsInstance<ModelDataSearchItem>()) {
                    newsTitle.add(item.getTitle())
                }
                for (item in articles.filterIsInstance<ModelDataSearchItem>()) {
                    newsDate.add("${item.getDate()?.getPublish()}, ${item.getReporter()}")
                }
                for (item in articles.filterIsInstance<ModelDataSearchItem>()) {
                    newsChannelName.add(item.getChannelName())
                }

                intent.apply {
                    action = "action_detail_article"
                    putExtra("argument_content_origin", "")
                    putStringArrayListExtra("argument_url", newsUrl)
                    putStringArrayListExtra("argument_title", newsTitle)
                    putStringArrayListExtra("argument_date", newsDate)
                    putExtra("argument_position", ArgumentHelper.putListExtraAndFindIndex(intent, "argument_channel", newsChannelName, content, newsUrl))
                }
                startActivity(intent)
            }
        })
        adapterCollectionOther.notifyDataSetChanged()
    }

    /**
     * The listener is set before the tags are supplied, so taps on the new tags already reach this
     * fragment; the list is copied into an ArrayList for updateTags.
     */
    override fun setTags(content: List<String>) {
        view?.findViewById<WidgetTagView>(R.id.view_content_collection_tagging_tagview)?.tagListener = this
        view?.findViewById<WidgetTagView>(R.id.view_content_collection_tagging_tagview)?.updateTags(ArrayList(content))
    }

    /**
     * getItems() must be non-null, because the !! throws on a null list. Null entries among the
     * first three are skipped, so fewer than three may show, e.g. items [a, null, c, d] give [a,
     * c].
     */
    override fun setSearch(content: ModelDataSearch) {
        val newList = arrayListOf<ModelDataSearchItem>()
        val count = content.getItems()?.size!!
        if (count > 0) {
            for (index in 0 until count) {
                // only the first three items are shown
                if (index == 3) {
                    break
                }
                val item = content.getItems()?.get(index)
                if (item != null) {
                    newList.add(item)
                }
            }
        }
        val linearLayoutManager = LinearLayoutManager(activity)
        val dividerDecoration = DividerDecoration(activity, R.drawable.sp_widget_devider_content)
        // Horizontal orientation, unlike the other two lists.
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        adapterCollectionBundaPerlu = BundaPerluTahuAdapter(activity)
        adapterCollectionBundaPerlu.items = newList

        view?.findViewById<LinearLayout>(R.id.view_content_bunda_perlu_tahu_container)?.visibility = View.VISIBLE
        val recyclerView = view?.findViewById<RecyclerView>(R.id.view_content_collection_bunda_perlu_tahu_recyclerview)
        recyclerView?.addItemDecoration(dividerDecoration)
        recyclerView?.layoutManager = linearLayoutManager
        recyclerView?.adapter = adapterCollectionBundaPerlu
        recyclerView?.isNestedScrollingEnabled = false

        adapterCollectionBundaPerlu.listener = (object : ArticleClickListener {
            override fun onArticleClick(content: ModelDataSearchItem) {
                var position = 0
                if (adapterCollectionBundaPerlu.items.size > 0) {
                    for ((index) in adapterCollectionBundaPerlu.items.withIndex()) {
                        if (adapterCollectionBundaPerlu.items[index].getUrl() == content.getUrl()) {
                            position = index
                        }
                    }
                }
                val bundleEvent = BundleFactory.createBundle("event_category", "detail_article")
                bundleEvent.putString("kanal_name", content.getChannelName())
                bundleEvent.putString("kanal_id", content.getChannelId()?.toString())
                bundleEvent.putString("article_title", content.getTitle())
                bundleEvent.putString("article_id", content.getNewsId().toString())
                var articleType = ""
                articleType = when {
                    content.getContentType() == 1 -> "text"
                    content.getChannelType() == 4 -> "infografis"
                    content.getContentType() == 2 -> "foto"
                    content.getContentType() == 3 -> "video"
                    else -> "multiple page"
                }
                bundleEvent.putString("article_type", articleType)
                bundleEvent.putString("slide_number", position.toString())

                val newsUrl = arrayListOf<String>()
                val newsTitle = arrayListOf<String>()
                val newsDate = arrayListOf<String>()
                val newsChannelName = arrayListOf<String>()
                val intent = Intent(activity, ActivityDetailContent::class.java)

                // These navigation lists come from newList, so the detail screen pages through
                // only the up to three items shown here.
                for (item in newList) {
                    newsUrl.add(item.getUrl())
                }
                for (item in newList) {
                    newsTitle.add(item.getTitle())
                }
                for (item in newList) {
                    newsDate.add("${item.getDate()?.getPublish()}, ${item.getReporter()}")
                }
                for (item in newList) {
                    newsChannelName.add(item.getChannelName())
                }

                intent.apply {
                    action = "action_detail_article"
                    putExtra("argument_content_origin", "")
                    putStringArrayListExtra("argument_url", newsUrl)
                    putStringArrayListExtra("argument_title", newsTitle)
                    putStringArrayListExtra("argument_date", newsDate)
                    putExtra("argument_position", ArgumentHelper.putListExtraAndFindIndex(intent, "argument_channel", newsChannelName, content, newsUrl))
                }
                startActivity(intent)
            }
        })
        adapterCollectionBundaPerlu.notifyDataSetChanged()

        // The see-all view must exist in the layout, because the !! throws otherwise.
        view?.findViewById<AppCompatTextView>(R.id.view_content_collection_see_all)!!
            .setOnClickListener(ViewClickListener(this))
    }

    override fun setTitle(title: String) {
        view?.findViewById<AppCompatTextView>(R.id.view_content_title_textview)?.text = title.trim()
    }

    /**
     * data must be non-null, because the !! throws on null. Each MonetizePosition becomes an
     * AdBanner that uses only its first size entry. Every banner in adsList is then routed by
     * placement to its container, and placements other than the four named below are ignored.
     */
    override fun setMenu(data: ArrayList<MonetizePosition>?, idChannel: String) {
        val count = data?.size!!
        if (count > 0) {
            for (index in 0 until count) {
                val monetize = data!![index]
                val idAd = monetize.getAdId().toString()
                val label = monetize.getPositionLabel().toString()
                // A null size list yields null width and height instead of an exception, but an
                // empty non-null list throws at get(0).
                val width = monetize.getSize()?.get(0)?.getWidth()
                val height = monetize.getSize()?.get(0)?.getHeight()
                val templateid = monetize.getTemplateId()
                val vendor = monetize.getAd().getSource()
                adsList.add(
                    AdBanner(idAd, label, width, height, idChannel, templateid, vendor)
                )
            }
        }

        if (adsList.size > 0) {
            for ((position) in adsList.withIndex()) {

                // Revive ads go through ReviveAdLoader only while an activity is attached; other
                // sources render through DefaultAdRenderer. The container cast throws if the
                // layout lacks that container.
                if (adsList[position].placement == "premiumbillboard") {
                    if (adsList[position].source == "revive") {
                        var loader: ReviveAdLoader? = null
                        activity?.let {
                            loader = ReviveAdLoader()
                            val adContainer =
                                view?.findViewById<View>(R.id.view_monetize_premi_billboard_container)
                            loader?.load(it, adContainer as ViewGroup, adsList[position])
                        }
                    } else {
                        val adContainer =
                            view?.findViewById<View>(R.id.view_monetize_premi_billboard_container)
                        val defaultAdRenderer = DefaultAdRenderer()
                        defaultAdRenderer.render(activity, adContainer as ViewGroup, adsList[position])
                    }
                }

                // Follows the same pattern as premiumbillboard, targeting the static banner
                // container.
                if (adsList[position].placement == "staticbanner1") {
                    if (adsList[position].source == "revive") {
                        var loader: ReviveAdLoader? = null
                        activity?.let {
                            loader = ReviveAdLoader()
                            val adContainer =
                                view?.findViewById<View>(R.id.view_monetize_static_banner_container)
                            loader?.load(it, adContainer as ViewGroup, adsList[position])
                        }
                    } else {
                        val adContainer =
                            view?.findViewById<View>(R.id.view_monetize_static_banner_container)
                        val defaultAdRenderer = DefaultAdRenderer()
                        defaultAdRenderer.render(activity, adContainer as ViewGroup, adsList[position])
                    }
                }

                // Follows the same pattern, targeting the mrdetail container.
                if (adsList[position].placement == "mrdetail") {
                    if (adsList[position].source == "revive") {
                        var loader: ReviveAdLoader? = null
                        activity?.let {
                            loader = ReviveAdLoader()
                            val adContainer =
                                view?.findViewById<View>(R.id.view_monetize_mr_detail_container)
                            loader?.load(it, adContainer as ViewGroup, adsList[position])
                        }
                    } else {
                        val adContainer =
                            view?.findViewById<View>(R.id.view_monetize_mr_detail_container)
                        val defaultAdRenderer = DefaultAdRenderer()
                        defaultAdRenderer.render(activity, adContainer as ViewGroup, adsList[position])
                    }
                }

                // Sticky banners go to the host activity rather than to a view here, so this
                // placement needs the host to be ActivityDetailContent; the cast throws otherwise.
                if (adsList[position].placement == "stickystaticbanner") {
                    val activityDetail = activity as ActivityDetailContent
                    activityDetail.showStickyBanner(adsList[position])
                }
            }
        }
    }

    /**
     * The card must exist, because the !! throws otherwise. It is hidden and given a
     * PerluTahuSeeAllListener, which can only fire once something shows the card again.
     */
    override fun showEmpty() {
        val container = view?.findViewById<CardView>(R.id.view_content_fase_program_hamil)!!
        container.visibility = View.GONE

        container.setOnClickListener(PerluTahuSeeAllListener(this))
    }

    /**
     * Opens a tapped in-body link as a one-item list at position DEFAULT_INT, tagged with the
     * origin "Baca Juga". FLAG_ACTIVITY_NO_HISTORY keeps the new activity off the back stack once
     * the user leaves it.
     */
    override fun onLinkOpened(url: String) {
        val newsUrl = arrayListOf<String>()
        newsUrl.add(url)
        val intent = Intent(activity, ActivityDetailContent::class.java).apply {
            action = "action_detail_article"
            setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            putExtra("argument_content_origin", "Baca Juga")
            putStringArrayListExtra("argument_url", newsUrl)
            putExtra("argument_position", DEFAULT_INT)
        }
        startActivity(intent)
    }

    /**
     * Opens the tag collection screen directly, without an analytics event.
     */
    override fun onTagClick(tag: String) {
        val intent = Intent(requireContext(), ActivityCollectionTag::class.java)
        intent.putExtra("argument_tag", tag)
        startActivity(intent)
    }

    /**
     * Performs the same navigation as onTagClick, preceded by a tap_related_tag event that carries
     * the tag name.
     */
    override fun onKeywordSelected(tag: String) {
        val bundleEvent = AnalyticsBundles.buildBundle("event_category", "detail_article", "tag_name", tag)
        analytics?.let {
            // fails fast when the fragment is no longer attached
            requireContext()
            it.logEvent("tap_related_tag", bundleEvent)
        }
        val intent = Intent(requireContext(), ActivityCollectionTag::class.java)
        intent.putExtra("argument_tag", tag)
        startActivity(intent)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        this.menu = menu
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_content, menu)
    }

    /**
     * Returns true for every item, so the menu treats each item as handled, but only share does
     * any work. The share type mapping checks multiple page first and defaults to "text", the
     * reverse of the list mapping; e.g. multiple page 1 with content type 3 logs "multiple page".
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_share) {
            val bundleShareEvent = BundleFactory.createBundle("event_category", "detail_article")
            bundleShareEvent.putString("kanal_name", content?.getArticleId()?.getChannelName())
            bundleShareEvent.putString("kanal_id", content?.getArticleId()?.getChannelId())
            bundleShareEvent.putString("article_title", content?.getTitles()?.getTitle())
            bundleShareEvent.putString("article_id", content?.getArticleId()?.getArticleId())
            var articleType = ""
            articleType = when {
                content?.getMultiplePage() == 1 -> "multiple page"
                content?.getTypeChannel() == 4 -> "infografis"
                content?.getTypeContent() == 2 -> "foto"
                content?.getTypeContent() == 3 -> "video"
                else -> "text"
            }
            bundleShareEvent.putString("article_type", articleType)
            bundleShareEvent.putString("tag_article", content?.getTag())
            bundleShareEvent.putString("publish_date", content?.getDateSet()?.getDate())
            analytics?.let {
                // fails fast when the fragment is no longer attached
                requireContext()
                it.logEvent("tap_article_share", bundleShareEvent)
            }

            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                // The share text is the displayed title, a space, then the article URL; with no
                // view, the title part prints as null.
                putExtra(
                    Intent.EXTRA_TEXT,
                    "${view?.findViewById<AppCompatTextView>(R.id.view_content_title_textview)?.text} ${content?.getUrl()}"
                )
            }
            startActivity(Intent.createChooser(intent, getString(R.string.HAIBUNDA_TITLE_SHARE_CONTENT)))
        }
        return true
    }

    override fun setInfographic(content: ArticleInfographic) {
        // no-op
    }

    /**
     * Re-reads argument_content on each call, so the event reflects the arguments even if
     * onViewCreated has not run yet. It then logs detail_article with channel, title, id, type,
     * tag, publish date and writer, using the same first-match type order as the share event.
     */
    fun trackArticleView() {
        this.content = arguments?.getParcelable("argument_content")

        val bundleEvent = BundleFactory.createBundle("event_category", "detail_article")
        bundleEvent.putString("kanal_name", content?.getArticleId()?.getChannelName())
        bundleEvent.putString("kanal_id", content?.getArticleId()?.getChannelId())
        bundleEvent.putString("article_title", content?.getTitles()?.getTitle())
        bundleEvent.putString("article_id", content?.getArticleId()?.getArticleId())
        var articleType = ""
        articleType = when {
            content?.getMultiplePage() == 1 -> "multiple page"
            content?.getTypeChannel() == 4 -> "infografis"
            content?.getTypeContent() == 2 -> "foto"
            content?.getTypeContent() == 3 -> "video"
            else -> "text"
        }
        bundleEvent.putString("article_type", articleType)
        bundleEvent.putString("keyword", content?.getTag())
        bundleEvent.putString("publish_date", content?.getDateSet()?.getDate())
        val article = content?.getAuthors()
        bundleEvent.putString("article_writer", article?.getPenulis())
        analytics?.let {
            // fails fast when the fragment is no longer attached
            requireContext()
            it.logEvent("detail_article", bundleEvent)
        }
    }

    companion object {
        /**
         * The position sent for single-link navigation from onLinkOpened.
         */
        const val DEFAULT_INT = 0
    }
}
