/*
 * Looks up every view the car source fragment needs in its layout, stores each one in a field of
 * the fragment, and attaches a click listener to nineteen of them that forwards to the fragment's
 * single onClick method. bind runs the lookups in a fixed order against the given source and
 * returns an InnerUnbinder that remembers each clickable view. Calling unbind on that object later
 * detaches those listeners and sets every bound fragment field back to null, so the fragment must
 * not dereference them afterwards. unbind succeeds only once per bind.
 */
package com.mirotor.antqueen.ui.source;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Every field is assigned directly on target, so each one in CarSourceFragment must be visible
 * from this package and declared with a type that the matching cast accepts.
 */
public class CarSourceFragment$$ViewBinder<T extends CarSourceFragment> implements ViewBinder<T> {
  /**
   * The unbinder is created before any lookup so each clickable view can be recorded as soon as it
   * is found. If a required view is missing or has the wrong type, an exception escapes midway:
   * the fields assigned before it stay set on target, and no unbinder is returned to clear them.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws IllegalStateException quoting this description when the id is absent
    // from the layout. The text names both the field and onClick, so the error points at
    // everything that needs the view.
    view = finder.findRequiredView(source, R.id.iv_realease, "field 'mIvRealease' and method 'onClick'");
    // castView checks the found view against the field's type and reports an error with the field
    // description if the layout declares a different widget class here.
    target.mIvRealease = (ImageView) finder.castView(view, R.id.iv_realease, "field 'mIvRealease'");
    // Keeping the view in the unbinder, not only in the fragment field, lets unbind detach the
    // listener even if fragment code has since reassigned or cleared mIvRealease.
    unbinder.view2131756176 = view;
    // DebouncingOnClickListener filters out a burst of rapid clicks, so a double tap reaches
    // onClick once. The same wrapper is used for every clickable view below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every listener hands the tapped view to the same onClick, so any per-view behaviour has
        // to be decided inside onClick from this argument. For example, a tap here passes the
        // ImageView bound to iv_realease.
        target.onClick(p0);
      }
    });
    // The release image and the release text are both wired to onClick. Tapping either reaches the
    // same handler, but with a different view as the argument.
    view = finder.findRequiredView(source, R.id.tv_realease, "field 'mTvRealease' and method 'onClick'");
    target.mTvRealease = (TextView) finder.castView(view, R.id.tv_realease, "field 'mTvRealease'");
    unbinder.view2131756177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no listener, such as mIv and mEtSearch, are only stored. The unbinder keeps no
    // reference to them, so clearing them later needs just the field assignment.
    view = finder.findRequiredView(source, R.id.iv, "field 'mIv'");
    target.mIv = (ImageView) finder.castView(view, R.id.iv, "field 'mIv'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = (EditText) finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.iv1, "field 'mIv1'");
    target.mIv1 = (ImageView) finder.castView(view, R.id.iv1, "field 'mIv1'");
    // The wholesale, retail and 4s texts each get their own listener, and each is recorded in its
    // own unbinder field so it can be detached separately.
    view = finder.findRequiredView(source, R.id.tv_wholesale, "field 'mTvWholesale' and method 'onClick'");
    target.mTvWholesale = (TextView) finder.castView(view, R.id.tv_wholesale, "field 'mTvWholesale'");
    unbinder.view2131756171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv2, "field 'mIv2'");
    target.mIv2 = (ImageView) finder.castView(view, R.id.iv2, "field 'mIv2'");
    view = finder.findRequiredView(source, R.id.tv_retail, "field 'mTvRetail' and method 'onClick'");
    target.mTvRetail = (TextView) finder.castView(view, R.id.tv_retail, "field 'mTvRetail'");
    unbinder.view2131756172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv3, "field 'mIv3'");
    target.mIv3 = (ImageView) finder.castView(view, R.id.iv3, "field 'mIv3'");
    view = finder.findRequiredView(source, R.id.tv4s, "field 'mTv4s' and method 'onClick'");
    target.mTv4s = (TextView) finder.castView(view, R.id.tv4s, "field 'mTv4s'");
    unbinder.view2131756213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each filter row from here on follows one pattern: a label TextView and an ImageView are
    // stored without listeners, and only the enclosing RelativeLayout gets the click listener.
    // onClick therefore receives the RelativeLayout, not the label, as its argument.
    view = finder.findRequiredView(source, R.id.tv_brand2, "field 'mTvBrand2'");
    target.mTvBrand2 = (TextView) finder.castView(view, R.id.tv_brand2, "field 'mTvBrand2'");
    view = finder.findRequiredView(source, R.id.iv_brand2, "field 'mIvBrand2'");
    target.mIvBrand2 = (ImageView) finder.castView(view, R.id.iv_brand2, "field 'mIvBrand2'");
    view = finder.findRequiredView(source, R.id.rl_brand2, "field 'mRlBrand2' and method 'onClick'");
    target.mRlBrand2 = (RelativeLayout) finder.castView(view, R.id.rl_brand2, "field 'mRlBrand2'");
    unbinder.view2131757139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = (TextView) finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.iv_type, "field 'mIvType'");
    target.mIvType = (ImageView) finder.castView(view, R.id.iv_type, "field 'mIvType'");
    view = finder.findRequiredView(source, R.id.rl_type, "field 'mRlType' and method 'onClick'");
    target.mRlType = (RelativeLayout) finder.castView(view, R.id.rl_type, "field 'mRlType'");
    unbinder.view2131756747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order, "field 'mTvOrder'");
    target.mTvOrder = (TextView) finder.castView(view, R.id.tv_order, "field 'mTvOrder'");
    view = finder.findRequiredView(source, R.id.iv_order, "field 'mIvOrder'");
    target.mIvOrder = (ImageView) finder.castView(view, R.id.iv_order, "field 'mIvOrder'");
    view = finder.findRequiredView(source, R.id.rl_order, "field 'mRlOrder' and method 'onClick'");
    target.mRlOrder = (RelativeLayout) finder.castView(view, R.id.rl_order, "field 'mRlOrder'");
    unbinder.view2131755651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_screen, "field 'mTvScreen'");
    target.mTvScreen = (TextView) finder.castView(view, R.id.tv_screen, "field 'mTvScreen'");
    view = finder.findRequiredView(source, R.id.iv_screen, "field 'mIvScreen'");
    target.mIvScreen = (ImageView) finder.castView(view, R.id.iv_screen, "field 'mIvScreen'");
    view = finder.findRequiredView(source, R.id.rl_screen, "field 'mRlScreen' and method 'onClick'");
    target.mRlScreen = (RelativeLayout) finder.castView(view, R.id.rl_screen, "field 'mRlScreen'");
    unbinder.view2131757142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three RecyclerViews and the SmartRefreshLayout are only captured here. Nothing in this
    // method sets adapters, layout managers or refresh listeners on them, so they are ready for
    // that setup only once bind has returned.
    view = finder.findRequiredView(source, R.id.rv_car1, "field 'mRvCar1'");
    target.mRvCar1 = (RecyclerView) finder.castView(view, R.id.rv_car1, "field 'mRvCar1'");
    view = finder.findRequiredView(source, R.id.rv_car2, "field 'mRvCar2'");
    target.mRvCar2 = (RecyclerView) finder.castView(view, R.id.rv_car2, "field 'mRvCar2'");
    view = finder.findRequiredView(source, R.id.rv_car3, "field 'mRvCar3'");
    target.mRvCar3 = (RecyclerView) finder.castView(view, R.id.rv_car3, "field 'mRvCar3'");
    view = finder.findRequiredView(source, R.id.fresh, "field 'mFresh'");
    target.mFresh = (SmartRefreshLayout) finder.castView(view, R.id.fresh, "field 'mFresh'");
    // The area1 row repeats the label, image and clickable RelativeLayout pattern. The brand,
    // price and age rows below follow it too.
    view = finder.findRequiredView(source, R.id.tv_area1, "field 'mTvArea1'");
    target.mTvArea1 = (TextView) finder.castView(view, R.id.tv_area1, "field 'mTvArea1'");
    view = finder.findRequiredView(source, R.id.iv_area1, "field 'mIvArea1'");
    target.mIvArea1 = (ImageView) finder.castView(view, R.id.iv_area1, "field 'mIvArea1'");
    view = finder.findRequiredView(source, R.id.rl_area1, "field 'mRlArea1' and method 'onClick'");
    target.mRlArea1 = (RelativeLayout) finder.castView(view, R.id.rl_area1, "field 'mRlArea1'");
    unbinder.view2131757132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_brand, "field 'mTvBrand'");
    target.mTvBrand = (TextView) finder.castView(view, R.id.tv_brand, "field 'mTvBrand'");
    view = finder.findRequiredView(source, R.id.iv_brand, "field 'mIvBrand'");
    target.mIvBrand = (ImageView) finder.castView(view, R.id.iv_brand, "field 'mIvBrand'");
    // rl_brand and rl_brand2 are separate views with separate unbinder fields. A change to one
    // row's id or type leaves the other untouched.
    view = finder.findRequiredView(source, R.id.rl_brand, "field 'mRlBrand' and method 'onClick'");
    target.mRlBrand = (RelativeLayout) finder.castView(view, R.id.rl_brand, "field 'mRlBrand'");
    unbinder.view2131755654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.iv_price, "field 'mIvPrice'");
    target.mIvPrice = (ImageView) finder.castView(view, R.id.iv_price, "field 'mIvPrice'");
    view = finder.findRequiredView(source, R.id.rl_price, "field 'mRlPrice' and method 'onClick'");
    target.mRlPrice = (RelativeLayout) finder.castView(view, R.id.rl_price, "field 'mRlPrice'");
    unbinder.view2131756744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_age, "field 'mTvAge'");
    target.mTvAge = (TextView) finder.castView(view, R.id.tv_age, "field 'mTvAge'");
    view = finder.findRequiredView(source, R.id.iv_age, "field 'mIvAge'");
    target.mIvAge = (ImageView) finder.castView(view, R.id.iv_age, "field 'mIvAge'");
    view = finder.findRequiredView(source, R.id.rl_age, "field 'mRlAge' and method 'onClick'");
    target.mRlAge = (RelativeLayout) finder.castView(view, R.id.rl_age, "field 'mRlAge'");
    unbinder.view2131756750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mLlWholes and mLlRetail are stored as plain references with no listener.
    view = finder.findRequiredView(source, R.id.ll_wholes, "field 'mLlWholes'");
    target.mLlWholes = (LinearLayout) finder.castView(view, R.id.ll_wholes, "field 'mLlWholes'");
    view = finder.findRequiredView(source, R.id.ll_retail, "field 'mLlRetail'");
    target.mLlRetail = (LinearLayout) finder.castView(view, R.id.ll_retail, "field 'mLlRetail'");
    view = finder.findRequiredView(source, R.id.tv_area_shop, "field 'mTvAreaShop'");
    target.mTvAreaShop = (TextView) finder.castView(view, R.id.tv_area_shop, "field 'mTvAreaShop'");
    view = finder.findRequiredView(source, R.id.iv_area_shop, "field 'mIvAreaShop'");
    target.mIvAreaShop = (ImageView) finder.castView(view, R.id.iv_area_shop, "field 'mIvAreaShop'");
    // The shop rows mirror the earlier area, brand, price and age rows with their own ids. Each
    // row's RelativeLayout gets its own listener and its own unbinder field.
    view = finder.findRequiredView(source, R.id.rl_area_shop, "field 'mRlAreaShop' and method 'onClick'");
    target.mRlAreaShop = (RelativeLayout) finder.castView(view, R.id.rl_area_shop, "field 'mRlAreaShop'");
    unbinder.view2131757146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_brand_shop, "field 'mTvBrandShop'");
    target.mTvBrandShop = (TextView) finder.castView(view, R.id.tv_brand_shop, "field 'mTvBrandShop'");
    view = finder.findRequiredView(source, R.id.iv_brand_shop, "field 'mIvBrandShop'");
    target.mIvBrandShop = (ImageView) finder.castView(view, R.id.iv_brand_shop, "field 'mIvBrandShop'");
    view = finder.findRequiredView(source, R.id.rl_brand_shop, "field 'mRlBrandShop' and method 'onClick'");
    target.mRlBrandShop = (RelativeLayout) finder.castView(view, R.id.rl_brand_shop, "field 'mRlBrandShop'");
    unbinder.view2131757151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price_shop, "field 'mTvPriceShop'");
    target.mTvPriceShop = (TextView) finder.castView(view, R.id.tv_price_shop, "field 'mTvPriceShop'");
    view = finder.findRequiredView(source, R.id.iv_price_shop, "field 'mIvPriceShop'");
    target.mIvPriceShop = (ImageView) finder.castView(view, R.id.iv_price_shop, "field 'mIvPriceShop'");
    view = finder.findRequiredView(source, R.id.rl_price_shop, "field 'mRlPriceShop' and method 'onClick'");
    target.mRlPriceShop = (RelativeLayout) finder.castView(view, R.id.rl_price_shop, "field 'mRlPriceShop'");
    unbinder.view2131757154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_age_shop, "field 'mTvAgeShop'");
    target.mTvAgeShop = (TextView) finder.castView(view, R.id.tv_age_shop, "field 'mTvAgeShop'");
    view = finder.findRequiredView(source, R.id.iv_age_shop, "field 'mIvAgeShop'");
    target.mIvAgeShop = (ImageView) finder.castView(view, R.id.iv_age_shop, "field 'mIvAgeShop'");
    view = finder.findRequiredView(source, R.id.rl_age_shop, "field 'mRlAgeShop' and method 'onClick'");
    target.mRlAgeShop = (RelativeLayout) finder.castView(view, R.id.rl_age_shop, "field 'mRlAgeShop'");
    unbinder.view2131757157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mLlShop, the two count texts and the two plain RelativeLayouts are stored without listeners.
    // Note that mRl and mRlShop have no click handling, unlike the row layouts above.
    view = finder.findRequiredView(source, R.id.ll_shop, "field 'mLlShop'");
    target.mLlShop = (LinearLayout) finder.castView(view, R.id.ll_shop, "field 'mLlShop'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = (TextView) finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.rl, "field 'mRl'");
    target.mRl = (RelativeLayout) finder.castView(view, R.id.rl, "field 'mRl'");
    view = finder.findRequiredView(source, R.id.tv_count_shop, "field 'mTvCountShop'");
    target.mTvCountShop = (TextView) finder.castView(view, R.id.tv_count_shop, "field 'mTvCountShop'");
    view = finder.findRequiredView(source, R.id.rl_shop, "field 'mRlShop'");
    target.mRlShop = (RelativeLayout) finder.castView(view, R.id.rl_shop, "field 'mRlShop'");
    // Both reset texts, tv_reset here and tv_reset_shop below, are clickable. Each is tracked by
    // the unbinder like the row layouts.
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'mTvReset' and method 'onClick'");
    target.mTvReset = (TextView) finder.castView(view, R.id.tv_reset, "field 'mTvReset'");
    unbinder.view2131757161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The condition RecyclerViews and their LinearLayout containers are plain references, one pair
    // for each section.
    view = finder.findRequiredView(source, R.id.rv_condition, "field 'mRvCondition'");
    target.mRvCondition = (RecyclerView) finder.castView(view, R.id.rv_condition, "field 'mRvCondition'");
    view = finder.findRequiredView(source, R.id.ll_wholes_condition, "field 'mLlWholesCondition'");
    target.mLlWholesCondition = (LinearLayout) finder.castView(view, R.id.ll_wholes_condition, "field 'mLlWholesCondition'");
    view = finder.findRequiredView(source, R.id.tv_reset_shop, "field 'mTvResetShop' and method 'onClick'");
    target.mTvResetShop = (TextView) finder.castView(view, R.id.tv_reset_shop, "field 'mTvResetShop'");
    unbinder.view2131757164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_shop_condition, "field 'mRvShopCondition'");
    target.mRvShopCondition = (RecyclerView) finder.castView(view, R.id.rv_shop_condition, "field 'mRvShopCondition'");
    view = finder.findRequiredView(source, R.id.ll_shop_condition, "field 'mLlShopCondition'");
    target.mLlShopCondition = (LinearLayout) finder.castView(view, R.id.ll_shop_condition, "field 'mLlShopCondition'");
    // Returning the unbinder hands cleanup to the caller. If it is dropped, no code here ever
    // detaches the listeners or clears the fragment fields.
    return unbinder;
  }

  /**
   * A subclass binder can override this to return a subclass of InnerUnbinder that clears extra
   * fields in an overridden unbind(T). bind still records the views listed here in whatever object
   * this returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the fragment and one reference per clickable view. Outside the fragment's own fields, it
   * is the only record of those views.
   */
  protected static class InnerUnbinder<T extends CarSourceFragment> implements Unbinder {
    /**
     * target doubles as the already-unbound flag: it is non-null from construction until the first
     * unbind that completes.
     */
    private T target;

