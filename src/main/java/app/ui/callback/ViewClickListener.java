/*
 * Serves one View.OnClickListener class for fourteen different click actions, chosen by which
 * constructor built it. Each constructor stores its owner in handler and fixes kind. onClick reads
 * kind, casts handler back to the matching owner type and runs that owner's action: logging
 * analytics events, starting screens, running searches, restyling page buttons or forwarding to a
 * callback. Both fields are final, so the pairing of kind and owner type set at construction
 * cannot change later.
 */
package app.ui.callback;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import com.brinodor.haibundaapps.R;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityBundaPerluTahu;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityChatGroupRules;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityCollectionSearch;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityCollectionSearchNew;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityContentFaseNew;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityDetailBayi;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityEditPersonalisasi;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityEditPersonalisasiProgramHamil;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityPaginationHome;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityProfile;

import app.web.AnalyticsTracker;
import article.ArticleItem;
import article.ArticleVideo;
import app.article.content.ArticleContentFragment;
import app.article.content.ArticleContentFragment2;
import app.article.content.ArticleDetailFragment;
import app.article.content.CollectionExploreFragment;
import app.article.content.ContentDetailFragment;
import app.gallery.PhotoPagerAdapter;
import app.collection.holder.ContextCardHolder;
import app.collection.holder.DualAdapterHolder;
import app.collection.holder.FaseCollectionHolder;
import listener.BannerVideoListener;
import app.content.ContentPresenter;
import kotlin.jvm.internal.Intrinsics;
import view.ChatPresenter;

public final class ViewClickListener implements View.OnClickListener {

    // Selects which owner's click action runs; set by the constructor used.
    public final int kind;
    /**
     * Owner whose action runs. Its runtime type must match kind, because onClick casts it without
     * checking and a mismatch throws ClassCastException.
     */
    public final Object handler;

    /**
     * Each constructor pairs one owner type with one kind value, from 0 for this one up to 13 for
     * OnPhotoClickListener.
     */
    public ViewClickListener(ActivityChatGroupRules owner) {
        this.kind = 0;
        this.handler = owner;
    }

    public ViewClickListener(ActivityCollectionSearch owner) {
        this.kind = 1;
        this.handler = owner;
    }

    public ViewClickListener(ActivityCollectionSearchNew owner) {
        this.kind = 2;
        this.handler = owner;
    }

    public ViewClickListener(ActivityContentFaseNew owner) {
        this.kind = 3;
        this.handler = owner;
    }

    public ViewClickListener(ActivityEditPersonalisasiProgramHamil owner) {
        this.kind = 4;
        this.handler = owner;
    }

    public ViewClickListener(ActivityPaginationHome owner) {
        this.kind = 5;
        this.handler = owner;
    }

    public ViewClickListener(CollectionExploreFragment owner) {
        this.kind = 6;
        this.handler = owner;
    }

    public ViewClickListener(ArticleDetailFragment owner) {
        this.kind = 7;
        this.handler = owner;
    }

    public ViewClickListener(ArticleContentFragment owner) {
        this.kind = 8;
        this.handler = owner;
    }

    public ViewClickListener(ArticleContentFragment2 owner) {
        this.kind = 9;
        this.handler = owner;
    }

    public ViewClickListener(ContentDetailFragment owner) {
        this.kind = 10;
        this.handler = owner;
    }

    public ViewClickListener(DualAdapterHolder owner) {
        this.kind = 11;
        this.handler = owner;
    }

    public ViewClickListener(FaseCollectionHolder owner) {
        this.kind = 12;
        this.handler = owner;
    }

    public ViewClickListener(PhotoPagerAdapter.OnPhotoClickListener owner) {
        this.kind = 13;
        this.handler = owner;
    }


