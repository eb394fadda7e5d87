package com.lwkandroid.imagepicker.data;

public enum ImagePickType { MULTI }
