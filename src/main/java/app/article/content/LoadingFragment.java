/*
 * Shows a placeholder article page while content loads. The title, date and channel from its
 * arguments are trimmed and written into loader text views, and a shimmer animation runs on the
 * loading container. The animation is loaded in onCreate, started in onViewCreated only when the
 * fragment is reported visible, and cleared in onPause through clearLoadingAnimation. On attach,
 * the host is kept as a LoadingListener when it implements that interface and as null otherwise.
 */
package app.article.content;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.brinodor.haibundaapps.R;
import com.brinodor.haibundaapps.widget.WidgetTextLoader;

import app.listener.LoadingListener;
import app.text.StringTrimmer;

public final class LoadingFragment extends BaseFragment {

    public LoadingListener loadingListener;
    /**
     * Loaded once in onCreate, which runs before onViewCreated, so it exists by the time the
     * shimmer is started.
     */
    public Animation loadingAnimation;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves the field null instead of failing on
        // a cast.
        loadingListener = context instanceof LoadingListener ? (LoadingListener) context : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_content_loading, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getArguments() != null) {
            int pos = this.getArguments().getInt("argument_position", 0);
        }
        // requireContext does not throw here because onCreate runs after onAttach.
        loadingAnimation = AnimationUtils.loadAnimation(this.requireContext(), R.anim.an_shimmering_progress);
    }

    @Override
    public void onPause() {
        // Stops the shimmer before the base pause handling so that it is not left running while
        // the fragment is paused.
        clearLoadingAnimation();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Title, date and channel are each handled on their own: a missing key leaves that text
        // view as inflated. Each step looks the root view up again and is skipped when the root or
        // the text view is absent.
        if (this.getArguments() != null) {
            String title = this.getArguments().getString("argument_title");
            if (title != null) {
                View v = this.getView();
                WidgetTextLoader contentTitle = v == null ? null : v.findViewById(R.id.view_content_title_textview);
                // The text is trimmed by StringTrimmer before display; the widget then gets
                // c(false) and is invalidated so it redraws.
                if (contentTitle != null) contentTitle.setText(StringTrimmer.trim(title).toString());
                View v1 = this.getView();
                WidgetTextLoader contentTitle1 = v1 == null ? null : v1.findViewById(R.id.view_content_title_textview);
                if (contentTitle1 != null) contentTitle1.c(false);
                View v2 = this.getView();
                WidgetTextLoader contentTitle2 = v2 == null ? null : v2.findViewById(R.id.view_content_title_textview);
                if (contentTitle2 != null) contentTitle2.invalidate();
            }
        }

        if (this.getArguments() != null) {
            String date = this.getArguments().getString("argument_date");
            if (date != null) {
                View v3 = this.getView();
                WidgetTextLoader contentDate = v3 == null ? null : v3.findViewById(R.id.view_content_date_textview);
                if (contentDate != null) {
                    contentDate.setText(StringTrimmer.trim(date).toString());
                }
                View v4 = this.getView();
                WidgetTextLoader contentDate1 = v4 == null ? null : v4.findViewById(R.id.view_content_date_textview);
                if (contentDate1 != null) {
                    contentDate1.c(false);
                }
                View v5 = this.getView();
                WidgetTextLoader contentDate2 = v5 == null ? null : v5.findViewById(R.id.view_content_date_textview);
                if (contentDate2 != null) {
                    contentDate2.invalidate();
                }
            }
        }

        if (this.getArguments() != null) {
            String channel = this.getArguments().getString("argument_channel");
            if (channel != null) {
                View v6 = this.getView();
                WidgetTextLoader contentAuthor = v6 == null ? null : v6.findViewById(R.id.view_content_reporter_textview);
                if (contentAuthor != null) {
                    contentAuthor.setText(StringTrimmer.trim(channel).toString());
                }
                View v7 = this.getView();
                WidgetTextLoader contentAuthor1 = v7 == null ? null : v7.findViewById(R.id.view_content_reporter_textview);
                if (contentAuthor1 != null) {
                    contentAuthor1.c(false);
                }
                View v8 = this.getView();
                WidgetTextLoader contentAuthor2 = v8 == null ? null : v8.findViewById(R.id.view_content_reporter_textview);
                if (contentAuthor2 != null) {
                    contentAuthor2.invalidate();
                }
            }
        }

        // getUserVisibleHint defaults to true, so outside a pager that sets it the shimmer starts
        // at once, while an off-screen page in such a pager stays still.
        if (getUserVisibleHint()) {
            View v9 = this.getView();
            LinearLayout loadingContainer = v9 != null ? v9.findViewById(R.id.view_content_loading_container) : null;
            if (loadingContainer != null)
                loadingContainer.startAnimation(loadingAnimation);
        }
    }

    /**
     * Clears the shimmer only when the view exists and the container holds an initialized
     * animation. Once the view is gone, getView returns null and the call does nothing.
     */
    public final void clearLoadingAnimation() {
        View v10 = this.getView();
        LinearLayout loadingAnimationContainer = v10 == null ? null : v10.findViewById(R.id.view_content_loading_container);
        if (loadingAnimationContainer != null)
            if (loadingAnimationContainer.getAnimation() != null) {
                Animation currentAnimation = loadingAnimationContainer.getAnimation();
                if (currentAnimation.isInitialized()) {
                    View v11 = this.getView();
                    LinearLayout loadingAnimationContainer2 = v11 != null ? v11.findViewById(R.id.view_content_loading_container) : null;
                    if (loadingAnimationContainer2 != null)
                        loadingAnimationContainer2.clearAnimation();
                }
            }
    }
}
