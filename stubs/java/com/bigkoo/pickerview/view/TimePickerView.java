package com.bigkoo.pickerview.view;

public class TimePickerView {}
