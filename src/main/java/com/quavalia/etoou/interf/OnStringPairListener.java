package com.quavalia.etoou.interf;

/**
 * 字符串对输入回调接口
 */
public interface OnStringPairListener {
    /**
     * 字符串对输入完成
     * @param cityId 城市ID
     * @param areaId 区域ID
     */
    void onStringPair(String cityId, String areaId);
}
