/*
 * Stands in for ItemViewDelegate of the baseAdapter library (com.zhy.adapter.recyclerview), which no
 * registry here serves. Small replacement written from the app's calls.
 */
package com.zhy.adapter.recyclerview.base;

/** One row type of a {@link com.zhy.adapter.recyclerview.MultiItemTypeAdapter}: its layout, which items it takes, how it binds them. */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
