/*
 * Declares one callback, onclick, taking no arguments and returning nothing.
 */
package com.mirotor.antqueen.util;

public interface ItemInteface {
	public void onclick();
}
