/*
 * Meta-annotation telling an event annotation which view setter attaches the listener, which
 * listener interface to implement, and which callback method to handle.
 */
package com.mirotor.newAntQueen.inject.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 我们为了拓展OnClick  就要做到事件不固定的目的
 */

@Target(ElementType.ANNOTATION_TYPE)
@Retention(RetentionPolicy.RUNTIME)

public @interface EventsBase {
	String listenerSetter();  //绑定事件的set方法

	Class<?> listenerType();  //绑定事件的类型

	String listenerCallback();  //事件执行的方法
}
