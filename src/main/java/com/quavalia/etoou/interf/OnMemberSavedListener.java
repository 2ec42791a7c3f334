package com.quavalia.etoou.interf;

import com.quavalia.etoou.model.MemberBean;

/**
 * 成员保存回调接口
 */
public interface OnMemberSavedListener {
    /**
     * 当成员保存完成时回调
     * @param member 成员数据
     */
    void onMemberSaved(MemberBean member);
}
