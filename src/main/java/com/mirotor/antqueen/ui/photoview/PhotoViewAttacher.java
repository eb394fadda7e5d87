package com.mirotor.antqueen.ui.photoview;

/** SKELETON */
public class PhotoViewAttacher {
}
