/*
 * Acts as a WebView chrome client that shows page-requested fullscreen content in a dialog and
 * reports page load progress to the hosting activity's window. onShowCustomView stores the view,
 * notifies the listener and shows a new dialog holding it. onHideCustomView clears the view,
 * notifies the listener and dismisses that dialog. customView doubles as the flag for whether
 * fullscreen is active, so only one custom view is shown at a time.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.brinodor.haibundaapps.R;

import androidx.appcompat.app.AppCompatDialog;

public final class AboutDialogFragment extends WebChromeClient {
    public View customView;
    public View loadingView;
    public final Context context;
    public final FullscreenListener listener;
    public AppCompatDialog dialog;

    public AboutDialogFragment(Context context, FullscreenListener fullscreenListener) {
        super();
        this.context = context;
        listener = fullscreenListener;
    }

    @Override
    @SuppressLint("InflateParams")
    public View getVideoLoadingProgressView() {
        // Inflates the loading view once and reuses it on later calls.
        if (loadingView == null)
            loadingView = LayoutInflater.from(context).inflate(R.layout.view_content_loading, null);

        return loadingView;
    }

    @Override
    public void onHideCustomView() {
        // Returns early when nothing is shown, so a repeated hide neither notifies the listener
        // again nor touches the dialog.
        if (this.customView == null)
            return;

        this.customView = null;
        listener.onFullscreenShown();

        Dialog dialog = this.dialog;
        if (dialog != null && dialog != null)
            dialog.dismiss();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The context must be an Activity, otherwise this cast throws ClassCastException.
        Activity activity = (Activity) context;
        // Scaling by 100 turns WebView progress 0 to 100 into 0 to 10000, so 45 becomes 4500.
        activity.getWindow().setFeatureInt(2, newProgress * 100);
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (this.customView != null) {
            // A second request while a view is shown is refused at once through its callback, and
            // the current view and dialog stay in place.
            callback.onCustomViewHidden();
        } else {
            listener.onFullscreenHidden();

            this.customView = view;
            this.dialog = new AppCompatDialog(this.context, R.style.NoTitleBar);

            AppCompatDialog dialog = this.dialog;
            if (dialog != null)
                dialog.requestWindowFeature(1);

            View clp = this.customView;
            if (clp != null) {
                AppCompatDialog dlg = this.dialog;
                if (dlg != null) {
                    // -1 for both sides is MATCH_PARENT, so the view fills the dialog.
                    ViewGroup.LayoutParams vgp = new ViewGroup.LayoutParams(-1, -1);
                    dlg.getDelegate().setContentView(clp, vgp);
                }
            }

            dialog = this.dialog;
            if (dialog != null)
                dialog.show();
        }

    }


    public interface FullscreenListener {
        public void onFullscreenHidden();

        public void onFullscreenShown();
    }
}
