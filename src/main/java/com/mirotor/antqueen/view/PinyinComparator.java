/*
 * Sorts brands by initial and shares its letter rule with the other comparators through
 * compareLetters.
 */
package com.mirotor.antqueen.view;

import com.mirotor.antqueen.info.BrandInfo;

import java.util.Comparator;

/**
 * Orders brands by their initial letter, A to Z, with "#" (no letter) last.
 */
public class PinyinComparator implements Comparator<BrandInfo> {

    @Override
    public int compare(BrandInfo o1, BrandInfo o2) {
        return compareLetters(o1.getLetter(), o2.getLetter());
    }

    static int compareLetters(String a, String b) {
        // Null counts as "#", so a missing initial sorts last; for example ("B", null) gives -1.
        a = a == null ? "#" : a;
        b = b == null ? "#" : b;
        if (a.equals(b)) {
            return 0;
        }
        if ("#".equals(a)) {
            return 1;
        }
        if ("#".equals(b)) {
            return -1;
        }
        // Any other pair uses plain String order, so "A" against "C" gives a negative number.
        return a.compareTo(b);
    }
}
