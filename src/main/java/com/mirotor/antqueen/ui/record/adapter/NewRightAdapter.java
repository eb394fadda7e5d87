/*
 * Declares an empty class with no fields or methods.
 */
package com.mirotor.antqueen.ui.record.adapter;

public class NewRightAdapter {
}
