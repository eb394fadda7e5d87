package com.lidroid.xutils.http.client;

public class HttpRequest { public enum HttpMethod {GET} }
