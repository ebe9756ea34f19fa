/*
 * Binds one InfoSection into a row: its title is shown with underscores turned into spaces and
 * each word capitalized, and its items go into a nested vertical list. The list's adapter is
 * created inside the context block, so items can only be assigned after that block has run.
 */
package app.collection.holder

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.collection.InfoSection
import app.feed.FaseInfoAdapter
import com.brinodor.haibundaapps.R
import java.util.Locale

class ContentFaseViewHolder(itemView: View, context: Context): RecyclerView.ViewHolder(itemView) {

    private var context: Context? = context
    lateinit var adapterCollectionContentFaseItemInfo : FaseInfoAdapter

    fun bindContentFase(info: InfoSection){
        var title = info.title?.replace("_", " ")?.lowercase(Locale.ROOT)

        itemView.findViewById<AppCompatTextView>(R.id.view_Holder_content_fase_title).apply {
            // Capitalize the first letter of each space-separated word
            this.text = title?.let {
                // Splitting on single spaces gives empty strings for repeated spaces, and these
                // are skipped, so "a  b" becomes "A B" and "phase_one" becomes "Phase One".
                val words = it.lowercase(Locale.ROOT).split(" ".toRegex()).toTypedArray()
                val sb = StringBuilder()
                for (i in words.indices) {
                    val word = words[i]
                    if (i > 0 && word.isNotEmpty()) {
                        sb.append(" ")
                    }
                    if (word.isNotEmpty()) {
                        sb.append(word.substring(0, 1).uppercase(Locale.ROOT) + word.substring(1))
                    }
                }
                sb.toString()
            }
        }

        context?.let { context ->
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false).apply {
                initialPrefetchItemCount = 1
            }
            // Each bind builds a new adapter and attaches it, replacing whatever the nested list
            // showed for an earlier bind.
            adapterCollectionContentFaseItemInfo = FaseInfoAdapter(context)
            itemView.findViewById<RecyclerView>(R.id.view_holder_content_fase_recyclerview)?.let {
                it.layoutManager = layoutManager
            }
            itemView.findViewById<RecyclerView>(R.id.view_holder_content_fase_recyclerview)?.let {
                it.adapter = adapterCollectionContentFaseItemInfo
            }
        }
        info.items?.let {
            // This needs the lateinit adapter to exist already; if context were null it would not
            // have been created, and this line would throw.
            adapterCollectionContentFaseItemInfo.items = it
        }

    }

}
