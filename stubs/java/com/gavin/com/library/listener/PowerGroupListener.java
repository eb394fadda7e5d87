/*
 * Stands in for PowerGroupListener of the StickyDecoration library (com.gavin.com.library), which no
 * registry here serves. Small replacement written from the app's calls.
 */
package com.gavin.com.library.listener;

import android.view.View;

/** Names the group of each list position and gives the view drawn as that group's header. */
public interface PowerGroupListener {
    String getGroupName(int position);

    View getGroupView(int position);
}
