/*
 * Base record for a registered function, holding its method name, which is the lookup key, and the
 * tag of its class.
 */
package com.mirotor.newAntQueen.AmusiaBus.FunctionBeans;

public class Function {
    public String functionName;
    public String tag;

    Function(String functionName, String TAG) {
        this.functionName = functionName;
        this.tag = TAG;
    }
}
