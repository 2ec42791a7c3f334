package com.quavalia.etoou.interf;

import com.quavalia.etoou.model.MemberBean;

/**
 * 成员项点击回调接口
 */
public interface OnMemberItemListener {
    /**
     * 成员项被点击
     * @param position 位置
     * @param member 成员数据
     */
    void onMemberItem(int position, MemberBean member);
}
