package com.mirotor.antqueen.logic.event;

/**
 * EventBus message between screens: a numeric message type (e.g. 205 logged in, 501/502 refresh)
 * and an optional object that goes with it.
 */
public class MessageEvent<T> {
    private int messageType;
    private T obj;

    public MessageEvent(int messageType) {
        this.messageType = messageType;
    }

    public MessageEvent(int messageType, T obj) {
        this.messageType = messageType;
        this.obj = obj;
    }

    public int getMessageType() {
        return messageType;
    }

    public T getObj() {
        return obj;
    }
}
