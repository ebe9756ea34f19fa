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

import presenter.PresenterChatBot;

import app.ui.callback.ViewClickListener;
import app.ui.callback.PerluTahuSeeAllListener;

import app.web.AnalyticsTracker;

import com.brinodor.haibundaapps.R;

import base.BaseActivity;

import component.ActivityComponentImpl;

import view.ChatRulesView;

import java.util.Objects;

/**
 * Shows a chat group's name and member count taken from intent extras. The presenter calls back
 * openOAuthLogin or openGroupChat.
 */
@SuppressLint("Registered")
public final class ActivityChatGroupRules extends BaseActivity implements ChatRulesView {

    public String groupId = "";
    public String groupName = "";
    public String totalMember = "";
    public String groupUrl = "";
    public Menu optionsMenu;
    public boolean refreshPending;
    public AnalyticsTracker analyticTracker;
    public PresenterChatBot presenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chat_group_rules);

        // Missing extras are null. A null totalMember shows as "null member", and a null groupUrl
        // is passed on to the chat screen as null.
        groupId = getIntent().getStringExtra("argument_group_id");
        groupName = getIntent().getStringExtra("argument_group_name");
        groupUrl = getIntent().getStringExtra("argument_url");
        totalMember = getIntent().getStringExtra("argument_total_member");

        ((TextView) findViewById(R.id.view_content_chat_grup_rules_title)).setText(groupName);
        ((TextView) findViewById(R.id.view_content_chat_grup_rules_member)).setText(totalMember + " member");

        ActivityComponentImpl injectHelper = (ActivityComponentImpl) getActivityComponent();

        PresenterChatBot sp = new PresenterChatBot(
                Objects.requireNonNull(injectHelper.appComponent.appStorage(),
                        "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(injectHelper.appComponent.sessionPrefs(),
                        "Cannot return null from a non-@Nullable component method"));
        this.presenter = sp;

        AnalyticsTracker tracker = Objects.requireNonNull(injectHelper.appComponent.analyticTracker(),
                "Cannot return null from a non-@Nullable component method");

        this.analyticTracker = tracker;


        // The view is attached here and cleared in onDestroy, so the presenter keeps no reference
        // to a finished activity.
        getPresenter().attachView(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.view_content_detail_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().p(true);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().n(true);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().o(true);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().v(groupName);
        }

        LinearLayout textViewDaftar = (LinearLayout) findViewById(R.id.view_chat_group_setuju_button);
        textViewDaftar.setOnClickListener(new ViewClickListener(ActivityChatGroupRules.this));

        LinearLayout textViewBatal = (LinearLayout) findViewById(R.id.view_chat_group_batal_button);
        textViewBatal.setOnClickListener(new PerluTahuSeeAllListener(ActivityChatGroupRules.this));

    }

    @Override
    public void onDestroy() {

        PresenterChatBot sp = getPresenter();
        sp.view = null;
        super.onDestroy();
    }

    @Override
    public void openOAuthLogin() {
        ApiModule apiModule = new ApiModule();
        apiModule.openUrl(this, "https://connect.example/oauth/authorize?ui=apps&clientId=YOUR_CLIENT_ID");
    }

    @Override
    public void openGroupChat() {
        Intent intent = new Intent(ActivityChatGroupRules.this, ActivityGroupChat.class);
        intent.putExtra("argument_url", groupUrl);
        intent.putExtra("argument_group_name", groupName);
        intent.putExtra("argument_group_id", String.valueOf(groupId));
        // Sends the count plus one, e.g. "12" becomes "13". totalMember must be a decimal integer,
        // or parseInt throws NumberFormatException.
        intent.putExtra("argument_total_member", String.valueOf(totalMember == null ? null : Integer.parseInt(totalMember) + 1));
        startActivity(intent);
        // Finishing removes the rules screen, so going back from the chat does not return here.
        finish();
    }

    public final PresenterChatBot getPresenter() {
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before joining, so the join runs once per pending request even if
        // the screen resumes again.
        if (refreshPending) {
            refreshPending = false;
            PresenterChatBot sp = getPresenter();
            sp.joinGroup(groupId);
        }
    }
}
