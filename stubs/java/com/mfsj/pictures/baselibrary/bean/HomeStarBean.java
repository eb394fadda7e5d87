package com.mfsj.pictures.baselibrary.bean;

public class HomeStarBean {}
