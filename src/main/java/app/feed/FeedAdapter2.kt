/*
 * Drives a mixed feed RecyclerView whose rows come from one list of entries of any type, plus one
 * status footer after them. getItemViewType maps each entry's runtime class to a numeric view
 * type. onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder casts the
 * holder back and fills it from items or from adapter fields. The header row (a Boolean entry) is
 * filled from contentData and quote instead of its list entry, and squad rows read squadListener,
 * so those fields must be set before the adapter is notified. Listener and helper fields reach a
 * holder only when that holder is created.
 */
package app.feed

import android.content.Context
import android.graphics.Bitmap
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinodor.haibundaapps.R
import com.google.android.gms.ads.nativead.NativeAdView
import com.squareup.picasso.Picasso
import app.model3.AdItem
import app.model3.BannerAdItem
import app.model3.NativeAdItem
import app.ads.banner.BannerAdFactory.AdsBannerContentListener
import app.ads.banner.MonetizeBannerHelper.AdListener as NativeAdListener
import listener.ArticleClickListener
import app.listener.ChildContentCallback
import app.article.content.ActionClickListener
import app.article.content.ContentClickListener
import app.article.content.DispatchingClickListener
import app.collection.holder.ArticleHolder
import app.collection.holder.AdWebviewHolder
import app.collection.holder.BannerAdViewHolder
import app.collection.holder.EmptyHolder
import app.collection.holder.FaseCollectionHolder
import app.collection.holder.HorizontalListHolder
import app.collection.holder.NativeAdViewHolder
import app.collection.holder.StatusFooterHolder
import app.core.DateFormatter
import a4.ContentWrapper
import app.fase.FaseCardHolder
import app.feed.content.ModelDataSearchItem
import app.feed.content.ModelDataContent.ModelPinChat
import app.feed.content.ModelDataContent.ModelPinChat.ContentPinChat
import app.model.groupchat.ModelGroupChatTotalMember
import app.ads3.AdLoader.AdListener as ReviveAdListener
import app.ui.callback.ScrollToTopRunnable2
import app.ui.callback.ViewClickListener

