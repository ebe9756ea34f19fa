/*
 * Shows an article's comment page in a WebView and switches between a login prompt and a signed-in
 * view. onCreate reads the ArticleItem from the intent, attaches the activity to the
 * UserSessionPresenter and sets up the toolbar, WebView, pull-to-refresh and login button.
 * onResume builds the comment page address from the article, stores it in mContentUrl and asks the
 * presenter to load the user session. showLoginRequired shows the login button and loads that
 * address. showUserSession hides the button and passes the WebView to CookieUtils with this
 * activity as the SessionCookiesListener, and its onCookiesRemoved reloads the address.
 */
package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brinodor.haibundaapps.R;

import androidx.appcompat.app.ActionBar;
import base.BaseActivity;
import app.content.UserSessionPresenter;
import app.ui.callback.CommentWebViewClient;
import app.types.CommentLoginListener;
import app.web.CookieUtils;
import app.web.SessionCookiesListener;
import view.UserSessionView;
import di.ActivityComponent;
import article.ArticleItem;
import model.Typeface;

import java.io.UnsupportedEncodingException;
import java.util.Objects;

public final class ActivityComment extends BaseActivity implements UserSessionView, SwipeRefreshLayout.OnRefreshListener, SessionCookiesListener
{
    public static final int REQUEST_CODE = 0;

