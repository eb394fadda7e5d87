/*
 * Connects four views of a StarWholeFragment to its fields by view id and returns an InnerUnbinder
 * that later sets the same four fields back to null. bind looks each view up in source with
 * findRequiredView, casts it to the field's type with castView and stores it on the target; the
 * quoted field name is the text Butter Knife puts in its error when the view is missing or of the
 * wrong type.
 */
package com.mirotor.antqueen.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.view.xrecycleview.XRecyclerView;

public class StarWholeFragment$$ViewBinder<T extends StarWholeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rll_error_background, "field 'rllErrorBackground'");
    target.rllErrorBackground = (RelativeLayout) finder.castView(view, R.id.rll_error_background, "field 'rllErrorBackground'");
    view = finder.findRequiredView(source, R.id.img_pop_none, "field 'imgPopNone'");
    target.imgPopNone = (ImageView) finder.castView(view, R.id.img_pop_none, "field 'imgPopNone'");
    view = finder.findRequiredView(source, R.id.img_pop_background, "field 'popBackground'");
    target.popBackground = (ImageView) finder.castView(view, R.id.img_pop_background, "field 'popBackground'");
    view = finder.findRequiredView(source, R.id.star_ws_list, "field 'xrlvWsCarList'");
    target.xrlvWsCarList = (XRecyclerView) finder.castView(view, R.id.star_ws_list, "field 'xrlvWsCarList'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can return its own InnerUnbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends StarWholeFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works once: it drops its target afterwards, so a second call throws instead of
      // touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rllErrorBackground = null;
      target.imgPopNone = null;
      target.popBackground = null;
      target.xrlvWsCarList = null;
    }
  }
}
