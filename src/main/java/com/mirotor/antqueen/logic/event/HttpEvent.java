package com.mirotor.antqueen.logic.event;

/**
 * EventBus event a presenter posts when a request comes back: the parsed reply and the flag that
 * says which request it answers.
 */
public class HttpEvent<T> {
    private T obj;
    private int httpFlag;

    public HttpEvent(T obj, int httpFlag) {
        this.obj = obj;
        this.httpFlag = httpFlag;
    }

    public T getObj() {
        return obj;
    }

    public int getHttpFlag() {
        return httpFlag;
    }
}
