package com.quavalia.etoou.util;

import com.quavalia.etoou.model.MemberBean;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Member order for the view styles: 0 by index letter and pinyin ('#' last), 1 by travel agency
 * (submitter), 2 by relation id. Ties fall back to the pinyin order.
 */
public class SortComparator implements Comparator<MemberBean> {

    private final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(MemberBean m1, MemberBean m2) {
        int result = 0;
        // Any mode other than 1 or 2, including 0, leaves result at 0, so pinyin order alone
        // applies.
        switch (mode) {
            case 1:
                // A Chinese-locale Collator orders names by locale rules rather than by char
                // codes.
                result = Collator.getInstance(Locale.CHINA).compare(m1.getSubmitter(), m2.getSubmitter());
                break;
            case 2:
                // Relation ids compare as strings, so "10" sorts before "9". A null id throws.
                result = m1.getRelationId().compareTo(m2.getRelationId());
                break;
        }
        return result != 0 ? result : comparePinyin(m1, m2);
    }

    private int comparePinyin(MemberBean m1, MemberBean m2) {
        boolean other1 = "#".equals(m1.getPinyinHead());
        boolean other2 = "#".equals(m2.getPinyinHead());
        // Members indexed under '#' go after all the others.
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        int result = m1.getPinyinHead().compareTo(m2.getPinyinHead());
        // Within the same index letter, the full pinyin decides.
        return result != 0 ? result : m1.getPinyin().compareTo(m2.getPinyin());
    }
}
