/*
 * Routes one View click to one of fourteen screen actions, chosen by the kind that each
 * constructor fixes from its argument type. Kinds 0 and 1 open the personalisation editor, 2 and 4
 * search with the keyword field's text, and 5 finishes the screen. Kinds 3, 6 and 7 open an
 * account web page in a Custom Tab, and 8 to 11 log an analytics event and/or open a collection or
 * the next page. Kind 12 reports an ad click and 13 forwards a photo click. The target is kept as
 * Object and cast back in onClick to the type its kind pairs with.
 */
package app.ui.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.brinodor.haibundaapps.R;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityBundaPerluTahu;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityCollectionInfografis;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityCollectionKanal;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityCollectionSearchNew;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityComment2020;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityDetailBayi;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityEditPersonalisasi;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityEditPersonalisasiProgramHamil;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityPaginationWalktrough;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityProfile;
import app.article.content.ArticleContentFragment;
import app.article.content.ArticleContentFragment2;
import app.article.content.ContentDetailFragment;
import app.article.content.ContentFragment;
import app.collection.holder.ContextItemHolder;
import app.collection.holder.NativeAdViewHolder;
import app.gallery.PhotoPagerAdapter;
import app.web.AnalyticsTracker;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

public final class BabyNameSearchClickListener implements View.OnClickListener
{
    /**
     * Screen, ad or listener the click acts on; onClick casts it to the type its kind pairs with,
     * and only the constructors set it.
     */
    public final Object target;
    /**
     * Selects the branch in onClick, 0 to 13; each constructor fixes one value, so kind and target
     * type always match.
     */
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ActivityBundaPerluTahu activity = (ActivityBundaPerluTahu) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Activity launcher = activity;
                // Explicit intent that opens the personalisation editor from the launching
                // activity; cases 0 and 1 differ only in which activity launches it.
                Intent intent = new Intent((Context) activity, ActivityEditPersonalisasi.class);
                launcher.startActivity(intent);
            } break;
            case 1: {
                ActivityCollectionKanal activity = (ActivityCollectionKanal) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Activity launcher = activity;
                Intent intent = new Intent((Context) activity, ActivityEditPersonalisasi.class);
                launcher.startActivity(intent);
            } break;
            case 2: {
                ActivityCollectionSearchNew activity = (ActivityCollectionSearchNew) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Activity host = activity;
                EditText keywordText = (EditText) host.findViewById(R.id.view_keyword_edittext);
                // If the keyword field is absent, String.valueOf receives a null Object and
                // returns the text "null", which is then passed on as the query; otherwise the
                // field's current text is searched, possibly empty.
                activity.performSearch(String.valueOf((CharSequence) (keywordText == null ? null : keywordText.getText())));
            } break;
            case 3: {
                Context context = (ActivityComment2020) this.target;
                Intrinsics.checkNotNullParameter(context, "this$0");
                // opens the login page in a Custom Tab
                Intent intent = new Intent("android.intent.action.VIEW");
                Bundle extras = new Bundle();
                // Putting the Custom Tabs SESSION extra, even with a null binder, marks this VIEW
                // intent as a Custom Tabs request for a browser that supports them.
                extras.putBinder("android.support.customtabs.extra.SESSION", (android.os.IBinder) null);
                intent.putExtras(extras);
                Resources resources = context.getResources();
                // Boxed so that a missing Resources gives null, and the next check then throws
                // instead of opening the tab.
                Integer toolbarColor = resources == null ? null : resources.getColor(R.color.HAIBUNDA_COLOR_PRIMARY);
                Intrinsics.checkNotNull(toolbarColor);
                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor.intValue());
                intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                Bitmap closeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_close_black_24dp);
                // The decoded close-icon bitmap travels inside the intent as a Parcelable extra.
                intent.putExtra("android.support.customtabs.extra.CLOSE_BUTTON_ICON", closeIcon);
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                // These are FLAG_ACTIVITY_NEW_TASK (0x10000000) and FLAG_ACTIVITY_CLEAR_TOP
                // (0x04000000); addFlags ORs them in, so their order does not matter.
                intent.addFlags(268435456);
                intent.addFlags(67108864);
                intent.setData(Uri.parse("https://connect.example/oauth/authorize?ui=apps&clientId=YOUR_CLIENT_ID"));
                // Called with a null options Bundle; if no installed app handles the VIEW intent,
                // this throws ActivityNotFoundException.
                context.startActivity(intent, null);
            } break;
            case 4: {
                ActivityDetailBayi activity = (ActivityDetailBayi) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Activity host = activity;
                EditText keywordText = (EditText) host.findViewById(R.id.view_keyword_edittext);
                // Reads the keyword the same way as kind 2, but passes the text to the baby-name
                // search; a missing field likewise yields "null".
                activity.searchBabyName(String.valueOf((CharSequence) (keywordText == null ? null : keywordText.getText())));
            } break;
            case 5: {
                Activity programHamilActivity = (ActivityEditPersonalisasiProgramHamil) this.target;
                Intrinsics.checkNotNullParameter(programHamilActivity, "this$0");
                Activity activity = programHamilActivity;
                // Only finishes the activity; nothing is stored or sent in this branch.
                activity.finish();
            } break;
            case 6: {
                Context context = (ActivityPaginationWalktrough) this.target;
                // Kind 6 builds the same Custom Tab intent as kind 3 and loads the same address.
                Intrinsics.checkNotNullParameter(context, "this$0");
                // opens the login page in a Custom Tab
                Intent intent = new Intent("android.intent.action.VIEW");
                Bundle extras = new Bundle();
                extras.putBinder("android.support.customtabs.extra.SESSION", (android.os.IBinder) null);
                intent.putExtras(extras);
                Resources resources = context.getResources();
                Integer toolbarColor = resources == null ? null : resources.getColor(R.color.HAIBUNDA_COLOR_PRIMARY);
                Intrinsics.checkNotNull(toolbarColor);
                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor.intValue());
                intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                Bitmap closeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_close_black_24dp);
                intent.putExtra("android.support.customtabs.extra.CLOSE_BUTTON_ICON", closeIcon);
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                intent.addFlags(268435456);
                intent.addFlags(67108864);
                intent.setData(Uri.parse("https://connect.example/oauth/authorize?ui=apps&clientId=YOUR_CLIENT_ID"));
                context.startActivity(intent, null);
            } break;
            case 7: {
                Context context = (ActivityProfile) this.target;
                Intrinsics.checkNotNullParameter(context, "this$0");
                // opens the registration page in a Custom Tab
                Intent intent = new Intent("android.intent.action.VIEW");
                Bundle extras = new Bundle();
                extras.putBinder("android.support.customtabs.extra.SESSION", (android.os.IBinder) null);
                intent.putExtras(extras);
                Resources resources = context.getResources();
                Integer toolbarColor = resources == null ? null : resources.getColor(R.color.HAIBUNDA_COLOR_PRIMARY);
                Intrinsics.checkNotNull(toolbarColor);
                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor.intValue());
                intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                Bitmap closeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_close_black_24dp);
                intent.putExtra("android.support.customtabs.extra.CLOSE_BUTTON_ICON", closeIcon);
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                intent.addFlags(268435456);
                intent.addFlags(67108864);
                // Only this address differs from kinds 3 and 6; the toolbar colour, close icon,
                // extras and flags are the same.
                intent.setData(Uri.parse("https://connect.example/accounts/register?ui=apps&clientId=YOUR_CLIENT_ID"));
                context.startActivity(intent, null);
            } break;
            case 8: {
                ContentFragment fragment = (ContentFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Bundle params = new Bundle();
                params.putString("event_category", "detail_article");
                AnalyticsTracker tracker = fragment.analytics;
                if (tracker != null) {
                    // requireContext throws IllegalStateException when the fragment has no
                    // context, so the event is logged only while it is attached; the returned
                    // value itself is not used.
                    fragment.requireContext();
                    tracker.logEvent("tap_lihat_semua_bunda_perlu_tahu", params);
                }
                // Opens the Bunda Perlu Tahu list with kanal "0"; kind 11 does the same from the
                // detail fragment and logs the same event name.
                Intent intent = new Intent((Context) fragment.requireContext(), ActivityBundaPerluTahu.class);
                intent.putExtra("argument_title", "Bunda Perlu Tahu");
                intent.putExtra("argument_kanal", "0");
                fragment.startActivity(intent);
            } break;
            case 9: {
                // With currentPage 2 this loads page 3, passing "0" as the second argument.
                ArticleContentFragment fragment = (ArticleContentFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Opens the next page, whose title the sneak view shows.
                fragment.loadPage(fragment.currentPage + 1, "0");
            } break;
            case 10: {
                ArticleContentFragment2 fragment = (ArticleContentFragment2) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Bundle params = new Bundle();
                params.putString("event_category", "detail_article");
                AnalyticsTracker tracker = fragment.analyticsTracker;
                if (tracker != null) {
                    fragment.requireContext();
                    tracker.logEvent("tap_lihat_semua_infografis", params);
                }
                // The collection screen receives its kanal as the text "Infografis", not as a
                // numeric id like the "0" used by kinds 8 and 11.
                Intent intent = new Intent((Context) fragment.getContext(), ActivityCollectionInfografis.class);
                intent.putExtra("argument_kanal", "Infografis");
                fragment.startActivity(intent);
            } break;
            case 11: {
                ContentDetailFragment fragment = (ContentDetailFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Bundle params = new Bundle();
                params.putString("event_category", "detail_article");
                AnalyticsTracker tracker = fragment.analytics;
                if (tracker != null) {
                    fragment.requireContext();
                    tracker.logEvent("tap_lihat_semua_bunda_perlu_tahu", params);
                }
                Intent intent = new Intent((Context) fragment.requireContext(), ActivityBundaPerluTahu.class);
                intent.putExtra("argument_title", "Bunda Perlu Tahu");
                intent.putExtra("argument_kanal", "0");
                fragment.startActivity(intent);
            } break;
            case 12: {
                NativeCustomFormatAd handler = (NativeCustomFormatAd) this.target;
                // A null ad makes the click do nothing; otherwise performClick reports a click on
                // the asset named "URL".
                if (handler != null) {
                    handler.performClick("URL");
                }
            } break;
            default: {
                PhotoPagerAdapter.OnPhotoClickListener listener = (PhotoPagerAdapter.OnPhotoClickListener) this.target;
                // Any kind not matched above, which the constructors make 13, forwards to the
                // photo listener and ignores a null listener.
                if (listener != null) {
                    listener.onPhotoClick();
                }
            } break;
        }
    }

    /**
     * Each overload fixes the kind for its argument type, so the static type passed at the call
     * site decides which branch onClick takes.
     */
    public BabyNameSearchClickListener(ActivityBundaPerluTahu target) {
        super();
        this.kind = 0;
        this.target = target;
    }

    public BabyNameSearchClickListener(ActivityCollectionKanal target) {
        super();
        this.kind = 1;
        this.target = target;
    }

    public BabyNameSearchClickListener(ActivityCollectionSearchNew target) {
        super();
        this.kind = 2;
        this.target = target;
    }

    public BabyNameSearchClickListener(ActivityComment2020 target) {
        super();
        this.kind = 3;
        this.target = target;
    }

    public BabyNameSearchClickListener(ActivityDetailBayi target) {
        super();
        this.kind = 4;
        this.target = target;
    }

    public BabyNameSearchClickListener(ActivityEditPersonalisasiProgramHamil target) {
        super();
        this.kind = 5;
        this.target = target;
    }

    public BabyNameSearchClickListener(ActivityPaginationWalktrough target) {
        super();
        this.kind = 6;
        this.target = target;
    }

    public BabyNameSearchClickListener(ActivityProfile target) {
        super();
        this.kind = 7;
        this.target = target;
    }

    public BabyNameSearchClickListener(ContentFragment target) {
        super();
        this.kind = 8;
        this.target = target;
    }

    public BabyNameSearchClickListener(ArticleContentFragment target) {
        super();
        this.kind = 9;
        this.target = target;
    }

    public BabyNameSearchClickListener(ArticleContentFragment2 target) {
        super();
        this.kind = 10;
        this.target = target;
    }

    public BabyNameSearchClickListener(ContentDetailFragment target) {
        super();
        this.kind = 11;
        this.target = target;
    }

    public BabyNameSearchClickListener(NativeCustomFormatAd target) {
        super();
        this.kind = 12;
        this.target = target;
    }

    public BabyNameSearchClickListener(PhotoPagerAdapter.OnPhotoClickListener target) {
        super();
        this.kind = 13;
        this.target = target;
    }
}
