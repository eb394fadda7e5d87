/*
 * Declares a callback that passes a request code, a result code and an Intent on to a fragment.
 */
package com.mirotor.antqueen.util;

import android.content.Intent;

public interface FragmentResultListener {
    void OnParentFragmentResult(int requestCode, int resultCode,
                                Intent data);
}
