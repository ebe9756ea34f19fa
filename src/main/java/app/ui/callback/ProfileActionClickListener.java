/*
 * Runs one of two profile actions, chosen by kind. 0 opens an account page through a VIEW intent
 * dressed with Custom Tabs extras: toolbar colour, title, close icon and instant apps. Any other
 * value opens this app's store listing through a market link, and if no app handles that link it
 * falls back to the web listing.
 */
package app.ui.callback;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.brinodor.haibundaapps.R;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityProfile;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileActionClickListener implements View.OnClickListener {
    public final ActivityProfile profile;
    /**
     * Only 0 selects the account page; every other value takes the store branch.
     */
    public final int kind;

    public ProfileActionClickListener(ActivityProfile profile, int kind) {
        this.kind = kind;
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        int i;
        Resources resources;
        Intent intent;
        switch(kind) {
            case 0:
                i = ActivityProfile.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(profile, "this$0");
                intent = new Intent("android.intent.action.VIEW");
                Bundle bundle1 = new Bundle();
                // The Custom Tabs protocol needs the SESSION extra to be present, even as a null
                // binder, for a supporting browser to open the link as a Custom Tab rather than as
                // a plain page.
                bundle1.putBinder("android.support.customtabs.extra.SESSION", null);
                intent.putExtras(bundle1);

                resources = profile.getResources();
                // If getResources returned null, the colour would be null, and the next check
                // throws NullPointerException rather than passing no toolbar colour.
                Integer integer1 = resources == null ? null : (int)resources.getColor(R.color.HAIBUNDA_COLOR_PRIMARY);
                Intrinsics.checkNotNull(integer1);

                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", integer1.intValue());
                intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                // The close icon is passed as a decoded Bitmap inside the intent extras, not as a
                // resource id.
                Bitmap bitmap = BitmapFactory.decodeResource(profile.getResources(), R.drawable.ic_close_black_24dp);
                intent.putExtra("android.support.customtabs.extra.CLOSE_BUTTON_ICON", bitmap);
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                intent.addFlags(268435456);
                intent.addFlags(67108864);

                intent.setData(Uri.parse("https://account.example/oauth/authorize?ui=apps&clientId=YOUR_CLIENT_ID"));

                profile.startActivity(intent, null);
                break;
            default:
                i = ActivityProfile.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(profile, "this$0");
                String packageName = profile.getPackageName();
                try {
                    intent = new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus("market://details?id=", packageName)));
                    profile.startActivity(intent);
                } catch (android.content.ActivityNotFoundException e) {
                    intent = new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", packageName)));
                    profile.startActivity(intent);

                }
        }
    }
}
