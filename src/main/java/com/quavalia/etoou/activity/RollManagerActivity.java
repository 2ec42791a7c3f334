/*
 * Manages a member roll shown in a letter-indexed list. onCreate inflates the layout, initViews
 * finds the views and binds the title-bar add button, the letter index, and the item click and
 * long-click listeners, and then loadMembers starts RollManagerLoadTask. addMember, saveMember and
 * deleteMember each show a loading dialog and run a task on a new thread. The matching handle
 * methods dismiss the dialog and, on status "100", update the local database and the members list,
 * re-sort it with SortComparator(0), refresh the adapter, and then toast the server's text.
 */
package com.quavalia.etoou.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.adapter.RollManagerAdapter;
import com.quavalia.etoou.model.MemberBean;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.util.LoadingDialogUtil;
import com.quavalia.etoou.util.SortComparator;
import com.quavalia.etoou.util.ToastUtil;
import com.quavalia.etoou.view.LetterIndexView;
import com.quavalia.etoou.view.TitleBarView;

import java.util.ArrayList;
import java.util.Collections;

public class RollManagerActivity extends Activity {

    // region views
    private TitleBarView titleBar;
    private LetterIndexView letterIndexView;
    ListView listView;
    TextView letterText;
    // endregion

    // region vars
    RollManagerAdapter adapter;
    ArrayList<MemberBean> members;
    String currentLetter;
    String wagonNum;
    // endregion

    // region handler
    Handler handler = new RollManagerHandler(this);
    // endregion

    private void initViews() {
        titleBar = (TitleBarView) findViewById(R.id.view_title);
        titleBar.setTitle(getString(R.string.activity_rollmanager_title));
        listView = (ListView) findViewById(R.id.activity_rollmanager_listview);
        letterIndexView = (LetterIndexView) findViewById(R.id.view_letterindex);
        letterText = (TextView) findViewById(R.id.tab_allot_groups_txt_letter);
        bindListeners();
    }

    void addMember(final MemberBean memberBean) {
        LoadingDialogUtil.show(RollManagerActivity.this, getString(R.string.process_add_member_wait));
        new Thread(new RollManagerAddTask(this, memberBean)).start();
    }

    void handleAddResult(final RequestResultBean result) {
        LoadingDialogUtil.dismiss();
        if (result.getStatus().equals("100")) {
            MemberBean member = (MemberBean) result.getObject();
            // The server's member gets the id returned by the local database save before it joins
            // the list.
            member.setId(DatabaseOps.saveMemberAndGetId(member));
            members.add(member);
            SortComparator comparator = new SortComparator(0);
            // Re-sorting after every change keeps members in SortComparator(0) order, which the
            // adapter and letter index display.
            Collections.sort(members, comparator);
            adapter.refresh();
            adapter.notifyDataSetChanged();
        }
        // The toast shows result.getInfo() on success and on failure alike.
        ToastUtil.showShort(RollManagerActivity.this, result.getInfo());
    }

    private void bindListeners() {
        titleBar.showBackButton();
        titleBar.setRightImageButton(R.drawable.button_icon_add, new RollManagerAddClickListener(this));
        letterIndexView.setVisibility(View.VISIBLE);
        letterIndexView.buildIndex(new RollManagerLetterIndexListener(this));
        listView.setOnItemClickListener(new RollManagerItemClickListener(this));
        listView.setOnItemLongClickListener(new RollManagerItemLongClickListener(this));
    }

    void saveMember(final MemberBean memberBean) {
        LoadingDialogUtil.show(RollManagerActivity.this, getString(R.string.process_save_data));
        new Thread(new RollManagerUpdateTask(this, memberBean)).start();
    }

    void handleSaveResult(final RequestResultBean result) {
        LoadingDialogUtil.dismiss();
        if (result.getStatus().equals("100")) {
            // The list is re-sorted only if the local update reports success; members itself is
            // not changed here, so only objects already in it are re-ordered.
            if (DatabaseOps.updateMember((MemberBean) result.getObject())) {
                SortComparator comparator = new SortComparator(0);
                Collections.sort(members, comparator);
                adapter.refresh();
                adapter.notifyDataSetChanged();
            }
        }
        ToastUtil.showShort(RollManagerActivity.this, result.getInfo());
    }

    private void loadMembers() {
        LoadingDialogUtil.show(RollManagerActivity.this, getString(R.string.process_loading_wait));
        new Thread(new RollManagerLoadTask(this)).start();
    }

    void deleteMember(final MemberBean memberBean) {
        LoadingDialogUtil.show(RollManagerActivity.this, getString(R.string.process_default_wait));
        // The delete request goes through RollManagerDeleteTask, whose result is handled by
        // handleDeleteResult.
        new Thread(new RollManagerDeleteTask(this, memberBean)).start();
    }

    void handleDeleteResult(final RequestResultBean result) {
        LoadingDialogUtil.dismiss();
        if (result.getStatus().equals("100")) {
            MemberBean delMember = (MemberBean) result.getObject();
            DatabaseOps.deleteMember(delMember);
            // remove uses MemberBean.equals to find the entry matching the returned member.
            members.remove(delMember);
            SortComparator comparator = new SortComparator(0);
            Collections.sort(members, comparator);
            adapter.refresh();
            adapter.notifyDataSetChanged();
        }
        ToastUtil.showShort(RollManagerActivity.this, result.getInfo());
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rollmanager);
        initViews();
        // Loading starts after initViews, so the list and its listeners exist before any result is
        // handled.
        loadMembers();
    }

}
