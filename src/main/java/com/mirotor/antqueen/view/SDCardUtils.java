package com.mirotor.antqueen.view;

/** SKELETON */
public class SDCardUtils {
}
