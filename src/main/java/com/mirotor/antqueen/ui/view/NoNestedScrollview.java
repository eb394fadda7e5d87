/*
 * A NestedScrollView that intercepts a touch gesture once the finger moves vertically, which takes
 * the rest of that gesture away from its child views. ACTION_DOWN records the start position, and
 * ACTION_MOVE compares against it.
 */
package com.mirotor.antqueen.ui.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

//嵌套里面的 ScrollView
public class NoNestedScrollview extends NestedScrollView {
    int downX;
    int downY;

    public NoNestedScrollview(Context context) {
        super(context);
    }

    public NoNestedScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            //滑动的时候，来判断父控件是否拦截  
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used so the comparison does not shift as the content
                // scrolls.
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) ev.getRawY();
                // Any vertical change counts: a press at y=300 that moves to 301 gives 1 > 0 and
                // is intercepted.
                if (Math.abs(moveY - downY) > 0) { //判断竖直方向的距离  
                     //让父控件进行拦截  
                    return true;
                }
                break;
        }
        // Other actions, and moves with no vertical change, fall back to the default handling.
        return super.onInterceptTouchEvent(ev);
    }
}
