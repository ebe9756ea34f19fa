/*
 * Shows the detail screen for one article inside the fragment_content_video layout. onAttach
 * builds a ContentPresenter. onViewCreated registers this fragment as the presenter's view, hands
 * it the parcelled article from the arguments and runs its apply steps. The ChatPresenter
 * overrides here fill the title, images, HTML body, tags, related lists, ads and an HLS video
 * player. Taps on related items, tags, links and share log an analytics event where one is built,
 * then start another activity. The player is paused on stop or when the page is hidden, and
 * released in onDestroyView.
 */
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
import base.BaseActivity
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityCollectionTag
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityDetailContent
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivitySupportPlayer
import com.brinodor.haibundaapps.widget.WidgetContentHtml
import com.brinodor.haibundaapps.widget.WidgetTagView
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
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
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.util.Util
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.fragment_content_video.*

import app.model3.AdBanner
import app.ads.DefaultAdRenderer
import app.ads.ReviveAdLoader
import view.ChatPresenter
import app.content.ContentPresenter
import app.core.DividerDecoration
import app.storage.RemoteConfigHelper
import app.feed.BundaPerluTahuAdapter
import app.feed.MainNewsAdapter
import app.feed.content.ModelDataImages
import app.feed.content.ModelDataSearchItem
import listener.ArticleClickListener
import listener.RecommendationClickListener
import app.monetize.MonetizePosition
import app.ui.callback.AnalyticsBundles
import app.ui.callback.ArgumentHelper
import app.ui.callback.BundleFactory
import app.ui.callback.PerluTahuSeeAllListener
import app.ui.callback.BabyNameSearchClickListener
import app.ui.callback.ViewClickListener
import app.web.AnalyticsTracker
import article.ArticleInfographic
import article.ArticleItem
import article.ArticleDateSet
import java.util.ArrayList

/**
 * Acts as the presenter's view through ChatPresenter, as the link listener of the HTML body widget
 * and as the tag listener of the tag widget.
 */
