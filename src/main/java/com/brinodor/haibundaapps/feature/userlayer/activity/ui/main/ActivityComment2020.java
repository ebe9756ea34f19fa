/*
 * Shows an article's comment page, or a page given by address, in a WebView with either a login
 * prompt or a signed-in session. onCreate reads the target address and group name from intent
 * extras, plus an ArticleItem for the comment action. It then attaches the UserSessionPresenter
 * and sets up a toolbar titled with the group name, the WebView, pull-to-refresh and the login
 * button. onResume replaces url with an address built from the article when there is one, then
 * requests the user session. showLoginRequired shows the login button and loads url, while
 * showUserSession hides it and hands the WebView to CookieUtils; the CookieUtils callback
 * onCookiesRemoved also loads url.
 */
package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brinodor.haibundaapps.R;

import androidx.appcompat.app.ActionBar;
import base.BaseActivity;
import app.content.UserSessionPresenter;
import app.ui.callback.CommentWebViewClient2020;
import app.ui.callback.BabyNameSearchClickListener;
import app.web.CookieUtils;
import app.web.SessionCookiesListener;
import view.UserSessionView;
import di.ActivityComponent;
import article.ArticleItem;
import model.Typeface;

import java.io.UnsupportedEncodingException;
import java.util.Objects;

public final class ActivityComment2020 extends BaseActivity implements UserSessionView, SwipeRefreshLayout.OnRefreshListener, SessionCookiesListener
{
    public static final int REQUEST_CODE = 0;

    public ArticleItem article;
    /**
     * Starts empty, but becomes null if the group name extra is absent, since getStringExtra
     * returns null for a missing key.
     */
    public String groupName = "";
    /**
     * Starts as the argument_url extra and is replaced in onResume when an article is present. The
     * page loaders skip loading while it is null.
     */
    public String url;
    public UserSessionPresenter presenter;

    /**
     * Looks up the pull-to-refresh layout on each call and does nothing if the current layout
     * lacks it.
     */
    public final void setRefreshing(final boolean refreshing) {
        if (findViewById(R.id.browser_swiperefresh) != null) {
            ((SwipeRefreshLayout)this.findViewById(R.id.browser_swiperefresh)).setRefreshing(refreshing);
        }
    }

    @Override
    public void onBackPressed() {
        // Calls AppNavigator.handleBack before finishing. Unlike ActivityComment, no transition
        // override is applied.
        AppNavigator.handleBack();
        this.finish();
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_comment);
        final ActivityComponent component = this.getActivityComponent();
        this.presenter = component.profilePresenter();
        // injected dependency that the component must always provide
        Objects.requireNonNull(component.appComponent, "Cannot return null from a non-@Nullable component method");
        this.getPresenter().attachView(this);

        final Intent intent = this.getIntent();
        // A missing extra does not throw here; it just leaves url or groupName null.
        try {
            url = (String) intent.getStringExtra("argument_url");
            groupName = (String) intent.getStringExtra("argument_group_name");
            String.valueOf(intent.getIntExtra("argument_group_id", 0));


        } catch (Exception t) {
            // missing or malformed extras are ignored
        }

        // The article extra is read only for this action, so other intents leave article null and
        // rely on the url extra.
        if ("action_comment".equals(intent.getAction())) {
            this.article = (ArticleItem) intent.getParcelableExtra("argument_content");
        }
        this.setSupportActionBar((Toolbar)this.findViewById(R.id.comment_toolbar));
        final ActionBar actionBarHelper = this.getSupportActionBar();
        if (actionBarHelper != null) {
            // The title comes from the group name extra, so it may be empty or null.
            actionBarHelper.setTitle(groupName);
        }
        final ActionBar actionBarHelper2 = this.getSupportActionBar();
        if (actionBarHelper2 != null) {
            actionBarHelper2.setDisplayHomeAsUpEnabled(true);
        }
        final ActionBar actionBarHelper3 = this.getSupportActionBar();
        if (actionBarHelper3 != null) {
            actionBarHelper3.setDisplayUseLogoEnabled(true);
        }
        final ActionBar actionBarHelper4 = this.getSupportActionBar();
        if (actionBarHelper4 != null) {
            actionBarHelper4.setDisplayShowHomeEnabled(true);
        }
        final ActionBar actionBarHelper5 = this.getSupportActionBar();
        if (actionBarHelper5 != null) {
            actionBarHelper5.setHomeButtonEnabled(true);
        }
        // The default user agent is read first, so the app suffix is appended to it instead of
        // replacing it.
        final String userAgentString = ((WebView) this.findViewById(R.id.comment_webview)).getSettings().getUserAgentString();

