/*
 * Stands in for Controller of the NewbieGuide library (com.app.hubert.guide), which no registry here
 * serves. Small replacement written from the app's calls.
 */
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

/**
 * Shows a guide's pages one after another in a dimmed layer over the activity's content, and
 * counts the showings under the guide's label so that it stops once the allowed count is reached.
 */
public class Controller {

    private static final String PREFS = "NewbieGuide";

    private final Builder builder;
    private FrameLayout layer;
    private int current;

    Controller(Builder builder) {
        this.builder = builder;
    }

    void show() {
        SharedPreferences prefs = builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        int shown = prefs.getInt(builder.label, 0);
        if ((!builder.alwaysShow && shown >= builder.showCounts) || builder.guidePages.isEmpty()) {
            return;
        }
        prefs.edit().putInt(builder.label, shown + 1).apply();
        layer = new FrameLayout(builder.activity);
        layer.setBackgroundColor(0xB2000000);
        layer.setClickable(true);
        ViewGroup content = (ViewGroup) builder.activity.getWindow().getDecorView();
        content.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        current = 0;
        showPage();
    }

    private void showPage() {
        final GuidePage page = builder.guidePages.get(current);
        layer.removeAllViews();
        View view = LayoutInflater.from(builder.activity).inflate(page.getLayoutResId(), layer, false);
        layer.addView(view);
        View.OnClickListener next = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNextPage();
            }
        };
        for (int id : page.getClickToDismissIds()) {
            View target = view.findViewById(id);
            if (target != null) {
                target.setOnClickListener(next);
            }
        }
        layer.setOnClickListener(page.isEverywhereCancelable() ? next : null);
        if (page.getOnLayoutInflatedListener() != null) {
            page.getOnLayoutInflatedListener().onLayoutInflated(view, this);
        }
    }

    /** Moves on to the next page, or closes the guide after the last one. */
    private void showNextPage() {
        if (current < builder.guidePages.size() - 1) {
            current++;
            showPage();
        } else {
            remove();
        }
    }

    /** Closes the guide. */
    private void remove() {
        if (layer != null && layer.getParent() instanceof ViewGroup) {
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
    }
}
