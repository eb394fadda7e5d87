/*
 * Base for a registered function that takes variable arguments of type P and returns nothing to
 * the caller.
 */
package com.mirotor.newAntQueen.AmusiaBus.FunctionBeans;

public abstract class HasParamNoResultFunction<P> extends Function{
    protected HasParamNoResultFunction(String functionName, String tag) {
        super(functionName,tag);
    }
    abstract public void function(P... args);
}
