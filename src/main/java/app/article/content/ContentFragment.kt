/*
 * Shows one article. In onStart it reads the article, a "bunda perlu tahu" search result and an
 * infographic from its arguments, registers itself as the ContentPresenter's view and calls
 * bindAll. The PhoneView methods below fill the layout by view id: the body, three article lists,
 * tags, the comment row and ad slots. Taps on list items log an analytics event and open
 * ActivityDetailContent with parallel url, title, date and channel lists plus a start position. A
 * detail_article event is logged each time the page is both resumed and visible to the user, and
 * only the visible page offers the share menu.
 */
package app.article.content

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model3.AdBanner
import app.ads.DefaultAdRenderer
import app.ads.ReviveAdLoader
import app.content.ContentPresenter
import app.feed.BundaPerluTahuAdapter
import app.feed.MainNewsAdapter
import app.feed.OtherContentAdapter
import app.feed.content.ModelDataImages
import app.feed.content.ModelDataSearch
import app.feed.content.ModelDataSearchItem
import app.core.DividerDecoration
import app.monetize.MonetizePosition
import app.ui.callback.BabyNameSearchClickListener
import app.ui.callback.ClickRouter
import listener.ArticleClickListener
import app.ui.callback.PerluTahuSeeAllListener
import listener.RecommendationClickListener
import app.ui.callback.PregnancyProgramClickListener
import app.web.AnalyticsTracker
import app.web.CookieUtils
import app.web.DomainCookieCallback
import com.squareup.picasso.Picasso
import article.ArticleInfographic
import article.ArticleItem
import article.ArticleDateSet
import com.brinodor.haibundaapps.R
import base.BaseActivity
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityCollectionTag
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityDetailContent
import com.brinodor.haibundaapps.widget.WidgetContentHtml
import com.brinodor.haibundaapps.widget.WidgetTagView
import model.Typeface
import view.PhoneView
import java.util.ArrayList

/**
 * Acts as the presenter's PhoneView and as listener for both the HTML body widget and the tag
 * widget, so the callbacks of all three land in this class.
 */
class ContentFragment : BaseFragment(), PhoneView, WidgetContentHtml.ContentHtmlListener, WidgetTagView.TagViewListener {
    /**
     * Each list adapter is created anew in its setter; the related-article one is also created in
     * onStart, so its lateinit field has a value before setExtraItems runs.
     */
    private lateinit var adapterCollectionRelated: OtherContentAdapter
    private lateinit var adapterCollectionBundaPerlu: BundaPerluTahuAdapter
    private lateinit var adapterCollectionOther: MainNewsAdapter
    /**
     * Built in onAttach from the activity component; its view is set in onStart and cleared in
     * onDestroyView.
     */
    private var presenter: ContentPresenter? = null
    /**
     * Set in onAttach and fetched again from the activity before every detail_article event; while
     * it is null, every logEvent call here does nothing.
     */
    @JvmField var analytics: AnalyticsTracker? = null
    private var menu: Menu? = null
    private var bundaPerluTahu: ModelDataSearch? = null
    @JvmField var content: ArticleItem? = null
    /**
     * These two flags gate the detail_article event. It fires from onResume when the page is
     * already user-visible, or from setUserVisibleHint when the page is already resumed, so each
     * time both become true it logs once.
     */
    private var userVisible = false
    private var resumed = false
    /**
     * Accumulates banners across setMenu calls and is not cleared here, so a second call places
     * the earlier banners again along with the new ones.
     */
    private val monetizeItems = ArrayList<AdBanner>()

    /**
     * The host must be a BaseActivity, or the cast throws; the presenter and the tracker both come
     * from its activity component.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = (activity as BaseActivity).getActivityComponent()
        presenter = ContentPresenter(component.appComponent.sessionPrefs(), component.appComponent.appStorage(), 0)
        analytics = component.analyticsTracker()
    }

    /**
     * Needs a live view, since the caption lookup uses view!!. The illustration's url comes from
     * d.story, and taps on the image go to ActionClickListener with the image data and type.
     */
    override fun bindImages(d: ModelDataImages, type: String) {

        (view!!.findViewById<View>(R.id.view_content_image_caption_textview) as AppCompatTextView).text = d.caption
        val illustration = view?.findViewById<View>(R.id.view_content_ilustration_imageview) as AppCompatImageView?
        if (illustration != null) {
            var url = d.story
            // A null or blank url is replaced with a fixed non-blank string, because Picasso
            // rejects an empty path.
            if (url == null || url.isBlank()) {
                url = "www.com"
            }
            // RGB_565 uses two bytes per pixel instead of four, and fit() waits until the view is
            // measured and scales the image to its bounds, showing the primary color meanwhile.
            Picasso.with(activity)
                .load(url)
                .config(Bitmap.Config.RGB_565)
                .fit()
                .placeholder(R.color.HAIBUNDA_COLOR_PRIMARY)
                .into(illustration)
        }
        (view?.findViewById<View>(R.id.view_content_ilustration_imageview) as AppCompatImageView?)
            ?.setOnClickListener(ActionClickListener(this, d, type))
    }

