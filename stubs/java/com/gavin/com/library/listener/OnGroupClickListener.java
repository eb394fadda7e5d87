/*
 * Stands in for OnGroupClickListener of the StickyDecoration library (com.gavin.com.library), which no
 * registry here serves. Small replacement written from the app's calls.
 */
package com.gavin.com.library.listener;

/**
 * Called when a group header is tapped: position is the list position of the group's first row, id
 * the id of the header's child view under the tap (the header root's id if none has one).
 */
public interface OnGroupClickListener {
    void onClick(int position, int id);
}
