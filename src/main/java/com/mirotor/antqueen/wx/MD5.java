package com.mirotor.antqueen.wx;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 for the WeChat pay signatures and nonces.
 */
public final class MD5 {

    private MD5() {
    }

    /**
     * The MD5 digest as 32 upper-case hex characters (WeChat signs with upper-case MD5), or null
     * if MD5 is not available.
     */
    public static String getMessageDigest(byte[] buffer) {
        char[] hexDigits = "0123456789ABCDEF".toCharArray();
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] md = digest.digest(buffer);
            char[] out = new char[md.length * 2];
            int k = 0;
            for (byte b : md) {
                out[k++] = hexDigits[(b >>> 4) & 0xf];
                out[k++] = hexDigits[b & 0xf];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
