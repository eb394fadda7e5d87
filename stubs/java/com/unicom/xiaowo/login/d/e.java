package com.unicom.xiaowo.login.d;

import android.net.Network;

/**
 * Stand-in for China Unicom's sign-in SDK internal listener (obfuscated com.unicom.xiaowo.login.d.e):
 * told once whether the mobile network could be switched to, with that network when there is one.
 */
public interface e {
    void a(boolean success, Network network);
}
