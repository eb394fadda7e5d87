package com.mirotor.antqueen.ui.record.bean;

import com.mirotor.antqueen.com.kunminx.linkage.bean.BaseGroupedItem;

import java.io.Serializable;

/**
 * Grouped entry of the car-model parameter list: a header (parameter group name) or one parameter
 * (title and content) of a group. Built with Gson from maps keyed "header", "isHeader", "info",
 * "content", "group" and "title".
 */
public class ElemeGroupedItem extends BaseGroupedItem<ElemeGroupedItem.ItemInfo> {

    /** One parameter: its name (title), its value (content) and the group it belongs to. */
    public static class ItemInfo implements Serializable {

        private String title;
        private String group;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
