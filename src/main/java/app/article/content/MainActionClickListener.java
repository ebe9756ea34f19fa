/*
 * Handles the two main call-to-action taps on a content detail screen. The action code picks both
 * the analytics event name and the activity to open. Both branches first log an event tagged with
 * category "detail_article", but only when the fragment's analytics object is present, and then
 * start the target activity from the fragment.
 */
package app.article.content;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityCollectionInfografis;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityEditPersonalisasi;

import kotlin.jvm.internal.Intrinsics;

public final class MainActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 opens the personalisation editor, and any other value opens
     * the infographic collection.
     */
    public final int action;
    public final ContentDetailFragment fragment;
    public MainActionClickListener(ContentDetailFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> {
                ContentDetailFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Bundle bundle = new Bundle();
                bundle.putString("event_category", "detail_article");
                if (fragment.analytics != null) {
                    // requireContext throws IllegalStateException when the fragment is not
                    // attached, so the event is only logged from an attached fragment.
                    fragment.requireContext();
                    fragment.analytics.logEvent("tap_mulai_sekarang_fyp", bundle);
                }
                Intent i = new Intent(fragment.getContext(), ActivityEditPersonalisasi.class);
                fragment.startActivity(i);
            }
            default -> {
                ContentDetailFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Bundle bundle2 = new Bundle();
                bundle2.putString("event_category", "detail_article");
                if (fragment.analytics != null) {
                    fragment.requireContext();
                    fragment.analytics.logEvent("tap_lihat_semua_infografis", bundle2);
                }
                // The extra names the channel the collection screen opens with, here the fixed
                // "Infografis" value.
                Intent intent = new Intent(fragment.getContext(), ActivityCollectionInfografis.class);
                intent.putExtra("argument_kanal", "Infografis");
                fragment.startActivity(intent);
            }
        }
    }
}
