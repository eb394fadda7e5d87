package com.mirotor.antqueen.ui.view;

import com.mirotor.antqueen.ui.common.entity.CityInfoBean;
import com.mirotor.antqueen.view.CharacterParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Prepares the city list for the letter index: gives each city the initial of its pinyin and
 * sorts by it; lists the initials in use.
 */
public final class CityNameHelper {

    private CityNameHelper() {
    }

    public static List<CityInfoBean> setupCityInfoBeanList(List<CityInfoBean> list) {
        List<CityInfoBean> result = list == null ? new ArrayList<CityInfoBean>() : list;
        for (CityInfoBean bean : result) {
            String pinyin = CharacterParser.getInstance().getSelling(bean.getCity());
            String letter = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
            bean.setSortLetters(letter.matches("[A-Z]") ? letter : "#");
        }
        Collections.sort(result, new Comparator<CityInfoBean>() {
            @Override
            public int compare(CityInfoBean o1, CityInfoBean o2) {
                String a = o1.getSortLetters();
                String b = o2.getSortLetters();
                if (a.equals(b)) {
                    return 0;
                }
                if ("#".equals(a)) {
                    return 1;
                }
                if ("#".equals(b)) {
                    return -1;
                }
                return a.compareTo(b);
            }
        });
        return result;
    }

    public static List<String> setupLetterIndexList(List<CityInfoBean> list) {
        List<String> letters = new ArrayList<>();
        for (CityInfoBean bean : list) {
            if (!letters.contains(bean.getSortLetters())) {
                letters.add(bean.getSortLetters());
            }
        }
        return letters;
    }
}
