package com.lwkandroid.imagepicker.data;

public class ImageBean {}
