/*
 * Turns a click into one of nine actions, picked by `kind`, and each constructor overload sets
 * that number. Each constructor pairs one owner type and one payload type with one kind. `onClick`
 * casts the two `Object` fields back to exactly those types, so a kind and its field types must
 * change together. Some branches log an analytics event and then show a dialog or start an
 * activity. The others hand the captured item to a listener stored on a list holder, and do
 * nothing when that listener is null. Kinds 0 to 7 each return inside the switch, and kind 8 runs
 * after it.
 */
package app.ui.callback;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.article.content.ArticleContentFragment2;
import app.article.content.ArticleDetailFragment;
import app.collection.holder.ArticleHolder2;
import app.collection.holder.BunnyTipsHolder;
import app.collection.holder.CollectionSectionHolder;
import app.collection.holder.OtherTitleHolder;
import app.collection.holder.SimpleItemHolder;
import app.content.PregnancyPresenter;
import app.feed.content.ModelDataSearchItem;
import app.draretro.model.ModelLembarDraretroItem;
import app.web.AnalyticsTracker;
import article.ArticleItem;
import com.brinodor.haibundaapps.R;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityComment2020;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityEditPersonalisasi;
import com.brinodor.haibundaapps.widget.WidgetTagView;
import app.banner.ProductItem;
import listener.ArticleClickListener;
import listener.ArticleClickListener2;
import app.listener.CollectionItemListener;
import listener.TagListener;
import kotlin.jvm.internal.Intrinsics;
import view.EditPersonalisasiView;

