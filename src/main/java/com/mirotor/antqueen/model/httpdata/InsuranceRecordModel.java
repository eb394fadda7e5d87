package com.mirotor.antqueen.model.httpdata;

/**
 * 我的记录里面的保险购买记录
 */
public class InsuranceRecordModel {
}
