/*
 * Renders a row of numbered page buttons, one per entry in collectionNumbers, and the entry at the
 * same index in collectionSelected marks whether that page is highlighted. Each bound button
 * forwards taps, together with its page number, through PageClickListener.
 */
package app.feed

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.article.content.PageClickListener
import app.collection.holder.IndicatorHolder
import listener.ContentFragmentListener
import com.brinodor.haibundaapps.R

class PageIndicatorAdapter(context: Context?, listener: ContentFragmentListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var context = context
    var listener = listener
    /**
     * These are parallel lists: getItemCount follows collectionNumbers, but binding reads
     * collectionSelected at the same position, so it must be at least as long or binding throws
     * IndexOutOfBoundsException.
     */
    var collectionNumbers = ArrayList<Int>()
    var collectionSelected = ArrayList<String>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var viewType = holder.itemViewType
        when (viewType) {
            6 -> (holder as? IndicatorHolder)?.let {
                var indexData = collectionNumbers[position]
                var selectedData = collectionSelected[position]
                it.itemView.findViewById<TextView?>(R.id.view_multiplepage_holder_indicator_textview)?.text = "${indexData}".trim()
                it.itemView.setOnClickListener(PageClickListener(it, indexData))

                // Only the exact string "1" highlights a page with white text on a pink circle.
                // Any other value gets primary-colour text on a white outlined background, and
                // both branches set colour and background so recycled buttons don't keep their old
                // state.
                if (selectedData == "1") {
                    it.context?.resources?.getColor(R.color.HAIBUNDA_COLOR_TEXT_WHITE)?.let { color ->
                        it.itemView?.findViewById<TextView?>(R.id.view_multiplepage_holder_indicator_textview)?.setTextColor(color)
                    }
                    it.itemView?.findViewById<TextView?>(R.id.view_multiplepage_holder_indicator_textview)?.setBackgroundResource(R.drawable.background_circle_pink)
                } else {
                    it.context?.resources?.getColor(R.color.HAIBUNDA_COLOR_PRIMARY)?.let { color ->
                        it.itemView?.findViewById<TextView?>(R.id.view_multiplepage_holder_indicator_textview)?.setTextColor(color)
                    }
                    it.itemView?.findViewById<TextView?>(R.id.view_multiplepage_holder_indicator_textview)?.setBackgroundResource(R.drawable.background_rounded_white_with_pink_stroke)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return collectionNumbers.size
    }

    override fun getItemViewType(position: Int): Int {
        return 6
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view = LayoutInflater.from(parent.context).inflate(R.layout.holder_indicator, parent, false)
        view.setBackgroundColor(Color.WHITE)
        // The !! throws if the adapter was built with a null listener. Every item view is given a
        // white background before the holder wraps it.
        return IndicatorHolder(view, context, listener!!)
    }

}
