package com.mirotor.newAntQueen.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;
import com.mirotor.newAntQueen.inject.ListenerInvocationHandler;
import com.mirotor.newAntQueen.inject.annotation.EventsBase;
import com.mirotor.newAntQueen.inject.annotation.InjectView;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import butterknife.ButterKnife;

/**
 * Base of the newer screens: it sets the layout from getLayout(), binds the views (ButterKnife
 * binders and the project's own @InjectView / @OnClick / @OnLongClick annotations), then calls
 * initView() and onConsumerCreate(). It is the click listener of its views; screens override onClick, or baseOnClick, to which onClick hands on.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    public Context mContext;
    private LoadingDialog progressDialog;

    public abstract int getLayout();

    public abstract void initView();

    public abstract void onConsumerCreate();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        progressDialog = new LoadingDialog(this);
        setContentView(getLayout());
        ButterKnife.bind(this);
        injectViews();
        injectEvents();
        initView();
        onConsumerCreate();
    }

    @Override
    public void onClick(View view) {
        baseOnClick(view);
    }

    /** The screens' shared click handler; each screen overrides it for its own views. */
    public void baseOnClick(View view) {
    }

    /** Opens another screen with the given extras. */
    public void toActivity(Bundle bundle, Class<?> activity) {
        startActivity(new Intent(this, activity).putExtras(bundle));
    }

    public void startProgressDialog() {
        progressDialog.show();
    }

    public void stopProgressDialog() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * A fresh "no data" view, for a list's empty state.
     */
    public View getEmptyView() {
        return LayoutInflater.from(this).inflate(R.layout.no_data, null);
    }

    /**
     * A fresh empty-state view showing msg and the image resId.
     */
    public View getEmptyView(String msg, int resId) {
        View emptyLayout = LayoutInflater.from(this).inflate(R.layout.empty, null);
        ((TextView) emptyLayout.findViewById(R.id.tv)).setText(msg);
        ((ImageView) emptyLayout.findViewById(R.id.iv)).setImageResource(resId);
        return emptyLayout;
    }

    /**
     * The empty-state view on a background colour.
     */
    public View getEmptyView(String msg, int resId, int backgroundColor) {
        View emptyLayout = getEmptyView(msg, resId);
        emptyLayout.setBackgroundColor(backgroundColor);
        return emptyLayout;
    }

    /**
     * The same empty-state view, as the car detail screens ask for it.
     */
    public View getEmptyView2(String msg, int resId) {
        return getEmptyView(msg, resId);
    }

    /**
     * Sets each @InjectView field to the view with its id.
     */
    private void injectViews() {
        for (Field field : getClass().getDeclaredFields()) {
            InjectView injectView = field.getAnnotation(InjectView.class);
            if (injectView == null) {
                continue;
            }
            try {
                field.setAccessible(true);
                field.set(this, findViewById(injectView.value()));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * For each method carrying an annotation that is itself marked @EventsBase (@OnClick,
     * @OnLongClick), sets on every view id in its values() a listener proxy that calls the method.
     */
    private void injectEvents() {
        for (Method method : getClass().getDeclaredMethods()) {
            for (Annotation annotation : method.getAnnotations()) {
                EventsBase eventsBase = annotation.annotationType().getAnnotation(EventsBase.class);
                if (eventsBase == null) {
                    continue;
                }
                try {
                    int[] ids = (int[]) annotation.annotationType().getDeclaredMethod("values").invoke(annotation);
                    ListenerInvocationHandler handler = new ListenerInvocationHandler(this);
                    handler.addMethod(eventsBase.listenerCallback(), method);
                    Object listener = Proxy.newProxyInstance(eventsBase.listenerType().getClassLoader(),
                            new Class<?>[]{eventsBase.listenerType()}, handler);
                    for (int id : ids) {
                        View view = findViewById(id);
                        if (view != null) {
                            view.getClass().getMethod(eventsBase.listenerSetter(), eventsBase.listenerType())
                                    .invoke(view, listener);
                        }
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
