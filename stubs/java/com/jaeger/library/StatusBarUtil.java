package com.jaeger.library;

public class StatusBarUtil {}
