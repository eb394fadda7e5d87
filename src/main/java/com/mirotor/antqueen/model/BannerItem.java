/*
 * Holds one banner's title, image URL and isLoad flag, which starts false.
 */
package com.mirotor.antqueen.model;

public class BannerItem {

    public String title;

    public String imgUrl;

    public boolean isLoad = false;
}
