/*
 * Connects a VinCheckActivity to its layout: bind finds six required views by id, casts each into
 * the matching target field, and attaches debouncing click listeners that forward to the
 * activity's commit, back and degressImage handlers. The three clickable views are kept in the
 * returned unbinder so that unbind can later remove their listeners and null every bound field.
 */
package com.mirotor.antqueen.ui.wholesale;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.view.MyEditTexts;

public class VinCheckActivity$$ViewBinder<T extends VinCheckActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.check_image_view, "field 'checkImageView'");
    target.checkImageView = finder.castView(view, R.id.check_image_view, "field 'checkImageView'");
    view = finder.findRequiredView(source, R.id.check_vin_edit, "field 'checkVinEdit'");
    target.checkVinEdit = finder.castView(view, R.id.check_vin_edit, "field 'checkVinEdit'");
    // The description names both the field and the click method, so a failed lookup reports both.
    view = finder.findRequiredView(source, R.id.check_commit, "field 'commitButton' and method 'commit'");
    target.commitButton = finder.castView(view, R.id.check_commit, "field 'commitButton'");
    unbinder.viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.commit(view);
      }
    });
    view = finder.findRequiredView(source, R.id.check_root_view, "field 'check_root_view'");
    target.check_root_view = finder.castView(view, R.id.check_root_view, "field 'check_root_view'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    unbinder.viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.back(view);
      }
    });
    view = finder.findRequiredView(source, R.id.check_degree_img, "field 'check_degree_img' and method 'degressImage'");
    target.check_degree_img = finder.castView(view, R.id.check_degree_img, "field 'check_degree_img'");
    unbinder.viewDegree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.degressImage(view);
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply its own unbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus its own references to the three clickable views so their
   * listeners can be cleared in the same pass that nulls the target's fields.
   */
  protected static class InnerUnbinder<T extends VinCheckActivity> implements Unbinder {
    private T target;

    View viewCommit;

    View viewBack;

    View viewDegree;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is set to null after the first one completes.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the saved views rather than through the target fields, which
     * are nulled right after.
     */
    protected void unbind(T target) {
      target.checkImageView = null;
      target.checkVinEdit = null;
      viewCommit.setOnClickListener(null);
      target.commitButton = null;
      target.check_root_view = null;
      viewBack.setOnClickListener(null);
      target.iv_back = null;
      viewDegree.setOnClickListener(null);
      target.check_degree_img = null;
    }
  }
}
