package com.mirotor.antqueen.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.mirotor.antqueen.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Base of the fragments that build their own view: it keeps them on the EventBus while they exist
 * (their @Subscribe methods receive the presenters' events) and gives them a toast helper.
 */
public class BaseFragment extends Fragment {
    protected String TAG = getClass().getSimpleName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException e) {
                // A fragment without @Subscribe methods has nothing to receive.
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void showShortToast(String msg) {
        ToastUtil.showNorToast(msg);
    }
}
