package com.mirotor.antqueen.view;

import com.mirotor.antqueen.model.InsuranceCompanyModel;

import java.util.Comparator;

/**
 * Orders insurance companies by their initial letter, A to Z, with "#" last.
 */
public class InsuranPinyinComparator implements Comparator<InsuranceCompanyModel> {

    @Override
    public int compare(InsuranceCompanyModel o1, InsuranceCompanyModel o2) {
        return PinyinComparator.compareLetters(o1.getLetter(), o2.getLetter());
    }
}
