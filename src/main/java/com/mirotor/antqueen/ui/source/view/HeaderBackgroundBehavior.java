/*
 * Keeps a view attached below the view with id scrolling_header inside a CoordinatorLayout.
 * Whenever the header moves or resizes, the child is translated to the header's bottom edge
 * (translation plus height), and its height becomes the screen height minus that offset, so it
 * fills the rest of the screen. For example, a 600px header at translation -200 puts the child at
 * 400; on a 1920px screen it gets height 1520.
 */
package com.mirotor.antqueen.ui.source.view;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;

import java.lang.ref.WeakReference;

public class HeaderBackgroundBehavior extends CoordinatorLayout.Behavior<View> {
    private WeakReference<View> dependentView;
    private Context context;

    public HeaderBackgroundBehavior(Context context, AttributeSet attrs) {
        this.context = context;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        boolean flag = false;
        if (dependency != null && dependency.getId() == R.id.scrolling_header) {
            dependentView = new WeakReference<>(dependency);
            flag = true;
        }
        return flag;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        child.setTranslationY(dependency.getTranslationY()+dependency.getHeight());

        ViewGroup.LayoutParams lp=child.getLayoutParams();
        lp.height=(int)(UIUtil.getScreenHeight(context)-dependency.getTranslationY()-dependency.getHeight());
        child.setLayoutParams(lp);

        return true;
    }
}
