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
    public final int kind;
    public final Object owner;
    public final Object payload;

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ActivityEditPersonalisasi this_$this$setOnClickListener = (ActivityEditPersonalisasi)this.owner;
                String pregnancy = (String)this.payload;
                int avoidClick = ActivityEditPersonalisasi.DEFAULT_VALUE;

                Intrinsics.checkNotNullParameter(this_$this$setOnClickListener, "this$0");
                Bundle bundle1 = new Bundle();
                bundle1.putString("event_category", "Setting_FYP");
                this_$this$setOnClickListener.getAnalyticsTracker().logEvent("add_pregnancy", bundle1);
                if (Intrinsics.areEqual(pregnancy, "PROGRAM_HAMIL")) {
                    View view1 = LayoutInflater.from(this_$this$setOnClickListener).inflate(R.layout.dialog_program_hamil, null);
                    this_$this$setOnClickListener.dialog = new AlertDialog.Builder(this_$this$setOnClickListener).setView(view1).show();
                    ((AppCompatImageView)view1.findViewById(R.id.view_dialog_ganti_fase_program_close)).setOnClickListener(new ChildGrowthClickListener(this_$this$setOnClickListener, 1));
                    ((LinearLayout)view1.findViewById(R.id.view_dialog_ganti_fase_program_batal)).setOnClickListener(new PersonalisasiBackListener(this_$this$setOnClickListener, 1));
                    LinearLayout dialogButton = (LinearLayout)view1.findViewById(R.id.view_dialog_ganti_fase_program_button);
                    if (dialogButton != null) {
                        dialogButton.setOnClickListener(new PregnancyClickListener(this_$this$setOnClickListener, 2));
                    }
                } else {
                    Intent intent1 = new Intent(this_$this$setOnClickListener, ActivityEditPersonalisasiContent.class);
                    intent1.putExtra("argument_fase_type", "HAIBUNDA_PARAM_FASE_KEHAMILAN");
                    intent1.putExtra("argument_action_edit", "HAIBUNDA_PARAM_FASE_ADD");
                    this_$this$setOnClickListener.startActivity(intent1);
                }
                return;
            case 1:
                ContentFragment this_$this$setOnClickListener1 = (ContentFragment)this.owner;
                ArticleItem article1 = (ArticleItem)this.payload;
                int avoidClick1 = ContentFragment.ZERO_INDEX;

                Intrinsics.checkNotNullParameter(this_$this$setOnClickListener1, "this$0");
                Intrinsics.checkNotNullParameter(article1, "$content");
                Bundle bundle2 = new Bundle();
                bundle2.putString("event_category", "detail_article");
                AnalyticsTracker analyticsTracker1 = this_$this$setOnClickListener1.analytics;
                if (analyticsTracker1 != null) {
                    this_$this$setOnClickListener1.requireContext();
                    analyticsTracker1.logEvent("tap_article_comment", bundle2);
                }
                Intent intent = new Intent(this_$this$setOnClickListener1.getContext(), ActivityComment2020.class);
                intent.setAction("action_comment");
                intent.putExtra("argument_content", article1);
                intent.putExtra("argument_content_origin", "Feed");
                this_$this$setOnClickListener1.startActivity(intent);
                return;
            case 2:
                ArticleInfographic infografis = (ArticleInfographic)this.owner;
                ArticleContentFragment2 this_$this$setOnClickListener2 = (ArticleContentFragment2)this.payload;
                int avoidClick2 = ArticleContentFragment2.INITIAL_INDEX;

                Intrinsics.checkNotNullParameter(this_$this$setOnClickListener2, "this$0");
                Bundle bundleInfografis = new Bundle();
                bundleInfografis.putString("event_category", "detail_article");
                ArrayList<ModelDataSearchItem> kanalNameItems = infografis.getItems();
                ModelDataSearchItem kanalNameItem = kanalNameItems == null ? null : kanalNameItems.get(0);
                bundleInfografis.putString("kanal_name", kanalNameItem == null ? null : kanalNameItem.getChannelName());
                ArrayList<ModelDataSearchItem> kanalIdItems = infografis.getItems();
                ModelDataSearchItem kanalIdItem = kanalIdItems == null ? null : kanalIdItems.get(0);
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
                AnalyticsTracker infografisAnalyticsTracker = this_$this$setOnClickListener2.analyticsTracker;
                if (infografisAnalyticsTracker != null) {
                    this_$this$setOnClickListener2.requireContext();
                    infografisAnalyticsTracker.logEvent("tap_box_infografis", bundleInfografis);
                }
                ArrayList<String> url = new ArrayList<>();
                ArrayList<String> title = new ArrayList<>();
                ArrayList<String> date = new ArrayList<>();
                ArrayList<String> kanal = new ArrayList<>();
                Intent intentInfografis = new Intent(this_$this$setOnClickListener2.getContext(), ActivityDetailContent.class);
                ArrayList<ModelDataSearchItem> urlSource = infografis.getItems();
                if (urlSource != null) {
                    ArrayList<ModelDataSearchItem> searchItems = new ArrayList<>();
                    for (Object objectSearchItem : urlSource) {
                        if (objectSearchItem instanceof ModelDataSearchItem) {
                            searchItems.add((ModelDataSearchItem)objectSearchItem);
                        }
                    }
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
                        kanal.add(item.getChannelName());
                    }
                }

                intentInfografis.setAction("action_detail_article");
                intentInfografis.putExtra("argument_content_origin", "");
                intentInfografis.putStringArrayListExtra("argument_url", url);
                intentInfografis.putStringArrayListExtra("argument_title", title);
                intentInfografis.putStringArrayListExtra("argument_date", date);
                intentInfografis.putStringArrayListExtra("argument_channel", kanal);
                intentInfografis.putExtra("argument_position", 0);
                this_$this$setOnClickListener2.startActivity(intentInfografis);
                return;
            case 3:
                DualAdapterHolder this_$this$setOnClickListener3 = (DualAdapterHolder)this.owner;
                ModelDataVideo viewItem1 = (ModelDataVideo)this.payload;
                int avoidClick3 = DualAdapterHolder.VIEW_TYPE;

                Intrinsics.checkNotNullParameter(this_$this$setOnClickListener3, "this$0");
                BannerVideoListener bannerVideoListener = this_$this$setOnClickListener3.childCallback;
                if (bannerVideoListener != null) {
                    bannerVideoListener.onVideoClick(viewItem1);
                }
                return;
            case 4:
                ModelKanal viewItem2 = (ModelKanal)this.owner;
                KanalHolder this_$this$setOnClickListener4 = (KanalHolder)this.payload;
                int avoidClick4 = KanalHolder.DEFAULT_VALUE;

                Intrinsics.checkNotNullParameter(this_$this$setOnClickListener4, "this$0");
                if (viewItem2 != null) {
                    ListCallback listListener = this_$this$setOnClickListener4.listener;
                    if (listListener != null) {
                        listListener.onKanalClick(viewItem2);
                    }
                }
                return;
            case 5:
                ContentHolderB this_$this$setOnClickListener5 = (ContentHolderB)this.owner;
                CollectionItem viewItem3 = (CollectionItem)this.payload;
                int avoidClick5 = ContentHolderB.viewType;

                Intrinsics.checkNotNullParameter(this_$this$setOnClickListener5, "this$0");
                CollectionItemListener listener = this_$this$setOnClickListener5.listener;
                if (listener != null) {
                    listener.onItemClick(viewItem3);
                }
                return;
            case 6:
                ModelDataSearchItem viewItem4 = (ModelDataSearchItem)this.owner;
                IllustrationViewHolder this_$this$setOnClickListener6 = (IllustrationViewHolder)this.payload;
                int avoidClick6 = IllustrationViewHolder.DEFAULT_VIEW_TYPE;

                Intrinsics.checkNotNullParameter(this_$this$setOnClickListener6, "this$0");
                if (viewItem4 != null) {
                    ArticleClickListener articleClickListener6 = this_$this$setOnClickListener6.illustrationListener;
                    if (articleClickListener6 != null) {
                        articleClickListener6.onArticleClick(viewItem4);
                    }
                }
                return;
            default:
                AdapterCallback viewItem5 = (AdapterCallback)this.owner;
                PhotoThumbnailHolder this_$this$setOnClickListener7 = (PhotoThumbnailHolder)this.payload;
                int avoidClick7 = PhotoThumbnailHolder.VIEW_TYPE;

                Intrinsics.checkNotNullParameter(this_$this$setOnClickListener7, "this$0");
                if (viewItem5 != null) {
                    viewItem5.onPageChanged(this_$this$setOnClickListener7.getAdapterPosition());
                }
        }
    }

    public ClickRouter(ActivityEditPersonalisasi owner, String payload) {
        this.kind = 0;
        this.owner = owner;
        this.payload = payload;
    }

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

    public ClickRouter(ArticleInfographic owner, ArticleContentFragment2 payload) {
        this.kind = 2;
        this.owner = owner;
        this.payload = payload;
    }

    public ClickRouter(ModelDataSearchItem owner, IllustrationViewHolder payload) {
        this.kind = 6;
        this.owner = owner;
        this.payload = payload;
    }
}
