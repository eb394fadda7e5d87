package com.mirotor.antqueen.ui.record.bean;

public class ElemeGroupedItem {
    public static class ItemInfo {
    }
}
