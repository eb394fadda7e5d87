/*
 * A text view that begins clipped to three lines with an end ellipsis and, on each click, flips
 * mExpanded to switch between that and no line limit.
 */
package com.mirotor.antqueen.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Text shown folded to three lines; a tap unfolds it in full, another folds it again.
 */
public class ExpandableTextView extends TextView {

    private static final int FOLDED_LINES = 3;
    private boolean mExpanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(FOLDED_LINES);
        setEllipsize(android.text.TextUtils.TruncateAt.END);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mExpanded = !mExpanded;
                // Integer.MAX_VALUE serves as no limit, and the END ellipsis appears only while
                // lines are cut off.
                setMaxLines(mExpanded ? Integer.MAX_VALUE : FOLDED_LINES);
            }
        });
    }
}
