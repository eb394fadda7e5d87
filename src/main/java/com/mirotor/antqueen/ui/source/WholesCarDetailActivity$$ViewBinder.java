/*
 * Looks up the views of the activity's layout, stores them in the activity's fields and wires
 * click handling, then returns an object that undoes both. bind finds each required id in source
 * through the Finder, casts the view to the field's type and assigns it on target. For nineteen of
 * the views it also sets a debouncing listener that forwards every click to target.onClick, and
 * records that view in the InnerUnbinder. InnerUnbinder.unbind later clears those listeners
 * through the recorded views and nulls each field bound here; it may run only once per returned
 * object.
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
 * The type bound T lets bind write directly to the activity's fields. Those fields must therefore
 * be visible to this package, and their declared types decide what castView casts to.
 */
public class WholesCarDetailActivity$$ViewBinder<T extends WholesCarDetailActivity> implements ViewBinder<T> {
    @Override

    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so that each clickable view can be recorded on
        // it as soon as it is bound. createUnbinder is protected, so a subclass of this binder can
        // supply its own InnerUnbinder subclass.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // One local is reused for every lookup, and each step overwrites it. Anything that must
        // outlive its step, such as a view whose listener unbind has to clear, is copied into the
        // unbinder.
        View view;
        // findRequiredView throws when the id is absent, and the description text names the field
        // in that error. If the layout lacks any of these ids, bind stops partway: earlier fields
        // stay set and no unbinder is returned.
        view = finder.findRequiredView(source, R.id.vp_banner, "field 'mVpBanner'");
        // castView converts the found view to the field's declared type through generic inference.
        // A view of the wrong class makes it throw, with the same field description in the
        // message.
        target.mVpBanner = finder.castView(view, R.id.vp_banner, "field 'mVpBanner'");


