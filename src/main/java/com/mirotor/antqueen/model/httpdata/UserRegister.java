package com.mirotor.antqueen.model.httpdata;

/**
 * 用户注册
 */

public class UserRegister {
}
