/*
 * Pairs one car option item with a selection flag, so a list of these can track which entries are
 * checked without touching the car data itself.
 */
package com.mirotor.antqueen.ui.personal.entity;

import com.mirotor.antqueen.model.httpdata.CarOptionModel;

public class GarageCollectionEntity {
    private boolean isSelect;
    private CarOptionModel.DataBean carModel;

    public GarageCollectionEntity(boolean isSelect, CarOptionModel.DataBean carModel) {
        this.isSelect = isSelect;
        this.carModel = carModel;
    }

    /**
     * Leaves the flag false and the car model null until the setters run.
     */
    public GarageCollectionEntity() {
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public CarOptionModel.DataBean getCarModel() {
        return carModel;
    }

    public void setCarModel(CarOptionModel.DataBean carModel) {
        this.carModel = carModel;
    }
}
