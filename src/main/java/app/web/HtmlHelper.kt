package app.web

import android.text.Spanned
import androidx.core.text.HtmlCompat
import article.ArticleAuthor

/**
 * The byline texts of an article: the author, columnist, editor and photo credit lines that
 * [app.content.ContentPresenter] hands to its views.
 */
object HtmlHelper {
    /** The photographer's credit, or an empty line when the article names none. */
    @JvmStatic
    fun creditLine(author: ArticleAuthor?): String {
        val photographer = author?.photographer
        return if (photographer.isNullOrBlank()) "" else "Foto: $photographer"
    }

    /** The writer, or the reporter when no writer is named. */
    @JvmStatic
    fun authorLine(author: ArticleAuthor): String? {
        return if (author.penulis.isNullOrBlank()) author.reporter else author.penulis
    }

    @JvmStatic
    fun columnistLine(name: String?): String? {
        return if (name.isNullOrBlank()) null else "Kolumnis: $name"
    }

    /** The reporter of a photo or video article. */
    @JvmStatic
    fun editorLine(author: ArticleAuthor?): String? {
        return author?.reporter
    }

    /** A line of simple HTML (a bold name before a message) as styled text. */
    @JvmStatic
    fun toHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
