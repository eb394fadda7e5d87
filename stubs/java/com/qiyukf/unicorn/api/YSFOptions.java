package com.qiyukf.unicorn.api;

/**
 * Stand-in for the Qiyu customer-service SDK's options (com.qiyukf.unicorn.api).
 */
public class YSFOptions {
    public UICustomization uiCustomization;
    public SavePowerConfig savePowerConfig;
}
