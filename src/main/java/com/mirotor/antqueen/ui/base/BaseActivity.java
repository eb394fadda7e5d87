package com.mirotor.antqueen.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Base of the older screens, which set their own layout and bind their own views. It puts each
 * screen on the EventBus while it exists (their @Subscribe methods receive the presenters'
 * HttpEvents and MessageEvents) unless the screen registered itself.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException e) {
                // A screen without @Subscribe methods has nothing to receive.
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public Context getContext() {
        return this;
    }

    /**
     * Opens another screen of the app.
     */
    public void goToTheActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Opens another screen with its arguments in the "bundle" extra.
     */
    public void goToTheActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }
}
