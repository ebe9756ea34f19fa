package app.types;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.core.ApiModule;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityChatBot;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityComment;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityPaginationWalktrough;

/**
 * The walkthrough's "ceritakan" button opens the onboarding chat, where the user tells her phase;
 * the comment screen's login button opens the login page.
 */
public final class CommentLoginListener implements View.OnClickListener {
    public final Activity target;

    public CommentLoginListener(ActivityPaginationWalktrough target) {
        this.target = target;
    }

    public CommentLoginListener(ActivityComment target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        if (target instanceof ActivityComment) {
            new ApiModule().openCustomTab(target, "https://connect.example/oauth/authorize?ui=apps&clientId=YOUR_CLIENT_ID");
        } else {
            target.startActivity(new Intent(target, ActivityChatBot.class));
        }
    }
}