    override fun setPhotoCredit(contentEditor: String) {
        (view?.findViewById<View>(R.id.view_content_editor_textview) as TextView?)?.text = contentEditor
    }

    /**
     * Fills the recommendation list with every item of o and shows its container. Nested scrolling
     * is turned off on the RecyclerView, so it does not act as a nested scrolling child.
     */
    override fun setOtherItems(o: ArrayList<ModelDataSearchItem>) {
        val manager = LinearLayoutManager(activity)
        val f = DividerDecoration(activity, R.drawable.sp_widget_devider_content)

        adapterCollectionOther = MainNewsAdapter(activity)
        adapterCollectionOther.items.addAll(o)

        (view?.findViewById<View>(R.id.view_content_rekomendasi_container) as LinearLayout?)?.visibility = View.VISIBLE
        (view?.findViewById<View>(R.id.view_content_collection_rekomendasi_recyclerview) as RecyclerView?)?.addItemDecoration(f)
        (view?.findViewById<View>(R.id.view_content_collection_rekomendasi_recyclerview) as RecyclerView?)?.layoutManager = manager
        (view?.findViewById<View>(R.id.view_content_collection_rekomendasi_recyclerview) as RecyclerView?)?.adapter = adapterCollectionOther

        (view?.findViewById<View>(R.id.view_content_collection_rekomendasi_recyclerview) as RecyclerView?)?.isNestedScrollingEnabled = false
        // The tap handler closes over this call's o, so its extras come from the list passed here
        // even if setOtherItems runs again later.
        adapterCollectionOther.listener = (object : RecommendationClickListener {
            override fun onSearchItemClick(f: ModelDataSearchItem) {
                val bundle = Bundle()
                bundle.putString("event_category", "detail_article")
                bundle.putString("kanal_name", f.channelName)
                bundle.putString("kanal_id", f.channelId?.toString())
                bundle.putString("article_title", f.title)
                bundle.putString("article_id", f.newsId.toString())
                // The checks run in order, and contentType 1 wins as "text" before channelType 4
                // is tested. So contentType 1 with channelType 4 logs "text", contentType 2 with
                // channelType 4 logs "infografis", and anything unmatched logs "multiple page".
                bundle.putString("article_type",
                    if (f.contentType == 1) "text" else if (f.channelType == 4) "infografis" else if (f.contentType == 2) "foto" else if (f.contentType == 3) "video" else "multiple page")
                bundle.putString("publish_date", f.date?.publish)
                analytics?.logEvent("tap_recommendation_article", bundle)
                // The four lists are parallel: index i in each describes item i of o, and the
                // position extra indexes into them.
                val titleOthers = ArrayList<String?>()
                val dateOthers = ArrayList<String?>()
                val url = ArrayList<String?>()
                val channel = ArrayList<String?>()
                for (o1 in o) url.add(o1.url)
                for (o1 in o) titleOthers.add(o1.title)
                for (f1 in o) {
                    val date = StringBuilder()
                    // Each date entry reads "publish, reporter"; a missing date gives "null,
                    // reporter", because StringBuilder appends a null as the text "null".
                    date.append(if (f1.date != null) f1.date?.publish else null).append(", ").append(f1.reporter)
                    dateOthers.add(date.toString())
                }
                for (f1 in o) channel.add(f1.channelName)
                val intent = Intent(activity, ActivityDetailContent::class.java)
                intent.action = "action_detail_article"
                intent.putExtra("argument_content_origin", "")
                intent.putStringArrayListExtra("argument_url", url)
                intent.putStringArrayListExtra("argument_title", titleOthers)
                intent.putStringArrayListExtra("argument_date", dateOthers)
                intent.putStringArrayListExtra("argument_channel", channel)
                // indexOf returns the first item with the tapped url, so of two items sharing a
                // url the earlier one is opened; it is -1 if no item matches.
                intent.putExtra("argument_position", url.indexOf(f.url))
                startActivity(intent)
            }
        })
    }

