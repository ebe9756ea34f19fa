/*
 * Shows a mixed list of product collections, group-chat lists and ad items in a RecyclerView,
 * followed by one extra footer row that shows refresh status. getItemViewType maps each element's
 * runtime class to a numeric view type. onCreateViewHolder turns that type into a layout and
 * holder, and onBindViewHolder copies the element into the holder. The listener fields are handed
 * to holders only when the holders are created, so they must be set before the list is first laid
 * out. currentCollection is written while view types are resolved and read later when group-chat
 * rows are bound.
 */
package app.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.ads3.AdLoader
import app.collection.holder.AdWebviewHolder
import app.collection.holder.BannerAdViewHolder
import app.collection.holder.CollectionSectionHolder
import app.collection.holder.CommunityGridHolder
import app.collection.holder.GroupChatCommunityHolder
import app.collection.holder.NativeAdViewHolder
import app.collection.holder.StatusFooterHolder
import app.model.groupchat.ModelGroupChatTotalMember
import app.model.groupchat.ModelMyGroupChatItemList
import com.brinodor.haibundaapps.R
import com.google.android.gms.ads.nativead.NativeAdView
import app.model3.AdItem
import app.model3.BannerAdItem
import app.model3.NativeAdItem
import app.ads.banner.BannerAdFactory
import app.ads.banner.MonetizeBannerHelper
import listener.CollectionGroupChatView
import app.listener.CollectionItemListener
import java.util.Calendar
import app.ui.callback.ClickDispatcher
import app.banner.ProductItem
import groupchat.GroupChatListResult

class FeedAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Set once in the constructor and passed to every holder, rather than the parent's context.
   */
  private lateinit var context: Context

  /**
   * Elements are untyped and dispatched by runtime class; the adapter always reports one more row
   * than this list holds.
   */
  var items: ArrayList<Any> = arrayListOf()

  var interactionListener: ModelGroupChatTotalMember? = null

  var bannerListener: CollectionItemListener? = null

  var squadListener: CollectionGroupChatView? = null

  var contentAdsListener: BannerAdFactory.AdsBannerContentListener? = null

  var nativeAdsListener: MonetizeBannerHelper.AdListener? = null

  var reviveAdsListener: AdLoader.AdListener? = null

  /**
   * Overwritten each time getItemViewType resolves a ModelMyGroupChatItemList position, so a
   * type-3 row is bound with whichever collection was typed most recently, or null if none has
   * been typed yet.
   */
  var currentCollection: ModelMyGroupChatItemList? = null

  /** Timestamp for last time the data was refreshed.  */
  @JvmField var lastRefreshTime: Long = -1

  constructor(ctx: Context)   {
    context = ctx
  }

  var lastBinding = Calendar.getInstance().timeInMillis

  /**
   * Each branch also checks the holder's class, so a holder of an unexpected class is left
   * unbound; view type 4 has no branch at all.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    when (holder.itemViewType) {
      0 -> {
        if (holder is StatusFooterHolder) {
          // lastRefreshTime stays -1 until a caller assigns it.
          holder.showStatus(lastRefreshTime)
        }
      }
      1 -> {
        if (holder is CollectionSectionHolder) {
          with (items[position]) {
            if (this is ProductItem) {
              // Only "list" and "sliders" are handled; any other layoutType leaves a recycled
              // holder showing its previous section.
              if (this.layoutType == "list") {
                // Clearing first stops a recycled holder from keeping banners from the section it
                // showed before.
                holder.listAdapter?.banners?.clear()

                try {
                  this.items?.let {
                    holder.listAdapter?.banners?.addAll(it)
                  }
                } catch (e: Exception) {
                }
                holder.listAdapter?.notifyDataSetChanged()
                holder.itemView.findViewById<LinearLayout>(R.id.view_holder_banner_collection_seeall).visibility = View.VISIBLE

                holder.itemView.findViewById<LinearLayout>(R.id.view_holder_banner_collection_seeall).setOnClickListener(
                  ClickDispatcher(holder, this@with as ProductItem))

                holder.itemView.findViewById<AppCompatTextView>(R.id.view_holder_event_header_name).text = this.name
              } else if (this.layoutType == "sliders") {
                holder.gridAdapter?.banners?.clear()

                try {
                  this.items?.let {
                    holder.gridAdapter?.banners?.addAll(it)
                  }
                } catch (e: Exception) {
                }
                holder.gridAdapter?.notifyDataSetChanged()
                holder.itemView.findViewById<LinearLayout>(R.id.view_holder_banner_collection_seeall).visibility = View.GONE
              }
            }
          }
        }
      }
      2 -> {
        if (holder is CommunityGridHolder) {
          with (items[position]) {
            if (this is ModelMyGroupChatItemList) {
              // The inner adapter receives interactionListener as its action state before its
              // items are refilled.
              var theState = interactionListener
              holder.adapter?.actionState = theState
              holder.adapter?.items?.clear()
              var size: Int? = this.items?.size

              // only the first four entries are shown
              for (i in 0..3) {
                // Copying stops at the item count: with 2 entries, indices 0 and 1 are added and
                // the loop breaks at i = 2; with 10 entries, indices 0 to 3 are added; a null list
                // counts as 0 and adds nothing. Null entries are skipped by let.
                if (i < (size ?: 0)) {
                  try {
                    this@with.items?.get(i)?.let { obj ->
                      holder.adapter?.items?.add(obj)
                    }
                  } catch (e: Exception) {
                  }
                } else {
                  break
                }
              }
              holder.adapter?.notifyDataSetChanged()
            }
          }
        }
      }
      3 -> {
        if (holder is GroupChatCommunityHolder) {
          with (items[position]) {
            if (this is GroupChatListResult) {
              var theMembers = currentCollection
              var theState = interactionListener
              holder.itemView.findViewById<LinearLayout>(R.id.view_holder_haibunda_groupchat).visibility = View.VISIBLE

              // A null or empty item list hides the whole group-chat block; otherwise it is shown.
              var isEmpty: Boolean = (this.items?.size ?: 0) == 0

              if (isEmpty) {
                holder.itemView.findViewById<LinearLayout>(R.id.view_holder_haibunda_groupchat).visibility = View.GONE
              } else {
                holder.itemView.findViewById<LinearLayout>(R.id.view_holder_haibunda_groupchat).visibility = View.VISIBLE
              }

              holder.adapter?.actionState = theState
              holder.adapter?.memberState = theMembers
              holder.adapter?.items?.clear()
              holder.adapter?.notifyDataSetChanged()
              var size: Int? = this.items?.size

              // only the first four entries are shown
              for (i in 0..3) {
                if (i < (size ?: 0)) {
                  try {
                    this@with.items?.get(i)?.let { obj ->
                      holder.adapter?.items?.add(obj)
                    }
                  } catch (e: Exception) {
                  }
                } else {
                  break
                }
              }
            }
          }
        }
      }
      // Safe casts mean an element of another class reaches the holder as null instead of
      // throwing.
      23 -> {
        if (holder is NativeAdViewHolder) {
          with(items[position]) {
            holder.bindAd(this as? NativeAdItem)
          }
        }
      }
      24 -> {
        if (holder is BannerAdViewHolder) {
          with(items[position]) {
            // The banner holder also receives the adapter position.
            holder.showBanner(this as? BannerAdItem, position)
          }
        }
      }

      27 -> {
        if (holder is AdWebviewHolder) {
          with(items[position]) {
            holder.bindAd(this as? AdItem)
          }
        }
      }
    }
  }

  override fun getItemCount(): Int {
    // The extra row is the status footer at index items.size, so an empty list still yields one
    // row.
    return items.size + 1
  }


  override fun getItemViewType(position: Int): Int {
    // This expression equals items.size, the last adapter position: with 3 items, position 3
    // returns 0. The check must come before items[position], which would otherwise be read out of
    // range.
    when (items.size.plus(1) - 1) {
      position -> {
        return 0
      }
    }

    // The first matching branch wins, so BannerAdItem and NativeAdItem are tested before AdItem.
    when (items[position]) {
      is ProductItem -> {
        return 1
      }
      is GroupChatListResult -> {
        return 3
      }
      is ModelMyGroupChatItemList -> {
        // As a side effect, this records the collection in currentCollection for later type-3
        // binds.
        currentCollection = items[position] as ModelMyGroupChatItemList
        return 2
      }
      is BannerAdItem -> {
        return 24
      }
      is NativeAdItem -> {
        return 23
      }
      is AdItem -> {
        return 27
      }
    }

    // Elements of any other class get type 4, which creates a footer holder that onBindViewHolder
    // never binds.
    return 4
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    return when (viewType) {
      1 -> {
        // bannerListener must be set before the first ProductItem row is created, because the !!
        // throws when it is null.
        CollectionSectionHolder(layoutInflater.inflate(R.layout.holder_banner_collection, parent, false), context, bannerListener!!)
      }
      2 -> {
        CommunityGridHolder(layoutInflater.inflate(R.layout.holder_collection_my_squad, parent, false), context, squadListener)
      }
      3 -> {
        GroupChatCommunityHolder(layoutInflater.inflate(R.layout.holder_collection_haibunda_squad, parent, false), context, squadListener)
      }
      24 -> {
        BannerAdViewHolder(layoutInflater.inflate(R.layout.ads_banner_content, parent, false), context, contentAdsListener)
      }
      23 -> {

        // The native-ad container, content view and custom view are inflated separately and are
        // not attached to the parent, so the holder can arrange them itself.
        var row = layoutInflater.inflate(R.layout.ads_native_container, parent, false)
        var itemsRow = layoutInflater.inflate(R.layout.ads_native_content, parent, false) as NativeAdView
        var customView = layoutInflater.inflate(R.layout.ads_native_custom, parent, false) as LinearLayout
        NativeAdViewHolder(row, context, nativeAdsListener, itemsRow, customView)
      }
      27 -> {
        AdWebviewHolder(layoutInflater.inflate(R.layout.ads_banner_revive, parent, false), context, reviveAdsListener)
      }
      else -> {
        // This branch serves both the footer type 0 and the fallback type 4.
        StatusFooterHolder(
          layoutInflater.inflate(R.layout.holder_status_footer, parent, false), context)
      }
    }
  }
}
