package app.article.content

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.brinodor.haibundaapps.R
import com.brinodor.haibundaapps.feature.ActivityBase
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityCollectionTag
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityDetailContent
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivitySupportPlayer
import com.brinodor.haibundaapps.widget.WidgetContentHtml
import com.brinodor.haibundaapps.widget.WidgetTagView
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.fragment_content_video.*

import app.model3.AdBanner
import app.ads.DefaultAdRenderer
import app.ads.ReviveAdLoader
import app.article.contract.PlayerView
import app.content.ContentPresenter
import app.core.DividerDecoration
import app.data.BaseUrlProvider
import app.feed.BundaPerluTahuAdapter
import app.feed.MainNewsAdapter
import app.feed.content.ModelDataImages
import app.feed.content.ModelDataSearchItem
import app.feed.listener.BundaPerluTahuClickListener
import app.feed.listener.RecommendationClickListener
import app.monetize.MonetizePosition
import app.ui.callback.AnalyticsBundles
import app.ui.callback.ArgumentHelper
import app.ui.callback.BundleFactory
import app.ui.callback.PerluTahuSeeAllListener
import app.ui.callback.RelatedVideoSeeAllListener
import app.ui.callback.ViewClickListener
import app.web.AnalyticsTracker
import article.ArticleInfographic
import article.ArticleItem
import article.ArticleWriter
import java.util.ArrayList

