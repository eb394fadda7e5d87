package com.mirotor.antqueen.ui.personal.entity;

public class TestBean {
}
