package com.quavalia.etoou.interf;

import com.quavalia.etoou.model.ItemSetBean;

/**
 * 路线项点击回调接口
 */
public interface OnRouteItemListener {
    /**
     * 路线项被点击
     * @param position 位置
     * @param item 条目数据
     */
    void onRouteItem(int position, ItemSetBean item);
}
