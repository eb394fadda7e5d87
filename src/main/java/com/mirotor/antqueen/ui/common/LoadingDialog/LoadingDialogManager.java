package com.mirotor.antqueen.ui.common.LoadingDialog;

import android.content.Context;

/**
 * Process-wide singleton holding one dialog; the context passed on the latest getInstance call is
 * the one later dialogs are built with.
 */
public class LoadingDialogManager {
    private static LoadingDialogManager manager;

    private Context context;
    private LoadingDialog loadingDialog;

    private LoadingDialogManager(Context context) {
        this.context = context;
    }

    /**
     * Later calls replace the stored context with their context argument.
     */
    public static LoadingDialogManager getInstance(Context context) {

        if (manager == null) {
            manager = new LoadingDialogManager(context);
        } else {
            manager.context = context;
        }

        return manager;
    }

    public void openLoadingDialog() {
        // A new dialog replaces the field on every call, so a dialog opened earlier is dismissed
        // first rather than left where closeLoadingDialog cannot reach it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = new LoadingDialog(context);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
            loadingDialog.show();
        }

    }

    /**
     * 加载框是否显示
     *
     * @return
     */
    public boolean isLoadingDialogShowing() {
        // False before the first open, since the field is still null then.
        return loadingDialog != null && loadingDialog.isShowing();
    }

    //关闭方法
    public void closeLoadingDialog() {

        // Safe to call before any open or twice in a row; it only dismisses a dialog that is
        // showing.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

    }
}