        ((WebView) this.findViewById(R.id.comment_webview)).clearCache(true);
        ((WebView) this.findViewById(R.id.comment_webview)).clearFormData();
                ((WebView) this.findViewById(R.id.comment_webview)).getSettings().setCacheMode(2);
        ((WebView) this.findViewById(R.id.comment_webview)).getSettings().setJavaScriptEnabled(true);
        ((WebView) this.findViewById(R.id.comment_webview)).getSettings().setDomStorageEnabled(true);
        ((WebView) this.findViewById(R.id.comment_webview)).getSettings().setLoadWithOverviewMode(true);
        ((WebView) this.findViewById(R.id.comment_webview)).getSettings().setBuiltInZoomControls(true);
        ((WebView) this.findViewById(R.id.comment_webview)).getSettings().setDisplayZoomControls(false);
        ((WebView) this.findViewById(R.id.comment_webview)).getSettings().setUserAgentString(userAgentString + " portalnetwork/momsportal/android 1.1.0");
        ((WebView) this.findViewById(R.id.comment_webview)).setWebViewClient(new CommentWebViewClient2020(this));
        ((SwipeRefreshLayout) this.findViewById(R.id.browser_swiperefresh)).setOnRefreshListener(this);
        // This listener receives the activity. The button's visibility is switched by
        // showLoginRequired and showUserSession.
        this.findViewById(R.id.loginToComment).setOnClickListener(new BabyNameSearchClickListener(this));
    }
    
    @Override
    public void onResume() {
        try {
            super.onResume();

            // When there is an article, the address built from it replaces any url passed in the
            // intent.
            if(article!=null){
                // The title goes through String.valueOf before encoding, so a missing title is
                // sent as the text null. The other values are appended unencoded. For example, a
                // title of Hai Bunda becomes title=Hai+Bunda, and a missing date gives date=null.
                String mContentUrl =  "https://comments.portal.example/frontend_webview" + "?url=" + ((article==null)? null:article.getUrl()) + "&id_artikel=" + ((article==null || article.getArticleId()==null)? null:article.getArticleId().getArticleId()) + "&parent_group=" + ((article==null || article.getArticleId()==null)? null:article.getArticleId().getParentId()) + "&group=" + ((article==null || article.getArticleId()==null)? null:article.getArticleId().getChannelId()) + "&date=" + ((article==null || article.getDateSet()==null)? null:article.getDateSet().getDate()) + "&title=" + java.net.URLEncoder.encode(String.valueOf((article==null || article.getTitles()==null)? null: article.getTitles().getTitle()), "UTF-8") + "&appid=YOUR_APP_ID&share=&prokontra=0&prefix="+"momsportal";
                url = mContentUrl;
                Log.e("ActivityComment2018", mContentUrl);
                Log.e("tesUrl", ((article==null || article.getArticleId()==null)? null:article.getArticleId().getChannelId()) + ((article==null || article.getArticleId()==null)? null:article.getArticleId().getArticleId()));
                getPresenter().loadUserSession();
            }
            // The session is requested on every resume, with or without an article, so pages
            // opened by url alone still get a session check.
            getPresenter().loadUserSession();


        }
        catch (final UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this wrapper is not expected to be
            // reached.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void showLoginRequired() {
        this.findViewById(R.id.loginToComment).setVisibility(View.VISIBLE);
        // Guarded because url stays null when neither the intent extra nor an article supplied it.
        if (url != null) {
            ((WebView) this.findViewById(R.id.comment_webview)).loadUrl(url);
        }
    }

    @Override
    public void onCookiesRemoved() {
        // Reached through the SessionCookiesListener given to CookieUtils in showUserSession. It
        // reloads url when one is set.
        if (url != null) {
            ((WebView) this.findViewById(R.id.comment_webview)).loadUrl(url);
        }
    }

    public final UserSessionPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Adds no menu items and leaves the result to the superclass.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        // An item with this id is routed to onBackPressed and is then still passed to the
        // superclass.
        if (menuItem.getItemId() == 16908332) {
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onRefresh() {
        // The indicator is stopped right after the session request, without waiting for any page
        // load.
        this.getPresenter().loadUserSession();
        ((SwipeRefreshLayout) findViewById(R.id.browser_swiperefresh)).setRefreshing(false);
    }

    @Override
    public void showUserSession(final Typeface typeface, final String s) {
        // No page load happens in this method. onCookiesRemoved is where this listener reloads
        // url.
        this.findViewById(R.id.loginToComment).setVisibility(View.GONE);

        final Context applicationContext = this.getApplicationContext();
        final View viewById = this.findViewById(R.id.comment_webview);
        CookieUtils.setupCookies(applicationContext, ".portal.example", typeface, (WebView)viewById, (SessionCookiesListener)this, s);
    }
}
