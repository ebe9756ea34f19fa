// Stands in for the Kotlin Android Extensions' synthetic view properties of the layout
// fragment_content_photo, on a View (the plugin is gone since Kotlin 1.8): each is a findViewById of the real id.
package kotlinx.android.synthetic.main.fragment_content_photo.view

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.brinodor.haibundaapps.widget.WidgetContentHtml
import com.brinodor.haibundaapps.widget.WidgetTagView
import android.view.View
import com.brinodor.haibundaapps.R

/**
 * Each property calls findViewById on the receiving View at every read, without caching, and types
 * the result as the declared widget class.
 */
val View.view_content_action_comment_textview: LinearLayout get() = this.findViewById<LinearLayout>(R.id.view_content_action_comment_textview)
val View.view_content_bunda_perlu_tahu_container: LinearLayout get() = this.findViewById<LinearLayout>(R.id.view_content_bunda_perlu_tahu_container)
val View.view_content_collection_bunda_perlu_tahu_recyclerview: RecyclerView get() = this.findViewById<RecyclerView>(R.id.view_content_collection_bunda_perlu_tahu_recyclerview)
val View.view_content_collection_other_recyclerview: RecyclerView get() = this.findViewById<RecyclerView>(R.id.view_content_collection_other_recyclerview)
val View.view_content_date_textview: TextView get() = this.findViewById<TextView>(R.id.view_content_date_textview)
val View.view_content_illustration_count_imagebutton: Button get() = this.findViewById<Button>(R.id.view_content_illustration_count_imagebutton)
val View.view_content_ilustration_imageview: AppCompatImageView get() = this.findViewById<AppCompatImageView>(R.id.view_content_ilustration_imageview)
val View.view_content_infografis_image: ImageView get() = this.findViewById<ImageView>(R.id.view_content_infografis_image)
val View.view_content_main_widgetcontenthtml: WidgetContentHtml get() = this.findViewById<WidgetContentHtml>(R.id.view_content_main_widgetcontenthtml)
val View.view_content_other_container: LinearLayout get() = this.findViewById<LinearLayout>(R.id.view_content_other_container)
val View.view_content_reporter_textview: TextView get() = this.findViewById<TextView>(R.id.view_content_reporter_textview)
val View.view_content_subtitle_textview: TextView get() = this.findViewById<TextView>(R.id.view_content_subtitle_textview)
val View.view_content_title_textview: AppCompatTextView get() = this.findViewById<AppCompatTextView>(R.id.view_content_title_textview)
val View.view_content_collection_tagging_tagview: WidgetTagView get() = this.findViewById<WidgetTagView>(R.id.view_content_collection_tagging_tagview)
