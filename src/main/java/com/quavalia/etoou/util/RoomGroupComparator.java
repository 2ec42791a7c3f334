package com.quavalia.etoou.util;

import com.quavalia.etoou.model.ItemSetBean;

import java.util.Comparator;

/**
 * Orders room groups by their group number, held in the title as a positive integer.
 */
public class RoomGroupComparator implements Comparator<ItemSetBean> {

    @Override
    public int compare(ItemSetBean g1, ItemSetBean g2) {
        // A title that is not an integer throws NumberFormatException and stops the whole sort.
        int n1 = Integer.parseInt(g1.getTitle());
        int n2 = Integer.parseInt(g2.getTitle());
        // An explicit comparison rather than n1 - n2, which can overflow for far-apart values.
        return n1 < n2 ? -1 : (n1 == n2 ? 0 : 1);
    }
}
