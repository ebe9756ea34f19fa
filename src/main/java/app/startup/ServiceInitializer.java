package app.startup;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/**
 * Prepares the services that a part started on its own (such as the push service) needs.
 */
public final class ServiceInitializer {
    public static void initialize(Context context) {
        FirebaseApp.initializeApp(context);
    }
}