    @Override
    public final void onClick(View view) {
        int instruction = this.kind;

        // Kinds are tested in constructor order, and anything outside 0 to 12 falls to the final
        // branch, which only kind 13 can reach.
        if (instruction == 0) {
            ActivityChatGroupRules activity =
                    (ActivityChatGroupRules) this.handler;

            // Throws if handler is null, before any action runs.
            Intrinsics.checkNotNullParameter(activity, "this$0");

            Bundle data = new Bundle();
            data.putString("event_category", "Menu Community");
            data.putString("group_name",
                    activity.groupName);

            AnalyticsTracker tracker =
                    activity.utilAnalyticTracker;

            // Analytics comes first. If the tracker was never set, the Kotlin
            // uninitialized-property exception is thrown, so agreed is never set and the group is
            // never submitted.
            if (tracker != null) {
                activity.getApplicationContext();
                tracker.logEvent(
                        "tap_setuju",
                        data
                );
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("utilAnalyticTracker");
                throw null;
            }

            // Agreement is recorded on the activity before the presenter submits the group id.
            activity.agreed = true;
            activity.getPresenter().submitGroup(activity.groupId);

        } else if (instruction == 1) {
            ActivityCollectionSearch activity =
                    (ActivityCollectionSearch) this.handler;

            Intrinsics.checkNotNullParameter(activity, "this$0");

            // If the field is not found, String.valueOf on the null reference yields the text
            // "null", and that text is searched for.
            EditText field =
                    (EditText) activity.findViewById(
                            R.id.view_keyword_edittext
                    );

            activity.performSearch(
                    String.valueOf(
                            field != null? field.getText() : null
                    )
            );

        } else if (instruction == 2) {
            ActivityCollectionSearchNew activity =
                    (ActivityCollectionSearchNew) this.handler;

            Intrinsics.checkNotNullParameter(activity, "this$0");

            EditText keywordField =
                    (EditText) activity.findViewById(
                            R.id.view_keyword_edittext
                    );

            // The keyword is stored on the activity and also passed to the search. Both reads come
            // from the same field, so the two values agree.
            activity.keyword = String.valueOf(
                    keywordField != null ? keywordField.getText() : null
            );

            EditText field =
                    (EditText) activity.findViewById(
                            R.id.view_keyword_edittext
                    );

            activity.performSearch(
                    String.valueOf(
                            field!= null? field.getText() : null
                    )
            );

        } else if (instruction == 3) {
            ActivityContentFaseNew activity =
                    (ActivityContentFaseNew) this.handler;

            Intrinsics.checkNotNullParameter(activity, "this$0");

            // Only sets the activity's tab-switching flag; no navigation happens here.
            activity.setTabSwitching(true);

        } else if (instruction == 4) {
            ActivityEditPersonalisasiProgramHamil activity =
                    (ActivityEditPersonalisasiProgramHamil) this.handler;

            Intrinsics.checkNotNullParameter(activity, "this$0");

            // Closes the screen, returning to whatever started it.
            activity.finish();

        } else if (instruction == 5) {
            ActivityPaginationHome activity =
                    (ActivityPaginationHome) this.handler;

            Intrinsics.checkNotNullParameter(activity, "this$0");

            // Opens the profile screen using the activity's base context.
            activity.startActivity(
                    new Intent(
                            activity.getBaseContext(),
                            ActivityProfile.class
                    )
            );

        } else if (instruction == 6) {
            CollectionExploreFragment fragment =
                    (CollectionExploreFragment) this.handler;

            Intrinsics.checkNotNullParameter(fragment, "this$0");

            // Example event: tap_tools with event_category "Menu Explore" and tools_name "Detail
            // Tools - Cari Arti Nama Bayi". The category variable is reused to hold the second
            // value.
            Bundle data = new Bundle();
            String category = "Menu Explore";
            data.putString("event_category", category);

            category = "Detail Tools - Cari Arti Nama Bayi";
            data.putString("tools_name", category);

            AnalyticsTracker tracker =
                    fragment.getUtilAnalyticTracker();

            // requireContext throws IllegalStateException if the fragment is not attached, so a
            // detached fragment neither logs nor navigates.
            fragment.requireContext();

            tracker.logEvent(
                    "tap_tools",
                    data
            );

            // The baby-name screen opens only after the event has been logged, and a null tracker
            // would throw before it opens.
            fragment.startActivity(
                    new Intent(
                            fragment.requireContext(),
                            ActivityDetailBayi.class
                    )
            );

        } else if (instruction == 7) {
            ArticleDetailFragment fragment =
                    (ArticleDetailFragment) this.handler;

            Intrinsics.checkNotNullParameter(fragment, "this$0");

            new Bundle().putString(
                    "event_category",
                    "detail_article"
            );

            // Opens ActivityBundaPerluTahu with the title "Bunda Perlu Tahu" and kanal "0" as
            // string extras.
            Intent intent = new Intent(
                    fragment.requireContext(),
                    ActivityBundaPerluTahu.class
            );

            intent.putExtra(
                    "argument_title",
                    "Bunda Perlu Tahu"
            );

            intent.putExtra(
                    "argument_kanal",
                    "0"
            );

            fragment.startActivity(intent);

        } else if (instruction == 8) {
            ArticleContentFragment fragment =
                    (ArticleContentFragment) this.handler;

            Intrinsics.checkNotNullParameter(fragment, "this$0");

            // Marks page one as selected in the pager controls, starting with the first-page
            // button, which gets white text on a pink circle.
            Context firstContext =
                    fragment.requireContext();

            if (firstContext!= null) {
                Resources res =
                        firstContext.getResources();

                if (res != null) {
                    int color =
                            res.getColor(
                                    R.color.HAIBUNDA_COLOR_TEXT_WHITE
                            );

                    // getView returns null once the fragment's view has been destroyed, so this
                    // branch relies on the view still existing.
                    AppCompatTextView firstPage =
                            fragment.getView().findViewById(
                                    R.id.view_multiplepage_first_page
                            );

                    firstPage.setTextColor(color);
                }
            }

            fragment.getView()
                    .findViewById(
                            R.id
                                    .view_multiplepage_first_page
                    )
                    .setBackgroundResource(
                            R.drawable
                                    .background_circle_pink
                    );

            // The last-page button goes back to primary-colour text on a white rounded background
            // with a pink stroke.
            Context lastContext =
                    fragment.requireContext();

            if (lastContext != null) {
                Resources res =
                        lastContext.getResources();

                if (res!= null) {
                    int color =
                            res.getColor(
                                    R.color.HAIBUNDA_COLOR_PRIMARY
                            );

                    AppCompatTextView lastPage =
                            fragment.getView().findViewById(
                                    R.id.view_multiplepage_last_page
                            );

                    lastPage.setTextColor(color);
                }
            }

            fragment.getView()
                    .findViewById(
                            R.id
                                    .view_multiplepage_last_page
                    )
                    .setBackgroundResource(
                            R.drawable
                                    .background_rounded_white_with_pink_stroke
                    );

            // Loads the first page by passing 0 and "1", after both buttons have been restyled.
            fragment.loadPage(
                    0,
                    "1"
            );

        } else if (instruction == 9) {
            ArticleContentFragment2 fragment =
                    (ArticleContentFragment2) this.handler;

            Intrinsics.checkNotNullParameter(fragment, "this$0");

            Bundle trace = new Bundle();
            String category = "detail_article";
            trace.putString("event_category", category);

            // Logging is skipped when the tracker is null, but the personalisation screen opens
            // either way.
            if (fragment.analyticsTracker != null) {
                fragment.requireContext();

                fragment.analyticsTracker.logEvent(
                        "tap_mulai_sekarang_fyp",
                        trace
                );
            }

            // Uses getContext rather than requireContext, so a detached fragment passes a null
            // context to the Intent.
            fragment.startActivity(
                    new Intent(
                            fragment.getContext(),
                            ActivityEditPersonalisasi.class
                    )
            );

        } else if (instruction == 10) {
            ContentDetailFragment fragment =
                    (ContentDetailFragment) this.handler;

            Intrinsics.checkNotNullParameter(fragment, "this$0");

            ContentPresenter presenter =
                    fragment.presenter;

            // Each step of the chain presenter, content, video, HLS path and view must be
            // non-null, or the click does nothing.
            if (presenter != null) {
                ArticleItem item =
                        presenter.getContent();

                if (item != null) {
                    ArticleVideo mediaVideo =
                            item.getVideo();

                    if (mediaVideo != null) {
                        String path =
                                mediaVideo.getHlsCombine();

                        if (path != null) {
                            // presenter.view is cast to ChatPresenter, and a view of any other
                            // type throws ClassCastException.
                            ChatPresenter mainChat =
                                    (ChatPresenter)
                                            presenter.view;

                            if (mainChat != null) {
                                // Content is read again here, and its live-update flag is passed
                                // as null when that read returns null.
                                ArticleItem info =
                                        presenter.getContent();

                                Boolean live;

                                if (info != null) {
                                    live =
                                            info.getLiveUpdate();
                                } else {
                                    live = null;
                                }

                                mainChat.openSupportPlayer(
                                        path,
                                        info,
                                        live
                                );
                            }
                        }
                    }
                }
            }

        } else if (instruction == 11) {
            DualAdapterHolder holder =
                    (DualAdapterHolder) this.handler;

            Intrinsics.checkNotNullParameter(holder, "this$0");

            BannerVideoListener _listener =
                    holder.childCallback;

            // Forwards the click to the holder's callback; with no callback set, the click is
            // ignored.
            if (_listener != null) {
                _listener.onVideoSeeAllClick();
            }

        } else if (instruction == 12) {
            FaseCollectionHolder holder =
                    (FaseCollectionHolder) this.handler;

            Intrinsics.checkNotNullParameter(holder, "this$0");

            // The tap_FYP event carries "Menu For You Page" as both event_category and
            // screen_name, and it is logged only when the tracker is set.
            Bundle params = new Bundle();
            String category = "Menu For You Page";
            params.putString("event_category", category);
            params.putString("screen_name", category);

            AnalyticsTracker tracker =
                    holder.tracker;

            if (tracker != null) {
                tracker.logEvent(
                        "tap_FYP",
                        params
                );
            }

            Intent intent = new Intent(
                    holder.context,
                    ActivityEditPersonalisasi.class
            );

            Context context =
                    holder.context;

            // The personalisation screen is started from the holder's context only when that
            // context is non-null.
            if (context != null) {
                context.startActivity(intent);
            }

        } else {
            // Reached only by kind 13. The click is passed on to the photo listener when it is
            // non-null.
            PhotoPagerAdapter.OnPhotoClickListener listener =
                    (PhotoPagerAdapter.OnPhotoClickListener)
                            this.handler;


            if (listener != null) {
                listener.onPhotoClick();
            }
        }
    }
}
