/*
 * Shows a member list with a letter index, inflated from tab_massmsm_list. setMemberList creates
 * the MassMsmAdapter and hands it the OnMemberListener from the constructor. Because refresh,
 * getHeadCharMap and setSortType all use that adapter, setMemberList must come before them.
 * showLetterIndex makes the index visible and wires it through MemberLetterListener, which reads
 * the package-visible listView, adapter, memberList and letterText fields.
 */
package com.quavalia.etoou.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.adapter.MassMsmAdapter;
import com.quavalia.etoou.interf.OnMemberListener;

import java.util.ArrayList;
import java.util.HashMap;

public class MemberListView extends RelativeLayout {

    private Context context;
    private View rootView;
    ListView listView;
    MassMsmAdapter adapter;
    /**
     * Starts as an empty list, so getArrayList returns a list before setMemberList runs.
     * setMemberList then replaces it with the caller's list.
     */
    ArrayList memberList = new ArrayList();
    TextView letterText;
    private LetterIndexView letterIndex;
    private OnMemberListener listener;

    public MemberListView(Context context, final OnMemberListener listener) {
        super(context);

        initView(context);
        // Stored after initView, which does not read it. setMemberList is where it is passed on to
        // the adapter.
        this.listener = listener;
    }

    private void initView(Context context) {
        this.context = context;

        rootView = LayoutInflater.from(this.context).inflate(
                R.layout.tab_massmsm_list, null);
        addView(rootView);

        listView = (ListView) rootView.findViewById(R.id.tab_massmsm_listview);
        letterIndex = (LetterIndexView) rootView.findViewById(R.id.view_letterindex);
        letterText = (TextView) rootView
                .findViewById(R.id.tab_allot_groups_txt_letter);

        initLayout();
    }

    private void initLayout() {
    }

    public void showLetterIndex() {
        letterIndex.setVisibility(View.VISIBLE);
        letterIndex.buildIndex(new MemberLetterListener(this));
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public ArrayList getArrayList() {
        return memberList;
    }

    /**
     * Returns the adapter's own map, not a copy, so changes made through it are seen by the
     * adapter.
     */
    public HashMap getHeadCharMap() {
        return adapter.indexByHead;
    }

    public ListView getListView() {
        return listView;
    }

    public void setMemberList(ArrayList list) {
        memberList = list;
        adapter = new MassMsmAdapter(context, memberList);
        adapter.setListener(listener);

        listView.setAdapter(adapter);
    }

    /**
     * Only writes filterMode on the adapter; nothing here redraws the list.
     */
    public void setSortType(int sortType) {
        adapter.filterMode = sortType;
    }
}
