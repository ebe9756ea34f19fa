// Stands in for the Kotlin Android Extensions' synthetic view properties of the layout
// fragment_content_video (the plugin is gone since Kotlin 1.8): each is a findViewById of the real id.
package kotlinx.android.synthetic.main.fragment_content_video

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.brinodor.haibundaapps.R
import com.brinodor.haibundaapps.widget.WidgetContentHtml
import com.google.android.exoplayer2.ui.PlayerView

/**
 * Each access runs findViewById again, where the plugin kept found views in a per-fragment cache.
 * requireView() throws IllegalStateException before onCreateView or after onDestroyView, where the
 * plugin's property gave null.
 */
val Fragment.exo_fullscreen: ImageView get() = requireView().findViewById<ImageView>(R.id.exo_fullscreen)
val Fragment.exo_loading: ProgressBar get() = requireView().findViewById<ProgressBar>(R.id.exo_loading)
val Fragment.exo_render: ImageView get() = requireView().findViewById<ImageView>(R.id.exo_render)
val Fragment.exo_seekbar: View get() = requireView().findViewById<View>(R.id.exo_seekbar)
val Fragment.view_content_action_comment_textview: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.view_content_action_comment_textview)
val Fragment.view_content_collection_rekomendasi_recyclerview: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.view_content_collection_rekomendasi_recyclerview)
val Fragment.view_content_collection_see_all_infografis: TextView get() = requireView().findViewById<TextView>(R.id.view_content_collection_see_all_infografis)
val Fragment.view_content_collection_video_terkait_recyclerview: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.view_content_collection_video_terkait_recyclerview)
val Fragment.view_content_date_textview: TextView get() = requireView().findViewById<TextView>(R.id.view_content_date_textview)
val Fragment.view_content_fase_program_hamil: CardView get() = requireView().findViewById<CardView>(R.id.view_content_fase_program_hamil)
val Fragment.view_content_ilustration_imageview: ImageView get() = requireView().findViewById<ImageView>(R.id.view_content_ilustration_imageview)
val Fragment.view_content_image_caption_textview: TextView get() = requireView().findViewById<TextView>(R.id.view_content_image_caption_textview)
val Fragment.view_content_infografis_container: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.view_content_infografis_container)
val Fragment.view_content_infografis_image: ImageView get() = requireView().findViewById<ImageView>(R.id.view_content_infografis_image)
val Fragment.view_content_main_widgetcontenthtml: WidgetContentHtml get() = requireView().findViewById<WidgetContentHtml>(R.id.view_content_main_widgetcontenthtml)
val Fragment.view_content_rekomendasi_container: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.view_content_rekomendasi_container)
val Fragment.view_content_reporter_textview: TextView get() = requireView().findViewById<TextView>(R.id.view_content_reporter_textview)
val Fragment.view_content_subtitle_textview: TextView get() = requireView().findViewById<TextView>(R.id.view_content_subtitle_textview)
val Fragment.view_content_title_textview: TextView get() = requireView().findViewById<TextView>(R.id.view_content_title_textview)
val Fragment.view_content_video_player_background: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.view_content_video_player_background)
val Fragment.view_content_video_playerview: PlayerView get() = requireView().findViewById<PlayerView>(R.id.view_content_video_playerview)
val Fragment.view_content_video_terkait_container: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.view_content_video_terkait_container)
val Fragment.view_holder_collection_rekomendasi_see_all: TextView get() = requireView().findViewById<TextView>(R.id.view_holder_collection_rekomendasi_see_all)
val Fragment.view_monetize_mr_detail_container: FrameLayout get() = requireView().findViewById<FrameLayout>(R.id.view_monetize_mr_detail_container)
val Fragment.view_monetize_premi_billboard_container: FrameLayout get() = requireView().findViewById<FrameLayout>(R.id.view_monetize_premi_billboard_container)
val Fragment.view_monetize_static_banner_container: FrameLayout get() = requireView().findViewById<FrameLayout>(R.id.view_monetize_static_banner_container)
