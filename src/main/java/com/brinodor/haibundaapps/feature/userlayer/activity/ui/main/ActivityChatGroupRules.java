/*
 * Shows a chat group's rules with its name and member count and lets the user agree or cancel.
 * Group details arrive as string extras and are passed on to the group chat screen when the
 * presenter reports a successful join, after which this activity finishes. The
 * GroupInsertPresenter is attached as this view's owner in onCreate and cut loose in onDestroy,
 * and a pending flag lets onResume submit the join once more.
 */
package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.core.ApiModule;

import app.content.GroupInsertPresenter;

import app.ui.callback.ViewClickListener;
import app.ui.callback.PerluTahuSeeAllListener;

import app.web.AnalyticsTracker;

import com.brinodor.haibundaapps.R;

import base.BaseActivity;

import di.ActivityComponent;

import view.GroupInsertView;

import java.util.Objects;

/**
 * Acts as the GroupInsertView of its presenter, which reports not-logged-in and join success back
 * here.
 */
@SuppressLint("Registered")
public final class ActivityChatGroupRules extends BaseActivity implements GroupInsertView {

    public String groupId = "";
    public String groupName = "";
    /**
     * Kept as text; onJoinSuccess parses it as an integer.
     */
    public String totalMember = "";
    public String groupUrl = "";
    public Menu optionsMenu;
    /**
     * When true, the next onResume clears it and submits a join for groupId once.
     */
    public boolean refreshPending;
    public AnalyticsTracker utilAnalyticTracker;
    public boolean agreed;
    public GroupInsertPresenter presenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chat_group_rules);

        // A missing extra leaves its field null in place of the empty-string default.
        groupId = getIntent().getStringExtra("argument_group_id");
        groupName = getIntent().getStringExtra("argument_group_name");
        groupUrl = getIntent().getStringExtra("argument_url");
        totalMember = getIntent().getStringExtra("argument_total_member");

        ((TextView) findViewById(R.id.view_content_chat_grup_rules_title)).setText(groupName);
        ((TextView) findViewById(R.id.view_content_chat_grup_rules_member)).setText(totalMember + " member");

        ActivityComponent injectHelper = getActivityComponent();

        // Built from the app component's storage and session prefs; requireNonNull throws with the
        // given message if either is null.
        GroupInsertPresenter sp = new GroupInsertPresenter(
                Objects.requireNonNull(injectHelper.appComponent.appStorage(),
                        "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(injectHelper.appComponent.sessionPrefs(),
                        "Cannot return null from a non-@Nullable component method"));
        this.presenter = sp;

        AnalyticsTracker tracker = Objects.requireNonNull(injectHelper.appComponent.analyticsTracker(),
                "Cannot return null from a non-@Nullable component method");

        this.utilAnalyticTracker = tracker;


        // Makes this activity the presenter's view; onDestroy clears it again.
        getPresenter().attachView(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.view_content_detail_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(groupName);
        }

        LinearLayout textViewDaftar = (LinearLayout) findViewById(R.id.view_chat_group_setuju_button);
        // The agree and cancel rows each get their own listener, and each listener receives this
        // activity.
        textViewDaftar.setOnClickListener(new ViewClickListener(ActivityChatGroupRules.this));

        LinearLayout textViewBatal = (LinearLayout) findViewById(R.id.view_chat_group_batal_button);
        textViewBatal.setOnClickListener(new PerluTahuSeeAllListener(ActivityChatGroupRules.this));

    }

    @Override
    public void onDestroy() {

        GroupInsertPresenter sp = getPresenter();
        // Clearing the view first means the presenter no longer holds this activity once it is
        // destroyed.
        sp.view = null;
        super.onDestroy();
    }

    @Override
    public void showNotLoggedIn() {
        ApiModule apiModule = new ApiModule();
        // Opens sign-in in a custom tab at a fixed authorization address.
        apiModule.openCustomTab(this, "https://connect.example/oauth/authorize?ui=apps&clientId=YOUR_CLIENT_ID");
    }

    @Override
    public void onJoinSuccess() {
        Intent intent = new Intent(ActivityChatGroupRules.this, ActivityGroupChat.class);
        intent.putExtra("argument_url", groupUrl);
        intent.putExtra("argument_group_name", groupName);
        intent.putExtra("argument_group_id", String.valueOf(groupId));
        // Reports one more member than before, so "12" becomes "13". A null count is passed as
        // "null", and non-numeric text throws NumberFormatException.
        intent.putExtra("argument_total_member", String.valueOf(totalMember == null ? null : Integer.parseInt(totalMember) + 1));
        startActivity(intent);
        // Finishing removes the rules screen, so Back from the chat does not return here.
        finish();
    }

    public final GroupInsertPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onBackPressed() {
        if (isTaskRoot()) {
            finish();
        } else finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_groupchat, menu);
        optionsMenu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Returns false for every item, so no selection is consumed here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refreshPending) {
            // Cleared before submitting so that a second resume does not submit the join again.
            refreshPending = false;
            GroupInsertPresenter sp = getPresenter();
            sp.submitGroup(groupId);
        }
    }
}
