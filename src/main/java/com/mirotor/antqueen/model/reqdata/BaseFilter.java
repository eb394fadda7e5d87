/*
 * Declares two builders, each returning a map from request keys to string values.
 */
package com.mirotor.antqueen.model.reqdata;

import java.util.Map;

// 提供生成过滤条件的接口，filter实现此接口生成过滤条件集合
public abstract class BaseFilter {
    public abstract Map<String, String> getFilterMap();

    public abstract Map<String, String> getFillterWeiMap();
}
