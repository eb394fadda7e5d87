/*
 * Lets the user pick one sharing channel for a maintenance query, then forwards the choice and
 * everything it was launched with to MaintenanceMiddleActivity. onCreate reads the extras, sets up
 * the toolbar and help dialog, and calls bindDate to fill the header and channel list when a
 * SharedChannelBean was passed. The first channel is preselected. Each tap clears every select
 * flag, marks the tapped row and copies its id into both channelId and inquiryModel, so the two
 * always agree. The query button packs the current state into an intent that is started for a
 * result with request code 4.
 */
package com.mirotor.antqueen.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.adapter.ChooseChannelAdapter;
import com.mirotor.antqueen.ui.home.bean.SharedChannelBean;
import com.mirotor.antqueen.ui.inquiry.entity.InquiryRecordModel;
import com.mirotor.newAntQueen.activity.pay.MaintenanceMiddleActivity;
import com.umeng.analytics.MobclickAgent;

public class ChooseChannelActivity extends AppCompatActivity {

    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.iv_question)
    ImageView iv_question;
    @BindView(R.id.rv_choose_channel)
    RecyclerView rv_choose_channel;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_vin)
    TextView tv_vin;

    /**
     * Supplies the brand name, logo URL, VIN, the channel list and the self description shown as
     * tips.
     */
    private SharedChannelBean sharedChannelBean;
    private ChooseChannelAdapter chooseChannelAdapter;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    /**
     * Id of the currently selected channel; it stays null if no SharedChannelBean was passed.
     */
    private String channelId;
    @BindView(R.id.btn_query)
    Button mBtnQuery;
    @BindView(R.id.rl_tips)
    RelativeLayout mRlTips;
    private boolean isIntegrated;
    //是否从行驶证进入
    private boolean driving_license;
    /**
     * Passed in by the caller and updated with the chosen channel id; getRecordModel creates a
     * default one when none was given.
     */
    private InquiryRecordModel inquiryModel;
    private String brandHint;
    private String mPlate;
    private Intent mIntent;
    // 行驶证图片本地地址
    private String recogPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_channel);
        ButterKnife.bind(this);
        Bundle bundle;
        // The SharedChannelBean arrives as a Serializable stored under "date" inside a Bundle that
        // is itself stored under "date".
        bundle = getIntent().getBundleExtra("date");
        sharedChannelBean = (SharedChannelBean) bundle.getSerializable("date");
        inquiryModel = getIntent().getParcelableExtra("inquiry_model");
        brandHint = getIntent().getStringExtra("brandHint");
        recogPath = getIntent().getStringExtra("recogPath");
        isIntegrated = getIntent().getBooleanExtra("isIntegrated", false);
        driving_license = getIntent().getBooleanExtra("driving_license", false);
        init();
        // Without a bean the header and list stay empty and channelId stays null, and these are
        // forwarded as they are when the user queries.
        if (sharedChannelBean != null) {
            bindDate();
        }
        // The plate is read from the same launching intent and is only forwarded to the next
        // screen.
        mIntent = getIntent();
        //车牌号码
        mPlate = mIntent.getStringExtra("plate");
    }

    /**
     * 初始化
     */
    private void init() {
        txtToolbarTitle.setText("选择共享渠道");
        iv_question.setVisibility(View.VISIBLE);
        // The question icon opens a dialog with a help layout; both its confirm button and its
        // close icon only dismiss it.
        iv_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择共享渠道 - 问号
                View view = LayoutInflater.from(ChooseChannelActivity.this).inflate(R.layout.view_alertdialog_qestion, null);
                final RelativeLayout rlRoot = (RelativeLayout) view.findViewById(R.id.rl_root);
                Button btConfirm = (Button) view.findViewById(R.id.bt_confirm);
                ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);

                final Dialog dialog = new Dialog(ChooseChannelActivity.this, R.style.AlertDialogStyle);
                dialog.setContentView(view);
                dialog.show();


                // The root's layout params are replaced after show() so that the help layout fills
                // the whole dialog window.
                rlRoot.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                btConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }


    @OnClick(R.id.img_arrow_back)
    public void arrowBackOnClick(View view) {
        finish();
    }

    private void bindDate() {
        tv_name.setText(sharedChannelBean.getData().getBrandName());
        tv_vin.setText("VIN：" + sharedChannelBean.getData().getVin());
        // This value is overwritten at the preselection step further down, which sets the same
        // first-channel id again.
        channelId = sharedChannelBean.getData().getChannel().get(0).getChannelId();
        Glide.with(this).load(sharedChannelBean.getData().getBrandUrl()).into(iv_logo);

        // All flags are cleared first so that only one row can show as selected, whatever flags
        // the bean arrived with.
        for (int i = 0; i < sharedChannelBean.getData().getChannel().size(); i++) {
            sharedChannelBean.getData().getChannel().get(i).setSelect(false);
        }

        chooseChannelAdapter = new ChooseChannelAdapter(sharedChannelBean.getData().getChannel());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_choose_channel.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_choose_channel.setAdapter(chooseChannelAdapter);

        // The tips row is shown only when the self description is non-empty; null or "" hides it.
        if (TextUtils.isEmpty(sharedChannelBean.getData().getSelf().getDesc())) {
            mRlTips.setVisibility(View.GONE);
        } else {
            mRlTips.setVisibility(View.VISIBLE);
            mTvTips.setText(sharedChannelBean.getData().getSelf().getDesc());
        }

        getRecordModel().setChannelId(sharedChannelBean.getData().getChannel().get(0).getChannelId());

        // Example: for channels A, B and C, row A is marked selected and both channelId and
        // inquiryModel hold A's id before the user taps anything.
        sharedChannelBean.getData().getChannel().get(0).setSelect(true);
        channelId = sharedChannelBean.getData().getChannel().get(0).getChannelId();
        chooseChannelAdapter.notifyDataSetChanged();

        chooseChannelAdapter.setOnItemClickLisenter(new ChooseChannelAdapter.ItemClickLisenter() {
            @Override
            public void onClick(int position) {
                inquiryModel.setChannelId(sharedChannelBean.getData().getChannel().get(position).getChannelId());
                for (int i = 0; i < sharedChannelBean.getData().getChannel().size(); i++) {
                    sharedChannelBean.getData().getChannel().get(i).setSelect(false);
                }
                sharedChannelBean.getData().getChannel().get(position).setSelect(true);
                channelId = sharedChannelBean.getData().getChannel().get(position).getChannelId();
                chooseChannelAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Creates an IMAGE_TYPE model only when none exists, so the intent always carries a non-null
     * model.
     */
    public InquiryRecordModel getRecordModel() {
        if (inquiryModel == null) {
            inquiryModel = new InquiryRecordModel(InquiryRecordModel.IMAGE_TYPE);
        }
        return inquiryModel;
    }

    @OnClick(R.id.btn_query)
    public void onClick() {
        // The analytics event is recorded before navigation, once per query tap.
        MobclickAgent.onEvent(this, "N_WEIBAO_CHAXUN");

        Intent newIntent = new Intent(ChooseChannelActivity.this, MaintenanceMiddleActivity.class);
        // The fixed values hind 1, brandStatus "1" and isChannel true tell the next screen that
        // the query came through channel selection.
        newIntent.putExtra("hind", 1);
        newIntent.putExtra("inquiry_model", getRecordModel());
        newIntent.putExtra("brandHint", brandHint);
        newIntent.putExtra("brandStatus", "1");
        newIntent.putExtra("isChannel", true);

        newIntent.putExtra("plate", mPlate);
        newIntent.putExtra("isIntegrated", isIntegrated);
        newIntent.putExtra("channelId", channelId);
        // The license flag and the recognized image path are forwarded only when the screen was
        // entered from a driving license, so otherwise the receiver falls back to its own
        // defaults.
        if (driving_license) {
            newIntent.putExtra("driving_license", driving_license);
            newIntent.putExtra("recogPath", recogPath);
        }
        startActivityForResult(newIntent, 4);
    }
}
