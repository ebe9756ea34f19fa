/*
 * Hosts the home screen: a toolbar, a bottom navigation bar and a container that shows one of four
 * cached fragments. onCreate builds the presenter from the activity's app component, fills the
 * fragment cache and commits section 1. Bottom-navigation taps reach onNavigationItemSelected,
 * which maps a menu item to a tab index and a section id, adjusts the toolbar and swaps the
 * fragment. The tab index is saved in the instance state, read back in onCreate and replayed in
 * onResume by setting the bar's selected item. The options menu supplies the search item and the
 * profile avatar, which the presenter fills.
 */
package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import base.BaseActivity
import com.brinodor.haibundaapps.R
import com.brinodor.haibundaapps.widget.WidgetBottomNavigation
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import de.hdodenhof.circleimageview.CircleImageView
import di.ActivityComponent
import app.article.content.CollectionCommunityFragment
import app.article.content.CollectionExploreFragment
import app.article.content.ForYouFragment
import app.article.content.KatalogFragment
import app.ui.callback.HomeMenuItemClickListener
import app.ui.callback.ViewClickListener
import app.content.ProfileImageBinder
import view.BaseView
import java.util.Locale
import java.util.WeakHashMap

class ActivityPaginationHome : BaseActivity(), BaseView, BottomNavigationView.OnNavigationItemSelectedListener, BottomNavigationView.OnNavigationItemReselectedListener {


    companion object {

        /**
         * Tab index 0 is the ForYou tab, used when no saved state exists.
         */
        const val DEFAULT_TAB = 0
        private const val KEY_SELECTED_TAB = "selected_tab"
    }

    /**
     * Built in onCreate, so onResume and onPrepareOptionsMenu can use it only after onCreate has
     * run. It supplies the session profile and loads the avatar image.
     */
    lateinit var presenterPaginationHome: ProfileImageBinder
    /**
     * Keys are section ids 1 to 4: ForYou, Explore, Community and Katalog. A missing key makes the
     * ?.let blocks below skip the commit.
     */
    private val fragmentCache: WeakHashMap<Long, Fragment> = WeakHashMap()

    /**
     * Section id of the fragment shown. It starts at 1 and is not saved, so a recreated activity
     * first shows ForYou until onResume reselects the saved tab.
     */
    private var currentSectionId: Long = 1
    private var searchMenuItem: MenuItem? = null
    private var profileMenuItem: MenuItem? = null
    private var optionsMenu: Menu? = null

    /**
     * Tab index 0 to 3, kept in step with currentSectionId: tab n maps to section n + 1.
     */
    private var selectedTab = DEFAULT_TAB
    private val backPressIntervalMillis = 2_000
    private var lastBackPressedMillis: Long = 0

