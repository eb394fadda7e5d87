/*
 * Looks up the views of a RetailCarDetailActivity layout and stores each one in the matching field
 * of the activity. It also attaches a debounced click listener to nineteen of those views, and
 * each listener forwards the tap to the activity's single onClick method. bind walks the views in
 * one fixed sequence through a Finder, records each clickable view in an InnerUnbinder as it goes,
 * and returns that unbinder. The unbinder is the only state shared between binding and release.
 * Its unbind clears those listeners and nulls every field that bind set, and it may run only once,
 * after bind. A view that is missing from the layout, or is of the wrong class, stops bind with an
 * exception.
 */
package com.mirotor.antqueen.ui.source;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.view.MyTextView;
import com.mirotor.antqueen.view.banner.Banner;

/**
 * The type parameter accepts RetailCarDetailActivity or any subclass, so a subclass's fields
 * declared here are filled through the same code.
 */
public class RetailCarDetailActivity$$ViewBinder<T extends RetailCarDetailActivity> implements ViewBinder<T> {
  /**
   * Fills the fields in the order written and returns the unbinder that undoes the work. The
   * Finder hides what kind of object source is; every lookup is by resource id inside source. If
   * an earlier lookup throws, the fields before it stay set and the fields after it stay
   * untouched. No unbinder is returned in that case, so nothing clears the listeners already
   * attached.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored in it
    // right after its listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local variable is reused for every lookup. Each listener captures target, not this
    // variable, so reusing it does not change which view or activity a listener refers to.
    View view;
    // findRequiredView fails instead of returning null when the id is absent. The quoted text is
    // used only to name the field, and the method where there is one, in that failure message.
    view = finder.findRequiredView(source, R.id.vp_banner, "field 'mVpBanner'");
    // castView converts the found View to the field's declared type, inferred from the assignment.
    // A layout element of another class fails here with a message that names the field, instead of
    // throwing a ClassCastException later.
    target.mVpBanner = finder.castView(view, R.id.vp_banner, "field 'mVpBanner'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The unbinder keeps its own reference to the clicked view. unbind can then remove the
    // listener even if the activity field has since been reassigned or nulled.
    unbinder.ivBackView = view;
    // ButterKnife's debouncing listener shares one enabled flag among all instances. After a click
    // it turns the flag off and posts a task to turn it back on. For example, two taps on iv_back
    // before that task runs produce one onClick call. A tap on iv_share in the same window is
    // dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener in this method calls the same onClick and passes the tapped view. The
        // activity must tell the views apart by the view it receives.
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onClick'");
    target.mIvShare = finder.castView(view, R.id.iv_share, "field 'mIvShare'");
    unbinder.ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This view and those down to the next listener only feed fields. Nothing here reacts to their
    // clicks.
    view = finder.findRequiredView(source, R.id.rl, "field 'mRl'");
    target.mRl = finder.castView(view, R.id.rl, "field 'mRl'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv, "field 'mTv'");
    target.mTv = finder.castView(view, R.id.tv, "field 'mTv'");
    view = finder.findRequiredView(source, R.id.tv_newcar_price, "field 'mTvNewcarPrice'");
    target.mTvNewcarPrice = finder.castView(view, R.id.tv_newcar_price, "field 'mTvNewcarPrice'");
    view = finder.findRequiredView(source, R.id.tv_look_counts, "field 'mTvLookCounts'");
    target.mTvLookCounts = finder.castView(view, R.id.tv_look_counts, "field 'mTvLookCounts'");
    view = finder.findRequiredView(source, R.id.rl_look_counts, "field 'mRlLookCounts'");
    target.mRlLookCounts = finder.castView(view, R.id.rl_look_counts, "field 'mRlLookCounts'");
    view = finder.findRequiredView(source, R.id.tv_tittle, "field 'mTvTittle'");
    target.mTvTittle = finder.castView(view, R.id.tv_tittle, "field 'mTvTittle'");
    view = finder.findRequiredView(source, R.id.tv_car_area, "field 'mTvCarArea'");
    target.mTvCarArea = finder.castView(view, R.id.tv_car_area, "field 'mTvCarArea'");
    view = finder.findRequiredView(source, R.id.tv_car_mileage, "field 'mTvCarMileage'");
    target.mTvCarMileage = finder.castView(view, R.id.tv_car_mileage, "field 'mTvCarMileage'");
    view = finder.findRequiredView(source, R.id.tv_pf, "field 'mTvPf'");
    target.mTvPf = finder.castView(view, R.id.tv_pf, "field 'mTvPf'");
    view = finder.findRequiredView(source, R.id.tv_carno, "field 'mTvCarno'");
    target.mTvCarno = finder.castView(view, R.id.tv_carno, "field 'mTvCarno'");
    // The copy text view is clickable as well as stored. Its listener follows the same pattern as
    // the image buttons above.
    view = finder.findRequiredView(source, R.id.tv_copy, "field 'mTvCopy' and method 'onClick'");
    target.mTvCopy = finder.castView(view, R.id.tv_copy, "field 'mTvCopy'");
    unbinder.tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mLine1 = finder.castView(view, R.id.line1, "field 'mLine1'");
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
    view = finder.findRequiredView(source, R.id.tv_insurance_time, "field 'mTvInsuranceTime'");
    target.mTvInsuranceTime = finder.castView(view, R.id.tv_insurance_time, "field 'mTvInsuranceTime'");
    view = finder.findRequiredView(source, R.id.tv_check_time, "field 'mTvCheckTime'");
    target.mTvCheckTime = finder.castView(view, R.id.tv_check_time, "field 'mTvCheckTime'");
    // The date row is stored as a field but has no listener. Taps on it reach onClick only if some
    // clickable view inside it receives them.
    view = finder.findRequiredView(source, R.id.ll_date, "field 'mLlDate'");
    target.mLlDate = finder.castView(view, R.id.ll_date, "field 'mLlDate'");
    view = finder.findRequiredView(source, R.id.tv_more_config, "field 'mTvMoreConfig' and method 'onClick'");
    target.mTvMoreConfig = finder.castView(view, R.id.tv_more_config, "field 'mTvMoreConfig'");
    unbinder.tvMoreConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // A run of field-only bindings. Their names come from the layout ids as they stand, and the
    // quoted strings repeat the field names for error reporting.
    view = finder.findRequiredView(source, R.id.left, "field 'mLeft'");
    target.mLeft = finder.castView(view, R.id.left, "field 'mLeft'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'mTv1'");
    target.mTv1 = finder.castView(view, R.id.tv1, "field 'mTv1'");
    view = finder.findRequiredView(source, R.id.rl2, "field 'mRl2'");
    target.mRl2 = finder.castView(view, R.id.rl2, "field 'mRl2'");
    view = finder.findRequiredView(source, R.id.iv3, "field 'mIv3'");
    target.mIv3 = finder.castView(view, R.id.iv3, "field 'mIv3'");
    view = finder.findRequiredView(source, R.id.tv_maintance_price, "field 'mTvMaintancePrice'");
    target.mTvMaintancePrice = finder.castView(view, R.id.tv_maintance_price, "field 'mTvMaintancePrice'");
    // A whole row layout is made clickable here, so a tap anywhere in it that a child does not
    // consume reaches onClick with the row itself as the view.
    view = finder.findRequiredView(source, R.id.rl_main, "field 'mRlMain' and method 'onClick'");
    target.mRlMain = finder.castView(view, R.id.rl_main, "field 'mRlMain'");
    unbinder.rlMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv4, "field 'mIv4'");
    target.mIv4 = finder.castView(view, R.id.iv4, "field 'mIv4'");
    view = finder.findRequiredView(source, R.id.tv_insurance, "field 'mTvInsurance'");
    target.mTvInsurance = finder.castView(view, R.id.tv_insurance, "field 'mTvInsurance'");
    view = finder.findRequiredView(source, R.id.rl_insurance, "field 'mRlInsurance' and method 'onClick'");
    target.mRlInsurance = finder.castView(view, R.id.rl_insurance, "field 'mRlInsurance'");
    unbinder.rlInsuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll, "field 'mLl'");
    target.mLl = finder.castView(view, R.id.ll, "field 'mLl'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
    target.mTvTips = finder.castView(view, R.id.tv_tips, "field 'mTvTips'");
    view = finder.findRequiredView(source, R.id.rl_card, "field 'mRlCard'");
    target.mRlCard = finder.castView(view, R.id.rl_card, "field 'mRlCard'");
    // The line field is declared as a plain View, so the found view is assigned directly without
    // castView. Any layout element with that id is accepted.
    view = finder.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mLine = view;
    view = finder.findRequiredView(source, R.id.line2, "field 'mLine2'");
    target.mLine2 = finder.castView(view, R.id.line2, "field 'mLine2'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'mTvDes'");
    target.mTvDes = finder.castView(view, R.id.tv_des, "field 'mTvDes'");
    view = finder.findRequiredView(source, R.id.line3, "field 'mLine3'");
    target.mLine3 = finder.castView(view, R.id.line3, "field 'mLine3'");
    // The two buttons that follow each get a listener. Their RecyclerViews, bound just after, get
    // none.
    view = finder.findRequiredView(source, R.id.bt_same_ser, "field 'mBtSameSer' and method 'onClick'");
    target.mBtSameSer = finder.castView(view, R.id.bt_same_ser, "field 'mBtSameSer'");
    unbinder.btSameSerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_same_price, "field 'mBtSamePrice' and method 'onClick'");
    target.mBtSamePrice = finder.castView(view, R.id.bt_same_price, "field 'mBtSamePrice'");
    unbinder.btSamePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The RecyclerViews are only stored. Adapters and layout managers must be set by the activity
    // after bind returns, or the lists show nothing.
    view = finder.findRequiredView(source, R.id.rv_same_ser, "field 'mRvSameSer'");
    target.mRvSameSer = finder.castView(view, R.id.rv_same_ser, "field 'mRvSameSer'");
    view = finder.findRequiredView(source, R.id.rv_same_price, "field 'mRvSamePrice'");
    target.mRvSamePrice = finder.castView(view, R.id.rv_same_price, "field 'mRvSamePrice'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    // The back and share views near the top are a second pair, separate from iv_back and iv_share.
    // Each of the four has its own id, field and listener.
    view = finder.findRequiredView(source, R.id.iv_back_top, "field 'mIvBackTop' and method 'onClick'");
    target.mIvBackTop = finder.castView(view, R.id.iv_back_top, "field 'mIvBackTop'");
    unbinder.ivBackTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share_top, "field 'mIvShareTop' and method 'onClick'");
    target.mIvShareTop = finder.castView(view, R.id.iv_share_top, "field 'mIvShareTop'");
    unbinder.ivShareTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // A container layout is registered for clicks as well as the views before it. A tap inside it
    // that no child consumes passes the container to onClick.
    view = finder.findRequiredView(source, R.id.ll_top, "field 'mLlTop' and method 'onClick'");
    target.mLlTop = finder.castView(view, R.id.ll_top, "field 'mLlTop'");
    unbinder.llTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The id iv feeds the field mIvCollection. The message string uses the field name, so a
    // failure here names mIvCollection rather than the id.
    view = finder.findRequiredView(source, R.id.iv, "field 'mIvCollection'");
    target.mIvCollection = finder.castView(view, R.id.iv, "field 'mIvCollection'");
    // The collection row, not the image inside it, carries the listener. The image field is kept
    // so the activity can change it.
    view = finder.findRequiredView(source, R.id.rl_collection, "field 'mRlCollection' and method 'onClick'");
    target.mRlCollection = finder.castView(view, R.id.rl_collection, "field 'mRlCollection'");
    unbinder.rlCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_chekuang, "field 'mBtChekuang' and method 'onClick'");
    target.mBtChekuang = finder.castView(view, R.id.bt_chekuang, "field 'mBtChekuang'");
    unbinder.btChekuangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_price, "field 'mBtPrice' and method 'onClick'");
    target.mBtPrice = finder.castView(view, R.id.bt_price, "field 'mBtPrice'");
    unbinder.btPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_update, "field 'mTvUpdate' and method 'onClick'");
    target.mTvUpdate = finder.castView(view, R.id.tv_update, "field 'mTvUpdate'");
    unbinder.tvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_status, "field 'mBtStatus' and method 'onClick'");
    target.mBtStatus = finder.castView(view, R.id.bt_status, "field 'mBtStatus'");
    unbinder.btStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The update row is field-only, while the update text view and the status button bound just
    // before it are clickable.
    view = finder.findRequiredView(source, R.id.ll_update, "field 'mLlUpdate'");
    target.mLlUpdate = finder.castView(view, R.id.ll_update, "field 'mLlUpdate'");
    view = finder.findRequiredView(source, R.id.iv_dealer, "field 'mIvDealer'");
    target.mIvDealer = finder.castView(view, R.id.iv_dealer, "field 'mIvDealer'");
    // The picture view gets a listener, and the dealer image bound just before it does not.
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic' and method 'onClick'");
    target.mIvPic = finder.castView(view, R.id.iv_pic, "field 'mIvPic'");
    unbinder.ivPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_inform, "field 'mRlInform' and method 'onClick'");
    target.mRlInform = finder.castView(view, R.id.rl_inform, "field 'mRlInform'");
    unbinder.rlInformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_price, "field 'mTvMyPrice'");
    target.mTvMyPrice = finder.castView(view, R.id.tv_my_price, "field 'mTvMyPrice'");
    view = finder.findRequiredView(source, R.id.ll_pic_group, "field 'mLlPicGroup'");
    target.mLlPicGroup = finder.castView(view, R.id.ll_pic_group, "field 'mLlPicGroup'");
    // The last clickable view. The text views after it are stored only.
    view = finder.findRequiredView(source, R.id.bt_spread, "field 'mBtSpread' and method 'onClick'");
    target.mBtSpread = finder.castView(view, R.id.bt_spread, "field 'mBtSpread'");
    unbinder.btSpreadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rmb, "field 'mTvRmb'");
    target.mTvRmb = finder.castView(view, R.id.tv_rmb, "field 'mTvRmb'");
    view = finder.findRequiredView(source, R.id.tv_wan, "field 'mTvWan'");
    target.mTvWan = finder.castView(view, R.id.tv_wan, "field 'mTvWan'");
    // The caller must keep this object and call unbind once. Until then every listener holds a
    // reference to the activity through its captured target.
    return unbinder;
  }

  /**
   * Overridable hook: a subclass of this binder can return its own InnerUnbinder subclass and so
   * add cleanup to unbind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity and each view that received a listener in bind. These are exactly the
   * nineteen views whose listeners unbind must remove.
   */
  protected static class InnerUnbinder<T extends RetailCarDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind. null marks the bindings as cleared.
     */
    private T target;