    /**
     * Set only when the launching intent carries the comment action. Otherwise it stays null and
     * onResume builds no address.
     */
    public ArticleItem article;
    /**
     * Filled in onResume and read by showLoginRequired and onCookiesRemoved. It is null until an
     * article has been turned into an address.
     */
    public String mContentUrl;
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
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_comment);
        final ActivityComponent component = this.getActivityComponent();
        this.presenter = component.profilePresenter();
        // injected dependency that the component must always provide
        Objects.requireNonNull(component.appComponent, "Cannot return null from a non-@Nullable component method");
        // The view is attached here, before onResume calls loadUserSession, so the presenter has
        // its view by the first session request.
        this.getPresenter().attachView(this);
        final Intent intent = this.getIntent();

        // The article extra is read only for this action, so an intent with any other action
        // leaves article null.
        if ("action_comment".equals(intent.getAction())) {
            this.article = (ArticleItem) intent.getParcelableExtra("argument_content");
        }
        // getSupportActionBar may return null, so each action bar setting below has its own null
        // check.
        this.setSupportActionBar((Toolbar)this.findViewById(R.id.comment_toolbar));
        final ActionBar actionBarHelper = this.getSupportActionBar();
        if (actionBarHelper != null) {
            actionBarHelper.setTitle("Komentar");
        }
        final ActionBar actionBarHelper2 = this.getSupportActionBar();
        if (actionBarHelper2 != null) {
            actionBarHelper2.setDisplayHomeAsUpEnabled(true);
        }
        final ActionBar actionBarHelper3 = this.getSupportActionBar();
        if (actionBarHelper3 != null) {
            actionBarHelper3.setDisplayShowHomeEnabled(false);
        }
        final ActionBar actionBarHelper4 = this.getSupportActionBar();
        if (actionBarHelper4 != null) {
            actionBarHelper4.setHomeButtonEnabled(true);
        }
        // The default user agent is read before any setting changes, so the app suffix is appended
        // to it instead of replacing it.
        final String userAgentString = ((WebView) this.findViewById(R.id.comment_webview)).getSettings().getUserAgentString();

        ((WebView) this.findViewById(R.id.comment_webview)).clearCache(true);
        ((WebView) this.findViewById(R.id.comment_webview)).clearFormData();
                ((WebView) this.findViewById(R.id.comment_webview)).getSettings().setCacheMode(2);
        ((WebView) this.findViewById(R.id.comment_webview)).getSettings().setJavaScriptEnabled(true);
        ((WebView) this.findViewById(R.id.comment_webview)).getSettings().setDomStorageEnabled(true);
        ((WebView) this.findViewById(R.id.comment_webview)).getSettings().setLoadWithOverviewMode(true);
        ((WebView) this.findViewById(R.id.comment_webview)).getSettings().setBuiltInZoomControls(true);
        ((WebView) this.findViewById(R.id.comment_webview)).getSettings().setDisplayZoomControls(false);
        ((WebView) this.findViewById(R.id.comment_webview)).getSettings().setUserAgentString(userAgentString + " portalnetwork/MomsPortal/android 1.1.0");
        ((WebView) this.findViewById(R.id.comment_webview)).setWebViewClient(new CommentWebViewClient(this));
        ((SwipeRefreshLayout) this.findViewById(R.id.browser_swiperefresh)).setOnRefreshListener(this);
        // The login button's visibility is toggled later by showLoginRequired and showUserSession.
        this.findViewById(R.id.loginToComment).setOnClickListener(new CommentLoginListener(this));
    }
    
    @Override
    public void onResume() {
        try {
            super.onResume();

            // Without an article nothing is built or requested, so mContentUrl stays null on a
            // first resume.
            if(article!=null){
                Log.e("ActivityComment2018", "masuk onresume");
                // Only the title is URL-encoded. The other values are appended as they are, and
                // any null value becomes the text null through string concatenation. For example,
                // a title of Hai Bunda is sent as title=Hai+Bunda, while a missing date gives
                // date=null.
                mContentUrl =  "https://comments.portal.example/frontend_webview" + "?url=" + ((article==null)? null:article.getUrl()) + "&id_artikel=" + ((article==null || article.getArticleId()==null)? null:article.getArticleId().getArticleId()) + "&parent_group=" + ((article==null || article.getArticleId()==null)? null:article.getArticleId().getParentId()) + "&group=" + ((article==null || article.getArticleId()==null)? null:article.getArticleId().getChannelId()) + "&date=" + ((article==null || article.getDateSet()==null)? null:article.getDateSet().getDate()) + "&title=" + ((article==null || article.getTitles()==null || article.getTitles().getTitle()==null)? null: java.net.URLEncoder.encode(article.getTitles().getTitle(), "UTF-8")) + "&appid=YOUR_APP_ID&share=&prokontra=0&prefix=momsportal";
                Log.e("ActivityComment2018", mContentUrl);
                Log.e("tesUrl", ((article==null || article.getArticleId()==null)? null:article.getArticleId().getChannelId()) + ((article==null || article.getArticleId()==null)? null:article.getArticleId().getArticleId()));
                getPresenter().loadUserSession();
                getPresenter().loadUserSession();
            }


        }
        catch (final UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this wrapper is not expected to be
            // reached.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void showLoginRequired() {
        // Loads the same address used after sign-in, but without setting up session cookies first.
        this.findViewById(R.id.loginToComment).setVisibility(View.VISIBLE);
        ((WebView) this.findViewById(R.id.comment_webview)).loadUrl(this.mContentUrl);
    }

    @Override
    public void onCookiesRemoved() {
        ((WebView) this.findViewById(R.id.comment_webview)).loadUrl(this.mContentUrl);
    }


    
    public final UserSessionPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void onBackPressed() {
        this.isTaskRoot();
        finish();
        // Passing zero for both animations makes the activity close without a transition.
        this.overridePendingTransition(0, 0);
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
        // A pull only asks for the session again. The refresh indicator is left for setRefreshing
        // to stop.
        this.getPresenter().loadUserSession();
    }

    @Override
    public void showUserSession(final Typeface typeface, final String s) {
        // No page load happens in this method. onCookiesRemoved is where this listener reloads
        // mContentUrl.
        this.findViewById(R.id.loginToComment).setVisibility(View.GONE);

        final Context applicationContext = this.getApplicationContext();
        final View viewById = this.findViewById(R.id.comment_webview);
        CookieUtils.setupCookies(applicationContext, ".portal.example", typeface, (WebView)viewById, (SessionCookiesListener)this, s);
    }
}
