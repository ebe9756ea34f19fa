/*
 * Routes clicks from several screens through one listener type: each constructor fixes an action
 * code and fills three untyped slots, and onClick switches on that code and casts the slots back
 * to the types that constructor accepted. Codes 0 and 1 open the paginated gallery on one article
 * image, and code 2 logs a quote share and opens the system share chooser. Codes 3 and 4 hand an
 * item and a position to a holder's callback, and code 5 opens a date picker whose allowed range
 * depends on the chat item's parameter. The slots are final and set only by the constructors, so
 * each cast in onClick matches the constructor that chose its code.
 */
package app.article.content;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import com.brinodor.haibundaapps.R;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityPaginationGallery;
import com.brinodor.haibundaapps.widget.WidgetTagViewChat;

import model.ModelItemChat;
import community.CommunityItem;
import app.content.DatePickerListener;
import app.feed.content.ModelDataImages;
import app.feed.content.ModelDataContent.ModelPinChat.ContentPinChat;
import a4.ContentWrapper;
import kotlin.jvm.internal.Ref;
import androidx.core.content.ContextCompat;

import java.util.Calendar;

import app.collection.holder.ContentListHolder;
import app.collection.holder.FaseCollectionHolder;
import app.collection.holder.GroupChatHolder;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * The screen, holder or wrapper that owns the action; its role depends on the code, and for
     * code 2 it is the quote wrapper while the holder sits in extra.
     */
    public final Object target;
    public final Object extra;
    public final Object payload;
    // selects which of the click actions in onClick this listener performs
    public final int kind;

    /**
     * Code 3: payload is a Kotlin IntRef whose element is read at click time, so a position
     * written into it after construction is the one the callback receives.
     */
    public ActionClickListener(GroupChatHolder target, CommunityItem extra, Ref.IntRef payload) {
        this.kind = 3;
        this.target = target;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * Code 4 works like code 3 but reports a pinned chat item to the list holder's child callback.
     */
    public ActionClickListener(ContentListHolder target, ContentPinChat extra, Ref.IntRef payload) {
        this.kind = 4;
        this.target = target;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * Code 0, for the article content screen: extra is the image to show and payload is the URL
     * sent as the gallery's argument_url.
     */
    public ActionClickListener(ContentFragment target, ModelDataImages extra, String payload) {
        this.kind = 0;
        this.target = target;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * Code 1 follows code 0 but for the article detail screen.
     */
    public ActionClickListener(ArticleDetailFragment target, ModelDataImages extra, String payload) {
        this.kind = 1;
        this.target = target;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * Code 2: payload is the plain text placed in the share intent.
     */
    public ActionClickListener(ContentWrapper target, FaseCollectionHolder extra, String payload) {
        this.kind = 2;
        this.target = target;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * Code 5 has no case label of its own, so onClick reaches it through default; extra is the
     * context the dialog is built on.
     */
    public ActionClickListener(WidgetTagViewChat.ChatTagHost target, Context extra, ModelItemChat payload) {
        this.kind = 5;
        this.target = target;
        this.extra = extra;
        this.payload = payload;
    }


    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: // ContentFragment
                ContentFragment c = (ContentFragment) target;
                ModelDataImages imgCover = (ModelDataImages) extra;
                String contentPath = (String) payload;
                // Opens the gallery at position 0 with the single image; the id extra becomes null
                // when the fragment has no content loaded.
                Intent imgGalleryIntent = new Intent(c.requireContext(), ActivityPaginationGallery.class);
                imgGalleryIntent.setAction("action_photo_single");
                imgGalleryIntent.putExtra("argument_position", 0);
                imgGalleryIntent.putExtra("argument_title", imgCover.getTitle());
                imgGalleryIntent.putExtra("argument_photo", imgCover);
                imgGalleryIntent.putExtra("argument_url", contentPath);
                imgGalleryIntent.putExtra("id", c.content != null ? c.content.getArticleId() : null);
                c.startActivity(imgGalleryIntent);
                break;
            case 1: // ArticleDetailFragment
                ArticleDetailFragment c1 = (ArticleDetailFragment) target;
                ModelDataImages imgCover1 = (ModelDataImages) extra;
                String contentPath1 = (String) payload;
                Intent imgIntent = new Intent(c1.requireContext(), ActivityPaginationGallery.class);
                imgIntent.setAction("action_photo_single");
                imgIntent.putExtra("argument_position", 0);
                imgIntent.putExtra("argument_title", imgCover1.getTitle());
                imgIntent.putExtra("argument_photo", imgCover1);
                imgIntent.putExtra("argument_url", contentPath1);
                imgIntent.putExtra("id", c1.content != null ? c1.content.getArticleId() : null);
                c1.startActivity(imgIntent);
                break;
            case 2: // FaseCollectionHolder
                FaseCollectionHolder fHolder = (FaseCollectionHolder) extra;
                ContentWrapper wrapper = (ContentWrapper) target;
                String shareContent = (String) payload;
                // The share event is logged before the chooser opens, and logging is skipped when
                // the holder has no tracker; quote_title becomes null when the wrapper or its
                // quote is missing.
                Bundle analyticsBundle = new Bundle();
                analyticsBundle.putString("event_category", "Exposure For You Page");
                analyticsBundle.putString("quote_title", (wrapper != null && wrapper.getQuote() != null) ? wrapper.getQuote().getTitle() : null);
                if (fHolder.tracker != null) {
                    fHolder.tracker.logEvent("quote_share", analyticsBundle);
                }
                Intent iE = new Intent(Intent.ACTION_SEND);
                iE.setType("text/plain");
                iE.putExtra(Intent.EXTRA_TEXT, shareContent);
                if (fHolder.context == null) {
                } else {
                    fHolder.context.startActivity(Intent.createChooser(iE, fHolder.context.getString(R.string.HAIBUNDA_TITLE_SHARE_CONTENT)));
                }
                break;
            case 3:
                // The callback is optional; with no listener attached the click does nothing.
                GroupChatHolder gHolder = (GroupChatHolder) target;
                CommunityItem dv = (CommunityItem) extra;
                Ref.IntRef member = (Ref.IntRef) payload;
                if (gHolder.groupChatListener != null) {
                    gHolder.groupChatListener.openGroupChat(dv, member.element);
                }
                break;
            case 4:
                ContentListHolder contentListHolder = (ContentListHolder) target;
                ContentPinChat item = (ContentPinChat) extra;
                Ref.IntRef member2 = (Ref.IntRef) payload;
                if (contentListHolder.childCallback != null) {
                    contentListHolder.childCallback.onPinChatClick(item, member2.element);
                }
                break;
            default:
                WidgetTagViewChat.ChatTagHost tagHost = (WidgetTagViewChat.ChatTagHost) target;
                Context context = (Context) extra;
                ModelItemChat contentTagging = (ModelItemChat) payload;
                // Calendar.MONTH is zero-based and DatePickerDialog expects the same, so today's
                // fields pass through unchanged; on 15 March the dialog receives month 2.
                Calendar newCalendar = Calendar.getInstance();
                int year = newCalendar.get(Calendar.YEAR);
                int month = newCalendar.get(Calendar.MONTH);
                int day = newCalendar.get(Calendar.DAY_OF_MONTH);
                Calendar newDate = Calendar.getInstance();
                // newDate is a fresh Calendar that the listener receives along with the host and
                // the chat item, and the listener is what handles the picked date.
                DatePickerDialog dpd = new DatePickerDialog(context, new DatePickerListener(newDate, tagHost, contentTagging), year, month, day);
                // The literal is compared against param, so a null param matches no branch and
                // leaves the picker without limits. Each branch tests a different literal, so at
                // most one applies. This branch lets the window start one second before now and
                // run forward.
                if ("date_hpl".equals(contentTagging.param)) {
                    dpd.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                    DatePicker datePicker = dpd.getDatePicker();
                    datePicker.setMaxDate(System.currentTimeMillis() - 1000 + 23587068017L); //about 273 days
                }
                // This branch and the next bound the range backwards instead, ending one second
                // before now.
                if ("date_hpht".equals(contentTagging.param)) {
                    dpd.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                    DatePicker datePicker2 = dpd.getDatePicker();
                    datePicker2.setMinDate(System.currentTimeMillis() - 1000 - 23587068017L); //about 273 days

                }
                if ("date_anak".equals(contentTagging.param)) {
                    dpd.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                    DatePicker datePicker2 = dpd.getDatePicker();
                    datePicker2.setMinDate(System.currentTimeMillis() - 1000 - 94694531983L); //about 1096 days
                }
                // The buttons are tinted only after show(), because AlertDialog creates its
                // buttons when it is first shown and getButton returns null before that.
                dpd.show();
                dpd.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.HAIBUNDA_COLOR_PRIMARY));
                dpd.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.HAIBUNDA_COLOR_PRIMARY));

        }
    }
}
