package cn.jiguang.verifysdk.util;

/**
 * Stand-in for the JVerification SDK's string helper (cn.jiguang.verifysdk.util).
 */
public class StringUtil {

    /** True for null, "" or only whitespace. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
