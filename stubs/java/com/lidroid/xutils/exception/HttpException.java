package com.lidroid.xutils.exception;

public class HttpException extends Exception {}