    /**
     * Logs tap_related_tag with the tag before opening the tag collection; onTagClick below opens
     * the same screen without logging.
     */
    override fun onKeywordSelected(tag: String) {
        val bundle = Bundle()
        bundle.putString("event_category", "detail_article")
        bundle.putString("tag_name", tag)
        analytics?.logEvent("tap_related_tag", bundle)
        val intent = Intent(context, ActivityCollectionTag::class.java)
        intent.putExtra("argument_tag", tag)
        startActivity(intent)
    }

    /**
     * Clears the presenter's view before the layout goes away; onStart sets it again when the
     * fragment restarts.
     */
    override fun onDestroyView() {
        presenter?.view = null
        super.onDestroyView()
    }

    /**
     * Takes effect only while setHasOptionsMenu is on, which setUserVisibleHint ties to the page
     * being visible.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_content, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        this@ContentFragment.menu = menu
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Every item, handled or not, is reported as consumed by returning true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_item_share -> {
                val share = Intent(Intent.ACTION_SEND)
                val bundle = Bundle()
                bundle.putString("event_category", "detail_article")
                bundle.putString("kanal_name", if (content != null) content?.articleId?.channelName else null)
                bundle.putString("kanal_id", if (content != null) content?.articleId?.channelId else null)
                bundle.putString("article_title", if (content != null) content?.titles?.title else null)
                bundle.putString("article_id", if (content != null) content?.articleId?.articleId else null)
                // Unlike the list taps, this order tests multiplePage first and falls back to
                // "text": multiplePage 1 with typeContent 3 logs "multiple page", and typeContent
                // 3 alone logs "video".
                bundle.putString("article_type",
                    if (content?.multiplePage == 1) "multiple page"
                    else if (content?.typeChannel == 4) "infografis"
                    else if (content?.typeContent == 2) "foto"
                    else if (content?.typeContent == 3) "video"
                    else "text")
                bundle.putString("keyword", if (content != null) content?.tag else null)
                bundle.putString("publish_date", if (content != null) content?.dateSet?.date else null)
                bundle.putString("article_writer", if (content != null) content?.authors?.penulis else null)
                analytics?.logEvent("tap_article_share", bundle)
                share.type = "text/plain"
                // The shared text is the title as currently displayed, a space, then the article
                // url; a missing view or url shows as "null".
                share.putExtra(Intent.EXTRA_TEXT, "${(view?.findViewById<View>(R.id.view_content_title_textview) as AppCompatTextView?)?.text} ${content?.url}")
                startActivity(Intent.createChooser(share, getString(R.string.HAIBUNDA_TITLE_SHARE_CONTENT)))
            }
            else -> {
            }
        }
        return true
    }

    /**
     * Inflated without attaching, because the fragment manager adds the returned view to the
     * container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_content_feed, container, false)
    }

    override fun setBody(html: String) {
        (view?.findViewById<View>(R.id.view_content_main_widgetcontenthtml) as WidgetContentHtml?)?.loadContent(html, "https://parenting.example")
    }

    override fun setTitle(title: String) {
        (view?.findViewById<View>(R.id.view_content_title_textview) as TextView?)?.text = title.trim()
    }

    /**
     * A blank name hides the subtitle; a non-blank one sets the trimmed text without changing
     * visibility, so a view hidden earlier stays hidden.
     */
    override fun setChannelName(subtitle: String) {
        if (subtitle.isBlank()) (view?.findViewById<View>(R.id.view_content_subtitle_textview) as TextView?)?.visibility = View.GONE else (view?.findViewById<View>(R.id.view_content_subtitle_textview) as TextView?)?.text = subtitle.trim()
    }

    /**
     * The container starts hidden and is shown only when l has at least one item. A null l or null
     * items list makes the !! throw, and the catch below swallows that along with any other
     * exception, leaving the container hidden and no click listeners set. An empty list skips the
     * block but still wires both listeners.
     */
    override fun setInfographic(l: ArticleInfographic?) {
        (view!!.findViewById<View>(R.id.view_content_infografis_container) as LinearLayout).visibility = View.GONE
        try {
            if (l?.items?.size!! > 0) {
                (view!!.findViewById<View>(R.id.view_content_infografis_container) as LinearLayout).visibility = View.VISIBLE
                // This local shadows the fragment's view; the image url is the first item's
                // images.description, with the same blank fallback as bindImages.
                val view = view?.findViewById<View>(R.id.view_content_infografis_image) as ImageView?
                var url = l?.items?.get(0)?.images?.description
                val context = context
                if (url == null || url.isBlank()) {
                    url = "www.com"
                }
                if (view != null) {
                    // Unlike bindImages, there is no fit() or placeholder, so the image is decoded
                    // at its source size in RGB_565.
                    Picasso.with(context).load(url).config(Bitmap.Config.RGB_565).into(view)
                }
            }
            (view!!.findViewById<View>(R.id.view_content_infografis_image) as ImageView)
                .setOnClickListener(DispatchingClickListener(l, this))
            (view!!.findViewById<View>(R.id.view_content_collection_see_all_infografis) as AppCompatTextView)
                .setOnClickListener(PerluTahuSeeAllListener(this))
        } catch (e: Exception) {
        }
    }

