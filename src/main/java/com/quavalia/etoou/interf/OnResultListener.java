package com.quavalia.etoou.interf;

/**
 * 结果回调接口
 */
public interface OnResultListener {
    /**
     * 结果回调
     * @param result 结果代码
     * @param message 消息
     */
    void onResult(String result, String message);

    /**
     * 详细结果回调
     * @param result 结果代码
     * @param message 消息
     * @param code 状态码
     * @param description 描述
     */
    void onResultDetail(String result, String message, String code, String description);
}
