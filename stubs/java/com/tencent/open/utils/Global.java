package com.tencent.open.utils;

/**
 * Stand-in for the Tencent open SDK's Global (com.tencent.open.utils). The SDK keeps the context
 * its own initialisation sets, which this build does not have; without it the package name is
 * empty, as in the SDK.
 */
public final class Global {

    public static String getPackageName() {
        return "";
    }
}
