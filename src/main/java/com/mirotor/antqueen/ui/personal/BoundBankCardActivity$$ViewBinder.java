/*
 * Connects the bank-card screen's views to its fields. bind finds each of the six required views,
 * casts it into its field, and routes clicks on the title's left icon and on the bound button
 * through debouncing listeners to the activity's onClick(View). The unbinder keeps both clickable
 * views so unbind can detach their listeners before nulling the fields, and it can be used only
 * once.
 */
package com.mirotor.antqueen.ui.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class BoundBankCardActivity$$ViewBinder<T extends BoundBankCardActivity> implements ViewBinder<T> {

    /**
     * Both listeners pass the clicked view p0 on, so the activity's single onClick tells the two
     * buttons apart by id.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        T t = target;
        InnerUnbinder<T> unbinder = createUnbinder(t);
        View view;
        view = finder.findRequiredView(source, R.id.title_img_left, "field 'mTitleImgLeft' and method 'onClick'");
        t.mTitleImgLeft = finder.castView(view, R.id.title_img_left, "field 'mTitleImgLeft'");
        // Stored so unbind can clear this listener after mTitleImgLeft has been nulled.
        unbinder.view2131755568 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        t.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.et_user_name, "field 'mEtUserName'");
        t.mEtUserName = finder.castView(view, R.id.et_user_name, "field 'mEtUserName'");
        view = finder.findRequiredView(source, R.id.et_bank_name, "field 'mEtBankName'");
        t.mEtBankName = finder.castView(view, R.id.et_bank_name, "field 'mEtBankName'");
        view = finder.findRequiredView(source, R.id.et_card_num, "field 'mEtCardNum'");
        t.mEtCardNum = finder.castView(view, R.id.et_card_num, "field 'mEtCardNum'");
        view = finder.findRequiredView(source, R.id.bt_bound, "field 'mBtBound' and method 'onClick'");
        t.mBtBound = finder.castView(view, R.id.bt_bound, "field 'mBtBound'");
        // Stored for the same reason as the title icon's view, one field per clickable view.
        unbinder.view2131755384 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends BoundBankCardActivity> implements Unbinder {
        private T target;
        View view2131755568;
        View view2131755384;

        protected InnerUnbinder( T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first call, so calling unbind twice throws here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            T t = target;
            // Listeners are cleared through the stored views, since the matching fields are set to
            // null alongside them.
            this.view2131755568.setOnClickListener(null);
            t.mTitleImgLeft = null;
            t.mTvTitle = null;
            t.mEtUserName = null;
            t.mEtBankName = null;
            t.mEtCardNum = null;
            this.view2131755384.setOnClickListener(null);
            t.mBtBound = null;
        }
    }
}
