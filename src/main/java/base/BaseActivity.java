package base;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityInAppBrowser;

import di.ActivityComponent;

/**
 * Base of the app's activities: hands out the activity component that gives the screens their
 * app-level objects and presenters.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private ActivityComponent activityComponent;

    public ActivityComponent getActivityComponent() {
        if (activityComponent == null) {
            activityComponent = new ActivityComponent(this);
        }
        return activityComponent;
    }

    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public ActionBar getActionBarHelper() {
        return getSupportActionBar();
    }

    /** Opens a page (a community banner or link) in the in-app browser, titled with the given title. */
    public void openInAppBrowser(String url, Context context, String title) {
        startActivity(new Intent(context, ActivityInAppBrowser.class).putExtra("url", url)
                .putExtra("origin", "HAIBUNDA_ORIGIN_EVENT").putExtra("title", title));
    }
}
