/*
 * Like `ClickDispatcher`, turns a view click into one of eight actions picked by `kind`. The
 * constructor overload fixes `kind`, the owner type and the payload type together, and `onClick`
 * casts the fields back to match. Kinds 0 to 6 have explicit cases, and kind 7 is the only value
 * that reaches `default`. Branches log analytics and open a dialog or an activity, or forward the
 * captured item to a holder's listener when that listener exists. Kind 2 turns an infographic's
 * items into four parallel string lists, which are passed to the detail screen as intent extras.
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
import app.article.content.ContentFragment;
import app.collection.holder.ContentHolderB;
import app.collection.holder.DualAdapterHolder;
import app.collection.holder.IllustrationViewHolder;
import app.collection.holder.KanalHolder;
import app.collection.holder.PhotoThumbnailHolder;
import app.feed.content.ModelDataDate;
import app.feed.content.ModelDataSearchItem;
import app.model.ModelDataVideo;
import app.web.AnalyticsTracker;
import article.ArticleInfographic;
import article.ArticleItem;
import com.brinodor.haibundaapps.R;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityComment2020;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityDetailContent;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityEditPersonalisasi;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityEditPersonalisasiContent;
import app.banner.CollectionItem;
import listener.AdapterCallback;
import listener.ArticleClickListener;
import listener.BannerVideoListener;
import app.listener.CollectionItemListener;
import listener.ListCallback;
import model.ModelKanal;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Click listener shared by several screens; {@code kind} selects the handler,
 * {@code owner} and {@code payload} are the values it captured.
 */
public final class ClickRouter implements View.OnClickListener {
    /**
     * Set only by the constructors, to a value from 0 to 7. Kind 7 is handled by `default` rather
     * than a numbered case.
     */
    public final int kind;
    /**
     * For kinds 2, 4, 6 and 7 this holds the item or callback, and the screen or holder is in
     * `payload`. For the other kinds it is the screen or holder itself.
     */
    public final Object owner;
    /**
     * Holds the second captured value. Its runtime type must match the cast for the current kind.
     */
    public final Object payload;

