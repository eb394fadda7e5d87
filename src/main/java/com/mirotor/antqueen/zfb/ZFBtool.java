package com.mirotor.antqueen.zfb;

/**
 * Alipay helper of the pay screens. The screens hold a field of this type but start the payment
 * themselves (PayTask on a worker thread, result read with PayResult), so it has no members.
 */
public class ZFBtool {
}
