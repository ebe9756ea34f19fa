/*
 * Runs one of two profile actions, chosen by kind, and each first logs an analytics event under
 * the User Profile category. 0 logs tap_feedback and opens the edit-profile activity with a url
 * extra. Any other value logs tap_help and offers a chooser for writing an email.
 */
package app.ui.callback;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityEditProfile;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityProfile;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileClickListener2 implements View.OnClickListener {
    public final ActivityProfile profile;
    /**
     * Only 0 selects the feedback branch; every other value takes the help branch.
     */
    public final int kind;

    public ProfileClickListener2(ActivityProfile profile, int kind) {
        this.kind = kind;
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        int i;
        Uri.Builder builder;
        switch(kind) {
            case 0:
                i = ActivityProfile.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.profile, "this$0");
                Bundle bundle1 = new Bundle();
                bundle1.putString("event_category", "User Profile");
               this.profile.getAnalyticTracker().logEvent("tap_feedback", bundle1);
               new ActivityEditProfile();
               // The flag is added to the intent before it is started; the url is passed as a
               // string extra named url.
               this.profile.startActivity((new Intent(this.profile, ActivityEditProfile.class)).putExtra("url", "https://account.example/dashboard/").addFlags(268435456));
                break;
            default:
                i = ActivityProfile.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.profile, "this$0");
                Bundle bundle = new Bundle();
                bundle.putString("event_category", "User Profile");
                this.profile.getAnalyticTracker().logEvent("tap_help", bundle);
                // Builds a mailto URI with empty subject and body query parameters appended to the
                // address.
                builder = (Uri.parse((String) Intrinsics.stringPlus("mailto:", "help@app.example"))).buildUpon();
                Uri uri = builder.appendQueryParameter("subject", "").appendQueryParameter("body", "").build();
                // Throws NullPointerException if build returned null; the long string is only the
                // message text for that error.
                Intrinsics.checkNotNullExpressionValue(uri, "parse(\"mailto:$email\")\n                .buildUpon()\n                .appendQueryParameter(\"subject\", \"\")\n                .appendQueryParameter(\"body\", \"\")\n                .build()");
                // ACTION_SENDTO with a mailto URI limits the handlers to email apps, and
                // createChooser shows them under the title Kirim Email.
                this.profile.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO, uri), "Kirim Email"));
        }
    }
}
