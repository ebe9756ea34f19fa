/*
 * Declares the contract for a native ad tracker: touch input, attaching listeners to views,
 * attaching a remote native ad, JSON signal and asset collection, start, pause and stop, and
 * saving and restoring state through Bundles. Views arrive as maps from string keys to weak
 * references, with a second map for clickable views, so the tracker is handed no strong reference
 * to those views.
 */
package app.core2;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

public interface NativeAdTracker {
    void onTouch(View view, MotionEvent event, View touchedView);

    void registerListeners(View view, Map<String, WeakReference<View>> viewMap, Map<String, WeakReference<View>> clickableViewMap, View.OnTouchListener touchListener, View.OnClickListener clickListener);

    void attachNativeAd(RemoteNativeAd nativeAd);

    void setAssetName(String assetName);

    boolean isActive();

    void release();

    JSONObject collectSignals(View view, Map<String, WeakReference<View>> viewMap, Map<String, WeakReference<View>> clickableViewMap);

    void registerView(View view, Map<String, WeakReference<View>> viewMap);

    void updateClickable(View view, View clickView, Map<String, WeakReference<View>> viewMap, Map<String, WeakReference<View>> clickableViewMap, boolean clickable);

    void start();

    void pause();

    void unregisterView(View view);

    void stop();

    void trackVisibility(View view, Map<String, WeakReference<View>> viewMap, Map<String, WeakReference<View>> clickableViewMap);

    JSONObject collectAssets(View view, Map<String, WeakReference<View>> viewMap, Map<String, WeakReference<View>> clickableViewMap);

    void setListener(NativeAdListener listener);

    void setConfig(TrackerConfig config);

    void destroy();

    /**
     * restoreState reports its outcome as a boolean, while saveState and onSaveState write into
     * the Bundle they are given.
     */
    boolean restoreState(Bundle bundle);

    void saveState(Bundle bundle);

    void onSaveState(Bundle bundle);

    void setClickable(View view, Map<String, WeakReference<View>> viewMap, Map<String, WeakReference<View>> clickableViewMap, boolean clickable);

    void cleanup();
}
