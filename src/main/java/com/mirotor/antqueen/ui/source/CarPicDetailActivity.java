/*
 * Shows a swipeable pager of car photos with a thumbnail strip below it, plus actions to save a
 * photo, ask for a low price on recommended cars, or submit a bid. initView reads the photo URLs,
 * start index, phones, token, type and car list from the launching intent, then builds the strip,
 * the pager and the bottom sheet. The field position is shared: a swipe and a thumbnail tap both
 * write it and the download button reads it. The type extra chooses the condition button's label
 * and the endpoint a bid goes to. Network results come back through VolleyUtil callbacks and are
 * shown as toasts.
 */
package com.mirotor.antqueen.ui.source;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.WholesModel;
import com.mirotor.antqueen.model.WholesaleRequest;
import com.mirotor.antqueen.ui.source.adpter.CarPicDetailAdapter;
import com.mirotor.antqueen.ui.source.adpter.RecommendCarAdapter;
import com.mirotor.antqueen.ui.source.adpter.RecommendCarAdapter2;
import com.mirotor.antqueen.ui.source.entity.WholesaleCarDetailBean;
import com.mirotor.antqueen.ui.view.Divider;
import com.mirotor.antqueen.util.DisplayUtil;
import com.mirotor.antqueen.util.GlideUtil;
import com.mirotor.antqueen.util.IsLoginUtils;
import com.mirotor.antqueen.util.RegexUtil;
import com.mirotor.antqueen.util.ToastUtil;
import com.mirotor.antqueen.view.BitmapUtil;
import com.mirotor.antqueen.view.CustomAlertDialog;
import com.mirotor.antqueen.view.MyEditTextView;
import com.mirotor.newAntQueen.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description: 车辆详情页 <br>
 */

