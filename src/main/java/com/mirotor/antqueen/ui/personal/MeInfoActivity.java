/*
 * Shows and edits the signed-in user's profile. On creation it binds views, shows the masked phone
 * number from preferences and the avatar from the launching intent, and builds the avatar popup.
 * Each resume refetches the nickname and registers for EventBus events, and each pause
 * unregisters. Picking a gallery image from the popup uploads it. A success code asks the
 * presenter for user details, and receiveHttpEvent then reloads the avatar from the flag-108
 * event. Other rows open the phone, password or nickname editors, and the logout button clears the
 * session and returns to NewHomeActivity.
 */
package com.mirotor.antqueen.ui.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
import com.qiyukf.unicorn.api.Unicorn;
import com.mirotor.antqueen.Presenter.PersonalPresenter;
import com.mirotor.antqueen.Presenter.impl.PersonalPresenterImpl;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.HttpEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.httpdata.NicknameModel;
import com.mirotor.antqueen.model.httpdata.UserDetailInfoModel;
import com.mirotor.antqueen.ui.base.ViewInter;
import com.mirotor.antqueen.ui.common.SeeImage;
import com.mirotor.antqueen.ui.common.SharePreferencesUtil;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.mirotor.antqueen.util.IsLoginUtils;
import com.mirotor.antqueen.util.NumUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的个人资料页面
 */
public class MeInfoActivity extends Activity implements ViewInter {
    @BindView(R.id.img_arrow_back)
    ImageView imgArrowBack;

    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;

    @BindView(R.id.txt_toolbar_menu)
    TextView txtToolbarMenu;

    @BindView(R.id.txt_userinfo_phone)
    TextView txtUserinfoPhone;

    @BindView(R.id.txt_userinfo_nickname)
    TextView txtUserinfoNickname;

    @BindView(R.id.rll_userinfo_changenickname)
    RelativeLayout rllUserinfoChangenickname;

    @BindView(R.id.btn_loginP_login)
    Button btnLoginPLogin;

    @BindView(R.id.llt_child_hide)
    LinearLayout lltChildHide;
    @BindView(R.id.rimg_userinfo_face)
    RoundedImageView rimgUserinfoFace;

    @BindView(R.id.rll_userinfo_changephone)
    RelativeLayout rllUserinfoChangephone;
    /**
     * Last user details received through a flag-108 event; it is set only in receiveHttpEvent.
     */
    private UserDetailInfoModel detailInfoModel;

