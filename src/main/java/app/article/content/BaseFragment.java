package app.article.content;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments; their activity ({@link base.BaseActivity}) hands out the component.
 */
public abstract class BaseFragment extends Fragment {
    /** Opens another screen (the tabs' group and group-list screens). */
    public void startScreen(Intent intent) {
        startActivity(intent);
    }
}
