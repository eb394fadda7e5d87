package com.mirotor.newAntQueen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirotor.antqueen.R;

/**
 * One checked item of the grade report (water, fire, engine, ...): a status icon over the item's
 * name ({@code android:text} in the layout). {@code mTag} true means the item is normal (nothing
 * to open); {@code isShowContent} is kept by the screen for the item whose details are open.
 */
public class ItemView extends LinearLayout {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public boolean mTag;
    public boolean isShowContent;
    private final ImageView mIcon;

    public ItemView(Context context) {
        this(context, null);
    }

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mIcon = new ImageView(context);
        addView(mIcon);
        if (attrs != null) {
            int res = attrs.getAttributeResourceValue(ANDROID_NS, "text", 0);
            String text = res != 0 ? context.getString(res) : attrs.getAttributeValue(ANDROID_NS, "text");
            if (text != null) {
                TextView name = new TextView(context);
                name.setText(text);
                name.setGravity(Gravity.CENTER);
                addView(name);
            }
        }
    }

    /** Marks the item normal (check icon) or abnormal (warning icon). */
    public void setTag(boolean normal) {
        mTag = normal;
        mIcon.setImageResource(normal ? R.mipmap.chakan : R.mipmap.chakanyichang);
    }

    /** As {@link #setTag(boolean)}; the icon is the same with or without the rating. */
    public void setTag(boolean normal, boolean isShowRating) {
        setTag(normal);
    }

    /** Shows the given icon; such an item always opens its details. */
    public void setTag(int iconRes) {
        mTag = false;
        mIcon.setImageResource(iconRes);
    }
}
