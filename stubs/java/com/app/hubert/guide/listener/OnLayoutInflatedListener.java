/*
 * Stands in for OnLayoutInflatedListener of the NewbieGuide library (com.app.hubert.guide), which no
 * registry here serves. Small replacement written from the app's calls.
 */
package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

/** Called once a guide page's layout is inflated, with the controller that can close the guide. */
public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