/**
 * Click listener shared by several screens; {@code kind} selects the handler,
 * {@code owner} and {@code payload} are the values it captured.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Set only by the constructors, to a value from 0 to 8, and read only by `onClick` to choose
     * the branch.
     */
    public final int kind;
    /**
     * For most kinds this is the screen or holder whose fields the handler reads. For kinds 5 and
     * 6 it is the clicked item, and the holder sits in `payload`.
     */
    public final Object owner;
    /**
     * The value the handler passes on or reads from. Its runtime type must match the cast used for
     * the current kind, or `onClick` throws `ClassCastException`.
     */
    public final Object payload;

    /**
     * The clicked view `v` is never read; all input comes from the three fields captured at
     * construction.
     */
    @Override
    public final void onClick(View v) {
        // Every case below ends in `return`. Any kind not listed, which the constructors limit to
        // 8, falls through to the tag handler after the switch.
        switch (kind) {
            case 0:
                ActivityEditPersonalisasi editPersonalisasi = (ActivityEditPersonalisasi)this.owner;
                Integer pregnancyPosition = (Integer)this.payload;

                // `checkNotNullParameter` throws if the activity is null, so nothing is logged or
                // shown for a missing owner.
                Intrinsics.checkNotNullParameter(editPersonalisasi, "this$0");
                Bundle bundle1 = new Bundle();
                bundle1.putString("event_category", "Setting_FYP");
                editPersonalisasi.getAnalyticsTracker().logEvent("add_pregnancy_program", bundle1);
                // Only a position of exactly -1 reaches the else branch. A null position or any
                // other value, for example 2, opens the phase dialog instead.
                if (pregnancyPosition == null || pregnancyPosition != -1) {
                    View view = LayoutInflater.from(editPersonalisasi).inflate(R.layout.dialog_fase_kehamilan, null);
                    // The shown dialog is stored on the activity's `dialog` field, replacing any
                    // earlier reference there.
                    editPersonalisasi.dialog = new AlertDialog.Builder(editPersonalisasi).setView(view).show();
                    ((AppCompatImageView)view.findViewById(R.id.view_dialog_ganti_fase_program_close)).setOnClickListener(new PersonalisasiBackListener(editPersonalisasi, 0));
                    ((LinearLayout)view.findViewById(R.id.view_dialog_ganti_fase_program_batal)).setOnClickListener(new PregnancyClickListener(editPersonalisasi, 1));
                    // The close and cancel views above are cast and used without a check. Only
                    // this button is looked up with a null guard, so a layout without it still
                    // shows the dialog.
                    LinearLayout dialogButton = (LinearLayout)view.findViewById(R.id.view_dialog_ganti_fase_program_button);
                    if (dialogButton != null) {
                        dialogButton.setOnClickListener(new PregnancyProgramClickListener(editPersonalisasi, 1));
                    }
                } else {
                    // The presenter's `prefs` and `view` fields are reached directly, so the
                    // presenter must already be set up on the activity.
                    PregnancyPresenter presenter = editPersonalisasi.getPresenterEditPersonalisasi();
                    presenter.prefs.setProgramHamil("PROGRAM_HAMIL");

                    // Stores seconds rather than milliseconds. For example, 5250 ms gives integer
                    // division to 5, which is saved as "5".
                    String saveTime = String.valueOf(System.currentTimeMillis() / 1000);
                    presenter.prefs.setProgramHamilDate(saveTime);
                    EditPersonalisasiView editPersonalisasiView = (EditPersonalisasiView)presenter.view;
                    // If the presenter has no view attached, the preferences are still written but
                    // no screen is opened.
                    if (editPersonalisasiView != null) {
                        editPersonalisasiView.openProgramHamil();
                    }
                }
                return;
            case 1:
                ArticleDetailFragment detailFragment = (ArticleDetailFragment)this.owner;
                ArticleItem article1 = (ArticleItem)this.payload;

                Intrinsics.checkNotNullParameter(detailFragment, "this$0");
                Intrinsics.checkNotNullParameter(article1, "$content");
                new Bundle().putString("event_category", "detail_article");
                // Kinds 1 and 2 build the same comment intent: the article as `argument_content`
                // and "Feed" as the origin. Only kind 2 also logs an event first.
                Intent intent = new Intent(detailFragment.getContext(), ActivityComment2020.class);
                intent.setAction("action_comment");
                intent.putExtra("argument_content", article1);
                intent.putExtra("argument_content_origin", "Feed");
                detailFragment.startActivity(intent);
                return;
            case 2:
                ArticleContentFragment2 articleFragment = (ArticleContentFragment2)this.owner;
                ArticleItem article2 = (ArticleItem)this.payload;

                Intrinsics.checkNotNullParameter(articleFragment, "this$0");
                Intrinsics.checkNotNullParameter(article2, "$content");

                Bundle bundle3 = new Bundle();
                bundle3.putString("event_category", "detail_article");
                AnalyticsTracker analyticsTracker2 = articleFragment.analyticsTracker;
                // With no tracker on the fragment, logging is skipped but the comment screen still
                // opens.
                if (analyticsTracker2 != null) {
                    // The result is discarded. `requireContext` throws if the fragment is not
                    // attached, which stops the click before logging.
                    articleFragment.requireContext();
                    analyticsTracker2.logEvent("tap_article_comment", bundle3);
                }
                Intent intent3 = new Intent(articleFragment.getContext(), ActivityComment2020.class);
                intent3.setAction("action_comment");
                intent3.putExtra("argument_content", article2);
                intent3.putExtra("argument_content_origin", "Feed");
                articleFragment.startActivity(intent3);
                return;
            case 3:
                CollectionSectionHolder sectionHolder = (CollectionSectionHolder)this.owner;
                ProductItem viewItem1 = (ProductItem)this.payload;

                Intrinsics.checkNotNullParameter(sectionHolder, "this$0");
                CollectionItemListener collectionItemListener = sectionHolder.listener;
                // A holder without a listener swallows the click.
                if (collectionItemListener != null) {
                    // Passes the product's name first and its id second.
                    collectionItemListener.onProductClick(viewItem1.getName(), viewItem1.getId());
                }
                return;
            case 4:
                ArticleHolder2 articleHolder = (ArticleHolder2)this.owner;
                ModelLembarDraretroItem viewItem2 = (ModelLembarDraretroItem)this.payload;

                Intrinsics.checkNotNullParameter(articleHolder, "this$0");
                TagListener tagListener4 = articleHolder.itemListener;
                if (tagListener4 != null) {
                    String str1 = null;
                    // When the item is null, both path and title stay null, yet the listener is
                    // still called. Its arguments are the PNG path first and the title second.
                    String str2 = (viewItem2 == null) ? null : viewItem2.getPngPath();
                    if (viewItem2 != null) {
                        str1 = viewItem2.getTitle();
                    }
                    tagListener4.onDraretroClick(str2, str1);
                }

                return;
            case 5:
                ModelDataSearchItem viewItem3 = (ModelDataSearchItem)this.owner;
                BunnyTipsHolder tipsHolder = (BunnyTipsHolder)this.payload;

                Intrinsics.checkNotNullParameter(tipsHolder, "this$0");
                // Here the item is the owner, not the payload, so a null item is allowed through
                // the not-null check and only skips the callback.
                if (viewItem3 != null) {
                    ArticleClickListener articleClickListener5 = tipsHolder.listener;
                    if (articleClickListener5 != null) {
                        articleClickListener5.onArticleClick(viewItem3);
                    }
                }
                return;
            case 6:
                ModelDataSearchItem viewItem4 = (ModelDataSearchItem)this.owner;
                OtherTitleHolder otherTitleHolder = (OtherTitleHolder)this.payload;

                Intrinsics.checkNotNullParameter(otherTitleHolder, "this$0");
                // Same shape as kind 5, but the callback is read from the holder's `titleCallback`
                // field.
                if (viewItem4 != null) {
                    ArticleClickListener articleClickListener6 = otherTitleHolder.titleCallback;
                    if (articleClickListener6 != null) {
                        articleClickListener6.onArticleClick(viewItem4);
                    }
                }
                return;
            case 7:
                SimpleItemHolder itemHolder = (SimpleItemHolder)this.owner;
                String viewItem5 = (String)this.payload;

                Intrinsics.checkNotNullParameter(itemHolder, "this$0");
                ArticleClickListener2 articleClickListener7 = itemHolder.listener;
                // The captured string goes to `performSearch` unchanged, even if it is null.
                if (articleClickListener7 != null) {
                    articleClickListener7.performSearch(viewItem5);
                }
                return;
        }

// Kind 8
        WidgetTagView.TagViewHolder tagHolder = (WidgetTagView.TagViewHolder)this.owner;
        // Reached only when kind is 8, since every switch case returns first.
        String viewItem6 = (String)this.payload;

        Intrinsics.checkNotNullParameter(tagHolder, "this$0");
        WidgetTagView.TagViewListener tagClickListener8 = tagHolder.tagListener;
        // A tag holder with no listener ignores the click.
        if (tagClickListener8 != null) {
            tagClickListener8.onTagClick(viewItem6);
        }
    }

    /**
     * Kind numbers are not in declaration order; each overload sets its own value for the switch.
     */
    public ClickDispatcher(ActivityEditPersonalisasi owner, Integer payload) {
        this.kind = 0;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Kind 8 has no switch case and is handled by the code after the switch.
     */
    public ClickDispatcher(WidgetTagView.TagViewHolder owner, String payload) {
        this.kind = 8;
        this.owner = owner;
        this.payload = payload;
    }

    public ClickDispatcher(ArticleDetailFragment owner, ArticleItem payload) {
        this.kind = 1;
        this.owner = owner;
        this.payload = payload;
    }

    public ClickDispatcher(ArticleContentFragment2 owner, ArticleItem payload) {
        this.kind = 2;
        this.owner = owner;
        this.payload = payload;
    }

    public ClickDispatcher(CollectionSectionHolder owner, ProductItem payload) {
        this.kind = 3;
        this.owner = owner;
        this.payload = payload;
    }

    public ClickDispatcher(SimpleItemHolder owner, String payload) {
        this.kind = 7;
        this.owner = owner;
        this.payload = payload;
    }

    public ClickDispatcher(ArticleHolder2 owner, ModelLembarDraretroItem payload) {
        this.kind = 4;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Two overloads take the same item type as owner; the holder type in `payload` decides between
     * kind 6 and kind 5.
     */
    public ClickDispatcher(ModelDataSearchItem owner, OtherTitleHolder payload) {
        this.kind = 6;
        this.owner = owner;
        this.payload = payload;
    }

    public ClickDispatcher(ModelDataSearchItem owner, BunnyTipsHolder payload) {
        this.kind = 5;
        this.owner = owner;
        this.payload = payload;
    }
}
