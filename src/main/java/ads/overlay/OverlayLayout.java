/*
 * RelativeLayout that passes the touch events it intercepts to an embedded TouchTracker, unless
 * passThrough is set. The tracker is created with the given title, description and details
 * strings.
 */
package ads.overlay;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public final class OverlayLayout extends RelativeLayout {

    public final adutil.TouchTracker contentView;
    /**
     * While true, intercepted touches are no longer given to the tracker.
     */
    public boolean passThrough;

    public OverlayLayout(Context context, String title, String contentDescription, String s) {
        super(context);
        contentView = new adutil.TouchTracker(context);
        contentView.title = title;
        contentView.contentDescription = contentDescription;
        contentView.details = s;
    }

    @Override public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (!passThrough) {
            contentView.track(motionEvent);
        }
        // Returning false means the layout never takes over a gesture, so its children still
        // receive it and the tracking only observes.
        return false;
    }
}
