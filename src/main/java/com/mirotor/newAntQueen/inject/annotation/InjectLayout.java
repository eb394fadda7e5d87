package com.mirotor.newAntQueen.inject.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于ActiVity  注入布局文件
 * 这个注解是给类用的，那么@Target就写TYPE
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface InjectLayout {
    // 布局文件只能注入一个
    int value();
}
