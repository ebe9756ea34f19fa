/*
 * Accepts the Application in its constructor and does nothing with it.
 */
package app.core;

import android.app.Application;

public final class AppSetup {
    public AppSetup(Application application) {
    }
}