    override fun setWriter(date: String) {
        (view?.findViewById<View>(R.id.view_content_date_textview) as TextView?)?.text = date
    }

    /**
     * Shown as "reporter | date"; a null dateSet or date gives "reporter | null".
     */
    override fun bindAuthor(reporter: String, i_: ArticleDateSet?) {
        (view?.findViewById<View>(R.id.view_content_reporter_textview) as TextView?)?.text =
            "$reporter | ${i_?.date}"
    }

    /**
     * The listener is set before updateTags, so the new tags already have a receiver when they
     * appear.
     */
    override fun setTags(tags: List<String>) {
        (view?.findViewById<View>(R.id.view_content_collection_tagging_tagview) as WidgetTagView?)?.tagListener = this
        (view?.findViewById<View>(R.id.view_content_collection_tagging_tagview) as WidgetTagView?)?.updateTags(ArrayList(tags))
    }

    /**
     * The comment row gets the ClickRouter for e even when it is hidden.
     */
    override fun setCommentVisible(enable: Boolean, e: ArticleItem) {
        (view?.findViewById<View>(R.id.view_content_action_comment_textview) as LinearLayout?)
            ?.visibility = if (enable) View.VISIBLE else View.GONE
        (view?.findViewById<View>(R.id.view_content_action_comment_textview) as LinearLayout?)
            ?.setOnClickListener(ClickRouter(this, e))
    }

    /**
     * monetizeItems, each of its entries and each entry's ad must be non-null, or the !! throws.
     * Each position becomes an AdBanner built from its ad id, label, first size's width and
     * height, the channel code, the template id and the ad source. An empty size list throws on
     * get(0), while a null one gives a null width and height, which DefaultAdRenderer skips.
     */
    override fun setMenu(monetizeItems: ArrayList<MonetizePosition?>?, channelCode: String) {
        if (monetizeItems!!.size > 0) {
            for (i in monetizeItems.indices) {
                this.monetizeItems.add(AdBanner(monetizeItems[i]!!.adId.toString(),
                    monetizeItems[i]!!.positionLabel.toString(),
                    monetizeItems[i]!!.size?.get(0)?.width,
                    monetizeItems[i]!!.size?.get(0)?.height,
                    channelCode,
                    monetizeItems[i]!!.templateId,
                    monetizeItems[i]!!.ad!!.source))
            }
        }
        // Place each banner into the container of its position label
        if (this.monetizeItems.size > 0) for (i in 0 until this.monetizeItems.size) {
            // Revive-sourced banners load only when activity is non-null; others go to
            // DefaultAdRenderer, which returns early on a null activity. Each container lookup
            // uses view!!, so this must run while the view exists.
            if (this.monetizeItems[i].placement == "premiumbillboard") if (this.monetizeItems[i].source == "revive") activity?.let { ReviveAdLoader().load(it, view!!.findViewById<View>(R.id.view_monetize_premi_billboard_container) as ViewGroup, this.monetizeItems[i]) } else DefaultAdRenderer().render(activity, view!!.findViewById<View>(R.id.view_monetize_premi_billboard_container) as ViewGroup, this.monetizeItems[i])
            if (this.monetizeItems[i].placement == "staticbanner1") if (this.monetizeItems[i].source == "revive") activity?.let { ReviveAdLoader().load(it, view!!.findViewById<View>(R.id.view_monetize_static_banner_container) as ViewGroup, this.monetizeItems[i]) } else DefaultAdRenderer().render(activity, view!!.findViewById<View>(R.id.view_monetize_static_banner_container) as ViewGroup, this.monetizeItems[i])
            if (this.monetizeItems[i].placement == "mrdetail") if (this.monetizeItems[i].source == "revive") activity?.let { ReviveAdLoader().load(it, view!!.findViewById<View>(R.id.view_monetize_mr_detail_container) as ViewGroup, this.monetizeItems[i]) } else DefaultAdRenderer().render(activity, view!!.findViewById<View>(R.id.view_monetize_mr_detail_container) as ViewGroup, this.monetizeItems[i])
            // The sticky banner goes to the host activity rather than a container, so the host
            // must be an ActivityDetailContent or the cast throws; labels other than these four
            // are ignored.
            if (this.monetizeItems[i].placement == "stickystaticbanner") (activity as ActivityDetailContent).showStickyBanner(this.monetizeItems[i])
        }
    }

