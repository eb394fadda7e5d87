package com.mirotor.newAntQueen.AmusiaBus.FunctionBeans;

/**
 * A function that takes no parameters and returns nothing
 */
public abstract class NoParamNoResultFunction extends Function{
    /**
     * Used for annotated void methods declared with no parameters.
     */
    protected NoParamNoResultFunction(String functionName, String tag) {
        super(functionName,tag);
    }
    abstract public void function();
}
