package com.mirotor.newAntQueen.inject.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于Activity中 ，从布局文件里注入控件
 * 我们注入控件是加 在类的属性上面  所以我们@Target写的是FIELD
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface InjectView {
    // 因为注入控件，根据id找到控件  这里记录控件的id
    int value();
}
