/*
 * Stands in for NewbieGuide of the NewbieGuide library (com.app.hubert.guide), which no registry here
 * serves. Small replacement written from the app's calls.
 */
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Builder;

/** Entry point: {@code NewbieGuide.with(activity)...show()} overlays guide pages on the activity. */
public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
