package com.mirotor.antqueen.ui.record.bean;

public class ElemeItem {
}
