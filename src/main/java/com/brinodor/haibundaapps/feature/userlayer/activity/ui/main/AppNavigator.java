package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main;

/**
 * Back navigation out of a page opened on top of another screen; the page finishes itself, and no
 * other screen state is held here to be handed back.
 */
final class AppNavigator {
    private AppNavigator() {
    }

    static void handleBack() {
    }
}
