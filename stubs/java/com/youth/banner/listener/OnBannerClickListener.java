/*
 * Stands in for OnBannerClickListener of the Banner library (com.youth.banner, 1.x API), which no
 * registry here serves. Small replacement written from the app's calls.
 */
package com.youth.banner.listener;

/** Called with the index (in the list given to setImages) of the page that was tapped. */
public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
