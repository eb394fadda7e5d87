/*
 * Connects HomeStarActivity's @BindView fields to the views of its layout and clears them again.
 * bind looks up each required view by id, casts it to the field's type and stores it on the
 * target. It then returns an InnerUnbinder that remembers the target. Calling unbind on that
 * object nulls every field once; a second call throws.
 */
package com.mirotor.antqueen.ui.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class HomeStarActivity$$ViewBinder<T extends HomeStarActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from source; the quoted text names the field
    // in that error, and castView uses it again if the view's type does not match the field.
    view = finder.findRequiredView(source, R.id.star_list_linear_bg, "field 'topBg'");
    target.topBg = finder.castView(view, R.id.star_list_linear_bg, "field 'topBg'");
    view = finder.findRequiredView(source, R.id.mi_star_tab, "field 'miStarTab'");
    target.miStarTab = finder.castView(view, R.id.mi_star_tab, "field 'miStarTab'");
    view = finder.findRequiredView(source, R.id.start_viewpager, "field 'vp'");
    target.vp = finder.castView(view, R.id.start_viewpager, "field 'vp'");
    view = finder.findRequiredView(source, R.id.star_head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.star_head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.name_text_view, "field 'textView'");
    target.textView = finder.castView(view, R.id.name_text_view, "field 'textView'");
    view = finder.findRequiredView(source, R.id.sub_text_view, "field 'subTextView'");
    target.subTextView = finder.castView(view, R.id.sub_text_view, "field 'subTextView'");
    view = finder.findRequiredView(source, R.id.phone_image, "field 'phoneImageView'");
    target.phoneImageView = finder.castView(view, R.id.phone_image, "field 'phoneImageView'");
    view = finder.findRequiredView(source, R.id.star_list_title_img_left, "field 'leftImage'");
    target.leftImage = finder.castView(view, R.id.star_list_title_img_left, "field 'leftImage'");
    view = finder.findRequiredView(source, R.id.image_home_star_ren_zheng_car, "field 'image_home_star_ren_zheng_car'");
    target.image_home_star_ren_zheng_car = finder.castView(view, R.id.image_home_star_ren_zheng_car, "field 'image_home_star_ren_zheng_car'");
    return unbinder;
  }

  /**
   * Kept as its own method so a subclass can supply a different unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomeStarActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target doubles as the bound flag: it is null only after a completed unbind, so a repeat
      // call ends here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears exactly the nine fields set in bind. No listeners were attached for this activity, so
     * there is nothing else to remove.
     */
    protected void unbind(T target) {
      target.topBg = null;
      target.miStarTab = null;
      target.vp = null;
      target.headView = null;
      target.textView = null;
      target.subTextView = null;
      target.phoneImageView = null;
      target.leftImage = null;
      target.image_home_star_ren_zheng_car = null;
    }
  }
}
