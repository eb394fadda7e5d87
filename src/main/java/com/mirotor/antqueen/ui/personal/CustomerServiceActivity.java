/*
 * Shows an empty screen: onCreate only calls the superclass and sets no content view.
 */
package com.mirotor.antqueen.ui.personal;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public class CustomerServiceActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