public class CarPicDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.iv_download)
    ImageView mIvDownload;
    @BindView(R.id.vp_banner)
    ViewPager mVpBanner;
    @BindView(R.id.tv_page)
    TextView mTvPage;
    @BindView(R.id.rv_pic)
    RecyclerView mRvPic;
    @BindView(R.id.bt_chekuang)
    Button mBtChekuang;
    @BindView(R.id.bt_price)
    Button mBtPrice;
    @BindView(R.id.ll_button)
    LinearLayout mLlButton;
    /**
     * Index of the photo on screen; it starts from the intent extra and is rewritten by both a
     * swipe and a thumbnail tap.
     */
    private int position;
    /**
     * Photo URLs from the intent; the pager, the strip and the page label all index into this one
     * list, so their counts agree.
     */
    private List<String> url;
    private CarPicDetailAdapter carPicDetailAdapter;
    private Intent intent;
    private String mToken;
    private String mPhone;
    private CustomAlertDialog mCustomAlertDialog;
    private String mClientPhone;
    /**
     * Comma-joined tokens of the selected recommended cars, rebuilt on each low-price request.
     */
    private StringBuilder sbToken;
    private Dialog dialog;
    private RecyclerView rv_shop;
    private LinearLayout ll_arrow;
    private MyEditTextView et_phone;
    private RecommendCarAdapter mRecommendCarAdapter;
    /**
     * Replaced in initView by the intent's carList extra, which is null when the extra is absent;
     * each element's selection flag is what the low-price request reads.
     */
    private List<WholesaleCarDetailBean.DataBean.RelatedListBean.CarsListBean> mCarsList = new ArrayList<>();
    /**
     * Type extra: "1" or "2" selects the low-price label and the confirm endpoint, any other value
     * the condition label and confirm4S.
     */
    private String type;
    private RecommendCarAdapter2 mRecommendCarAdapter2;
    private List<WholesModel.Data> mData;
    /**
     * When true the bottom button row is hidden.
     */
    private boolean mIsUpdate;
    private WholesaleRequest wholesaleRequest;

    @Override
    public int getLayout() {
        return R.layout.activity_car_pic_detail;
    }

    @Override
    public void onConsumerCreate() {


    }

    @Override
    public void initView() {
        // initRv runs before the extras are read, so the strip adapter already exists when the
        // URLs are handed to it below.
        initRv();
        intent = getIntent();
        position = intent.getIntExtra("position", 0);
        url = intent.getStringArrayListExtra("car_img_url");
        mClientPhone = intent.getStringExtra("clientPhone");
        mToken = intent.getStringExtra("mToken");
        mPhone = intent.getStringExtra("mPhone");
        type = intent.getStringExtra("type");
        mIsUpdate = intent.getBooleanExtra("isUpdate", false);
        mCarsList = (List<WholesaleCarDetailBean.DataBean.RelatedListBean.CarsListBean>) intent.getSerializableExtra("carList");
        if (mIsUpdate) {
            mLlButton.setVisibility(View.GONE);
        } else {
            mLlButton.setVisibility(View.VISIBLE);
        }

        // The page label is one-based: a start position of 0 with 5 URLs shows 1/5.
        mTvPage.setText((position + 1) + "/" + url.size());
        if (null != carPicDetailAdapter) {
            // The start index is marked as the highlighted thumbnail before the URL list is handed
            // over.
            carPicDetailAdapter.setClickPos(position);
            carPicDetailAdapter.notifyDataSetChanged();
            carPicDetailAdapter.setNewData(url);
        }
        // The pager is built after position is read, so it opens on the photo given by the intent.
        initBanner();
        if (TextUtils.equals("1", type) || TextUtils.equals("2", type)) {
            mBtChekuang.setText("获取底价");
        } else {
            mBtChekuang.setText("咨询车况");
        }
        // The recommended-car sheet is built once here and only shown later from the condition
        // button.
        shop();

    }

    private void initBanner() {
        // Pages are plain ImageViews made on demand; the object returned for each page is the view
        // itself, which is why isViewFromObject compares by identity.
        mVpBanner.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                return url.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return view == o;
            }

            @Override
            public ImageView instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(mContext);
                GlideUtil.display(mContext, imageView, url.get(position));
                container.addView(imageView);
                // The long-press listener uses this page's own index parameter, not the shared
                // field; returning false leaves the long press unconsumed.
                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        savePic(position);
                        return false;
                    }
                });
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                ImageView imageView = (ImageView) object;
                // Removing the view lets the pager drop pages that fall outside the offscreen
                // limit.
                container.removeView(imageView);
            }
        });
        // setCurrentItem follows setAdapter, since the pager needs its page count before it can
        // move to the index.
        mVpBanner.setCurrentItem(position);
        // A limit of 1 keeps one page on each side of the current one loaded.
        mVpBanner.setOffscreenPageLimit(1);
        // Adding the listener after setCurrentItem means the jump to the start page does not call
        // onPageSelected; initView has already set the label and highlight for that page.
        mVpBanner.addOnPageChangeListener(this);
    }

    private void initRv() {
        // Thumbnails scroll horizontally, in the same order as the pager pages.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this.mContext, LinearLayoutManager.HORIZONTAL, false);
        carPicDetailAdapter = new CarPicDetailAdapter(mContext);

        // A transparent divider 12 dp wide and 0 dp tall spaces the thumbnails apart.
        mRvPic.addItemDecoration(Divider.builder()
                .color(getResources().getColor(com.mirotor.antqueen.R.color.color_00ffffff))
                .height(DisplayUtil.dip2px(0.0F))
                .width(DisplayUtil.dip2px(12.0F))
                .build());
        carPicDetailAdapter.openLoadAnimation();
        mRvPic.setLayoutManager(mLinearLayoutManager);
        mRvPic.setAdapter(carPicDetailAdapter);
        carPicDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                // A thumbnail tap moves the highlight, label and pager to pos, and stores pos so
                // that the download button saves this photo.
                carPicDetailAdapter.setClickPos(pos);
                carPicDetailAdapter.notifyDataSetChanged();
                mTvPage.setText((pos + 1) + "/" + url.size());
                mVpBanner.setCurrentItem(pos);
                position = pos;
            }
        });
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the thumbnail highlight, page label and strip scroll in step with a swipe.
        // position is stored here, so the download button uses the page on screen.
        this.position = position;
        carPicDetailAdapter.setClickPos(position);
        carPicDetailAdapter.notifyDataSetChanged();
        mTvPage.setText((position + 1) + "/" + url.size());
        mRvPic.getLayoutManager().smoothScrollToPosition(mRvPic, null, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick({R.id.iv_close, R.id.iv_download, R.id.bt_chekuang, R.id.bt_price})
    @Override
    public void onClick(View view) {
        // Dispatches by view id for the four views bound in the binder; any other id falls to
        // default and does nothing.
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_download:

                // Saves the image at the stored position, which follows the page on screen. The
                // file is written only after Glide has finished loading the bitmap.
                Glide.with(this).load(url.get(position)).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        BitmapUtil.saveBitmap(resource, CarPicDetailActivity.this);
                    }
                });
                break;
            case R.id.bt_chekuang:
                // initShopData runs on every press, before the sheet is shown.
                initShopData();
                // dialog is created in shop() during initView.
                if (null != dialog) {
                    dialog.show();
                }
                break;
            case R.id.bt_price:
                // Bidding needs a logged-in user; otherwise only a toast appears and no dialog
                // opens.
                if (!com.mirotor.antqueen.util.IsLoginUtils.isLogin(mContext)) {
                    ToastUtil.showNorToast("请先登录");
                    return;
                }
                mCustomAlertDialog = new CustomAlertDialog(mContext);
                // The input dialog is prefilled with the client phone from the intent; its phone
                // and price are read only when the bid button is pressed.
                mCustomAlertDialog.inputDialog("我的出价", "").setTipsEnable(true)
                        .setTv1Text("我的出价")
                        .inputPhone(mClientPhone)
                        .setOkButton("出价", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String inputPhone = mCustomAlertDialog.getPhone();
                                String inputPrice = mCustomAlertDialog.getPrice();
                                // Same type rule as the condition label: "1" or "2" goes to
                                // confirm, any other value to confirm4S.
                                if (TextUtils.equals("1", type) || TextUtils.equals("2", type)) {
                                    confirm(inputPhone, inputPrice);
                                } else {
                                    confirm4S(inputPhone, inputPrice);

                                }
                            }
                        })
                        .setCancleButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .show2();
                break;
            default:
                break;
        }
    }


    //店铺推荐车辆的底部dialog
    private void shop() {
        // Builds the recommended-car sheet from its own layout; its views are kept in fields so
        // that initShopData and the request callbacks can reach them later.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_alertdialog_shop, null);
        RelativeLayout lLayout_bg_bottom = (RelativeLayout) view.findViewById(R.id.lLayout_bg);
        et_phone = (MyEditTextView) view.findViewById(R.id.et_phone);
        rv_shop = (RecyclerView) view.findViewById(R.id.rv_shop);
        ll_arrow = (LinearLayout) view.findViewById(R.id.ll_arrow);
        Button bt_get_price = (Button) view.findViewById(R.id.bt_get_price);
        // initShopRv uses rv_shop, so it must run after the lookups above.
        initShopRv();
        //创建Dialog并设置样式主题
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // The sheet is anchored to the bottom of the window.
        dialogWindow.setGravity(Gravity.BOTTOM);
        // The phone field starts with the mPhone extra, and the cursor is placed after its last
        // character.
        et_phone.setText(mPhone);
        et_phone.setSelection(mPhone.length());


        try {
            // With three or more cars the sheet is fixed at 600 dp tall, otherwise it wraps its
            // content; for example 5 cars give a 600 dp sheet and 2 cars a wrapped one. The width
            // is the screen width in both cases, and a null list leaves the inflated size.
            if (null != mCarsList) {
                if (mCarsList.size() >= 3) {
                    lLayout_bg_bottom.setLayoutParams(new FrameLayout.LayoutParams(DisplayUtil.getScreenWidth(mContext), DisplayUtil.dip2px(mContext, 600.0F)));
                } else {
                    lLayout_bg_bottom.setLayoutParams(new FrameLayout.LayoutParams(DisplayUtil.getScreenWidth(mContext),
                            LinearLayout.LayoutParams.WRAP_CONTENT));
                }
            }
        } catch (Exception e) {
            // Any error while sizing falls back to the wrapped height.
            lLayout_bg_bottom.setLayoutParams(new FrameLayout.LayoutParams(DisplayUtil.getScreenWidth(mContext),
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        bt_get_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone must be non-empty and pass isChinaPhoneLegal before the progress
                // dialog starts or any request is sent.
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    ToastUtil.showNorToast("请输入预留电话");
                    return;
                } else if (!RegexUtil.isChinaPhoneLegal(et_phone.getText().toString())) {
                    ToastUtil.showNorToast("请输入正确的手机号");
                    return;
                }
                // The builder is remade on every press, so tokens from an earlier attempt are not
                // carried over.
                sbToken = new StringBuilder();
                startProgressDialog();
                if (null != mCarsList && mCarsList.size() > 0) {
                    // Only cars still marked selected add a token; with a and c selected out of a,
                    // b and c the builder holds "a,c," until the trailing comma is removed.
                    for (int i = 0; i < mCarsList.size(); i++) {
                        if (mCarsList.get(i).isSel()) {
                            sbToken.append(mCarsList.get(i).getToken()).append(",");
                        }
                    }
                }
                // strip the trailing separator, if any car was selected
                if (sbToken.length() > 0) {
                    sbToken.deleteCharAt(sbToken.length() - 1);
                }
                // With no car selected, an empty token string is still posted.
                getPrice(sbToken.toString());
            }
        });
    }

    /**
     * Posts the low-price request for the comma-joined tokens. On failure the progress dialog is
     * stopped and the sheet stays open.
     */
    private void getPrice(String token) {
        VolleyUtil.post(Config.ADDLOWPRICECLUE)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        stopProgressDialog();
                        try {
                            // Success needs a JSON body whose code is 200; optInt gives 0 for a
                            // missing code, so that counts as failure, as does text that is not
                            // JSON.
                            if (new JSONObject(response).optInt("code") != 200) {
                                ToastUtil.showNorToast("操作失败");
                                return;
                            }
                        } catch (JSONException e) {
                            ToastUtil.showNorToast("操作失败");
                            return;
                        }
                        ToastUtil.showNorToast("成功");
                        // Only a successful request closes the sheet.
                        dialog.dismiss();
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        stopProgressDialog();
                        ToastUtil.showNorToast("网络错误");
                        Log.e("error", "onFaild: " + error.toString());
                    }
                }).build()
                .addParam("clueToken", token)
                .addParam("phone", et_phone.getText().toString())
                .start();

    }

    private void initShopData() {
        try {
            if (null != mCarsList && mCarsList.size() > 0) {
                for (int i = 0; i < mCarsList.size(); i++) {
                    // Every car starts selected, so deselections made the last time the sheet was
                    // open are reset each time it opens.
                    mCarsList.get(i).setSel(true);
                }
                // The list is reattached to the adapter on each opening, so the rows show the
                // freshly set flags.
                mRecommendCarAdapter.setNewData(mCarsList);
                rv_shop.setAdapter(mRecommendCarAdapter);

            }
            // The arrow row shows only when more than three cars are listed: 4 cars show it, 3 or
            // 0 hide it.
            if (mCarsList.size() == 0) {
                ll_arrow.setVisibility(View.GONE);
            } else if (mCarsList.size() <= 3) {
                ll_arrow.setVisibility(View.GONE);
            } else {
                ll_arrow.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }
    }

    private void initShopRv() {
        // Vertical list inside the sheet; when the list is empty the adapter shows the empty view
        // set below.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this.mContext, LinearLayoutManager.VERTICAL, false);
        mRecommendCarAdapter = new RecommendCarAdapter(mContext);
        mRecommendCarAdapter.setEmptyView(getEmptyView2("", R.mipmap.null_shop));
        mRecommendCarAdapter.openLoadAnimation();

        // The divider is 0 dp in both directions, so it adds no spacing between rows.
        rv_shop.addItemDecoration(Divider.builder()
                .color(getResources().getColor(com.mirotor.antqueen.R.color.color_00ffffff))
                .height(DisplayUtil.dip2px(mContext, 0.0F))
                .width(DisplayUtil.dip2px(mContext, 0.0F))
                .build());

        rv_shop.setLayoutManager(mLinearLayoutManager);
        mRecommendCarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap flips the selection flag in mCarsList itself, which the get-price button
                // reads; position indexes mCarsList because that is the list given to the adapter
                // in initShopData.
                mCarsList.get(position).setSel(!mCarsList.get(position).isSel());
                mRecommendCarAdapter.notifyDataSetChanged();
            }
        });
    }

    //车商抢单
    private void confirm(String inputPhone, String inputPrice) {
        // Posts the bid for this car's token with the entered price, phone and type; the server's
        // msg is shown whatever its code, and text that is not JSON only prints a stack trace.
        VolleyUtil.post(Config.CARBID)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            ToastUtil.showNorToast(jsonObject.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        ToastUtil.showNorToast("网络错误");
                    }
                }).build()
                .addParam("carToken", mToken)
                .addParam("price", inputPrice)
                .addParam("phone", inputPhone)
                .addParam("type", type)
                .start();
    }

    private void confirm4S(String inputPhone, String inputPrice) {
        // Same flow as confirm but against OFFERPRICE, sending the token as usedCarToken and no
        // type.
        VolleyUtil.post(Config.OFFERPRICE)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            ToastUtil.showNorToast(jsonObject.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        ToastUtil.showNorToast("网络错误");
                    }
                }).build()
                .addParam("usedCarToken", mToken)
                .addParam("price", inputPrice)
                .addParam("phone", inputPhone)
                .start();
    }

    private void call() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_alertdialog_bottom, null);
        RelativeLayout lLayout_bg_bottom = (RelativeLayout) view.findViewById(R.id.lLayout_bg);
        Button bt_call = (Button) view.findViewById(R.id.bt_call);
        Button bt_cancle = (Button) view.findViewById(R.id.bt_cancle);
        bt_call.setText("呼叫 " + mPhone);
        //创建Dialog并设置样式主题
        Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        lLayout_bg_bottom.setLayoutParams(new FrameLayout.LayoutParams(DisplayUtil.getScreenWidth(mContext),
                LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog.show();
        bt_call.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + mPhone);
                intent.setData(data);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        bt_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Long-press menu for one pager page: a bottom dialog whose first button saves the photo at
     * the given index, which can differ from the field position.
     */
    private void savePic(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_alertdialog_bottom, null);
        RelativeLayout lLayout_bg_bottom = (RelativeLayout) view.findViewById(R.id.lLayout_bg);
        Button bt_call = (Button) view.findViewById(R.id.bt_call);
        Button bt_cancle = (Button) view.findViewById(R.id.bt_cancle);
        bt_call.setText("保存图片到相册");
        //创建Dialog并设置样式主题
        Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        lLayout_bg_bottom.setLayoutParams(new FrameLayout.LayoutParams(DisplayUtil.getScreenWidth(mContext),
                LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog.show();
        bt_call.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onClick(View v) {
                // The file is written when Glide delivers the bitmap, while the dialog closes at
                // once without waiting for the load.
                Glide.with(mContext).load(url.get(position)).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        BitmapUtil.saveBitmap(resource, CarPicDetailActivity.this);
                    }
                });
                dialog.dismiss();
            }
        });
        bt_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
