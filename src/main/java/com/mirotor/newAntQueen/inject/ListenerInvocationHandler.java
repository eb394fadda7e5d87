/*
 * Forwards each call made on a dynamic proxy to a method of the target object, picked by the
 * called method's name from a map that addMethod fills before the proxy is used.
 */
package com.mirotor.newAntQueen.inject;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * 反射执行方法
 */
public class ListenerInvocationHandler implements InvocationHandler {
	private Object target;
	private HashMap<String, Method> map=new HashMap<String, Method>();

	//设置需要代理的对象
	public ListenerInvocationHandler(Object target) {
		this.target = target;
	}


	@Override//执行被代理对象的任何接口方法都会经过该方法，方法的返回值是根据method返回的返回值
	public Object invoke(Object proxy, Method method, Object[] args) {
		try {
			if(target!=null){
				String name=method.getName();//要注入事件的名字
				Method m=map.get(name);//要注入的事件
				if(m!=null){
					m.setAccessible(true);
					// Target methods with no parameters are called without arguments, so a handler
					// may leave out the listener's own parameters; otherwise the proxy's arguments
					// are passed through unchanged.
					int length=m.getGenericParameterTypes().length;
					return length>0?m.invoke(target, args):m.invoke(target);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			// The target's own exception is unwrapped from InvocationTargetException and rethrown,
			// and checked exceptions are wrapped in RuntimeException.
			Throwable cause = e instanceof InvocationTargetException && e.getCause() != null ? e.getCause() : e;
			if (cause instanceof RuntimeException) throw (RuntimeException) cause;
			if (cause instanceof Error) throw (Error) cause;
			throw new RuntimeException(cause);
		}
		return null;
	}


	public void addMethod(String name,Method method) {
		map.put(name, method);
	}

}
