/*
 * Supplies fixed option lists for pickers, chosen by an integer key.
 */
package com.mirotor.antqueen.util;

import java.util.ArrayList;
import java.util.List;

public class SelectData {
    List<String> pailiang_list = null;
    List<String> dangwei_list = null;
    List<String> color_list = null;

    /**
     * 1 yields the eight strings "1" to "8", 2 three transmission labels, 3 eight colour names;
     * any other value returns null. Each call builds a fresh list and overwrites the matching
     * field, so lists from earlier calls are never shared with later ones.
     */
    public List<String> getData(int i) {
        List<String> list = null;

        if (i == 1) {
            pailiang_list = new ArrayList<String>();

            pailiang_list.add("1");
            pailiang_list.add("2");
            pailiang_list.add("3");
            pailiang_list.add("4");
            pailiang_list.add("5");
            pailiang_list.add("6");
            pailiang_list.add("7");
            pailiang_list.add("8");

            return pailiang_list;

        } else if (i == 2) {
            dangwei_list = new ArrayList<String>();

            dangwei_list.add("手动");
            dangwei_list.add("自动");
            dangwei_list.add("手自动一体");

            return dangwei_list;
        } else if (i == 3) {
            color_list = new ArrayList<String>();

            color_list.add("红色");
            color_list.add("黄色");
            color_list.add("绿色");
            color_list.add("蓝色");
            color_list.add("紫色");
            color_list.add("白色");
            color_list.add("银色");
            color_list.add("黑色");

            return color_list;
        }

        // Still null here: no branch assigns list.
        return list;
    }
}
