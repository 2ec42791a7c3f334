/*
 * Sorts an ItemSetBean list in place by subtitle, in Chinese-locale collation order, using
 * CollatorNameComparator.
 */
package com.quavalia.etoou.util;

import com.quavalia.etoou.model.ItemSetBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ListSorter {

    public static void sortByName(ArrayList<ItemSetBean> list) {
        @SuppressWarnings("unchecked")
        Comparator<Object> CHINESE_ORDER = new CollatorNameComparator();
        // Collections.sort is stable, so items with equal subtitles keep their original relative
        // order.
        Collections.sort(list, CHINESE_ORDER);
    }
}