    @Override
    public final void onClick(View v) {
        // The clicked view is unused; each branch works only from `owner` and `payload`.
        switch (kind) {
            case 0:
                ActivityEditPersonalisasi editPersonalisasi = (ActivityEditPersonalisasi)this.owner;
                String pregnancy = (String)this.payload;

                Intrinsics.checkNotNullParameter(editPersonalisasi, "this$0");
                Bundle bundle1 = new Bundle();
                bundle1.putString("event_category", "Setting_FYP");
                editPersonalisasi.getAnalyticsTracker().logEvent("add_pregnancy", bundle1);
                // `areEqual` is null-safe, so a null payload compares unequal and takes the else
                // branch, which starts the edit screen.
                if (Intrinsics.areEqual(pregnancy, "PROGRAM_HAMIL")) {
                    View view1 = LayoutInflater.from(editPersonalisasi).inflate(R.layout.dialog_program_hamil, null);
                    // Keeps the shown dialog on the activity's `dialog` field, replacing any
                    // earlier reference.
                    editPersonalisasi.dialog = new AlertDialog.Builder(editPersonalisasi).setView(view1).show();
                    ((AppCompatImageView)view1.findViewById(R.id.view_dialog_ganti_fase_program_close)).setOnClickListener(new ChildGrowthClickListener(editPersonalisasi, 1));
                    ((LinearLayout)view1.findViewById(R.id.view_dialog_ganti_fase_program_batal)).setOnClickListener(new PersonalisasiBackListener(editPersonalisasi, 1));
                    // Only the confirm button is null-checked; the close and cancel views above
                    // are expected in this layout.
                    LinearLayout dialogButton = (LinearLayout)view1.findViewById(R.id.view_dialog_ganti_fase_program_button);
                    if (dialogButton != null) {
                        dialogButton.setOnClickListener(new PregnancyClickListener(editPersonalisasi, 2));
                    }
                } else {
                    // Opens the content editor with two fixed string extras, for phase type and
                    // edit action. The receiving activity reads them under these keys.
                    Intent intent1 = new Intent(editPersonalisasi, ActivityEditPersonalisasiContent.class);
                    intent1.putExtra("argument_fase_type", "HAIBUNDA_PARAM_FASE_KEHAMILAN");
                    intent1.putExtra("argument_action_edit", "HAIBUNDA_PARAM_FASE_ADD");
                    editPersonalisasi.startActivity(intent1);
                }
                return;
            case 1:
                ContentFragment contentFragment = (ContentFragment)this.owner;
                ArticleItem article1 = (ArticleItem)this.payload;

                Intrinsics.checkNotNullParameter(contentFragment, "this$0");
                Intrinsics.checkNotNullParameter(article1, "$content");
                Bundle bundle2 = new Bundle();
                bundle2.putString("event_category", "detail_article");
                AnalyticsTracker analyticsTracker1 = contentFragment.analytics;
                // Without a tracker, the event is skipped but the comment screen still opens.
                if (analyticsTracker1 != null) {
                    // The returned context is discarded. The call throws when the fragment is
                    // detached, which halts the click before logging.
                    contentFragment.requireContext();
                    analyticsTracker1.logEvent("tap_article_comment", bundle2);
                }
                Intent intent = new Intent(contentFragment.getContext(), ActivityComment2020.class);
                intent.setAction("action_comment");
                intent.putExtra("argument_content", article1);
                intent.putExtra("argument_content_origin", "Feed");
                contentFragment.startActivity(intent);
                return;
            case 2:
                ArticleInfographic infografis = (ArticleInfographic)this.owner;
                ArticleContentFragment2 articleFragment = (ArticleContentFragment2)this.payload;

                // Only the fragment is checked; the infographic in `owner` is dereferenced right
                // away, so it must be non-null.
                Intrinsics.checkNotNullParameter(articleFragment, "this$0");
                Bundle bundleInfografis = new Bundle();
                bundleInfografis.putString("event_category", "detail_article");
                ArrayList<ModelDataSearchItem> kanalNameItems = infografis.getItems();
                // Every analytics field reads element 0 of a fresh `getItems()` call. If the list
                // is null, that field is stored as null.
                ModelDataSearchItem kanalNameItem = kanalNameItems == null ? null : kanalNameItems.get(0);
                bundleInfografis.putString("kanal_name", kanalNameItem == null ? null : kanalNameItem.getChannelName());
                ArrayList<ModelDataSearchItem> kanalIdItems = infografis.getItems();
                ModelDataSearchItem kanalIdItem = kanalIdItems == null ? null : kanalIdItems.get(0);
                // The channel id is turned into a string with `String.valueOf`, because the bundle
                // stores only strings here.
                bundleInfografis.putString("kanal_id", String.valueOf(kanalIdItem == null ? null : kanalIdItem.getChannelId()));
                ArrayList<ModelDataSearchItem> titleItems = infografis.getItems();
                ModelDataSearchItem titleItem = titleItems == null ? null : titleItems.get(0);
                bundleInfografis.putString("article_title", titleItem == null ? null : titleItem.getTitle());
                ArrayList<ModelDataSearchItem> newsIdItems = infografis.getItems();
                ModelDataSearchItem newsIdItem = newsIdItems == null ? null : newsIdItems.get(0);
                bundleInfografis.putString("article_id", String.valueOf(newsIdItem == null ? null : newsIdItem.getNewsId()));
                bundleInfografis.putString("article_type", "infografis");
                ArrayList<ModelDataSearchItem> publishItems = infografis.getItems();
                ModelDataSearchItem publishItem = publishItems == null ? null : publishItems.get(0);
                ModelDataDate publishDate = publishItem == null ? null : publishItem.getDate();
                bundleInfografis.putString("publish_date", publishDate == null ? null : publishDate.getPublish());
                // The event is logged before the lists are built, so it carries data from the
                // first item only.
                AnalyticsTracker infografisAnalyticsTracker = articleFragment.analyticsTracker;
                if (infografisAnalyticsTracker != null) {
                    articleFragment.requireContext();
                    infografisAnalyticsTracker.logEvent("tap_box_infografis", bundleInfografis);
                }
                // Four parallel lists, one entry per non-null item, with matching indexes across
                // lists as long as `getItems` returns the same contents on each call.
                ArrayList<String> url = new ArrayList<>();
                ArrayList<String> title = new ArrayList<>();
                ArrayList<String> date = new ArrayList<>();
                ArrayList<String> kanal = new ArrayList<>();
                Intent intentInfografis = new Intent(articleFragment.getContext(), ActivityDetailContent.class);
                ArrayList<ModelDataSearchItem> urlSource = infografis.getItems();
                if (urlSource != null) {
                    ArrayList<ModelDataSearchItem> searchItems = new ArrayList<>();
                    // The `instanceof` test drops null elements. A list of item A, then null, then
                    // item B yields entries for A and B only.
                    for (Object objectSearchItem : urlSource) {
                        if (objectSearchItem instanceof ModelDataSearchItem) {
                            searchItems.add((ModelDataSearchItem)objectSearchItem);
                        }
                    }
                    // A null URL on an item is still added, so list lengths stay equal.
                    for (ModelDataSearchItem item : searchItems) {
                        url.add(item.getUrl());
                    }
                }

                ArrayList<ModelDataSearchItem> titleSource = infografis.getItems();
                if (titleSource != null) {
                    ArrayList<ModelDataSearchItem> searchItems = new ArrayList<>();
                    for (Object objectSearchItem : titleSource) {
                        if (objectSearchItem instanceof ModelDataSearchItem) {
                            searchItems.add((ModelDataSearchItem)objectSearchItem);
                        }
                    }
                    // Built with the same filter as the URL list, so `title.get(i)` belongs to the
                    // same item as `url.get(i)`.
                    for (ModelDataSearchItem item : searchItems) {
                        title.add(item.getTitle());
                    }
                }

                ArrayList<ModelDataSearchItem> dateSource = infografis.getItems();
                if (dateSource != null) {
                    ArrayList<ModelDataSearchItem> searchItems = new ArrayList<>();
                    for (Object objectSearchItem : dateSource) {
                        if (objectSearchItem instanceof ModelDataSearchItem) {
                            searchItems.add((ModelDataSearchItem)objectSearchItem);
                        }
                    }
                    for (ModelDataSearchItem item : searchItems) {
                        // Each date entry joins publish text and reporter with a comma and space.
                        // For example, publish "P" and reporter "R" give "P, R".
                        StringBuilder builderInfografis = new StringBuilder();
                        ModelDataDate itemDate = item.getDate();
                        String builderResult = builderInfografis.append(itemDate == null ? null : itemDate.getPublish())
                            .append(", ")
                            .append(item.getReporter())
                            .toString();

                        date.add(builderResult);
                    }
                }

                ArrayList<ModelDataSearchItem> kanalSource = infografis.getItems();
                if (kanalSource != null) {
                    ArrayList<ModelDataSearchItem> searchItems = new ArrayList<>();
                    for (Object objectSearchItem : kanalSource) {
                        if (objectSearchItem instanceof ModelDataSearchItem) {
                            searchItems.add((ModelDataSearchItem)objectSearchItem);
                        }
                    }
                    for (ModelDataSearchItem item : searchItems) {
                        // The channel list ends up one-to-one with the other three lists.
                        kanal.add(item.getChannelName());
                    }
                }

                // The detail screen reads these extras by key; renaming a key here requires the
                // same change where they are read.
                intentInfografis.setAction("action_detail_article");
                // Origin is sent as an empty string, unlike the comment branches, which send
                // "Feed".
                intentInfografis.putExtra("argument_content_origin", "");
                intentInfografis.putStringArrayListExtra("argument_url", url);
                intentInfografis.putStringArrayListExtra("argument_title", title);
                intentInfografis.putStringArrayListExtra("argument_date", date);
                intentInfografis.putStringArrayListExtra("argument_channel", kanal);
                // The detail screen opens at the first entry of the lists.
                intentInfografis.putExtra("argument_position", 0);
                articleFragment.startActivity(intentInfografis);
                return;
            case 3:
                DualAdapterHolder dualHolder = (DualAdapterHolder)this.owner;
                ModelDataVideo viewItem1 = (ModelDataVideo)this.payload;

                Intrinsics.checkNotNullParameter(dualHolder, "this$0");
                // Forwards the video even if it is null; only a missing callback stops the click.
                BannerVideoListener bannerVideoListener = dualHolder.childCallback;
                if (bannerVideoListener != null) {
                    bannerVideoListener.onVideoClick(viewItem1);
                }
                return;
            case 4:
                ModelKanal viewItem2 = (ModelKanal)this.owner;
                KanalHolder kanalHolder = (KanalHolder)this.payload;

                Intrinsics.checkNotNullParameter(kanalHolder, "this$0");
                // The channel model is the owner and may be null, in which case the click is
                // ignored.
                if (viewItem2 != null) {
                    ListCallback listListener = kanalHolder.listener;
                    if (listListener != null) {
                        listListener.onKanalClick(viewItem2);
                    }
                }
                return;
            case 5:
                ContentHolderB contentHolder = (ContentHolderB)this.owner;
                CollectionItem viewItem3 = (CollectionItem)this.payload;

                Intrinsics.checkNotNullParameter(contentHolder, "this$0");
                // A holder without a listener ignores the click.
                CollectionItemListener listener = contentHolder.listener;
                if (listener != null) {
                    listener.onItemClick(viewItem3);
                }
                return;
            case 6:
                ModelDataSearchItem viewItem4 = (ModelDataSearchItem)this.owner;
                IllustrationViewHolder illustrationHolder = (IllustrationViewHolder)this.payload;

                Intrinsics.checkNotNullParameter(illustrationHolder, "this$0");
                // A null item or a missing `illustrationListener` means nothing happens.
                if (viewItem4 != null) {
                    ArticleClickListener articleClickListener6 = illustrationHolder.illustrationListener;
                    if (articleClickListener6 != null) {
                        articleClickListener6.onArticleClick(viewItem4);
                    }
                }
                return;
            default:
                // Only kind 7 reaches here. The callback is the owner and the thumbnail holder is
                // the payload.
                AdapterCallback viewItem5 = (AdapterCallback)this.owner;
                PhotoThumbnailHolder thumbnailHolder = (PhotoThumbnailHolder)this.payload;

                Intrinsics.checkNotNullParameter(thumbnailHolder, "this$0");
                if (viewItem5 != null) {
                    // Passes the holder's adapter position at click time. This can be
                    // `RecyclerView.NO_POSITION` (-1) if the holder is no longer bound.
                    viewItem5.onPageChanged(thumbnailHolder.getAdapterPosition());
                }
        }
    }