class FeedAdapter2: RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    private var context: Context
    /**
     * Holds entries of different classes, and each entry's runtime class picks its row type.
     * Replacing or changing this list does not notify the adapter by itself, so callers must do
     * that.
     */
    var items = ArrayList<Any>()

    /**
     * Read when the header row is bound, for the quote text, author and share action; it is not
     * stored per row.
     */
    var quote : ContentWrapper? = null
    /**
     * Header data read at bind time; its id, programHamilStatus and anakItems decide which header
     * sections are shown.
     */
    var contentData: FaseCardHolder? = null
    /**
     * Given to each newly built squad adapter as squadData when a squad row is bound.
     */
    var squadListener: ModelGroupChatTotalMember? = null

    /**
     * Passed to HorizontalListHolder only at creation, so changing it later does not reach holders
     * that already exist.
     */
    var squadHeaderListener: ChildContentCallback? = null
    var articleListener: ArticleClickListener? = null

    /**
     * Handed to every ArticleHolder when it is created; reassigning it later leaves existing
     * holders with the old instance.
     */
    var adHelper = DateFormatter()
    var contentAdListener: AdsBannerContentListener? = null
    var nativeAdListener: NativeAdListener? = null
    var reviveListener: ReviveAdListener? = null
    /**
     * Passed unchanged to the footer's showStatus on every footer bind; it starts at -1.
     */
    var footerOffset = -1L

    private val types = SparseBooleanArray()

    constructor(context: Context) {
        this.context = context
    }

    override fun getItemCount(): Int {
        // The extra slot is the status footer, so an empty list still shows one row.
        return items.size + 1
    }

    /**
     * Checks run in order and the first match wins. Example: with 5 items, itemCount is 6, so
     * position 5 is the footer (type 0) and is never looked up in items. BannerAdItem and
     * NativeAdItem are tested before AdItem, so if either is also an AdItem it keeps its own type.
     * Anything unmatched falls to 1 (article).
     */
    override fun getItemViewType(position: Int): Int {
        return if (itemCount-1 == position) 0
        else if (items[position] is Boolean) 2
        else if (items[position] is BannerAdItem) 24
        else if (items[position] is NativeAdItem) 23
        else if (items[position] is AdItem) 27
        else if(items[position] is ModelPinChat) {
            val data = items[position] as ModelPinChat
            // A pin-chat entry with a non-empty items list becomes the squad list (4). A null or
            // empty list becomes the blank spacer (3), so an empty squad never gets a list holder.
            data.items.isNullOrEmpty().not().let {
                if (it) 4
                else
                    3
            }
        }
        else 1
    }

    /**
     * Listener fields are read here, once per holder, which is why later changes to them only
     * affect newly created holders.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {

            2 -> {   // fyp fase header
                val view = inflater.inflate(R.layout.holder_content_fyp_header, parent, false)
                FaseCollectionHolder(view, context, null)
            }

            4 -> {   // horizontal squad list

                val view = inflater.inflate(R.layout.holder_my_squad_wp, parent, false)
                HorizontalListHolder(view, context, squadHeaderListener)
            }

            24 -> {   // banner ad
                val root = inflater.inflate(R.layout.ads_banner_content, parent, false)
                BannerAdViewHolder(root, context, contentAdListener)
            }

            // The content and custom templates are inflated separately and cast to NativeAdView
            // and LinearLayout. A layout whose root is not that type throws ClassCastException
            // here.
            23 -> {   // native ad
                val root = inflater.inflate(R.layout.ads_native_container, parent, false)
                val tmpl = inflater.inflate(R.layout.ads_native_content, parent, false)
                    .let{ (it as NativeAdView) }
                val customTmpl = inflater.inflate(R.layout.ads_native_custom, parent, false)
                    .let{ (it as LinearLayout) }
                NativeAdViewHolder(root, context, nativeAdListener, tmpl, customTmpl)
            }

            27 -> {   // revive ad
                val root = inflater.inflate(R.layout.ads_banner_revive, parent, false)
                AdWebviewHolder(root, context, reviveListener)
            }

            3 -> {   // empty space
                val view = inflater.inflate(R.layout.holder_ads_space, parent, false)
                EmptyHolder(view)
            }

            1 -> {  // article

                val view = inflater.inflate(R.layout.holder_article_feed, parent, false)
                return ArticleHolder(view, context, articleListener, adHelper)
            }
            else -> {   // status footer
                // Reached for type 0, the footer, and for any type not listed above.
                val view = inflater.inflate(R.layout.holder_status_footer, parent, false)
                return StatusFooterHolder(view, context)
            }
        }
    }

    /**
     * Each branch casts with as?, so a holder of an unexpected class is skipped silently and the
     * row is not filled.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder.itemViewType) {

            // The footer uses no items entry, because its position lies past the end of items.
            0 -> (holder as? StatusFooterHolder)?.run {
                showStatus(footerOffset)
            }

            // The header ignores its own Boolean entry and reads contentData and quote as they are
            // when the row is bound.
            2 -> {
                holder.let {
                    val collection = it as? FaseCollectionHolder
                    collection?.run {

                        val dataFyp = contentData
                        val dataQuote = quote
                        setupViewPager()
                        // Shows the pregnancy-phase section unless the id equals -1. The image
                        // falls back to the default url below when imageRequirement is null or
                        // blank.
                        if (dataFyp?.id != -1)
                        {
                            itemView.findViewById<LinearLayout>(R.id.view_collection_fyp_fase_kehamilan_layout).visibility = View.VISIBLE
                            itemView.findViewById<AppCompatTextView>(R.id.view_content_fase_kehamilan_title).text = dataFyp?.faseKehamilan?.title
                            itemView.findViewById<AppCompatTextView>(R.id.view_content_fase_kehamilan_detail).text = dataFyp?.faseKehamilan?.detail
                            itemView.findViewById<AppCompatImageView>(R.id.view_logo_kehamilan)?.run {
                                var url = "www.com"
                                val data = dataFyp?.kehamilanPhase?.imageRequirement
                                if(!data.isNullOrBlank()) {
                                    url = data
                                }
                                // RGB_565 decodes the logo with no alpha channel, using less
                                // memory per pixel than ARGB_8888.
                                Picasso.with(collection.context).load(url).config(Bitmap.Config.RGB_565).into(this, null)
                            }
                            itemView.findViewById<LinearLayout>(R.id.view_content_fase_kehamilan).setOnClickListener(ContentClickListener(dataFyp,collection))
                        }
                        else
                        {
                            itemView.findViewById<LinearLayout>(R.id.view_collection_fyp_fase_kehamilan_layout).visibility = View.GONE
                        }
                        // The program section is hidden only when programHamilStatus equals the
                        // empty string exactly. A null dataFyp makes the comparison true, so the
                        // section stays shown.
                        if(dataFyp?.programHamilStatus != "")
                        {
                            itemView.findViewById<LinearLayout>(R.id.view_collection_fyp_fase_program_hamil_layout).visibility = View.VISIBLE
                            itemView.findViewById<AppCompatTextView>(R.id.view_content_fase_program_hamil_title).text = dataFyp?.faseProgramHamil?.title
                            itemView.findViewById<AppCompatTextView>(R.id.view_content_fase_program_hamil_detail).text = dataFyp?.faseProgramHamil?.detail
                            itemView.findViewById<AppCompatImageView>(R.id.view_logo_program_hamil)?.run {
                                var url = "www.com"
                                val data = dataFyp?.programHamilPhase?.imageRequirement
                                if(!data.isNullOrBlank()) {
                                    url = data
                                }
                                Picasso.with(collection.context).load(url).config(Bitmap.Config.RGB_565).into(this, null)
                            }
                            itemView.findViewById<LinearLayout>(R.id.view_content_fase_program_hamil).setOnClickListener(DispatchingClickListener(dataFyp,collection))

                        }
                        else{

                            itemView.findViewById<LinearLayout>(R.id.view_collection_fyp_fase_program_hamil_layout).visibility = View.GONE

                        }

                        // The nested adapter is emptied first, items and extraData alike, so rows
                        // from a previous binding never mix with the new phase list.
                        val collectionAdapter = adapter
                        collectionAdapter.notifyDataSetChanged()
                        (collectionAdapter.extraData as ArrayList<*>).clear()
                        collectionAdapter.items.clear()

                        try{
                            // The !! throws when dataFyp or anakItems is null. The catch below
                            // treats that the same as an empty list: it hides the child section
                            // but still loads anakPhases into extraData.
                            if(dataFyp?.anakItems?.size!! > 0)
                            {
                                itemView.findViewById<LinearLayout>(R.id.view_collection_fyp_fase_anak_layout).visibility = View.VISIBLE
                                val data = dataFyp?.anakItems

                                if (data != null) {
                                    collectionAdapter.items.addAll(data)
                                }
                                val data2 = dataFyp?.anakPhases
                                if (data2 != null) {
                                    // extraData gets a fresh ArrayList copy, replacing the list
                                    // that was just cleared.
                                    collectionAdapter.extraData = ArrayList(data2)
                                }
                                collectionAdapter.notifyDataSetChanged()

                            } else {
                                itemView.findViewById<LinearLayout>(R.id.view_collection_fyp_fase_anak_layout).visibility = View.GONE
                                collectionAdapter.items.clear()

                                // dataFyp is not null here, because reaching this branch needed
                                // the size check above to succeed.
                                val data2 = dataFyp.anakPhases
                                if (data2 != null) {
                                    collectionAdapter.extraData = ArrayList(data2)
                                }
                                collectionAdapter.notifyDataSetChanged()
                            }
                        }catch (ex: java.lang.Exception)
                        {
                            // Reached on any exception from the block above, including a null
                            // dataFyp, which is why dataFyp is checked again before use.
                            itemView.findViewById<LinearLayout>(R.id.view_collection_fyp_fase_anak_layout).visibility = View.GONE

                            collectionAdapter.items.clear()

                            if (dataFyp != null) {
                                val data2 = dataFyp.anakPhases
                                if (data2 != null) {
                                    collectionAdapter.extraData = ArrayList(data2)
                                }
                            }
                            collectionAdapter.notifyDataSetChanged()
                        }
                        itemView.findViewById<AppCompatTextView>(R.id.view_holder_content_quote_author).text = dataQuote?.meta?.author
                        // String templates turn a null quote text into the literal text null
                        // inside the quotes.
                        itemView.findViewById<AppCompatTextView>(R.id.view_holder_content_quote_text).text = "\"${dataQuote?.meta?.text}\""

                        // The shared text puts the quote and author first, followed by a fixed
                        // promotional message.
                        val shareText =
                            "\"${dataQuote?.meta?.text}\" - ${dataQuote?.meta?.author}" + "\n\n\nCek informasi terlengkap seputar dunia bunda yuk, bun, agar jadi yang Paling Tahu Bunda. Jangan lupa klik, ya! www.parenting-portal.example"

                        // Both listeners capture the holder, and the share listener also gets the
                        // quote object along with the text built above.
                        itemView.findViewById<AppCompatImageView>(R.id.view_foryou_banner_share).setOnClickListener(ActionClickListener(dataQuote,collection, shareText))
                        itemView.findViewById<LinearLayout>(R.id.view_foryour_atur_fase_button).setOnClickListener(ViewClickListener(collection))
                    }
                }
            }

            // A wrong entry class gives null to bindAd instead of throwing.
            23 ->  (holder as? NativeAdViewHolder)?.run {
                val ad = items[position] as? NativeAdItem
                bindAd(ad)
            }

            24 ->  (holder as? BannerAdViewHolder)?.run {
                val ad = items[position] as? BannerAdItem
                // The position is passed along with the ad, so the banner holder knows which row
                // it fills.
                showBanner(ad, position)
            }
            27 ->  (holder as? AdWebviewHolder)?.run {
                val ad = items[position] as? AdItem
                bindAd(ad)
            }
            // The spacer needs no data; the cast result is not used.
            3 -> {
                holder.let {
                    val emptyHolder = it as? EmptyHolder
                }
            }

            4 -> {
                holder.let {

                    val horizontalList = it as? HorizontalListHolder
                    horizontalList?.run {

                        // The entry is cast again here even though getItemViewType already checked
                        // it, so a list change since then yields a null chat.
                        val chat = items[position] as? ModelPinChat
                        val listData = squadListener
                        // Posting the runnable delays it until after the current layout pass.
                        itemView.findViewById<AppCompatTextView>(R.id.tv_ticker_pin_chat).post(
                            ScrollToTopRunnable2(this)
                        )

                        val data : ArrayList<ContentPinChat>? = chat?.items
                        val layout = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                        itemView.findViewById<RecyclerView>(R.id.recyclerView_my_squad_wp).layoutManager = layout
                        itemView.findViewById<RecyclerView>(R.id.recyclerView_my_squad_wp).setHasFixedSize(true)
                        // A new SquadAdapter is built on every bind and set both as the holder's
                        // adapter and on its RecyclerView, so no state from an earlier bind
                        // carries over.
                        val squadAdapter = SquadAdapter (context)
                        adapter = squadAdapter
                        itemView.findViewById<RecyclerView>(R.id.recyclerView_my_squad_wp).adapter  = squadAdapter
                        squadAdapter.listener = listener
                        squadAdapter.squadData = listData
                        // items is set only for a non-empty list. Type 4 already requires a
                        // non-empty list, so this skips only when the list changed after the type
                        // was chosen.
                        if(data != null && data.isNotEmpty()){
                            squadAdapter.items = data
                        }

                    }
                }
            }
            1 -> { //article
                holder.let {
                    val articleHolder = it as? ArticleHolder
                    articleHolder?.run{
                        // An entry that is not a ModelDataSearchItem, such as any other class that
                        // fell through to type 1, reaches bind as null.
                        articleHolder.bind(
                            items[position] as? ModelDataSearchItem
                        )
                    }
                }
            }
        }//END WHEN

    }


}
