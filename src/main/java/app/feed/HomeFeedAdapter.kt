/*
 * Feeds the home RecyclerView with articles, a popular-articles collection, a video collection,
 * three kinds of ad items and a closing status footer. getItemCount reserves one slot after the
 * items list for the footer. getItemViewType maps every other position to a view type by the
 * runtime class of its item. onCreateViewHolder inflates the layout for that type and builds its
 * holder with the listener stored on the adapter, and onBindViewHolder fills that holder from the
 * item at the same position. The popular collection is copied into a nested adapter, while the
 * video collection is bound here directly from the first video in its model.
 */
package app.feed

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.brinodor.haibundaapps.R.color
import com.brinodor.haibundaapps.R.id
import com.brinodor.haibundaapps.R.layout
import com.brinodor.haibundaapps.widget.WidgetForegroundView
import com.squareup.picasso.Picasso
import com.google.android.gms.ads.nativead.NativeAdView
import app.collection.holder.ArticleHolder
import app.collection.holder.AdWebviewHolder
import app.collection.holder.BannerAdViewHolder
import app.collection.holder.DualAdapterHolder as BannerVideoHolder
import app.collection.holder.NativeAdViewHolder
import app.collection.holder.PopularListHolder
import app.collection.holder.StatusFooterHolder
import app.core.DateFormatter
import app.feed.content.ModelDataSearchItem
import app.model.ModelDataMostPopular
import app.model.ModelDataVideo
import listener.ArticleClickListener
import listener.BannerVideoListener
import app.listener.CollectionPopularListener
import app.ui.callback.ClickRouter
import app.ui.callback.ViewClickListener
import app.model3.AdItem
import app.model3.BannerAdItem
import app.model3.NativeAdItem
import app.ads.banner.BannerAdFactory
import app.ads.banner.MonetizeBannerHelper
import app.ads3.AdLoader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Home feed adapter: articles, popular and video collections, ad slots
 * and a trailing status footer.
 */
class HomeFeedAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Status passed to the footer holder on each bind; starts at -1.
     */
    @JvmField var footerId: Long = -1
    /**
     * Shared by every article, popular and video holder this adapter creates.
     */
    private val articleInfoFormatter: DateFormatter = DateFormatter()

    /**
     * These are read only in onCreateViewHolder, so set them before the list first lays out;
     * holders already built keep the listener they were given.
     */
    var articleFeedListener: ArticleClickListener? = null
    var bannerVideoListener: BannerVideoListener? = null
    var collectionPopularListener: CollectionPopularListener? = null
    var adsBannerContentListener: BannerAdFactory.AdsBannerContentListener? = null
    var nativeAdListener: MonetizeBannerHelper.AdListener? = null
    var adsBannerReviveListener: AdLoader.AdListener? = null
    /**
     * Content rows in order; the footer is not stored here but added by getItemCount, and callers
     * that change this list must notify the adapter themselves.
     */
    val items: ArrayList<Any> = ArrayList()

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (holder.itemViewType) {
            ADS_BANNER_REVIVE ->
                (holder as? AdWebviewHolder)
                    ?.bindAd(items[position] as? AdItem)

            NATIVEA_CONTENT ->
                (holder as? NativeAdViewHolder)
                    ?.bindAd(items[position] as? NativeAdItem)

            ADS_BANNER_CONTENT ->
                (holder as? BannerAdViewHolder)
                    ?.showBanner(items[position] as? BannerAdItem, position)

            ARTICLE_TYPE ->
                (holder as? ArticleHolder)
                    ?.bind(items[position] as? ModelDataSearchItem)

            COLLECTION_POPULAR ->
                (holder as? PopularListHolder)
                    ?.let {
                        // The nested adapter is emptied and notified before it is refilled, so a
                        // recycled holder never keeps the rows of an earlier collection; if the
                        // model or its list is null, the nested list stays empty.
                        val popular: ModelDataMostPopular? =
                            items[position] as? ModelDataMostPopular

                        it.adapter?.items?.clear()
                        it.adapter?.notifyDataSetChanged()

                        popular?.getItems()?.let { model ->
                            it.adapter?.items?.addAll(model)
                            it.adapter?.notifyDataSetChanged()
                        }
                    }

            COLLECTION_VIDEO ->
                (holder as? BannerVideoHolder)
                    ?.run {
                        val model: ModelDataVideo? = items[position] as? ModelDataVideo
                        // Only the first video of the collection is shown; with a null model or an
                        // empty list every field below works from null.
                        val firstItem: ModelDataSearchItem? = model?.getItems()?.firstOrNull()

                        // The title is hidden when it is null or empty.
                        itemView
                            .findViewById<TextView>(id.view_content_title_textview)
                            ?.visibility =
                            if (firstItem?.getTitle().isNullOrEmpty()) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }

                        // The duration shows only for one second or more, so a null or zero
                        // duration hides it.
                        itemView
                            .findViewById<TextView>(id.view_content_duration_textview)
                            ?.visibility =
                            if (firstItem?.getDuration()?.let { it >= 1 } == true) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }

                        val cover: String? = firstItem?.getImages()?.getCover()
                        // A null or blank cover is replaced with a fixed non-blank string, so
                        // Picasso is always given a path to load.
                        val coverSourceRaw =
                            if (cover == null || cover.isBlank()) "www.com" else cover

                        itemView
                            .findViewById<WidgetForegroundView>(id.view_content_cover_imageview)
                            ?.let {
                                // RGB_565 uses two bytes per pixel instead of four, fit() decodes
                                // to the view's measured size, centerCrop() fills it, and the
                                // primary color shows while loading.
                                Picasso.with(context)
                                    .load(coverSourceRaw)
                                    .apply {
                                        config(Bitmap.Config.RGB_565)
                                        fit()
                                        centerCrop()
                                        placeholder(color.HAIBUNDA_COLOR_PRIMARY)
                                    }
                                    .into(it, null)
                            }

                        itemView
                            .findViewById<TextView>(id.view_content_title_textview)
                            ?.text = firstItem?.getTitle()?.trim()?.toString()

                        // Both the publish timestamp and the raw publish value go to timeAgo on
                        // the holder's squadCallback; when squadCallback is null the text is set
                        // to null.
                        itemView
                            .findViewById<TextView>(id.view_content_time_textview)
                            .text = squadCallback?.timeAgo(
                            firstItem?.getDate()?.getPublishTimestamp(),
                            firstItem?.getDate()?.getPublish()
                        )

                        itemView
                            .findViewById<TextView>(id.view_content_duration_textview)
                            ?.text = firstItem?.getDuration()?.let {
                            // The duration is in seconds, times 1000 gives milliseconds, and
                            // formatting in UTC keeps the device offset out of the result, so 125
                            // becomes 02:05.
                            SimpleDateFormat("mm:ss")
                                .apply { timeZone = TimeZone.getTimeZone("UTC") }
                                .format(Date(it * 1000L))
                        }

                        // Inside run, this is the holder: the card click gets a ClickRouter with
                        // the holder and the whole collection model, and the see-all link gets a
                        // ViewClickListener with the holder only.
                        itemView
                            .findViewById<CardView>(id.view_holder_collection_video_layout)
                            .setOnClickListener(
                                ClickRouter(
                                    this,
                                    model
                                )
                            )

                        itemView
                            .findViewById<TextView>(id.view_holder_collection_video_explore_see_all)
                            .setOnClickListener(
                                ViewClickListener(
                                    this,
                                )
                            )
                    }

            STATUS_FOOTER ->
                (holder as? StatusFooterHolder)
                    ?.showStatus(footerId)
        }
    }

    override fun getItemCount(): Int {
        // The extra slot is the footer: 5 items give a count of 6 and position 5 is the footer.
        return items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // The footer check runs first, so the extra position never indexes items.
        return if (itemCount - 1 == position) {
            STATUS_FOOTER
        } else {
            // Collections are matched before ads, and BannerAdItem and NativeAdItem before AdItem.
            // The first match wins, and any other item is treated as an article, whose holder gets
            // null if the item is not a ModelDataSearchItem.
            when (items[position]) {
                is ModelDataMostPopular -> COLLECTION_POPULAR
                is ModelDataVideo -> COLLECTION_VIDEO
                is BannerAdItem -> ADS_BANNER_CONTENT
                is NativeAdItem -> NATIVEA_CONTENT
                is AdItem -> ADS_BANNER_REVIVE
                else -> ARTICLE_TYPE
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater: LayoutInflater =
            LayoutInflater.from(parent.context)

        // The else branch covers STATUS_FOOTER and any unknown view type.
        return when (viewType) {
            COLLECTION_POPULAR -> {
                val view = inflater
                    .inflate(
                        layout.holder_collection_popular,
                        parent,
                        false
                    )

                PopularListHolder(view, context, collectionPopularListener, articleInfoFormatter)
            }

            COLLECTION_VIDEO -> {
                val view = inflater
                    .inflate(
                        layout.holder_banner_video,
                        parent,
                        false
                    )

                BannerVideoHolder(view, context, articleInfoFormatter, bannerVideoListener)
            }

            ADS_BANNER_CONTENT -> {
                val view = inflater
                    .inflate(
                        layout.ads_banner_content,
                        parent,
                        false
                    )

                BannerAdViewHolder(view, context, adsBannerContentListener)
            }

            NATIVEA_CONTENT -> {
                val view = inflater
                    .inflate(
                        layout.ads_native_container,
                        parent,
                        false
                    )

                // A native ad slot takes three separate inflations, the container, a NativeAdView
                // and a custom LinearLayout, all left unattached and passed to NativeAdViewHolder.
                val child = inflater
                    .inflate(
                        layout.ads_native_content,
                        parent,
                        false
                    ) as NativeAdView

                val customAdOverlay = inflater
                    .inflate(
                        layout.ads_native_custom,
                        parent,
                        false
                    ) as LinearLayout

                NativeAdViewHolder(view, context, nativeAdListener, child, customAdOverlay)
            }

            ADS_BANNER_REVIVE -> {
                val view = inflater
                    .inflate(
                        layout.ads_banner_revive,
                        parent,
                        false
                    )

                AdWebviewHolder(view, context, adsBannerReviveListener)
            }

            ARTICLE_TYPE -> {
                val view = inflater
                    .inflate(
                        layout.holder_article_feed,
                        parent,
                        false
                    )

                ArticleHolder(view, context, articleFeedListener, articleInfoFormatter)
            }

            else -> {
                val view = inflater
                    .inflate(
                        layout.holder_status_footer,
                        parent,
                        false
                    )

                StatusFooterHolder(view, context)
            }
        }
    }

    /**
     * The private ids are offsets from STATUS_FOOTER, giving 0, 2, 3 and 4, which keeps them apart
     * from the public ad ids 23, 24 and 27.
     */
    companion object {
        const val ADS_BANNER_CONTENT = 24
        const val ADS_BANNER_REVIVE = 27
        const val NATIVEA_CONTENT = 23
        private const val STATUS_FOOTER = 0
        private const val COLLECTION_POPULAR = STATUS_FOOTER + 2
        private const val COLLECTION_VIDEO = STATUS_FOOTER + 3
        private const val ARTICLE_TYPE = STATUS_FOOTER + 4
    }
}
