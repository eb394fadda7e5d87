/*
 * Connects each bound field of ProblemFeedbackActivity to its view in the inflated layout and
 * clears those fields again. bind looks up every id as a required view, casts it to the field's
 * type and assigns it, then returns an unbinder that holds the target. Calling unbind on that
 * object sets all nine fields to null and drops the target, so it works only once.
 */
package com.mirotor.antqueen.ui.record;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class ProblemFeedbackActivity$$ViewBinder<T extends ProblemFeedbackActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name when an id is missing from the layout, so
   * every listed view must exist in it.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'");
    target.recycler_view = finder.castView(view, R.id.recycler_view, "field 'recycler_view'");
    view = finder.findRequiredView(source, R.id.ed_fankui, "field 'ed_fankui'");
    target.ed_fankui = finder.castView(view, R.id.ed_fankui, "field 'ed_fankui'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
    view = finder.findRequiredView(source, R.id.img_problem_back_arrow, "field 'img_problem_back_arrow'");
    target.img_problem_back_arrow = finder.castView(view, R.id.img_problem_back_arrow, "field 'img_problem_back_arrow'");
    view = finder.findRequiredView(source, R.id.tv_problem_vin, "field 'tv_problem_vin'");
    target.tv_problem_vin = finder.castView(view, R.id.tv_problem_vin, "field 'tv_problem_vin'");
    view = finder.findRequiredView(source, R.id.pingji_tijiao_bt, "field 'pingji_tijiao_bt'");
    target.pingji_tijiao_bt = finder.castView(view, R.id.pingji_tijiao_bt, "field 'pingji_tijiao_bt'");
    view = finder.findRequiredView(source, R.id.tv_jiangli, "field 'tv_jiangli'");
    target.tv_jiangli = finder.castView(view, R.id.tv_jiangli, "field 'tv_jiangli'");
    view = finder.findRequiredView(source, R.id.tv_rule, "field 'tv_rule'");
    target.tv_rule = finder.castView(view, R.id.tv_rule, "field 'tv_rule'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    return unbinder;
  }

  /**
   * Overridable so that a subclass binder can return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProblemFeedbackActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws, because the first call set the target to null.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclasses can extend this to clear more fields; the final unbind wraps it with the
     * once-only check.
     */
    protected void unbind(T target) {
      target.recycler_view = null;
      target.ed_fankui = null;
      target.tv_number = null;
      target.img_problem_back_arrow = null;
      target.tv_problem_vin = null;
      target.pingji_tijiao_bt = null;
      target.tv_jiangli = null;
      target.tv_rule = null;
      target.tv_title = null;
    }
  }
}
