package com.mirotor.antqueen.ui.record.bean;

/** EventBus message carrying the car model chosen on the model-identification screens (name and list position). */
public class EventBusBean {
    private String model_name;
    private int position;

    public String getModel_name() {
        return model_name;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
