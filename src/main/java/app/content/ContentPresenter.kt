/*
 * Pushes one article's title, body HTML, images, author line, tags, comment switch, related-story
 * lists, channel menu and infographic into the attached view. The integer variant picks both the
 * view cast and the setter used. bindAll is the entry point: it stores the item in content, then
 * calls shared apply helpers in a fixed order. In that order selectCurrentItem must run before
 * applySelection, because it fills menuItems and selectedKey. Body HTML is built by an HtmlBody
 * kept in controllerContentBody, which applyEntries later reuses, and every path ends by checking
 * profile values in updateEmptyState.
 */
package app.content

import app.core.HtmlBody
import app.detail.model.TypeFontSize
import app.feed.content.ModelDataImages
import app.feed.content.ModelDataSearch
import app.feed.content.ModelDataSearchItem
import app.monetize.MonetizePosition
import app.storage.AppStorage
import app.storage.SessionPrefs
import app.web.HtmlHelper
import article.ArticleAuthor
import article.ArticleDateSet
import article.ArticleInfographic
import article.ArticleItem
import article.ArticleTitle
import view.ArticleContentView
import view.BaseView
import view.ChatPresenter
import view.ContentView
import view.PhoneView

/**
 * Binds an [ArticleItem], its search data and infographic to the attached view,
 * whose type depends on [variant]: PhoneView (0), ContentView (1),
 * ArticleContentView (2) or ChatPresenter (3).
 */
