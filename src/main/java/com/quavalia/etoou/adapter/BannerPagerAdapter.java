/*
 * Serves a list of prebuilt views as ViewPager pages, using each view itself as the page key. The
 * list is held by reference, not copied, and its order fixes the page order.
 */
package com.quavalia.etoou.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class BannerPagerAdapter extends PagerAdapter {

    private ArrayList pages;

    public BannerPagerAdapter(ArrayList pages){
        this.pages = pages;
    }

    /**
     * 对应的页面总数
     */
    @Override
    public int getCount() {
        return pages.size();
    }

    /**
     * 判断需要显示的页面
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view==object);
    }

    /**
     * 初始化一个页面添加到ViewPager里面
     */
    @Override
    public Object instantiateItem(View viewPager, int position) {
        ((ViewPager)viewPager).addView((View)pages.get(position));
        // The returned key is the view just added, which is why isViewFromObject can match by
        // identity alone.
        return pages.get(position);
    }

    /**
     * 把对应的页面从ViewPager中移除
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager)container).removeView((View) pages.get(position));
    }
}