    /**
     * Each overload sets one fixed kind. The numbers follow no declaration order, so the switch
     * must be checked when adding one.
     */
    public ClickRouter(ActivityEditPersonalisasi owner, String payload) {
        this.kind = 0;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Kind 7 has no numbered case and relies on `default` in `onClick`.
     */
    public ClickRouter(AdapterCallback owner, PhotoThumbnailHolder payload) {
        this.kind = 7;
        this.owner = owner;
        this.payload = payload;
    }

    public ClickRouter(ContentFragment owner, ArticleItem payload) {
        this.kind = 1;
        this.owner = owner;
        this.payload = payload;
    }

    public ClickRouter(DualAdapterHolder owner, ModelDataVideo payload) {
        this.kind = 3;
        this.owner = owner;
        this.payload = payload;
    }

    public ClickRouter(ContentHolderB owner, CollectionItem payload) {
        this.kind = 5;
        this.owner = owner;
        this.payload = payload;
    }

    public ClickRouter(ModelKanal owner, KanalHolder payload) {
        this.kind = 4;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * The infographic is stored as owner and the fragment as payload, the reverse of most
     * overloads.
     */
    public ClickRouter(ArticleInfographic owner, ArticleContentFragment2 payload) {
        this.kind = 2;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * The item is the owner and may be null; the holder goes in `payload` and is null-checked in
     * `onClick`.
     */
    public ClickRouter(ModelDataSearchItem owner, IllustrationViewHolder payload) {
        this.kind = 6;
        this.owner = owner;
        this.payload = payload;
    }
}