class ContentPresenter(
    var config: SessionPrefs,
    var session: AppStorage,
    val variant: Int,
) : BasePresenter<BaseView?>() {

    /**
     * Article currently being bound. Each apply path assigns it first, and helpers such as
     * applyFirstItem, applyIntFlag, selectCurrentItem and applyEntries read it rather than their
     * arguments.
     */
    var content: ArticleItem? = null
    /**
     * Assigned only in applyContentPhone, applyBody and applyBodyText when the body text is
     * non-null. Reading it earlier, as applyEntries does, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var controllerContentBody: HtmlBody
    /**
     * Menu positions of the channel matched by selectCurrentItem, or an empty list when no channel
     * matches; applySelection hands them to the view.
     */
    var menuItems: ArrayList<MonetizePosition>? = ArrayList()
    /**
     * Identifier of the matched channel, or an empty string after a failed match; paired with
     * menuItems in applySelection.
     */
    var selectedKey: String? = ""

    /**
     * These casts return null when no view is attached. If a view of another type is attached,
     * Kotlin's as throws ClassCastException, which only the try blocks around some calls absorb.
     */
    private fun phoneView(): PhoneView? { return view as PhoneView? }
    private fun contentView(): ContentView? = view as ContentView?
    private fun articleView(): ArticleContentView? = view as ArticleContentView?
    private fun chatView(): ChatPresenter? = view as ChatPresenter?

    fun bindAll(item: ArticleItem, search: ModelDataSearch?, infographic: ArticleInfographic?) {
        // Variant 0 takes the phone path and 1 the content path; 2, 3 and any other value take the
        // applyContentSecond path.
        when (variant) {
            0 -> applyContentPhone(item, search, infographic)
            1 -> applyContentFirst(item, search, infographic)
            else -> applyContentSecond(item, search, infographic)
        }
    }

    /* --- Phone view ---------------------------------------------------- */
    private fun applyContentPhone(content: ArticleItem, search: ModelDataSearch?, infographic: ArticleInfographic?) {
        // Stored before anything else, because populateLists and selectCurrentItem read the field,
        // not the parameter.
        this.content = content
        // Fills the related and other story lists for the current variant from the content just
        // stored.
        populateLists()
        // Must precede applySelection further down, which sends the menuItems and selectedKey set
        // here.
        selectCurrentItem()
        applyTitles(this.content?.titles?.title, this.content?.dateSet?.name, content.articleId?.channelName)
        // When the article has no url, a fixed fallback string is passed so the view always
        // receives a non-null url.
        applyFirstItem(this.content?.images, this.content?.url ?: "www.com")
        val body = this.content?.data
        val author = content.authors
        // A null body skips all HTML work, so controllerContentBody may stay unassigned on this
        // path.
        if (body != null) {
            val newBody = HtmlBody()
            controllerContentBody = newBody
            newBody.backgroundStyle = "background-color:transparent;"
            // Font size and theme are applied before buildCss, so the CSS reflects the current
            // settings.
            newBody.setFontSize(TypeFontSize.factorOf(config.getFontSize()))
            controllerContentBody.buildCss(config.getThemeMode())
            // With extra body data in the session the phone view gets it along with the body
            if (session.userInfo != null) {
                val v = phoneView()
                // On this branch config.getSessionId() must be non-null, or the !! throws
                // NullPointerException before the body reaches the view.
                if (v != null) v.setBodyWithExtra(controllerContentBody.buildHtml(body), session.userInfo!!, config.getSessionId()!!)
            } else {
                val v = phoneView()
                if (v != null) v.setBody(controllerContentBody.buildHtml(body))
            }
        }
        // Channel type 4 gets no photo credit. A null content gives a null typeChannel, which is
        // not 4, so the credit is still set.
        if (this.content?.typeChannel != 4) {
            val v = phoneView()
            if (v != null) v.setPhotoCredit(HtmlHelper.creditLine(author))
        }
        applyRequest(content.authors, this.content?.dateSet)
        applyIntFlag(this.content?.comment)
        applyTags(this.content?.tag)
        applyResult(infographic)
        applySelection()
        // Any exception from the cast or setSearch is swallowed here, and binding continues with
        // updateEmptyState.
        if (search != null) {
            try { val v = phoneView(); if (v != null) v.setSearch(search) } catch (e: Exception) { }
        }
        updateEmptyState()
    }

    /* --- Content view -------------------------------------------------- */
    private fun applyContentFirst(content: ArticleItem, search: ModelDataSearch?, infographic: ArticleInfographic?) {
        // Stored first, because the list building below reads this.content.
        this.content = content
        // Same list routing as populateLists, written inline: variants 0 and 1 swallow exceptions,
        // and variant 2 routes other stories to applyAuxItems instead of applyMainItems.
        when (variant) {
            0, 1 -> {
                try {
                    val extra = ArrayList<ModelDataSearchItem>()
                    if (this.content?.relatedStories != null) extra.addAll(this.content?.relatedStories ?: emptyList())
                    applyExtraItems(extra)
                } catch (e: Exception) { }
                try {
                    val lainnya = ArrayList<ModelDataSearchItem>()
                    if (this.content?.otherStories != null) lainnya.addAll(this.content?.otherStories ?: emptyList())
                    applyMainItems(lainnya)
                } catch (e: Exception) { }
            }
            2 -> {
                run {
                    val other = ArrayList<ModelDataSearchItem>()
                    if (this.content?.relatedStories != null) other.addAll(this.content?.relatedStories ?: emptyList())
                    applyExtraItems(other)
                }
                run {
                    val additional = ArrayList<ModelDataSearchItem>()
                    if (this.content?.otherStories != null) additional.addAll(this.content?.otherStories ?: emptyList())
                    applyAuxItems(additional)
                }
            }
            else -> {
                run {
                    val related = ArrayList<ModelDataSearchItem>()
                    if (this.content?.relatedStories != null) related.addAll(this.content?.relatedStories ?: emptyList())
                    applyExtraItems(related)
                }
                run {
                    val others = ArrayList<ModelDataSearchItem>()
                    if (this.content?.otherStories != null) others.addAll(this.content?.otherStories ?: emptyList())
                    applyMainItems(others)
                }
            }
        }

        // Runs after the lists and before applySelection, so the menu sent later matches this
        // article's channel.
        selectCurrentItem()
        applyTitles(this.content?.titles?.title, this.content?.dateSet?.name, content.articleId?.channelName)
        applyFirstItem(this.content?.images, this.content?.url ?: "www.com")
        // Builds the body for the content view, then applyEntries, which depends on the
        // controllerContentBody assigned inside.
        applyBodyText(content.data, content.authors, this.content)
        applyRequest(content.authors, content.dateSet)
        applyIntFlag(content.comment)
        applyTags(content.tag)
        applySelection()
        // Only variants 0 and 1 guard setSearch with try; any other variant lets a failing cast or
        // setter propagate out of bindAll.
        if (search != null) {
            when (variant) {
                0 -> { try { val v = phoneView(); if (v != null) v.setSearch(search) } catch (e: Exception) { } }
                1 -> { try { val v = contentView(); if (v != null) v.setSearch(search) } catch (e: Exception) { } }
                else -> { val v = articleView(); if (v != null) v.setSearch(search) }
            }
        }
        // On this path the infographic is sent after the search data, while the phone path sends
        // it before selection.
        applyResult(infographic)
        updateEmptyState()
    }

    /* --- Article content & chat ---------------------------------------- */
    private fun applyContentSecond(content: ArticleItem, search: ModelDataSearch?, infographic: ArticleInfographic?) {
        // Stored first for the same reason as in the other apply paths: the list building below
        // reads the field.
        this.content = content
        when (variant) {
            0, 1 -> {
                try {
                    val extra = ArrayList<ModelDataSearchItem>()
                    if (this.content?.relatedStories != null) extra.addAll(this.content?.relatedStories ?: emptyList())
                    applyExtraItems(extra)
                } catch (e: Exception) { }
                try {
                    val main = ArrayList<ModelDataSearchItem>()
                    if (this.content?.otherStories != null) main.addAll(this.content?.otherStories ?: emptyList())
                    applyMainItems(main)
                } catch (e: Exception) { }
            }
            2 -> {
                run {
                    val other = ArrayList<ModelDataSearchItem>()
                    if (this.content?.relatedStories != null) other.addAll(this.content?.relatedStories ?: emptyList())
                    applyExtraItems(other)
                }
                run {
                    val additional = ArrayList<ModelDataSearchItem>()
                    if (this.content?.otherStories != null) additional.addAll(this.content?.otherStories ?: emptyList())
                    applyAuxItems(additional)
                }
            }
            else -> {
                run {
                    val other = ArrayList<ModelDataSearchItem>()
                    if (this.content?.relatedStories != null) other.addAll(this.content?.relatedStories ?: emptyList())
                    applyExtraItems(other)
                }
                run {
                    val additional = ArrayList<ModelDataSearchItem>()
                    if (this.content?.otherStories != null) additional.addAll(this.content?.otherStories ?: emptyList())
                    applyMainItems(additional)
                }
            }
        }
        selectCurrentItem()
        applyTitles(this.content?.titles?.title, this.content?.dateSet?.name, content.articleId?.channelName)
        // Unlike the other paths, this one sends the foto list to the article view through
        // applyItemList instead of using applyFirstItem.
        applyItemList(content.foto, this.content?.url ?: "www.com", this.content?.titles)
        // applyBody sends the HTML to the article view for variant 2 and to the chat view
        // otherwise.
        applyBody(content.data)
        applyRequest(content.authors, content.dateSet)
        applyIntFlag(content.comment)
        applyTags(content.tag)
        // Sent before applySelection here, the reverse of applyContentFirst.
        applyResult(infographic)
        applySelection()
        if (search != null) {
            when (variant) {
                0 -> { try { val v = phoneView(); if (v != null) v.setSearch(search) } catch (e: Exception) { } }
                1 -> { try { val v = contentView(); if (v != null) v.setSearch(search) } catch (e: Exception) { } }
                else -> { val v = articleView(); if (v != null) v.setSearch(search) }
            }
        }
        updateEmptyState()
    }

    fun updateEmptyState() {
        // Shows the empty state when none of these profile values are set.
        val kehamilan = config.getUsiaKehamilan()
        // A null program value does not equal the empty string, so it prevents the empty state.
        val program = config.getProgramHamil()
        // A failing getAnakList, or a null list, counts as zero children instead of aborting.
        val anak = try { config.getAnakList()?.size ?: 0 } catch (e: Exception) { 0 }
        // All three must hold. For example, kehamilan -1, program "" and no children shows the
        // empty state, while a null kehamilan or a kehamilan of 0 never does.
        if (kehamilan != null && kehamilan == -1 && program == "" && anak == 0) {
            when (variant) {
                0 -> { val v = phoneView(); if (v != null) v.showEmpty() }
                1 -> { val v = contentView(); if (v != null) v.showEmpty() }
                2 -> { val v = articleView(); if (v != null) v.showEmpty() }
                else -> { val v = chatView(); if (v != null) v.showEmpty() }
            }
        }
    }

    fun populateLists() {
        when (variant) {
            0, 1 -> {
                try {
                    val extra = ArrayList<ModelDataSearchItem>()
                    if (content?.relatedStories != null) extra.addAll(content?.relatedStories ?: emptyList())
                    applyExtraItems(extra)
                } catch (e: Exception) { }
                try {
                    val main = ArrayList<ModelDataSearchItem>()
                    if (content?.otherStories != null) main.addAll(content?.otherStories ?: emptyList())
                    applyMainItems(main)
                } catch (e: Exception) { }
            }
            2 -> {
                run {
                    val other = ArrayList<ModelDataSearchItem>()
                    if (content?.relatedStories != null) other.addAll(content?.relatedStories ?: emptyList())
                    applyExtraItems(other)
                }
                run {
                    val additional = ArrayList<ModelDataSearchItem>()
                    if (content?.otherStories != null) additional.addAll(content?.otherStories ?: emptyList())
                    applyAuxItems(additional)
                }
            }
            else -> {
                run {
                    val other = ArrayList<ModelDataSearchItem>()
                    if (content?.relatedStories != null) other.addAll(content?.relatedStories ?: emptyList())
                    applyExtraItems(other)
                }
                run {
                    val additional = ArrayList<ModelDataSearchItem>()
                    if (content?.otherStories != null) additional.addAll(content?.otherStories ?: emptyList())
                    applyMainItems(additional)
                }
            }
        }
    }

    fun selectCurrentItem() {
        // Without ads data the method returns early and leaves the previous selectedKey and
        // menuItems unchanged.
        val channels = session.adsData?.channels ?: return
        // Variant 2 matches on the article's channelId; every other variant matches on
        // parentMasterId. A null target can match a channel whose identifier is also null.
        val target = if (variant == 2) content?.articleId?.channelId else content?.articleId?.parentMasterId
        var i = 0
        while (i < channels.size) {
            val item = channels[i]
            // Linear scan that stops at the first match, so with duplicate identifiers the
            // earliest channel wins.
            if (item.profileIdentifier == target) {
                selectedKey = item.profileIdentifier
                menuItems = item.positions
                return
            }
            i += 1
        }
        // Reached only when the scan finds nothing, which resets the selection to an empty key and
        // an empty menu.
        selectedKey = ""
        menuItems = ArrayList()
    }

    fun applyIntFlag(flag: Int?) {
        // Nothing is sent when either the flag or the current content is null, so the view keeps
        // its previous comment state.
        if (flag == null) return
        val e = content ?: return
        when (variant) {
            // Any non-zero flag shows comments. For example, 0 hides them while 1 or 2 shows them;
            // the article itself goes along with the flag.
            0 -> { val v = phoneView(); if (v != null) v.setCommentVisible(flag != 0, e) }
            1 -> { val v = contentView(); if (v != null) v.setCommentVisible(flag != 0, e) }
            2 -> { val v = articleView(); if (v != null) v.setCommentVisible(flag != 0, e) }
            else -> { val v = chatView(); if (v != null) v.setCommentVisible(flag != 0, e) }
        }
    }

    fun applyBody(body: String?) {
        // A null body leaves controllerContentBody untouched, possibly still unassigned.
        if (body == null) return
        controllerContentBody = HtmlBody()
        controllerContentBody.backgroundStyle = "background-color:transparent;"
        controllerContentBody.setFontSize(TypeFontSize.factorOf(config.getFontSize()))
        controllerContentBody.buildCss(config.getThemeMode())
        // Only two targets: the article view for variant 2 and the chat view for every other
        // variant.
        if (variant == 2) {
            val v = articleView()
            if (v != null) v.setBody(controllerContentBody.buildHtml(body))
        } else {
            val v = chatView()
            if (v != null) v.setBody(controllerContentBody.buildHtml(body))
        }
    }

    fun applyBodyText(text: String?, author: ArticleAuthor?, item: ArticleItem?) {
        // With null text no body is built and no entries are sent, but the photo credit below
        // still runs.
        if (text != null) {
            controllerContentBody = HtmlBody()
            controllerContentBody.useTransparentBackground(null)
            controllerContentBody.setFontSize(TypeFontSize.factorOf(config.getFontSize()))
            controllerContentBody.buildCss(config.getThemeMode())
            val v = contentView()
            if (v != null) v.setBody(controllerContentBody.buildHtml(text))
            // Must follow the assignment above, because applyEntries wraps image descriptions with
            // controllerContentBody.
            applyEntries(item)
        }
        // As in the phone path, type 4 skips the credit, and a null content still gets one.
        if (content?.typeChannel != 4) {
            val v = contentView()
            if (v != null) v.setPhotoCredit(HtmlHelper.creditLine(author))
        }
    }

    fun applyTitles(title: String?, writer: String?, channel: String?) {
        // Title, writer and channel are sent independently; a null one skips only its own setter,
        // so the view keeps the old value for it.
        if (title != null) {
            when (variant) {
                0 -> { val v = phoneView(); if (v != null) v.setTitle(title) }
                1 -> { val v = contentView(); if (v != null) v.setTitle(title) }
                2 -> { val v = articleView(); if (v != null) v.setTitle(title) }
                else -> { val v = chatView(); if (v != null) v.setTitle(title) }
            }
        }
        if (writer != null) {
            when (variant) {
                0 -> { val v = phoneView(); if (v != null) v.setWriter(writer) }
                1 -> { val v = contentView(); if (v != null) v.setWriter(writer) }
                2 -> { val v = articleView(); if (v != null) v.setWriter(writer) }
                else -> { val v = chatView(); if (v != null) v.setWriter(writer) }
            }
        }
        if (channel != null) {
            when (variant) {
                0 -> { val v = phoneView(); if (v != null) v.setChannelName(channel) }
                1 -> { val v = contentView(); if (v != null) v.setChannelName(channel) }
                2 -> { val v = articleView(); if (v != null) v.setChannelName(channel) }
                else -> { val v = chatView(); if (v != null) v.setChannelName(channel) }
            }
        }
    }

    fun applyFirstItem(list: ArrayList<ModelDataImages>?, url: String) {
        if (list == null) return
        // A null or empty list, or a null first element, sends nothing; only the first image is
        // used.
        val first = list.firstOrNull() ?: return
        val description = content?.resume
        val title = content?.titles?.title
        // The first image is copied together with the article's resume and title, so the view gets
        // those values without the list entry being changed.
        val copy = ModelDataImages.`copy$default`(first, null, null, null,
            description,
            title, 7
        )
        // Variants other than 0 and 1 go to the chat view.
        when (variant) {
            0 -> { val v = phoneView(); if (v != null) v.bindImages(copy, url) }
            1 -> { val v = contentView(); if (v != null) v.bindImages(copy, url) }
            else -> { val v = chatView(); if (v != null) v.bindImages(copy, url) }
        }
    }

    fun applyItemList(list: ArrayList<ModelDataImages>?, url: String, titles: ArticleTitle?) {
        // The image list is sent only when the list exists, its first element is non-null and a
        // title exists.
        if (list != null && list.firstOrNull() != null && titles != null) {
            val title = titles.title
            if (title != null) {
                val v = articleView()
                if (v != null) v.setImageList(list, title, url)
            }
        }
        val v = articleView()
        // The count is sent in every case, 0 for a null list. For example, three images with a
        // null title still produce a count of 3.
        if (v != null) v.setImageCount(if (list != null) list.size else 0)
    }

    fun applyResult(infographic: ArticleInfographic?) {
        // The infographic is passed even when null, so the view decides how to handle a missing
        // one.
        when (variant) {
            0 -> { val v = phoneView(); if (v != null) v.setInfographic(infographic) }
            1 -> { val v = contentView(); if (v != null) v.setInfographic(infographic) }
            2 -> { val v = articleView(); if (v != null) v.setInfographic(infographic) }
            else -> { val v = chatView(); if (v != null) v.setInfographic(infographic) }
        }
    }

    fun applySelection() {
        // Only variant 1 swallows exceptions from the cast or setMenu.
        when (variant) {
            0 -> { val v = phoneView(); if (v != null) v.setMenu(menuItems, selectedKey) }
            1 -> { try { val v = contentView(); if (v != null) v.setMenu(menuItems, selectedKey) } catch (e: Exception) { } }
            2 -> { val v = articleView(); if (v != null) v.setMenu(menuItems, selectedKey) }
            else -> { val v = chatView(); if (v != null) v.setMenu(menuItems, selectedKey) }
        }
    }

    fun applyMainItems(list: ArrayList<ModelDataSearchItem>) {
        // An empty list, or one whose first element is null, sends nothing, so the view keeps any
        // earlier list.
        if (list.firstOrNull() == null) return
        when (variant) {
            0 -> { val view = phoneView(); if (view != null) view.setOtherItems(list) }
            // The content view takes this list through setRelatedItems; variant 0 and the fallback
            // chat view use setOtherItems.
            1 -> { val view = contentView(); if (view != null) view.setRelatedItems(list) }
            else -> { val view = chatView(); if (view != null) view.setOtherItems(list) }
        }
    }

    fun applyExtraItems(list: ArrayList<ModelDataSearchItem>) {
        when (variant) {
            2 -> {
                try {
                    // The isNotEmpty check adds nothing beyond firstOrNull here; the try makes
                    // cast or setter failures silent for variant 2 only.
                    if (list.isNotEmpty() && list.firstOrNull() != null) {
                        val view = articleView()
                        if (view != null) view.setExtraItems(list)
                    }
                } catch (e: Exception) { }
            }
            0 -> { if (list.firstOrNull() != null) { val view = phoneView(); if (view != null) view.setExtraItems(list) } }
            1 -> { if (list.firstOrNull() != null) { val view = contentView(); if (view != null) view.setExtraItems(list) } }
            else -> { if (list.firstOrNull() != null) { val view = chatView(); if (view != null) view.setExtraItems(list) } }
        }
    }
    fun applyAuxItems(list: ArrayList<ModelDataSearchItem>) {
        try {
            // Sends to the article view, called only from the variant 2 branches.
            if (list.size != 0 && list.firstOrNull() != null) {
                val v = articleView(); if (v != null) v.setRelatedItems(list)
            }
        } catch (e: Exception) { }
    }

    fun applyRequest(author: ArticleAuthor?, writer: ArticleDateSet?) {
        when (variant) {
            0 -> {
                // The author line is used only when the columnist code is exactly the empty
                // string. A null columnist or any other code falls to the columnist line, built
                // from a possibly null name; a null result binds nothing.
                val line = if (author != null && author.columnist?.code == "")
                    HtmlHelper.authorLine(author)
                else
                    HtmlHelper.columnistLine(author?.columnist?.name)
                if (line != null) { val v = phoneView(); if (v != null) v.bindAuthor(line, writer) }
            }
            1 -> {
                val line = if (author != null && author.columnist?.code == "")
                    HtmlHelper.authorLine(author)
                else
                    HtmlHelper.columnistLine(author?.columnist?.name)
                if (line != null) { val v = contentView(); if (v != null) v.bindAuthor(line, writer) }
            }
            // Variants 2 and up use the editor line regardless of columnist data.
            2 -> {
                val line = HtmlHelper.editorLine(author)
                if (line != null) { val v = articleView(); if (v != null) v.bindAuthor(line, writer) }
            }
            else -> {
                val line = HtmlHelper.editorLine(author)
                if (line != null) { val v = chatView(); if (v != null) v.bindAuthor(line, writer) }
            }
        }
    }

    fun applyTags(s: String?) {
        if (s == null) return
        // Splits on the pipe, trims, and drops blanks. For example, " a | |b" gives [a, b], while
        // an empty string gives an empty list that is still sent.
        val tags = s.split("|").map { it.trim() }.filter { it.isNotBlank() }
        when (variant) {
            0 -> { val v = phoneView(); if (v != null) v.setTags(tags) }
            1 -> { val v = contentView(); if (v != null) v.setTags(tags) }
            2 -> { val v = articleView(); if (v != null) v.setTags(tags) }
            else -> { val v = chatView(); if (v != null) v.setTags(tags) }
        }
    }

    fun applyEntries(item: ArticleItem?) {
        val wrappedList = ArrayList<String>()
        val titles = ArrayList<String>()
        val credits = ArrayList<String>()
        // The three lists are created before these checks but reach the view only when both the
        // item and its images are non-null.
        if (item == null) return
        val images = item.images ?: return
        val total = images.size
        for (image in images) {
            // Blank descriptions and titles are filled in on the image objects themselves, so
            // later readers of item.images see the substituted text.
            if (image.description.isNullOrBlank()) image.description = item.data
            if (image.title.isNullOrBlank()) image.title = content?.titles?.title
            // Entries are aligned by index, one per image. Here total equals each list's size: two
            // images give two HTML strings, two titles and two credits.
            wrappedList.add(controllerContentBody.buildHtml(image.description ?: ""))
            titles.add(image.title ?: "")
            credits.add(image.story ?: "")
        }
        val v = contentView()
        // Only the content view receives entries, whatever the variant.
        if (v != null) v.setEntries(wrappedList, titles, credits, total)
    }

}
