/*
 * Keeps a process-wide user id in a static field, read and replaced through the static accessors.
 */
package com.minovel.utils;

public class VinUserIdUtil
{
    public static final String INTENT_VIN_CONFIG = "vincodeConfig";
    private static String UserId = "YOUR_USER_ID";

    public static String getUserId()
    {
        return UserId;
    }

    public static void setUserId(String userId)
    {
        UserId = userId;
    }
    
}
