package com.mfsj.pictures.baselibrary;

public class AppCommon {}
