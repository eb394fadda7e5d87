package com.tencent.mm.sdk.constants;

/**
 * Stand-in for the WeChat SDK's constants (com.tencent.mm.sdk.constants): the request/response
 * type of a payment.
 */
public final class ConstantsAPI {
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
