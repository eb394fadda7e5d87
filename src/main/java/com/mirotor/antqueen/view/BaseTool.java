package com.mirotor.antqueen.view;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.ui.login.LoginActivity;

/**
 * Handles the server's "status -1" answer (the session is no longer valid): tells the user,
 * clears the saved login and opens the login screen.
 */
public class BaseTool {

    public BaseTool(Context context) {
        Toast.makeText(context, "登录信息过期,请重新登录", Toast.LENGTH_SHORT).show();
        CommonConstant.UserLogOut(context);
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
