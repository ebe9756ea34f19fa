package app.content;

import android.os.Handler;
import android.os.Looper;

import view.SplashView;

/**
 * Presenter of the start screen: after a short pause it tells the view whether the walkthrough is
 * still to come (app_step 0) or was finished before (app_step 1).
 */
public final class SplashPresenter extends BasePresenter<SplashView> {
    public static final long SPLASH_DELAY_MILLIS = 1000;

    public void checkStep() {
        new Handler(Looper.getMainLooper()).postDelayed(new ListResetRunnable(this), SPLASH_DELAY_MILLIS);
    }
}
