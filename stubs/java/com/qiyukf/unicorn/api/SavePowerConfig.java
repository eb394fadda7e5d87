package com.qiyukf.unicorn.api;

/**
 * Stand-in for the Qiyu customer-service SDK's power-saving config (com.qiyukf.unicorn.api); the
 * code uses the defaults.
 */
public class SavePowerConfig {
}
