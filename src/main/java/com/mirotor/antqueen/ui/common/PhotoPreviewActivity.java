package com.mirotor.antqueen.ui.common;

import android.os.Bundle;

/**
 * Full-screen pager over the photos of a feedback ("img_urls"), opened on the first one.
 */
public class PhotoPreviewActivity extends CarInfoImageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putStringArrayListExtra("imgURLList", getIntent().getStringArrayListExtra("img_urls"));
        super.onCreate(savedInstanceState);
    }
}
