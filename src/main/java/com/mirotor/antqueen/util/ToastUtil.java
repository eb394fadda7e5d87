/*
 * Shows toasts from anywhere using the application context. Plain text messages all pass through
 * initToast, which builds one shared Toast on first use and afterwards only resets its text and
 * duration. Resource-id overloads read the text from the application's resources, except
 * show(Context, int, int), which uses the caller's. showNorToast inflates the custom toast layout
 * on each call, centres it and shows it for the long duration.
 */
package com.mirotor.antqueen.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.mirotor.antqueen.ExampleApplication;
import com.mirotor.antqueen.R;

public class ToastUtil {

    /**
     * Shared by every text toast; only initToast assigns it.
     */
    private static Toast mToast;
    /**
     * Last custom-layout toast; the String overload replaces it on every call, the int overload
     * creates it only when null.
     */
    private static Toast mImgToast;

    /**
     * 初始化Toast消息
     *
     * @param message  消息内容
     * @param duration 消息显示时间
     * @return Toast
     */

    private static Toast initToast(CharSequence message, int duration) {
        if (mToast == null) {
            mToast = Toast.makeText(ExampleApplication.getContextObject(), message, duration);
        } else {
            // The Toast keeps the context from its first creation; later calls change only text
            // and duration.
            mToast.setText(message);
            mToast.setDuration(duration);
        }
        return mToast;
    }

    /**
     * short类型的消息提示（已停用，不做任何操作）
     *
     * @param message 消息内容
     */

    public static void showShort(CharSequence message) {
    }

    /**
     * short类型的消息提示
     *
     * @param strResId string id
     */

    public static void showShort(int strResId) {
        // getText keeps any styling in the string resource; an unknown id throws
        // Resources.NotFoundException.
        initToast(ExampleApplication.getContextObject().getResources().getText(strResId), Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示错误消息
     *
     * @param msg
     */
    public static void showErrorMsg(String msg) {
        initToast(msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same effect as showShort(int).
     */
    public static void showErrorMsg(int strResId) {
        initToast(ExampleApplication.getContextObject().getResources().getText(strResId), Toast.LENGTH_SHORT).show();
    }

    /**
     * long类型的消息提示
     *
     * @param message 消息内容
     */

    public static void showLong(CharSequence message) {
        initToast(message, Toast.LENGTH_LONG).show();
    }

    /**
     * long类型的消息提示
     *
     * @param strResId string id
     */

    public static void showLong(int strResId) {
        initToast(ExampleApplication.getContextObject().getResources().getText(strResId), Toast.LENGTH_LONG).show();
    }

    /**
     * 自定义消息提示
     *
     * @param message  消息内容
     * @param duration 消息显示时间
     */

    public static void show(CharSequence message, int duration) {
        initToast(message, duration).show();
    }

    /**
     * 自定义消息提示
     *
     * @param context  上下文
     * @param strResId string id
     * @param duration 消息显示时间
     */

    public static void show(Context context, int strResId, int duration) {
        // Only the text comes from this context; the Toast itself still comes from initToast's
        // application context.
        initToast(context.getResources().getText(strResId), duration).show();
    }


    /**
     * 自定义图上文下
     *
     * @param tvStr
     */
    public static Toast showNorToast(String tvStr) {
        View view1;
        // A new Toast every call; the previous reference is dropped.
        mImgToast = new Toast(ExampleApplication.getContextObject());

        view1 = LayoutInflater.from(ExampleApplication.getContextObject()).inflate(
                R.layout.new_toast_custom, null);
        // 实例化Toast资源
        TextView tv = (TextView) view1.findViewById(R.id.tv_toast);

        // TextUtils.isEmpty is true for null, so null shows as empty text.
        tv.setText(TextUtils.isEmpty(tvStr) ? "" : tvStr);

        mImgToast.setView(view1);
        // Centred with zero x and y offset.
        mImgToast.setGravity(Gravity.CENTER, 0, 0);
        mImgToast.setDuration(Toast.LENGTH_LONG);
        mImgToast.show();
        return mImgToast;
    }

    /**
     * 自定义图上文下
     *
     * @param strResId
     */
    public static Toast showNorToast(int strResId) {
        View view1;
        if (mImgToast == null) {
            // May reuse the instance created by the String overload; setView below swaps its
            // layout each time.
            mImgToast = new Toast(ExampleApplication.getContextObject());
        }

        view1 = LayoutInflater.from(ExampleApplication.getContextObject()).inflate(
                R.layout.new_toast_custom, null);
        // 实例化Toast资源
        TextView tv = (TextView) view1.findViewById(R.id.tv_toast);

        // The resource text is looked up twice; empty text is shown as an empty string.
        tv.setText(TextUtils.isEmpty(ExampleApplication.getContextObject().getResources().getText(strResId)) ? "" :
                ExampleApplication.getContextObject().getResources().getText(strResId));

        mImgToast.setView(view1);
        mImgToast.setGravity(Gravity.CENTER, 0, 0);
        mImgToast.setDuration(Toast.LENGTH_LONG);
        mImgToast.show();
        return mImgToast;
    }


}
