/*
 * Shows two two-column grids of group chats, one for the user's own groups and one for community
 * groups, and opens a chat or rules screen when an item is chosen. onCreate builds a
 * GroupPresenter from the activity component, attaches this activity as its view and wires both
 * adapters to report item clicks back here. Every onResume and swipe refresh hides both sections,
 * empties both adapters and asks the presenter to load again. showMyGroups and showCommunityGroups
 * append results and reveal their section, and the own-groups result is kept so it can be handed
 * to the community adapter.
 */
package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main;

import app.feed.GroupChatAdapter;
import app.feed.MySquadAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.ApiService;
import app.core.EndlessScrollListener;

import com.brinodor.haibundaapps.R;

import app.storage.AppStorage;
import app.storage.SessionPrefs;

import app.content.GroupPresenter;

import app.web.GridSpacingItemDecoration;

import app.view.CollectionGroupChatView;

import app.listener.SquadClickView;

import java.util.ArrayList;
import java.util.Objects;

import app.model.groupchat.ModelGroupChatTotalMember;
import app.model.groupchat.ModelMyGroupChatItemList;

import base.BaseActivity;
import di.ActivityComponent;
import community.CommunityItem;
import groupchat.GroupChatListResult;

@SuppressLint("Registered")
public final class ActivityCollectionGroupChat extends BaseActivity implements SquadClickView, EndlessScrollListener.OnLoadMoreListener, CollectionGroupChatView, SwipeRefreshLayout.OnRefreshListener {


    /**
     * Column count shared by both grids and by their spacing decorations, so the grid layout and
     * the spacing stay in step.
     */
    public final int spanCount = 2;

    public GroupPresenter presenterCollectionGroupChat;
    public GroupChatAdapter communityAdapter;
    public MySquadAdapter mySquadAdapter;
    /**
     * Last result passed to showMyGroups; showCommunityGroups hands it to the community adapter,
     * so it is null or stale if community results arrive first. onResume and onRefresh do not
     * reset it.
     */
    public ModelMyGroupChatItemList myGroupChatData;

    public final GroupPresenter getPresenter() {
        return this.presenterCollectionGroupChat;
    }

    @Override
    public void onLoadingStarted() {
    }

    @Override
    public void onLoadingFinished() {
    }

    /**
     * The id and member count are sent as strings; with a null item the id extra becomes the text
     * "null" rather than a missing extra.
     */
    @Override
    public void openGroupChat(CommunityItem communityItem, int totalMember) {
        Intent intent = new Intent(this, ActivityGroupChat.class);
        intent.putExtra("argument_url", communityItem == null ? null : communityItem.getUrl());
        intent.putExtra("argument_group_name", communityItem == null ? null : communityItem.getName());
        intent.putExtra("argument_group_id", String.valueOf(communityItem != null ? communityItem.getId() : null));
        intent.putExtra("argument_total_member", String.valueOf(totalMember));
        startActivity(intent);
    }

    /**
     * Sends the same four extras as openGroupChat but starts the rules screen instead.
     */
    @Override
    public void openGroupRules(CommunityItem communityItem, int totalMember) {
        Intent intent = new Intent(this, ActivityChatGroupRules.class);
        intent.putExtra("argument_url", communityItem == null ? null : communityItem.getUrl());
        intent.putExtra("argument_group_name", communityItem == null ? null : communityItem.getName());
        intent.putExtra("argument_group_id", String.valueOf(communityItem != null ? communityItem.getId() : null));
        intent.putExtra("argument_total_member", String.valueOf(totalMember));
        startActivity(intent);
    }

    /**
     * Both adapters receive the same total-member model, so their item views read one shared
     * state.
     */
    @Override
    public void setItemListener(ModelGroupChatTotalMember myGroupChatData) {
        this.communityAdapter.actionState = myGroupChatData;
        this.mySquadAdapter.actionState = myGroupChatData;
    }

