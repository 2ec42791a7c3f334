package com.quavalia.etoou.interf;

/**
 * 字符串对输入回调接口
 */
public interface OnStringPairListener {
    /**
     * 字符串对输入完成
     * @param value1 第一个值
     * @param value2 第二个值
     */
    void onStringPair(String value1, String value2);
}
