/*
 * Builds ViewPager pages that each show one photo, loaded with Picasso into the layout's image
 * view through a target that also receives its progress bar. collectionType picks the holder class
 * and the click wrapper around listener, and items supplies the URL from ModelDataImages.story.
 * Each page's root view is both added to the container and returned as its key. That key is what
 * isViewFromObject compares and what destroyItem removes.
 */
package app.gallery

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ContentLoadingProgressBar
import androidx.viewpager.widget.PagerAdapter
import app.collection.holder.ContextCardHolder
import app.collection.holder.ContextItemHolder
import app.feed.content.ModelDataImages
import com.squareup.picasso.Picasso
import app.ui.callback.BabyNameSearchClickListener
import app.ui.callback.ViewClickListener
import app.web.ProgressImageTarget
import com.brinodor.haibundaapps.R
import com.brinodor.haibundaapps.widget.WidgetTouchImage
import java.util.Calendar

class PhotoPagerAdapter(context: Context?, collectionType: Int, collectionList: ArrayList<Any>)
    : PagerAdapter() {

    /**
     * Callback for a tap on a photo, which reaches the image through ViewClickListener or
     * BabyNameSearchClickListener.
     */
    interface OnPhotoClickListener {
        fun onPhotoClick()
    }

    var context = context
    var collectionType = collectionType
    var items = collectionList
    /**
     * Read when a page is instantiated, so pages built before it is assigned keep a null listener.
     */
    @JvmField var listener: OnPhotoClickListener? = null

    init {
        val date = Calendar.getInstance()
        val now = date.timeInMillis
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        var inflater = LayoutInflater.from(container.context)
        when (collectionType) {
            // Type 25 uses ContextCardHolder and ViewClickListener. Any other value, such as 0,
            // uses ContextItemHolder and BabyNameSearchClickListener, with the same layout and
            // image loading.
            25 -> {
                var holder = ContextCardHolder(inflater.inflate(R.layout.holder_gallery_photo, container, false) as ViewGroup, context)
                // An entry that is not a ModelDataImages gives null data and so falls into the
                // placeholder load below. The holder.context!! call throws NullPointerException
                // when the adapter got a null context.
                val data = items[position] as? ModelDataImages
                var onPhotoClickListener = listener
                var photoImage = holder.itemView.findViewById<WidgetTouchImage?>(R.id.view_photo_cover_imageview)
                var photoUrl = data?.story
                // an empty url falls back to a placeholder host
                val request = Picasso.with(holder.context!!)
                        .load(when {
                            // Picasso rejects a blank path with IllegalArgumentException, so a
                            // null or blank URL loads this fixed string instead.
                            photoUrl == null || photoUrl.isBlank() -> "www.com"
                            else -> photoUrl
                        })
                // RGB_565 stores two bytes per pixel instead of the four of ARGB_8888, which
                // halves bitmap memory but drops transparency.
                request.config(Bitmap.Config.RGB_565)
                request.into(ProgressImageTarget(holder.itemView.findViewById<ContentLoadingProgressBar>(R.id.view_photo_cover_progressbar), photoImage))
                //after create full holder, find view in holder
                val photoView = holder.itemView.findViewById<WidgetTouchImage?>(R.id.view_photo_cover_imageview)
                photoView?.setOnClickListener(ViewClickListener(onPhotoClickListener))
                container.addView(holder.itemView)
                return holder.itemView
            }
            else -> {
                val holder = ContextItemHolder(inflater.inflate(R.layout.holder_gallery_photo, container, false) as ViewGroup, context)
                val data = items[position] as? ModelDataImages
                var onPhotoClickListener = listener
                var photoImage = holder.itemView.findViewById<WidgetTouchImage?>(R.id.view_photo_cover_imageview)
                var photoUrl = data?.story
                // an empty url falls back to a placeholder host
                val request = Picasso.with(holder.context!!)
                        .load(when {
                            photoUrl == null || photoUrl.isBlank() -> "www.com"
                            else -> photoUrl
                        })
                request.config(Bitmap.Config.RGB_565)
                request.into(ProgressImageTarget(holder.itemView.findViewById<ContentLoadingProgressBar>(R.id.view_photo_cover_progressbar), photoImage))
                //after create full holder, find view in holder
                val photoView = holder.itemView.findViewById<WidgetTouchImage?>(R.id.view_photo_cover_imageview)
                photoView?.setOnClickListener(BabyNameSearchClickListener(onPhotoClickListener))
                container.addView(holder.itemView)
                return holder.itemView
            }
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun getCount(): Int {
        // Changing items needs notifyDataSetChanged before the pager sees the new count.
        return items.size
    }

    override fun isViewFromObject(view: View, item: Any): Boolean {
        // The identity check works because instantiateItem returns the very view it added to the
        // container.
        return view === item
    }

}
