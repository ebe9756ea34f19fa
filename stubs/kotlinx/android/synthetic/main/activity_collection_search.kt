// Stands in for the Kotlin Android Extensions' synthetic view properties of the layout
// activity_collection_search (the plugin is gone since Kotlin 1.8): each is a findViewById of the real id.
package kotlinx.android.synthetic.main.activity_collection_search

import android.app.Activity
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brinodor.haibundaapps.R

val Activity.view_search_toolbar: Toolbar get() = findViewById<Toolbar>(R.id.view_search_toolbar)
val Activity.view_keyword_edittext: EditText get() = findViewById<EditText>(R.id.view_keyword_edittext)
val Activity.view_collection_search_icon: AppCompatImageView get() = findViewById<AppCompatImageView>(R.id.view_collection_search_icon)
val Activity.view_collection_swiperefreshlayout: SwipeRefreshLayout get() = findViewById<SwipeRefreshLayout>(R.id.view_collection_swiperefreshlayout)
val Activity.view_collection_recyclerview: RecyclerView get() = findViewById<RecyclerView>(R.id.view_collection_recyclerview)
