/*
 * Shows one content phase as a horizontal list of phase items, a detail panel for the chosen item,
 * and a tab pager with one fragment per phase. onCreate turns the intent's fase type extra into a
 * display label, wires the recycler views, pager and tab widget, and requests data from the
 * presenter with that label. The showStaticContent callback fills the horizontal list and shows
 * its first item in the detail panel, and showPhaseContent fills the pager and restyles the tab
 * headers. Tab headers are rebuilt the same way after a swipe or tab selection. The selected item
 * index is kept both in selectedPosition and in the list adapter.
 */
package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main

import app.feed.CollectionTypeFaseAdapter
import app.feed.ContentFaseAdapter
import app.web.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import com.brinodor.haibundaapps.R
import com.brinodor.haibundaapps.widget.WidgetPaging
import com.brinodor.haibundaapps.widget.WidgetTabMenu
import app.core.GridSpacingDecoration
import di.ActivityComponent
import app.article.content.FaseItemFragment
import app.listener.FaseItemListener
import app.collection.PhaseContent
import app.collection.StaticContent
import app.gallery.FaseTabPagerAdapter
import app.content.ContentFasePresenter
import app.ui.callback.BundleFactory
import view.ContentFaseView

/**
 * Registers itself as the list adapter's item listener and as the pager's and tab widget's
 * listener in onCreate, so clicks, swipes and tab changes all come back to this class.
 */
class ActivityContentFaseNewest: BaseActivity(), ContentFaseView, FaseItemListener, WidgetPaging.PagingListener, WidgetTabMenu.MenuListener {

    /**
     * Set from the activity component in onCreate; being lateinit, any use before that throws.
     */
    lateinit var presenterContentFase: ContentFasePresenter

    lateinit var utilAnalyticTracker: AnalyticsTracker

    lateinit var adapterCollectionTypeFase: CollectionTypeFaseAdapter

    /**
     * Null until onCreate creates it; while it is null, showPhaseContent adds no fragments.
     */
    var faseTabPagerAdapter: FaseTabPagerAdapter? = null

    /**
     * Compared by exact text in showStaticContent, including the leading space of " Fase
     * Kehamilan", so the label in onCreate and the comparison must change together or the data
     * falls to the child growth branch.
     */
    var faseType: String = ""

    /**
     * Null when the intent has no title extra; then the preselection loop in showPhaseContent
     * matches only phases whose pageTitle is also null.
     */
    var faseTitle: String? = ""

    /**
     * Mirrors the adapter's selectedPosition so onFaseItemClick can redraw the previously selected
     * row.
     */
    var selectedPosition: Int = 0

    lateinit var adapterCollectionContentFaseItem: ContentFaseAdapter

