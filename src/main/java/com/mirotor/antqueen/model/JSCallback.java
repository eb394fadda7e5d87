package com.mirotor.antqueen.model;

/** EventBus event posted by the pay dialog with the payment outcome (1 paid, 0 not paid). */
public class JSCallback {
    private int status;

    public JSCallback(int status) {
        this.status = status;
    }
}
