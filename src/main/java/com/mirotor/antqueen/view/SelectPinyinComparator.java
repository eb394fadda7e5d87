package com.mirotor.antqueen.view;

import com.mirotor.antqueen.model.httpdata.CheBrandModel;

import java.util.Comparator;

/**
 * Orders car brands by their initial ({@code initial} from the server), A to Z, with "#" last.
 */
public class SelectPinyinComparator implements Comparator<CheBrandModel> {

    @Override
    public int compare(CheBrandModel o1, CheBrandModel o2) {
        return PinyinComparator.compareLetters(o1.getInitial(), o2.getInitial());
    }
}
