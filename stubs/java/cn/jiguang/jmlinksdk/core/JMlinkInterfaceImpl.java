package cn.jiguang.jmlinksdk.core;

import android.content.Context;

/**
 * Part of the JMLink SDK stand-in (cn.jiguang.jmlinksdk.core): the contexts the module keeps once
 * initialised. The app never initialises JMLink, so they stay null.
 */
public class JMlinkInterfaceImpl {
    public static Context context;
    public static Context appContext;
}
