package com.lwkandroid.imagepicker;

public class ImagePicker {}