    /**
     * Adds fragments to the pager adapter without clearing it, so each call adds one more tab per
     * phase.
     */
    override fun showPhaseContent(list: ArrayList<PhaseContent>) {

        for(phase: PhaseContent in list){
            if(faseTabPagerAdapter == null) continue

            val fragment = FaseItemFragment()
            val bundle = Bundle()
            // Each fragment gets its phase through its arguments under the "argument_position"
            // key.
            bundle.putParcelable("argument_position", phase)
            fragment.arguments = bundle

            // Fragments and items grow in step, so the same index in both lists refers to the same
            // phase; the tab loops look titles up by that index.
            faseTabPagerAdapter!!.fragments.add(fragment)
            faseTabPagerAdapter!!.items.add(phase)
        }

        faseTabPagerAdapter?.notifyDataSetChanged()

        val mTabCount = findViewById<WidgetTabMenu>(R.id.view_home_feed_tablayout).tabCount

        if (mTabCount > 0) {
            for (index in 0 until mTabCount) {
                val tab = findViewById<WidgetTabMenu>(R.id.view_home_feed_tablayout).getTabAt(index)
                // Clears the tab's old content and asks the matching child of the tab strip to lay
                // out again, so the custom header inflated below replaces what was shown.
                tab?.view?.removeAllViews()
                (findViewById<WidgetTabMenu>(R.id.view_home_feed_tablayout).getChildAt(0) as ViewGroup).getChildAt(
                    index
                ).requestLayout()

                // Only the selected tab gets the selected header layout and an analytics event;
                // every other tab gets the unselected layout.
                if (tab != null && tab.isSelected) {
                    val bundle = BundleFactory.createBundle("event_category", "Detail Informasi Statik")

                    try {
                        // Any exception here is swallowed and page_position is left unset; the
                        // event is still logged.
                        bundle.putString("page_position", faseTabPagerAdapter?.items?.get(index)?.pageTitle)
                    } catch ( e: Exception) {
                    }


                    utilAnalyticTracker.logEvent("tap_submenu", bundle)

                    val tabHeader = LayoutInflater.from(this)
                        .inflate(R.layout.holder_tab_fase, null)
                    // Titles come from the incoming list, not the adapter's items, so the tab
                    // count must not exceed the list size.
                    tabHeader.findViewById<AppCompatTextView>(R.id.view_holder_fase_text).text =
                        list[index].pageTitle

                    tab.customView = tabHeader

                } else {
                    val tabHeader = LayoutInflater.from(this)
                        .inflate(R.layout.holder_tab_fase_unselected, null)
                    tabHeader.findViewById<AppCompatTextView>(R.id.view_holder_fase_text).text =
                        list[index].pageTitle

                    if (tab != null) {
                        tab.customView = tabHeader
                    }

                }
            }
        }

        // Selects every tab whose title equals faseTitle, so the last match wins: with titles A,
        // B, A and faseTitle A, tab 0 and then tab 2 are selected.
        for (i in 0 until list.size){
            if(list[i].pageTitle == faseTitle){
                val tab = findViewById<WidgetTabMenu>(R.id.view_home_feed_tablayout).getTabAt(i)
                tab?.select()
            }
        }
    }


    /**
     * A null phase sets all four texts to null. The info rows are replaced only when phase.info is
     * non-null, otherwise the previous rows stay, and the adapter is redrawn either way.
     */
    internal fun showContentDetail(phase: PhaseContent?) {
        findViewById<AppCompatTextView>(R.id.view_content_detail_title).text = phase?.imageTitle
        findViewById<AppCompatTextView>(R.id.view_content_detail_weight).text = phase?.birthWeight
        findViewById<AppCompatTextView>(R.id.view_content_detail_height).text = phase?.babyLength
        findViewById<AppCompatTextView>(R.id.view_content_detail_body).text = phase?.description

       if(phase?.info != null){
           adapterCollectionContentFaseItem.setItems(phase.info!!)
       }

        adapterCollectionContentFaseItem.notifyDataSetChanged()
    }

    /**
     * Repeats the header restyle from showPhaseContent, but reads titles from the pager adapter's
     * items and logs "swipe_submenu". It finds the selected tab through tab.isSelected.
     */
    override fun onSlideSwiped(position: Int) {
        val mTabCount = findViewById<WidgetTabMenu>(R.id.view_home_feed_tablayout).tabCount

        if (mTabCount > 0) {
            for (index in 0 until mTabCount) {
                val tab = findViewById<WidgetTabMenu>(R.id.view_home_feed_tablayout).getTabAt(index)
                tab?.view?.removeAllViews()
                (findViewById<WidgetTabMenu>(R.id.view_home_feed_tablayout).getChildAt(0) as ViewGroup).getChildAt(
                    index
                ).requestLayout()

                if (tab != null && tab.isSelected) {

                    val bundle = BundleFactory.createBundle("event_category", "Detail Informasi Statik")

                    try {
                        bundle.putString("page_position", faseTabPagerAdapter?.items?.get(index)?.pageTitle)
                    } catch ( e: Exception) {
                    }

                    utilAnalyticTracker.logEvent("swipe_submenu", bundle)
                    val tabHeader = LayoutInflater.from(this)
                        .inflate(R.layout.holder_tab_fase, null) as View
                    tabHeader.findViewById<AppCompatTextView>(R.id.view_holder_fase_text).text =
                        faseTabPagerAdapter?.items?.get(index)?.pageTitle
                    tab.customView = tabHeader

                } else {
                    val tabHeader = LayoutInflater.from(this)
                        .inflate(R.layout.holder_tab_fase_unselected, null) as View
                    tabHeader.findViewById<AppCompatTextView>(R.id.view_holder_fase_text).text =
                        faseTabPagerAdapter?.items?.get(index)?.pageTitle
                    tab?.customView = tabHeader
                }
            }
        }
    }

