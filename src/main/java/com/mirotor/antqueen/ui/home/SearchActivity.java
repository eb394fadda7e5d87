/*
 * A search screen that takes a query from the keyboard's search action or from a tapped history
 * label and hands it to NewHomeActivity. Past queries live in one comma-joined string under the
 * "label" preference. initView loads it into sbHistory, and initHistoryData splits and
 * de-duplicates it for the labels view. Each new search appends to sbHistory and saves the whole
 * string again, and iv_delete clears both. mPos, read from the launching intent, is passed on with
 * every query.
 */
package com.mirotor.antqueen.ui.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.labels.LabelsView;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.util.SPUtils;
import com.mirotor.antqueen.util.ToastUtil;
import com.mirotor.newAntQueen.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own editor-action listener so the keyboard's search key reaches onEditorAction.
 */
public class SearchActivity extends BaseActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;
    @BindView(R.id.tv_cancle)
    TextView mTvCancle;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.labels_history)
    LabelsView mLabelsHistory;
    /**
     * In-memory copy of the saved history; it is always written back whole, so it must match what
     * should stay stored.
     */
    private StringBuilder sbHistory;
    private String labelStr;
    /**
     * Labels shown on screen, built from split with duplicates removed and first-seen order kept.
     */
    private List<String> list;
    private String[] split;
    private String searchKey;
    private String cityId;
    /**
     * Position from the launching intent, defaulting to 0, forwarded as the "mPos" extra.
     */
    private int mPos;
    @BindView(R.id.rl_history)
    RelativeLayout mRlHistory;
    @BindView(R.id.rl_null)
    RelativeLayout mRlNull;

    @Override
    public int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        sbHistory = new StringBuilder();
        // Passes "" as the default so a missing preference starts with no history.
        labelStr = (String) SPUtils.get(mContext, "label", "");
        mLabelsHistory.setLabels(list);
        mEtContent.setOnEditorActionListener(this);
        if (labelStr != null && labelStr.length() > 0) {
            sbHistory.append(labelStr);
        }
        // initHistoryData runs only here, so a query searched on this screen is saved but not
        // shown as a label until the history is loaded again.
        initHistoryData();
    }

    @Override
    public void onConsumerCreate() {
        mPos = getIntent().getIntExtra("pos", 0);
    }

    private void initHistoryData() {
        list = new ArrayList<>();
        // A non-empty history shows rl_history and the labels; otherwise rl_null is shown in their
        // place.
        if (labelStr.length() > 0) {
            mRlNull.setVisibility(View.GONE);
            mRlHistory.setVisibility(View.VISIBLE);
            mLabelsHistory.setVisibility(View.VISIBLE);
            // String.split drops trailing empty strings, so the comma ending each saved query adds
            // no blank label; for example "bmw,audi,bmw," gives bmw, audi, bmw, and the contains
            // check below reduces that to bmw, audi.
            split = labelStr.trim().split(",");
            if (split != null && split.length > 0) {
                for (int i = 0; i < split.length; i++) {
                    if (!list.contains(split[i])) {
                        list.add(split[i]);
                    }

                }
            }
            mLabelsHistory.setLabels(list);
        } else {
            mRlHistory.setVisibility(View.GONE);
            mLabelsHistory.setVisibility(View.GONE);
            mRlNull.setVisibility(View.VISIBLE);
        }


        //点击标签
        mLabelsHistory.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // data is the label's String from list, used as the query.
                searchKey = (String) data;

                Intent specialIntent = new Intent();
                specialIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // addFlags keeps FLAG_ACTIVITY_SINGLE_TOP, so both flags are in effect.
                specialIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                specialIntent.setClass(mContext, NewHomeActivity.class);
                // Both search paths send the same three extras, so NewHomeActivity cannot tell a
                // label tap from a typed query.
                specialIntent.putExtra("message", 806);
                specialIntent.putExtra("search_key", searchKey);
                specialIntent.putExtra("mPos", mPos);
                mContext.startActivity(specialIntent);
            }
        });


    }

    /**
     * Also reached through the ViewBinder's debounced listeners for these two ids.
     */
    @OnClick({R.id.tv_cancle, R.id.iv_delete})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.iv_delete:
                // Emptying sbHistory matters as much as removing the preference: the next search
                // saves sbHistory whole and would otherwise write the deleted queries back.
                sbHistory.delete(0, sbHistory.length());
                SPUtils.remove(mContext, "label");
                // The labels view keeps its old list, only hidden; it is not refilled here.
                mRlHistory.setVisibility(View.GONE);
                mLabelsHistory.setVisibility(View.GONE);
                mRlNull.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) { //修改回车键功能
        // Only the search action is handled; other actions return false so the EditText applies
        // its default behaviour.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // An empty query shows a toast and stays on this screen, but the action is still
            // consumed.
            if (TextUtils.isEmpty(mEtContent.getText().toString())) {
                ToastUtil.showNorToast("请输入搜索内容");
            } else {


                searchKey = mEtContent.getText().toString();
                // Each query is appended with a trailing comma even if it is already saved; for
                // example "bmw," plus audi becomes "bmw,audi,", and repeats are removed only when
                // displayed.
                sbHistory.append(mEtContent.getText().toString()).append(",");
                SPUtils.put(mContext, "label", sbHistory.toString());


                // Same intent as a label tap, so both entry points deliver the query to
                // NewHomeActivity in the same way.
                Intent specialIntent = new Intent();
                specialIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                specialIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                specialIntent.setClass(mContext, NewHomeActivity.class);
                specialIntent.putExtra("message", 806);
                specialIntent.putExtra("search_key", searchKey);
                specialIntent.putExtra("mPos", mPos);
                mContext.startActivity(specialIntent);
            }
            return true;
        }
        return false;
    }


}
