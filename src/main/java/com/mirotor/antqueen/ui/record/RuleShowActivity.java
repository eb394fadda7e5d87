/*
 * An activity whose only work is to set activity_rule_show as its content view; it holds no state
 * and handles no input.
 */
package com.mirotor.antqueen.ui.record;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.mirotor.antqueen.R;

public class RuleShowActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rule_show);
    }
}
