/*
 * Binds RegisterActivity's view fields to views found by id in source, and attaches click
 * listeners that forward to the activity's Recommend and btn_register methods. bind returns an
 * InnerUnbinder that keeps the two clickable views and the target. unbind later clears every bound
 * field and removes both listeners. unbind works once; a second call throws because the target has
 * been cleared.
 */
package com.mirotor.antqueen.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the two clickable views can be stored in it while binding
    // proceeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field in that error; castView then casts to the field's declared type.
    view = finder.findRequiredView(source, R.id.zhuce_et_yanzheng, "field 'zhuce_et_yanzheng'");
    target.zhuce_et_yanzheng = finder.castView(view, R.id.zhuce_et_yanzheng, "field 'zhuce_et_yanzheng'");
    view = finder.findRequiredView(source, R.id.zhuce_et_pas, "field 'zhuce_et_pas'");
    target.zhuce_et_pas = finder.castView(view, R.id.zhuce_et_pas, "field 'zhuce_et_pas'");
    view = finder.findRequiredView(source, R.id.zhuce_et_pastoo, "field 'zhuce_et_pastoo'");
    target.zhuce_et_pastoo = finder.castView(view, R.id.zhuce_et_pastoo, "field 'zhuce_et_pastoo'");
    view = finder.findRequiredView(source, R.id.zhuce_et_yaoqing, "field 'zhuce_et_yaoqing'");
    target.zhuce_et_yaoqing = finder.castView(view, R.id.zhuce_et_yaoqing, "field 'zhuce_et_yaoqing'");
    view = finder.findRequiredView(source, R.id.xieyi, "field 'xieyi'");
    target.xieyi = finder.castView(view, R.id.xieyi, "field 'xieyi'");
    view = finder.findRequiredView(source, R.id.btn_yanzheng, "field 'btn_yanzheng'");
    target.btn_yanzheng = finder.castView(view, R.id.btn_yanzheng, "field 'btn_yanzheng'");
    view = finder.findRequiredView(source, R.id.zhuce_et_user, "field 'zhuce_et_user'");
    target.zhuce_et_user = finder.castView(view, R.id.zhuce_et_user, "field 'zhuce_et_user'");
    // This view serves as both a field and a click target, so its description names both.
    view = finder.findRequiredView(source, R.id.Recommend, "field 'Recommend' and method 'Recommend'");
    target.Recommend = finder.castView(view, R.id.Recommend, "field 'Recommend'");
    // Kept on the unbinder so unbind can still reach the view to remove its listener after
    // target.Recommend has been nulled.
    unbinder.view2131756591 = view;
    // ButterKnife's DebouncingOnClickListener collapses rapid repeated clicks, so Recommend is not
    // run several times for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Recommend(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'btn_register'");
    target.btn_register = finder.castView(view, R.id.btn_register, "field 'btn_register'");
    unbinder.view2131756592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_register(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory: a subclass binder can return an InnerUnbinder subclass that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
    private T target;

    /**
     * Holds a view bound in bind so its click listener can be removed in unbind.
     */
    View view2131756591;

    View view2131756592;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so any later call lands here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.zhuce_et_yanzheng = null;
      target.zhuce_et_pas = null;
      target.zhuce_et_pastoo = null;
      target.zhuce_et_yaoqing = null;
      target.xieyi = null;
      target.btn_yanzheng = null;
      target.zhuce_et_user = null;
      // Relies on bind having stored this view; removing the listener drops the anonymous
      // listener's reference to the target.
      view2131756591.setOnClickListener(null);
      target.Recommend = null;
      view2131756592.setOnClickListener(null);
      target.btn_register = null;
    }
  }
}