    /**
     * Each View field holds one of the nineteen clickable views stored by bind, under a name
     * unique to it. This lets unbind remove exactly the listeners that bind attached.
     */
    View view2131756176;

    View view2131756177;

    View view2131756171;

    View view2131756172;

    View view2131756213;

    View view2131757139;

    View view2131756747;

    View view2131755651;

    View view2131757142;

    View view2131757132;

    View view2131755654;

    View view2131756744;

    View view2131756750;

    View view2131757146;

    View view2131757151;

    View view2131757154;

    View view2131757157;

    View view2131757161;

    View view2131757164;

    /**
     * target must be the same object that bind writes to; otherwise unbind would clear another
     * fragment's fields and detach listeners it never owned.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * unbind is final so subclasses cannot skip the guard or the clearing of target. They
     * customise cleanup through unbind(T) instead.
     */
    @Override
    public final void unbind() {
      // A second call throws instead of silently repeating cleanup. For example, unbinding in two
      // separate lifecycle callbacks fails on the second one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // target is cleared only after cleanup finishes. If unbind(T) throws, target stays set, and
      // a later call runs the cleanup again instead of hitting this exception.
      target = null;
    }

    /**
     * Mirrors bind in the same order. For each clickable view, the listener is removed through the
     * unbinder's own reference before the fragment field is set to null; views without listeners
     * only have their field cleared.
     */
    protected void unbind(T target) {
      // Detaching goes through the unbinder's field rather than target.mIvRealease, so it works
      // even though the fragment field is nulled on the next line.
      view2131756176.setOnClickListener(null);
      target.mIvRealease = null;
      view2131756177.setOnClickListener(null);
      target.mTvRealease = null;
      target.mIv = null;
      target.mEtSearch = null;
      target.mIv1 = null;
      view2131756171.setOnClickListener(null);
      target.mTvWholesale = null;
      target.mIv2 = null;
      view2131756172.setOnClickListener(null);
      target.mTvRetail = null;
      target.mIv3 = null;
      view2131756213.setOnClickListener(null);
      target.mTv4s = null;
      target.mTvBrand2 = null;
      target.mIvBrand2 = null;
      view2131757139.setOnClickListener(null);
      target.mRlBrand2 = null;
      target.mTvType = null;
      target.mIvType = null;
      view2131756747.setOnClickListener(null);
      target.mRlType = null;
      target.mTvOrder = null;
      target.mIvOrder = null;
      view2131755651.setOnClickListener(null);
      target.mRlOrder = null;
      target.mTvScreen = null;
      target.mIvScreen = null;
      view2131757142.setOnClickListener(null);
      target.mRlScreen = null;
      // Only the fields are emptied here. Adapters, items or other state held inside these views
      // are left as they are.
      target.mRvCar1 = null;
      target.mRvCar2 = null;
      target.mRvCar3 = null;
      target.mFresh = null;
      target.mTvArea1 = null;
      target.mIvArea1 = null;
      view2131757132.setOnClickListener(null);
      target.mRlArea1 = null;
      target.mTvBrand = null;
      target.mIvBrand = null;
      view2131755654.setOnClickListener(null);
      target.mRlBrand = null;
      target.mTvPrice = null;
      target.mIvPrice = null;
      view2131756744.setOnClickListener(null);
      target.mRlPrice = null;
      target.mTvAge = null;
      target.mIvAge = null;
      view2131756750.setOnClickListener(null);
      target.mRlAge = null;
      target.mLlWholes = null;
      target.mLlRetail = null;
      target.mTvAreaShop = null;
      target.mIvAreaShop = null;
      view2131757146.setOnClickListener(null);
      target.mRlAreaShop = null;
      target.mTvBrandShop = null;
      target.mIvBrandShop = null;
      view2131757151.setOnClickListener(null);
      target.mRlBrandShop = null;
      target.mTvPriceShop = null;
      target.mIvPriceShop = null;
      view2131757154.setOnClickListener(null);
      target.mRlPriceShop = null;
      target.mTvAgeShop = null;
      target.mIvAgeShop = null;
      view2131757157.setOnClickListener(null);
      target.mRlAgeShop = null;
      target.mLlShop = null;
      target.mTvCount = null;
      target.mRl = null;
      target.mTvCountShop = null;
      target.mRlShop = null;
      // The reset listeners are removed the same way as the row listeners, through the references
      // saved in bind.
      view2131757161.setOnClickListener(null);
      target.mTvReset = null;
      target.mRvCondition = null;
      target.mLlWholesCondition = null;
      view2131757164.setOnClickListener(null);
      target.mTvResetShop = null;
      target.mRvShopCondition = null;
      // After this line, every reference bind wrote to target is null. Fragment code that may run
      // after unbind must check these fields before use.
      target.mLlShopCondition = null;
    }
  }
}
