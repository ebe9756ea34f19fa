package base;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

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
}