    @BindView(R.id.rll_userinfo_changepassword)
    RelativeLayout rllUserinfoChangepassword;
    PersonalPresenter mPersonalPresenter;
    private String path;
    private String faceUrl;
    /**
     * Created once in initPopwind, so the avatar click and onActivityResult depend on onCreate
     * having run first.
     */
    private PopupWindow popupWindow;
    /**
     * Stays null until the nickname request succeeds, and toChangeNickname does nothing while it
     * is null.
     */
    NicknameModel nicknameModel;
    /**
     * Comes first from the "user_img" extra, is replaced by the avatar from a flag-108 event, and
     * is passed to SeeImage by the view button.
     */
    String userAvatarUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must come before setTitleBar
        // and any use of the bound views below.
        setContentView(R.layout.activity_me_info);
        mPersonalPresenter = new PersonalPresenterImpl(this);
        ButterKnife.bind(this);
        setTitleBar();
        // The phone number is read from the "user_name" preference and masked before display, and
        // an empty value leaves the text view untouched.
        String user_name = (String) SharePreferencesUtil.get(this, "user_name", null);
        if (!TextUtils.isEmpty(user_name)) {
            txtUserinfoPhone.setText(NumUtil.hidePhoneNum(user_name));
        }
        // userAvatarUrl has to be set before getIntentData, which reads it to load the avatar.
        userAvatarUrl = getIntent().getStringExtra("user_img");
        getIntentData();
        initPopwind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching the nickname on every resume means a nickname edited in NicknameChangeActivity
        // shows up on return.
        getNickName();
        // Registration here and unregistration in onPause mean HttpEvents reach receiveHttpEvent
        // only while this screen is in the foreground.
        EventBus.getDefault().register(this);//注册
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);//注销
    }

    private void getIntentData() {
        // A non-empty URL is loaded through Glide, which falls back to the default drawable if
        // loading fails. An empty URL shows the default drawable directly.
        if (!userAvatarUrl.isEmpty()) {
            Glide.with(this).load(userAvatarUrl).error(getResources().getDrawable(R.drawable.personal_mayi_default)).into(rimgUserinfoFace);
        } else {
            rimgUserinfoFace.setImageResource(R.drawable.personal_mayi_default);
        }

        // The child-only section is shown only when the stored parent value equals "0", and it is
        // hidden for any other value including null.
        if (StringUtils.equals(CommonConstant.getUserParent(this), "0")) {
            lltChildHide.setVisibility(View.VISIBLE);
        } else {
            lltChildHide.setVisibility(View.GONE);
        }
    }

    private void getNickName() {
        // POSTs the nickname query. The response updates the view only when "success" is true and
        // the parsed nickname is not blank.
        VolleyUtil
                .post("http://api.example/car/api/v1/pay/query_mayi")
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getBoolean throws JSONException if "success" is missing, and that
                            // exception is caught below, leaving the nickname unchanged.
                            boolean isSuccess = jsonObject.getBoolean("success");
                            if (isSuccess) {
                                Gson gson = new Gson();
                                nicknameModel = gson.fromJson(response, NicknameModel.class);
                                // The model is still stored when the nickname is blank, so the
                                // change screen can open with user_id and no nickname extra.
                                if (nicknameModel != null
                                        && nicknameModel.getData() != null
                                        && StringUtils.isNotBlank(nicknameModel.getData().getNickName())) {
                                    txtUserinfoNickname.setText(nicknameModel.getData().getNickName());
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    // A network failure leaves the current nickname text and the stored model as
                    // they were.
                    @Override
                    public void onFaild(VolleyError error) {

                    }
                }).build().start();

    }

    private void setTitleBar() {
        txtToolbarTitle.setText("个人资料");
    }

    //++++++++++++++以下 隐藏中间4位真实号码
    private String setShowPhoneNum(String user_name) {
        // Masks the middle digits. For example, "13812345678" has chars 3..6 ("1234") deleted and
        // "****" inserted, giving "138****5678". The input needs at least 3 characters.
        StringBuilder builder = new StringBuilder(user_name);
        builder.delete(3, 7);
        builder.insert(3, "****");
        return builder.toString();

    }


    @OnClick(R.id.img_arrow_back)
    public void backBtnOnClick(View view) {
        finish();
    }


    @OnClick(R.id.rimg_userinfo_face)
    public void userInfoFaceOnClick(View view) { //头像的点击事件
        // Dims the activity window to 0.6 alpha while the popup is open, and the Popupwindow
        // dismiss listener restores it to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        // The popup is anchored at the bottom and offset upward by the virtual-key height so it is
        // not covered by on-screen navigation keys.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, -UIUtil.getVirtuakeyHight(this));

    }

    @OnClick(R.id.rll_userinfo_changephone)
    public void toChangePhoneActivity(View view) {
        Intent intent = new Intent(this, ChangePhoneActivity.class);
        startActivity(intent);
    }

    /**
     * 修改登录密码
     **/
    @OnClick(R.id.rll_userinfo_changepassword)
    public void toChangePassWord(View view) {
        Intent intent = new Intent(this, ChangePasActivity.class);
        startActivity(intent);
        // Unlike the phone editor, opening the password editor also closes this screen.
        finish();
    }

    @OnClick(R.id.btn_loginP_login)
    public void Logout(View view) {
        // Logging out records an analytics event, clears the customer-service user info, and
        // clears the local login via CommonConstant.UserLogOut.
        MobclickAgent.onEvent(this, "MY_LOGIN_OUT_CLICK");
        Unicorn.setUserInfo(null);
        CommonConstant.UserLogOut(this);
        // 退出登录时关闭首页
        NewHomeActivity.activity.finish();
        //注销极光推送所绑定的 alias
        JPushInterface.setAlias(MeInfoActivity.this, "", new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {

            }
        });
        // Because the existing home activity was finished above, this starts a fresh
        // NewHomeActivity before closing this screen.
        Intent intent = new Intent(MeInfoActivity.this, NewHomeActivity.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.rll_userinfo_changenickname)
    public void toChangeNickname(View view) {
        // 昵称信息尚未加载成功
        if (nicknameModel == null || nicknameModel.getData() == null) {
            return;
        }
        Intent intent = new Intent(this, NicknameChangeActivity.class);
        if (StringUtils.isNotBlank(nicknameModel.getData().getNickName())) {
            intent.putExtra("nickname", nicknameModel.getData().getNickName());
        }
        // user_id is always sent once the model's data is present, while the nickname extra is
        // added only when it is not blank.
        intent.putExtra("user_id", nicknameModel.getData().getU_id());
        startActivity(intent);
    }

    //+++++++++++++++++++++++++++++++++++++++++++++ 修改头像图片
    /**
     * create a popupwindow
     */
    private void initPopwind() {
        // The popup offers three visible buttons: a gallery pick (relabelled "更换照片"), a
        // view-avatar button (relabelled "查看"), and cancel. The camera button is hidden.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_photo, null);
        /*按钮*/
        TextView pop_btn_camera = (TextView) view.findViewById(R.id.pop_btn_camera);
        TextView pop_btn_photo = (TextView) view.findViewById(R.id.pop_btn_photo);
        TextView pop_btn_no = (TextView) view.findViewById(R.id.pop_btn_no);
        TextView pop_btn_edit = (TextView) view.findViewById(R.id.pop_btn_vin);
        /*Set Visiblity*/
        pop_btn_camera.setVisibility(View.GONE);
        pop_btn_edit.setVisibility(View.VISIBLE);
        /*Initialize popupWindows*/
        popupWindow = new PopupWindow(this);
        popupWindow = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // A background drawable is set alongside outside-touchable and focusable, so taps outside
        // the popup or the back key dismiss it and trigger the alpha reset.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new Popupwindow());
        /*相册*/
        pop_btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // Request code 1 is the only case that onActivityResult handles.
                startActivityForResult(intent, 1);
            }
        });
        /*取消*/
        pop_btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        /*查看大图*/

        pop_btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent intent = new Intent(MeInfoActivity.this, SeeImage.class);
                // SeeImage receives code 5 and the current avatar URL as its "path" extra.
                intent.putExtra("code", 5);
                intent.putExtra("path", userAvatarUrl);
                startActivity(intent);

            }
        });
        pop_btn_photo.setText("更换照片");
        pop_btn_edit.setText("查看");
    }

    /**
     * 更改头像
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) { //从手机里面更换照片
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case 1:
                // The popup is dismissed for every request-code-1 result, including a cancelled
                // pick where data is null.
                popupWindow.dismiss();
                if (data != null) {
                    try {
                        // 实现图片的上传
                        System.out.println("path1===" + data.getData());
                        // getPath turns the picked content URI into a file path for the upload's
                        // "file" part.
                        path = getPath(data.getData());
                        // The upload is skipped when there is no logged-in user id.
                        if (IsLoginUtils.userId(this) != null) {
                            RequestParams params = new RequestParams();
                            params.put("user_id", IsLoginUtils.userId(this));
                            params.put("file", new File(path));
                            HttpUtil.post(Config.UPLOAD_PICTURE, params, new AsyncHttpResponseHandler() {

                                @Override
                                public void onSuccess(int statusCode, Header[] headers,
                                                      byte[] responseBody) {
                                    try {
                                        Log.e("MeInfoActivity", new String(responseBody));
                                        JSONObject obj = new JSONObject(new String(responseBody));

                                        System.out.println("result_picture:2" + new String(responseBody));

                                        // Only code 1 triggers a reload of user details, which
                                        // later arrive as a flag-108 HttpEvent. Any other code or
                                        // malformed JSON changes nothing on screen.
                                        int code = obj.optInt("code");
                                        if (code == 1) {
                                            mPersonalPresenter.reqUserInfo(CommonConstant.getUserID(MeInfoActivity.this));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailure(int statusCode, Header[] headers,
                                                      byte[] responseBody, Throwable error) {
                                    // Every upload failure shows the same size message, whatever
                                    // the status code or error.
                                    Toast.makeText(MeInfoActivity.this, "图片超过预定大小，请更换图片", Toast.LENGTH_LONG).show();

                                }
                            });
                        }

                    } catch (Exception e) {
                        // Any exception while resolving the path or building the request is
                        // reported as an image-read failure.
                        e.printStackTrace();
                        Toast.makeText(MeInfoActivity.this, "图片读取失败，请更换图片", Toast.LENGTH_LONG).show();
                    }

                }
                break;

            default:
                break;
        }
    }

    /**
     * Queries the media store for the DATA column of uri and returns the first row's value. When
     * the query returns no cursor, it falls back to uri.getPath().
     */
    public String getPath(Uri uri) {

        String[] projection = {MediaStore.Images.Media.DATA};

        Cursor cursor = getContentResolver().query(uri, projection, null, null,
                null);
        if (cursor != null) {

            try {
                // moveToFirst's result is not checked, so the value comes from whatever row the
                // cursor is positioned on.
                cursor.moveToFirst();

                int column_index = cursor
                        .getColumnIndex(projection[0]);

                // 最后根据索引值获取图片路径
                String path = cursor.getString(column_index);
                return path;
            } finally {
                // The finally block closes the cursor even though the method returns from inside
                // the try.
                cursor.close();
            }
        }

        //如果是空的, 那么返回uri的路径
        return uri.getPath();
    }
    /**
     * Restores full window alpha whenever the popup closes, undoing the 0.6 dimming set in
     * userInfoFaceOnClick.
     */
    class Popupwindow implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        }
    }


    /**
     * Receives events only between onResume and onPause, while this activity is registered.
     */
    @Subscribe
    public void receiveHttpEvent(HttpEvent httpEvent) {
        int tag = httpEvent.getHttpFlag();
        switch (tag) {
            // Flag 108 carries a UserDetailInfoModel. Its native avatar replaces userAvatarUrl,
            // and getIntentData then reloads the image and re-evaluates the child section.
            case 108:
                detailInfoModel = (UserDetailInfoModel) httpEvent.getObj();
                Logger.d(detailInfoModel.toString());
                userAvatarUrl = detailInfoModel.getData().getAvatar_native();
                getIntentData();
                break;

            default:
                break;
        }
    }
}
