/*
 * One click listener serves ten screens and holders. Each constructor stores its owner in target
 * and a fixed code in kind, and onClick switches on kind, casts target back to that type and runs
 * that owner's action. Most cases log an analytics event whose Bundle carries an event_category,
 * then start another activity or close the current one. Case 8 hides a video background and starts
 * playback, and case 9 forwards to a holder's listener. Only the constructors keep kind and target
 * in agreement, which the casts in onClick rely on.
 */
package app.ui.callback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.brinodor.haibundaapps.R;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityBundaPerluTahu;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityChatGroupRules;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityCollectionInfografis;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityEditPersonalisasi;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityLembarDraretro;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityLogin;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityPaginationHome;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityPaginationWalktrough;
import com.brinodor.haibundaapps.widget.WidgetPaging;

import java.util.Objects;

import app.article.content.ArticleContentFragment;
import app.article.content.ArticleContentFragment2;
import app.article.content.ArticleDetailFragment;
import app.article.content.CollectionExploreFragment;
import app.article.content.ContentDetailFragment;
import app.article.content.ContentFragment;
import app.collection.holder.GroupChatCommunityHolder;
import app.content.ContentPresenter;
import app.core.PreferenceStore;
import app.storage.SessionPrefs;
import app.web.AnalyticsTracker;
import article.ArticleItem;
import article.ArticleVideo;
import listener.CollectionGroupChatView;
import com.google.android.gms.analytics.HitBuilders.EventBuilder;
import com.google.android.gms.analytics.HitBuilders.HitBuilder;
import com.google.android.gms.analytics.Tracker;
import kotlin.jvm.internal.Intrinsics;
import view.BaseView;
import view.ChatPresenter;

