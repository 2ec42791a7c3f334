package com.quavalia.etoou.interf;

/**
 * 索引回调接口
 */
public interface OnIndexListener {
    /**
     * 索引选择完成时回调
     * @param index 选择的索引
     */
    void onIndexSelected(int index);
}
