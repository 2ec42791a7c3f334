package com.quavalia.etoou.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many characters remain and trims input beyond maxLength.
 */
class MsmEditTextWatcher implements TextWatcher {

    final MsmEditActivity msmEditActivity;
    private CharSequence lastText;// 实时记录输入的字符
    private int selectionStart; // 选择起始位置
    private int selectionEnd; // 选择结束位置

    MsmEditTextWatcher(MsmEditActivity msmEditActivity) {
        this.msmEditActivity = msmEditActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        lastText = s;
    }

    @Override
    public void afterTextChanged(Editable allText) {
        int allTextCount = allText.length(); // 记录文本框的总字数
        // Goes negative while the text is over the limit, e.g. maxLength 70 with 72 chars gives
        // -2.
        int number = msmEditActivity.maxLength - allTextCount; // 计算剩余可输入的字数
        msmEditActivity.numberCountText.setText(number + "");

        // 编辑框的光标
        selectionStart = msmEditActivity.contentEdit.getSelectionStart();
        selectionEnd = msmEditActivity.contentEdit.getSelectionEnd();
        // lastText is the same text seen in onTextChanged, so it is set before this runs.
        if (lastText.length() > msmEditActivity.maxLength) {
            // Removes the character before the cursor together with the selection; a paste over
            // the limit loses only one character each pass.
            allText.delete(selectionStart - 1, selectionEnd);
            // delete fires the watcher again, so trimming repeats until the text fits; the cursor
            // those passes leave is kept, as setText moves it to the start.
            int tempSelection = msmEditActivity.contentEdit.getSelectionEnd();
            msmEditActivity.contentEdit.setText(allText);
            msmEditActivity.contentEdit.setSelection(tempSelection); // 设置新的光标位置
        }
    }
}
