package com.quavalia.etoou.interf;

/**
 * 结果回调接口
 */
public interface OnResultListener {
    /**
     * 结果回调
     * @param provinceId 省份ID
     * @param provinceName 省份名称
     */
    void onResult(String provinceId, String provinceName);

    /**
     * 详细结果回调
     * @param provinceId 省份ID
     * @param provinceName 省份名称
     * @param cityId 城市ID
     * @param cityName 城市名称
     */
    void onResultDetail(String provinceId, String provinceName, String cityId, String cityName);
}
