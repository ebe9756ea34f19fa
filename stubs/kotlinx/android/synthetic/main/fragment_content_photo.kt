// Stands in for the Kotlin Android Extensions' synthetic view properties of the layout
// fragment_content_photo (the plugin is gone since Kotlin 1.8): each is a findViewById of the real id.
package kotlinx.android.synthetic.main.fragment_content_photo

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.brinodor.haibundaapps.widget.WidgetContentHtml
import androidx.fragment.app.Fragment
import com.brinodor.haibundaapps.R

/**
 * Each access runs findViewById again, where the plugin kept found views in a per-fragment cache.
 * requireView() throws IllegalStateException when the fragment has no view, where the plugin's
 * property gave null.
 */
val Fragment.view_content_collection_rekomendasi_recyclerview: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.view_content_collection_rekomendasi_recyclerview)
val Fragment.view_content_collection_see_all: AppCompatTextView get() = requireView().findViewById<AppCompatTextView>(R.id.view_content_collection_see_all)
val Fragment.view_content_collection_see_all_infografis: AppCompatTextView get() = requireView().findViewById<AppCompatTextView>(R.id.view_content_collection_see_all_infografis)
val Fragment.view_content_fase_program_hamil: CardView get() = requireView().findViewById<CardView>(R.id.view_content_fase_program_hamil)
val Fragment.view_content_image_caption_textview: AppCompatTextView get() = requireView().findViewById<AppCompatTextView>(R.id.view_content_image_caption_textview)
val Fragment.view_content_infografis_container: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.view_content_infografis_container)
val Fragment.view_content_infografis_image: ImageView get() = requireView().findViewById<ImageView>(R.id.view_content_infografis_image)
val Fragment.view_content_main_widgetcontenthtml: WidgetContentHtml get() = requireView().findViewById<WidgetContentHtml>(R.id.view_content_main_widgetcontenthtml)
val Fragment.view_content_rekomendasi_container: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.view_content_rekomendasi_container)
val Fragment.view_monetize_mr_detail_container: FrameLayout get() = requireView().findViewById<FrameLayout>(R.id.view_monetize_mr_detail_container)
val Fragment.view_monetize_premi_billboard_container: FrameLayout get() = requireView().findViewById<FrameLayout>(R.id.view_monetize_premi_billboard_container)
val Fragment.view_monetize_static_banner_container: FrameLayout get() = requireView().findViewById<FrameLayout>(R.id.view_monetize_static_banner_container)
