/*
 * Opens a full listing from a see-all link on the article content screen, with the target chosen
 * by the code given at construction. Code 0 opens the list activity with a fixed title and channel
 * "0", and any other code opens the infographic collection. Each path first logs its own tap event
 * under the detail_article category, but only when the fragment has analytics, and then starts the
 * activity.
 */
package app.article.content;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityBundaPerluTahu;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityCollectionInfografis;

public final class SeeAllClickListener implements View.OnClickListener {
    public final ArticleContentFragment owner;
    public final int kind;

    public SeeAllClickListener(ArticleContentFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                ArticleContentFragment af = owner;
                Bundle b1 = new Bundle();

                b1.putString("event_category", "detail_article");

                if (af.analytics != null) {
                    af.getContext();
                    af.analytics.logEvent("tap_lihat_semua_bunda_perlu_tahu", b1);
                }
                Intent intent = new Intent(af.getContext(), ActivityBundaPerluTahu.class);
                intent.putExtra("argument_title", "Bunda Perlu Tahu");
                intent.putExtra("argument_kanal", "0");
                af.startActivity(intent);
                break;
            default:
                ArticleContentFragment fI = owner;
                Bundle b = new Bundle();
                b.putString("event_category", "detail_article");
                if (fI.analytics != null) {
                    fI.getContext();
                    fI.analytics.logEvent("tap_lihat_semua_infografis", b);

                }
                // Unlike code 0, this path uses requireContext, which throws IllegalStateException
                // when the fragment is not attached.
                Intent i = new Intent(fI.requireContext(), ActivityCollectionInfografis.class);
                i.putExtra("argument_kanal", "Infografis");
                fI.startActivity(i);
                break;
        }
    }
}
