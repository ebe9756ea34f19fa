package app.article.content;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments; their activity ({@link base.BaseActivity}) hands out the component.
 */
public abstract class BaseFragment extends Fragment {
}