    /**
     * Shows at most five related articles: 6 or more items give the first five, while 5 or fewer
     * are shown as they are, with relatedArticle then being o itself.
     */
    override fun setExtraItems(o: ArrayList<ModelDataSearchItem>) {
        val manager = LinearLayoutManager(activity)
        val f = DividerDecoration(activity, R.drawable.sp_widget_devider_content)
        var relatedArticle = ArrayList<ModelDataSearchItem>()
        if (o.size >= 6) {
            var i = 0
            while (i < 5) {
                relatedArticle.add(o[i])
                i++
            }
        } else {
            relatedArticle = o
        }
        adapterCollectionRelated = OtherContentAdapter(activity)
        adapterCollectionRelated.items = relatedArticle

        (view?.findViewById<View>(R.id.view_content_other_container) as LinearLayout?)?.visibility = View.VISIBLE
        (view?.findViewById<View>(R.id.view_content_collection_other_recyclerview) as RecyclerView?)?.addItemDecoration(f)
        (view?.findViewById<View>(R.id.view_content_collection_other_recyclerview) as RecyclerView?)?.layoutManager = manager
        (view?.findViewById<View>(R.id.view_content_collection_other_recyclerview) as RecyclerView?)?.adapter = adapterCollectionRelated

        (view?.findViewById<View>(R.id.view_content_collection_other_recyclerview) as RecyclerView?)?.isNestedScrollingEnabled = false
        // Logged as tap_related_article, using the same type order as the recommendation list.
        adapterCollectionRelated.listener = (object : ArticleClickListener {
            override fun onArticleClick(content: ModelDataSearchItem) {
                val bundle = Bundle()
                bundle.putString("event_category", "detail_article")
                bundle.putString("kanal_name", content.channelName)
                bundle.putString("kanal_id", content.channelId?.toString())
                bundle.putString("article_title", content.title)
                bundle.putString("article_id", content.newsId.toString())
                bundle.putString("article_type",
                    if (content.contentType == 1) "text" else if (content.channelType == 4) "infografis" else if (content.contentType == 2) "foto" else if (content.contentType == 3) "video" else "multiple page")
                bundle.putString("publish_date", content.date?.publish)
                analytics?.logEvent("tap_related_article", bundle)
                val titleOthers = ArrayList<String?>()
                val dateOthers = ArrayList<String?>()
                val url = ArrayList<String?>()
                val channel = ArrayList<String?>()
                // Unlike the shown list, the extras are built from all of o. With 8 items and 5
                // shown, the detail screen receives 8 urls, and the position is the tapped item's
                // index among them.
                for (o1 in o) url.add(o1.url)
                for (o1 in o) titleOthers.add(o1.title)
                for (f in o) {
                    val date = StringBuilder()
                    date.append(if (f.date != null) f.date?.publish else null).append(", ").append(f.reporter)
                    dateOthers.add(date.toString())
                }
                for (o1 in o) channel.add(o1.channelName)
                val intent = Intent(activity, ActivityDetailContent::class.java)
                intent.action = "action_detail_article"
                intent.putExtra("argument_content_origin", "")
                intent.putStringArrayListExtra("argument_url", url)
                intent.putStringArrayListExtra("argument_title", titleOthers)
                intent.putStringArrayListExtra("argument_date", dateOthers)
                intent.putStringArrayListExtra("argument_channel", channel)
                intent.putExtra("argument_position", url.indexOf(content.url))
                startActivity(intent)
            }
        })
        adapterCollectionRelated.notifyDataSetChanged()
    }

