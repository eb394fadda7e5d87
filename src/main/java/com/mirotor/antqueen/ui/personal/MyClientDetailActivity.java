/*
 * Shows one client's details, the recharge and consumption records for a chosen month, and the
 * client's labels. It also lets the user edit the name, add or toggle labels, and dial the phone
 * number. initView sets up both record lists, the month fields and the label listeners.
 * onConsumerCreate reads clientId from the intent and starts three GET requests whose callbacks
 * fill the views. These callbacks use the adapters and getLabels created in initView, and the
 * labels list created in onConsumerCreate. The shared lists labels, selList and getLabels hold all
 * label names, the indexes of the selected labels and the names of the selected labels. Label taps
 * update them and post the selected set through setLabel, and onClick routes each tap by view id.
 */
package com.mirotor.antqueen.ui.personal;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.donkingliang.labels.LabelsView;
import com.lidroid.xutils.util.LogUtils;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.personal.adapter.ConsumeRecordAdapter;
import com.mirotor.antqueen.ui.personal.adapter.RechargeRecordAdapter;
import com.mirotor.antqueen.ui.personal.entity.ClientDetailBean;
import com.mirotor.antqueen.ui.personal.entity.RechrgeRecordBean;
import com.mirotor.antqueen.ui.view.Divider;
import com.mirotor.antqueen.util.DateUtils;
import com.mirotor.antqueen.util.DisplayUtil;
import com.mirotor.antqueen.util.ToastUtil;
import com.mirotor.antqueen.view.CircleImageView;
import com.mirotor.newAntQueen.activity.BaseActivity;
import com.mirotor.newAntQueen.base.BaseBean;
import com.mirotor.newAntQueen.util.JsonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MyClientDetailActivity extends BaseActivity {
    @BindView(R.id.title_img_left)
    ImageView mTitleImgLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_user_icon)
    CircleImageView mIvUserIcon;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_phone)
    TextView mTvUserPhone;
    @BindView(R.id.tv_regist_time)
    TextView mTvRegistTime;
    @BindView(R.id.iv_call)
    ImageView mIvCall;
    @BindView(R.id.tv_recharge_time)
    TextView mTvRechargeTime;
    @BindView(R.id.tv_consume_time)
    TextView mTvConsumeTime;
    @BindView(R.id.user_labels)
    LabelsView mUserLabels;
    @BindView(R.id.rl_add_labels)
    RelativeLayout mRlAddLabels;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.rl_choose_time)
    RelativeLayout mRlChooseTime;
    @BindView(R.id.rv_recharge_record)
    RecyclerView mRvRechargeRecord;
    @BindView(R.id.tv_date2)
    TextView mTvDate2;
    @BindView(R.id.rl_choose_time2)
    RelativeLayout mRlChooseTime2;
    @BindView(R.id.rv_consume_record)
    RecyclerView mRvConsumeRecord;
    @BindView(R.id.iv_edit)
    ImageView mIvEdit;
    @BindView(R.id.rl_recharge)
    RelativeLayout mRlRecharge;
    @BindView(R.id.line)
    View mLine;
    /**
     * Set by onClick just before chooseTime: false picks the recharge month (time, mTvDate,
     * getRechargeData), true picks the consumption month (time2, mTvDate2, getConsumData).
     */
    private boolean out;
    /**
     * Holds the select state last reported by the select-change listener; the label click listener
     * reads it to decide whether to add or remove.
     */
    private boolean isSel;
    private String clientId;
    private RechargeRecordAdapter mRechargeRecordAdapter;
    private ConsumeRecordAdapter mConsumeRecordAdapter;
    /**
     * Indexes into labels of the selected labels, kept parallel to getLabels: entry k here is the
     * index of the name at entry k of getLabels.
     */
    List<Integer> selList = new ArrayList<>();
    /**
     * All label names shown in mUserLabels, in display order; created in onConsumerCreate and
     * extended by getUserInfo and by the add dialog.
     */
    private List<String> labels;
    /**
     * Names of the selected labels, in the same order as selList; setLabel joins them with commas
     * to send to the server.
     */
    private List<String> getLabels;
    /**
     * The client's selected labels and all available labels, split on commas from the detail
     * response.
     */
    private String[] mSplit;
    private String[] mSplitAll;
    private String mPhone;
    private StringBuilder sbLabel;
    /**
     * Shared by both record callbacks, so whichever response arrives last overwrites it.
     */
    private RechrgeRecordBean mRechrgeRecordBean;
    private BaseBean mBaseBean;
    /**
     * Recharge query month in DateUtils.YEAR_MONTH format; time2 plays the same role for
     * consumption.
     */
    private String time;
    private String time2;
    private ClientDetailBean mClientDetailBean;

    @Override
    public int getLayout() {
        return R.layout.activity_client_detail;
    }

    @Override
    public void initView() {
        mTvTitle.setText("客户详情");
        mTvTitle.setVisibility(View.VISIBLE);
        initRechargeRv();
        initConsumeRv();
        getLabels = new ArrayList<>();
        // Both months start at the current month, so the first requests made in onConsumerCreate
        // query it.
        time = DateUtils.dateToStr(DateUtils.getNow(), DateUtils.YEAR_MONTH);
        time2 = DateUtils.dateToStr(DateUtils.getNow(), DateUtils.YEAR_MONTH);
        mTvDate.setText(time);
        mTvDate2.setText(time2);
        // On each tap, isSel says whether the tapped label is now selected. Selected adds its name
        // and index; deselected removes the matching pair. The labels are then redrawn from the
        // lists and the whole selected set is posted.
        mUserLabels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                if (isSel) {
                    getLabels.add((String) data);
                    selList.add(position);
                } else {
                    // Example: labels [A, B, C], selList [0, 2], getLabels [A, C]. Deselecting C
                    // gives position 2; indexOf finds it at 1, and removing entry 1 leaves [0] and
                    // [A]. A position missing from selList yields -1, so getLabels.remove throws
                    // before either list changes, and the catch leaves both as they were.
                    try {
                        // The position is the label's index in labels, so its entry is looked up
                        // in selList and the same index is removed from both lists.
                        int index = selList.indexOf(position);
                        getLabels.remove(index);
                        selList.remove(index);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // setLabels is followed by setSelects so the redrawn labels show exactly the
                // selections held in selList.
                mUserLabels.setLabels(labels);
                mUserLabels.setSelects(selList);
                // Runs after every tap, including one whose removal failed, so the server always
                // receives the current selected set.
                setLabel();
            }
        });

        // Only records the new state in isSel; no list is changed here.
        mUserLabels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                if (isSelect) {
                    isSel = true;
                } else {
                    isSel = false;
                }
            }
        });

    }

    /**
     * Sets up the consumption list with vertical scrolling turned off in its layout manager, so
     * the list itself never scrolls. Rows are spaced by a 10 dp high divider in
     * R.color.color_00ffffff.
     */
    private void initConsumeRv() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mConsumeRecordAdapter = new ConsumeRecordAdapter(mContext);
        mConsumeRecordAdapter.openLoadAnimation();
        mRvConsumeRecord.addItemDecoration(Divider.builder()
                .color(getResources().getColor(R.color.color_00ffffff))
                .height(DisplayUtil.dip2px(mContext, 10))
                .width(DisplayUtil.dip2px(mContext, 0))
                .build());
        mRvConsumeRecord.setLayoutManager(mLinearLayoutManager);
        mRvConsumeRecord.setAdapter(mConsumeRecordAdapter);
    }

    /**
     * Same setup as initConsumeRv, applied to the recharge list and its adapter.
     */
    private void initRechargeRv() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRechargeRecordAdapter = new RechargeRecordAdapter(mContext);
        mRechargeRecordAdapter.openLoadAnimation();
        mRvRechargeRecord.addItemDecoration(Divider.builder()
                .color(getResources().getColor(R.color.color_00ffffff))
                .height(DisplayUtil.dip2px(mContext, 10))
                .width(DisplayUtil.dip2px(mContext, 0))
                .build());
        mRvRechargeRecord.setLayoutManager(mLinearLayoutManager);
        mRvRechargeRecord.setAdapter(mRechargeRecordAdapter);
    }

    /**
     * clientId must be read before the three requests because each puts it in its query string.
     * labels is created here, before getUserInfo's callback adds to it.
     */
    @Override
    public void onConsumerCreate() {
        clientId = getIntent().getStringExtra("clientId");
        labels = new ArrayList<>();
        getUserInfo();
        getRechargeData();
        getConsumData();
    }

    /**
     * Loads the consumption records for month time2 with a query of the form
     * ?clientId=<id>&date=<time2>. A non-empty list replaces the rows and shows mLine; an empty or
     * missing list clears the rows and hides mLine. A response that does not parse changes no
     * views.
     */
    private void getConsumData() {
        VolleyUtil.get(Config.GETCONSUMPTIONMONTHLIST
                + "?clientId="
                + clientId
                + "&date="
                + time2)
                .setCallBack(new CallBack() {
                    private List<RechrgeRecordBean.DataBean> mData;

                    @Override
                    public void onSuccess(String response) {
                        mRechrgeRecordBean = JsonUtils.jsonToBean(response, RechrgeRecordBean.class);
                        // The progress dialog is stopped whether or not the response parsed.
                        stopProgressDialog();
                        if (mRechrgeRecordBean != null) {
                            mData = mRechrgeRecordBean.getData();
                            if (mData != null) {
                                // An empty month hides the divider line and clears the previous
                                // month's rows.
                                if (mData.size() > 0) {
                                    mConsumeRecordAdapter.setNewData(mData);
                                    mLine.setVisibility(View.VISIBLE);
                                } else {
                                    mConsumeRecordAdapter.setNewData(new ArrayList<RechrgeRecordBean.DataBean>());
                                    mLine.setVisibility(View.GONE);
                                }
                            } else {
                                mConsumeRecordAdapter.setNewData(new ArrayList<RechrgeRecordBean.DataBean>());
                                mLine.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        stopProgressDialog();
                        ToastUtil.showNorToast("服务器跑月球上去了...");
                    }
                }).build().start();
    }

    /**
     * Loads the recharge records for month time. Unlike getConsumData, an empty or missing list
     * only hides mRlRecharge and leaves the adapter's earlier rows in place.
     */
    private void getRechargeData() {
        VolleyUtil.get(Config.GETRECHARGEMONTHLIST
                + "?clientId="
                + clientId
                + "&date="
                + time)
                .setCallBack(new CallBack() {
                    private List<RechrgeRecordBean.DataBean> mData;

                    @Override
                    public void onSuccess(String response) {
                        mRechrgeRecordBean = JsonUtils.jsonToBean(response, RechrgeRecordBean.class);
                        stopProgressDialog();
                        if (mRechrgeRecordBean != null) {
                            mData = mRechrgeRecordBean.getData();
                            if (mData != null) {
                                if (mData.size() > 0) {
                                    mRechargeRecordAdapter.setNewData(mData);
                                    mRlRecharge.setVisibility(View.VISIBLE);
                                } else {
                                    mRlRecharge.setVisibility(View.GONE);
                                }
                            } else {
                                mRlRecharge.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        stopProgressDialog();
                        ToastUtil.showNorToast("服务器跑月球上去了...");
                    }
                }).build().start();
    }

    /**
     * Starts the progress dialog, which any of the three request callbacks may stop, then loads
     * the client's details and labels.
     */
    private void getUserInfo() {
        startProgressDialog();
        VolleyUtil.get(Config.GETMYCLIENTDETAILS
                + "?clientId="
                + clientId)
                .setCallBack(new CallBack() {
                    private ClientDetailBean.DataBean mData;
                    private String mLabel;
                    private String mLabelAll;

                    @Override
                    public void onSuccess(String response) {
                        mClientDetailBean = JsonUtils.jsonToBean(response, ClientDetailBean.class);
                        stopProgressDialog();
                        if (mClientDetailBean != null && mClientDetailBean.getData() != null) {
                            mData = mClientDetailBean.getData();
                            // A response with no data object is skipped by the check above.
                            mTvUserName.setText(mData.getUsername());
                            mPhone = mData.getPhone();
                            mTvUserPhone.setText(mPhone);
                            mTvRechargeTime.setText(String.valueOf(mData.getLastRechargeDay()));
                            mTvConsumeTime.setText(String.valueOf(mData.getLastConsumptionDay()));
                            mTvRegistTime.setText("注册时间: " + mData.getRegisterTime());
                            // The default drawable shows while the avatar loads and also when
                            // loading fails.
                            Glide.with(mContext)
                                    .load(mData.getAvatar())
                                    .placeholder(R.drawable.personal_mayi_default)
                                    .error(R.drawable.personal_mayi_default)
                                    .into(mIvUserIcon);
                            // Both values are comma-separated label names: label holds the
                            // selected ones, labelAll all of them.
                            mLabel = mData.getLabel();
                            mLabelAll = mData.getLabelAll();

                            // A null labelAll gives no labels. Splitting an empty string gives one
                            // empty label.
                            mSplitAll = mLabelAll == null ? new String[0] : mLabelAll.split(",");
                            if (mLabel != null) {
                                mSplit = mLabel.split(",");

                                // Builds labels from labelAll in order and marks index i selected
                                // once for each entry of label equal to it. Example: labelAll
                                // "A,B,C" and label "C,A" give labels [A, B, C], selList [0, 2]
                                // and getLabels [A, C]. A name repeated in label is added once per
                                // repeat.
                                for (int i = 0; i < mSplitAll.length; i++) {
                                    labels.add(mSplitAll[i]);
                                    for (int j = 0; j < mSplit.length; j++) {
                                        if (TextUtils.equals(mSplit[j], mSplitAll[i])) {
                                            selList.add(i);
                                            getLabels.add(mSplit[j]);
                                        }
                                    }
                                }
                                mUserLabels.setLabels(labels);
                                mUserLabels.setSelects(selList);
                            } else {
                                // With no label string, every label from labelAll is shown
                                // unselected.
                                for (int i = 0; i < mSplitAll.length; i++) {
                                    labels.add(mSplitAll[i]);
                                }
                                mUserLabels.setLabels(labels);
                            }
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        stopProgressDialog();
                        ToastUtil.showNorToast("服务器跑月球上去了...");
                    }
                }).build().start();
    }

    /**
     * Sends the full selected set rather than a change: getLabels joined by commas, so [A, C]
     * becomes "A,C". A non-empty set is posted as clientId and labelStr parameters, and its reply
     * is parsed into mBaseBean but not otherwise used. An empty set is posted with labelStr empty
     * in the query string; a parsed reply then stops the progress dialog and redraws the labels.
     */
    private void setLabel() {
        sbLabel = new StringBuilder();
        if (getLabels.size() > 0) {
            for (int i = 0; i < getLabels.size(); i++) {
                sbLabel.append(getLabels.get(i)).append(",");
            }
            // The size check guarantees at least one appended comma, so deleting the last
            // character removes exactly the trailing one.
            String result = sbLabel.deleteCharAt(sbLabel.length() - 1).toString();
            VolleyUtil.post(Config.SETCLIENTUSERLABEL).setCallBack(new CallBack() {
                @Override
                public void onSuccess(String response) {
                    mBaseBean = JsonUtils.jsonToBean(response, BaseBean.class);
                }

                @Override
                public void onFaild(VolleyError error) {

                }
            })
                    .build()
                    .addParam("clientId", clientId)
                    .addParam("labelStr", result)
                    .start();
        } else {
            VolleyUtil.post(Config.SETCLIENTUSERLABEL
                    + "?clientId="
                    + clientId
                    + "&labelStr=")
                    .setCallBack(new CallBack() {
                        @Override
                        public void onSuccess(String response) {
                            mBaseBean = JsonUtils.jsonToBean(response, BaseBean.class);
                            if (mBaseBean != null) {
                                stopProgressDialog();
                                mUserLabels.setLabels(labels);
                            }
                        }

                        @Override
                        public void onFaild(VolleyError error) {
                            ToastUtil.showNorToast("服务器跑月球上去了...");
                        }
                    }).build().start();
        }
    }

    /**
     * One handler for the six bound views, chosen by id; the two month rows share chooseTime and
     * differ only in the out flag.
     */
    @Override
    @OnClick({R.id.title_img_left, R.id.iv_call, R.id.iv_edit, R.id.rl_add_labels, R.id.rl_choose_time, R.id.rl_choose_time2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.iv_edit:
                edit();
                break;
            case R.id.iv_call:
                callPhone();
                break;
            case R.id.rl_add_labels:
                add();
                break;
            case R.id.rl_choose_time:
                out = false;
                chooseTime();
                break;
            case R.id.rl_choose_time2:
                out = true;
                chooseTime();
                break;
        }
    }

    /**
     * Opens a dialog for a new label whose counter shows the typed length against 6. Saving a
     * non-empty name appends it to labels and posts it with addLabels. An empty name only shows a
     * toast and keeps the dialog open.
     */
    private void add() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_alertdialog_add, null);
        RelativeLayout rlRoot = (RelativeLayout) view.findViewById(R.id.rl_root);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        final EditText et_name = (EditText) view.findViewById(R.id.et_name);
        final TextView tv_length = (TextView) view.findViewById(R.id.tv_length);
        Button bt_save = (Button) view.findViewById(R.id.bt_save);
        final Dialog dialog = new Dialog(mContext, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // Inflating with a null parent drops the root's layout params, so full-size params are set
        // on it explicitly.
        rlRoot.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.show();
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_length.setText(s.length() + "/6");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(et_name.getText().toString())) {
                    ToastUtil.showNorToast("请输入标签内容");
                } else {
                    // The name is appended before the request, so it stays in labels even when the
                    // request fails.
                    labels.add(et_name.getText().toString());
                    addLabels(et_name.getText().toString());
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * On a parsed reply, redraws the labels with the current selections; the new label appears
     * unselected because selList is not touched.
     */
    private void addLabels(String label) {
        startProgressDialog();
        // The label text goes into the URL encoded. The request does not include clientId.
        VolleyUtil.post(Config.ADDLABEL
                + "?label="
                + Uri.encode(label))
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        mBaseBean = JsonUtils.jsonToBean(response, BaseBean.class);
                        stopProgressDialog();
                        if (mBaseBean != null) {
                            mUserLabels.setLabels(labels);
                            mUserLabels.setSelects(selList);
                            ToastUtil.showNorToast("操作成功");
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        stopProgressDialog();
                        ToastUtil.showNorToast("服务器跑月球上去了...");
                    }
                }).build().start();
    }

    /**
     * Same dialog pattern as add, but for the client's name, with a counter against 5. Saving a
     * non-empty name shows it in mTvUserName first, then saveName posts it.
     */
    private void edit() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_alertdialog_edit, null);
        RelativeLayout rlRoot = (RelativeLayout) view.findViewById(R.id.rl_root);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        final EditText et_name = (EditText) view.findViewById(R.id.et_name);
        final TextView tv_length = (TextView) view.findViewById(R.id.tv_length);
        Button bt_save = (Button) view.findViewById(R.id.bt_save);
        final Dialog dialog = new Dialog(mContext, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        rlRoot.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.show();
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_length.setText(s.length() + "/5");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(et_name.getText().toString())) {
                    ToastUtil.showNorToast("请输入姓名");
                } else {
                    mTvUserName.setText(et_name.getText().toString());
                    saveName(et_name.getText().toString());
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Success only shows a toast, since edit has already put the new name on screen.
     */
    private void saveName(String name) {
        startProgressDialog();
        // The name is added to the query string encoded, like the label in addLabels.
        VolleyUtil.post(Config.SETCLIENTUSERNAME
                + "?clientId="
                + clientId
                + "&username="
                + Uri.encode(name)
        ).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                mBaseBean = JsonUtils.jsonToBean(response, BaseBean.class);
                stopProgressDialog();
                if (mBaseBean != null) {
                    ToastUtil.showNorToast("操作成功");
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                stopProgressDialog();
                ToastUtil.showNorToast("服务器跑月球上去了...");
            }
        }).build().start();
    }

    /**
     * 拨打电话
     */
    public void callPhone() {
        // Asks for confirmation, then opens the dialer with the number currently shown in
        // mTvUserPhone. ACTION_DIAL only fills in the number for the user to call.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_alertdialog_un_send, null);
        RelativeLayout rlRoot = (RelativeLayout) view.findViewById(R.id.rl_root);
        Button btn_cancle = (Button) view.findViewById(R.id.bt_cancle);
        Button btn_ok = (Button) view.findViewById(R.id.bt_confirm);
        final Dialog dialog = new Dialog(mContext, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        rlRoot.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.show();
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + mTvUserPhone.getText().toString());
                intent.setData(data);
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }

    /**
     * 选择时间
     */
    private void chooseTime() {
        // The range starts five years before the current year, on day 1 of month index 1, which
        // Calendar counts as February because its months start at 0.
        Calendar startDate = Calendar.getInstance();
        startDate.set(startDate.get(Calendar.YEAR) - 5, 1, 1);
        Calendar endDate = Calendar.getInstance();
        // The range ends today, and the picker opens on that date.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        // The picked date is cut to year-month and stored in time or time2 according to out, and
        // the matching list is reloaded. The setType array shows only the year and month columns.
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (out) {
                    time2 = DateUtils.dateToStr(date, DateUtils.YEAR_MONTH);
                    mTvDate2.setText(time2);
                    getConsumData();
                } else {
                    time = DateUtils.dateToStr(date, DateUtils.YEAR_MONTH);
                    mTvDate.setText(time);
                    getRechargeData();
                }
            }
        })
                .setRangDate(startDate, endDate)
                .setDate(endDate)
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(15)//标题文字大小
                .setTitleText("选择时间")//标题文字
                .setTextColorCenter(Color.parseColor("#FF602A"))//设置选中项文字颜色
                .setTitleColor(Color.parseColor("#333333"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#FF602A"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#555555"))//取消按钮文字颜色
                .setTitleBgColor(Color.parseColor("#EEEEEE"))//标题背景颜色
                .setType(new boolean[]{true, true, false, false, false, false})
                .build();
        pvTime.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Logs the number of selected labels when the screen is torn down.
        LogUtils.d(getLabels.size() + "-------------集合长度");
    }
}
