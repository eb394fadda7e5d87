/*
 * Runs a car-dealer certification form: the user picks a region, types a name and a market, and
 * attaches up to three photos before submitting. Tapping an upload row records its slot number in
 * status, dims the window and opens a popup that offers the camera or the gallery.
 * onActivityResult decodes a scaled-down bitmap and shows a preview. saveBitmap then recompresses
 * the image to disk and uploads it through one shared Volley queue, and listenerss stores the
 * returned image address in str01 to str03 according to the current status. The confirm button
 * checks the text fields, a chosen slot and at least one address, then posts everything to
 * Config.RENZHENG and finishes with result code 2 when the server returns status "1".
 */
package com.mirotor.antqueen.ui.personal;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.mirotor.antqueen.util.MultipartRequest;
import com.mirotor.antqueen.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车商认证
 *
 */
public class CarCertificationActivity2 extends FragmentActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.et_place)
    TextView mEtPlace;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.et_market)
    EditText mEtMarket;
    @BindView(R.id.rl_upload_zhizhao)
    RelativeLayout mRlUploadZhizhao;
    @BindView(R.id.rl_upload_id_card)
    RelativeLayout mRlUploadIdCard;
    @BindView(R.id.rl_upload_shop)
    RelativeLayout mRlUploadShop;
    @BindView(R.id.bt_confirm)
    Button mBtConfirm;
    @BindView(R.id.iv01)
    ImageView mIv01;
    @BindView(R.id.iv02)
    ImageView mIv02;
    @BindView(R.id.iv03)
    ImageView mIv03;
    /**
     * Built once in initPictrueView during onCreate, so it exists before any upload row can be
     * tapped.
     */
    private PopupWindow popupWindow;
    /**
     * Current upload slot: 1, 2 or 3 after a row is tapped, 0 until then; it decides which
     * preview, file field and address field the later steps write.
     */
    private int status;
    /**
     * Source image path: the camera output file set before request 2 is launched, or the gallery
     * file resolved by getPath for request 1.
     */
    private String path;
    private int is_rotate;
    private SharedPreferences preferences;
    /**
     * Read from preferences in onCreate, falling back to an empty string, and sent as is with the
     * form.
     */
    private String user_id;
    /**
     * Shared by the upload step and the submit step; each step replaces it with a new dialog, and
     * the callbacks dismiss whichever one is current.
     */
    private ProgressDialog progressDialog;
    /**
     * type comes from the launching intent; when it is non-empty, back navigation opens the home
     * screen instead of only closing.
     */
    private String mfile, type;
    /**
     * Paths of the saved, compressed files for slots 1 to 3, assigned in saveBitmap.
     */
    private String mfile01, mfile02, mfile03;
    /**
     * Created lazily on the first upload and reused for later ones until onDestroy stops it.
     */
    private RequestQueue uploadQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the platform rejects window features requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_certification2);
        // Bound after setContentView so the ids can be found in the inflated layout.
        ButterKnife.bind(this);

        PushAgent.getInstance(getApplicationContext()).onAppStart();
        type = getIntent().getStringExtra("type");

        preferences = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        user_id = preferences.getString("user_id", "");
        // Prepares the photo popup now so the upload rows can show it immediately.
        initPictrueView();
    }

    @OnClick({R.id.iv_back, R.id.et_place, R.id.rl_upload_zhizhao, R.id.rl_upload_id_card, R.id.rl_upload_shop, R.id.bt_confirm})
    public void onClick(View view) {
        // One handler serves all six views and tells them apart by id.
        switch (view.getId()) {
            case R.id.iv_back:
                // With a type extra, back goes to NewHomeActivity before closing; without one it
                // only closes.
                if (StringUtils.isNotEmpty(type)) {
                    Intent intent = new Intent(CarCertificationActivity2.this, NewHomeActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.et_place:
                Intent intent = new Intent(this, ListViewSelectActivity.class);
                // Request code 9 is matched in onActivityResult, which fills the region field from
                // the returned city_name extra.
                startActivityForResult(intent, 9);
                break;
            case R.id.rl_upload_zhizhao:
                // All views in the window share one window token, so the id-card row serves to
                // hide the keyboard for all three slots.
                hideInputManager(CarCertificationActivity2.this, mRlUploadIdCard);
                // Slots 1, 2 and 3 map to the first, second and third preview, file path and
                // address fields.
                status = 1;
                // Dims the activity to alpha 0.6; the popup's dismiss listener restores it to 1.
                setWindowAlpha();
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, -UIUtil.getVirtuakeyHight(this));
                break;
            case R.id.rl_upload_id_card:
                hideInputManager(CarCertificationActivity2.this, mRlUploadIdCard);
                status = 2;
                setWindowAlpha();
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, -UIUtil.getVirtuakeyHight(this));
                break;
            case R.id.rl_upload_shop:
                hideInputManager(CarCertificationActivity2.this, mRlUploadIdCard);
                status = 3;
                setWindowAlpha();
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, -UIUtil.getVirtuakeyHight(this));
                break;
            case R.id.bt_confirm:
                // Checks run in order (region, name, market); the first empty field shows its
                // toast and stops the submit.
                if ("".equals(mEtPlace.getText().toString().trim())) {
                    ToastUtil.showNorToast("请选择地区");
                    return;
                }
                if ("".equals(mEtName.getText().toString().trim())) {
                    ToastUtil.showNorToast("请输入姓名");
                    return;
                }
                if ("".equals(mEtMarket.getText().toString().trim())) {
                    ToastUtil.showNorToast("交易市场不能为空");
                    return;
                }
                // Checks that some slot was chosen and at least one upload returned a URL. It does
                // not check that all three photos uploaded.
                if (status == 0 || (StringUtils.isEmpty(str01) && StringUtils.isEmpty(str02) && StringUtils.isEmpty(str03))) {
                    ToastUtil.showNorToast("请上传资料");
                    return;
                }
                // Nothing is sent until the user confirms in this dialog.
                new android.app.AlertDialog.Builder(CarCertificationActivity2.this).setTitle("提示").setMessage("请确认提交信息是否无误").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        progressDialog = new ProgressDialog(CarCertificationActivity2.this);
                        progressDialog.setIndeterminate(true);
                        // The dialog can't be cancelled, so it stays up while the request is in
                        // flight; the HTTP callbacks close it.
                        progressDialog.setCancelable(false);
                        progressDialog.setIndeterminateDrawable(CarCertificationActivity2.this.getResources().getDrawable(R.drawable.animation));
                        progressDialog.setMessage("请不要离开，认证中...");
                        progressDialog.show();
                        RequestParams params = new RequestParams();
                        params.put("user_id", user_id);
                        params.put("dealer_area", mEtPlace.getText().toString().trim());
                        params.put("dealer_market", mEtMarket.getText().toString().trim());
                        params.put("dealer_name", mEtName.getText().toString().trim());
                        // The same fixed value is sent with every submission.
                        params.put("dealer_no_shop", "1");
                        // These are the addresses returned by the uploads; a slot that never got
                        // an address is sent with its initial empty value.
                        params.put("a1", str01);
                        params.put("b1", str02);
                        params.put("c1", str03);
                        params.put("d1", str04);

                        System.out.println("result:" + params.toString());
                        MobclickAgent.onEvent(getApplicationContext(), "CHESHANG_SEND_SUCCESS");
                        // The response handler is created on the main thread, so its callbacks run
                        // there and can touch the views.
                        HttpUtil.post(Config.RENZHENG, params, new AsyncHttpResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                // Dismissed first, whatever the response contains.
                                progressDialog.dismiss();

                                try {
                                    // The body is decoded with the platform's default charset.
                                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                                    // Only status "1" closes the screen; any other status or an
                                    // unparsable body leaves the form open with no message.
                                    if ("1".equals(jsonObject.optString("status"))) {
                                        ToastUtil.showNorToast(jsonObject.optString("msg"));
                                        Intent intent = new Intent();
                                        intent.putExtra("status", 1);
                                        // Result code 2 with the extra status set to 1 tells the
                                        // caller that the certification was submitted.
                                        setResult(2, intent);
                                        finish();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                System.out.println("result:00" + statusCode);
                                // Guarded because the dialog may already have been dismissed.
                                if (progressDialog != null && progressDialog.isShowing())
                                    progressDialog.dismiss();
                            }
                        });
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
                break;
        }

    }

    /**
     * Builds the photo-source popup from pop_photo, with camera, gallery and cancel actions; the
     * VIN action is hidden on this screen.
     */
    private void initPictrueView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view_camera = inflater.inflate(R.layout.pop_photo, null);
        TextView pop_btn_camera = (TextView) view_camera
                .findViewById(R.id.pop_btn_camera);
        TextView pop_btn_photo = (TextView) view_camera
                .findViewById(R.id.pop_btn_photo);
        TextView pop_btn_no = (TextView) view_camera
                .findViewById(R.id.pop_btn_no);
        TextView pop_btn_vin = (TextView) view_camera
                .findViewById(R.id.pop_btn_vin);
        pop_btn_vin.setVisibility(View.GONE);

        popupWindow = new PopupWindow(this);
        popupWindow = new PopupWindow(view_camera, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The background drawable lets the focusable, outside-touchable popup close when the user
        // taps outside it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        pop_btn_camera.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera writes into the public DCIM folder, so external storage must be
                // mounted.
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    String name = DateFormat.format("yyyyMMddHHmmss",
                            Calendar.getInstance(Locale.CHINA))
                            + ".jpg";
                    File file = new File(
                            Environment
                                    .getExternalStoragePublicDirectory(
                                            Environment.DIRECTORY_DCIM)
                                    .getAbsolutePath());
                    // A separator is added, so the file lands inside the DCIM folder, e.g.
                    // ".../DCIM/yyyyMMddHHmmss.jpg".
                    path = file.getPath() + File.separator + name;
                    File vFile = new File(path);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The authority must match a FileProvider declared for the app, or
                    // getUriForFile throws.
                    Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.donkor.demo.takephoto.fileprovider", vFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    // Request code 2; onActivityResult decodes the file at path, which holds an
                    // image only once the camera has written it.
                    startActivityForResult(intent, 2);
                } else {
                    ToastUtil.showNorToast("没有SD卡");
                }
            }
        });

        pop_btn_photo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*");
                // Request code 1; the chosen image's content URI comes back in the result intent.
                startActivityForResult(intent, 1);
            }
        });

        pop_btn_no.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the popup also fires the dismiss listener below.
                popupWindow.dismiss();
            }
        });

        popupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes setWindowAlpha whenever the popup closes, by any route.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

    }

    /**
     * Hides the soft keyboard of the window that holds focusView, and returns quietly if the view
     * or the input service is null.
     */
    public static void hideInputManager(Context context, View focusView) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focusView != null && imm != null) {
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }
    }

    /**
     * 用来设置窗口背景变暗
     */
    private void setWindowAlpha() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause so the analytics agent records this screen's session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the shared queue ends its worker threads; nulling it lets a later upload build
        // a new queue.
        if (uploadQueue != null) {
            uploadQueue.stop();
            uploadQueue = null;
        }
    }

    /**
     * Re-encodes the bitmap as JPEG, lowering the quality until the bytes fit the size limit, then
     * decodes that JPEG back into a new bitmap.
     */
    private Bitmap compressImage(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        // Integer division means the loop ends once the output is below 101*1024 = 103424 bytes;
        // for example, 103423 bytes gives 100 and stops it. The first pass repeats quality 100,
        // then 90, 80 and so on.
        while (baos.toByteArray().length / 1024 > 100) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        return bitmap;

    }

    /**
     * Compresses the bitmap, writes it as a quality-85 JPEG into an appPhoto folder named after
     * the app label on external storage, then uploads that file for the current slot and shows a
     * progress dialog that the Volley listeners close.
     */
    private void saveBitmap(Bitmap image) {
        Bitmap bitmap = compressImage(image);
        File dir = new File(Environment.getExternalStorageDirectory() + File.separator
                + getApplicationName(getApplicationContext()) + File.separator + "appPhoto");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String path = dir + "/" + new SimpleDateFormat("yyyyMMddHHmmss",
                Locale.CHINA).format(new Date()) + ".jpg";
        FileOutputStream fileOutputStream = null;
        try {
            // If the file can't be opened, nothing is uploaded and no progress dialog is shown.
            fileOutputStream = new FileOutputStream(new File(path));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtil.showNorToast("保存图片失败");
            return;
        }
        System.out.println("result:" + bitmap.getByteCount() / 1024);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fileOutputStream);
        try {
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The queue is created on first use so that every upload shares it.
        if (uploadQueue == null) {
            uploadQueue = Volley.newRequestQueue(getApplicationContext());
        }
        RequestQueue mQueue = uploadQueue;
        MultipartRequest request = null;
        // With status outside 1 to 3 the request stays null and setRetryPolicy throws. The
        // onActivityResult callers catch that exception and show a toast.
        if (status == 1) {
            mfile01 = path;
            request = new MultipartRequest(Config.upLoadImage, errorListener, listenerss, new File(path), null);
            // Makes the preview visible again after onActivityResult hid it while setting the
            // bitmap.
            mIv01.setVisibility(View.VISIBLE);
        } else if (status == 2) {
            mfile02 = path;
            request = new MultipartRequest(Config.upLoadImage, errorListener, listenerss, new File(path), null);
            mIv02.setVisibility(View.VISIBLE);
        } else if (status == 3) {
            mfile03 = path;
            request = new MultipartRequest(Config.upLoadImage, errorListener, listenerss, new File(path), null);
            mIv03.setVisibility(View.VISIBLE);
        }

        // 30-second timeout, zero retries and a backoff multiplier of 1, so a slow upload fails
        // once and is not repeated.
        RetryPolicy retryPolicy = new DefaultRetryPolicy(30000, 0, 1.0f);
        request.setRetryPolicy(retryPolicy);
        mQueue.add(request);
        // Volley.newRequestQueue already starts its queue. One queue serves every upload and is
        // stopped in onDestroy.
        mQueue.start();
        // Shown after the request is queued; Volley delivers responses on the main thread, so the
        // listeners can't run until this method returns and the dialog exists.
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminateDrawable(this.getResources().getDrawable(R.drawable.animation));
        progressDialog.setMessage("请不要离开，上传中...");
        progressDialog.show();
    }

    /**
     * Returns the app's label, which saveBitmap uses as the storage folder name.
     */
    public static String getApplicationName(Context context) {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = context.getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(
                    context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        String applicationName = (String) packageManager
                .getApplicationLabel(applicationInfo);
        return applicationName;
    }

    /**
     * 按比例缩小后从文件解码图片
     *
     * @return
     */
    private Bitmap compressImageFromFile(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;// 只读边,不读内容
        BitmapFactory.decodeFile(srcPath, newOpts);

        newOpts.inJustDecodeBounds = false;
        // If the file can't be decoded, these are -1, neither branch below runs, and be stays 1.
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 800f;// 这里设置高度为800f
        float ww = 600f;// 这里设置宽度为600f
        int be = 1;// be=1表示不缩放
        // inSampleSize is the truncated ratio to the 600x800 bound. E.g. 4000x3000 gives 4000/600
        // = 6.67, so 6, and decodes about 666x500. A square image (w == h) is scaled by its width.
        if (w >= h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        // Both branches yield at least 1 because they run only above the bound; the guard keeps
        // inSampleSize positive in any case.
        if (be <= 0)
            be = 1;
        newOpts.inSampleSize = be;// 设置缩放比例
        // 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        newOpts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        newOpts.inPurgeable = true;
        newOpts.inInputShareable = true;

        // Returns null when the file can't be decoded, and the callers check for that.
        return BitmapFactory.decodeFile(srcPath, newOpts);

    }

    /**
     * Resolves a gallery content URI to a file path through the MediaStore DATA column;
     * managedQuery ties the cursor to the activity's lifecycle. An empty result makes getString
     * throw, and onActivityResult catches that.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        int column_index = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; each case relies instead on data or a decoded bitmap being
        // present.
        switch (requestCode) {
            case 1:
                if (popupWindow != null)
                    popupWindow.dismiss();
                // A cancelled pick returns no data, so nothing happens.
                if (data != null) {
                    try {
                        path = getPath(data.getData());
                        Bitmap bitmap = compressImageFromFile(path);
                        if (bitmap == null) {
                            ToastUtil.showNorToast("图片读取失败");
                            return;
                        }
                        // The preview is hidden here and made visible again in saveBitmap once the
                        // upload is queued.
                        if (status == 1) {
                            mIv01.setVisibility(View.GONE);
                            mIv01.setImageBitmap(bitmap);
                        } else if (status == 2) {
                            mIv02.setVisibility(View.GONE);
                            mIv02.setImageBitmap(bitmap);
                        } else if (status == 3) {
                            mIv03.setVisibility(View.GONE);
                            mIv03.setImageBitmap(bitmap);
                        }
                        // Any exception from reading, saving or queueing lands in the catch below
                        // and shows a read-failure toast.
                        saveBitmap(bitmap);
                        is_rotate = 0;
                    } catch (Exception e) {
                        ToastUtil.showNorToast("图片读取失败");
                    }
                }
                break;
            case 2:
                if (popupWindow != null)
                    popupWindow.dismiss();
                try {
                    // path was set when the camera was launched; after a cancelled capture the
                    // file is missing, decoding returns null and this case does nothing.
                    Bitmap bitmap = compressImageFromFile(path);
                    if (bitmap != null) {
                        if (status == 0) {
                        } else if (status == 1) {
                            mIv01.setVisibility(View.GONE);
                            mIv01.setImageBitmap(bitmap);
                        } else if (status == 2) {
                            mIv02.setVisibility(View.GONE);
                            mIv02.setImageBitmap(bitmap);
                        } else if (status == 3) {
                            mIv03.setVisibility(View.GONE);
                            mIv03.setImageBitmap(bitmap);
                        }
                        saveBitmap(bitmap);
                        is_rotate = 0;
                    }
                } catch (Exception e) {
                    ToastUtil.showNorToast("图片上传失败");
                }
                break;
            case 9:
                //地区
                if (data != null) {
                    // Filled from the selector's city_name extra.
                    mEtPlace.setText(data.getStringExtra("city_name"));
                }

                break;
        }
    }

    /**
     * Image addresses returned by the upload server for slots 1 to 3, sent with the form as a1, b1
     * and c1.
     */
    String str01 = "";
    String str02 = "";
    String str03 = "";
    String str04 = "";
    //链接图片
    Response.Listener<String> listenerss = new Response.Listener<String>() {
        // Runs on the main thread: closes the progress dialog and stores the response's img value
        // in the field for the slot that status names when the response arrives.
        @Override
        public void onResponse(String response) {
            Log.i("response", response);
            System.out.println("sucess2:" + response);
            progressDialog.dismiss();
            try {
                JSONObject obj = new JSONObject(response);
                // The check looks for "code" anywhere in the serialized JSON, as a key or a value;
                // optString then yields an empty string when img is absent.
                if (obj.toString().indexOf("code") != -1) {
                    if (status == 1) {
                        str01 = obj.optString("img");
                    } else if (status == 2) {
                        str02 = obj.optString("img");
                    } else if (status == 3) {
                        str03 = obj.optString("img");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * On upload failure the slot's address keeps its previous value, so an earlier successful
     * upload for that slot still counts at submit.
     */
    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Log.i("error", error.getMessage() + error);
            progressDialog.dismiss();
            ToastUtil.showNorToast("网络异常");
        }
    };


}
