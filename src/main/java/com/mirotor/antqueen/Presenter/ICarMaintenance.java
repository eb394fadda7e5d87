/*
 * Declares two ways to submit a maintenance inquiry, one VIN-based and one photo-based, each given
 * the inquiry record, contact details, vehicle identifiers and the submit button and progress
 * layout.
 */
package com.mirotor.antqueen.Presenter;

import android.content.Context;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.mirotor.antqueen.ui.inquiry.entity.InquiryRecordModel;

public interface ICarMaintenance {
    /**
     * Only this variant takes saveImg; the photo variant takes kilometer instead.
     */
    void vinConfirmSubmit(Context context, InquiryRecordModel inquiryRecord, String brandId, int orNo, int saveImg, String name, String phone, Button comFirmSubmit, RelativeLayout progressLayout, String vin, String plate);

    void photoConfimSubmit(Context context, InquiryRecordModel inquiryRecord, String brandId, int orNo, String name, String phone, Button comFirmSubmit, RelativeLayout progressLayout, String vin, String plate, String kilometer);
}
