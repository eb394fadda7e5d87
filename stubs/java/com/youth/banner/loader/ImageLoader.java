package com.youth.banner.loader;

public abstract class ImageLoader {}
