package com.mirotor.antqueen.ui.personal.entity;

/** Row of the earnings detail list. */
public class TestBean {
}
