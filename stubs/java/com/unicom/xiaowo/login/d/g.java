package com.unicom.xiaowo.login.d;

import android.net.Uri;
import android.text.TextUtils;

import java.net.InetAddress;

/**
 * Stand-in for China Unicom's sign-in SDK internal address helper (obfuscated
 * com.unicom.xiaowo.login.d.g), for routing a host over the mobile network.
 */
final class g {

    private g() {
    }

    /** The host of a URL (or the text itself when it has no scheme). */
    private static String host(String url) {
        if (url == null) {
            return null;
        }
        String host = Uri.parse(url).getHost();
        return TextUtils.isEmpty(host) ? url : host;
    }

    /** The IP address of the URL's host, or "" when it can't be resolved. */
    static String b(String url) {
        try {
            String host = host(url);
            return host == null ? "" : InetAddress.getByName(host).getHostAddress();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The IPv4 address of a host or URL as the int requestRouteToHost takes (first byte lowest),
     * or -1.
     */
    static int c(String hostOrUrl) {
        try {
            byte[] addr = InetAddress.getByName(host(hostOrUrl)).getAddress();
            if (addr.length != 4) {
                return -1;
            }
            return ((addr[3] & 0xff) << 24) | ((addr[2] & 0xff) << 16) | ((addr[1] & 0xff) << 8) | (addr[0] & 0xff);
        } catch (Exception e) {
            return -1;
        }
    }
}
