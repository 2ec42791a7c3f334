/*
 * Builds a tab that shows a member list and a group panel from the tab_allot_groups layout, and
 * passes taps on them to listener objects. setData stores the member and group lists and creates
 * the AllotRoomAdapter that the other public methods read. Taps in the member list go to
 * MemberAddClickListener, taps in the group list go to MemberRemoveClickListener, and the letter
 * index goes to GroupAllotActionListener. Each of these listeners gets this view, and the fields
 * are package-visible so they can read and change the lists, adapters and text views.
 */
package com.quavalia.etoou.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.adapter.AllotRoomAdapter;
import com.quavalia.etoou.adapter.MemberGroupAdapter;
import com.quavalia.etoou.model.ItemSetBean;
import com.quavalia.etoou.model.MemberBean;
import com.quavalia.etoou.interf.OnRouteItemListener;
import com.quavalia.etoou.util.SortComparator;

import java.util.ArrayList;
import java.util.Collections;

public class GroupAllotView extends RelativeLayout {

    Context context;
    private View rootView;
    ListView memberListView;
    AllotRoomAdapter adapter;
    ArrayList members;
    ArrayList groups;
    /**
     * Starts as an empty bean rather than null.
     */
    ItemSetBean selectedGroup = new ItemSetBean();
    View groupView;
    TextView idText;
    TextView letterText;
    ListView groupListView;
    MemberGroupAdapter groupAdapter;
    private LetterIndexView letterIndex;
    private Button operButton;

    public GroupAllotView(Context context) {
        super(context);

        initView(context);
    }

    private void initView(Context context) {
        this.context = context;

        // Inflated without a parent, so the root's own layout parameters are not applied, and
        // addView gives it the default ones.
        rootView = LayoutInflater.from(this.context).inflate(R.layout.tab_allot_groups, null);
        addView(rootView);

        memberListView = (ListView) rootView
                .findViewById(R.id.tab_allot_groups_listview);
        // This looks up the view on this view, not on rootView. It still finds the child only
        // because rootView was added in the step before.
        groupView = findViewById(R.id.view_member_group);
        idText = (TextView) rootView.findViewById(R.id.view_member_groups_txt_id);
        operButton = (Button) rootView.findViewById(R.id.view_member_groups_btn_oper);
        groupListView = (ListView) rootView.findViewById(R.id.view_member_groups_listview);
        letterIndex = (LetterIndexView) rootView.findViewById(R.id.view_letterindex);

        letterText = (TextView) rootView.findViewById(R.id.tab_allot_groups_txt_letter);

        bindListeners();
    }

    /**
     * Appends the member, re-sorts the whole list with a comparator built from adapter.mode, then
     * rebuilds the adapter's index. The order therefore follows the last value given to
     * setSortType.
     */
    void addMember(MemberBean member) {
        members.add(member);
        SortComparator cmp = new SortComparator(adapter.mode);
        Collections.sort(members, cmp);
        rebuildIndex();
    }

    private void bindListeners() {
        memberListView.setOnItemClickListener(new MemberAddClickListener(this));
        groupListView.setOnItemClickListener(new MemberRemoveClickListener(this));
    }

    public void showLetterIndex() {
        letterIndex.setVisibility(View.VISIBLE);
        letterIndex.buildIndex(new GroupAllotActionListener(this));
    }

    public void setOperClickListener(String title, final OnRouteItemListener listener) {
        operButton.setOnClickListener(new GroupAllotAddClickListener(this, listener));
    }

    /**
     * Must be called before addMember, refresh, rebuildIndex or setSortType, because they all use
     * adapter or members.
     */
    public void setData(ArrayList members, ArrayList groups) {
        this.members = members;
        this.groups = groups;
        adapter = new AllotRoomAdapter(context, members);

        memberListView.setAdapter(adapter);
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public void rebuildIndex() {
        adapter.buildIndex();
    }

    /**
     * Only writes the mode. The list is not re-sorted here, and the index is rebuilt only for mode
     * 0, so for any other value it keeps its old contents until rebuildIndex is called.
     */
    public void setSortType(int sortType) {
        adapter.mode = sortType;
        if (sortType == 0)
            rebuildIndex();
    }
}