    override fun setSearch(e: ModelDataSearch) {
        val bundaPerluTahuArticle = ArrayList<ModelDataSearchItem>()
        // e.items must be non-null, or the !! throws.
        val sizePerluTahu = e.items!!.size
        var i = 0
        // Show at most the first three items
        while (i < sizePerluTahu) {
            if (i == 3) break
            val item = e.items?.get(i)
            // Only indices 0 to 2 are examined and null entries are skipped, so items [a, null, b,
            // c] show only a and b.
            if (item != null) {
                bundaPerluTahuArticle.add(item)
            }
            ++i
        }
        val manager = LinearLayoutManager(activity)
        val f = DividerDecoration(activity, R.drawable.sp_widget_devider_content)
        // The box list scrolls horizontally, unlike the other two lists.
        manager.orientation = LinearLayoutManager.HORIZONTAL

        adapterCollectionBundaPerlu = BundaPerluTahuAdapter(activity)
        adapterCollectionBundaPerlu.items = bundaPerluTahuArticle

        (view?.findViewById<View>(R.id.view_content_bunda_perlu_tahu_container) as LinearLayout?)?.visibility = View.VISIBLE
        (view?.findViewById<View>(R.id.view_content_collection_bunda_perlu_tahu_recyclerview) as RecyclerView?)?.addItemDecoration(f)
        (view?.findViewById<View>(R.id.view_content_collection_bunda_perlu_tahu_recyclerview) as RecyclerView?)?.layoutManager = manager
        (view?.findViewById<View>(R.id.view_content_collection_bunda_perlu_tahu_recyclerview) as RecyclerView?)?.adapter = adapterCollectionBundaPerlu

        (view?.findViewById<View>(R.id.view_content_collection_bunda_perlu_tahu_recyclerview) as RecyclerView?)?.isNestedScrollingEnabled = false
        adapterCollectionBundaPerlu.listener = (object : ArticleClickListener {
            override fun onArticleClick(content: ModelDataSearchItem) {
                var index = 0
                // index ends at the last shown item with the tapped url, or 0 if none matches, and
                // is logged as a 0-based slide_number.
                for (i in 0 until adapterCollectionBundaPerlu.items.size) if (adapterCollectionBundaPerlu.items[i].url == content.url) index = i
                val bundle = Bundle()
                bundle.putString("event_category", "detail_article")
                bundle.putString("kanal_name", content.channelName)
                bundle.putString("kanal_id", content.channelId?.toString())
                bundle.putString("article_title", content.title)
                bundle.putString("article_id", content.newsId.toString())
                bundle.putString("article_type",
                    if (content.contentType == 1) "text" else if (content.channelType == 4) "infografis" else if (content.contentType == 2) "foto" else if (content.contentType == 3) "video" else "multiple page")
                bundle.putString("slide_number", index.toString())
                analytics?.logEvent("tap_box_bunda_perlu_tahu", bundle)
                val perluTahuTitle = ArrayList<String?>()
                val perluTahuDate = ArrayList<String?>()
                val perluTahuUrl = ArrayList<String?>()
                val perluTahuChannel = ArrayList<String?>()
                // These extras come only from the shown items, at most three, whereas the related
                // list passes all of o.
                for (f in bundaPerluTahuArticle) perluTahuUrl.add(f.url)
                for (f in bundaPerluTahuArticle) perluTahuTitle.add(f.title)
                for (f in bundaPerluTahuArticle) {
                    val date = StringBuilder()
                    date.append(if (f.date != null) f.date?.publish else null).append(", ").append(f.reporter)
                    perluTahuDate.add(date.toString())
                }
                for (f in bundaPerluTahuArticle) perluTahuChannel.add(f.channelName)
                val intent = Intent(activity, ActivityDetailContent::class.java)
                intent.action = "action_detail_article"
                intent.putExtra("argument_content_origin", "")
                intent.putStringArrayListExtra("argument_url", perluTahuUrl)
                intent.putStringArrayListExtra("argument_title", perluTahuTitle)
                intent.putStringArrayListExtra("argument_date", perluTahuDate)
                intent.putStringArrayListExtra("argument_channel", perluTahuChannel)
                intent.putExtra("argument_position", perluTahuUrl.indexOf(content.url))
                startActivity(intent)
            }
        })
        adapterCollectionBundaPerlu.notifyDataSetChanged()
        (view!!.findViewById<View>(R.id.view_content_collection_see_all) as AppCompatTextView)
            .setOnClickListener(BabyNameSearchClickListener(this))
    }

    /**
     * The pregnancy-program card is hidden and still given its click listener.
     */
    override fun showEmpty() {
        (view!!.findViewById<View>(R.id.view_content_fase_program_hamil) as CardView).visibility = View.GONE
        (view!!.findViewById<View>(R.id.view_content_fase_program_hamil) as CardView).setOnClickListener(PregnancyProgramClickListener(this))
    }