class ContentDetailFragment : BaseContentFragment(), PlayerView, WidgetContentHtml.Listener,
    WidgetTagView.Listener {
    private var presenter: ContentPresenter? = null
    private var analytics: AnalyticsTracker? = null
    private var baseUrlProvider: BaseUrlProvider? = null
    private var optionsMenu: Menu? = null
    private var content: ArticleItem? = null
    private lateinit var adapterCollectionRelated: MainNewsAdapter
    private var player: SimpleExoPlayer? = null
    private var hasPlayedOnce = false
    private lateinit var adapterCollectionBundaPerlu: BundaPerluTahuAdapter
    private var isFragmentVisible = false
    private var isResumed = false
    private var adItems = arrayListOf<AdBanner>()

    override fun setHeaderImage(images: ModelDataImages, contentPath: String) {
        view_content_image_caption_textview.text = images.caption
        view_content_ilustration_imageview?.let {
            val imageUrl = images.coverUrl
            val requestCreator = Picasso.with(activity)
                .load(if (imageUrl.isNullOrBlank()) "www.com" else imageUrl)
                .config(Bitmap.Config.RGB_565)
            requestCreator.c = true
            requestCreator.b.e = true
            requestCreator.e(R.color.HAIBUNDA_COLOR_PRIMARY)
            requestCreator.into(it)
        }
    }

    override fun showRecommendations(collectionContentList: ArrayList<ModelDataSearchItem>) {
        try {
            val layoutManager = LinearLayoutManager(activity)
            val dividerItemDecoration = DividerDecoration(activity, R.drawable.sp_widget_devider_content)
            adapterCollectionRelated = MainNewsAdapter(activity)
            view_content_collection_rekomendasi_recyclerview?.layoutManager = layoutManager
            if (collectionContentList.isEmpty()) {
                view_content_rekomendasi_container?.visibility = View.GONE
            } else {
                view_content_rekomendasi_container?.visibility = View.VISIBLE
            }
            adapterCollectionRelated.items.addAll(collectionContentList)
            view_content_collection_rekomendasi_recyclerview?.addItemDecoration(dividerItemDecoration)
            view_content_collection_rekomendasi_recyclerview?.adapter = adapterCollectionRelated
            view_content_collection_rekomendasi_recyclerview?.isNestedScrollingEnabled = false

            adapterCollectionRelated.listener = object : RecommendationClickListener {
                override fun onRecommendationClick(row: ModelDataSearchItem) {
                    val map1 = BundleFactory.createBundle("event_category", "detail_article")
                    map1.putString("kanal_name", row.channelName)
                    map1.putString("kanal_id", row.channelId?.toString())
                    map1.putString("article_title", row.title)
                    map1.putString("article_id", row.articleId.toString())
                    map1.putString("article_type", when {
                        row.type == 1 -> {
                            "text"
                        }
                        row.contentType == 4 -> {
                            "infografis"
                        }
                        row.type == 2 -> {
                            "foto"
                        }
                        row.type == 3 -> {
                            "video"
                        }
                        else -> {
                            "multiple page"
                        }
                    })
                    map1.putString("keyword", content?.keyword)
                    map1.putString("publish_date", row.date?.publishDate)
                    if (analytics != null) {
                        // fails while the fragment is detached
                        requireContext()
                        analytics!!.logEvent("tap_recommendation_article", map1)
                    }

                    val lstUrl = ArrayList<String>()
                    val lstTitle = ArrayList<String>()
                    val lstDate = ArrayList<String>()
                    val lstChannel = ArrayList<String?>()
                    val intent = Intent(activity, ActivityDetailContent::class.java)
                    for (item in collectionContentList.filterIsInstance<ModelDataSearchItem>()) {
                        lstUrl.add(item.url)
                    }
                    for (item in collectionContentList.filterIsInstance<ModelDataSearchItem>()) {
                        lstTitle.add(item.title)
                    }
                    for (item in collectionContentList.filterIsInstance<ModelDataSearchItem>()) {
                        var newDate: String
                        newDate = item.date?.publishDate + ", " + item.time
                        lstDate.add(newDate)
                    }
                    for (item in collectionContentList.filterIsInstance<ModelDataSearchItem>()) {
                        lstChannel.add(item.channelName)

                    }
                    intent.action = "action_detail_article"
                    intent.putExtra("argument_content_origin", "")
                    intent.putStringArrayListExtra("argument_url", lstUrl)
                    intent.putStringArrayListExtra("argument_title", lstTitle)
                    intent.putStringArrayListExtra("argument_date", lstDate)
                    intent.putExtra("argument_position", ArgumentHelper.createArgument(intent,"argument_channel", lstChannel, row, lstUrl))
                    startActivity(intent)
                }
            }

        } catch (e: Exception) {
        }
    }

    override fun playVideo(url: String?) {
        val bandwidthMeter = DefaultBandwidthMeter()
        val trackSelectionFactory = AdaptiveTrackSelection.Factory(bandwidthMeter)
        val trackSelector = DefaultTrackSelector(trackSelectionFactory)
        player = ExoPlayerFactory.newSimpleInstance(DefaultRenderersFactory(activity), trackSelector, DefaultLoadControl())
        exo_seekbar?.visibility = View.VISIBLE
        exo_render?.visibility = View.GONE
        view_content_ilustration_imageview?.visibility = View.GONE
        view_content_video_playerview?.player = player
        player?.playWhenReady = true
        player?.addListener(object : ExoPlayer.EventListener {

            override fun onPositionDiscontinuity() {
            }

            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {

            }

            override fun onTimelineChanged(timeline: Timeline, manifest: Any) {

            }

            override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {

            }

            override fun onLoadingChanged(isLoading: Boolean) {

            }

            override fun onPlayerError(error: ExoPlaybackException) {
                if (error.type == ExoPlaybackException.TYPE_SOURCE) {
                    player?.prepare(LoopingMediaSource(HlsMediaSource(Uri.parse(url.toString()),
                        DefaultDataSourceFactory(activity, Util.getUserAgent(activity, "haibunda")),
                        5000, null, null), 1))
                }
                else {
                    player?.prepare(LoopingMediaSource(HlsMediaSource(Uri.parse(url.toString()),
                        DefaultDataSourceFactory(activity, Util.getUserAgent(activity, "haibunda")),
                        5000, null, null), 1))
                }
            }

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {
                    ExoPlayer.STATE_IDLE -> {
                        exo_loading?.visibility = View.GONE
                    }
                    ExoPlayer.STATE_ENDED -> {
                        exo_loading?.visibility = View.GONE
                        player?.seekTo(ZERO_VALUE.toLong())
                        player?.playWhenReady = false
                        if (!hasPlayedOnce)
                        {
                            hasPlayedOnce = true
                        }
                    }
                    ExoPlayer.STATE_READY -> {

                        val map1 = BundleFactory.createBundle("event_category", "Video Article")
                        map1.putString("kanal_name", content?.channel?.name)
                        map1.putString("kanal_id", content?.channel?.id)
                        map1.putString("article_title", content?.title?.text)
                        map1.putString("article_id", content?.channel?.toString())
                        map1.putString("article_type", "VIDEO")
                        map1.putString("publish_date", content?.date?.publishDate)
                        if (analytics != null) {
                            // fails while the fragment is detached
                            requireContext()
                            analytics!!.logEvent("video_play", map1)
                        }

                        view_content_video_player_background?.visibility = View.GONE
                        exo_loading?.visibility = View.GONE
                    }
                    ExoPlayer.STATE_BUFFERING -> {
                        exo_loading?.visibility = View.VISIBLE
                    }
                }
            }
        })
        player?.prepare(LoopingMediaSource(HlsMediaSource(Uri.parse(url),
            DefaultDataSourceFactory(activity, Util.getUserAgent(activity, "haibunda")),
            5000, null, null), 1))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activityComponent = (activity as ActivityBase).getActivityComponent()
        presenter = ContentPresenter(
            activityComponent.dataManager(),
            activityComponent.schedulerProvider(),
            3
        )
        this.analytics = activityComponent.analyticsTracker()
        this.baseUrlProvider = activityComponent.baseUrlProvider()
    }

    override fun openSupportPlayer(url: String?, content: ArticleItem?, isLiveEvent: Boolean?) {
        val intent = Intent(activity, ActivitySupportPlayer::class.java)
        intent.action = if (isLiveEvent == true)
            "action_live"
        else
            "action_video"
        intent.putExtra("argument_video", url)
        intent.putExtra("argument_title", content?.title?.text)
        intent.putExtra("argument_position", player?.s())
        intent.putExtra("id", content?.channel)
        startActivityForResult(intent, 1)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroyView() {
        presenter?.view = null
        player?.playWhenReady = false
        player?.a()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_share) {
            val map1 = BundleFactory.createBundle("event_category", "detail_article")
            map1.putString("kanal_name", content?.channel?.name)
            map1.putString("kanal_id", content?.channel?.id)
            map1.putString("article_title", content?.title?.text)
            map1.putString("article_id", content?.channel?.articleId)
            map1.putString("article_type", when {
                content?.pageType == 1 -> {
                    "multiple page"
                }
                content?.contentType == 4 -> {
                    "infografis"
                }
                content?.mediaType == 2 -> {
                    "foto"
                }
                content?.mediaType == 3 -> {
                    "video"
                }
                else -> {
                    "text"
                }
            })
            map1.putString("tag_article", content?.keyword)
            map1.putString("publish_date", content?.date?.publishDate)
            if (analytics != null) {
                // fails while the fragment is detached
                requireContext()
                analytics!!.logEvent("tap_article_share", map1)
            }

            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(
                Intent.EXTRA_TEXT,
                view_content_title_textview?.text.toString() + " " + content?.url
            )
            startActivity(
                Intent.createChooser(
                    sharingIntent,
                    getString(R.string.HAIBUNDA_TITLE_SHARE_CONTENT)
                )
            )
        }
        return true
    }

    override fun onStop() {
        super.onStop()

        player?.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        if (isFragmentVisible) {
            sendDetailAnalytics()
        }
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view_content_video_playerview?.useController = true
        view_content_video_playerview?.useArtwork = true
        exo_fullscreen?.visibility = View.VISIBLE
        exo_fullscreen?.setOnClickListener(ViewClickListener(this))
        exo_render?.setOnClickListener(PerluTahuSeeAllListener(this))
        view_content_video_playerview?.requestFocus()
        view_content_main_widgetcontenthtml?.setContentListener(this)
        this.presenter?.view = this
        content = arguments?.getParcelable("argument_content")
        val infografis = arguments?.getParcelable<ArticleInfographic?>(
            "argument_content_infografis"
        )
        val currentContent = content
        if (currentContent != null) {
            presenter?.let { contentPresenter ->
                contentPresenter.content = currentContent
                contentPresenter.loadHeader()
                contentPresenter.loadCommentAction()
                contentPresenter.loadTitle(
                    contentPresenter.content?.title?.text,
                    contentPresenter.content?.date?.publishDate,
                    currentContent.channel?.name
                )
                contentPresenter.loadVideo(
                    contentPresenter.content?.videos,
                    contentPresenter.content?.url ?: "www.com"
                )
                contentPresenter.loadSubtitle(contentPresenter.content?.subtitle)
                contentPresenter.loadReporter(currentContent.author, contentPresenter.content?.date)
                contentPresenter.loadBody(contentPresenter.content?.body)
                contentPresenter.loadTags(contentPresenter.content?.keyword)
                contentPresenter.loadInfographic(infografis)
                contentPresenter.loadRecommendations()
                contentPresenter.loadAds()
            }
        }
    }

    override fun showTags(listOfTags: ArrayList<String>) {
        view_content_collection_tagging_tagview?.listener = this
        view_content_collection_tagging_tagview?.setTags(listOfTags)
    }

    override fun setTitle(title: String) {
        view_content_title_textview?.text = title.trim()
    }

    override fun setCommentAction(isShared: Boolean, content: ArticleItem) {
        view_content_action_comment_textview?.setOnClickListener(
            ContentClickListener(
                this,
                content
            )
        )
    }

    override fun setSubtitle(subtitle: String) {
        if (subtitle.isNotBlank()) {
            view_content_subtitle_textview?.text = subtitle.trim()
        } else {
            view_content_subtitle_textview?.visibility = View.GONE
        }
    }

    override fun setDate( date: String?) {
        view_content_date_textview?.text = date
    }

    override fun hidePregnancyCard() {
        view_content_fase_program_hamil.visibility = View.GONE
        view_content_fase_program_hamil.setOnClickListener(ContentDetailClickListener(this, ZERO_VALUE))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_content, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_content_video, container, false)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        optionsMenu = menu
        super.onPrepareOptionsMenu(menu)
    }

    override fun showAds(monetizePosition: ArrayList<MonetizePosition>?, contentType: String) {
        var adSize: Int = monetizePosition?.size!!
        if (adSize > 0) {
            for (i in 0 until adSize) {
                val bannerId = monetizePosition!![i].id.toString()
                val bannerPosition = monetizePosition[i].position.toString()
                val bannerUrl = monetizePosition[i].banners?.get(0)?.imageUrl
                val targetUrl = monetizePosition[i].banners?.get(0)?.targetUrl
                val zoneId = monetizePosition[i].zoneId
                val adServer = monetizePosition[i].adServer.name
                adItems.add(
                    AdBanner(
                        bannerId,
                        bannerPosition,
                        bannerUrl,
                        targetUrl,
                        contentType,
                        zoneId,
                        adServer
                    )
                )
            }
        }

        adSize = adItems.size
        if (adSize > 0) {
            for (i in 0 until adSize) {
                if (adItems[i].placement == "premiumbillboard") {
                    if (adItems[i].source == "revive") {
                        activity?.let { hostActivity ->
                            ReviveAdLoader().load(
                                hostActivity,
                                view_monetize_premi_billboard_container,
                                adItems[i]
                            )
                        }
                    } else {
                        DefaultAdRenderer().render(activity, view_monetize_premi_billboard_container, adItems[i])
                    }
                }
                if (adItems[i].placement == "staticbanner1") {
                    if (adItems[i].source == "revive") {
                        activity?.let { hostActivity ->
                            ReviveAdLoader().load(
                                hostActivity,
                                view_monetize_static_banner_container,
                                adItems[i]
                            )
                        }
                    } else {
                        DefaultAdRenderer().render(activity, view_monetize_static_banner_container, adItems[i])
                    }
                }
                if (adItems[i].placement == "mrdetail") {
                    if (adItems[i].source == "revive") {
                        activity?.let { hostActivity ->
                            ReviveAdLoader().load(hostActivity, view_monetize_mr_detail_container, adItems[i])
                        }
                    } else {
                        DefaultAdRenderer().render(activity, view_monetize_mr_detail_container, adItems[i])
                    }
                }

                if (adItems[i].placement == "stickystaticbanner") {
                    ((activity as ActivityDetailContent).showStickyBanner(adItems[i]))
                }
            }
        }
    }

    override fun showRelatedVideos(videoList: ArrayList<ModelDataSearchItem>) {
        // only the first five videos are shown
        val videos = ArrayList<ModelDataSearchItem>()
        for (i in 0 until videoList.size) {
            if (i == 5) {
                break
            }
            videos.add(videoList[i])
        }
        val layoutManager = LinearLayoutManager(activity)
        val dividerItemDecoration = DividerDecoration(activity, R.drawable.sp_widget_devider_content)
        layoutManager.z1(0)
        adapterCollectionBundaPerlu = BundaPerluTahuAdapter(activity)
        adapterCollectionBundaPerlu.items = videos
        if (videoList.isEmpty()) {
            view_content_video_terkait_container?.visibility = View.GONE
        } else {
            view_content_video_terkait_container?.visibility = View.VISIBLE
        }
        view_content_video_terkait_container?.visibility = View.VISIBLE
        view_content_collection_video_terkait_recyclerview?.addItemDecoration(dividerItemDecoration)
        view_content_collection_video_terkait_recyclerview?.layoutManager = layoutManager
        view_content_collection_video_terkait_recyclerview?.adapter = adapterCollectionBundaPerlu
        view_content_collection_video_terkait_recyclerview?.isNestedScrollingEnabled = false

        adapterCollectionBundaPerlu.listener = object : BundaPerluTahuClickListener {
            override fun onContentClick(content: ModelDataSearchItem) {
                // index of the clicked item in the adapter
                var slideNumber = 0
                val itemCount = adapterCollectionBundaPerlu.items.size
                for (i in 0 until itemCount) {
                    if (adapterCollectionBundaPerlu.items[i].url == content.url) {
                        slideNumber = i
                    }
                }
                val map1 = BundleFactory.createBundle("event_category", "detail_article")
                map1.putString("kanal_name", content.channelName)
                map1.putString("kanal_id", content.channelId?.toString())
                map1.putString("article_title", content.title)
                map1.putString("article_id", content.articleId.toString())
                map1.putString("article_type", when {
                    content.type == 1 -> {
                        "text"
                    }
                    content.contentType == 4 -> {
                        "infografis"
                    }
                    content.type == 2 -> {
                        "foto"
                    }
                    content.type == 3 -> {
                        "video"
                    }
                    else -> {
                        "multiple page"
                    }
                })
                map1.putString("slide_number", slideNumber.toString())
                if (analytics != null) {
                    // fails while the fragment is detached
                    requireContext()
                    analytics!!.logEvent("tap_box_bunda_perlu_tahu", map1)
                }

                val lstUrl = ArrayList<String>()
                val lstTitle = ArrayList<String>()
                val lstDate = ArrayList<String>()
                val lstChannel = ArrayList<String?>()
                val intent = Intent(activity, ActivityDetailContent::class.java)
                for (item in videos.filterIsInstance<ModelDataSearchItem>()) {
                    lstUrl.add(item.url)
                }
                for (item in videos.filterIsInstance<ModelDataSearchItem>()) {
                    lstTitle.add(item.title)
                }
                for (item in videos.filterIsInstance<ModelDataSearchItem>()) {
                    lstDate.add(item.date?.publishDate + ", " + item.time)
                }
                for (item in videos.filterIsInstance<ModelDataSearchItem>()) {
                    lstChannel.add(item.channelName)
                }
                intent.action = "action_detail_article"
                intent.putExtra("argument_content_origin", "")
                intent.putStringArrayListExtra("argument_url", lstUrl)
                intent.putStringArrayListExtra("argument_title", lstTitle)
                intent.putStringArrayListExtra("argument_date", lstDate)
                intent.putExtra("argument_position", ArgumentHelper.createArgument(intent, "argument_channel", lstChannel, content, lstUrl))
                startActivity(intent)
            }
        }
        adapterCollectionBundaPerlu.notifyDataSetChanged()
        view_holder_collection_rekomendasi_see_all.setOnClickListener(RelatedVideoSeeAllListener(this))
    }

    override fun setContentHtml(contentHtml: String) {
        view_content_main_widgetcontenthtml?.let {
            val provider = this.baseUrlProvider
            it.loadContent(
                contentHtml,
                if (provider == null) "https://." else provider.baseUrl
            )
        }
    }

    override fun showInfographic(infografis: ArticleInfographic?) {
        val itemSize: Int
        view_content_infografis_container.visibility = View.GONE
        try {
            itemSize = infografis?.items?.size!!
            if (itemSize > ZERO_VALUE) {
                view_content_infografis_container.visibility = View.VISIBLE
                val imageView = view_content_infografis_image
                val adItem = infografis!!.items?.get(ZERO_VALUE)
                var imageUrl = adItem?.images?.imageUrl
                val context = requireContext()
                if (imageUrl.isNullOrBlank()) {
                    imageUrl = "www.com"
                }
                if (imageView != null) {
                    Picasso.with(context).load(imageUrl)
                        .config(Bitmap.Config.RGB_565)
                        .into(imageView)
                }
            }
            view_content_infografis_image.setOnClickListener(
                DispatchingClickListener(
                    infografis,
                    this
                )
            )
            view_content_collection_see_all_infografis.setOnClickListener(
                ContentDetailClickListener(
                    this,
                    1
                )
            )
        } catch (e: Exception) {
        }


    }

    override fun setReporter(title: String?, writer: ArticleWriter?) {
        view_content_reporter_textview?.text = "$title | ${writer?.publishDate}"
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.s2(isVisibleToUser)
        if (!isVisibleToUser) {
            player?.playWhenReady = false
        }
        isFragmentVisible = isVisibleToUser
        if (isFragmentVisible && isResumed) {
            sendDetailAnalytics()
        }
    }

    fun sendDetailAnalytics() {
        content = arguments?.getParcelable("argument_content")
        val map1 = BundleFactory.createBundle("event_category", "detail_article")
        map1.putString("kanal_name", content?.channel?.name)
        map1.putString("kanal_id", content?.channel?.id)
        map1.putString("article_title", content?.title?.text)
        map1.putString("article_id", content?.channel?.toString())
        map1.putString("article_type", when {
            content?.pageType == 1 -> {
                "multiple page"
            }
            content?.contentType == 4 -> {
                "infografis"
            }
            content?.mediaType == 2 -> {
                "foto"
            }
            content?.mediaType == 3 -> {
                "video"
            }
            else -> {
                "text"
            }
        })
        map1.putString("keyword", content?.keyword)
        map1.putString("publish_date", content?.date?.publishDate)
        map1.putString("article_writer", content?.author?.name)
        if (analytics != null) {
            // fails while the fragment is detached
            requireContext()
            analytics!!.logEvent("detail_article", map1)
        }
    }

    override fun openTag(tagValue: String) {
        val intent = Intent(requireContext(), ActivityCollectionTag::class.java)
        intent.putExtra("argument_tag", tagValue)
        startActivity(intent)
    }

    override fun openArticle(url: String) {
        val urls = arrayListOf<String>()
        urls.add(url)
        val intent = Intent(activity, ActivityDetailContent::class.java)
        intent.action = "action_detail_article"
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        intent.putExtra("argument_content_origin", "Baca Juga")
        intent.putStringArrayListExtra("argument_url", urls)
        intent.putExtra("argument_position", 0)
        startActivity(intent)
    }

    override fun onRelatedTagClick(tagValue: String) {
        val map1 = AnalyticsBundles.createBundle("event_category", "detail_article",
            "tag_name", tagValue)
        if (analytics != null) {
            // fails while the fragment is detached
            requireContext()
            analytics!!.logEvent("tap_related_tag", map1)
        }

        val intent = Intent(requireContext(), ActivityCollectionTag::class.java)
        intent.putExtra("argument_tag", tagValue)
        startActivity(intent)
    }

    companion object {

        const val ZERO_VALUE = 0
    }

}
