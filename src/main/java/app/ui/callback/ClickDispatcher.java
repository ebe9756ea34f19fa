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
    public final int kind;
    public final Object owner;
    public final Object payload;

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ActivityEditPersonalisasi this_$this$setOnClickListener = (ActivityEditPersonalisasi)this.owner;
                Integer pregnancyPosition = (Integer)this.payload;
                int avoidClick = ActivityEditPersonalisasi.DEFAULT_VALUE;

                Intrinsics.checkNotNullParameter(this_$this$setOnClickListener, "this$0");
                Bundle bundle1 = new Bundle();
                bundle1.putString("event_category", "Setting_FYP");
                this_$this$setOnClickListener.getAnalyticsTracker().logEvent("add_pregnancy_program", bundle1);
                if (pregnancyPosition == null || pregnancyPosition != -1) {
                    View view = LayoutInflater.from(this_$this$setOnClickListener).inflate(R.layout.dialog_fase_kehamilan, null);
                    this_$this$setOnClickListener.dialog = new AlertDialog.Builder(this_$this$setOnClickListener).setView(view).show();
                    ((AppCompatImageView)view.findViewById(R.id.view_dialog_ganti_fase_program_close)).setOnClickListener(new PersonalisasiBackListener(this_$this$setOnClickListener, 0));
                    ((LinearLayout)view.findViewById(R.id.view_dialog_ganti_fase_program_batal)).setOnClickListener(new PregnancyClickListener(this_$this$setOnClickListener, 1));
                    LinearLayout dialogButton = (LinearLayout)view.findViewById(R.id.view_dialog_ganti_fase_program_button);
                    if (dialogButton != null) {
                        dialogButton.setOnClickListener(new PregnancyProgramClickListener(this_$this$setOnClickListener, 1));
                    }
                } else {
                    PregnancyPresenter presenter = this_$this$setOnClickListener.getPresenterEditPersonalisasi();
                    presenter.prefs.setProgramHamil("PROGRAM_HAMIL");

                    String saveTime = String.valueOf(System.currentTimeMillis() / 1000);
                    presenter.prefs.setProgramHamilDate(saveTime);
                    EditPersonalisasiView editPersonalisasiView = (EditPersonalisasiView)presenter.view;
                    if (editPersonalisasiView != null) {
                        editPersonalisasiView.openProgramHamil();
                    }
                }
                return;
            case 1:
                ArticleDetailFragment this_$this$setOnClickListener1 = (ArticleDetailFragment)this.owner;
                ArticleItem article1 = (ArticleItem)this.payload;
                int avoidClick1 = ArticleDetailFragment.DEFAULT_INT;

                Intrinsics.checkNotNullParameter(this_$this$setOnClickListener1, "this$0");
                Intrinsics.checkNotNullParameter(article1, "$content");
                new Bundle().putString("event_category", "detail_article");
                Intent intent = new Intent(this_$this$setOnClickListener1.getContext(), ActivityComment2020.class);
                intent.setAction("action_comment");
                intent.putExtra("argument_content", article1);
                intent.putExtra("argument_content_origin", "Feed");
                this_$this$setOnClickListener1.startActivity(intent);
                return;
            case 2:
                ArticleContentFragment2 this_$this$setOnClickListener2 = (ArticleContentFragment2)this.owner;
                ArticleItem article2 = (ArticleItem)this.payload;
                int avoidClick2 = ArticleContentFragment2.INITIAL_INDEX;

                Intrinsics.checkNotNullParameter(this_$this$setOnClickListener2, "this$0");
                Intrinsics.checkNotNullParameter(article2, "$content");

                Bundle bundle3 = new Bundle();
                bundle3.putString("event_category", "detail_article");
                AnalyticsTracker analyticsTracker2 = this_$this$setOnClickListener2.analyticsTracker;
                if (analyticsTracker2 != null) {
                    this_$this$setOnClickListener2.requireContext();
                    analyticsTracker2.logEvent("tap_article_comment", bundle3);
                }
                Intent intent3 = new Intent(this_$this$setOnClickListener2.getContext(), ActivityComment2020.class);
                intent3.setAction("action_comment");
                intent3.putExtra("argument_content", article2);
                intent3.putExtra("argument_content_origin", "Feed");
                this_$this$setOnClickListener2.startActivity(intent3);
                return;
            case 3:
                CollectionSectionHolder this_$this$setOnClickListener3 = (CollectionSectionHolder)this.owner;
                ProductItem viewItem1 = (ProductItem)this.payload;
                int avoidClick3 = CollectionSectionHolder.VIEW_TYPE;

                Intrinsics.checkNotNullParameter(this_$this$setOnClickListener3, "this$0");
                CollectionItemListener collectionItemListener = this_$this$setOnClickListener3.listener;
                if (collectionItemListener != null) {
                    collectionItemListener.onProductClick(viewItem1.getName(), viewItem1.getId());
                }
                return;
            case 4:
                ArticleHolder2 this_$this$setOnClickListener4 = (ArticleHolder2)this.owner;
                ModelLembarDraretroItem viewItem2 = (ModelLembarDraretroItem)this.payload;
                int avoidClick4 = ArticleHolder2.viewType;

                Intrinsics.checkNotNullParameter(this_$this$setOnClickListener4, "this$0");
                TagListener tagListener4 = this_$this$setOnClickListener4.itemListener;
                if (tagListener4 != null) {
                    String str1 = null;
                    String str2 = (viewItem2 == null) ? null : viewItem2.getPngPath();
                    if (viewItem2 != null) {
                        str1 = viewItem2.getTitle();
                    }
                    tagListener4.onDraretroClick(str2, str1);
                }

                return;
            case 5:
                ModelDataSearchItem viewItem3 = (ModelDataSearchItem)this.owner;
                BunnyTipsHolder this_$this$setOnClickListener5 = (BunnyTipsHolder)this.payload;
                int avoidClick5 = BunnyTipsHolder.viewType;

                Intrinsics.checkNotNullParameter(this_$this$setOnClickListener5, "this$0");
                if (viewItem3 != null) {
                    ArticleClickListener articleClickListener5 = this_$this$setOnClickListener5.listener;
                    if (articleClickListener5 != null) {
                        articleClickListener5.onArticleClick(viewItem3);
                    }
                }
                return;
            case 6:
                ModelDataSearchItem viewItem4 = (ModelDataSearchItem)this.owner;
                OtherTitleHolder this_$this$setOnClickListener6 = (OtherTitleHolder)this.payload;
                int avoidClick6 = OtherTitleHolder.VIEW_TYPE;

                Intrinsics.checkNotNullParameter(this_$this$setOnClickListener6, "this$0");
                if (viewItem4 != null) {
                    ArticleClickListener articleClickListener6 = this_$this$setOnClickListener6.titleCallback;
                    if (articleClickListener6 != null) {
                        articleClickListener6.onArticleClick(viewItem4);
                    }
                }
                return;
            case 7:
                SimpleItemHolder this_$this$setOnClickListener7 = (SimpleItemHolder)this.owner;
                String viewItem5 = (String)this.payload;
                int avoidClick7 = SimpleItemHolder.VIEW_TYPE;

                Intrinsics.checkNotNullParameter(this_$this$setOnClickListener7, "this$0");
                ArticleClickListener2 articleClickListener7 = this_$this$setOnClickListener7.listener;
                if (articleClickListener7 != null) {
                    articleClickListener7.performSearch(viewItem5);
                }
                return;
        }

// Kind 8
        WidgetTagView.TagViewHolder this_$this$setOnClickListener8 = (WidgetTagView.TagViewHolder)this.owner;
        String viewItem6 = (String)this.payload;
        int avoidClick8 = WidgetTagView.TagViewHolder.DEFAULT_ZERO;

        Intrinsics.checkNotNullParameter(this_$this$setOnClickListener8, "this$0");
        WidgetTagView.TagViewListener tagClickListener8 = this_$this$setOnClickListener8.tagListener;
        if (tagClickListener8 != null) {
            tagClickListener8.onTagClick(viewItem6);
        }
    }

    public ClickDispatcher(ActivityEditPersonalisasi owner, Integer payload) {
        this.kind = 0;
        this.owner = owner;
        this.payload = payload;
    }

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