    /**
     * Runs on every start, so returning to this page re-reads the arguments and calls bindAll
     * again; bindAll is skipped when there is no article.
     */
    override fun onStart() {
        super.onStart()
        presenter?.view = this
        content = arguments?.getParcelable("argument_content")
        bundaPerluTahu = arguments?.getParcelable(ARGUMENT_CONTENT_BUNDA_PERLU_TAHU)
        var l: ArticleInfographic? = null
        if (arguments != null) {
            // requireArguments cannot throw here, since arguments was checked just above.
            l = requireArguments().getParcelable(ARGUMENT_CONTENT_INFOGRAFIS)
        }
        content?.let { presenter?.bindAll(it, bundaPerluTahu, l) }
        // Assigned after bindAll, which keeps the lateinit field initialised even when
        // setExtraItems is never called.
        adapterCollectionRelated = OtherContentAdapter(activity)
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        if (userVisible) {
            trackArticleDetail()
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (this.view?.findViewById<View>(R.id.view_content_main_widgetcontenthtml) as WidgetContentHtml?)
            ?.setContentListener(this)
    }

    /**
     * Visibility drives the options menu, so only the page on screen offers share; if the page is
     * already resumed, becoming visible also logs detail_article.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        setHasOptionsMenu(isVisibleToUser)
        userVisible = isVisibleToUser
        if (isVisibleToUser && resumed) {
            trackArticleDetail()
        }
    }

    /**
     * The tracker is fetched again from the activity, and the one from onAttach is kept if that
     * fails. content is then reloaded from the arguments before the event is built.
     */
    private fun trackArticleDetail() {
        try {
            analytics = (activity as BaseActivity).getActivityComponent().analyticsTracker()
        } catch (ignored: Exception) {
        }
        content = arguments?.getParcelable("argument_content")
        val bundle = Bundle()
        bundle.putString("event_category", "detail_article")
        bundle.putString("kanal_name", if (content != null) content?.articleId?.channelName else null)
        bundle.putString("kanal_id", if (content != null) content?.articleId?.channelId else null)
        bundle.putString("article_title", content?.titles?.title)
        bundle.putString("article_id", if (content != null) content?.articleId?.articleId else null)
        bundle.putString("article_type",
            if (content?.multiplePage == 1) "multiple page"
            else if (content?.typeChannel == 4) "infografis"
            else if (content?.typeContent == 2) "foto"
            else if (content?.typeContent == 3) "video"
            else "text")
        bundle.putString("keyword", if (content != null) content?.tag else null)
        bundle.putString("publish_date", if (content != null) content?.dateSet?.date else null)
        bundle.putString("article_writer", if (content != null) content?.authors?.penulis else null)
        analytics?.logEvent("detail_article", bundle)
    }

    /**
     * When attached, this prepares the widget's WebView cookie store before loading, and the
     * widget's webView must then be non-null. Cookies and third-party cookies are accepted, then
     * the session cookies are reset.
     */
    override fun setBodyWithExtra(domain: String, settings: Typeface, timestamp: String) {
        if (context != null) {
            val widgetContent = view!!.findViewById<View>(R.id.view_content_main_widgetcontenthtml) as WidgetContentHtml
            val content: WebView = widgetContent.webView!!
            val cookies = CookieManager.getInstance()
            cookies.setAcceptCookie(true)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From Lollipop on, third-party cookies are allowed only for this WebView.
                // Session-cookie removal is asynchronous here: DomainCookieCallback gets the
                // manager, settings and timestamp and receives the result when removal finishes.
                cookies.setAcceptThirdPartyCookies(content, true)
                cookies.removeSessionCookies(DomainCookieCallback(cookies, settings, timestamp))
            } else {
                // Older WebViews: reset session cookies and set them per domain directly
                cookies.removeSessionCookie()
                // Each domain gets a secure cookie and a session cookie built from the same
                // settings and timestamp. connect.newsportal.example gets the session-id cookie,
                // and .newsportal.example is written twice with the same values.
                cookies.setCookie(".newsportal.example", CookieUtils.buildSessionCookie(settings, timestamp))
                cookies.setCookie(".newsportal.example", CookieUtils.buildSecureCookie(settings, timestamp))
                cookies.setCookie("connect.newsportal.example", CookieUtils.buildSessionIdCookie(settings, timestamp))
                cookies.setCookie(".icepark.example", CookieUtils.buildSecureCookie(settings, timestamp))
                cookies.setCookie(".icepark.example", CookieUtils.buildSessionCookie(settings, timestamp))
                cookies.setCookie(".themepark1.example", CookieUtils.buildSecureCookie(settings, timestamp))
                cookies.setCookie(".themepark1.example", CookieUtils.buildSessionCookie(settings, timestamp))
                cookies.setCookie(".themepark2.example", CookieUtils.buildSecureCookie(settings, timestamp))
                cookies.setCookie(".themepark2.example", CookieUtils.buildSessionCookie(settings, timestamp))
                cookies.setCookie(".themepark3.example", CookieUtils.buildSecureCookie(settings, timestamp))
                cookies.setCookie(".themepark3.example", CookieUtils.buildSessionCookie(settings, timestamp))
                cookies.setCookie(".themepark4.example", CookieUtils.buildSecureCookie(settings, timestamp))
                cookies.setCookie(".themepark4.example", CookieUtils.buildSessionCookie(settings, timestamp))
                cookies.setCookie(".paytv.example", CookieUtils.buildSecureCookie(settings, timestamp))
                cookies.setCookie(".paytv.example", CookieUtils.buildSessionCookie(settings, timestamp))
                cookies.setCookie(".newsportal.example", CookieUtils.buildSecureCookie(settings, timestamp))
                cookies.setCookie(".newsportal.example", CookieUtils.buildSessionCookie(settings, timestamp))
                cookies.setCookie(".parenting.example", CookieUtils.buildSecureCookie(settings, timestamp))
                cookies.setCookie(".parenting.example", CookieUtils.buildSessionCookie(settings, timestamp))
                cookies.setCookie(".newsnetwork.example", CookieUtils.buildSecureCookie(settings, timestamp))
                cookies.setCookie(".newsnetwork.example", CookieUtils.buildSessionCookie(settings, timestamp))
                cookies.setCookie(".marketnews.example", CookieUtils.buildSecureCookie(settings, timestamp))
                cookies.setCookie(".marketnews.example", CookieUtils.buildSessionCookie(settings, timestamp))
                cookies.setCookie(".celebnews.example", CookieUtils.buildSecureCookie(settings, timestamp))
                cookies.setCookie(".celebnews.example", CookieUtils.buildSessionCookie(settings, timestamp))
                cookies.setCookie(".lifestyle.example", CookieUtils.buildSecureCookie(settings, timestamp))
                cookies.setCookie(".lifestyle.example", CookieUtils.buildSessionCookie(settings, timestamp))
                // flush writes the cookies to storage, and CookieSyncManager.sync pushes them for
                // WebViews that still use the sync manager.
                cookies.flush()
                @Suppress("DEPRECATION") val sync = CookieSyncManager
                    .createInstance(context!!)
                sync.sync()
            }
        }
        // The body is loaded after cookie setup, and also when there is no context, in which case
        // no cookies are touched; domain goes to loadContent the way setBody passes its html.
        val html = view?.findViewById<View>(R.id.view_content_main_widgetcontenthtml) as WidgetContentHtml?
        html?.loadContent(domain, "https://parenting.example")
    }

