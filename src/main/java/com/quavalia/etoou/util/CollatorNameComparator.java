/*
 * Orders ItemSetBean objects by subtitle using a Chinese-locale Collator; the raw compare casts
 * both arguments, so any other element type throws ClassCastException.
 */
package com.quavalia.etoou.util;

import com.quavalia.etoou.model.ItemSetBean;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class CollatorNameComparator implements Comparator {

    public int compareNames(ItemSetBean d1, ItemSetBean d2) {
        return Collator.getInstance(Locale.CHINA).compare(d1.getSubtitle(), d2.getSubtitle());
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareNames((ItemSetBean) o1, (ItemSetBean) o2);
    }
}
