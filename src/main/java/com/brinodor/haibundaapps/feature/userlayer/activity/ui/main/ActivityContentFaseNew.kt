/*
 * Shows phase content as swipeable pages with a matching tab strip. onCreate picks a title from
 * the intent extra, wires the pager adapter and tab menu to this activity as listeners, builds a
 * presenter from the activity component and sends one GraphQL request. Results come back through
 * showPhaseContent, which appends to the adapter's two lists in step, so tab and page positions
 * match. isTabSwitching is shared between the tab and swipe handlers.
 */
package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.widget.LinearLayout
import app.gallery.FaseTabPagerAdapter
import com.brinodor.haibundaapps.R
import com.brinodor.haibundaapps.widget.WidgetPaging
import com.brinodor.haibundaapps.widget.WidgetTabMenu
import base.BaseActivity
import app.content.CategoryCallback
import app.content.ContentFasePresenter
import app.ui.callback.ViewClickListener
import app.article.content.FaseItemFragment
import view.ContentFaseView
import di.ActivityComponent
import app.collection.PhaseContent
import java.util.Objects

class ActivityContentFaseNew : BaseActivity(), ContentFaseView, WidgetTabMenu.MenuListener, WidgetPaging.PagingListener {

    /**
     * Stays null until onCreate builds it from the activity component.
     */
    var presenter: ContentFasePresenter? = null
    var pagerAdapter: FaseTabPagerAdapter? = null

    var isTabSwitching = false
    /**
     * Used both as the toolbar title and as the first argument to CategoryCallback.
     */
    var faseType = ""

    /**
     * Render methods
     */
    override fun showPhaseContent(list: ArrayList<PhaseContent>) {
        // Each PhaseContent becomes a fragment carrying it as a parcelable under
        // "argument_position". Fragments and items are appended in the same order, so index i in
        // both lists is the same entry. A second call adds pages after the existing ones rather
        // than replacing them.
        list.forEach {
            pagerAdapter?.run {
                val fragment = FaseItemFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("argument_position", it)
                    }
                }
                this.fragments.add(fragment)
                this.items.add(it)
            }
        }
        // One notify after the loop refreshes the pager once. If pagerAdapter is null, nothing is
        // added and nothing is notified.
        pagerAdapter?.notifyDataSetChanged()
    }

    override fun onSlideSwiped(index: Int) {
        // getOrNull logs null for an out-of-range index instead of throwing.
        Log.d("tes", index.toString() + "." + pagerAdapter?.items?.getOrNull(index))
        if (!isTabSwitching) {
            val p = pagerAdapter?.items?.getOrNull(index)
            isTabSwitching = false
        } else {
            val p = pagerAdapter?.items?.getOrNull(index)
        }
    }

    override fun onTabSelected(position: Int) {
        // The flag is true only while this call runs and is reset before it returns.
        isTabSwitching = true
        val f = pagerAdapter?.fragments?.getOrNull(position)
        if (f is FaseItemFragment) {
            f
        }
        isTabSwitching = false
    }

    fun setTabClickListeners() {
        // Treats the tab menu's first child as the strip holding the tab views. The cast throws if
        // that child is missing or is not a LinearLayout.
        val tabStrip = findViewById<WidgetTabMenu>(R.id.view_home_feed_tablayout)?.getChildAt(0) as LinearLayout

        val childCount = tabStrip.childCount

        if (childCount > 0) {
            for (i in 0 until childCount) {
                // Stops at the first tab that already has a listener, so later calls keep the
                // existing listeners. Tabs after that one are left as they are.
                if (tabStrip.getChildAt(i).hasOnClickListeners()) {
                    break
                }
                tabStrip.getChildAt(i).setOnClickListener(ViewClickListener(this))
            }
        }
    }

    /**
     * Lifecycle methods
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_content_fase)

        // For example, "HAIBUNDA_PARAM_FASE_PROGRAM_KEHAMILAN" gives "Fase Program Hamil". A
        // missing extra or any other value falls through to "Fase Anak".
        faseType = when (intent?.getStringExtra("argument_fase_type")) {
            "HAIBUNDA_PARAM_FASE_KEHAMILAN" -> {
                " Fase Kehamilan"
            }
            "HAIBUNDA_PARAM_FASE_PROGRAM_KEHAMILAN" -> {
                "Fase Program Hamil"
            }
            else -> {
                "Fase Anak"
            }
        }

        // setup paging layout
        findViewById<WidgetTabMenu>(R.id.view_home_feed_tablayout)?.setupWithViewPager(findViewById(R.id.view_home_feed_content_pager))
        // The adapter is created before the pager gets it, and listeners are registered
        // afterwards.
        pagerAdapter = FaseTabPagerAdapter(this, supportFragmentManager)
        findViewById<WidgetPaging>(R.id.view_home_feed_content_pager)?.adapter = pagerAdapter
        findViewById<WidgetPaging>(R.id.view_home_feed_content_pager)?.setPagingListener(this)
        findViewById<WidgetTabMenu>(R.id.view_home_feed_tablayout)?.setMenuListener(this)

        // setup action bar layout
        setSupportActionBar(findViewById(R.id.view_content_detail_toolbar))
        // With the Up button enabled, its taps arrive in onOptionsItemSelected as
        // android.R.id.home.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setTitle(faseType)

        // setup dependency graph
        val activityComponent = activityComponent as ActivityComponent
        presenter = ContentFasePresenter(activityComponent.apiService(), activityComponent.appComponent.appStorage())
        // Throws NullPointerException with this message if sessionPrefs returns null. The value
        // itself is not kept.
        Objects.requireNonNull(activityComponent.appComponent.sessionPrefs(), "Cannot return null from a non-@Nullable component method")
        // The view is attached before the request is enqueued, so the presenter has its view when
        // the callback runs.
        presenter?.attachView(this)

        presenter?.run {
            // load data from api
            val md = faseType
            // Inside run, this is the presenter, so CategoryCallback gets the title and the
            // presenter. The query asks for the same field set under all three groups in one
            // request.
            service.fetchGraphqlQuery("{\n  staticContent {\n    kehamilan {\n      beratBayi\n      description\n      imageRequirement\n      imageTitle\n      pageTitle\n      ukuranBayi\n      info {\n        title\n        items {\n          detail\n          title\n        }\n      }\n      summary {\n        detail\n        title\n      }\n    }\n    programHamil {\n      beratBayi\n      description\n      imageRequirement\n      imageTitle\n      pageTitle\n      ukuranBayi\n      info {\n        title\n        items {\n          detail\n          title\n        }\n      }\n      summary {\n        detail\n        title\n      }\n    }\n    tumbuhKembangAnak {\n      beratBayi\n      description\n      imageRequirement\n      imageTitle\n      pageTitle\n      ukuranBayi\n      info {\n        title\n        items {\n          detail\n          title\n        }\n      }\n      summary {\n        detail\n        title\n      }\n    }\n  }\n}\n")
                .enqueue(CategoryCallback(md, this))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home goes to the back dispatcher. super is still called, and its result is what gets
            // returned.
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val START_INDEX = 0
    }
}
