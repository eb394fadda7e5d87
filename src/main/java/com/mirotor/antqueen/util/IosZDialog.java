package com.mirotor.antqueen.util;

import android.content.Context;

import java.util.List;

/**
 * The {@link IosDialog} action sheet with an optional title above the choices (the record
 * filter).
 */
public class IosZDialog extends IosDialog {

    public IosZDialog(Context context) {
        super(context);
    }

    @Override
    public void setSheetItems(List<SheetItem> sheetItems, OnSheetMyItemClickListner listener, String title) {
        super.setSheetItems(sheetItems, listener, title);
    }
}
