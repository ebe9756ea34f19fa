/*
 * Drives a RecyclerView that lists either past search terms or article results between a header
 * row at position 0 and a status footer at the last position. The searching flag picks the middle
 * list, and getItemCount and getItemViewType both derive from it, so flipping it or changing a
 * list needs a notify call before the rows change. onCreateViewHolder builds the holder for each
 * numeric type and hands it the listeners and the shared formatter. onBindViewHolder then fills
 * each holder with data shifted by one row for the header.
 */
package app.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.RecyclerView
import app.ads.banner.BannerAdFactory
import app.ads.banner.MonetizeBannerHelper
import app.model3.BannerAdItem
import app.model3.NativeAdItem
import app.article.content.ContentClickListener
import app.collection.holder.ArticleHolder
import app.collection.holder.BannerAdViewHolder
import app.collection.holder.NativeAdViewHolder
import app.collection.holder.SearchCountHolder
import app.collection.holder.SimpleItemHolder
import app.collection.holder.StatusFooterHolder
import app.core.DateFormatter
import app.feed.content.ModelDataSearchItem
import listener.ArticleClickListener2
import app.ui.callback.ClickDispatcher
import com.brinodor.haibundaapps.R
import com.brinodor.haibundaapps.widget.WidgetVectorableText
import com.google.android.gms.ads.nativead.NativeAdView

/** show search history or the searched articles **/
class FeedAdapter3(context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holders receive this value when they are created, and a history row requires it to be
     * non-null because onCreateViewHolder applies !! to it.
     */
    var context = context

    /** data list article **/
    @JvmField
    var articles = ArrayList<ModelDataSearchItem>()

    /** data list search history **/
    @JvmField
    var searchHistory = ArrayList<String>()

    /**
     * Shared by history and article holders. Like the two ad listeners below, it is read only in
     * onCreateViewHolder, so a holder created before it is set keeps the old value.
     */
    var searchListener: ArticleClickListener2? = null
    var adListener: BannerAdFactory.AdsBannerContentListener? = null
    var nativeAdListener: MonetizeBannerHelper.AdListener? = null

    @JvmField
    var footerId: Long = -8L
    /**
     * True shows searchHistory rows and false shows articles rows; neither list is cleared when it
     * changes.
     */
    var searching: Boolean = true

    @JvmField
    var query: String? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val viewType = holder.itemViewType

        when (viewType) {

            23 -> (holder as? NativeAdViewHolder)?.let {
                var data = articles[position] as? NativeAdItem
                it.bindAd(data)
            }

            24 -> (holder as? BannerAdViewHolder)?.let {
                val data = articles[position] as? BannerAdItem
                it.showBanner(data, position)
            }

            /** foot **/
            0 -> (holder as? StatusFooterHolder)?.let {
                it.showStatus(footerId)
            }

            /** show article list to recycleview */
            6 -> (holder as? ArticleHolder)?.let {
                // Position 0 is the header, so row n shows articles[n - 1]. With three articles
                // the count is 5: positions 1 to 3 map to indexes 0 to 2, and position 4 is the
                // footer.
                val data = articles[position - 1]
                it.bind(data as? ModelDataSearchItem)
            }

            /** history search */
            33 -> (holder as? SimpleItemHolder)?.let {
                // Same one-row shift as articles, so position 1 shows searchHistory[0]. The text
                // and both click listeners are reset on every bind, so a recycled row never keeps
                // a previous title.
                var title = searchHistory[position - 1]

                /** show searchhistory title in textview */
                it.itemView.findViewById<WidgetVectorableText?>(R.id.view_search_history_textview)?.text = title

                /** set search listener */
                it.itemView.setOnClickListener(ClickDispatcher(it, title))

                /** set remove search history listener */
                it.itemView.findViewById<AppCompatImageButton?>(R.id.view_search_history_action_remove_imagview)?.let { button ->
                    button.setOnClickListener(ContentClickListener(it, title))
                }
            }

            16 -> (holder as? SearchCountHolder)?.let {
                // The header reads selectedId and query at bind time, so a change to either shows
                // only after this row is rebound.
                it.bindSearchCount(selectedId, query)
            }

        }
    }

    @JvmField
    var selectedId: Long? = -1

    override fun getItemCount(): Int {
        // Two extra rows hold the header and footer, so an empty list still yields 2: the header
        // at 0 and the footer at 1.
        return if (searching) searchHistory.size + 2 else articles.size + 2
    }

    override fun getItemViewType(position: Int): Int {
        when (position) {
            0 -> return 16
            itemCount - 1 -> return 0
            else -> {
                if (searching) {
                    return 33
                } else {
                    return 6
                }
            }
        }
    }

    @JvmField
    var articleBinder = DateFormatter()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            /** history **/
            33 -> {
                var view = inflater.inflate(R.layout.holder_search_history, parent, false)
                return SimpleItemHolder(view, context!!, searchListener)
            }
            /** article **/
            6 -> {
                var view = inflater.inflate(R.layout.holder_article_feed, parent, false)
                return ArticleHolder(view, context, searchListener, articleBinder)
            }
            /** header **/
            16 -> {
                var view = inflater.inflate(R.layout.holder_status_search, parent, false)
                return SearchCountHolder(view, context)
            }
            24 -> {
                var view = inflater.inflate(R.layout.ads_banner_content, parent, false)
                return BannerAdViewHolder(view, context, adListener)
            }
            23 -> {
                var viewContainer = inflater.inflate(R.layout.ads_native_container, parent, false)
                var view = inflater.inflate(R.layout.ads_native_content, parent, false)
                // These casts throw ClassCastException unless the root of the native content
                // layout is a NativeAdView and the root of the custom layout is a LinearLayout.
                // The container layout becomes the holder's item view.
                var adView = view as NativeAdView
                var viewContent = inflater.inflate(R.layout.ads_native_custom, parent, false)
                var adViewContent = viewContent as LinearLayout

                return NativeAdViewHolder(viewContainer, context, nativeAdListener, adView, adViewContent)
            }
            /** footer **/
            else ->
            {
                // Type 0 and any other unmatched type fall through here to the footer holder.
                var view = inflater.inflate(R.layout.holder_status_footer, parent, false)
                return StatusFooterHolder(view, context)
            }
        }
    }
}