    /**
     * Same header restyle as onSlideSwiped, with no analytics event.
     */
    override fun onTabSelected(position: Int) {

        val mTabCount = findViewById<WidgetTabMenu>(R.id.view_home_feed_tablayout).tabCount

        if (mTabCount > 0) {
            for (index in 0 until mTabCount) {
                val tab = findViewById<WidgetTabMenu>(R.id.view_home_feed_tablayout).getTabAt(index)
                tab?.view?.removeAllViews()
                (findViewById<WidgetTabMenu>(R.id.view_home_feed_tablayout).getChildAt(0) as ViewGroup).getChildAt(
                    index
                ).requestLayout()
                if (tab != null && tab.isSelected) {
                    val tabHeader = LayoutInflater.from(this)
                        .inflate(R.layout.holder_tab_fase, null) as View
                    tabHeader.findViewById<AppCompatTextView>(R.id.view_holder_fase_text).text =
                        faseTabPagerAdapter?.items?.get(index)?.pageTitle
                    tab.customView = tabHeader

                } else {
                    val tabHeader = LayoutInflater.from(this)
                        .inflate(R.layout.holder_tab_fase_unselected, null) as View
                    tabHeader.findViewById<AppCompatTextView>(R.id.view_holder_fase_text).text =
                        faseTabPagerAdapter?.items?.get(index)?.pageTitle
                    tab?.customView = tabHeader
                }
            }
        }

    }

    /**
     * Picks the pregnancy, pregnancy program or child growth list by faseType. If the chosen list
     * is null, it returns before the banner, detail panel or selection are touched.
     */
    override fun showStaticContent(staticContent: StaticContent?) {

        val firstItemData: PhaseContent?

        if (faseType == " Fase Kehamilan") {
            staticContent?.pregnancy?.let {
                adapterCollectionTypeFase.setItems(it)
            } ?: return
            findViewById<AppCompatImageView>(R.id.view_content_fase_banner_image).setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_banner_fase_kehamilan
                )
            )

            // The weight and height row is shown for pregnancy and child growth. For the pregnancy
            // program it is INVISIBLE, so the row keeps its space in the layout.
            findViewById<LinearLayout>(R.id.view_content_fase_layout_weight_height).visibility =
                View.VISIBLE

