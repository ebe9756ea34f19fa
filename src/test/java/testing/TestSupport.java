package testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.brinodor.haibundaapps.controller.ControllerApplication;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import model.Typeface;

/** The steps that the screen tests share. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper, where Retrofit and the loaders hand their answers, until the screen shows them. */
    public static void await(BooleanSupplier shown) {
        await(shown, Duration.ZERO);
    }

    /** As {@link #await(BooleanSupplier)}, the looper's clock moved on by {@code tick} each turn (for delayed posts). */
    public static void await(BooleanSupplier shown, Duration tick) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(tick);
            if (shown.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("the screen did not show the answer in time", shown.getAsBoolean());
    }

    /** Measures and lays out a list 1080 wide and 5000 high, as no window does under Robolectric. */
    public static void layout(View list) {
        layout(list, 5000);
    }

    public static void layout(View list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
    }

    /** Signs the user given as JSON in, as the sign-in leaves it: the user's info and the session id stored. */
    public static Typeface signIn(String userJson, String sessionId) {
        ControllerApplication app = ControllerApplication.getInstance();
        Typeface user = new Gson().fromJson(userJson, Typeface.class);
        app.appStorage().setUserInfo(user);
        app.sessionPrefs().setSessionId(sessionId);
        return user;
    }
}
