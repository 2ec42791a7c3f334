/*
 * Shows the collect tab: a titled member list inflated from tab_collect, a letter index for
 * jumping, and a floating letter hint. setData installs the member list and its adapter.
 * showLetterIndex reveals the index and wires GatheringPageActionListener, which reads items,
 * listView and letterText from this view to scroll on a letter, so those three fields are
 * package-visible.
 */
package com.quavalia.etoou.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.adapter.CollectAdapter;
import com.quavalia.etoou.interf.OnMemberItemListener;

import java.util.ArrayList;

/**************************************************************************************************
 * 集合页面视图
 *************************************************************************************************/
public class GatheringPageView extends RelativeLayout {
    private Context context;

    private CollectAdapter adapter;
    private View rootView;
    private LetterIndexView letterIndex;
    private TextView titleText;

    ArrayList items = new ArrayList();
    private Handler handler;

    ListView listView;
    TextView letterText;

    public GatheringPageView(Context context, Handler handler) {
        super(context);
        // initView runs before handler is assigned, so nothing inside it can rely on handler.
        initView(context);
        this.handler = handler;
    }

    private void initView(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(this.context).inflate(
                R.layout.tab_collect, null);

        titleText = (TextView) rootView.findViewById(R.id.collect_tiltle);

        listView = (ListView) rootView
                .findViewById(R.id.activity_import_listview);

        titleText.setText(R.string.activity_collect_title);

        letterIndex = (LetterIndexView) rootView
                .findViewById(R.id.view_letterindex);

        letterText = (TextView) rootView
                .findViewById(R.id.tab_allot_groups_txt_letter);

        addView(rootView);
    }

    /**
     * 显示导航索引
     */
    public void showLetterIndex() {
        letterIndex.setVisibility(View.VISIBLE);

        // The listener reads items only when a letter arrives, so setData may run before or after
        // this call.
        letterIndex.buildIndex(new GatheringPageActionListener(this));
    }

    /**
     * 设置成员数据
     *
     * @param items 成员列表
     * @param listener 成员项监听器
     */
    public void setData(ArrayList items, OnMemberItemListener listener) {
        // Replacing the reference means letter jumps scan the new list from now on.
        this.items = items;

        adapter = new CollectAdapter(this.context, items, listener);

        listView.setAdapter(adapter);
    }

    /**
     * 刷新
     */
    public void refresh() {
        // Needs setData first, as adapter stays null until then.
        adapter.refresh();
    }
}
