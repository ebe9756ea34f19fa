/*
 * Renders one article screen: onAttach builds a ContentPresenter from the activity's component,
 * and onViewCreated hands it the article parcelables from the fragment arguments. The ContentView
 * methods here then fill the inflated layout with the title, body HTML, images, tags, ad slots and
 * three article lists. Multi-page articles go through setEntries, which stores per-page contents,
 * titles and images and then calls loadPage. loadPage redraws the body, the image, the page-number
 * window and the back and forward controls. Each list's click handler logs an analytics event and
 * opens ActivityDetailContent with parallel url, title, date and channel lists. The detail_article
 * event is logged only once isUserVisible and isFragmentResumed are both true, from whichever of
 * onResume or setUserVisibleHint sets the second flag.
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
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.DefaultAdRenderer
import app.ads.ReviveAdLoader
import app.model3.AdBanner
import app.content.ContentPresenter
import app.core.DividerDecoration
import di.ActivityComponent
import app.feed.BundaPerluTahuAdapter
import app.feed.MainNewsAdapter
import app.feed.OtherContentAdapter
import app.feed.PageIndicatorAdapter
import app.feed.content.ModelDataImages
import app.feed.content.ModelDataSearch
import app.feed.content.ModelDataSearchItem
import listener.ArticleClickListener
import listener.ContentFragmentListener
import listener.RecommendationClickListener
import app.monetize.MonetizePosition
import app.storage.RemoteConfigHelper
import app.ui.callback.AnalyticsBundles
import app.ui.callback.ArgumentHelper
import app.ui.callback.BundleFactory
import app.ui.callback.BabyNameSearchClickListener
import app.ui.callback.PerluTahuSeeAllListener
import app.ui.callback.ViewClickListener
import app.web.AnalyticsTracker
import article.ArticleDateSet
import article.ArticleInfographic
import article.ArticleItem
import com.brinodor.haibundaapps.R
import base.BaseActivity
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityCollectionTag
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityDetailContent
import com.brinodor.haibundaapps.widget.WidgetContentHtml
import com.brinodor.haibundaapps.widget.WidgetTagView
import com.brinodor.haibundaapps.widget.WidgetVectorableText
import view.ContentView
import com.squareup.picasso.Picasso

class ArticleContentFragment :
    BaseFragment(),
    ContentView,
    WidgetContentHtml.ContentHtmlListener,
    WidgetTagView.TagViewListener,
    ContentFragmentListener {
    /**
     * Built in onAttach. onViewCreated sets its view to this fragment and onDestroyView sets it
     * back to null.
     */
    var presenter: ContentPresenter? = null
    @JvmField var analytics: AnalyticsTracker? = null
    @JvmField var contentUrlProvider: RemoteConfigHelper? = null
    var optionsMenu: Menu? = null
    var articleContent: ArticleItem? = null
    var bundaPerluTahu: ModelDataSearch? = null
    lateinit var adapterCollectionRelated: OtherContentAdapter
    lateinit var adapterCollectionOther: MainNewsAdapter
    lateinit var adapterCollectionBundaPerlu: BundaPerluTahuAdapter
    lateinit var adapterMultipageIndicator: PageIndicatorAdapter
    var recommendations: Collection<Any>? = null
    /**
     * Holds a zero-based page index between loadPage calls, but loadPage works with it one-based
     * and only restores the zero-based value at its end.
     */
    @JvmField var currentPage: Int = INITIAL_PAGE
    /**
     * Page count from setEntries; stays 0 until setEntries runs, so loadPage's page logic depends
     * on setEntries having run first.
     */
    var totalPages: Int = 0
    /**
     * Tracking needs both flags to be true; whichever of setUserVisibleHint or onResume sets the
     * second one logs the event.
     */
    var isUserVisible: Boolean = false
    var isFragmentResumed: Boolean = false
    /**
     * Filled by setMenu and never cleared here.
     */
    var adBanners: ArrayList<AdBanner> = ArrayList()
    /**
     * The three page lists are indexed by zero-based page, so a one-based page n reads index n -
     * 1.
     */
    var pageContents: ArrayList<String> = ArrayList()
    var pageTitles: ArrayList<String> = ArrayList()
    var pageImages: ArrayList<String> = ArrayList()

    /**
     * Needs the view to be present: the caption lookup uses !!, so calling this with no view or
     * without that TextView throws.
     */
    override fun bindImages(image: ModelDataImages, contentPath: String) {
        view?.findViewById<AppCompatTextView>(R.id.view_content_image_caption_textview)!!.text =
            image.caption
        view?.findViewById<AppCompatImageView>(R.id.view_content_ilustration_imageview)
            ?.let { imageView ->
                val story = image.story
                // A null or blank story loads a fixed literal string instead of a real image URL,
                // and the primary color shows as the placeholder until the load finishes.
                Picasso.with(activity)
                    .load(if (story != null && !story.isBlank()) story else "www.com")
                    .config(Bitmap.Config.RGB_565).fit().centerCrop()
                    .placeholder(R.color.HAIBUNDA_COLOR_PRIMARY)
                    .into(imageView, null)
            }
        view?.findViewById<AppCompatImageView>(R.id.view_content_ilustration_imageview)
            ?.setOnClickListener(EmptyClickListener.INSTANCE)
    }

    override fun setPhotoCredit(contentEditor: String) {
        view?.findViewById<AppCompatTextView>(R.id.view_content_editor_textview)?.text =
            contentEditor
    }

    /**
     * Fills the recommendation list. Every call adds one more divider decoration to the same
     * RecyclerView.
     */
    override fun setRelatedItems(items: ArrayList<ModelDataSearchItem>) {
        val layoutManager = LinearLayoutManager(activity)
        val dividerDecoration =
            DividerDecoration(
                activity, R.drawable.sp_widget_devider_content
            )
        // Keeps the list that this call received. The adapter gets its own copy through addAll,
        // not a shared reference.
        recommendations = items
        adapterCollectionOther = MainNewsAdapter(activity)
        adapterCollectionOther.items.addAll(items)
        view?.findViewById<LinearLayout>(R.id.view_content_rekomendasi_container)?.visibility =
            View.VISIBLE
        view?.findViewById<RecyclerView>(R.id.view_content_collection_rekomendasi_recyclerview)
            ?.addItemDecoration(dividerDecoration)
        view?.findViewById<RecyclerView>(R.id.view_content_collection_rekomendasi_recyclerview)
            ?.layoutManager = layoutManager
        view?.findViewById<RecyclerView>(R.id.view_content_collection_rekomendasi_recyclerview)
            ?.adapter = adapterCollectionOther
        // Disables nested scrolling so the list scrolls with the surrounding NestedScrollView.
        view?.findViewById<RecyclerView>(R.id.view_content_collection_rekomendasi_recyclerview)
            ?.isNestedScrollingEnabled = false
        adapterCollectionOther.listener = object : RecommendationClickListener {
            override fun onSearchItemClick(content: ModelDataSearchItem) {
                val bundle =
                    BundleFactory.createBundle(
                        "event_category",
                        "detail_article"
                    )
                bundle.putString("kanal_name", content.channelName)
                bundle.putString("kanal_id", content.channelId?.toString())
                bundle.putString("article_title", content.title)
                bundle.putString("article_id", "${content.newsId}")
                // Checks run in order and contentType 1 wins first. For example, contentType 2
                // with channelType 4 gives infografis, and contentType 5 with channelType 1 falls
                // through to multiple page.
                val article_type: String?
                if (content.contentType == 1) {
                    article_type = "text"
                } else {
                    if (content.channelType == 4) {
                        article_type = "infografis"
                    } else {
                        if (content.contentType == 2) {
                            article_type =
                                "foto"
                        } else {
                            if (content.contentType == 3) {
                                article_type = "video"
                            } else {
                                article_type = "multiple page"
                            }
                        }
                    }
                }
                bundle.putString("article_type", article_type)
                bundle.putString("publish_date", content.date?.publish)
                analytics?.logEvent("tap_recommendation_article", bundle)
                // The four lists are built from the same items in the same order, so index i in
                // each one describes the same article.
                val urls = java.util.ArrayList<String?>()
                val titles = java.util.ArrayList<String?>()
                val dates = java.util.ArrayList<String?>()
                val channels = java.util.ArrayList<String?>()
                val intent = Intent(activity, ActivityDetailContent::class.java)
                for (item in items.filterIsInstance<ModelDataSearchItem>()) {
                    urls.add(item.url)
                }
                for (item in items.filterIsInstance<ModelDataSearchItem>()) {
                    titles.add(item.title)
                }
                for (item in items.filterIsInstance<ModelDataSearchItem>()) {
                    // String templates render a null publish date or reporter as the text null,
                    // for example "null, null".
                    dates.add("${item.date?.publish}, ${item.reporter}")
                }
                for (item in items.filterIsInstance<ModelDataSearchItem>()) {
                    channels.add(item.channelName)
                }
                intent.action = "action_detail_article"
                intent.putExtra("argument_content_origin", "")
                intent.putStringArrayListExtra("argument_url", urls)
                intent.putStringArrayListExtra("argument_title", titles)
                intent.putStringArrayListExtra("argument_date", dates)
                // The helper's return value is sent as argument_position.
                val argumentChannelType =
                    ArgumentHelper.putListExtraAndFindIndex(
                        intent, "argument_channel", channels, content, urls
                    )
                intent.putExtra("argument_position", argumentChannelType)
                startActivity(intent)
            }
        }
    }

    /**
     * The label argument is not read. For example, page 4 of 10 sets currentPage to 5 while the
     * method runs and back to 4 before it returns.
     */
    override fun loadPage(page: Int, label: String) {
        // The indicator lists are emptied and refreshed first, so each branch below rebuilds them
        // from nothing.
        adapterMultipageIndicator.collectionNumbers.clear()
        adapterMultipageIndicator.collectionSelected.clear()
        adapterMultipageIndicator.notifyDataSetChanged()
        currentPage = page
        currentPage = 1 + page
        // The first-page button is a filled pink circle with white text only on page index 0. On
        // every other page it is white with a pink stroke and primary-colored text.
        val textColorWhite:Int? = context?.resources?.getColor(
            if (page != INITIAL_PAGE) R.color.HAIBUNDA_COLOR_PRIMARY else R.color.HAIBUNDA_COLOR_TEXT_WHITE
        )
        textColorWhite?.let {
            view?.findViewById<AppCompatTextView>(R.id.view_multiplepage_first_page)!!
                .setTextColor(it)
        }
        view?.findViewById<AppCompatTextView>(R.id.view_multiplepage_first_page)!!
            .setBackgroundResource(
                if (page != INITIAL_PAGE) R.drawable.background_rounded_white_with_pink_stroke else R.drawable.background_circle_pink
            )
        // With currentPage one-based here, the last-page button is filled pink only when
        // currentPage equals totalPages.
        context?.resources?.getColor(
            if (currentPage != totalPages) R.color.HAIBUNDA_COLOR_PRIMARY else R.color.HAIBUNDA_COLOR_TEXT_WHITE
        )?.let {
            view?.findViewById<AppCompatTextView>(R.id.view_multiplepage_last_page)!!.setTextColor(it)
        }
        view?.findViewById<AppCompatTextView>(R.id.view_multiplepage_last_page)!!
            .setBackgroundResource(
                if (currentPage != totalPages) R.drawable.background_rounded_white_with_pink_stroke else R.drawable.background_circle_pink
            )
        if (currentPage != totalPages) {
            view?.findViewById<LinearLayout>(R.id.view_multiplepage_sneak_layout)?.visibility =
                View.VISIBLE
            view?.findViewById<TextView>(R.id.view_multiplepage_next_page_textview)?.text =
                pageTitles.getOrNull(currentPage + 2)
        } else {
            view?.findViewById<LinearLayout>(R.id.view_multiplepage_sneak_layout)?.visibility =
                View.GONE
        }
        // With six pages or fewer, every number 1..totalPages goes into the indicator and the
        // separate first, last and dot views are hidden. Each number pairs with "1" in
        // collectionSelected if it is the current page and "0" otherwise.
        if (totalPages <= 6) {
            for (i in 1..totalPages) {
                adapterMultipageIndicator.collectionNumbers.add(i)
                if (currentPage == i) {
                    adapterMultipageIndicator.collectionSelected.add("1")
                } else {
                    adapterMultipageIndicator.collectionSelected.add("0")
                }
            }
            adapterMultipageIndicator.notifyDataSetChanged()
            view?.findViewById<AppCompatTextView>(R.id.view_multiplepage_first_page)!!.visibility =
                View.GONE
            view?.findViewById<AppCompatTextView>(R.id.view_multiplepage_dot_first_page)!!.visibility =
                View.GONE
            view?.findViewById<AppCompatTextView>(R.id.view_multiplepage_last_page)!!.visibility =
                View.GONE
            view?.findViewById<AppCompatTextView>(R.id.view_multiplepage_dot_last_page)!!.visibility =
                View.GONE
        } else {
            // Branch order matters because the first match wins. currentPage 3 is handled by the
            // first branch even though it also meets the second branch's condition.
            when {
                // Near the start, currentPage 1 to 3: the window shows 2, 3 and 4, with the first
                // button beside it and the last button shown after a dot.
                currentPage - 1 <= 2 -> {
                    for (i in 2..4) {
                        adapterMultipageIndicator.collectionNumbers.add(i)
                        if (currentPage == i) {
                            adapterMultipageIndicator.collectionSelected.add("1")
                        } else {
                            adapterMultipageIndicator.collectionSelected.add("0")
                        }
                    }
                    view?.findViewById<AppCompatTextView>(R.id.view_multiplepage_first_page)!!.visibility =
                        View.VISIBLE
                    view?.findViewById<AppCompatTextView>(R.id.view_multiplepage_dot_first_page)!!.visibility =
                        View.GONE
                    view?.findViewById<AppCompatTextView>(R.id.view_multiplepage_last_page)!!.visibility =
                        View.VISIBLE
                    view?.findViewById<AppCompatTextView>(R.id.view_multiplepage_dot_last_page)!!.visibility =
                        View.VISIBLE
                }
                // Middle pages: the window is currentPage-1..currentPage+1. With totalPages 10 and
                // currentPage 5 it shows 4, 5 and 6, with dots on both sides.
                currentPage >= 3 && totalPages - currentPage >= 3 -> {
                    for (i in currentPage - 1 until currentPage + 2) {
                        adapterMultipageIndicator.collectionNumbers.add(i)
                        if (currentPage == i) {
                            adapterMultipageIndicator.collectionSelected.add("1")
                        } else {
                            adapterMultipageIndicator.collectionSelected.add("0")
                        }
                    }
                    view?.findViewById<AppCompatTextView>(R.id.view_multiplepage_first_page)!!.visibility =
                        View.VISIBLE
                    view?.findViewById<AppCompatTextView>(R.id.view_multiplepage_dot_first_page)!!.visibility =
                        View.VISIBLE
                    view?.findViewById<AppCompatTextView>(R.id.view_multiplepage_last_page)!!.visibility =
                        View.VISIBLE
                    view?.findViewById<AppCompatTextView>(R.id.view_multiplepage_dot_last_page)!!.visibility =
                        View.VISIBLE
                }
                // Near the end: the window is totalPages-3 until totalPages. With totalPages 10 it
                // shows 7, 8 and 9 beside the last button, with a dot only before the window.
                totalPages - currentPage <= 2 -> {
                    for (i in totalPages - 3 until totalPages) {
                        adapterMultipageIndicator.collectionNumbers.add(i)
                        if (currentPage == i) {
                            adapterMultipageIndicator.collectionSelected.add("1")
                        } else {
                            adapterMultipageIndicator.collectionSelected.add("0")
                        }
                        view?.findViewById<AppCompatTextView>(R.id.view_multiplepage_first_page)!!.visibility =
                            View.VISIBLE
                        view?.findViewById<AppCompatTextView>(R.id.view_multiplepage_dot_first_page)!!.visibility =
                            View.VISIBLE
                        view?.findViewById<AppCompatTextView>(R.id.view_multiplepage_last_page)!!.visibility =
                            View.VISIBLE
                        view?.findViewById<AppCompatTextView>(R.id.view_multiplepage_dot_last_page)!!.visibility =
                            View.GONE
                    }
                }
            }
        }
        // currentPage - 1 is the zero-based index. A missing entry leaves the body HTML unchanged.
        pageContents.getOrNull(currentPage - 1)?.let {
            view?.findViewById<WidgetContentHtml>(R.id.view_content_main_widgetcontenthtml)
                ?.loadContent(it, contentUrlProvider?.urlBase)
        }
        // The preview of the next page is shown except on the last page.
        if (currentPage != totalPages) {
            view?.findViewById<LinearLayout>(R.id.view_multiplepage_sneak_layout)?.visibility =
                View.VISIBLE
        } else {
            view?.findViewById<LinearLayout>(R.id.view_multiplepage_sneak_layout)?.visibility =
                View.GONE
        }
        // Because currentPage is one-based here, index currentPage is the next page's title. For
        // example, on page index 2 it shows pageTitles[3].
        view?.findViewById<TextView>(R.id.view_multiplepage_next_page_textview)?.text =
            pageTitles.getOrNull(currentPage)
        // A null or blank entry for this page loads the same literal fallback string that
        // bindImages uses.
        view?.findViewById<ImageView>(R.id.view_content_ilustration_imageview)?.let { imageView ->
            val imageUrl = pageImages.getOrNull(currentPage - 1)
            Picasso.with(context)
                .load(if (imageUrl != null && !imageUrl.isBlank()) imageUrl else "www.com")
                .config(Bitmap.Config.RGB_565).fit().centerCrop()
                .placeholder(R.color.HAIBUNDA_COLOR_PRIMARY)
                .into(imageView, null)
        }
        view?.findViewById<TextView>(R.id.view_content_page_number_textview)?.text = "$currentPage"
        // Formats the page counter from the resource string as the one-based page and the total,
        // for example 5 and 10.
        view?.findViewById<TextView>(R.id.view_multiplepage_indicator_textview)?.let { textView ->
            textView.text = String.format(getString(R.string.HAIBUNDA_TITLE_MULTI_COUNT),
                currentPage, totalPages)
        }
        view?.findViewById<TextView>(R.id.view_content_page_title_textview)?.text =
            pageTitles.getOrNull(currentPage - 1)
        // The page title is hidden when the entry is missing or blank, because getOrElse gives an
        // empty string.
        view?.findViewById<TextView>(R.id.view_content_page_title_textview)?.let { titleView ->
            titleView.visibility = if (pageTitles.getOrElse(currentPage - 1) { "" }.isBlank()) View.GONE else View.VISIBLE
        }
        // The back control is INVISIBLE, not GONE, on the first page and the forward control on
        // the last page, so both keep their space in the layout.
        view?.findViewById<WidgetVectorableText>(R.id.view_multiplepage_action_backward_textview)?.visibility =
            if (currentPage - 1 != INITIAL_PAGE) View.VISIBLE else View.INVISIBLE
        view?.findViewById<WidgetVectorableText>(R.id.view_multiplepage_action_forward_textview)?.visibility =
            if (currentPage - 1 != totalPages - 1) View.VISIBLE else View.INVISIBLE
        // Scrolls back to the top so the new page starts at its beginning.
        view?.findViewById<NestedScrollView>(R.id.content_scrollview)!!.scrollTo(0, 0)
        currentPage = page // the page turners read the page's index
    }

    /**
     * The host activity must be a BaseActivity whose component is an ActivityComponent, or the
     * casts throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activityComponent = (activity as BaseActivity).getActivityComponent() as ActivityComponent
        val appComponent = activityComponent.appComponent
        this.presenter =
            ContentPresenter(
                appComponent.sessionPrefs(),
                appComponent.appStorage(),
                1)
        this.analytics = appComponent.analyticsTracker()
        this.contentUrlProvider = appComponent.remoteConfigHelper()
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Must run before any loadPage call: it creates adapterMultipageIndicator, a lateinit field
     * that loadPage reads, and it sets totalPages and the page lists.
     */
    override fun setEntries(
        contents: ArrayList<String>,
        titles: ArrayList<String>,
        images: ArrayList<String>,
        total: Int
    ) {
        // Both the back and forward controls share one listener that captures this call's lists
        // and total.
        val pageClickListener = PaginationClickListener(this, contents, images, total, titles)
        view?.findViewById<WidgetVectorableText>(R.id.view_multiplepage_action_backward_textview)
            ?.setOnClickListener(pageClickListener)
        view?.findViewById<WidgetVectorableText>(R.id.view_multiplepage_action_forward_textview)
            ?.setOnClickListener(pageClickListener)
        // currentPage is still whatever it held before this call. The loadPage(0, ...) call at the
        // end reloads the body from index 0 anyway.
        contents.getOrNull(currentPage)?.let {
            view?.findViewById<WidgetContentHtml>(R.id.view_content_main_widgetcontenthtml)
                ?.loadContent(it, contentUrlProvider?.urlBase)
        }
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        adapterMultipageIndicator = PageIndicatorAdapter(context, this)
        view?.findViewById<RecyclerView>(R.id.view_multiplepage_recyclerview)
            ?.layoutManager = layoutManager
        view?.findViewById<RecyclerView>(R.id.view_multiplepage_recyclerview)
            ?.adapter = adapterMultipageIndicator
        // The lists are stored by reference, not copied, so later changes to the caller's lists
        // show up here.
        pageContents = contents
        pageTitles = titles
        pageImages = images
        totalPages = total
        view?.findViewById<LinearLayout>(R.id.view_multiplepage_sneak_layout)
            ?.setOnClickListener(BabyNameSearchClickListener(this))
        // The last-page button is labeled with the page count and the first-page button with 1.
        view?.findViewById<AppCompatTextView>(R.id.view_multiplepage_last_page)!!.text =
            "$totalPages"
        view?.findViewById<AppCompatTextView>(R.id.view_multiplepage_first_page)!!.text = "1"
        view?.findViewById<AppCompatTextView>(R.id.view_multiplepage_first_page)!!
            .setOnClickListener(ViewClickListener(this))
        view?.findViewById<AppCompatTextView>(R.id.view_multiplepage_last_page)!!
            .setOnClickListener(PageClickListener(this, total))
        // Starts on page index 0 only after the adapter, the lists and totalPages are all set.
        loadPage(0, "0")
    }

    override fun onDestroyView() {
        // Clears the presenter's reference to this fragment once its view is gone.
        presenter?.view = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * If the page became visible before it resumed, the view event is logged here. Each resume
     * while visible logs it again.
     */
    override fun onResume() {
        super.onResume()
        isFragmentResumed = true
        if (isUserVisible) {
            trackDetailArticle()
        }
    }

    override fun onPause() {
        super.onPause()
        isFragmentResumed = false
    }

    /**
     * Reads its views through this.view. The argument parcelables are read on each view creation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.view?.findViewById<WidgetContentHtml>(R.id.view_content_main_widgetcontenthtml)
            ?.setContentListener(this@ArticleContentFragment)
        this.presenter?.view = this@ArticleContentFragment
        articleContent = arguments?.getParcelable("argument_content")
        bundaPerluTahu = arguments?.getParcelable("argument_content_bunda_perlu_tahu")
        val content_infografis = arguments?.getParcelable<ArticleInfographic?>("argument_content_infografis")
        articleContent?.let {
            // The presenter is only driven when argument_content is present. Otherwise the layout
            // stays as inflated.
            presenter?.bindAll(it, bundaPerluTahu, content_infografis)
        }
        // Gives the lateinit field a value even if setExtraItems never runs. setExtraItems
        // replaces it with its own adapter.
        this.adapterCollectionRelated = OtherContentAdapter(activity)
    }

    /**
     * Only the share item does work, but true is returned for every item, so each selection counts
     * as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_share) {
            val bundle =
                BundleFactory.createBundle(
                    "event_category",
                    "detail_article"
                )
            val articleItem = articleContent
            bundle.putString("kanal_name", articleItem?.articleId?.channelName)
            bundle.putString("kanal_id", articleItem?.articleId?.channelId)
            bundle.putString("article_title", articleItem?.titles?.title)
            bundle.putString("article_id", articleItem?.articleId?.articleId)
            // Same order as in trackDetailArticle: multiplePage 1 wins, then typeChannel 4, then
            // typeContent 2 or 3. Anything else, including a null article, counts as text.
            var article_type: String?
            if (articleItem?.multiplePage == 1) {
                article_type = "multiple page"
            } else {
                if (articleItem?.typeChannel == 4) {
                    article_type = "infografis"
                } else {
                    if (articleItem?.typeContent == 2) {
                        article_type =
                            "foto"
                    } else {
                        if (articleItem?.typeContent == 3) {
                            article_type = "video"
                        } else {
                            article_type = "text"
                        }
                    }
                }
            }
            bundle.putString("article_type", article_type)
            bundle.putString("tag_article", articleItem?.tag)
            bundle.putString("publish_date", articleItem?.dateSet?.date)
            analytics?.logEvent("tap_article_share", bundle)
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            // Shares the title as currently displayed, followed by the article URL. A missing
            // title or URL appears as the text null.
            val title =
                view?.findViewById<AppCompatTextView>(R.id.view_content_title_textview)?.text
            intent.putExtra(Intent.EXTRA_TEXT,
                "$title ${articleContent?.url}")
            startActivity(
                Intent.createChooser(intent, getString(R.string.HAIBUNDA_TITLE_SHARE_CONTENT)))
        }
        return true
    }

    /**
     * Sets the listener before the tags, so tag taps reach onTagClick. The tags are copied into a
     * new ArrayList.
     */
    override fun setTags(tags: List<String>) {
        view?.findViewById<WidgetTagView>(R.id.view_content_collection_tagging_tagview)
            ?.tagListener = this
        view?.findViewById<WidgetTagView>(R.id.view_content_collection_tagging_tagview)
            ?.updateTags(ArrayList(tags))
    }

    override fun setTitle(title: String) {
        view?.findViewById<AppCompatTextView>(R.id.view_content_title_textview)?.text =
            title.trim().toString()
    }

    /**
     * The click listener is attached even when the comment row is hidden.
     */
    override fun setCommentVisible(isCommentEnabled: Boolean, content: ArticleItem?) {
        view?.findViewById<LinearLayout>(R.id.view_content_action_comment_textview)
            ?.visibility = if (isCommentEnabled) View.VISIBLE else View.GONE
        view?.findViewById<LinearLayout>(R.id.view_content_action_comment_textview)
            ?.setOnClickListener(ContentClickListener(this, content))
    }

    /**
     * A blank name hides the subtitle and returns without setting text. A non-blank name sets
     * trimmed text but does not change visibility.
     */
    override fun setChannelName(subtitle: String) {
        if (subtitle.isBlank()) {
            view?.findViewById<AppCompatTextView>(R.id.view_content_subtitle_textview)?.visibility =
                View.GONE
            return
        }
        view?.findViewById<AppCompatTextView>(R.id.view_content_subtitle_textview)?.text =
            subtitle.trim().toString()
    }

    override fun setWriter(date: String) {
        view?.findViewById<AppCompatTextView>(R.id.view_content_date_textview)?.text = date
    }

    /**
     * Hides the card and still attaches its click listener.
     */
    override fun showEmpty() {
        view?.findViewById<CardView>(R.id.view_content_fase_program_hamil)!!.visibility =
            View.GONE
        view?.findViewById<CardView>(R.id.view_content_fase_program_hamil)!!
            .setOnClickListener(PerluTahuSeeAllListener(this))
    }

    /**
     * positions must not be null because of the !!. Each size list that is present must have an
     * entry at index 0, since get(0) is not guarded; a null size gives null width and height.
     */
    override fun setMenu(positions: ArrayList<MonetizePosition>?, adChannel: String) {
        val count = positions!!.size
        for (i in 0 until count) {
            val position = positions[i]
            adBanners.add(
                AdBanner(
                    position.adId.toString(),
                    position.positionLabel.toString(),
                    position.size?.get(0)?.width,
                    position.size?.get(0)?.height,
                    adChannel,
                    position.templateId,
                    position.ad.source
                )
            )
        }
        // Every banner collected so far is dispatched, including banners appended by earlier
        // calls.
        val size = adBanners.size
        for (i in 0 until size) {
            // The placement picks the container. For source revive, ReviveAdLoader loads only when
            // the activity is present; any other source goes to DefaultAdRenderer.
            if (adBanners[i].placement == "premiumbillboard") {
                if (adBanners[i].source == "revive") {
                    activity?.let {
                        ReviveAdLoader().load(
                            it,
                            view?.findViewById<ViewGroup>(R.id.view_monetize_premi_billboard_container)!!,
                            adBanners[i]
                        )
                    }
                } else {
                    DefaultAdRenderer().render(
                        activity,
                        view?.findViewById<ViewGroup>(R.id.view_monetize_premi_billboard_container)!!,
                        adBanners[i]
                    )
                }
            }
            if (adBanners[i].placement == "staticbanner1") {
                if (adBanners[i].source == "revive") {
                    activity?.let {
                        ReviveAdLoader().load(
                            it,
                            view?.findViewById<ViewGroup>(R.id.view_monetize_static_banner_container)!!,
                            adBanners[i]
                        )
                    }
                } else {
                    DefaultAdRenderer().render(
                        activity,
                        view?.findViewById<ViewGroup>(R.id.view_monetize_static_banner_container)!!,
                        adBanners[i]
                    )
                }
            }
            if (adBanners[i].placement == "mrdetail") {
                if (adBanners[i].source == "revive") {
                    activity?.let {
                        ReviveAdLoader().load(
                            it,
                            view?.findViewById<ViewGroup>(R.id.view_monetize_mr_detail_container)!!,
                            adBanners[i]
                        )
                    }
                } else {
                    DefaultAdRenderer().render(
                        activity,
                        view?.findViewById<ViewGroup>(R.id.view_monetize_mr_detail_container)!!,
                        adBanners[i]
                    )
                }
            }
            // The sticky banner is passed to the activity, which must be an ActivityDetailContent
            // or the cast throws.
            if (adBanners[i].placement == "stickystaticbanner") {
                (activity as ActivityDetailContent).showStickyBanner(adBanners[i])
            }
        }
    }

    override fun setExtraItems(items: ArrayList<ModelDataSearchItem>) {
        val layoutManager = LinearLayoutManager(activity)
        val dividerDecoration =
            DividerDecoration(
                activity, R.drawable.sp_widget_devider_content
            )
        // The adapter holds the caller's list itself rather than a copy, unlike setRelatedItems.
        adapterCollectionRelated = OtherContentAdapter(activity)
        adapterCollectionRelated.items = items
        view?.findViewById<LinearLayout>(R.id.view_content_other_container)?.visibility =
            View.VISIBLE
        view?.findViewById<RecyclerView>(R.id.view_content_collection_other_recyclerview)
            ?.addItemDecoration(dividerDecoration)
        view?.findViewById<RecyclerView>(R.id.view_content_collection_other_recyclerview)
            ?.layoutManager = layoutManager
        view?.findViewById<RecyclerView>(R.id.view_content_collection_other_recyclerview)
            ?.adapter = adapterCollectionRelated
        view?.findViewById<RecyclerView>(R.id.view_content_collection_other_recyclerview)
            ?.isNestedScrollingEnabled = false
        adapterCollectionRelated.listener = object : ArticleClickListener {
            override fun onArticleClick(content: ModelDataSearchItem) {
                val bundle = Bundle()
                bundle.putString("event_category", "detail_article")
                bundle.putString("kanal_name", content.channelName)
                bundle.putString("kanal_id", content.channelId?.toString())
                bundle.putString("article_title", content.title)
                bundle.putString("article_id", "${content.newsId}")
                // The article-type rule is the same as in the recommendation handler; only the
                // event name, tap_related_article, differs.
                val article_type: String?
                if (content.contentType == 1) {
                    article_type = "text"
                } else {
                    if (content.channelType == 4) {
                        article_type = "infografis"
                    } else {
                        if (content.contentType == 2) {
                            article_type =
                                "foto"
                        } else {
                            if (content.contentType == 3) {
                                article_type = "video"
                            } else {
                                article_type = "multiple page"
                            }
                        }
                    }
                }
                bundle.putString("article_type", article_type)
                bundle.putString("publish_date", content.date?.publish)
                analytics?.logEvent("tap_related_article", bundle)
                val urls = java.util.ArrayList<String?>()
                val titles = java.util.ArrayList<String?>()
                val dates = java.util.ArrayList<String?>()
                val channels = java.util.ArrayList<String?>()
                val intent = Intent(activity, ActivityDetailContent::class.java)
                for (item in items.filterIsInstance<ModelDataSearchItem>()) {
                    urls.add(item.url)
                }
                for (item in items.filterIsInstance<ModelDataSearchItem>()) {
                    titles.add(item.title)
                }
                for (item in items.filterIsInstance<ModelDataSearchItem>()) {
                    dates.add("${item.date?.publish}, ${item.reporter}")
                }
                for (item in items.filterIsInstance<ModelDataSearchItem>()) {
                    channels.add(item.channelName)
                }
                intent.action = "action_detail_article"
                intent.putExtra("argument_content_origin", "")
                intent.putStringArrayListExtra("argument_url", urls)
                intent.putStringArrayListExtra("argument_title", titles)
                intent.putStringArrayListExtra("argument_date", dates)
                val argumentChannelType =
                    ArgumentHelper.putListExtraAndFindIndex(
                        intent, "argument_channel", channels, content, urls
                    )
                intent.putExtra("argument_position", argumentChannelType)
                startActivity(intent)
            }
        }
        adapterCollectionRelated.notifyDataSetChanged()
    }

    override fun setBody(body: String) {
        val provider = contentUrlProvider
        view?.findViewById<WidgetContentHtml>(R.id.view_content_main_widgetcontenthtml)
            ?.loadContent(body, if (provider == null) "https://." else provider.urlBase)
    }

    /**
     * The container starts hidden and is shown only for a non-empty item list. A null infographic
     * or null items throws at the !!, and the empty catch then leaves the container hidden with no
     * click listeners set.
     */
    override fun setInfographic(infographic: ArticleInfographic?) {
        view?.findViewById<LinearLayout>(R.id.view_content_infografis_container)!!.visibility =
            View.GONE
        try {
            val count = infographic?.items!!.size
            if (count > 0) {
                view?.findViewById<LinearLayout>(R.id.view_content_infografis_container)!!.visibility =
                    View.VISIBLE
                val imageView =
                    view?.findViewById<ImageView>(R.id.view_content_infografis_image)
                // Only the first item's cover image is shown. A null or blank cover uses the same
                // literal fallback string as the other image loads.
                var imageUrl = infographic!!.items?.get(0)?.images?.cover
                val context = context
                if (imageUrl == null || imageUrl.isBlank()) {
                    imageUrl = "www.com"
                }
                if (imageView != null) {
                    Picasso.with(context).load(imageUrl)
                        .config(Bitmap.Config.RGB_565)
                        .into(imageView, null)
                }
            }
            // The listeners are set even when items is empty, as long as items is not null.
            view?.findViewById<AppCompatImageView>(R.id.view_content_infografis_image)!!
                .setOnClickListener(DispatchingClickListener(infographic, this))
            view?.findViewById<AppCompatTextView>(R.id.view_content_collection_see_all_infografis)!!
                .setOnClickListener(SeeAllClickListener(this, 1))
        } catch (e: Exception) {
        }
    }

    /**
     * A null date set renders as the text null after the separator, for example "Reporter | null".
     */
    override fun bindAuthor(reporter: String, date: ArticleDateSet?) {
        view?.findViewById<AppCompatTextView>(R.id.view_content_reporter_textview)?.text =
            "$reporter | ${date?.date}"
    }

    /**
     * data.items must not be null because of the !!. At most the first three entries are copied
     * and null entries are skipped, so 5 items give 3 and 2 items give 2.
     */
    override fun setSearch(data: ModelDataSearch) {
        val items = ArrayList<ModelDataSearchItem>()
        val count = data.items!!.size
        for (i in 0 until count) {
            if (i == 3) {
                break
            }
            data.items?.get(i)?.let { items.add(it) }
        }
        val layoutManager = LinearLayoutManager(activity)
        val dividerDecoration =
            DividerDecoration(
                activity, R.drawable.sp_widget_devider_content
            )
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        adapterCollectionBundaPerlu = BundaPerluTahuAdapter(activity)
        adapterCollectionBundaPerlu.items = items
        view?.findViewById<LinearLayout>(R.id.view_content_bunda_perlu_tahu_container)?.visibility =
            View.VISIBLE
        view?.findViewById<RecyclerView>(R.id.view_content_collection_bunda_perlu_tahu_recyclerview)
            ?.addItemDecoration(dividerDecoration)
        view?.findViewById<RecyclerView>(R.id.view_content_collection_bunda_perlu_tahu_recyclerview)
            ?.layoutManager = layoutManager
        view?.findViewById<RecyclerView>(R.id.view_content_collection_bunda_perlu_tahu_recyclerview)
            ?.adapter = adapterCollectionBundaPerlu
        view?.findViewById<RecyclerView>(R.id.view_content_collection_bunda_perlu_tahu_recyclerview)
            ?.isNestedScrollingEnabled = false
        adapterCollectionBundaPerlu.listener = object : ArticleClickListener {
            override fun onArticleClick(content: ModelDataSearchItem) {
                val size = adapterCollectionBundaPerlu.items.size
                for (i in 0 until size) {
                    adapterCollectionBundaPerlu.items[i].url == content.url
                }
                val bundle =
                    BundleFactory.createBundle(
                        "event_category",
                        "detail_article"
                    )
                bundle.putString("kanal_name", content.channelName)
                bundle.putString("kanal_id", content.channelId?.toString())
                bundle.putString("article_title", content.title)
                bundle.putString("article_id", "${content.newsId}")
                val article_type: String?
                if (content.contentType == 1) {
                    article_type = "text"
                } else {
                    if (content.channelType == 4) {
                        article_type = "infografis"
                    } else {
                        if (content.contentType == 2) {
                            article_type =
                                "foto"
                        } else {
                            if (content.contentType == 3) {
                                article_type = "video"
                            } else {
                                article_type = "multiple page"
                            }
                        }
                    }
                }
                bundle.putString("article_type", article_type)
                analytics?.logEvent("tap_box_bunda_perlu_tahu", bundle)
                val urls = java.util.ArrayList<String?>()
                val titles = java.util.ArrayList<String?>()
                val dates = java.util.ArrayList<String?>()
                val channels = java.util.ArrayList<String?>()
                val intent = Intent(activity, ActivityDetailContent::class.java)
                // The lists sent to the detail screen come from the copied items, at most three,
                // not from data.items.
                for (item in items.filterIsInstance<ModelDataSearchItem>()) {
                    urls.add(item.url)
                }
                for (item in items.filterIsInstance<ModelDataSearchItem>()) {
                    titles.add(item.title)
                }
                for (item in items.filterIsInstance<ModelDataSearchItem>()) {
                    dates.add("${item.date?.publish}, ${item.reporter}")
                }
                for (item in items.filterIsInstance<ModelDataSearchItem>()) {
                    channels.add(item.channelName)
                }
                intent.action = "action_detail_article"
                intent.putExtra("argument_content_origin", "")
                intent.putStringArrayListExtra("argument_url", urls)
                intent.putStringArrayListExtra("argument_title", titles)
                intent.putStringArrayListExtra("argument_date", dates)
                val argumentChannelType =
                    ArgumentHelper.putListExtraAndFindIndex(
                        intent, "argument_channel", channels, content, urls
                    )
                intent.putExtra("argument_position", argumentChannelType)
                startActivity(intent)
            }
        }
        adapterCollectionBundaPerlu.notifyDataSetChanged()
        view?.findViewById<AppCompatTextView>(R.id.view_content_collection_see_all)!!
            .setOnClickListener(SeeAllClickListener(this, 0))
    }

    /**
     * Re-reads argument_content before building the bundle, so it logs the argument article even
     * if articleContent was changed elsewhere.
     */
    fun trackDetailArticle() {
        articleContent = arguments?.getParcelable("argument_content")
        val bundle =
            BundleFactory.createBundle(
                "event_category",
                "detail_article"
            )
        val articleItem = articleContent
        bundle.putString("kanal_name", articleItem?.articleId?.channelName)
        bundle.putString("kanal_id", articleItem?.articleId?.channelId)
        bundle.putString("article_title", articleItem?.titles?.title)
        bundle.putString("article_id", articleItem?.articleId?.articleId)
        var article_type: String?
        if (articleItem?.multiplePage == 1) {
            article_type = "multiple page"
        } else {
            if (articleItem?.typeChannel == 4) {
                article_type = "infografis"
            } else {
                if (articleItem?.typeContent == 2) {
                    article_type =
                        "foto"
                } else {
                    if (articleItem?.typeContent == 3) {
                        article_type = "video"
                    } else {
                        article_type = "text"
                    }
                }
            }
        }
        bundle.putString("article_type", article_type)
        // The tag is sent as keyword, while the share event sends the same value as tag_article.
        bundle.putString("keyword", articleItem?.tag)
        bundle.putString("publish_date", articleItem?.dateSet?.date)
        bundle.putString("article_writer", articleItem?.authors?.penulis)
        analytics?.logEvent("detail_article", bundle)
    }

    /**
     * Opens the tag collection screen without logging; onTagClick below does the same after
     * logging tap_related_tag.
     */
    override fun onKeywordSelected(tag: String) {
        val intent = Intent(context, ActivityCollectionTag::class.java)
        intent.putExtra("argument_tag", tag)
        startActivity(intent)
    }

    override fun onTagClick(tag: String) {
        val bundle =
            AnalyticsBundles.buildBundle(
                "event_category",
                "detail_article",
                "tag_name",
                tag
            )
        analytics?.logEvent("tap_related_tag", bundle)
        val intent = Intent(context, ActivityCollectionTag::class.java)
        intent.putExtra("argument_tag", tag)
        startActivity(intent)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_content, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_content_multipage, container, false)
    }

    /**
     * Keeps the menu reference given to onPrepareOptionsMenu.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        optionsMenu = menu
    }

    /**
     * Opens one linked URL at position 0. FLAG_ACTIVITY_NO_HISTORY keeps that activity out of the
     * back stack once the user leaves it.
     */
    override fun onLinkOpened(url: String) {
        val urls = java.util.ArrayList<String?>()
        urls.add(url)
        val intent = Intent(activity, ActivityDetailContent::class.java)
        intent.action = "action_detail_article"
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        intent.putExtra("argument_content_origin", "Baca Juga")
        intent.putStringArrayListExtra("argument_url", urls)
        intent.putExtra("argument_position", 0)
        startActivity(intent)
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        setHasOptionsMenu(isVisibleToUser)
        isUserVisible = isVisibleToUser
        if (isVisibleToUser && isFragmentResumed) {
            trackDetailArticle()
        }
    }

    companion object {
        /**
         * Page index 0 is the first page. loadPage uses it to style the first-page button and hide
         * the back control.
         */
        const val INITIAL_PAGE: Int = 0
    }
}
