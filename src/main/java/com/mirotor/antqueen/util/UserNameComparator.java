/*
 * Orders client entries by the first letter of the spelling CharacterParser returns for each
 * username; blank spellings sort first, and entries sharing an initial compare equal.
 */
package com.mirotor.antqueen.util;

import android.annotation.SuppressLint;

import com.mirotor.antqueen.ui.personal.entity.ClientBean;
import com.mirotor.antqueen.view.CharacterParser;

import java.util.Comparator;

public class UserNameComparator implements Comparator<ClientBean.DataBean> {


    @SuppressLint("DefaultLocale")
    @Override
    public int compare(ClientBean.DataBean o1, ClientBean.DataBean o2) {
        int flag = 0;

        String l1= CharacterParser.getInstance().getSelling(o1.getUsername());// 获取用户名的拼写，用于按首字母排序
        String l2=CharacterParser.getInstance().getSelling(o2.getUsername());
        if (isEmpty(l1) && isEmpty(l2)) {
            return flag;
        }

        // One blank spelling sorts ahead: blank versus "wang" returns -1.
        if (isEmpty(l1)) {
            return -1;
        }
        if (isEmpty(l2)) {
            return 1;
        }
        String ld1 = "";
        String ld2 = "";
        try {
            ld1 = CharacterParser.getInstance().getSelling(o1.getUsername()).toUpperCase().substring(0, 1);
            ld2 = CharacterParser.getInstance().getSelling(o2.getUsername()).toUpperCase().substring(0, 1);
        } catch (Exception e) {
        }

        // Only first letters are compared: "li" versus "wang" gives 'L' - 'W' = -11, so li comes
        // first.
        flag = ld1.compareTo(ld2);

        return flag;
    }

    private boolean isEmpty(String str) {
        // str must be non-null; whitespace-only counts as empty.
        return "".equals(str.trim());

    }
}
