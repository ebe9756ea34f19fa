/*
 * Builds ViewPager pages in one of two modes, fixed by the constructor overload: a
 * RecommendationClickListener gives mode 0 and a FaseDataSource gives mode 1. Mode 0 binds
 * ModelDataSearchItem entries through ContentHolder with a shared DateFormatter. Mode 1 treats
 * entries as Strings and reads PhaseContent from extraData. Each page view is also its own key, so
 * instantiateItem, isViewFromObject and destroyItem all work on the same view object.
 */
package app.feed

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.PagerAdapter
import com.brinodor.haibundaapps.R
import com.squareup.picasso.Picasso
import app.feed.content.ModelDataSearchItem
import app.collection.PhaseContent
import app.collection.listener.FaseDataSource
import listener.RecommendationClickListener
import app.core.DateFormatter
import app.collection.holder.CollectionHolder
import app.collection.holder.ContentHolder
import app.collection.holder.FaseClickListener

//mode 0 shows collection content, mode 1 shows child phase content
class CollectionPagerAdapter private constructor(
	private val mode: Int,
	private val context: Context,
	private val dataSource: Any) : PagerAdapter() {

	constructor(context: Context, dataSource: RecommendationClickListener) : this(0, context, dataSource)
	constructor(context: Context, dataSource: FaseDataSource) : this(1, context, dataSource)

	var items: ArrayList<Any> = ArrayList()

	/**
	 * Starts as the type that mode casts it to. In mode 0, replacing it with a list makes the
	 * DateFormatter cast in instantiateItem throw.
	 */
	var extraData: Any = when (mode) {
		0 -> DateFormatter()
		1 -> ArrayList<PhaseContent>()
		else -> DateFormatter()
	}

	/**
	 * The list is read the next time a mode-1 page is created; pages already built keep their old
	 * content.
	 */
	fun setFaseContentList(list: ArrayList<PhaseContent>) {
		extraData = list
	}

	override fun instantiateItem(container: ViewGroup, position: Int): Any {
		val pagerView: ViewGroup

		//view pager handler
		when (mode) {
			0 -> {
				val inflater = LayoutInflater.from(container.context).inflate(R.layout.holder_collection_berita_utama, container, false)
				pagerView = inflater as ViewGroup
				val holder = ContentHolder(pagerView, context, dataSource as RecommendationClickListener, extraData as DateFormatter)
				holder.bind(items[position] as ModelDataSearchItem)
				container.addView(pagerView)
			}

			else ->	{
				val inflater = LayoutInflater.from(container.context).inflate(R.layout.holder_content_fase_anak, container, false)
				pagerView = inflater as ViewGroup
				val holder = CollectionHolder(pagerView, context, dataSource as FaseDataSource)

				val item = items[position] as String
				val data = extraData as ArrayList<PhaseContent>
				// The phase comes from holder.analytics.monthsSince applied to the item string and
				// is truncated to Int.
				val phase = holder.analytics.monthsSince(item).toInt()

				try {
					//phase is one-based, so try phase-1 first
					val logo = pagerView.findViewById<AppCompatImageView>(R.id.view_holder_content_anak_logo)

					// Example: with phase 3 and five entries, index 2 is used.
					val childImage = data[phase.minus(1)].imageRequirement

					logo?.let {
						// RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888. A blank
						// image value is replaced with a fixed string before loading.
						Picasso.with(holder.context).load(if (childImage.isNullOrBlank()) "www.com" else childImage)
							.config(Bitmap.Config.RGB_565).into(it)
					}

					pagerView.findViewById<AppCompatTextView>(R.id.view_holder_content_anak_title_text).text =
						data[phase.minus(1)].summary?.get(0)?.title

					pagerView.findViewById<AppCompatTextView>(R.id.view_holder_content_anak_detail_text).text =
						data[phase.minus(1)].summary?.get(0)?.detail

				} catch (e: Exception) {
					//fall back to the phase as a zero-based index
					if (phase.minus(1) !in data.indices) try {
						val logo = holder.itemView.findViewById<AppCompatImageView>(R.id.view_holder_content_anak_logo)

						val childImage = data[phase].imageRequirement

						logo?.let {
							Picasso.with(holder.context).load(if (childImage.isNullOrBlank()) "www.com" else childImage)
								.config(Bitmap.Config.RGB_565).into(it)
						}

						holder.itemView.findViewById<AppCompatTextView>(R.id.view_holder_content_anak_title_text).text =
							data[phase].summary?.get(0)?.title

						holder.itemView.findViewById<AppCompatTextView>(R.id.view_holder_content_anak_detail_text).text =
							data[phase].summary?.get(0)?.detail

					} catch (f: Exception) {
						//last resort: use the item itself as the index
						try {
						val logo = holder.itemView.findViewById<AppCompatImageView>(R.id.view_holder_content_anak_logo)

						// item.toInt() throws NumberFormatException for non-numeric text; the
						// catch below absorbs it, so the page is left unfilled.
						val childImage = data[item.toInt()].imageRequirement

						logo?.let {
							Picasso.with(holder.context).load(if (childImage.isNullOrBlank()) "www.com" else childImage)
								.config(Bitmap.Config.RGB_565).into(it)
						}

						holder.itemView.findViewById<AppCompatTextView>(R.id.view_holder_content_anak_title_text).text =
							data[item.toInt()].summary?.get(0)?.title

						holder.itemView.findViewById<AppCompatTextView>(R.id.view_holder_content_anak_detail_text).text =
							data[item.toInt()].summary?.get(0)?.detail
						} catch (g: Exception) {
							//no usable content for this page
						}
					}
				}

				// The listener gets phase and position whichever index finally supplied the
				// content.
				holder.itemView.setOnClickListener(FaseClickListener(data, phase, holder, position))
				container.addView(pagerView)
			}
		}

		return pagerView
	}

	override fun getCount(): Int {
		return items.size
	}

	override fun isViewFromObject(view: View, objectItem: Any): Boolean {
		// Identity comparison matches because instantiateItem returns the page view itself as the
		// key.
		return view === objectItem
	}

	override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
		container.removeView(view as View)
	}
}