class ContentDetailFragment : BaseFragment(), ChatPresenter, WidgetContentHtml.ContentHtmlListener,
    WidgetTagView.TagViewListener {
    /**
     * Created in onAttach, which runs before onViewCreated, so it exists when onViewCreated sets
     * its view to this fragment.
     */
    @JvmField var presenter: ContentPresenter? = null
    /**
     * Stays null until onAttach, and every logging site checks it for null before use.
     */
    @JvmField var analytics: AnalyticsTracker? = null
    /**
     * Supplies the base URL that setBody passes along with the article HTML. When it is null,
     * setBody uses a fixed fallback instead.
     */
    private var baseUrlProvider: RemoteConfigHelper? = null
    private var optionsMenu: Menu? = null
    /**
     * Parcelled from the argument argument_content in onViewCreated and read again in
     * sendDetailAnalytics. Every read goes through safe calls, so a missing argument leaves null
     * values in the analytics bundles.
     */
    private var content: ArticleItem? = null
    /**
     * Assigned a new adapter on each setOtherItems call. Reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapterCollectionRelated: MainNewsAdapter
    /**
     * Stays null until playVideo runs. Each playVideo call builds a new player and stores it here.
     */
    private var player: SimpleExoPlayer? = null
    /**
     * Set to true the first time playback reaches STATE_ENDED.
     */
    private var hasPlayedOnce = false
    /**
     * Assigned in setExtraItems. Its click listener also reads it back to find the index of the
     * tapped video.
     */
    private lateinit var adapterCollectionBundaPerlu: BundaPerluTahuAdapter
    /**
     * Mirrors the last setUserVisibleHint value. It is one of the two flags that gate
     * sendDetailAnalytics.
     */
    private var isFragmentVisible = false
    /**
     * Set to true in onResume and false in onPause. Together with isFragmentVisible it decides
     * when detail_article is logged.
     */
    private var isResumed = false
    /**
     * setMenu appends a banner for each monetize position and then walks this whole list,
     * including entries appended by earlier calls.
     */
    private var adItems = arrayListOf<AdBanner>()

    /**
     * Sets the caption, then loads the story image into the illustration view with Picasso. If the
     * image view is absent, only the caption is set.
     */
    override fun bindImages(images: ModelDataImages, contentPath: String) {
        view_content_image_caption_textview.text = images.caption
        view_content_ilustration_imageview?.let {
            val imageUrl = images.story
            val requestCreator = Picasso.with(activity)
                .load(if (imageUrl.isNullOrBlank()) "www.com" else imageUrl)
                .config(Bitmap.Config.RGB_565)
            requestCreator.noFade()
            // fit() waits until the view is measured and resizes the bitmap to its bounds.
            // centerCrop() then fills those bounds and trims the overflow.
            requestCreator.fit().centerCrop()
            // The primary colour shows until the bitmap arrives.
            requestCreator.placeholder(R.color.HAIBUNDA_COLOR_PRIMARY)
            requestCreator.into(it)
        }
    }

    /**
     * Fills the recommendation list and sets its click behaviour. The click listener captures
     * collectionContentList, so later taps use the list passed to this call. Any exception thrown
     * inside the try block is caught and dropped, and the rest of the screen keeps loading.
     */
    override fun setOtherItems(collectionContentList: ArrayList<ModelDataSearchItem>) {
        try {
            val layoutManager = LinearLayoutManager(activity)
            val dividerItemDecoration = DividerDecoration(activity, R.drawable.sp_widget_devider_content)
            adapterCollectionRelated = MainNewsAdapter(activity)
            view_content_collection_rekomendasi_recyclerview?.layoutManager = layoutManager
            // Only the container's visibility depends on emptiness. The adapter and decoration are
            // still attached when the list is empty.
            if (collectionContentList.isEmpty()) {
                view_content_rekomendasi_container?.visibility = View.GONE
            } else {
                view_content_rekomendasi_container?.visibility = View.VISIBLE
            }
            adapterCollectionRelated.items.addAll(collectionContentList)
            view_content_collection_rekomendasi_recyclerview?.addItemDecoration(dividerItemDecoration)
            view_content_collection_rekomendasi_recyclerview?.adapter = adapterCollectionRelated
            // With nested scrolling off, the list does not take scroll gestures for itself.
            view_content_collection_rekomendasi_recyclerview?.isNestedScrollingEnabled = false

            // On tap, logs tap_recommendation_article and then opens ActivityDetailContent with
            // parallel lists built from every recommended item, so the detail screen receives the
            // whole set of items, not just the tapped one.
            adapterCollectionRelated.listener = object : RecommendationClickListener {
                override fun onSearchItemClick(row: ModelDataSearchItem) {
                    val map1 = BundleFactory.createBundle("event_category", "detail_article")
                    map1.putString("kanal_name", row.channelName)
                    map1.putString("kanal_id", row.channelId?.toString())
                    map1.putString("article_title", row.title)
                    map1.putString("article_id", row.newsId.toString())
                    // The branches are checked in order, so contentType 1 wins over channelType 4.
                    // For example, contentType 1 with channelType 4 gives "text", and contentType
                    // 2 with channelType 4 gives "infografis". Any other combination falls through
                    // to "multiple page".
                    map1.putString("article_type", when {
                        row.contentType == 1 -> {
                            "text"
                        }
                        row.channelType == 4 -> {
                            "infografis"
                        }
                        row.contentType == 2 -> {
                            "foto"
                        }
                        row.contentType == 3 -> {
                            "video"
                        }
                        else -> {
                            "multiple page"
                        }
                    })
                    // The keyword is the tag of the article on this screen, not of the tapped row.
                    map1.putString("keyword", content?.tag)
                    map1.putString("publish_date", row.date?.publish)
                    if (analytics != null) {
                        // fails while the fragment is detached
                        requireContext()
                        analytics!!.logEvent("tap_recommendation_article", map1)
                    }

                    // The four lists are index-aligned: each loop walks collectionContentList in
                    // the same order. filterIsInstance keeps every element, because the list is
                    // already typed ModelDataSearchItem.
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
                        // String concatenation turns a null publish date into the text "null", so
                        // a missing date with reporter R produces "null, R".
                        newDate = item.date?.publish + ", " + item.reporter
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
                    // The value returned by ArgumentHelper.putListExtraAndFindIndex becomes
                    // argument_position. The helper is given the intent, the key argument_channel,
                    // the channel list, the tapped row and the URL list.
                    intent.putExtra("argument_position", ArgumentHelper.putListExtraAndFindIndex(intent,"argument_channel", lstChannel, row, lstUrl))
                    startActivity(intent)
                }
            }

        } catch (e: Exception) {
        }
    }

    /**
     * Builds a fresh player with adaptive track selection and a bandwidth meter and attaches it to
     * the player view. It swaps the illustration for the video surface and starts loading the HLS
     * stream at url. playWhenReady is set to true, so playback begins as soon as enough data is
     * buffered.
     */
    override fun playVideo(url: String?) {
        val bandwidthMeter = DefaultBandwidthMeter.Builder(requireContext()).build()
        val trackSelectionFactory = AdaptiveTrackSelection.Factory()
        val trackSelector = DefaultTrackSelector(requireContext(), trackSelectionFactory)
        player = SimpleExoPlayer.Builder(requireContext(), DefaultRenderersFactory(requireContext())).setTrackSelector(trackSelector).setLoadControl(DefaultLoadControl()).setBandwidthMeter(bandwidthMeter).build()
        // The seekbar is shown and the render view and illustration image are hidden, so only the
        // player surface and its controls remain.
        exo_seekbar?.visibility = View.VISIBLE
        exo_render?.visibility = View.GONE
        view_content_ilustration_imageview?.visibility = View.GONE
        view_content_video_playerview?.player = player
        player?.playWhenReady = true
        // Only onPlayerError and onPlayerStateChanged act. The other callbacks are empty
        // overrides.
        player?.addListener(object : Player.EventListener {

            override fun onPositionDiscontinuity(reason: Int) {
            }

            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {

            }

            override fun onTimelineChanged(timeline: Timeline, reason: Int) {

            }

            override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {

            }

            override fun onLoadingChanged(isLoading: Boolean) {

            }

            // On any error type the player is prepared again with a new looping HLS source for the
            // same url, so loading restarts from scratch.
            override fun onPlayerError(error: ExoPlaybackException) {
                if (error.type == ExoPlaybackException.TYPE_SOURCE) {
                    // Same source setup as the initial prepare: loop count 1, and a load error
                    // policy whose argument is the minimum number of retries for each load.
                    player?.prepare(LoopingMediaSource(HlsMediaSource.Factory(
                        DefaultDataSourceFactory(requireContext(), Util.getUserAgent(requireContext(), "haibunda"))).setLoadErrorHandlingPolicy(
                        DefaultLoadErrorHandlingPolicy(5000)).createMediaSource(MediaItem.fromUri(Uri.parse(url.toString()))), 1))
                }
                else {
                    player?.prepare(LoopingMediaSource(HlsMediaSource.Factory(
                        DefaultDataSourceFactory(requireContext(), Util.getUserAgent(requireContext(), "haibunda"))).setLoadErrorHandlingPolicy(
                        DefaultLoadErrorHandlingPolicy(5000)).createMediaSource(MediaItem.fromUri(Uri.parse(url.toString()))), 1))
                }
            }

            // ExoPlayer calls this whenever the playback state or playWhenReady changes. READY is
            // therefore seen again after every buffering pause and every play or pause toggle, and
            // video_play is logged each time.
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {
                    Player.STATE_IDLE -> {
                        exo_loading?.visibility = View.GONE
                    }
                    // At the end, the player rewinds to position 0 and pauses, so the first frame
                    // is shown again and the user has to press play to replay.
                    Player.STATE_ENDED -> {
                        exo_loading?.visibility = View.GONE
                        player?.seekTo(ZERO_VALUE.toLong())
                        player?.playWhenReady = false
                        if (!hasPlayedOnce)
                        {
                            hasPlayedOnce = true
                        }
                    }
                    Player.STATE_READY -> {

                        val map1 = BundleFactory.createBundle("event_category", "Video Article")
                        map1.putString("kanal_name", content?.articleId?.channelName)
                        map1.putString("kanal_id", content?.articleId?.channelId)
                        map1.putString("article_title", content?.titles?.title)
                        map1.putString("article_id", content?.articleId?.articleId)
                        map1.putString("article_type", "VIDEO")
                        map1.putString("publish_date", content?.dateSet?.date)
                        if (analytics != null) {
                            // fails while the fragment is detached
                            requireContext()
                            analytics!!.logEvent("video_play", map1)
                        }

                        // The background cover and spinner are hidden only once the first frames
                        // can render.
                        view_content_video_player_background?.visibility = View.GONE
                        exo_loading?.visibility = View.GONE
                    }
                    Player.STATE_BUFFERING -> {
                        exo_loading?.visibility = View.VISIBLE
                    }
                }
            }
        })
        // LoopingMediaSource with a loop count of 1 plays the stream once, which is why
        // STATE_ENDED is reached. The user agent is built from the app label "haibunda" by
        // Util.getUserAgent. url must be non-null here, because Uri.parse throws on null.
        player?.prepare(LoopingMediaSource(HlsMediaSource.Factory(
            DefaultDataSourceFactory(requireContext(), Util.getUserAgent(requireContext(), "haibunda"))).setLoadErrorHandlingPolicy(
            DefaultLoadErrorHandlingPolicy(5000)).createMediaSource(MediaItem.fromUri(Uri.parse(url))), 1))
    }

    /**
     * The host activity must be a BaseActivity, because the cast throws otherwise. The presenter,
     * analytics tracker and remote config helper all come from the same app component.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activityComponent = (activity as BaseActivity).getActivityComponent().appComponent
        presenter = ContentPresenter(
            activityComponent.sessionPrefs(),
            activityComponent.appStorage(),
            3
        )
        this.analytics = activityComponent.analyticsTracker()
        this.baseUrlProvider = activityComponent.remoteConfigHelper()
    }

    /**
     * Opens ActivitySupportPlayer with the video URL, title, article id and the current playback
     * position, if a player exists, so the other screen can continue from that point. A null or
     * false isLiveEvent selects action_video. The activity is started for a result with request
     * code 1.
     */
    override fun openSupportPlayer(url: String?, content: ArticleItem?, isLiveEvent: Boolean?) {
        val intent = Intent(activity, ActivitySupportPlayer::class.java)
        intent.action = if (isLiveEvent == true)
            "action_live"
        else
            "action_video"
        intent.putExtra("argument_video", url)
        intent.putExtra("argument_title", content?.titles?.title)
        intent.putExtra("argument_position", player?.currentPosition)
        intent.putExtra("id", content?.articleId)
        startActivityForResult(intent, 1)
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Detaches the presenter's view first, so later presenter callbacks no longer reach views that
     * are being destroyed. Then it pauses and releases the player before the view hierarchy goes
     * away.
     */
    override fun onDestroyView() {
        presenter?.view = null
        player?.playWhenReady = false
        player?.release()
        super.onDestroyView()
    }

    /**
     * Returns true for every item, so menu clicks are treated as handled here. Only
     * menu_item_share does any work.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_share) {
            val map1 = BundleFactory.createBundle("event_category", "detail_article")
            map1.putString("kanal_name", content?.articleId?.channelName)
            map1.putString("kanal_id", content?.articleId?.channelId)
            map1.putString("article_title", content?.titles?.title)
            map1.putString("article_id", content?.articleId?.articleId)
            // Checks the article type in a different order from the recommendation lists:
            // multiplePage 1 wins first. For example, typeContent 3 with multiplePage 1 gives
            // "multiple page". Anything unmatched falls back to "text".
            map1.putString("article_type", when {
                content?.multiplePage == 1 -> {
                    "multiple page"
                }
                content?.typeChannel == 4 -> {
                    "infografis"
                }
                content?.typeContent == 2 -> {
                    "foto"
                }
                content?.typeContent == 3 -> {
                    "video"
                }
                else -> {
                    "text"
                }
            })
            map1.putString("tag_article", content?.tag)
            map1.putString("publish_date", content?.dateSet?.date)
            if (analytics != null) {
                // fails while the fragment is detached
                requireContext()
                analytics!!.logEvent("tap_article_share", map1)
            }

            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            // The shared text is the displayed title, a space and the article URL. A missing title
            // view or a null URL each appear as the text "null".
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

    /**
     * Only pauses the player. The player and its buffered position stay in place until
     * onDestroyView.
     */
    override fun onStop() {
        super.onStop()

        player?.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        // If the page is already visible, coming back to the foreground logs detail_article again.
        isResumed = true
        if (isFragmentVisible) {
            sendDetailAnalytics()
        }
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    /**
     * Wires the player controls and the HTML link listener. It then sets presenter.view before any
     * apply call, because those calls can report back through this fragment's overrides. When
     * argument_content is missing, no apply step runs and the views keep their layout defaults.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view_content_video_playerview?.useController = true
        view_content_video_playerview?.useArtwork = true
        exo_fullscreen?.visibility = View.VISIBLE
        // The fullscreen button and the render view get click handlers that receive this fragment.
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
                contentPresenter.updateEmptyState()
                contentPresenter.applyIntFlag(contentPresenter.content?.comment)
                contentPresenter.applyTitles(
                    contentPresenter.content?.titles?.title,
                    contentPresenter.content?.dateSet?.name,
                    currentContent.articleId?.channelName
                )
                contentPresenter.applyFirstItem(
                    contentPresenter.content?.images,
                    contentPresenter.content?.url ?: "www.com"
                )
                contentPresenter.applyRequest(currentContent.authors, contentPresenter.content?.dateSet)
                contentPresenter.applyBody(contentPresenter.content?.data)
                contentPresenter.applyTags(contentPresenter.content?.tag)
                contentPresenter.applyResult(infografis)
                contentPresenter.populateLists()
                contentPresenter.selectCurrentItem()
                contentPresenter.applySelection()
            }
        }
    }

    /**
     * The listener is set before updateTags so taps on the new tags reach onTagClick. The tags are
     * copied into a new ArrayList.
     */
    override fun setTags(listOfTags: List<String>) {
        view?.findViewById<WidgetTagView>(R.id.view_content_collection_tagging_tagview)?.tagListener = this
        view?.findViewById<WidgetTagView>(R.id.view_content_collection_tagging_tagview)?.updateTags(ArrayList(listOfTags))
    }

    override fun setTitle(title: String) {
        view_content_title_textview?.text = title.trim()
    }

    /**
     * The click listener is attached even when the comment action is hidden. It receives the
     * article passed in, not the fragment's own field.
     */
    override fun setCommentVisible(isShared: Boolean, content: ArticleItem?) {
        view_content_action_comment_textview?.visibility = if (isShared) View.VISIBLE else View.GONE
        view_content_action_comment_textview?.setOnClickListener(
            ContentClickListener(
                this,
                content
            )
        )
    }

    /**
     * A blank or whitespace-only subtitle hides the view. A non-blank one only sets the text and
     * leaves visibility as it is.
     */
    override fun setChannelName(subtitle: String) {
        if (subtitle.isNotBlank()) {
            view_content_subtitle_textview?.text = subtitle.trim()
        } else {
            view_content_subtitle_textview?.visibility = View.GONE
        }
    }

    override fun setWriter( date: String?) {
        // A null date shows as empty text, because TextView treats null text as empty.
        view_content_date_textview?.text = date
    }

    /**
     * Hides view_content_fase_program_hamil and gives it a MainActionClickListener built with
     * ZERO_VALUE.
     */
    override fun showEmpty() {
        view_content_fase_program_hamil.visibility = View.GONE
        view_content_fase_program_hamil.setOnClickListener(MainActionClickListener(this, ZERO_VALUE))
    }

    /**
     * Only runs while setHasOptionsMenu(true) is in effect, which setUserVisibleHint switches on
     * for the visible page only.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_content, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching. The synthetic view properties used throughout this fragment
        // are looked up in this view.
        return inflater.inflate(R.layout.fragment_content_video, container, false)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        optionsMenu = menu
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Turns monetize positions into AdBanner entries and renders each one by its placement.
     * monetizePosition must be non-null, and each entry's size list must have at least one
     * element. From that first element, width is passed as bannerUrl and height as targetUrl.
     */
    override fun setMenu(monetizePosition: ArrayList<MonetizePosition>?, contentType: String) {
        var adSize: Int = monetizePosition?.size!!
        if (adSize > 0) {
            for (i in 0 until adSize) {
                val bannerId = monetizePosition!![i].adId.toString()
                val bannerPosition = monetizePosition[i].positionLabel.toString()
                val bannerUrl = monetizePosition[i].size?.get(0)?.width
                val targetUrl = monetizePosition[i].size?.get(0)?.height
                val zoneId = monetizePosition[i].templateId
                // The banner's source decides whether it is loaded through ReviveAdLoader or
                // rendered by DefaultAdRenderer.
                val adServer = monetizePosition[i].ad.source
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
                // Each placement maps to one container. For example, placement mrdetail with
                // source revive is loaded into the mr detail container. A placement that matches
                // none of the four names is skipped.
                if (adItems[i].placement == "premiumbillboard") {
                    if (adItems[i].source == "revive") {
                        // The Revive path runs only while an activity is attached. The default
                        // renderer is called even when activity is null.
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

                // The sticky banner goes to the host activity, which must be an
                // ActivityDetailContent or the cast throws.
                if (adItems[i].placement == "stickystaticbanner") {
                    ((activity as ActivityDetailContent).showStickyBanner(adItems[i]))
                }
            }
        }
    }

    override fun setExtraItems(videoList: ArrayList<ModelDataSearchItem>) {
        // only the first five videos are shown
        val videos = ArrayList<ModelDataSearchItem>()
        // The loop breaks when i reaches 5, so indices 0 to 4 are copied. For example, 8 videos
        // give 5, and 3 videos give all 3.
        for (i in 0 until videoList.size) {
            if (i == 5) {
                break
            }
            videos.add(videoList[i])
        }
        val layoutManager = LinearLayoutManager(activity)
        val dividerItemDecoration = DividerDecoration(activity, R.drawable.sp_widget_devider_content)
        // The related videos scroll sideways, unlike the vertical recommendation list.
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        adapterCollectionBundaPerlu = BundaPerluTahuAdapter(activity)
        adapterCollectionBundaPerlu.items = videos
        // Visibility is checked on the untrimmed list, which is empty only when the trimmed one
        // is.
        if (videoList.isEmpty()) {
            view_content_video_terkait_container?.visibility = View.GONE
        } else {
            view_content_video_terkait_container?.visibility = View.VISIBLE
        }
        view_content_collection_video_terkait_recyclerview?.addItemDecoration(dividerItemDecoration)
        view_content_collection_video_terkait_recyclerview?.layoutManager = layoutManager
        view_content_collection_video_terkait_recyclerview?.adapter = adapterCollectionBundaPerlu
        view_content_collection_video_terkait_recyclerview?.isNestedScrollingEnabled = false

        adapterCollectionBundaPerlu.listener = object : ArticleClickListener {
            override fun onArticleClick(content: ModelDataSearchItem) {
                // index of the clicked item in the adapter
                var slideNumber = 0
                val itemCount = adapterCollectionBundaPerlu.items.size
                // The loop does not stop early, so the last URL match wins. For example, URLs [a,
                // b, a] with a tapped give 2. No match leaves 0.
                for (i in 0 until itemCount) {
                    if (adapterCollectionBundaPerlu.items[i].url == content.url) {
                        slideNumber = i
                    }
                }
                val map1 = BundleFactory.createBundle("event_category", "detail_article")
                map1.putString("kanal_name", content.channelName)
                map1.putString("kanal_id", content.channelId?.toString())
                map1.putString("article_title", content.title)
                map1.putString("article_id", content.newsId.toString())
                // Uses the same branch order as the recommendation list: contentType 1 is "text"
                // even in channel type 4.
                map1.putString("article_type", when {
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
                })
                map1.putString("slide_number", slideNumber.toString())
                if (analytics != null) {
                    // fails while the fragment is detached
                    requireContext()
                    analytics!!.logEvent("tap_box_bunda_perlu_tahu", map1)
                }

                // The lists are built from the trimmed videos only, so the detail activity can
                // page through at most five items.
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
                    lstDate.add(item.date?.publish + ", " + item.reporter)
                }
                for (item in videos.filterIsInstance<ModelDataSearchItem>()) {
                    lstChannel.add(item.channelName)
                }
                intent.action = "action_detail_article"
                intent.putExtra("argument_content_origin", "")
                intent.putStringArrayListExtra("argument_url", lstUrl)
                intent.putStringArrayListExtra("argument_title", lstTitle)
                intent.putStringArrayListExtra("argument_date", lstDate)
                intent.putExtra("argument_position", ArgumentHelper.putListExtraAndFindIndex(intent, "argument_channel", lstChannel, content, lstUrl))
                startActivity(intent)
            }
        }
        // Refreshes the adapter after its items and listener are set, so the first layout pass
        // uses the trimmed list.
        adapterCollectionBundaPerlu.notifyDataSetChanged()
        // The see-all holder is read without a null check, so it must be present in the layout.
        view_holder_collection_rekomendasi_see_all.setOnClickListener(BabyNameSearchClickListener(this))
    }

    /**
     * Nothing happens if the HTML widget is absent. Otherwise the HTML is loaded against the
     * remote-config base URL, or a fixed fallback when the helper is missing.
     */
    override fun setBody(contentHtml: String) {
        view_content_main_widgetcontenthtml?.let {
            val provider = this.baseUrlProvider
            it.loadContent(
                contentHtml,
                if (provider == null) "https://." else provider.urlBase
            )
        }
    }

    /**
     * The container starts hidden. When infografis or its items is null, the forced size read
     * throws inside the try block. The catch swallows it, so the container stays hidden and no
     * click listeners are attached. With zero items, the container stays hidden but both listeners
     * are still set.
     */
    override fun setInfographic(infografis: ArticleInfographic?) {
        val itemSize: Int
        view_content_infografis_container.visibility = View.GONE
        try {
            itemSize = infografis?.items?.size!!
            if (itemSize > ZERO_VALUE) {
                view_content_infografis_container.visibility = View.VISIBLE
                val imageView = view_content_infografis_image
                // Only the first item's cover is shown. A blank cover URL is replaced the same way
                // as in bindImages.
                val adItem = infografis!!.items?.get(ZERO_VALUE)
                var imageUrl = adItem?.images?.cover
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
                MainActionClickListener(
                    this,
                    1
                )
            )
        } catch (e: Exception) {
        }


    }

    override fun bindAuthor(title: String?, writer: ArticleDateSet?) {
        // Null parts are written as the text "null". For example, title T with no date set shows
        // "T | null".
        view_content_reporter_textview?.text = "$title | ${writer?.date}"
    }

    /**
     * Hiding the page turns off its options menu and pauses the video. isFragmentVisible is
     * updated before the check, so becoming visible while resumed logs detail_article here.
     * Becoming visible while not resumed defers the event to onResume.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        setHasOptionsMenu(isVisibleToUser)
        if (!isVisibleToUser) {
            player?.playWhenReady = false
        }
        isFragmentVisible = isVisibleToUser
        if (isFragmentVisible && isResumed) {
            sendDetailAnalytics()
        }
    }

    /**
     * Re-reads the article from the arguments and replaces the content field, so the event carries
     * the article even if this runs before onViewCreated has set the field.
     */
    fun sendDetailAnalytics() {
        content = arguments?.getParcelable("argument_content")
        val map1 = BundleFactory.createBundle("event_category", "detail_article")
        map1.putString("kanal_name", content?.articleId?.channelName)
        map1.putString("kanal_id", content?.articleId?.channelId)
        map1.putString("article_title", content?.titles?.title)
        map1.putString("article_id", content?.articleId?.articleId)
        // Uses the same branch order as the share event, with "text" as the fallback. The
        // article_writer value comes from authors.penulis.
        map1.putString("article_type", when {
            content?.multiplePage == 1 -> {
                "multiple page"
            }
            content?.typeChannel == 4 -> {
                "infografis"
            }
            content?.typeContent == 2 -> {
                "foto"
            }
            content?.typeContent == 3 -> {
                "video"
            }
            else -> {
                "text"
            }
        })
        map1.putString("keyword", content?.tag)
        map1.putString("publish_date", content?.dateSet?.date)
        map1.putString("article_writer", content?.authors?.penulis)
        if (analytics != null) {
            // fails while the fragment is detached
            requireContext()
            analytics!!.logEvent("detail_article", map1)
        }
    }

    /**
     * Opens the tag collection for the selected keyword without logging an event, unlike
     * onTagClick.
     */
    override fun onKeywordSelected(tagValue: String) {
        val intent = Intent(requireContext(), ActivityCollectionTag::class.java)
        intent.putExtra("argument_tag", tagValue)
        startActivity(intent)
    }

    override fun onLinkOpened(url: String) {
        // The detail screen gets a one-element URL list and position 0, with origin "Baca Juga".
        val urls = arrayListOf<String>()
        urls.add(url)
        val intent = Intent(activity, ActivityDetailContent::class.java)
        intent.action = "action_detail_article"
        // With NO_HISTORY, the opened screen is removed from the back stack as soon as the user
        // leaves it.
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        intent.putExtra("argument_content_origin", "Baca Juga")
        intent.putStringArrayListExtra("argument_url", urls)
        intent.putExtra("argument_position", 0)
        startActivity(intent)
    }

    /**
     * Logs tap_related_tag with the tag name, then opens the tag collection for that tag.
     */
    override fun onTagClick(tagValue: String) {
        val map1 = AnalyticsBundles.buildBundle("event_category", "detail_article",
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

        /**
         * Serves as the seek position in milliseconds, the first list index, the comparison bound
         * for the infographic size and the argument given to MainActionClickListener in showEmpty.
         */
        const val ZERO_VALUE = 0
    }

}
