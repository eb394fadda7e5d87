/*
 * Holds one view reference; attach stores the given view and dettach sets it back to null.
 */
package com.mirotor.antqueen.Presenter;

public abstract class BasePresenter<T> {

    public T mCurrView;


    @SuppressWarnings("unchecked")
    public void attach(T ViewInter) {
        this.mCurrView = ViewInter;
    }

    public void dettach() {
        mCurrView = null;
    }

}
