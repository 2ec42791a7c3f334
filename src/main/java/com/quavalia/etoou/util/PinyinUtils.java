/*
 * Turns Chinese text into plain pinyin with pinyin4j.
 */
package com.quavalia.etoou.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils {

    /**
     * Spells each Chinese character in lower-case toneless pinyin (its first reading) and keeps
     * every other character as it is, e.g. "张3" gives "zhang3".
     */
    public static String getPinyin(String text) {
        // Lower case without tones, so a character is spelled with letters only and never with a
        // tone digit or mark.
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder sb = new StringBuilder();
        // Works one char at a time. A character outside the Basic Multilingual Plane arrives as
        // two surrogate chars, and both are kept unchanged.
        for (char c : text.toCharArray()) {
            String[] readings = null;
            try {
                // Returns null for a char that is not Chinese, which sends it to the else branch
                // below.
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // readings stays null here, so the character is kept as it is rather than lost.
                e.printStackTrace();
            }
            if (readings != null && readings.length > 0) {
                // A character with several readings always uses the first one the library lists.
                sb.append(readings[0]);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
