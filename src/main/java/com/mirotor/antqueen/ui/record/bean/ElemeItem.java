package com.mirotor.antqueen.ui.record.bean;

/** Row of the linked parameter list of a car-model report (kept by the report screens, not yet filled). */
public class ElemeItem {
}
