/*
 * Stands in for Builder of the NewbieGuide library (com.app.hubert.guide), which no registry here
 * serves. Small replacement written from the app's calls: only the members the app uses.
 */
package com.app.hubert.guide.core;

import android.app.Activity;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/** Settings of one guide (its label, how often it may show, its pages); {@link #show()} shows it. */
public class Builder {

    final Activity activity;
    String label;
    boolean alwaysShow;
    int showCounts = 1;
    final List<GuidePage> guidePages = new ArrayList<>();

    public Builder(Activity activity) {
        this.activity = activity;
    }

    /** Names the guide; the number of times it was shown is kept under this name. */
    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    /** When true the guide shows every time, whatever the count. */
    public Builder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    /** How many times in all the guide may be shown. */
    public Builder setShowCounts(int count) {
        this.showCounts = count;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        guidePages.add(page);
        return this;
    }

    public Controller show() {
        Controller controller = new Controller(this);
        controller.show();
        return controller;
    }
}
