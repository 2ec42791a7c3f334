package com.quavalia.etoou.interf;

import com.quavalia.etoou.model.MemberBean;

/**
 * 成员选择回调接口
 */
public interface OnMemberListener {
    /**
     * 成员已选择
     * @param member 选择的成员数据
     */
    void onMemberChosen(MemberBean member);
}
