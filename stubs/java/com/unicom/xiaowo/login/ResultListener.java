package com.unicom.xiaowo.login;

/**
 * Stand-in for China Unicom's sign-in SDK result listener (com.unicom.xiaowo.login): the answer as
 * JSON text.
 */
public interface ResultListener {
    void onResult(String result);
}
