/*
 * Stands in for BannerConfig of the Banner library (com.youth.banner, 1.x API), which no registry here
 * serves. Small replacement written from the app's calls.
 */
package com.youth.banner;

/** Constants for {@link Banner#setBannerStyle(int)}. */
public class BannerConfig {
    /** A row of round dots under the pages, the current page's dot highlighted. */
    public static final int CIRCLE_INDICATOR = 1;
}
