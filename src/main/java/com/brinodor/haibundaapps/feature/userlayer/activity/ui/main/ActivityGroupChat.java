/*
 * Shows a group's chat page in a WebView, titled with the group name and member count from the
 * intent. onCreate asks the profile presenter for the user session. showUserSession then hands the
 * session to CookieUtils with this activity as the listener, and onCookiesRemoved loads the group
 * URL. When login is required, the page loads straight away. Back steps through the page history
 * before leaving.
 */
package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.brinodor.haibundaapps.R;

import app.content.UserSessionPresenter;
import app.ui.callback.GroupChatWebViewClient;
import app.web.CookieUtils;
import app.web.SessionCookiesListener;
import base.BaseActivity;
import model.Typeface;
import view.UserSessionView;

/**
 * A group's chat room: the page of the group's URL in a WebView that carries the session cookies,
 * titled with the group's name and member count.
 */
public final class ActivityGroupChat extends BaseActivity implements UserSessionView, SessionCookiesListener {
    public String groupId;
    public String groupName;
    public String groupUrl;
    public String totalMember;
    public UserSessionPresenter presenter;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat);
        groupId = getIntent().getStringExtra("argument_group_id");
        groupName = getIntent().getStringExtra("argument_group_name");
        groupUrl = getIntent().getStringExtra("argument_url");
        totalMember = getIntent().getStringExtra("argument_total_member");
        // The presenter answers through showUserSession or showLoginRequired.
        presenter = getActivityComponent().profilePresenter();
        presenter.attachView(this);

        setSupportActionBar((Toolbar) findViewById(R.id.groupchat_toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(groupName);
            // A missing count shows as "null member".
            actionBar.setSubtitle(totalMember + " member");
        }
        WebView webView = findViewById(R.id.groupchat_webview);
        // JavaScript and DOM storage are both switched on for the chat page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new GroupChatWebViewClient(this));
        // This must come after the WebView is set up, because the answer puts cookies on it and
        // loads the page.
        presenter.loadUserSession();
    }

    @Override
    public void onDestroy() {
        // Drops the presenter's reference to this activity before it is destroyed.
        presenter.view = null;
        super.onDestroy();
    }

    /** Shows or hides the progress bar over the page. */
    public void setLoading(boolean loading) {
        findViewById(R.id.groupchat_progress).setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public final UserSessionPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showUserSession(Typeface userInfo, String sessionId) {
        // This activity is passed as the listener, and its onCookiesRemoved loads the page.
        CookieUtils.setupSessionCookies(getApplicationContext(), userInfo, (WebView) findViewById(R.id.groupchat_webview), this, sessionId);
    }

    @Override
    public void showLoginRequired() {
        // Without a session, the page loads with no cookie setup.
        onCookiesRemoved();
    }

    @Override
    public void onCookiesRemoved() {
        // Nothing loads when the intent gave no URL.
        if (groupUrl != null) {
            ((WebView) findViewById(R.id.groupchat_webview)).loadUrl(groupUrl);
        }
    }

    @Override
    public void onBackPressed() {
        WebView webView = findViewById(R.id.groupchat_webview);
        // Goes back within the chat page first, and closes the activity only when there is no page
        // history left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
