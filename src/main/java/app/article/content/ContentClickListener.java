/*
 * Serves as the click listener for eight kinds of view: each constructor fixes an action code and
 * two untyped slots, and onClick casts the slots back to that constructor's types. Codes 0 and 1
 * log an article comment tap and open the comment screen for that article. Code 4 logs a pregnancy
 * card tap and opens the phase content screen. Codes 2, 3, 5, 6 and 7 hand the bound item to an
 * optional callback on the owning holder. Only the constructors set the code, so every click lands
 * on one of the eight cases.
 */
package app.article.content;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityComment2020;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityContentFaseNewest;
import com.brinodor.haibundaapps.widget.WidgetTagViewChat;

import model.ModelItemChat;
import app.collection.holder.ArticleHolder2;
import app.collection.holder.ContentHolder;
import app.collection.holder.FaseCollectionHolder;
import app.collection.holder.PopularPositionHolder;
import app.collection.holder.SimpleItemHolder;
import app.draretro.model.ModelLembarDraretroItem;
import app.fase.FaseCardHolder;
import article.ArticleItem;
import app.feed.content.ModelDataSearchItem;

public final class ContentClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object content;
    /**
     * Action code from 0 to 7, one per constructor, read by the switch in onClick.
     */
    public final int kind;

    public ContentClickListener(ArticleContentFragment owner, ArticleItem content) {
        this.kind = 0;
        this.owner = owner;
        this.content = content;
    }

    public ContentClickListener(ContentDetailFragment owner, ArticleItem content) {
        this.kind = 1;
        this.owner = owner;
        this.content = content;
    }

    /**
     * For this code the slots are reversed from the others: owner holds the search item and
     * content holds the holder whose listener receives it.
     */
    public ContentClickListener(ModelDataSearchItem owner, ContentHolder content) {
        this.kind = 2;
        this.owner = owner;
        this.content = content;
    }

    /**
     * content may be null; the PDF path and title then both reach the callback as null.
     */
    public ContentClickListener(ArticleHolder2 owner, ModelLembarDraretroItem content) {
        this.kind = 3;
        this.owner = owner;
        this.content = content;
    }

    public ContentClickListener(FaseCardHolder owner, FaseCollectionHolder content) {
        this.kind = 4;
        this.owner = owner;
        this.content = content;
    }

    public ContentClickListener(PopularPositionHolder owner, ModelDataSearchItem content) {
        this.kind = 5;
        this.owner = owner;
        this.content = content;
    }

    /**
     * content is the history entry text that is handed to removeHistoryItem.
     */
    public ContentClickListener(SimpleItemHolder owner, String content) {
        this.kind = 6;
        this.owner = owner;
        this.content = content;
    }

    public ContentClickListener(WidgetTagViewChat.ChatAnswerViewHolder owner, ModelItemChat content) {
        this.kind = 7;
        this.owner = owner;
        this.content = content;
    }
    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                ArticleContentFragment f = (ArticleContentFragment) owner;
                ArticleItem articleItem = (ArticleItem) content;

                // The event is logged only when the fragment has an analytics instance, but the
                // comment screen opens either way, carrying the article and a fixed Feed origin.
                Bundle b = new Bundle();

                b.putString("event_category", "detail_article");

                if (f.analytics != null) {
                    f.getContext();
                    f.analytics.logEvent("tap_article_comment", b);
                }
                Intent intent = new Intent(f.requireContext(), ActivityComment2020.class);
                intent.setAction("action_comment");
                intent.putExtra("argument_content", articleItem);
                intent.putExtra("argument_content_origin", "Feed");
                f.startActivity(intent);
                break;
            case 1:
                ContentDetailFragment cFrag = (ContentDetailFragment) owner;
                ArticleItem articleItem1 = (ArticleItem) content;

                // Identical to code 0 in event name, intent action and extras, differing only in
                // the fragment type.
                Bundle b1 = new Bundle();

                b1.putString("event_category", "detail_article");

                if (cFrag.analytics != null) {
                    cFrag.getContext();
                    cFrag.analytics.logEvent("tap_article_comment", b1);
                }
                Intent intent1 = new Intent(cFrag.requireContext(), ActivityComment2020.class);
                intent1.setAction("action_comment");
                intent1.putExtra("argument_content", articleItem1);
                intent1.putExtra("argument_content_origin", "Feed");
                cFrag.startActivity(intent1);
                break;
            case 2:
                ModelDataSearchItem item = (ModelDataSearchItem) owner;
                ContentHolder holder = (ContentHolder) content;
                // The click does something only when the item is non-null and a listener is
                // attached.
                if (item != null) {
                    if (holder.listener != null) {
                        holder.listener.onSearchItemClick(item);
                    }
                }
                break;
            case 3:
                ArticleHolder2 aHolder = (ArticleHolder2) owner;
                ModelLembarDraretroItem reportItem = (ModelLembarDraretroItem) content;
                if (aHolder.itemListener != null) {
                    aHolder.itemListener.onLembarDraretroClick(reportItem == null ? null : reportItem.getPdfPath(), reportItem != null ? reportItem.getTitle() : null);
                }
                break;
            case 4:
                FaseCardHolder fHolder = (FaseCardHolder) owner;
                FaseCollectionHolder faseCollectionHolder = (FaseCollectionHolder) content;
                Bundle b3 = new Bundle();
                b3.putString("event_category", "Exposure For You Page");
                // The title falls back to null when the card holder or its phase field is missing;
                // the page title extra below falls back the same way.
                b3.putString("fase_title", fHolder != null && fHolder.faseKehamilan != null ? fHolder.faseKehamilan.getTitle() : null);
                if (faseCollectionHolder.tracker != null) {
                    faseCollectionHolder.tracker.logEvent("tap_card_pregnancy", b3);
                }
                // The screen receives a fixed phase type key and the page title; it is started
                // only when the holder has a context.
                Intent iF = new Intent(faseCollectionHolder.context, ActivityContentFaseNewest.class);
                iF.putExtra("argument_fase_type", "HAIBUNDA_PARAM_FASE_KEHAMILAN");
                iF.putExtra("argument_fase_title", fHolder != null && fHolder.kehamilanPhase != null ?
                        fHolder.kehamilanPhase.getPageTitle() : null);
                if (faseCollectionHolder.context != null) {
                    faseCollectionHolder.context.startActivity(iF);
                }
                break;
            case 5:
                PopularPositionHolder pHolder = (PopularPositionHolder) owner;
                ModelDataSearchItem item1 = (ModelDataSearchItem) content;

                if (pHolder.popularCallback != null) {
                    pHolder.popularCallback.onPopularItemClick(item1);
                }
                break;
            case 6:
                SimpleItemHolder holder1 = (SimpleItemHolder) owner;
                String text = (String) content;
                if (holder1.listener != null) {
                    holder1.listener.removeHistoryItem(text);
                }
                break;
            case 7:
                WidgetTagViewChat.ChatAnswerViewHolder tagChatPresenter = (WidgetTagViewChat.ChatAnswerViewHolder) owner;
                ModelItemChat mTagChat = (ModelItemChat) content;
                if (tagChatPresenter.listener != null) {
                    // Forwards the chosen answer's fields in order: message, next question, type,
                    // param and param value.
                    tagChatPresenter.listener.onAnswerClick(mTagChat.message, mTagChat.nextQuestion, mTagChat.type, mTagChat.param, mTagChat.paramValue, "");
                }
                break;
        }
    }
}
