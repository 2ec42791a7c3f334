/*
 * Screen with one button to start or stop spoken playback of text, the toggling itself being done
 * by SpeakToggleListener. isSpeaking and speechTask are static, so their values outlive this
 * activity instance and a reopened screen labels its button from them.
 */
package com.quavalia.etoou.activity;

import android.os.Bundle;
import android.widget.Button;

import com.quavalia.etoou.R;
import com.quavalia.etoou.view.TitleBarView;

/**
 * 文字语音播放
 */
public class SpeakActivity extends ExitAnimActivity {

    // 当前是否正在播放语音
    static boolean isSpeaking = false;
    static SpeakLoopThread speechTask;
    // 界面组件
    private TitleBarView titleBar;
    Button speakButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 初始化系统设置
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speak);
        // 初始化view
        this.initViews();
    }

    private void initViews() {
        // 获取view
        titleBar = (TitleBarView) findViewById(R.id.view_title_bar);
        // The label is chosen once here from isSpeaking: the stop text while speaking, the start
        // text otherwise.
        speakButton = (Button) findViewById(R.id.activtiy_speak_btn_speak);

        // 正在播放语音，按钮显示为“停止”
        if (isSpeaking) {
            speakButton.setText(getString(R.string.activity_speak_stop));
        } else {
            speakButton.setText(getString(R.string.activity_speak_stark));
        }
        // 绑定事件
        this.bindListeners();
    }

    /**
     * 绑定监听器
     */
    private void bindListeners() {
        // 绑定“返回”事件
        titleBar.setTitle(getString(R.string.activity_speak_title));
        titleBar.showBackButton();
        // 绑定“开始、停止”播放语音事件
        speakButton.setOnClickListener(new SpeakToggleListener(this));
    }

}
