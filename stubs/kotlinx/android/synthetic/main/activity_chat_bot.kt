// Stands in for the Kotlin Android Extensions' synthetic view properties of the layout
// activity_chat_bot (the plugin is gone since Kotlin 1.8): each is a findViewById of the real id.
package kotlinx.android.synthetic.main.activity_chat_bot

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.brinodor.haibundaapps.R
import com.brinodor.haibundaapps.widget.WidgetTagViewChat

val Activity.view_content_detail_toolbar: Toolbar get() = findViewById<Toolbar>(R.id.view_content_detail_toolbar)
val Activity.view_chatbot_recyclerview: RecyclerView get() = findViewById<RecyclerView>(R.id.view_chatbot_recyclerview)
val Activity.view_chatbot_tagview: WidgetTagViewChat get() = findViewById<WidgetTagViewChat>(R.id.view_chatbot_tagview)