    /**
     * Opens a link from the body as a one-item detail screen marked "Baca Juga";
     * FLAG_ACTIVITY_NO_HISTORY keeps that activity out of the back stack once the user leaves it.
     */
    override fun onLinkOpened(url: String) {
        val urls = ArrayList<String>()
        urls.add(url)
        val intent = Intent(activity, ActivityDetailContent::class.java)
        intent.action = "action_detail_article"
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        intent.putExtra("argument_content_origin", "Baca Juga")
        intent.putStringArrayListExtra("argument_url", urls)
        intent.putExtra("argument_position", ZERO_INDEX)
        startActivity(intent)
    }

    /**
     * Opens the tag collection without logging, unlike onKeywordSelected.
     */
    override fun onTagClick(tag: String) {
        val intent = Intent(context, ActivityCollectionTag::class.java)
        intent.putExtra("argument_tag", tag)
        startActivity(intent)
    }

    /**
     * newInstance stores all three values, any of which may be null, under the keys onStart reads
     * back; "argument_content" is written as a literal in both places.
     */
    companion object Factory {
        private const val ARGUMENT_CONTENT_BUNDA_PERLU_TAHU = "argument_content_bunda_perlu_tahu"
        private const val ARGUMENT_CONTENT_INFOGRAFIS = "argument_content_infografis"
        const val ZERO_INDEX = 0
        @JvmStatic
        fun newInstance(e: ArticleItem?, bunda_perlu_tahu: ModelDataSearch?, l: ArticleInfographic?): ContentFragment {
            val fragment = ContentFragment()
            val arguments = Bundle()
            arguments.putParcelable("argument_content", e)
            arguments.putParcelable(ARGUMENT_CONTENT_BUNDA_PERLU_TAHU, bunda_perlu_tahu)
            arguments.putParcelable(ARGUMENT_CONTENT_INFOGRAFIS, l)
            fragment.arguments = arguments
            return fragment
        }
    }
}
