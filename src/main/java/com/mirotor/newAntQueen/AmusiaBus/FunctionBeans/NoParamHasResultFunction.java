/*
 * Base for a registered function that takes no arguments and returns a result of type T to the
 * caller.
 */
package com.mirotor.newAntQueen.AmusiaBus.FunctionBeans;

public abstract class NoParamHasResultFunction<T> extends Function {
    protected NoParamHasResultFunction(String functionName, String tag) {
        super(functionName,tag);
    }
    abstract  public T function();
}
