package app.types;

import android.content.Intent;
import android.view.View;

import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityChatBot;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityPaginationWalktrough;

/**
 * The walkthrough's "ceritakan" button: opens the onboarding chat, where the user tells her phase.
 */
public final class CommentLoginListener implements View.OnClickListener {
    public final ActivityPaginationWalktrough target;

    public CommentLoginListener(ActivityPaginationWalktrough target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.startActivity(new Intent(target, ActivityChatBot.class));
    }
}
