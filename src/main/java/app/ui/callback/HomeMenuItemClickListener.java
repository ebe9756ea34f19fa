/*
 * Handles menu clicks for the home activity: only the item with id menu_item_search acts, starting
 * the new search activity with action "action_search" from the home activity's base context.
 */
package app.ui.callback;

import android.content.Intent;
import android.view.MenuItem;

import com.brinodor.haibundaapps.R;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityCollectionSearchNew;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityPaginationHome;

import kotlin.jvm.internal.Intrinsics;

public final class HomeMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final ActivityPaginationHome home;

    public HomeMenuItemClickListener(ActivityPaginationHome home) {
        this.home = home;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ActivityPaginationHome this$0 = this.home;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (menuItem.getItemId() == R.id.menu_item_search) {
            Intent intent = new Intent(this$0.getBaseContext(), ActivityCollectionSearchNew.class);
            intent.setAction("action_search");
            this$0.startActivity(intent);
        }
        // Returns true for every item, including ids other than the search item, so each click
        // counts as consumed.
        return true;
    }
}
