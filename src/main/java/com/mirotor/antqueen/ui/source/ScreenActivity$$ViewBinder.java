/*
 * Wires each view field and click handler of ScreenActivity from a layout source, and undoes that
 * wiring later. bind looks up each required view by id, casts it to the field's declared type and
 * stores it on the target. For the clickable views it also attaches a DebouncingOnClickListener
 * that forwards to target.onClick. The returned InnerUnbinder keeps those clickable views, so
 * unbind can remove their listeners and then null every field that bind filled. bind must run
 * before any bound field is read, and unbind may run only once for each bind.
 */
package com.mirotor.antqueen.ui.source;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

/**
 * The binder is typed on T extends ScreenActivity, so a subclass of the activity can be bound the
 * same way. Because target fields are assigned directly, they must be visible in this package and
 * cannot be private.
 */
public class ScreenActivity$$ViewBinder<T extends ScreenActivity> implements ViewBinder<T> {
    /**
     * Each lookup goes through findRequiredView, which fails with the quoted description when the
     * id is not found in source. A layout that lacks any one of these ids therefore stops binding
     * at that id. For a clickable view the steps always run in this order: find, cast into the
     * field, record in the unbinder, attach the listener.
     */
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded on it as soon
        // as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description names both the field and onClick because this one view feeds both of
        // them. The text is used only in the failure message.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        // castView checks the found view against the field's declared type, here ImageView. A
        // layout that uses another widget class for this id fails here, with the given
        // description.
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // The view is kept so that unbind can detach the listener. Views that only fill a field,
        // such as tv_titles, are not stored on the unbinder.
        unbinder.ivBackView = view;
        // target is final so the anonymous listener can capture it. That capture gives the view a
        // reference to the activity, which is why unbind removes the listener again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // All fourteen clickable views forward to this one onClick, which tells them apart
                // by view id. Any clickable id added here also needs a matching case in that
                // switch.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_titles, "field 'mTvTitles'");
        target.mTvTitles = finder.castView(view, R.id.tv_titles, "field 'mTvTitles'");
        view = finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity'");
        target.mTvCity = finder.castView(view, R.id.tv_city, "field 'mTvCity'");
        view = finder.findRequiredView(source, R.id.rl_city, "field 'mRlCity' and method 'onClick'");
        target.mRlCity = finder.castView(view, R.id.rl_city, "field 'mRlCity'");
        unbinder.rlCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_brand, "field 'mTvBrand'");
        target.mTvBrand = finder.castView(view, R.id.tv_brand, "field 'mTvBrand'");
        view = finder.findRequiredView(source, R.id.rl_brand, "field 'mRlBrand' and method 'onClick'");
        target.mRlBrand = finder.castView(view, R.id.rl_brand, "field 'mRlBrand'");
        unbinder.rlBrandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
        target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
        view = finder.findRequiredView(source, R.id.rl_type, "field 'mRlType' and method 'onClick'");
        target.mRlType = finder.castView(view, R.id.rl_type, "field 'mRlType'");
        unbinder.rlTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
        target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
        view = finder.findRequiredView(source, R.id.rl_price, "field 'mRlPrice' and method 'onClick'");
        target.mRlPrice = finder.castView(view, R.id.rl_price, "field 'mRlPrice'");
        unbinder.rlPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_age, "field 'mTvAge'");
        target.mTvAge = finder.castView(view, R.id.tv_age, "field 'mTvAge'");
        view = finder.findRequiredView(source, R.id.rl_age, "field 'mRlAge' and method 'onClick'");
        target.mRlAge = finder.castView(view, R.id.rl_age, "field 'mRlAge'");
        unbinder.rlAgeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_mileage, "field 'mTvMileage'");
        target.mTvMileage = finder.castView(view, R.id.tv_mileage, "field 'mTvMileage'");
        view = finder.findRequiredView(source, R.id.rl_mileage, "field 'mRlMileage' and method 'onClick'");
        target.mRlMileage = finder.castView(view, R.id.rl_mileage, "field 'mRlMileage'");
        unbinder.rlMileageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_pf, "field 'mTvPf'");
        target.mTvPf = finder.castView(view, R.id.tv_pf, "field 'mTvPf'");
        view = finder.findRequiredView(source, R.id.rl_pf, "field 'mRlPf' and method 'onClick'");
        target.mRlPf = finder.castView(view, R.id.rl_pf, "field 'mRlPf'");
        unbinder.rlPfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_color, "field 'mTvColor'");
        target.mTvColor = finder.castView(view, R.id.tv_color, "field 'mTvColor'");
        view = finder.findRequiredView(source, R.id.rl_color, "field 'mRlColor' and method 'onClick'");
        target.mRlColor = finder.castView(view, R.id.rl_color, "field 'mRlColor'");
        unbinder.rlColorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_city_result, "field 'mTvCityResult'");
        target.mTvCityResult = finder.castView(view, R.id.tv_city_result, "field 'mTvCityResult'");
        view = finder.findRequiredView(source, R.id.rl_choose_city, "field 'mRlChooseCity' and method 'onClick'");
        target.mRlChooseCity = finder.castView(view, R.id.rl_choose_city, "field 'mRlChooseCity'");
        unbinder.rlChooseCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_brand_result, "field 'mTvBrandResult'");
        target.mTvBrandResult = finder.castView(view, R.id.tv_brand_result, "field 'mTvBrandResult'");
        view = finder.findRequiredView(source, R.id.rl_choose_brand, "field 'mRlChooseBrand' and method 'onClick'");
        target.mRlChooseBrand = finder.castView(view, R.id.rl_choose_brand, "field 'mRlChooseBrand'");
        unbinder.rlChooseBrandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Label groups and text boxes are bound only as fields. Their click and edit listeners are
        // attached by the activity in initView.
        view = finder.findRequiredView(source, R.id.type_labels, "field 'mTypeLabels'");
        target.mTypeLabels = finder.castView(view, R.id.type_labels, "field 'mTypeLabels'");
        view = finder.findRequiredView(source, R.id.et_min_price, "field 'mEtMinPrice'");
        target.mEtMinPrice = finder.castView(view, R.id.et_min_price, "field 'mEtMinPrice'");
        view = finder.findRequiredView(source, R.id.et_max_price, "field 'mEtMaxPrice'");
        target.mEtMaxPrice = finder.castView(view, R.id.et_max_price, "field 'mEtMaxPrice'");
        view = finder.findRequiredView(source, R.id.price_labels, "field 'mPriceLabels'");
        target.mPriceLabels = finder.castView(view, R.id.price_labels, "field 'mPriceLabels'");
        view = finder.findRequiredView(source, R.id.et_min_age, "field 'mEtMinAge'");
        target.mEtMinAge = finder.castView(view, R.id.et_min_age, "field 'mEtMinAge'");
        view = finder.findRequiredView(source, R.id.et_max_age, "field 'mEtMaxAge'");
        target.mEtMaxAge = finder.castView(view, R.id.et_max_age, "field 'mEtMaxAge'");
        view = finder.findRequiredView(source, R.id.age_labels, "field 'mAgeLabels'");
        target.mAgeLabels = finder.castView(view, R.id.age_labels, "field 'mAgeLabels'");
        view = finder.findRequiredView(source, R.id.et_min_mileage, "field 'mEtMinMileage'");
        target.mEtMinMileage = finder.castView(view, R.id.et_min_mileage, "field 'mEtMinMileage'");
        view = finder.findRequiredView(source, R.id.et_max_mileage, "field 'mEtMaxMileage'");
        target.mEtMaxMileage = finder.castView(view, R.id.et_max_mileage, "field 'mEtMaxMileage'");
        view = finder.findRequiredView(source, R.id.mileage_labels, "field 'mMileageLabels'");
        target.mMileageLabels = finder.castView(view, R.id.mileage_labels, "field 'mMileageLabels'");
        view = finder.findRequiredView(source, R.id.pf_labels, "field 'mPfLabels'");
        target.mPfLabels = finder.castView(view, R.id.pf_labels, "field 'mPfLabels'");
        view = finder.findRequiredView(source, R.id.color_labels, "field 'mColorLabels'");
        target.mColorLabels = finder.castView(view, R.id.color_labels, "field 'mColorLabels'");
        // The scroll view is only a field here; the activity registers itself as its scroll
        // listener.
        view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
        target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
        view = finder.findRequiredView(source, R.id.bt_reset, "field 'mBtReset' and method 'onClick'");
        target.mBtReset = finder.castView(view, R.id.bt_reset, "field 'mBtReset'");
        unbinder.btResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_confirm, "field 'mBtConfirm' and method 'onClick'");
        target.mBtConfirm = finder.castView(view, R.id.bt_confirm, "field 'mBtConfirm'");
        unbinder.btConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv1 to tv6, and tv0 further down, get no listener. The activity reads only their getTop
        // values, as scroll targets for the section rows.
        view = finder.findRequiredView(source, R.id.tv1, "field 'mTv1'");
        target.mTv1 = finder.castView(view, R.id.tv1, "field 'mTv1'");
        view = finder.findRequiredView(source, R.id.tv2, "field 'mTv2'");
        target.mTv2 = finder.castView(view, R.id.tv2, "field 'mTv2'");
        view = finder.findRequiredView(source, R.id.tv3, "field 'mTv3'");
        target.mTv3 = finder.castView(view, R.id.tv3, "field 'mTv3'");
        view = finder.findRequiredView(source, R.id.tv4, "field 'mTv4'");
        target.mTv4 = finder.castView(view, R.id.tv4, "field 'mTv4'");
        view = finder.findRequiredView(source, R.id.tv5, "field 'mTv5'");
        target.mTv5 = finder.castView(view, R.id.tv5, "field 'mTv5'");
        view = finder.findRequiredView(source, R.id.tv6, "field 'mTv6'");
        target.mTv6 = finder.castView(view, R.id.tv6, "field 'mTv6'");
        view = finder.findRequiredView(source, R.id.tv_se_nature, "field 'mTvSeNature'");
        target.mTvSeNature = finder.castView(view, R.id.tv_se_nature, "field 'mTvSeNature'");
        // The use-nature row is bound after the other rows, but it is wired and later cleared the
        // same way. Binding order only decides which missing id is reported first.
        view = finder.findRequiredView(source, R.id.rl_use_nature, "field 'mRlUseNature' and method 'onClick'");
        target.mRlUseNature = finder.castView(view, R.id.rl_use_nature, "field 'mRlUseNature'");
        unbinder.rlUseNatureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.use_nature_labels, "field 'mUseNatureLabels'");
        target.mUseNatureLabels = finder.castView(view, R.id.use_nature_labels, "field 'mUseNatureLabels'");
        view = finder.findRequiredView(source, R.id.tv0, "field 'mTv0'");
        target.mTv0 = finder.castView(view, R.id.tv0, "field 'mTv0'");
        // The caller has to keep this unbinder and call unbind once. Without that call the
        // listeners stay on the views, and through them so does the activity.
        return unbinder;
    }

    /**
     * This protected hook supplies the unbinder that bind fills. An override must return an
     * InnerUnbinder for the same target, because bind writes the clickable views into it.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target and the fourteen clickable views. The other bound views are reached through
     * the target's fields when they are cleared.
     */
    protected static class InnerUnbinder<T extends ScreenActivity> implements Unbinder {
        /**
         * Non-null between bind and unbind. Null afterwards marks the bindings as cleared.
         */
        private T target;

        /**
         * There is one field like this for each view that received a listener. bind writes these
         * fields and only unbind(T) reads them.
         */
        View ivBackView;

        View rlCityView;

        View rlBrandView;

        View rlTypeView;

        View rlPriceView;

        View rlAgeView;

        View rlMileageView;

        View rlPfView;

        View rlColorView;

        View rlUseNatureView;

        View rlChooseCityView;

        View rlChooseBrandView;

        View btResetView;

        View btConfirmView;

        protected InnerUnbinder(T target) {
          this.target = target;
        }

        /**
         * The method is final so the one-time guard cannot be bypassed; a subclass overrides
         * unbind(T) instead. A second call finds target null and throws IllegalStateException.
         */
        @Override public final void unbind() {
          if (target == null) throw new IllegalStateException("Bindings already cleared.");
          // The clearing runs before target is dropped, because unbind(T) needs the target.
          // Setting target to null afterwards is what makes a repeat call throw.
          unbind(target);
          target = null;
        }

        /**
         * Each listener is removed through the stored view rather than the target field, so the
         * view that got the listener is the one cleared. This holds even if the activity has
         * reassigned that field since bind.
         */
        protected void unbind(T target) {
          ((View) ivBackView).setOnClickListener(null);
          // Once this method finishes, the views no longer reference the activity and every field
          // bound by bind is null. Activity code that runs after unbind must not touch those
          // fields.
          target.mIvBack = null;
          target.mTvTitles = null;
          target.mTvCity = null;
          ((View) rlCityView).setOnClickListener(null);
          target.mRlCity = null;
          target.mTvBrand = null;
          ((View) rlBrandView).setOnClickListener(null);
          target.mRlBrand = null;
          target.mTvType = null;
          ((View) rlTypeView).setOnClickListener(null);
          target.mRlType = null;
          target.mTvPrice = null;
          ((View) rlPriceView).setOnClickListener(null);
          target.mRlPrice = null;
          target.mTvAge = null;
          ((View) rlAgeView).setOnClickListener(null);
          target.mRlAge = null;
          target.mTvMileage = null;
          ((View) rlMileageView).setOnClickListener(null);
          target.mRlMileage = null;
          target.mTvPf = null;
          ((View) rlPfView).setOnClickListener(null);
          target.mRlPf = null;
          target.mTvColor = null;
          ((View) rlColorView).setOnClickListener(null);
          target.mRlColor = null;
          target.mTvCityResult = null;
          ((View) rlChooseCityView).setOnClickListener(null);
          target.mRlChooseCity = null;
          target.mTvBrandResult = null;
          ((View) rlChooseBrandView).setOnClickListener(null);
          target.mRlChooseBrand = null;
          target.mTypeLabels = null;
          target.mEtMinPrice = null;
          target.mEtMaxPrice = null;
          target.mPriceLabels = null;
          target.mEtMinAge = null;
          target.mEtMaxAge = null;
          target.mAgeLabels = null;
          target.mEtMinMileage = null;
          target.mEtMaxMileage = null;
          target.mMileageLabels = null;
          target.mPfLabels = null;
          target.mColorLabels = null;
          target.mScrollView = null;
          ((View) btResetView).setOnClickListener(null);
          target.mBtReset = null;
          ((View) btConfirmView).setOnClickListener(null);
          target.mBtConfirm = null;
          target.mTv1 = null;
          target.mTv2 = null;
          target.mTv3 = null;
          target.mTv4 = null;
          target.mTv5 = null;
          target.mTv6 = null;
          target.mTvSeNature = null;
          ((View) rlUseNatureView).setOnClickListener(null);
          target.mRlUseNature = null;
          target.mUseNatureLabels = null;
          target.mTv0 = null;
        }
      }

}
