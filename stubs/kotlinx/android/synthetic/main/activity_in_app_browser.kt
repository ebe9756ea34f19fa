// Stands in for the Kotlin Android Extensions' synthetic view properties of the layout
// activity_in_app_browser (the plugin is gone since Kotlin 1.8): each is a findViewById of the real id.
package kotlinx.android.synthetic.main.activity_in_app_browser

import android.app.Activity
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brinodor.haibundaapps.R

val Activity.view_inappbrowser_swipe_refresh: SwipeRefreshLayout get() = findViewById<SwipeRefreshLayout>(R.id.view_inappbrowser_swipe_refresh)
val Activity.view_inappbrowser_toolbar: Toolbar get() = findViewById<Toolbar>(R.id.view_inappbrowser_toolbar)
val Activity.view_inappbrowser_webview: WebView get() = findViewById<WebView>(R.id.view_inappbrowser_webview)
