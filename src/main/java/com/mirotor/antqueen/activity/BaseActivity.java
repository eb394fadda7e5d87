package com.mirotor.antqueen.activity;

/**
 * The same base as {@link com.mirotor.antqueen.ui.base.BaseActivity}, under the name the screens
 * of this package use.
 */
public class BaseActivity extends com.mirotor.antqueen.ui.base.BaseActivity {
}
