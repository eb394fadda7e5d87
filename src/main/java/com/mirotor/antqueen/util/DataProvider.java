package com.mirotor.antqueen.util;

import com.mirotor.antqueen.model.BannerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns image URLs (and optional titles) into banner items.
 */
public class DataProvider {

    /** One item per URL, titled by the same index (null when no title, which hides it); a null URL array gives an empty list. */
    public static List<BannerItem> getList(String[] urls, String[] titles) {
        List<BannerItem> list = new ArrayList<>();
        if (urls == null) {
            return list;
        }
        for (int i = 0; i < urls.length; i++) {
            BannerItem item = new BannerItem();
            item.imgUrl = urls[i];
            item.title = titles != null && i < titles.length ? titles[i] : null;
            list.add(item);
        }
        return list;
    }

    /** One item per URL; a null URL list gives an empty list. */
    public static List<BannerItem> getList_String(List<String> urls, List<String> titles) {
        List<BannerItem> list = new ArrayList<>();
        if (urls == null) {
            return list;
        }
        for (int i = 0; i < urls.size(); i++) {
            BannerItem item = new BannerItem();
            item.imgUrl = urls.get(i);
            item.title = titles != null && i < titles.size() ? titles.get(i) : null;
            list.add(item);
        }
        return list;
    }
}
