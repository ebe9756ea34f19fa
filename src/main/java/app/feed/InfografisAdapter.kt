/*
 * Supplies a RecyclerView list of infographic items mixed with ad items and closed by one status
 * footer row. The items list plus one footer slot make up the adapter's range. getItemViewType
 * gives the last position to the footer and classifies every other item by class, with infographic
 * content as the default. onCreateViewHolder builds the matching holder and onBindViewHolder
 * passes it the item. Only the revive ad holder and the infographic holder get listeners; the
 * native and banner ad holders are built with null.
 */
package app.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.brinodor.haibundaapps.R
import com.google.android.gms.ads.nativead.NativeAdView
import app.collection.holder.AdWebviewHolder
import app.collection.holder.BannerAdViewHolder
import app.collection.holder.IllustrationViewHolder
import app.collection.holder.NativeAdViewHolder
import app.collection.holder.StatusFooterHolder
import app.core.DateFormatter
import app.feed.content.ModelDataSearchItem
import app.model3.AdItem
import app.model3.BannerAdItem
import app.model3.NativeAdItem
import listener.ArticleClickListener
import app.ads3.AdLoader

class InfografisAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Status sent to the footer on each bind; it starts at -8, where the other feed adapters start
     * at -1.
     */
    @JvmField var footerId: Long = -8
    /**
     * Replaceable, but each infographic holder keeps the formatter it was built with, so a new
     * value reaches only holders created afterwards.
     */
    @JvmField var articleInfoFormatter: DateFormatter = DateFormatter()

    @JvmField var articleFeedListener: ArticleClickListener? = null
    @JvmField var adsBannerReviveListener: AdLoader.AdListener? = null
    /**
     * Content rows in order; the footer is added by getItemCount, and callers that change this
     * list must notify the adapter.
     */
    @JvmField val items: ArrayList<Any> = ArrayList()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            ADS_BANNER_REVIVE -> (holder as? AdWebviewHolder)
                ?.bindAd(items[position] as? AdItem)

            NATIVE_CONTENT -> (holder as? NativeAdViewHolder)
                ?.bindAd(items[position] as? NativeAdItem)

            ADS_BANNER_CONTENT -> (holder as? BannerAdViewHolder)
                ?.showBanner(items[position] as? BannerAdItem, position)

            // This is a hard cast: every item that is not a BannerAdItem, NativeAdItem or AdItem
            // must be a ModelDataSearchItem, or binding throws ClassCastException.
            INFOGRAFIS_CONTENT -> (holder as? IllustrationViewHolder)
                ?.bindIllustration(items[position] as ModelDataSearchItem)

            STATUS_FOOTER -> (holder as? StatusFooterHolder)
                ?.showStatus(footerId)
        }
    }

    override fun getItemCount(): Int {
        // One slot beyond items for the footer, so an empty list still shows the footer alone.
        return this.items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (itemCount - 1 == position) {
            STATUS_FOOTER
        } else {
            // The first match wins: AdItem is checked after the two other ad types, and any item
            // not matched becomes INFOGRAFIS_CONTENT.
            when (items[position]) {
                is BannerAdItem -> ADS_BANNER_CONTENT
                is NativeAdItem -> NATIVE_CONTENT
                is AdItem -> ADS_BANNER_REVIVE
                else -> INFOGRAFIS_CONTENT
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            INFOGRAFIS_CONTENT -> {
                val view = inflater.inflate(R.layout.holder_content_infografis, parent,
                    false)
                holder = IllustrationViewHolder(view, this.context, articleFeedListener, articleInfoFormatter)
            }

            NATIVE_CONTENT -> {
                val view = inflater.inflate(R.layout.ads_native_container, parent,
                    false)
                val adView = inflater.inflate(R.layout.ads_native_content, parent,
                    false) as NativeAdView
                val customAdView = inflater.inflate(R.layout.ads_native_custom, parent,
                    false) as LinearLayout
                // The native ad holder gets no listener in this adapter, and neither does the
                // banner holder below.
                holder = NativeAdViewHolder(view, this.context, null, adView, customAdView)
            }

            ADS_BANNER_CONTENT -> {
                val view = inflater.inflate(R.layout.ads_banner_content, parent,
                    false)
                holder = BannerAdViewHolder(view, this.context, null)
            }

            ADS_BANNER_REVIVE -> {
                val view = inflater.inflate(R.layout.ads_banner_revive, parent,
                    false)
                holder = AdWebviewHolder(view, this.context, adsBannerReviveListener)
            }

            else -> {
                // Reached for STATUS_FOOTER and for any unknown view type.
                val view = inflater.inflate(R.layout.holder_status_footer, parent,
                    false)
                holder = StatusFooterHolder(view, this.context)
            }
        }
        return holder
    }

    /**
     * INFOGRAFIS_CONTENT shares the value 6 with the article type of the main-news adapter; ids
     * only need to be distinct inside this adapter.
     */
    companion object {
        const val INFOGRAFIS_CONTENT = 6
        const val NATIVE_CONTENT = 23
        const val ADS_BANNER_REVIVE = 27
        const val ADS_BANNER_CONTENT = 24
        private const val STATUS_FOOTER = 0
    }
}