public final class PerluTahuSeeAllListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick, from 0 to 9; exactly one constructor sets each value, and it
     * never changes afterwards.
     */
    public final int kind;
    /**
     * The owner the click acts on; its runtime type is the one matching kind, and onClick casts it
     * back to that type.
     */
    public final Object target;

    /**
     * Each constructor pairs its argument type with one kind. A null argument is stored here but
     * fails the non-null check in onClick, so it only throws when the view is clicked.
     */
    public PerluTahuSeeAllListener(ActivityChatGroupRules chatGroupRules) {
        kind = 0;
        this.target = chatGroupRules;
    }

    public PerluTahuSeeAllListener(ActivityLogin activityLogin) {
        kind = 1;
        this.target = activityLogin;
    }

    public PerluTahuSeeAllListener(ActivityPaginationWalktrough activityPaginationWalktrough) {
        kind = 2;
        this.target = activityPaginationWalktrough;
    }

    public PerluTahuSeeAllListener(CollectionExploreFragment collectionExploreFragment) {
        kind = 3;
        this.target = collectionExploreFragment;
    }

    public PerluTahuSeeAllListener(ContentFragment contentFragment) {
        kind = 4;
        this.target = contentFragment;
    }

    public PerluTahuSeeAllListener(ArticleDetailFragment articleDetailFragment) {
        kind = 5;
        this.target = articleDetailFragment;
    }

    public PerluTahuSeeAllListener(ArticleContentFragment articleContentFragment) {
        kind = 6;
        this.target = articleContentFragment;
    }

    public PerluTahuSeeAllListener(ArticleContentFragment2 articleContentFragment2) {
        kind = 7;
        this.target = articleContentFragment2;
    }

    public PerluTahuSeeAllListener(ContentDetailFragment contentDetailFragment) {
        kind = 8;
        this.target = contentDetailFragment;
    }

    public PerluTahuSeeAllListener(GroupChatCommunityHolder groupChatCommunityHolder) {
        kind = 9;
        this.target = groupChatCommunityHolder;
    }

    @Override
    public void onClick(View v) {
        // Every case first checks the cast target for null, so a null owner throws
        // NullPointerException before anything is logged or started.
        switch (kind) {
            case 0:
                ActivityChatGroupRules this$0 = (ActivityChatGroupRules) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                Bundle bundle = new Bundle();
                bundle.putString("event_category", "Menu Community");
                bundle.putString("group_name", this$0.groupName);
                AnalyticsTracker analyticsTracker = this$0.utilAnalyticTracker;
                // The tracker is a late-initialised field: if it was never set, the Kotlin runtime
                // throws UninitializedPropertyAccessException, and the screen is neither logged
                // nor finished. The throw null after it is never reached.
                if (analyticsTracker != null) {
                    this$0.getApplicationContext();
                    analyticsTracker.logEvent("tap_batal", bundle);
                    this$0.finish();
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("utilAnalyticTracker");
                    throw null;
                }

            case 1:
                ActivityLogin this$02 = (ActivityLogin) target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");

                // The presenter's skip runs first, before the event is logged and home is opened.
                this$02.getPresenter().skip();

                Bundle bundle2 = new Bundle();
                bundle2.putString("event_category", "Personalization - Fase Bunda");
                this$02.getAnalyticTracker().logEvent("save_skip", bundle2);

                Intent intent = new Intent(this$02, ActivityPaginationHome.class);
                intent.setAction("action_home");
                this$02.startActivity(intent);
                // Passing 0 for both animations switches to home without a transition, and finish
                // removes the login screen so Back does not return to it.
                this$02.overridePendingTransition(0, 0);
                this$02.finish();
                break;

            case 2:
                ActivityPaginationWalktrough this$03 = (ActivityPaginationWalktrough) target;
                Intrinsics.checkNotNullParameter(this$03, "this$0");

                // Page index 2 is treated as the last onboarding page, where the button logs
                // tap_skip and goes home. On earlier pages it logs tap_next and advances, for
                // example from page 1 to page 2.
                if (((WidgetPaging) this$03.findViewById(R.id.view_slide_viewpager)).getCurrentItem() == 2) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("event_category", "Onboarding");
                    bundle3.putString("screen_name", "Onboarding");
                    this$03.getUtilAnalyticTracker().logEvent("tap_skip", bundle3);
                    SessionPrefs sessionPrefs = this$03.getPresenterWalktrough().sessionPrefs;
                    Integer appStep = 1;
                    // requireNonNull throws if the presenter's sessionPrefs is null. The value
                    // itself is written through the static prefStore, not through that instance.
                    Objects.requireNonNull(sessionPrefs);
                    PreferenceStore store = SessionPrefs.prefStore;
                    if (store != null) {
                        // Saves app_step as 1 before leaving onboarding. With a null store the
                        // step is not saved, but home still opens.
                        store.putValue("app_step", appStep);
                    }

                    Intent intent2 = new Intent(this$03, ActivityPaginationHome.class);
                    intent2.setAction("action_home");
                    this$03.startActivity(intent2);
                    this$03.finish();
                    break;
                } else {
                    Bundle bundle4 = new Bundle();
                    bundle4.putString("event_category", "Onboarding");
                    bundle4.putString("screen_name", "Onboarding");
                    this$03.getUtilAnalyticTracker().logEvent("tap_next", bundle4);
                    WidgetPaging widgetPaging = (WidgetPaging) this$03.findViewById(R.id.view_slide_viewpager);
                    // No upper bound check is needed here, because this branch runs only when the
                    // current item is not 2.
                    widgetPaging.setCurrentItem(widgetPaging.getCurrentItem() + 1);
                }
                break;

            case 3:
                CollectionExploreFragment this$04 = (CollectionExploreFragment) target;
                Intrinsics.checkNotNullParameter(this$04, "this$0");

                Bundle bundle5 = new Bundle();
                bundle5.putString("event_category", "Menu Explore");
                bundle5.putString("tools_name", "Detail Tools - Lembar Draretro");
                AnalyticsTracker analyticTracker = this$04.getUtilAnalyticTracker();
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity, so a detached fragment neither logs nor opens the Lembar
                // Draretro screen.
                this$04.requireActivity();
                analyticTracker.logEvent("tap_tools", bundle5);
                Intent intent3 = new Intent(this$04.requireActivity(), ActivityLembarDraretro.class);
                this$04.startActivity(intent3);
                break;

            case 4:
                ContentFragment this$05 = (ContentFragment) target;
                Intrinsics.checkNotNullParameter(this$05, "this$0");

                Bundle bundle6 = new Bundle();
                bundle6.putString("event_category", "detail_article");
                AnalyticsTracker analyticsTracker2 = this$05.analytics;
                // A null tracker only skips the event here and the infographics list still opens,
                // unlike case 0, where a missing tracker aborts the whole click.
                if (analyticsTracker2 != null) {
                    this$05.requireActivity();
                    analyticsTracker2.logEvent("tap_lihat_semua_infografis", bundle6);
                }

                Intent intent4 = new Intent(this$05.getContext(), ActivityCollectionInfografis.class);
                intent4.putExtra("argument_kanal", "Infografis");
                this$05.startActivity(intent4);
                break;

            case 5:
                ArticleDetailFragment this$06 = (ArticleDetailFragment) target;
                Intrinsics.checkNotNullParameter(this$06, "this$0");

                Bundle bundle7 = new Bundle();
                bundle7.putString("event_category", "detail_article");
                AnalyticsTracker analyticsTracker3 = this$06.analytics;
                // As in case 4, a missing tracker only drops the event; the personalisation editor
                // opens either way.
                if (analyticsTracker3 != null) {
                    this$06.requireActivity();
                    analyticsTracker3.logEvent("tap_mulai_sekarang_fyp", bundle7);
                }
                this$06.startActivity(new Intent(this$06.getContext(), ActivityEditPersonalisasi.class));
                break;

            case 6:
                ArticleContentFragment this$07 = (ArticleContentFragment) target;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                // This case builds a Google Analytics event hit directly on the wrapper's Tracker
                // instead of passing a Bundle, with &ec as the event category and &ea as the
                // action. The hit is sent only when both the wrapper and its tracker are non-null.
                AnalyticsTracker analyticsTracker4 = this$07.analytics;
                if (analyticsTracker4 != null) {
                    HitBuilder hitBuilder = new EventBuilder();
                    Tracker tracker = analyticsTracker4.tracker;
                    if (tracker != null) {
                        hitBuilder.set("&ec", "Detail Article");
                        hitBuilder.set("&ea", "tap_mulai_sekarang_fyp");
                        tracker.send(hitBuilder.build());
                    }
                }
                // The personalisation editor opens whether or not the hit was sent.
                this$07.startActivity(new Intent(this$07.getContext(), ActivityEditPersonalisasi.class));
                break;

            case 7:
                ArticleContentFragment2 this$08 = (ArticleContentFragment2) target;
                Intrinsics.checkNotNullParameter(this$08, "this$0");

                Bundle bundle8 = new Bundle();
                bundle8.putString("event_category", "detail_article");
                AnalyticsTracker analyticsTracker5 = this$08.analyticsTracker;
                if (analyticsTracker5 != null) {
                    this$08.requireActivity();
                    analyticsTracker5.logEvent("tap_lihat_semua_bunda_perlu_tahu", bundle8);
                }
                Intent intent5 = new Intent(this$08.requireActivity(), ActivityBundaPerluTahu.class);
                // Both extras are strings; argument_kanal is the text "0", not a number.
                intent5.putExtra("argument_title", "Bunda Perlu Tahu");
                intent5.putExtra("argument_kanal", "0");
                this$08.startActivity(intent5);
                break;

            case 8:
                ContentDetailFragment this$09 = (ContentDetailFragment) target;
                Intrinsics.checkNotNullParameter(this$09, "this$0");

                View view = this$09.getView();
                // The view is null before the fragment's view exists or after it is gone. Then the
                // background cannot be hidden, but playback is still requested. Visibility 8 is
                // View.GONE, so the layout space is released too.
                LinearLayout linearLayout14 = view == null ? null : (LinearLayout) view.findViewById(R.id.view_content_video_player_background);
                if (linearLayout14 != null) {
                    linearLayout14.setVisibility(View.GONE);
                }

                // With no presenter, the background is still hidden but nothing plays.
                ContentPresenter contentPresenter2 = this$09.presenter;
                if (contentPresenter2 != null) {
                    ArticleItem articleItem = contentPresenter2.getContent();
                    // hlsCombined stays null when there is no content or the content has no video,
                    // and playVideo is then still called with null.
                    String hlsCombined = null;
                    if (articleItem != null) {
                        ArticleVideo video = articleItem.getVideo();
                        if (video != null) {
                            hlsCombined = video.getHlsCombine();
                        }
                    }

                    // The presenter's view is cast to BaseView and then to ChatPresenter. A view
                    // of any other type throws ClassCastException, and a null view skips playback.
                    BaseView baseView = (BaseView) contentPresenter2.view;
                    ChatPresenter chatPresenter = (ChatPresenter) baseView;
                    if (chatPresenter != null) {
                        chatPresenter.playVideo(hlsCombined);
                    }
                }
                break;

            case 9:
                GroupChatCommunityHolder this$010 = (GroupChatCommunityHolder) target;
                Intrinsics.checkNotNullParameter(this$010, "this$0");

                // The holder only forwards to its listener; with no listener set, the click does
                // nothing.
                CollectionGroupChatView collectionGroupChatView = this$010.listener;
                if (collectionGroupChatView != null) {
                    collectionGroupChatView.onSeeAllClick();
                    break;
                }
                break;
        }
    }
}
