package com.cmic.sso.sdk.utils.rglistener;

import android.content.Context;

/**
 * Stand-in for China Mobile's sign-in SDK click callback of a registered view
 * (com.cmic.sso.sdk.utils.rglistener).
 */
public interface CustomInterface {
    void onClick(Context context);
}
