/*
 * Binds the views of a ShopCarDetailActivity layout to the activity's fields and sends the taps of
 * seventeen of those views to the activity's single onClick method. bind looks up each view by id
 * from the source and casts it to the field's type. For clickable views it also keeps the raw view
 * on an InnerUnbinder and sets a debouncing listener on it. The unbinder returned from bind later
 * reverses this work. It clears each stored view's listener, nulls every bound field and drops its
 * reference to the activity, and it refuses to run a second time.
 */
package com.mirotor.antqueen.ui.source;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

/**
 * Generic over T so that a subclass of the activity can use the same binding code. The only state
 * this class holds is inside the unbinder it creates.
 */
public class ShopCarDetailActivity$$ViewBinder<T extends ShopCarDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it at the
    // moment its listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the id is absent from source. When
    // that happens binding stops there, and the fields that come later are never set.
    view = finder.findRequiredView(source, R.id.vp_banner, "field 'mVpBanner'");
    // castView converts the found view to the field's declared type. The description is passed
    // again so that a failed cast names the field involved.
    target.mVpBanner = finder.castView(view, R.id.vp_banner, "field 'mVpBanner'");
    // The description names both the field and the onClick method because this view is stored and
    // also wired for clicks.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The raw view is kept on the unbinder so that unbind can clear its listener without going
    // through the target's field.
    unbinder.ivBackView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one. doClick runs only for taps
    // that get through that filter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same target.onClick, passing the clicked view, and the
        // activity then branches on that view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onClick'");
    target.mIvShare = finder.castView(view, R.id.iv_share, "field 'mIvShare'");
    unbinder.ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl, "field 'mRl'");
    target.mRl = finder.castView(view, R.id.rl, "field 'mRl'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_look_counts, "field 'mTvLookCounts'");
    target.mTvLookCounts = finder.castView(view, R.id.tv_look_counts, "field 'mTvLookCounts'");
    view = finder.findRequiredView(source, R.id.tv_tittle, "field 'mTvTittle'");
    target.mTvTittle = finder.castView(view, R.id.tv_tittle, "field 'mTvTittle'");
    view = finder.findRequiredView(source, R.id.tv_car_area, "field 'mTvCarArea'");
    target.mTvCarArea = finder.castView(view, R.id.tv_car_area, "field 'mTvCarArea'");
    view = finder.findRequiredView(source, R.id.tv_car_mileage, "field 'mTvCarMileage'");
    target.mTvCarMileage = finder.castView(view, R.id.tv_car_mileage, "field 'mTvCarMileage'");
    view = finder.findRequiredView(source, R.id.tv_pf, "field 'mTvPf'");
    target.mTvPf = finder.castView(view, R.id.tv_pf, "field 'mTvPf'");
    view = finder.findRequiredView(source, R.id.tv_newcar_price, "field 'mTvNewcarPrice'");
    target.mTvNewcarPrice = finder.castView(view, R.id.tv_newcar_price, "field 'mTvNewcarPrice'");
    view = finder.findRequiredView(source, R.id.tv_carno, "field 'mTvCarno'");
    target.mTvCarno = finder.castView(view, R.id.tv_carno, "field 'mTvCarno'");
    view = finder.findRequiredView(source, R.id.tv_copy, "field 'mTvCopy' and method 'onClick'");
    target.mTvCopy = finder.castView(view, R.id.tv_copy, "field 'mTvCopy'");
    unbinder.tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_registered_date, "field 'mTvRegisteredDate'");
    target.mTvRegisteredDate = finder.castView(view, R.id.tv_registered_date, "field 'mTvRegisteredDate'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'mTvArea'");
    target.mTvArea = finder.castView(view, R.id.tv_area, "field 'mTvArea'");
    view = finder.findRequiredView(source, R.id.tv_mileage_num, "field 'mTvMileageNum'");
    target.mTvMileageNum = finder.castView(view, R.id.tv_mileage_num, "field 'mTvMileageNum'");
    view = finder.findRequiredView(source, R.id.tv_factory_time, "field 'mTvFactoryTime'");
    target.mTvFactoryTime = finder.castView(view, R.id.tv_factory_time, "field 'mTvFactoryTime'");
    view = finder.findRequiredView(source, R.id.tv_displacement, "field 'mTvDisplacement'");
    target.mTvDisplacement = finder.castView(view, R.id.tv_displacement, "field 'mTvDisplacement'");
    view = finder.findRequiredView(source, R.id.tv_exchange_num, "field 'mTvExchangeNum'");
    target.mTvExchangeNum = finder.castView(view, R.id.tv_exchange_num, "field 'mTvExchangeNum'");
    view = finder.findRequiredView(source, R.id.tv_color, "field 'mTvColor'");
    target.mTvColor = finder.castView(view, R.id.tv_color, "field 'mTvColor'");
    view = finder.findRequiredView(source, R.id.tv_purpose, "field 'mTvPurpose'");
    target.mTvPurpose = finder.castView(view, R.id.tv_purpose, "field 'mTvPurpose'");
    view = finder.findRequiredView(source, R.id.tv_standard, "field 'mTvStandard'");
    target.mTvStandard = finder.castView(view, R.id.tv_standard, "field 'mTvStandard'");
    view = finder.findRequiredView(source, R.id.tv_more_config, "field 'mTvMoreConfig' and method 'onClick'");
    target.mTvMoreConfig = finder.castView(view, R.id.tv_more_config, "field 'mTvMoreConfig'");
    unbinder.tvMoreConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_maintance_price, "field 'mTvMaintancePrice'");
    target.mTvMaintancePrice = finder.castView(view, R.id.tv_maintance_price, "field 'mTvMaintancePrice'");
    // rl_main is one of the layout containers that receive clicks, in the same way as the buttons
    // and image views.
    view = finder.findRequiredView(source, R.id.rl_main, "field 'mRlMain' and method 'onClick'");
    target.mRlMain = finder.castView(view, R.id.rl_main, "field 'mRlMain'");
    unbinder.rlMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_insurance, "field 'mTvInsurance'");
    target.mTvInsurance = finder.castView(view, R.id.tv_insurance, "field 'mTvInsurance'");
    view = finder.findRequiredView(source, R.id.rl_insurance, "field 'mRlInsurance' and method 'onClick'");
    target.mRlInsurance = finder.castView(view, R.id.rl_insurance, "field 'mRlInsurance'");
    unbinder.rlInsuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
    target.mTvTips = finder.castView(view, R.id.tv_tips, "field 'mTvTips'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'mTvDes'");
    target.mTvDes = finder.castView(view, R.id.tv_des, "field 'mTvDes'");
    view = finder.findRequiredView(source, R.id.tv_my_price, "field 'mTvMyPrice'");
    target.mTvMyPrice = finder.castView(view, R.id.tv_my_price, "field 'mTvMyPrice'");
    view = finder.findRequiredView(source, R.id.rv_same_ser, "field 'mRvSameSer'");
    target.mRvSameSer = finder.castView(view, R.id.rv_same_ser, "field 'mRvSameSer'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.iv_back_top, "field 'mIvBackTop' and method 'onClick'");
    target.mIvBackTop = finder.castView(view, R.id.iv_back_top, "field 'mIvBackTop'");
    unbinder.ivBackTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share_top, "field 'mIvShareTop' and method 'onClick'");
    target.mIvShareTop = finder.castView(view, R.id.iv_share_top, "field 'mIvShareTop'");
    unbinder.ivShareTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_top is wired for clicks like the other views, and it is also the view whose visibility
    // the activity's scroll handler toggles.
    view = finder.findRequiredView(source, R.id.ll_top, "field 'mLlTop' and method 'onClick'");
    target.mLlTop = finder.castView(view, R.id.ll_top, "field 'mLlTop'");
    unbinder.llTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_collection, "field 'mRlCollection' and method 'onClick'");
    target.mRlCollection = finder.castView(view, R.id.rl_collection, "field 'mRlCollection'");
    unbinder.rlCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_chekuang, "field 'mBtChekuang' and method 'onClick'");
    target.mBtChekuang = finder.castView(view, R.id.bt_chekuang, "field 'mBtChekuang'");
    unbinder.btChekuangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_price, "field 'mBtPrice' and method 'onClick'");
    target.mBtPrice = finder.castView(view, R.id.bt_price, "field 'mBtPrice'");
    unbinder.btPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_update, "field 'mTvUpdate' and method 'onClick'");
    target.mTvUpdate = finder.castView(view, R.id.tv_update, "field 'mTvUpdate'");
    unbinder.tvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_status, "field 'mBtStatus' and method 'onClick'");
    target.mBtStatus = finder.castView(view, R.id.bt_status, "field 'mBtStatus'");
    unbinder.btStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_update, "field 'mLlUpdate'");
    target.mLlUpdate = finder.castView(view, R.id.ll_update, "field 'mLlUpdate'");
    view = finder.findRequiredView(source, R.id.iv, "field 'mIv'");
    target.mIv = finder.castView(view, R.id.iv, "field 'mIv'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic' and method 'onClick'");
    target.mIvPic = finder.castView(view, R.id.iv_pic, "field 'mIvPic'");
    unbinder.ivPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_inform, "field 'mRlInform' and method 'onClick'");
    target.mRlInform = finder.castView(view, R.id.rl_inform, "field 'mRlInform'");
    unbinder.rlInformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pic_group, "field 'mLlPicGroup'");
    target.mLlPicGroup = finder.castView(view, R.id.ll_pic_group, "field 'mLlPicGroup'");
    view = finder.findRequiredView(source, R.id.bt_spread, "field 'mBtSpread' and method 'onClick'");
    target.mBtSpread = finder.castView(view, R.id.bt_spread, "field 'mBtSpread'");
    unbinder.btSpreadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mLine is declared as a plain View, so the view that is found is assigned directly and no
    // castView call is needed.
    view = finder.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mLine = view;
    view = finder.findRequiredView(source, R.id.rl_card, "field 'mRlCard'");
    target.mRlCard = finder.castView(view, R.id.rl_card, "field 'mRlCard'");
    // The returned unbinder keeps a reference to the target until unbind is called on it.
    return unbinder;
  }

  /**
   * A subclass can override this to return its own unbinder. The default simply wraps the target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Undoes one bind call. It holds the target and the seventeen views that had click listeners
   * set, so that those listeners can be removed.
   */
  protected static class InnerUnbinder<T extends ShopCarDetailActivity> implements Unbinder {
    /**
     * Set to null after the first unbind. The null value is how a repeat call is detected.
     */
    private T target;

    /**
     * Each View field here was recorded during bind for a view that received a click listener, and
     * it has no other use.
     */
    View ivBackView;

    View ivShareView;

    View tvCopyView;

    View tvMoreConfigView;

    View rlMainView;

    View rlInsuranceView;

    View ivBackTopView;

    View ivShareTopView;

    View llTopView;

    View rlCollectionView;

    View btChekuangView;

    View btPriceView;

    View tvUpdateView;

    View btStatusView;

    View ivPicView;

    View rlInformView;

    View btSpreadView;

    /**
     * Protected, so only this binder or a subclass creates instances of it.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of silently doing nothing, because target is already null at
      // that point.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared while target is still set. Nulling target first would leave nothing
      // to clear.
      unbind(target);
      target = null;
    }

    /**
     * Reverses bind in the same order. For each clickable view, the listener is removed through
     * the stored view, and then the target's field is set to null.
     */
    protected void unbind(T target) {
      target.mVpBanner = null;
      // The listener is cleared through the saved view rather than through target.mIvBack. This
      // keeps it working even if the field was reassigned after binding.
      ivBackView.setOnClickListener(null);
      target.mIvBack = null;
      ivShareView.setOnClickListener(null);
      target.mIvShare = null;
      target.mRl = null;
      target.mTvPrice = null;
      target.mTvLookCounts = null;
      target.mTvTittle = null;
      target.mTvCarArea = null;
      target.mTvCarMileage = null;
      target.mTvPf = null;
      target.mTvNewcarPrice = null;
      target.mTvCarno = null;
      tvCopyView.setOnClickListener(null);
      target.mTvCopy = null;
      target.mTvRegisteredDate = null;
      target.mTvArea = null;
      target.mTvMileageNum = null;
      target.mTvFactoryTime = null;
      target.mTvDisplacement = null;
      target.mTvExchangeNum = null;
      target.mTvColor = null;
      target.mTvPurpose = null;
      target.mTvStandard = null;
      tvMoreConfigView.setOnClickListener(null);
      target.mTvMoreConfig = null;
      target.mTvMaintancePrice = null;
      rlMainView.setOnClickListener(null);
      target.mRlMain = null;
      target.mTvInsurance = null;
      rlInsuranceView.setOnClickListener(null);
      target.mRlInsurance = null;
      target.mTvTips = null;
      target.mTvDes = null;
      target.mTvMyPrice = null;
      target.mRvSameSer = null;
      target.mScrollView = null;
      ivBackTopView.setOnClickListener(null);
      target.mIvBackTop = null;
      ivShareTopView.setOnClickListener(null);
      target.mIvShareTop = null;
      llTopView.setOnClickListener(null);
      target.mLlTop = null;
      rlCollectionView.setOnClickListener(null);
      target.mRlCollection = null;
      btChekuangView.setOnClickListener(null);
      target.mBtChekuang = null;
      btPriceView.setOnClickListener(null);
      target.mBtPrice = null;
      tvUpdateView.setOnClickListener(null);
      target.mTvUpdate = null;
      btStatusView.setOnClickListener(null);
      target.mBtStatus = null;
      target.mLlUpdate = null;
      target.mIv = null;
      ivPicView.setOnClickListener(null);
      target.mIvPic = null;
      rlInformView.setOnClickListener(null);
      target.mRlInform = null;
      target.mLlPicGroup = null;
      btSpreadView.setOnClickListener(null);
      target.mBtSpread = null;
      // mLine had no listener, so only its field needs clearing.
      target.mLine = null;
      target.mRlCard = null;
    }
  }
}
