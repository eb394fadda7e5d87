/*
 * Stands in for MultiItemEntity of the BaseRecyclerViewAdapterHelper library (com.chad.library, 2.x API),
 * which no registry here serves. Small replacement written from the app's calls.
 */
package com.chad.library.adapter.base.entity;

/** An item of a {@link com.chad.library.adapter.base.BaseMultiItemQuickAdapter}: says which row type it is. */
public interface MultiItemEntity {
    int getItemType();
}
