/*
 * Detaches an ad web view from its parent and records what is needed to put it back: the parent
 * ViewGroup, the child index it held, its original layout params and the context from R(). When
 * the parent is missing or is not a ViewGroup, construction throws OverlayException before
 * anything is removed.
 */
package ads.overlay;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.gms.internal.ads.i2_2;

public final class OverlayPlacement {
    public final int childIndex;
    public final ViewGroup.LayoutParams originalLayoutParams;
    public final Context context;
    public final ViewGroup parentView;

    public OverlayPlacement(i2_2 webView) throws OverlayException {
        originalLayoutParams = webView.getLayoutParams();
        ViewParent parent = webView.getParent();
        context = webView.R();
        if (parent == null || !(parent instanceof ViewGroup)) {
            throw new OverlayException("Could not get the parent of the WebView for an overlay.");
        }
        parentView = (ViewGroup) parent;
        // The index is read before removeView, because a removed view is no longer found and
        // indexOfChild would return -1.
        childIndex = parentView.indexOfChild(webView.E());
        parentView.removeView(webView.E());
        webView.I0(true);
    }
}
