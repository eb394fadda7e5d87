/*
 * Screen that lets the user obtain a vehicle VIN from a photo and return it to the calling
 * activity. A picture path from the launching intent, or one delivered later through the
 * registered broadcast, is previewed and sent base64-encoded to an OCR servlet, first with pid 5
 * and then with pid 1 as a fallback, and a recognized VIN fills the edit box. The edit box uses a
 * custom in-app keyboard instead of the system one, and the preview can be rotated in 90-degree
 * steps. Commit returns the edited text as extra "VIN" with result code 99.
 */
package com.mirotor.antqueen.ui.wholesale;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DialerKeyListener;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mfsj.pictures.baselibrary.AppCommon;
import com.mirotor.antqueen.ExampleApplication;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.ui.common.PhotosActivity;
import com.mirotor.antqueen.ui.text.EventEntry;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.mirotor.antqueen.util.AllCapTransformationMethod;
import com.mirotor.antqueen.util.EditUtils;
import com.mirotor.antqueen.util.KeyboardUtil;
import com.mirotor.antqueen.view.BitmapUtil;
import com.mirotor.antqueen.view.MyEditTexts;

import java.lang.reflect.Method;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车架号拍照界面
 */
public class VinCheckActivity extends Activity {
    public static final String TAG = "VinCheckActivity";
    @BindView(R.id.check_image_view)
    ImageView checkImageView;
    @BindView(R.id.check_vin_edit)
    MyEditTexts checkVinEdit;
    @BindView(R.id.check_commit)
    Button commitButton;
    @BindView(R.id.check_root_view)
    RelativeLayout check_root_view;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.check_degree_img)
    ImageView check_degree_img;
    /**
     * Built once in initPopwind; the preview click handler only reads it when tapped, after
     * onCreate has finished.
     */
    private PopupWindow popupWindow;
    /**
     * Path of the image last sent for recognition; both OCR requests and the rotate handler read
     * it from here.
     */
    String imagePath;
    /**
     * Replaced by each createProgressDialog call; the OCR callbacks dismiss whichever instance is
     * current.
     */
    ProgressDialog progressDialog;
    /**
     * Created on the first touch of the VIN box and reused afterwards.
     */
    KeyboardUtil keyboardUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vin_check);
        ButterKnife.bind(this);

        // The receiver listens on the same action string that the photo picker is given as its
        // send tag; on API 33 and later it is registered as not exported, so broadcasts from other
        // apps do not reach it.
        IntentFilter filter = new IntentFilter("VinCheckActivity");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, filter);
        }
        // A missing "path" extra yields null, in which case checkImageToVin does nothing and the
        // screen waits for a photo chosen through the popup.
        checkImageToVin(getIntent().getStringExtra("path"));
        checkImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dims the activity window to 60% opacity while the popup is open; the popup's
                // dismiss listener restores it to 1.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.6f;
                getWindow().setAttributes(lp);
                // Anchored at the bottom with a y offset equal to the negated value returned by
                // UIUtil.getVirtuakeyHight.
                popupWindow.showAtLocation(check_root_view,
                        Gravity.BOTTOM, 0, -UIUtil.getVirtuakeyHight(VinCheckActivity.this));
            }
        });
        initPopwind();
        setEdtInquiryProfessionalVin();
    }

    /**
     * Stores the path, shows a progress dialog, previews a compressed decode of the image and
     * starts recognition; a null path leaves the field and the screen unchanged.
     */
    private void checkImageToVin(String path){
        imagePath = path;
        if (null != imagePath) {
            // Posting defers creating the dialog to a later pass of the current thread's message
            // loop instead of doing it inside onCreate or onReceive.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    createProgressDialog("识别中,请稍后...");
                }
            });
            Bitmap bitmap = BitmapUtil.compressImageFromFile(imagePath);
            checkImageView.setImageBitmap(bitmap);
            // Only exceptions thrown while building or sending the request land here, for example
            // from encoding the file; parse and network errors are handled in the response
            // callbacks.
            try {
                identifyVinByType5();
            } catch (Exception e) {
                e.printStackTrace();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                    }
                });
            }
        }
    }

    /**
     * Acts only on broadcasts whose "type" extra is "1": it takes the first photo of the
     * EventEntry, recompresses it, saves it through BitmapUtil and restarts recognition on the
     * saved path. An empty photo list is ignored.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String type = intent.getExtras().getString("type");
            if ("1".equals(type)) {
                EventEntry entry = (EventEntry) intent.getExtras().getSerializable("photo");
                if (entry.photos.size() > 0) {
                    Bitmap bt1 = BitmapUtil.compressImageFromFile(entry.photos.get(0).getPath());
                    String path = BitmapUtil.saveCompressionBitmap(VinCheckActivity.this,bt1);
                    checkImageToVin(path);
                }
            }
        }
    };

    /**
     * Builds the photo chooser popup from pop_photo, hiding the camera and VIN entries so only the
     * photo and cancel buttons remain visible.
     */
    private void initPopwind() {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_photo, null);
        TextView pop_btn_camera = (TextView) contentView.findViewById(R.id.pop_btn_camera);
        TextView pop_btn_photo = (TextView) contentView.findViewById(R.id.pop_btn_photo);
        TextView pop_btn_no = (TextView) contentView.findViewById(R.id.pop_btn_no);
        TextView pop_btn_edit = (TextView) contentView.findViewById(R.id.pop_btn_vin);
        pop_btn_camera.setVisibility(View.GONE);
        pop_btn_edit.setVisibility(View.GONE);
        popupWindow = new PopupWindow(this);
        // 设置布局的参数
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置空的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置touch事件
        popupWindow.setTouchable(true);
        // 设置PopupWindow可获得焦点
        popupWindow.setFocusable(true);
        // With a background set and focusable and outside-touchable enabled, a tap outside the
        // popup dismisses it, which runs the dismiss listener below.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        pop_btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens PhotosActivity with max_num 1 and a send tag equal to this activity's
                // broadcast action.
                final Intent intent = new Intent(VinCheckActivity.this, PhotosActivity.class);
                intent.putExtra(PhotosActivity.SEND_TAG, "VinCheckActivity");
                intent.putExtra("max_num", 1);
                intent.putExtra("from_page_type", 1);
                VinCheckActivity.this.startActivity(intent);
                popupWindow.dismiss();

            }
        });
        pop_btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        pop_btn_photo.setText("拍照/上传照片");
    }

    /**
     * Each call builds a new indeterminate, non-cancelable dialog using the animation drawable and
     * shows it at once, overwriting the previous instance in the field.
     */
    private void createProgressDialog(String content){
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminateDrawable(ExampleApplication.getContextObject().getResources()
                .getDrawable(R.drawable.animation));
        progressDialog.setMessage(content);
        progressDialog.show();
    }

    //键盘初始化
    private void setEdtInquiryProfessionalVin() {

        // Configures the VIN box: upper-case display, a custom keyboard in place of the system
        // one, a restricted character set and a 17-character cap.
        EditUtils.allCapitalLetters(checkVinEdit);
        checkVinEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts only when the finger lifts; returning false lets the EditText still handle
                // the touch for focus and cursor placement.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    // On API 10 and below the input type is cleared; on later levels the window
                    // hides soft input and setShowSoftInputOnFocus(false) is invoked through
                    // reflection, any failure being only logged.
                    if (sdkInt <= Build.VERSION_CODES.GINGERBREAD_MR1) {
                        checkVinEdit.setInputType(InputType.TYPE_NULL);
                    } else {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        try {
                            Class<EditText> cls = EditText.class;
                            Method setSoftInputShownOnFocus;
                            setSoftInputShownOnFocus = cls.getMethod("setShowSoftInputOnFocus",
                                    boolean.class);
                            setSoftInputShownOnFocus.setAccessible(true);
                            setSoftInputShownOnFocus.invoke(checkVinEdit, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    hideKeyboard();
                    if (null == keyboardUtil) {
                        // Bound to this activity, the VIN box and the check_keyboard_inqury view;
                        // the instance is kept for reuse and for hiding in onDestroy.
                        keyboardUtil = new KeyboardUtil(VinCheckActivity.this,VinCheckActivity.this,checkVinEdit,R.id.check_keyboard_inqury);
                    }
                    keyboardUtil.showKeyboard();
                }
                return false;
            }
        });
        checkVinEdit.setTransformationMethod(new AllCapTransformationMethod());
        // Accepted characters come from the login_only_can_input string resource, so typed
        // characters outside that set are rejected by the DialerKeyListener.
        checkVinEdit.setKeyListener(new DialerKeyListener() {
            @Override
            public int getInputType() {
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }

            @Override
            protected char[] getAcceptedChars() {
                char[] data = getResources().getString(R.string.login_only_can_input).toCharArray();
                return data;
            }
        });
        checkVinEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                InputFilter[] fArray = new InputFilter[1];
                // Installs a 17-character LengthFilter on every change; setFilters replaces any
                // filters set earlier on the box.
                fArray[0] = new InputFilter.LengthFilter(17);
                checkVinEdit.setFilters(fArray);
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    // 隐藏键盘
    private boolean hideKeyboard() {
        // Returns true only when the system input method was active for the VIN box and a hide was
        // requested.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive(checkVinEdit)) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            return true;
        }
        return false;
    }

    /**
     * First recognition attempt, with pid 5. ErrorCode "0" puts the VIN into the box with the
     * cursor at the end and dismisses the dialog; any other ErrorCode, or none at all, falls back
     * to identifyVinByType1, which leaves the dialog showing until that request finishes.
     */
    private void identifyVinByType5() throws Exception {
        RequestParams params = new RequestParams();
        params.put("pid", "5");
        params.put("filedata", AppCommon.encodeBase64File(imagePath));
        HttpUtil.post("http://203.0.113.12:8090/OcrWeb/servlet/OcrServlet", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    if (jsonObject.has("ErrorCode")) {
                        if (jsonObject.getString("ErrorCode").equals("0")) {
                            String vin = jsonObject.getString("VIN");
                            checkVinEdit.setText(vin);
                            checkVinEdit.setSelection(vin.length());
                            progressDialog.dismiss();
                        } else {
                            try {
                                identifyVinByType1();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            identifyVinByType1();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Logs the raw response after the branch has been taken, including on
                    // fallback.
                    Log.e("====", "result_picture:2" + new String(responseBody));
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A failed request on this attempt ends recognition with no fallback and no
                // message.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Fallback request with pid 1. Unlike the first attempt, it reports a non-zero ErrorCode and a
     * network failure to the user with a dialog, while a response lacking ErrorCode only closes
     * the progress dialog.
     */
    private void identifyVinByType1() throws Exception {
        RequestParams params = new RequestParams();
        params.put("pid", "1");
        params.put("filedata", AppCommon.encodeBase64File(imagePath));
        HttpUtil.post("http://203.0.113.12:8090/OcrWeb/servlet/OcrServlet", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    if (jsonObject.has("ErrorCode")) {
                        if (jsonObject.getString("ErrorCode").equals("0")) {
                            String vin = jsonObject.getString("VIN");
                            checkVinEdit.setText(vin);
                            checkVinEdit.setSelection(vin.length());
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            AppCommon.showWightDialog(VinCheckActivity.this,"请仔细核对VIN码");
                        }
                    } else {
                        progressDialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                progressDialog.dismiss();
                AppCommon.showWightDialog(VinCheckActivity.this,"网络连接失败");
            }
        });
    }

    @OnClick(R.id.check_commit)
    public void commit(View view) {
        // Any non-empty text is accepted whatever its length; the caller receives result code 99
        // with the text under "VIN", while empty text shows a toast and keeps the screen open.
        if (checkVinEdit.getText() != null && checkVinEdit.getText().length() > 0) {
            Intent rIntent = new Intent();
            rIntent.putExtra("VIN", checkVinEdit.getText().toString());
            setResult(99, rIntent);
            finish();
        } else {
            Toast.makeText(ExampleApplication.getContextObject(), "车架号不符合规范，请重新选择", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Absolute rotation in degrees applied to a freshly decoded image, not added to the one
     * already displayed.
     */
    private int rotion = 0;
    @OnClick(R.id.check_degree_img)
    public void degressImage(View view) {
        // Decodes the original file again on each tap, so the angle is always measured from the
        // unrotated image; if decoding yields no bitmap, nothing changes.
        Bitmap bitmap = BitmapUtil.compressImageFromFile(imagePath);
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        // Cycles 0→90→180→270→360, and from 360 the else branch returns to 90. For example, the
        // fourth tap sets 360, which shows the image upright, and the fifth shows it at 90 again.
        if (rotion == 0) {
            rotion = 90;
            matrix.setRotate(90);
        } else if (rotion == 90) {
            rotion = 180;
            matrix.setRotate(180);
        } else if (rotion == 180) {
            rotion = 270;
            matrix.setRotate(270);
        } else if (rotion == 270) {
            rotion = 360;
            matrix.setRotate(360);
        }else{
            rotion = 90;
            matrix.setRotate(90);
        }
        // The rotated copy is only displayed; imagePath still names the unrotated file, so later
        // OCR requests and taps use the original.
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        checkImageView.setImageBitmap(bitmap2);
    }

    @OnClick(R.id.iv_back)
    public void back(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        unregisterReceiver(broadcastReceiver);
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(checkVinEdit.getWindowToken(), 0);
        // The custom keyboard exists only if the VIN box was touched at least once.
        if(keyboardUtil!=null) {
            keyboardUtil.hideKeyboard();
        }
        hideKeyboard();
    }
}
