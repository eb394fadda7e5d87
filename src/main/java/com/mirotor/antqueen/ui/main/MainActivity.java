package com.mirotor.antqueen.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mirotor.antqueen.ui.home.NewHomeActivity;

/**
 * Where a tapped push notification lands when nobody is signed in (extras "content" = the push
 * type, "types" = 1): it opens the main tab screen and closes.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, NewHomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