    /**
     * Exits only on a second press within backPressIntervalMillis. For example, a first press at
     * 10,000 ms shows the toast and stores 10,000. A press at 11,500 passes 12,000 > 11,500 and
     * finishes. A press at 12,500 shows the toast again and restarts the window. The very first
     * press always toasts, because the stored time starts at 0.
     */
    override fun onBackPressed() {
        if (lastBackPressedMillis + backPressIntervalMillis > System.currentTimeMillis()) super.onBackPressed()
        else {
            Toast.makeText(baseContext, "Tekan sekali lagi untuk keluar", Toast.LENGTH_SHORT).show()
            lastBackPressedMillis = System.currentTimeMillis()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key is absent on a fresh start, so DEFAULT_TAB is used.
        selectedTab = savedInstanceState?.getInt(KEY_SELECTED_TAB, DEFAULT_TAB) ?: DEFAULT_TAB

        setContentView(R.layout.activity_pagination_home)
        (activityComponent as ActivityComponent).appComponent.apply {
            presenterPaginationHome = ProfileImageBinder(appStorage(), sessionPrefs(), apiService())
            appStorage()
        }.run { presenterPaginationHome.attachView(this@ActivityPaginationHome) }

        FirebaseAnalytics.getInstance(this)

        /* Set action bar */
        val toolbar = findViewById<Toolbar>(R.id.view_home_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setLogo(resources.getDrawable(R.drawable.ic_haibunda_logo))
        searchMenuItem?.isVisible = false

        /* Initialize Fragments */
        fragmentCache[1L] = ForYouFragment()
        fragmentCache[2L] = CollectionExploreFragment()
        fragmentCache[3L] = CollectionCommunityFragment()
        fragmentCache[4L] = KatalogFragment()

        /* Initialize Bottom Navigation: disable shifting mode */
        val bottomNavigationView = findViewById<WidgetBottomNavigation>(R.id.view_home_bottomnavigationview)
        bottomNavigationView?.let {

            // The bar's first child is taken to be its menu view, and every child of that view a
            // BottomNavigationItemView.
            val menuView = bottomNavigationView.getChildAt(0) as BottomNavigationMenuView
            try {
                // Reads a private field of the material menu view by reflection to turn shifting
                // off. Each item is then told not to shift, and its checked state is set again
                // from its menu data so the item redraws. If the field is missing or locked, the
                // catches below leave the bar unchanged.
                val shiftingMode = BottomNavigationMenuView::class.java.getDeclaredField("mShiftingMode")
                shiftingMode.isAccessible = true
                shiftingMode.setBoolean(menuView, false)
                shiftingMode.isAccessible = false
                val childCount = menuView.childCount
                if (childCount > 0) for (i in 0..(childCount - 1)) {
                    val item = menuView.getChildAt(i) as BottomNavigationItemView
                    item.setShifting(false)
                    item.setChecked(item.itemData.isChecked)
                }
            } catch (e: NoSuchFieldException) {
                // shifting mode field not available; keep default behaviour
            } catch (e: IllegalAccessException) {
                // shifting mode field not accessible; keep default behaviour
            }

        }

        // The same bar is looked up again to register both listeners. Because a reselect listener
        // is set, tapping the current tab goes to onNavigationItemReselected rather than
        // onNavigationItemSelected.
        val navigationView = findViewById<WidgetBottomNavigation>(R.id.view_home_bottomnavigationview)
        navigationView?.setOnNavigationItemSelectedListener(this)
        val navigationReselectView =
            findViewById<WidgetBottomNavigation>(R.id.view_home_bottomnavigationview)
        navigationReselectView?.setOnNavigationItemReselectedListener(this)


        /* Set initial Fragment */
        fragmentCache[currentSectionId]?.let {
            // Shows section 1 at start-up; onResume may then switch to the restored tab.
            supportFragmentManager.commitFragment(
                findViewById<FrameLayout>(R.id.view_home_container_framelayout).id,
                it
            )
        }
    }

    override fun onResume() {
        super.onResume()

        try {

            // Setting selectedItemId goes through the listeners registered in onCreate. A
            // different tab runs onNavigationItemSelected. The tab already shown, such as 0 on a
            // fresh start, goes to the reselect listener and changes nothing.
            when (selectedTab) {
                0 -> {
                    try {
                        presenterPaginationHome.apply {
                            // Refreshes the presenter's profile from the session before the avatar
                            // is reloaded.
                            profile = session.getUserInfo()
                        }

                        /* Set avatar */
                        val avatar =
                            (optionsMenu?.findItem(R.id.menu_item_profile)?.actionView as FrameLayout)
                                .findViewById<CircleImageView>(R.id.img_profile_avatar)
                        presenterPaginationHome.setProfileImage(avatar, baseContext)
                    } catch (e: Exception) {
                        // the options menu may not be created yet
                    }

                    findViewById<WidgetBottomNavigation>(R.id.view_home_bottomnavigationview).selectedItemId =
                        R.id.menu_item_foryou
                }
                1 -> {
                    findViewById<WidgetBottomNavigation>(R.id.view_home_bottomnavigationview).selectedItemId =
                        R.id.menu_item_explore
                }
                2 -> {
                    findViewById<WidgetBottomNavigation>(R.id.view_home_bottomnavigationview).selectedItemId =
                        R.id.menu_item_community
                }
                3 -> {
                    // Tab 3 uses the profile menu item, which maps to section 4, the Katalog
                    // fragment.
                    findViewById<WidgetBottomNavigation>(R.id.view_home_bottomnavigationview).selectedItemId =
                        R.id.menu_item_profile
                }
                else -> return
            }
        } catch (e: Exception) {
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        // Kept so that onResume and onPrepareOptionsMenu can reach the profile item's action view.
        optionsMenu = menu
        menuInflater.inflate(R.menu.menu_home, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Search stays hidden on this pass; onNavigationItemSelected shows it only for Explore.
        searchMenuItem = menu?.findItem(R.id.menu_item_search)
        searchMenuItem?.isVisible = false

        profileMenuItem = menu?.findItem(R.id.menu_item_profile)
        profileMenuItem?.isVisible = true

        /* Set listener on search menu item */
        searchMenuItem?.setOnMenuItemClickListener(HomeMenuItemClickListener(this))

        // The avatar sits inside the profile item's action view. The presenter loads the image
        // into it, and taps on it go to ViewClickListener.
        val avatar =
            (optionsMenu?.findItem(R.id.menu_item_profile)?.actionView as FrameLayout)
                .findViewById<CircleImageView>(R.id.img_profile_avatar)
        presenterPaginationHome.setProfileImage(avatar, baseContext)
        avatar.setOnClickListener(ViewClickListener(this))
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Each branch sets the toolbar state, the search and profile visibility, the tab index and
        // the section id. The watchlist toolbar row is hidden in the first three branches. The
        // drawer is unlocked when the layout has one.
        when (item.itemId) {
            R.id.menu_item_foryou -> {
                supportActionBar?.setDisplayUseLogoEnabled(false)
                supportActionBar?.setTitle("")
                supportActionBar?.setDisplayShowTitleEnabled(false)
                selectedTab = 0
                // Section ids are Long; the Int literal widens here and in the other branches.
                currentSectionId = 1
                searchMenuItem?.isVisible = false
                profileMenuItem?.isVisible = true
                val drawerLayout: DrawerLayout? = findViewById(R.id.view_home_drawerlayout)
                if (drawerLayout != null)
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                findViewById<LinearLayout>(R.id.view_watchlist_toolbar_layout).visibility = View.GONE
                supportActionBar?.setDisplayUseLogoEnabled(true)
                supportActionBar?.setLogo(R.drawable.ic_haibunda_logo)
            }
            R.id.menu_item_explore -> {
                supportActionBar?.setDisplayUseLogoEnabled(false)
                supportActionBar?.setTitle("EXPLORE")
                supportActionBar?.setDisplayShowTitleEnabled(true)
                selectedTab = 1
                searchMenuItem?.isVisible = true
                profileMenuItem?.isVisible = false
                currentSectionId = 2
                val drawerLayout: DrawerLayout? = findViewById(R.id.view_home_drawerlayout)
                if (drawerLayout == null) findViewById<LinearLayout>(R.id.view_watchlist_toolbar_layout).visibility =
                    View.GONE
                else {
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                    findViewById<LinearLayout>(R.id.view_watchlist_toolbar_layout).visibility =
                        View.GONE
                }
            }
            R.id.menu_item_community -> {
                supportActionBar?.setDisplayUseLogoEnabled(false)
                supportActionBar?.setTitle("COMMUNITY")
                supportActionBar?.setDisplayShowTitleEnabled(true)
                selectedTab = 2
                searchMenuItem?.isVisible = false
                profileMenuItem?.isVisible = false
                currentSectionId = 3
                val drawerLayout: DrawerLayout? = findViewById(R.id.view_home_drawerlayout)
                if (drawerLayout == null) findViewById<LinearLayout>(R.id.view_watchlist_toolbar_layout).visibility =
                    View.GONE
                else {
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                    findViewById<LinearLayout>(R.id.view_watchlist_toolbar_layout).visibility =
                        View.GONE
                }
            }
            // This branch leaves the drawer and the watchlist row as the previous tab set them,
            // and sets no title before the shared title step below.
            R.id.menu_item_profile -> {
                supportActionBar?.setDisplayUseLogoEnabled(false)
                supportActionBar?.setDisplayShowTitleEnabled(true)
                selectedTab = 3
                searchMenuItem?.isVisible = false
                profileMenuItem?.isVisible = false
                currentSectionId = 4
            }
        }

        // Re-expands the app bar, so a toolbar collapsed by scrolling in the previous tab is
        // visible again.
        findViewById<AppBarLayout>(R.id.view_home_appbarlayout)?.setExpanded(true)

        /* Show the cached fragment of the current section */
        fragmentCache[currentSectionId]?.let {
            supportFragmentManager.commitFragment(
                findViewById<FrameLayout>(R.id.view_home_container_framelayout).id,
                it
            )
        }

        // This title replaces any title set in the branches above, such as "EXPLORE". Any section
        // other than 1 to 3 falls to the Katalog string. For ForYou the title stays hidden,
        // because that branch turned title display off.
        supportActionBar?.setTitle(
            when (currentSectionId) {
                1L -> {
                    getString(R.string.HAIBUNDA_SECTION_FORYOU).toUpperCase(Locale.ROOT)
                }

                2L -> {
                    getString(R.string.HAIBUNDA_SECTION_EXPLORE).toUpperCase(Locale.ROOT)
                }

                3L -> {
                    getString(R.string.HAIBUNDA_SECTION_COMMUNITY).toUpperCase(Locale.ROOT)
                }

                else -> {
                    getString(R.string.HAIBUNDA_SECTION_KATALOG).toUpperCase(Locale.ROOT)
                }
            }
        )

        // Returning true marks the tapped item as selected in the bar.
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the tab index is saved; onCreate reads it back and onResume turns it into a
        // selection.
        outState.putInt(KEY_SELECTED_TAB, selectedTab)
    }

    /**
     * Reselecting the current tab leaves the shown fragment and the toolbar as they are.
     */
    override fun onNavigationItemReselected(menuItem: MenuItem) {
        /* Do nothing */
    }
}
