package com.mirotor.antqueen.com.kunminx.linkage.bean;

import java.io.Serializable;

/**
 * One entry of a {@link com.mirotor.antqueen.com.kunminx.linkage.LinkageRecyclerView}: either a
 * group header (isHeader, header) or an item of the current group carrying its info. Subclasses
 * fix the info type; Gson fills the public fields by their names.
 */
public abstract class BaseGroupedItem<T> implements Serializable {

    public boolean isHeader;
    public T info;
    public String header;
}