        //返回键
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // Keeping the view here lets unbind clear its listener without reading target.mIvBack,
        // which unbind nulls in the same step.
        unbinder.ivBackView = view;
        // DebouncingOnClickListener drops a click that arrives too soon after another one. The
        // anonymous class captures target, so this view keeps the activity reachable until unbind
        // removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view in this method forwards to the same target.onClick and
                // passes the view that was clicked as p0.
                target.onClick(p0);
            }
        });

        //分享
        view = finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onClick'");
        target.mIvShare = finder.castView(view, R.id.iv_share, "field 'mIvShare'");
        unbinder.ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // A plain binding with no listener: only the field is assigned, so unbind just has to null
        // it.
        view = finder.findRequiredView(source, R.id.rl, "field 'mRl'");
        target.mRl = finder.castView(view, R.id.rl, "field 'mRl'");


        view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
        target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");


        view = finder.findRequiredView(source, R.id.tv_look_counts, "field 'mTvLookCounts'");
        target.mTvLookCounts = finder.castView(view, R.id.tv_look_counts, "field 'mTvLookCounts'");


        view = finder.findRequiredView(source, R.id.rl_look_counts, "field 'mRlLookCounts'");
        target.mRlLookCounts = finder.castView(view, R.id.rl_look_counts, "field 'mRlLookCounts'");


        view = finder.findRequiredView(source, R.id.tv_tittle, "field 'mTvTittle'");
        target.mTvTittle = finder.castView(view, R.id.tv_tittle, "field 'mTvTittle'");


        view = finder.findRequiredView(source, R.id.tv_newcar_price, "field 'mTvNewcarPrice'");
        target.mTvNewcarPrice = finder.castView(view, R.id.tv_newcar_price, "field 'mTvNewcarPrice'");


        view = finder.findRequiredView(source, R.id.tv_carno, "field 'mTvCarno'");
        target.mTvCarno = finder.castView(view, R.id.tv_carno, "field 'mTvCarno'");


        // This is the same pattern as the back button. The description string mentions both the
        // field and the method, so a lookup failure reports that the click binding was involved
        // too.
        view = finder.findRequiredView(source, R.id.tv_copy, "field 'mTvCopy' and method 'onClick'");
        target.mTvCopy = finder.castView(view, R.id.tv_copy, "field 'mTvCopy'");
        // All nineteen views recorded like this have a matching field in InnerUnbinder. A new
        // clickable binding needs a new field there and a matching clear step in unbind(T).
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


        // The view is bound both to a field and to the shared click handler, like the other
        // entries whose description names method 'onClick'.
        view = finder.findRequiredView(source, R.id.rl_main, "field 'mRlMain' and method 'onClick'");
        target.mRlMain = finder.castView(view, R.id.rl_main, "field 'mRlMain'");
        unbinder.rlMainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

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


        view = finder.findRequiredView(source, R.id.bt_same_ser, "field 'mBtSameSer' and method 'onClick'");
        target.mBtSameSer = finder.castView(view, R.id.bt_same_ser, "field 'mBtSameSer'");
        unbinder.btSameSerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.bt_same_price, "field 'mBtSamePrice' and method 'onClick'");
        target.mBtSamePrice = finder.castView(view, R.id.bt_same_price, "field 'mBtSamePrice'");
        unbinder.btSamePriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Only the view reference is set here. Any adapter or layout manager for this list is not
        // touched by the binder.
        view = finder.findRequiredView(source, R.id.rv_same_ser, "field 'mRvSameSer'");
        target.mRvSameSer = finder.castView(view, R.id.rv_same_ser, "field 'mRvSameSer'");


        view = finder.findRequiredView(source, R.id.rv_same_price, "field 'mRvSamePrice'");
        target.mRvSamePrice = finder.castView(view, R.id.rv_same_price, "field 'mRvSamePrice'");


        view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
        target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");


        // This view also goes to the shared onClick, so the handler receives it alongside the
        // other clickable views.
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

        view = finder.findRequiredView(source, R.id.ll_top, "field 'mLlTop' and method 'onClick'");
        target.mLlTop = finder.castView(view, R.id.ll_top, "field 'mLlTop'");
        unbinder.llTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The id and the field name differ here. The error text uses the field name mIvCollection,
        // while the lookup uses R.id.iv.
        view = finder.findRequiredView(source, R.id.iv, "field 'mIvCollection'");
        target.mIvCollection = finder.castView(view, R.id.iv, "field 'mIvCollection'");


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


        view = finder.findRequiredView(source, R.id.tv_insurance, "field 'mTvInsurance'");
        target.mTvInsurance = finder.castView(view, R.id.tv_insurance, "field 'mTvInsurance'");


        view = finder.findRequiredView(source, R.id.rl_card, "field 'mRlCard'");
        target.mRlCard = finder.castView(view, R.id.rl_card, "field 'mRlCard'");


        // This is the only binding stored without castView. The found View is assigned as is, so
        // no class check is made for it.
        view = finder.findRequiredView(source, R.id.line, "field 'mLine'");
        target.mLine = view;


        view = finder.findRequiredView(source, R.id.tv_car_area, "field 'mTvCarArea'");
        target.mTvCarArea = finder.castView(view, R.id.tv_car_area, "field 'mTvCarArea'");


        view = finder.findRequiredView(source, R.id.tv_car_mileage, "field 'mTvCarMileage'");
        target.mTvCarMileage = finder.castView(view, R.id.tv_car_mileage, "field 'mTvCarMileage'");


        view = finder.findRequiredView(source, R.id.tv_pf, "field 'mTvPf'");
        target.mTvPf = finder.castView(view, R.id.tv_pf, "field 'mTvPf'");


        view = finder.findRequiredView(source, R.id.iv_dealer, "field 'mIvDealer'");
        target.mIvDealer = finder.castView(view, R.id.iv_dealer, "field 'mIvDealer'");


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

        view = finder.findRequiredView(source, R.id.tv_my_price, "field 'mTvMyPrice'");
        target.mTvMyPrice = finder.castView(view, R.id.tv_my_price, "field 'mTvMyPrice'");


        view = finder.findRequiredView(source, R.id.ll_pic_group, "field 'mLlPicGroup'");
        target.mLlPicGroup = finder.castView(view, R.id.ll_pic_group, "field 'mLlPicGroup'");


        // This is the last clickable binding; its view is recorded in btSpreadView for unbind.
        view = finder.findRequiredView(source, R.id.bt_spread, "field 'mBtSpread' and method 'onClick'");
        target.mBtSpread = finder.castView(view, R.id.bt_spread, "field 'mBtSpread'");
        unbinder.btSpreadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_rmb, "field 'mTvRmb'");
        target.mTvRmb = finder.castView(view, R.id.tv_rmb, "field 'mTvRmb'");


        view = finder.findRequiredView(source, R.id.tv_wan, "field 'mTvWan'");
        target.mTvWan = finder.castView(view, R.id.tv_wan, "field 'mTvWan'");


        // The caller must keep this object and call unbind once, when the views may no longer be
        // used. Until then the listeners keep their references to target.
        return unbinder;
    }

    /**
     * This is the single place where the unbinder type is chosen, and bind relies on it returning
     * a non-null InnerUnbinder.
     */
    protected WholesCarDetailActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new WholesCarDetailActivity$$ViewBinder.InnerUnbinder<>(target);
    }

    /**
     * Holds the target plus each view that got a click listener. These fields are package-private
     * so that bind can fill them directly.
     */
    protected static class InnerUnbinder<T extends WholesCarDetailActivity> implements Unbinder {
        /**
         * A null value marks the bindings as already cleared, and the public unbind checks it on
         * every call.
         */
        private T target;
        /**
         * These nineteen fields are written only by bind. unbind(T) dereferences each of them
         * without a null check.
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
         * Only the target is stored at construction, and the view fields are filled in afterward
         * by bind.
         */
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call fails here instead of dereferencing a null target in unbind(T).
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // The overload runs while target is still set, because it needs the activity to null
            // its fields.
            unbind(target);
            // Clearing the reference lets the activity be collected once the listeners are gone,
            // and it makes any later call throw.
            target = null;
        }

        /**
         * Protected so a subclass can extend the teardown. It assumes bind finished, so each
         * recorded view is non-null; otherwise the first setOnClickListener call throws.
         */
        protected void unbind(T target) {
            target.mVpBanner = null;

            // The listener is removed through the recorded view, which drops the anonymous
            // listener's reference to the activity.
            ivBackView.setOnClickListener(null);
            target.mIvBack = null;

            ivShareView.setOnClickListener(null);
            target.mIvShare = null;

            // These bindings had no listener, so nulling the field is all that is needed.
            target.mRl = null;
            target.mTvPrice = null;
            target.mTvLookCounts = null;
            target.mRlLookCounts = null;
            target.mTvTittle = null;
            target.mTvNewcarPrice = null;
            target.mTvCarno = null;

            // This follows the same order as bind: clear the listener first, then null the field.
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

            rlInsuranceView.setOnClickListener(null);
            target.mRlInsurance = null;

            target.mTvTips = null;
            target.mTvDes = null;

            btSameSerView.setOnClickListener(null);
            target.mBtSameSer = null;

            btSamePriceView.setOnClickListener(null);
            target.mBtSamePrice = null;

            // The list views are only dereferenced here; nothing is detached from them.
            target.mRvSameSer = null;
            target.mRvSamePrice = null;
            target.mScrollView = null;

            ivBackTopView.setOnClickListener(null);
            target.mIvBackTop = null;

            ivShareTopView.setOnClickListener(null);
            target.mIvShareTop = null;

            llTopView.setOnClickListener(null);
            target.mLlTop = null;

            // This matches the R.id.iv lookup in bind and carries no listener.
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
            target.mTvInsurance = null;
            target.mRlCard = null;
            // This pairs with the uncast binding in bind, and is nulled like the others.
            target.mLine = null;
            target.mTvCarArea = null;
            target.mTvCarMileage = null;
            target.mTvPf = null;
            target.mIvDealer = null;

            // Each recorded view field gets exactly one clear step, in the same order in which
            // bind recorded it.
            ivPicView.setOnClickListener(null);
            target.mIvPic = null;

            rlInformView.setOnClickListener(null);
            target.mRlInform = null;

            target.mTvMyPrice = null;
            target.mLlPicGroup = null;

            btSpreadView.setOnClickListener(null);
            target.mBtSpread = null;

            // These are the last bindings made in bind. After this no field set by bind still
            // points at a view.
            target.mTvRmb = null;
            target.mTvWan = null;
        }
    }
}