    @Override
    public void showMyGroups(ModelMyGroupChatItemList myGroupChat) {
        ArrayList<CommunityItem> items = myGroupChat.getItems();
        // The section is hidden only for a non-null, empty list; a null list leaves it visible.
        if (items != null && items.size() == 0) {
            ((LinearLayout) findViewById(R.id.view_collection_groupchat_section_mygroupchat)).setVisibility(View.GONE);
        } else {
            ((LinearLayout) findViewById(R.id.view_collection_groupchat_section_mygroupchat)).setVisibility(View.VISIBLE);
        }
        this.myGroupChatData = myGroupChat;
        ArrayList<CommunityItem> newItems = myGroupChat.getItems();
        // New items are appended after the existing ones and only that range is announced. For
        // example, with 3 items held and 4 arriving, the call is notifyItemRangeInserted(3, 4); a
        // null list announces a range of 0.
        int itemCount = this.mySquadAdapter.getItemCount();
        if (newItems != null) {
            this.mySquadAdapter.items.addAll(newItems);
        }
        this.mySquadAdapter.notifyItemRangeInserted(itemCount, newItems == null ? 0 : newItems.size());
    }

    @Override
    public void showCommunityGroups(GroupChatListResult groupChatList) {
        // Same visibility rule as showMyGroups: only a non-null, empty list hides the community
        // section.
        ArrayList<CommunityItem> items = groupChatList.getItems();
        if (items != null && items.size() == 0) {
            ((LinearLayout) findViewById(R.id.view_collection_groupchat_section_groupchat)).setVisibility(View.GONE);
        } else {
            ((LinearLayout) findViewById(R.id.view_collection_groupchat_section_groupchat)).setVisibility(View.VISIBLE);
        }
        // Relies on showMyGroups having stored its result earlier; otherwise the adapter receives
        // null or the previous load's data.
        this.communityAdapter.memberState = myGroupChatData;
        ArrayList<CommunityItem> newItems = groupChatList.getItems();
        int itemCount = this.communityAdapter.getItemCount();
        if (newItems != null) {
            this.communityAdapter.items.addAll(newItems);
        }
        this.communityAdapter.notifyItemRangeInserted(itemCount, newItems == null ? 0 : newItems.size());
    }

    @Override
    public void onGroupsEmpty() {
    }

    @Override
    public void onLoadMore(int page) {
    }

