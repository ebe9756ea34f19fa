/*
 * Feeds a RecyclerView with video content cards and ad entries, followed by one status footer.
 * getItemViewType picks a type from each entry's class, onCreateViewHolder builds the matching
 * holder with the listener set for that type, and onBindViewHolder passes the entry or footerTime
 * to it. Each lateinit listener must be set before its view type is first created.
 */
package app.feed

import app.model3.AdItem
import app.model3.BannerAdItem
import app.model3.NativeAdItem
import app.ads.banner.BannerAdFactory
import app.ads.banner.MonetizeBannerHelper
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.brinodor.haibundaapps.R
import com.google.android.gms.ads.nativead.NativeAdView
import app.feed.content.ModelDataSearchItem
import listener.ArticleClickListener
import app.ads3.AdLoader
import app.core.DateFormatter
import app.collection.holder.AdWebviewHolder
import app.collection.holder.BannerAdViewHolder
import app.collection.holder.ContentCardHolder
import app.collection.holder.NativeAdViewHolder
import app.collection.holder.StatusFooterHolder

//view types: 0 footer, 6 video content, 23 native ad, 24 banner ad, 27 revive ad
class VideoFeedAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	var context: Context? = context
	/**
	 * One position more than this list's size is reported, for the footer.
	 */
	var items: ArrayList<Any?> = ArrayList()
	/**
	 * Passed to the footer's showStatus on each bind of the last position.
	 */
	@JvmField var footerTime = -8L

	/**
	 * Reading a listener that was never assigned throws UninitializedPropertyAccessException when
	 * a holder of its type is created.
	 */
	lateinit var bannerAdFactory: BannerAdFactory.AdsBannerContentListener
	lateinit var nativeAdFactory: MonetizeBannerHelper.AdListener
	lateinit var reviveAdFactory: AdLoader.AdListener
	lateinit var videoFeedListener: ArticleClickListener
	var dateFormatter = DateFormatter()

	/**
	 * Any unlisted type, including 0, falls through to the footer holder.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		var baseArticleHolder: RecyclerView.ViewHolder

		//inflater handler
		val inflater = LayoutInflater.from(parent.context)
		val articleCard: View
		val bannerInlineArticle: View
		val nativeContainerView: View
		val nativeContentView: NativeAdView
		val nativeCustomView: LinearLayout
		val bantuanFooterCard: View

		//view holder handler
		when (viewType) {
			24 -> {
				bannerInlineArticle = inflater.inflate(R.layout.ads_banner_content, parent, false)
				baseArticleHolder = BannerAdViewHolder(bannerInlineArticle, context, bannerAdFactory)
			}

			23 -> {
				nativeContainerView = inflater.inflate(R.layout.ads_native_container, parent, false)
				nativeContentView = inflater.inflate(R.layout.ads_native_content, parent, false) as NativeAdView
				nativeCustomView = inflater.inflate(R.layout.ads_native_custom, parent, false) as LinearLayout
				baseArticleHolder = NativeAdViewHolder(nativeContainerView, context, nativeAdFactory, nativeContentView, nativeCustomView)
			}

			27 -> {
				articleCard = inflater.inflate(R.layout.ads_banner_revive, parent, false)
				baseArticleHolder = AdWebviewHolder(articleCard, context, reviveAdFactory)
			}

			6 -> {
				articleCard = inflater.inflate(R.layout.holder_content_video, parent, false)
				// Every content card shares the one dateFormatter instance.
				baseArticleHolder = ContentCardHolder(articleCard, context, videoFeedListener, dateFormatter)
			}

			else -> {
				bantuanFooterCard = inflater.inflate(R.layout.holder_status_footer, parent, false)
				baseArticleHolder = StatusFooterHolder(bantuanFooterCard, context)
			}
		}

		return baseArticleHolder
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when (holder.itemViewType) {
			24 -> if (holder is BannerAdViewHolder) holder.showBanner(items[position] as? BannerAdItem, position)
			23 -> if (holder is NativeAdViewHolder) holder.bindAd(items[position] as? NativeAdItem)
			27 -> if (holder is AdWebviewHolder) holder.bindAd(items[position] as? AdItem)
			// Unlike the ad branches, this cast is not safe: a null or other-class entry at a
			// type-6 position throws ClassCastException or NullPointerException.
			6 -> if (holder is ContentCardHolder) holder.setData(items[position] as ModelDataSearchItem)
			0 -> if (holder is StatusFooterHolder) holder.showStatus(footerTime)
		}
	}

	override fun getItemCount(): Int {
		// For example, 5 items give a count of 6, and position 5 is the footer.
		return items.size.plus(1)
	}

	override fun getItemViewType(position: Int): Int {
		return when {
			// The footer test runs first because the last position has no entry in items. The ad
			// checks run in order, so the first matching class wins; anything else, including
			// null, is type 6.
			itemCount.minus(1) == position -> 0
			items[position] is BannerAdItem -> 24
			items[position] is NativeAdItem -> 23
			items[position] is AdItem -> 27
			else -> 6
		}
	}
}
