/*
 * Base for a registered function that takes variable arguments of type P and returns a result of
 * type T.
 */
package com.mirotor.newAntQueen.AmusiaBus.FunctionBeans;

public abstract class HasParamHasResultFunction<T, P> extends Function {
    protected HasParamHasResultFunction(String functionName, String tag) {
        super(functionName,tag);
    }
    abstract public T function(P... args);
}