    @Override
    public void onBackPressed() {
        // Either way the activity finishes with no exit animation, because both transition
        // resources are 0.
        if (isTaskRoot()) {
            finish();
            overridePendingTransition(0, 0);
            return;
        }
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only this one id triggers back handling. The method returns false for every item,
        // including the one it handled.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_collection_group_chat);
        // Presenter dependencies come from the activity's component
        ActivityComponent activityComponent = (ActivityComponent) getActivityComponent();
        AppStorage appStorage = activityComponent.appComponent.appStorage();
        Objects.requireNonNull(appStorage, "Cannot return null from a non-@Nullable component method");
        SessionPrefs sessionPrefs = activityComponent.appComponent.sessionPrefs();
        Objects.requireNonNull(sessionPrefs, "Cannot return null from a non-@Nullable component method");
        ApiService apiService = activityComponent.appComponent.apiService();
        Objects.requireNonNull(apiService, "Cannot return null from a non-@Nullable component method");
        this.presenterCollectionGroupChat = new GroupPresenter(appStorage, sessionPrefs, apiService);
        // The view must be attached before onResume starts the first load.
        getPresenter().attachView(this);
        setSupportActionBar((Toolbar) findViewById(R.id.view_content_detail_toolbar));
        // The support action bar is fetched again before each setting and skipped when absent. The
        // title is turned off and on again around setting the text.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
        }
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Haibunda Squad Chat");
        }
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
        }
        ((SwipeRefreshLayout) findViewById(R.id.view_collection_swiperefreshlayout)).setOnRefreshListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, this.spanCount);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.view_collection_recyclerview_mysquad);
        int spanCountMySquad = this.spanCount;
        Resources resources = getResources();
        // 8dp converted to pixels
        int spacing = (int) (resources.getDisplayMetrics().density * 8);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCountMySquad, spacing, true, 0));
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // This adapter gets the activity as context, while the community adapter gets the base
        // context. Setting the listener to this routes item callbacks to openGroupChat and
        // openGroupRules.
        this.mySquadAdapter = new MySquadAdapter(this);
        this.mySquadAdapter.listener = this;
        ((RecyclerView) findViewById(R.id.view_collection_recyclerview_mysquad)).setLayoutManager(gridLayoutManager);
        RecyclerView recyclerView2 = (RecyclerView) findViewById(R.id.view_collection_recyclerview_mysquad);
        recyclerView2.setAdapter(this.mySquadAdapter);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, this.spanCount);
        RecyclerView recyclerView3 = (RecyclerView) findViewById(R.id.view_collection_recyclerview_group_squad);
        int spanCountGroupSquad = this.spanCount;
        Resources resources2 = getResources();
        int spacing2 = (int) (8 * resources2.getDisplayMetrics().density);
        recyclerView3.addItemDecoration(new GridSpacingItemDecoration(spanCountGroupSquad, spacing2, true, 0));
        gridLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        Context baseContext = getBaseContext();
        new LinearLayoutManager(baseContext).setOrientation(LinearLayoutManager.VERTICAL);
        this.communityAdapter = new GroupChatAdapter(getBaseContext());
        this.communityAdapter.listener = this;
        RecyclerView recyclerView4 = (RecyclerView) findViewById(R.id.view_collection_recyclerview_group_squad);
        // The community grid is null-checked before use, unlike the own-groups grid above, which
        // is used directly.
        if (recyclerView4 != null) {
            recyclerView4.setLayoutManager(gridLayoutManager2);
        }
        RecyclerView recyclerView5 = (RecyclerView) findViewById(R.id.view_collection_recyclerview_group_squad);
        if (recyclerView5 != null) {
            recyclerView5.setAdapter(this.communityAdapter);
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the presenter's view reference stops it from holding this destroyed activity.
        getPresenter().view = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Runs after onCreate and on every return to the screen, so each visit reloads from
        // scratch. Clearing both adapters first keeps the appends in showMyGroups and
        // showCommunityGroups from duplicating old rows. Both sections stay hidden until results
        // arrive.
        super.onResume();
        ((LinearLayout) findViewById(R.id.view_collection_groupchat_section_mygroupchat)).setVisibility(View.GONE);
        ((LinearLayout) findViewById(R.id.view_collection_groupchat_section_groupchat)).setVisibility(View.GONE);
        // Dropping memberState is needed so the community adapter does not use the previous member
        // data while the new load is pending.
        this.communityAdapter.memberState = null;
        this.communityAdapter.items.clear();
        this.communityAdapter.notifyDataSetChanged();
        this.mySquadAdapter.items.clear();
        this.mySquadAdapter.notifyDataSetChanged();
        // Loading is started only after the adapters are empty, because the show callbacks append
        // to whatever the adapters already hold.
        getPresenter().loadMemberGroups();
    }

    @Override
    public void onRefresh() {
        ((LinearLayout) findViewById(R.id.view_collection_groupchat_section_mygroupchat)).setVisibility(View.GONE);
        ((LinearLayout) findViewById(R.id.view_collection_groupchat_section_groupchat)).setVisibility(View.GONE);
        // Repeats the onResume reset so a pull-to-refresh behaves like a fresh visit.
        this.communityAdapter.memberState = null;
        this.communityAdapter.items.clear();
        this.communityAdapter.notifyDataSetChanged();
        this.mySquadAdapter.items.clear();
        this.mySquadAdapter.notifyDataSetChanged();
        getPresenter().loadMemberGroups();
        // The spinner is stopped as soon as the load is requested, not when results come back.
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.view_collection_swiperefreshlayout);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
