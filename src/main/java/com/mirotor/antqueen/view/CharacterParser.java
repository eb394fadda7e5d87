package com.mirotor.antqueen.view;

import android.icu.text.Transliterator;

/**
 * Turns Chinese text into its pinyin spelling (lower case, no spaces), for sorting by initial.
 */
public class CharacterParser {

    private static CharacterParser sInstance;
    private Transliterator mTransliterator;

    public static synchronized CharacterParser getInstance() {
        if (sInstance == null) {
            sInstance = new CharacterParser();
        }
        return sInstance;
    }

    /** Pinyin of {@code chs}; characters that are not Chinese are kept as they are. */
    public String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        try {
            if (mTransliterator == null) {
                mTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            return mTransliterator.transliterate(chs).replace(" ", "").toLowerCase();
        } catch (RuntimeException e) {
            return chs.toLowerCase();
        }
    }
}
