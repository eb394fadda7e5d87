/*
 * Marks a method to run when a view whose id is in values is long-clicked; the EventsBase values
 * give the setter, listener interface and callback used to attach it.
 */
package com.mirotor.newAntQueen.inject.annotation;

import android.view.View;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于Activity中注入控件的事件  传递进来的是控件id的数组
 * 这个注解是用在方法上面的  所以target要写method
 */
@EventsBase(listenerSetter = "setOnLongClickListener",   //绑定事件的set方法
        listenerType = View.OnLongClickListener.class, //绑定事件的类型
        listenerCallback = "onLongClick")  //事件执行的方法
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnLongClick {
    int[] values();
}
