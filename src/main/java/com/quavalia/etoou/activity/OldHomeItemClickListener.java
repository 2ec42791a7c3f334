/*
 * Maps a tapped home tile, found by its name string id, to the screen it opens. Without a loaded
 * roll list, only import, settings, counter, journey and cloud go through; any other tile shows
 * the import prompt. Allotting room cards requires rooms to be marked allotted, and regaining
 * cards requires cards to be marked allotted. Cloud requires a non-empty current user name. Each
 * failed check shows a toast and returns before any screen starts.
 */
package com.quavalia.etoou.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.util.DialogUtils;
import com.quavalia.etoou.util.ToastUtil;

class OldHomeItemClickListener implements AdapterView.OnItemClickListener {

    final OldHomeActivity oldHomeActivity;

    OldHomeItemClickListener(OldHomeActivity oldHomeActivity) {
        this.oldHomeActivity = oldHomeActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The five ids listed are the only tiles reachable without roll data.
        if (!Application.hasRollList
                && oldHomeActivity.items.get(position).getNameId() != R.string.journey_item_import
                && oldHomeActivity.items.get(position).getNameId() != R.string.home_item_setting
                && oldHomeActivity.items.get(position).getNameId() != R.string.tool_item_counter
                && oldHomeActivity.items.get(position).getNameId() != R.string.home_item_journey
                && oldHomeActivity.items.get(position).getNameId() != R.string.journey_item_cloud) {
            DialogUtils.showImportPrompt(oldHomeActivity);
        } else {
            Intent intent = new Intent();
            switch (oldHomeActivity.items.get(position).getNameId()) {
                case R.string.home_item_calltheroll:// 上课点名
                    intent.setClass(oldHomeActivity, CallTheRollActivity.class);
                    break;
                case R.string.home_item_speed_calltheroll:// 闪电点名
                    intent.setClass(oldHomeActivity, SpeedCallActivity.class);
                    break;
                case R.string.home_item_allotroom:// 安排宿舍
                    intent.setClass(oldHomeActivity, AllotRoomActivity.class);
                    break;
                case R.string.home_item_allotroomcard:// 安排房卡
                    // Completion flags are strings; only the exact value "true" lets this step
                    // through.
                    if (!Application.currentRollList.getAllotRoomComplete().equals("true")) {
                        ToastUtil.showShort(oldHomeActivity, oldHomeActivity.getString(R.string.warning_not_allot_room));
                        return;
                    }
                    intent.setClass(oldHomeActivity, AllotRoomCardActivity.class);
                    break;
                case R.string.home_item_regainroomcard:// 收回房卡
                    // Same string check, on the card-allotment flag.
                    if (!Application.currentRollList.getAllotCardComplete().equals("true")) {
                        ToastUtil.showShort(oldHomeActivity, oldHomeActivity.getString(R.string.warning_not_allot_card));
                        return;
                    }
                    intent.setClass(oldHomeActivity, RegainRoomCardActivity.class);
                    break;
                case R.string.home_item_gathering:
                    intent.setClass(oldHomeActivity, GatheringActivity.class);
                    break;
                case R.string.home_item_setting:
                    intent.setClass(oldHomeActivity, SettingActivity.class);
                    break;
                case R.string.home_item_speak:
                    intent.setClass(oldHomeActivity, SpeakActivity.class);
                    break;
                case R.string.home_item_journey:
                    intent.setClass(oldHomeActivity, JourneyActivity.class);
                    break;
                case R.string.journey_item_import:
                    intent.setClass(oldHomeActivity, ImportRollCallActivity.class);
                    break;
                case R.string.journey_item_cloud:
                    // TextUtils.isEmpty treats null and an empty name alike, so both block the
                    // cloud screen.
                    if (TextUtils.isEmpty(Application.currentUserName)) {
                        ToastUtil.showShort(oldHomeActivity, oldHomeActivity.getString(R.string.activity_cloud_enter_tip));
                        return;
                    } else {
                        intent.setClass(oldHomeActivity, CloudActivity.class);
                    }
                    break;
                case R.string.tool_item_msm:// 短信发送
                    intent.setClass(oldHomeActivity, MassMsmActivity.class);
                    break;
                case R.string.tool_item_counter: // 计数器
                    intent.setClass(oldHomeActivity, CounterActivity.class);
                    break;
                default:
                    break;
            }
            // Reached only when no case returned early; each guard above returns before this call.
            oldHomeActivity.startActivity(intent);
        }
    }
}