    /**
     * Each of these view fields is written once in bind, right after the view is found, and read
     * only by unbind(T).
     */
    View ivBackView;

    View ivShareView;

    View tvCopyView;

    View tvMoreConfigView;

    View rlMainView;

    View rlInsuranceView;

    View btSameSerView;

    View btSamePriceView;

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
     * Protected so that only subclasses and code in this package create unbinders, normally
     * through createUnbinder.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails instead of touching views that may belong to a destroyed activity.
      // Release must therefore happen exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The subclass hook runs while target is still set, so an override can reach the activity's
      // fields before they are lost.
      unbind(target);
      // Dropping the reference means a kept unbinder no longer keeps the activity reachable.
      target = null;
    }

    /**
     * Clears bindings in the same order bind made them. For each clickable view the listener is
     * removed before the field is nulled. An override should call this method so that no binding
     * made in bind is left in place.
     */
    protected void unbind(T target) {
      target.mVpBanner = null;
      // Removing the listener matters beyond tidiness: each anonymous listener captured the final
      // target, so a view left holding one keeps the whole activity reachable.
      ivBackView.setOnClickListener(null);
      target.mIvBack = null;
      ivShareView.setOnClickListener(null);
      target.mIvShare = null;
      target.mRl = null;
      target.mTvPrice = null;
      target.mTv = null;
      target.mTvNewcarPrice = null;
      target.mTvLookCounts = null;
      target.mRlLookCounts = null;
      target.mTvTittle = null;
      target.mTvCarArea = null;
      target.mTvCarMileage = null;
      target.mTvPf = null;
      target.mTvCarno = null;
      tvCopyView.setOnClickListener(null);
      target.mTvCopy = null;
      target.mLine1 = null;
      target.mTvRegisteredDate = null;
      target.mTvArea = null;
      target.mTvMileageNum = null;
      target.mTvFactoryTime = null;
      target.mTvDisplacement = null;
      target.mTvExchangeNum = null;
      target.mTvColor = null;
      target.mTvPurpose = null;
      target.mTvStandard = null;
      target.mTvInsuranceTime = null;
      target.mTvCheckTime = null;
      target.mLlDate = null;
      tvMoreConfigView.setOnClickListener(null);
      target.mTvMoreConfig = null;
      target.mLeft = null;
      target.mTv1 = null;
      target.mRl2 = null;
      target.mIv3 = null;
      target.mTvMaintancePrice = null;
      rlMainView.setOnClickListener(null);
      target.mRlMain = null;
      target.mIv4 = null;
      target.mTvInsurance = null;
      rlInsuranceView.setOnClickListener(null);
      target.mRlInsurance = null;
      target.mLl = null;
      target.mTvTips = null;
      target.mRlCard = null;
      // The plain View field is cleared the same way as the cast ones. Nulling does not remove the
      // views from the layout.
      target.mLine = null;
      target.mLine2 = null;
      target.mTvDes = null;
      target.mLine3 = null;
      btSameSerView.setOnClickListener(null);
      target.mBtSameSer = null;
      btSamePriceView.setOnClickListener(null);
      target.mBtSamePrice = null;
      target.mRvSameSer = null;
      target.mRvSamePrice = null;
      target.mScrollView = null;
      ivBackTopView.setOnClickListener(null);
      target.mIvBackTop = null;
      ivShareTopView.setOnClickListener(null);
      target.mIvShareTop = null;
      llTopView.setOnClickListener(null);
      target.mLlTop = null;
      // The collection image field had no listener, so only the field is cleared. The unbinder
      // holds no separate reference to it.
      target.mIvCollection = null;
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
      target.mIvDealer = null;
      ivPicView.setOnClickListener(null);
      target.mIvPic = null;
      rlInformView.setOnClickListener(null);
      target.mRlInform = null;
      target.mTvMyPrice = null;
      target.mLlPicGroup = null;
      btSpreadView.setOnClickListener(null);
      target.mBtSpread = null;
      target.mTvRmb = null;
      // After the last field is nulled, any use of these fields in the activity throws a
      // NullPointerException until bind runs again.
      target.mTvWan = null;
    }
  }
}
