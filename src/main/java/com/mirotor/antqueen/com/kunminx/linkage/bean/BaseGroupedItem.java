package com.mirotor.antqueen.com.kunminx.linkage.bean;

public class BaseGroupedItem {
}
