package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK's base response (com.tencent.mm.sdk.modelbase). errCode 0 is
 * success; the other codes are the SDK's.
 */
public abstract class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
    public String errStr;
    public String transaction;

    public abstract int getType();
}
