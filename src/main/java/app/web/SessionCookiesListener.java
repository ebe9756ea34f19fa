/*
 * Called after old session cookies are cleared and the new ones are written.
 */
package app.web;

public interface SessionCookiesListener {
    void onCookiesRemoved();
}
