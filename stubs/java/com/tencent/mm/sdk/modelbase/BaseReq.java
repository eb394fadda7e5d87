package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK's base request (com.tencent.mm.sdk.modelbase).
 */
public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
