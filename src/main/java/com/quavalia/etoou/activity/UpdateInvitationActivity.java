/*
 * Form for changing the invitation code. The title bar's save button is wired to
 * UpdateInvitationSubmitListener; submitInvitation shows a loading dialog and runs
 * UpdateInvitationRequestTask on a new thread, and handleResult closes that dialog and either
 * finishes the screen or shows a toast for the error.
 */
package com.quavalia.etoou.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.service2.GuideServiceApi;
import com.quavalia.etoou.util.LoadingDialogUtil;
import com.quavalia.etoou.util.ToastUtil;
import com.quavalia.etoou.view.TitleBarView;

/**
 * 修改邀请码
 */
public class UpdateInvitationActivity extends ExitAnimActivity {

    private TitleBarView titleBar;

    EditText invitationEdit; // 邀请码

    GuideServiceApi invitationManager; // 处理类

    Handler handler = new UpdateInvitationHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 初始化系统设置
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_invitation);
        // 初始化数据
        this.initViews();
    }

    /**
     * 初始化数据
     */
    private void initViews() {
        // Created before the views are wired, so it exists by the time a save can be submitted.
        invitationManager = new GuideServiceApi();

        // 获取视图
        titleBar = (TitleBarView) findViewById(R.id.view_title);
        titleBar.showBackButton();
        titleBar.setTitle(getString(R.string.activity_invitation_title));
        // 提交按钮
        titleBar.setRightButton(getString(R.string.save), new UpdateInvitationSubmitListener(this));
        // 邀请码
        invitationEdit = (EditText) findViewById(R.id.edit_invitation);
    }

    void handleResult(RequestResultBean bean) {
        LoadingDialogUtil.dismiss();
        // Status "100" finishes the screen; any other status, including null since equals is
        // called on the literal, shows the message Application.errorMessages holds for that
        // status.
        if ("100".equals(bean.getStatus())) {
            finish();
        } else {
            ToastUtil.showShort(this, Application.errorMessages.get(bean.getStatus()));
        }
    }

    /**
     * 提交邀请码
     */
    void submitInvitation(String invitationNumber) {
        LoadingDialogUtil.show(this, getString(R.string.process_loading_wait));
        new Thread(new UpdateInvitationRequestTask(this, invitationNumber)).start();
    }

}