            // getOrNull(0) gives null for an empty list, and showContentDetail then clears the
            // detail texts.
            firstItemData = staticContent?.pregnancy?.getOrNull(0)

        } else if (faseType == "Program Hamil") {

            staticContent?.pregnancyProgram?.let {
                adapterCollectionTypeFase.setItems(it)
            } ?: return
            findViewById<AppCompatImageView>(R.id.view_content_fase_banner_image).setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_banner_program_hamil
                )
            )

            findViewById<LinearLayout>(R.id.view_content_fase_layout_weight_height).visibility =
                View.INVISIBLE

            firstItemData = staticContent?.pregnancyProgram?.getOrNull(0)
        } else {
            staticContent?.childGrowth?.let {
                adapterCollectionTypeFase.setItems(it)
            } ?: return
            findViewById<AppCompatImageView>(R.id.view_content_fase_banner_image).setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_thumbnail_fase_anak
                )
            )

            findViewById<LinearLayout>(R.id.view_content_fase_layout_weight_height).visibility =
                View.VISIBLE

            firstItemData = staticContent?.childGrowth?.getOrNull(0)
        }

        showContentDetail(firstItemData)
        // Resets the selection to the first item in both the adapter and the activity field, so
        // the next onFaseItemClick redraws row 0.
        adapterCollectionTypeFase.selectedPosition = 0
        selectedPosition = 0
        adapterCollectionTypeFase.notifyDataSetChanged()
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_content_fase_newest)

        val intent = intent
        // Maps the raw extra to the label used everywhere else. For example,
        // "HAIBUNDA_PARAM_FASE_KEHAMILAN" gives " Fase Kehamilan", and a missing or unknown extra
        // gives "Fase Anak".
        faseType = if (intent?.getStringExtra("argument_fase_type") == "HAIBUNDA_PARAM_FASE_KEHAMILAN"){
            " Fase Kehamilan"
        } else if (intent?.getStringExtra("argument_fase_type") == "HAIBUNDA_PARAM_FASE_PROGRAM_KEHAMILAN"){
            "Program Hamil"
        } else {
            "Fase Anak"
        }


        try {
            faseTitle = intent?.getStringExtra("argument_fase_title")
        } catch (e: Exception){

        }

        setSupportActionBar(findViewById<Toolbar>(R.id.view_content_detail_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        // The toolbar shows the faseType label itself, leading space included.
        supportActionBar?.setTitle(faseType)

        val layoutManager = LinearLayoutManager(baseContext)
        val spacingDecoration = GridSpacingDecoration(baseContext, R.dimen.HAIBUNDA_PADDING_OCTAR)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        // Makes this activity the adapter's listener, which routes taps on phase items to
        // onFaseItemClick.
        adapterCollectionTypeFase = CollectionTypeFaseAdapter(baseContext).apply {
            listener = this@ActivityContentFaseNewest
        }

        findViewById<RecyclerView>(R.id.view_content_detail_recyclerview).addItemDecoration(
            spacingDecoration
        )
        findViewById<RecyclerView>(R.id.view_content_detail_recyclerview).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.view_content_detail_recyclerview).adapter = adapterCollectionTypeFase

        // Created before it is attached to the pager, so the field is non-null by the time any
        // phase content arrives.
        faseTabPagerAdapter = FaseTabPagerAdapter(this, supportFragmentManager)

        findViewById<WidgetTabMenu>(R.id.view_home_feed_tablayout)
            ?.setupWithViewPager(findViewById<WidgetPaging>(R.id.view_home_feed_content_pager))

        findViewById<WidgetPaging>(R.id.view_home_feed_content_pager)?.adapter =
            faseTabPagerAdapter

        findViewById<WidgetPaging>(R.id.view_home_feed_content_pager)?.setPagingListener(this)

        findViewById<WidgetTabMenu>(R.id.view_home_feed_tablayout)?.setMenuListener(this)

        // The cast throws ClassCastException if the base activity's component is not an
        // ActivityComponent.
        val activityComponent = activityComponent as ActivityComponent

        presenterContentFase = activityComponent.contentFasePresenter()

        utilAnalyticTracker = activityComponent.analyticsTracker()

        // The view is attached before the data request, so it is registered when the request is
        // made.
        presenterContentFase.attachView(this)

        // The presenter receives the display label, such as "Program Hamil", not the raw intent
        // extra.
        presenterContentFase.getContentFaseData(faseType)

        val layoutManagerStatic = LinearLayoutManager(baseContext)
        layoutManagerStatic.orientation = LinearLayoutManager.VERTICAL

        // showContentDetail uses this adapter, so it has to be assigned before any
        // showStaticContent callback reaches the activity.
        adapterCollectionContentFaseItem = ContentFaseAdapter(baseContext)

        findViewById<RecyclerView>(R.id.view_content_fase_recycler_view_info)?.layoutManager =
            layoutManagerStatic
        findViewById<RecyclerView>(R.id.view_content_fase_recycler_view_info)?.adapter =
            adapterCollectionContentFaseItem
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow is sent to the back dispatcher, and the method still returns the
        // superclass result for every item.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Redraws the old row, then the new one. For example, with selectedPosition 0 and a tap on
     * item 3, row 0 is notified, the adapter's selection becomes 3, row 3 is notified, and the
     * field becomes 3.
     */
    override fun onFaseItemClick(item: PhaseContent?, position: Int) {
        adapterCollectionTypeFase.notifyItemChanged(selectedPosition)
        adapterCollectionTypeFase.selectedPosition = position
        adapterCollectionTypeFase.notifyItemRangeChanged(position, 1)
        selectedPosition = position

        showContentDetail(item)
    }

    /**
     * An empty result changes nothing on screen.
     */
    override fun onEmpty() {

    }

}
