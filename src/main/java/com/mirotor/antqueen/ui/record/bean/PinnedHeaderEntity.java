package com.mirotor.antqueen.ui.record.bean;

/** Entry of a list with pinned section headers, carrying a value of type T. */
public class PinnedHeaderEntity<T> {
}
