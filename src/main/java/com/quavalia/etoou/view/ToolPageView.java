/*
 * Builds the tools tab from tab_order: a title bar and a grid of three fixed tool entries.
 * getItems fills items and the grid adapter. ToolPageItemClickListener then reads items and
 * context from this view to start the matching activity, which is why those two fields are
 * package-visible.
 */
package com.quavalia.etoou.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.quavalia.etoou.R;
import com.quavalia.etoou.adapter.HomeGridAdapter;
import com.quavalia.etoou.model.HomeItemBean;

import java.util.ArrayList;

/**************************************************************************************************
 * 工具页面视图
 *************************************************************************************************/
public class ToolPageView extends RelativeLayout {
    private TitleBarView titleBar;

    private GridView gridView;
    private HomeGridAdapter adapter;
    ArrayList items;

    Context context;

    public ToolPageView(Context context) {
        super(context);

        this.context = context;

        initViews();
    }

    /**
     * Each entry holds only resource ids, an icon drawable and a name string; the click listener
     * routes on the name id.
     */
    private HomeItemBean createItem(int iconId, int nameId) {
        HomeItemBean item = new HomeItemBean();
        item.setIconId(iconId);
        item.setNameId(nameId);

        return item;
    }

    private void initViews() {
        View contentView = LayoutInflater.from(this.context).inflate(
                R.layout.tab_order, null);
        addView(contentView);

        // Found through this view after addView, since the inflated layout contains the title bar.
        titleBar = (TitleBarView) findViewById(R.id.view_title);
        titleBar.setTitle(this.context.getString(R.string.tool_title));

        gridView = (GridView) findViewById(R.id.grid_function);

        // Must run after gridView is assigned, as it sets the adapter on it.
        getItems();

        bindListeners();
    }

    /**
     * 添加监听器
     */
    private void bindListeners() {
        gridView.setOnItemClickListener(new ToolPageItemClickListener(this));
    }

    /**
     * 获取选项数据
     */
    private void getItems() {
        // List order is grid order: counter, flashlight, settings.
        items = new ArrayList();
        items.add(createItem(R.drawable.icon_tool_caculate,
                R.string.tool_item_counter));
        items.add(createItem(R.drawable.icon_tool_flashlight,
                R.string.tool_item_flashlight));
        items.add(createItem(R.drawable.icon_tool_set,
                R.string.tool_item_set));

        adapter = new HomeGridAdapter(this.context, items);
        gridView.setAdapter(adapter);
    }
}
