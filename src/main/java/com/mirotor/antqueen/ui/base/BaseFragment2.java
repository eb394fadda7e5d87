/*
 * Inflates a layout chosen by the subclass, binds its views with ButterKnife and then hands the
 * root view to the subclass's init. The root view is cached across view recreations, while
 * binding, context capture and the loading dialog are redone each time onCreateView runs. It also
 * offers a transparent status bar that lets content extend under it, show and hide helpers for a
 * loading dialog, toast shortcuts and empty-state views.
 */
package com.mirotor.antqueen.ui.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;
import com.mirotor.antqueen.util.NetWatchdogUtils;
import com.mirotor.antqueen.util.ToastUtil;

/**
 * Fragment基类
 */

public abstract class BaseFragment2 extends Fragment {

    private LoadingDialog progressDialog;

    /**
     * View 的缓存
     */
    protected View rootView;
    public Context mContext = null;
    protected String TAG = null;
    private Unbinder unbinder;

    /**
     * 是否已经加载过数据
     */
    private boolean mHaveLoadData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated only on the first call; when the fragment's view is created again, the same
        // rootView object is returned.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        // Binding runs on every call so the fields point at rootView's children again; the
        // Unbinder kept here is released in onDestroy.
        unbinder = ButterKnife.bind(this, rootView);
        mContext = inflater.getContext();
        TAG = BaseFragment.class.getSimpleName();
        // init runs either way; without a network only a toast is shown first.
        if (!NetWatchdogUtils.hasNet(getContext())) {
            showShortToast("网络未连接");
            init(rootView);
        } else {
            init(rootView);
        }

        // Created after init, so startProgressDialog called from within init finds it null and
        // shows nothing; stopProgressDialog has no null check and needs onCreateView to have
        // finished.
        progressDialog = new LoadingDialog(mContext);
        return rootView;
    }

    protected abstract int getLayoutId();


    protected abstract void init(View vi);

    /**
     * Needs an attached activity and does nothing below API 21; the listener zeroes only the top
     * system inset so the layout draws under the status bar, e.g. insets (0, 63, 0, 126) become
     * (0, 0, 0, 126), and the bar is made transparent.
     */
    public void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            View decorView = window.getDecorView();
            decorView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
                    return defaultInsets.replaceSystemWindowInsets(
                            defaultInsets.getSystemWindowInsetLeft(),
                            0,
                            defaultInsets.getSystemWindowInsetRight(),
                            defaultInsets.getSystemWindowInsetBottom());
                }
            });
            ViewCompat.requestApplyInsets(decorView);
            window.setStatusBarColor(ContextCompat.getColor(mContext,
                    android.R.color.transparent));
        }
    }

    public void startProgressDialog() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    public void stopProgressDialog() {

        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    protected void unLoginOpenLoginActivity() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    public void showShortToast(String msg) {
        ToastUtil.showNorToast(msg);
    }

    public void showShortToast(int msg) {
        ToastUtil.showShort(msg);
    }

    public void showLongToast(int msg) {
        ToastUtil.showLong(msg);
    }

    public void showLongToast(String msg) {
        ToastUtil.showLong(msg);
    }

    /**
     * Inflated without a parent, so the layout's root layout params are dropped and the caller
     * attaches the view itself.
     */
    public View getEmptyView(String msg, int resId) {
        View emptyLayout = LayoutInflater.from(mContext).inflate(R.layout.empty, null);
        TextView tv = (TextView) emptyLayout.findViewById(R.id.tv);
        ImageView iv = (ImageView) emptyLayout.findViewById(R.id.iv);
        tv.setText(msg);
        iv.setImageResource(resId);
        return emptyLayout;
    }
    public View noData(){
        View empty =LayoutInflater.from(mContext).inflate(R.layout.no_data, null);
        return empty;
    }

    public void showToastWithImg(String msg, int res) {
    }

   public void showToastWithImgAndSuc(String msg) {
    }



}
