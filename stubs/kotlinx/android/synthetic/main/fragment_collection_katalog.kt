// Stands in for the Kotlin Android Extensions' synthetic view properties of the layout
// fragment_collection_katalog (the plugin is gone since Kotlin 1.8): each is a findViewById of the real id.
package kotlinx.android.synthetic.main.fragment_collection_katalog

import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brinodor.haibundaapps.R

val Fragment.linearLayoutWebviewKatalog: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.linearLayoutWebviewKatalog)
val Fragment.view_katalog_progress_container: FrameLayout get() = requireView().findViewById<FrameLayout>(R.id.view_katalog_progress_container)
val Fragment.view_katalog_status_header_progress: ImageView get() = requireView().findViewById<ImageView>(R.id.view_katalog_status_header_progress)
val Fragment.view_katalog_swipe_refresh: SwipeRefreshLayout get() = requireView().findViewById<SwipeRefreshLayout>(R.id.view_katalog_swipe_refresh)
val Fragment.webView: WebView get() = requireView().findViewById<WebView>(R.id.webView)
