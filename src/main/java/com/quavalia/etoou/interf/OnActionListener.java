package com.quavalia.etoou.interf;

/**
 * Callback for an action that either completes with no value or passes a string result.
 */
public interface OnActionListener {
    /**
     * 执行操作
     */
    void onAction();

    /**
     * 执行操作并传递结果
     * @param result 操作结果
     */
    void onActionWithValue(String result);
}
