package com.lwkandroid.imagepicker.utils;

public interface IImagePickerDisplayer {}
