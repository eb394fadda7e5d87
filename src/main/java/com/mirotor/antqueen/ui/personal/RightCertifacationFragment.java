/*
 * Runs a dealer certification form that collects a region, a name, a market and two photos, then
 * submits them. The region comes back from a picker activity. Each photo comes from the camera or
 * the gallery through a bottom popup. The photo is downscaled, JPEG-recompressed, saved to
 * external storage and sent as a Volley multipart upload, and the server's "img" value is kept per
 * photo slot. The int field status is the slot index shared by the click handler,
 * onActivityResult, saveBitmap and the upload listener. It must be set before the popup opens,
 * because the later callbacks read it to decide where the bitmap, file path and returned value go.
 * Submitting checks the fields and both photo values, asks for confirmation, and posts everything
 * with the stored user id.
 */
package com.mirotor.antqueen.ui.personal;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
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
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.mirotor.antqueen.util.MultipartRequest;
import com.mirotor.antqueen.view.BaseTool;
import com.umeng.analytics.MobclickAgent;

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

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnTouchListener only so the market field can keep its own touch gestures inside a
 * scrolling parent; see onTouch.
 */
public class RightCertifacationFragment extends Fragment implements View.OnTouchListener {


    View view;
    EditText et_name;
    EditText et_market;
    EditText et_company;
    EditText et_companyaddr;
    TextView tv_yes;
    TextView et_place;
    SharedPreferences preferences;
    String user_id;
    TextView tv_picture;
    TextView tv_picture01;

    PopupWindow popupWindow;
    ProgressDialog progressDialog;
    ImageView iv;
    ImageView iv01;
    int is_rotate = 0;
    /**
     * Local paths of the saved JPEGs for slots 0 to 3, written by saveBitmap for whichever slot
     * status names.
     */
    String mfile = "";
    String mfile01 = "";
    String mfile02 = "";
    String mfile03 = "";
    /**
     * Photo slot index, 0 to 3: slot 0 is the business licence and slot 1 the ID front, per the
     * submit checks. The click handler sets it before showing the popup. The value held when a
     * result or upload response arrives decides which fields are written, so a later tap on
     * another picture redirects a response still in flight.
     */
    int status = 1;
    /**
     * Server "img" values per slot, sent as a1 to d1. Submit requires str01 (slot 0) and str02
     * (slot 1) to be non-empty.
     */
    String str01 = "";
    String str02 = "";
    String str03 = "";
    String str04 = "";

    /**
     * Created on first use in saveBitmap, reused for later uploads, and stopped and cleared in
     * onDestroy.
     */
    private RequestQueue uploadQueue;

    /**
     * Posts the saved file of the current slot under the form name "iv01" through xUtils. The
     * reply is only printed and both callbacks leave the fields alone.
     */
    private void upLoadImage() {
        HttpUtils httpUtils = new HttpUtils();
        com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
        // A status outside 0 to 3 adds no file part.
        if (status == 0) {
            params.addBodyParameter("iv01", new File(mfile));
        } else if (status == 1) {
            params.addBodyParameter("iv01", new File(mfile01));
        } else if (status == 2) {
            params.addBodyParameter("iv01", new File(mfile02));
        } else if (status == 3) {
            params.addBodyParameter("iv01", new File(mfile03));
        }
        // The response is handled on the callback thread supplied by xUtils, and no slot field is
        // written there.
        httpUtils.send(HttpRequest.HttpMethod.POST, Config.upLoadImage, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String str = new String(responseInfo.result);
                System.out.println("result:" + str);
                if (status == 0) {
                } else if (status == 1) {
                } else if (status == 2) {
                } else if (status == 3) {
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    /**
     * Shrinks the encoded size by lowering JPEG quality, not by resizing. It encodes at 100, then
     * re-encodes while the data is over the limit, starting again at 100 and dropping 10 each
     * pass. Example: a 300 KB first encode is followed by passes at 100, 90, 80 and so on until
     * one fits. The final bytes are decoded back into a bitmap with the same pixel size.
     */
    private Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        // Integer division: the loop keeps running until the byte count falls below 101 * 1024 =
        // 103424.
        while (baos.toByteArray().length / 1024 > 100) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();// 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;// 每次都减少10

        }
        // The returned bitmap carries the JPEG artefacts of the last pass, which saveBitmap
        // encodes again.
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
        return bitmap;
    }

    /**
     * Compresses the bitmap and writes it to <external storage>/<app
     * label>/appPhoto/<timestamp>.jpg at quality 85. It records the path in the current slot's
     * mfile field and queues a multipart upload whose outcome goes to errorListener or listenerss.
     * It then shows a non-cancelable progress dialog, which only those listeners close.
     */
    private void saveBitmap(Bitmap image) {
        Bitmap bitmap = compressImage(image);
        // The folder name comes from getApplicationName, so it follows the app's launcher label.
        File dir = new File(Environment.getExternalStorageDirectory() + File.separator + getApplicationName(getActivity()) + File.separator + "appPhoto");// 该路径为SD卡根目录下以应用名称命名的目录中的appPhoto目录
        if (!dir.exists()) { // 如果路径不存在，则创建
            dir.mkdirs(); // 确保appPhoto文件夹存在
        }
        String path = null;
        // Names have one-second resolution, so two saves in the same second produce the same file
        // name and the later one overwrites the earlier.
        path = dir + "/" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + ".jpg"; // 这里定义图片的名字：按时间排序，便于按时间查看照片
        FileOutputStream fileOutputStream = null;

        try {
            fileOutputStream = new FileOutputStream(new File(path));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "保存图片失败", Toast.LENGTH_SHORT).show();
            // When the file can't be opened, nothing is uploaded and no dialog is shown.
            return;
        } // 根据文件路径创建文件输出流对象
        System.out.println("result:" + bitmap.getByteCount() / 1024);
        // The file is a second JPEG encode, at 85, of the already recompressed bitmap.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fileOutputStream);
        try {
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (uploadQueue == null) {
            uploadQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
        }
        RequestQueue queue = uploadQueue;
        MultipartRequest request = null;
        // Only slots 0 and 1 have image views to reveal. Slots 2 and 3 just record the path and
        // upload.
        if (status == 0) {
            mfile = path;
            request = new MultipartRequest(Config.upLoadImage, errorListener, listenerss, new File(path), null);
            iv.setVisibility(View.VISIBLE);
        } else if (status == 1) {
            mfile01 = path;
            request = new MultipartRequest(Config.upLoadImage, errorListener, listenerss, new File(path), null);
            iv01.setVisibility(View.VISIBLE);
        } else if (status == 2) {
            mfile02 = path;
            request = new MultipartRequest(Config.upLoadImage, errorListener, listenerss, new File(path), null);
        } else if (status == 3) {
            mfile03 = path;
            request = new MultipartRequest(Config.upLoadImage, errorListener, listenerss, new File(path), null);
        }
        // 30 second timeout, zero retries, backoff multiplier 1.0, so a slow upload fails once and
        // goes straight to errorListener.
        RetryPolicy retryPolicy = new DefaultRetryPolicy(30 * 1000, 0, 1.0f);
        request.setRetryPolicy(retryPolicy); // 设置重连策略
        queue.add(request);
        queue.start();// 启动
        // Not cancelable, so the user stays on the screen until the upload listener dismisses it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animation));
        progressDialog.setMessage("请不要离开，上传中...");
        progressDialog.show();
    }

    /**
     * 获取应用程序名称
     */
    public static String getApplicationName(Context context) {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = context.getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        String applicationName = (String) packageManager.getApplicationLabel(applicationInfo);
        return applicationName;
    }

    /**
     * Decodes a scaled-down bitmap. Only landscape or square images wider than 400 or portrait
     * images taller than 600 are scaled; a square image is scaled by its width.
     */
    private Bitmap compressImageFromFile(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;//只读边,不读内容
        // The first decode with inJustDecodeBounds fills only outWidth and outHeight and returns
        // no pixels.
        BitmapFactory.decodeFile(srcPath, newOpts);

        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 600f;
        float ww = 400f;
        int be = 1;
        if (w >= h && w > ww) {
            // Truncating division. Example: 3000x2000 gives be = (int)(3000 / 400) = 7.
            // BitmapFactory rounds inSampleSize down to a power of two, so 4 is used and the
            // result is 750x500.
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {
            // Example: 1200x1800 portrait gives be = (int)(1800 / 600) = 3, which becomes 2,
            // giving 600x900.
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0) be = 1;
        newOpts.inSampleSize = be;//设置采样率

        newOpts.inPreferredConfig = Bitmap.Config.ARGB_8888;//该模式是默认的,可不设
        newOpts.inPurgeable = true;// 同时设置才会有效
        newOpts.inInputShareable = true;//当系统内存不够时候图片自动被回收

        // Second decode with the computed sample size. It returns null when the file is missing or
        // not an image, and both callers check for that.
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        return bitmap;
    }

    /**
     * Resolves a gallery content Uri to a file path by reading the MediaStore DATA column of the
     * first row from managedQuery. Exceptions from a missing column or empty cursor reach the
     * catch in onActivityResult, which shows a read-failure toast.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().managedQuery(uri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * Upload failure: logs, closes the progress dialog from saveBitmap and shows a network-error
     * toast. The slot's str field keeps its previous value.
     */
    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Log.i("error", error.getMessage() + error);
            progressDialog.dismiss();
            Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Upload success for photos queued by saveBitmap. It closes the dialog and stores the returned
     * "img" value in the str field of the current slot.
     */
    Response.Listener<String> listenerss = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            Log.i("response", response);
            System.out.println("sucess2:" + response);
            progressDialog.dismiss();
            JSONObject obj = null;
            try {
                obj = new JSONObject(response);
                // This is a substring test on the whole serialized JSON, so it passes if "code"
                // appears in any key or value. optString returns "" when "img" is absent, which
                // keeps the submit checks failing for that slot.
                if (obj.toString().indexOf("code") != -1) {
                    if (status == 0) {
                        str01 = obj.optString("img");
                    } else if (status == 1) {
                        str02 = obj.optString("img");
                    } else if (status == 2) {
                        str03 = obj.optString("img");
                    } else if (status == 3) {
                        str04 = obj.optString("img");
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * File path shared by the photo flows: the camera click sets it to the capture target that
     * request code 2 reads back, and the gallery result overwrites it with the picked file.
     */
    String path;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap;
        switch (requestCode) {
            case 1:
                // The popup is closed first so the window alpha is restored even when the result
                // is empty.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // A cancelled gallery pick returns no Intent.
                if (data == null) {
                    return;
                }
                try {
                    path = getPath(data.getData());
                    bitmap = compressImageFromFile(path);
                    if (bitmap == null) {
                        Toast.makeText(getActivity(), "图片读取失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Preview uses the downscaled bitmap, and the same bitmap goes on to be saved
                    // and uploaded.
                    if (status == 0) {
                        tv_picture.setVisibility(View.GONE);
                        iv.setVisibility(View.VISIBLE);
                        iv.setImageBitmap(bitmap);
                    } else if (status == 1) {
                        tv_picture01.setVisibility(View.GONE);
                        iv01.setVisibility(View.VISIBLE);
                        iv01.setImageBitmap(bitmap);
                    } else if (status == 2) {
                    } else if (status == 3) {
                    }
                    // Starts the save and upload for the slot named by status, which must still
                    // hold the value set when the popup opened.
                    saveBitmap(bitmap);
                    is_rotate = 0;
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "图片读取失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                try {
                    // The camera wrote to the file given in EXTRA_OUTPUT, so data isn't read. If
                    // capture was cancelled and no file exists, the decode yields null and the
                    // method returns without a message.
                    bitmap = compressImageFromFile(path);
                    if (bitmap == null) {
                        return;
                    }

                    if (status == 0) {
                        tv_picture.setVisibility(View.GONE);
                        iv.setVisibility(View.VISIBLE);
                        iv.setImageBitmap(bitmap);
                    } else if (status == 1) {
                        tv_picture01.setVisibility(View.GONE);
                        iv01.setVisibility(View.VISIBLE);
                        iv01.setImageBitmap(bitmap);
                    } else if (status == 2) {
                    } else if (status == 3) {
                    }
                    saveBitmap(bitmap);
                    is_rotate = 0;
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "图片上传失败", Toast.LENGTH_SHORT).show();
                }


                break;

            // The picker returns the chosen region as the "city_name" extra; a null Intent leaves
            // the field unchanged.
            case 9:
                if (data != null) {
                    et_place.setText(data.getStringExtra("city_name"));
                }

                break;


            default:
                break;
        }
    }

    /**
     * Handles a submit-style JSON reply. Status 1 sets result code 2 with extra status=1 and
     * finishes the activity, -1 only constructs a BaseTool, and anything else shows the server's
     * "msg".
     */
    Response.Listener<String> listeners = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            Log.i("response", response);
            System.out.println("sucess2:" + response);
            progressDialog.dismiss();
            JSONObject obj = null;
            try {
                obj = new JSONObject(response);
                // optInt returns 0 when "status" is missing or not numeric, which falls through to
                // the message branch.
                if (obj.optInt("status") == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("status", 1);
                    getActivity().setResult(2, intent);
                    getActivity().finish();
                    Toast.makeText(getActivity(), obj.optString("msg"), Toast.LENGTH_LONG).show();
                } else if (obj.optInt("status") == -1) {
                    new BaseTool(getActivity());
                } else {
                    Toast.makeText(getActivity(), obj.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Single click dispatcher for the region field, both picture views and prompts, the popup
     * buttons and the submit button, keyed by view id.
     */
    View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.et_place:
                    startActivityForResult(new Intent(getActivity(), ListViewSelectActivity.class), 9);
                    break;
                case R.id.iv:
                    // The slot is chosen before the popup opens so the later activity result and
                    // upload reply land in slot 0.
                    status = 0;
                    setWindowAlpha();
                    popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, -UIUtil.getVirtuakeyHight(getActivity()));
                    break;
                case R.id.iv01:
                    status = 1;
                    setWindowAlpha();
                    popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, -UIUtil.getVirtuakeyHight(getActivity()));
                    break;
                case R.id.pop_btn_camera:
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        try {
                            Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // Timestamp name under the public DCIM folder. The full path is kept
                            // in the field so request code 2 can decode the same file.
                            String name = DateFormat.format("yyyyMMddHHmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
                            File parent = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath());
                            path = parent.getPath() + File.separator + name;
                            Uri uri = Uri.fromFile(new File(path));
                            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            startActivityForResult(openCameraIntent, 2);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(getActivity(), "没有找到文件", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), "没有SD卡", Toast.LENGTH_LONG).show();

                    }
                    break;
                case R.id.pop_btn_photo:
                    // The gallery result comes back under request code 1 and is resolved through
                    // getPath.
                    Intent openAlbumIntent = new Intent(Intent.ACTION_PICK, null);
                    openAlbumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(openAlbumIntent, 1);
                    break;
                case R.id.pop_btn_no:
                    popupWindow.dismiss();
                    break;
                case R.id.tv_yes:
                    // Checks run in order: region, name, market, ID photo (str02), licence photo
                    // (str01). Only the first failure is shown.
                    if ("".equals(et_place.getText().toString().trim())) {
                        Toast.makeText(getActivity(), "请选择地区", Toast.LENGTH_LONG).show();
                    } else if ("".equals(et_name.getText().toString().trim())) {
                        Toast.makeText(getActivity(), "请输入姓名", Toast.LENGTH_LONG).show();
                    } else if ("".equals(et_market.getText().toString().trim())) {
                        Toast.makeText(getActivity(), "请输入二手车交易市场", Toast.LENGTH_LONG).show();

                    } else if ("".equals(str02)) {
                        Toast.makeText(getActivity(), "请上传身份证正面", Toast.LENGTH_LONG).show();

                    } else if ("".equals(str01)) {
                        Toast.makeText(getActivity(), "请上传营业执照", Toast.LENGTH_LONG).show();

                    } else {
                        // Nothing is sent until the user confirms in this dialog.
                        new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage("请确认提交信息是否无误").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                progressDialog = new ProgressDialog(getActivity());
                                progressDialog.setIndeterminate(true);
                                progressDialog.setCancelable(false);
                                progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animation));
                                progressDialog.setMessage("请不要离开，认证中...");
                                progressDialog.show();
                                RequestParams params = new RequestParams();
                                params.put("user_id", user_id);// 用户id
                                params.put("dealer_area", et_place.getText().toString().trim()); // 地区
                                params.put("dealer_name", et_name.getText().toString().trim()); // 姓名
                                params.put("dealer_market", et_market.getText().toString().trim());// 二手车市场
                                // Always sent as the fixed value "0".
                                params.put("dealer_no_shop", "0");  //有无门头
                                params.put("a1", str01); //营业执照
                                params.put("b1", str02); // 身份证正面
                                // No click case in this class sets status to 2 or 3, so c1 and d1
                                // are sent as the empty strings they start with.
                                params.put("c1", str03);
                                params.put("d1", str04);
                                // Records an analytics event when the upload starts, before the
                                // server answers.
                                MobclickAgent.onEvent(getActivity(), "CHESHANG_SEND_SUCCESS");
                                System.out.println("result:" + params.toString());
                                HttpUtil.post(Config.RENZHENG, params, new AsyncHttpResponseHandler() {
                                    @Override
                                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                        progressDialog.dismiss();
                                        String str = new String(responseBody);
                                        JSONObject obj = null;
                                        try {
                                            obj = new JSONObject(str);
                                            // optString turns a numeric 1 into "1", so both string
                                            // and number forms count as success. Any other status
                                            // closes the dialog and leaves the form open with no
                                            // message.
                                            if ("1".equals(obj.optString("status"))) {
                                                Toast.makeText(getActivity(), obj.optString("msg"), Toast.LENGTH_LONG).show();
                                                Intent intent = new Intent();
                                                intent.putExtra("status", 1);
                                                getActivity().setResult(2, intent);
                                                // Result code 2 with extra status=1 tells the
                                                // calling activity that certification was submitted.
                                                getActivity().finish();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                    }

                                    @Override
                                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                        System.out.println("result:00" + statusCode);
                                        if (progressDialog != null && progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                    }
                                });
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();// 销毁弹出框
                            }
                        }).show();

                    }

                    break;

                case R.id.tv_picture01:
                    hideInputManager(getContext(), tv_picture01);
                    status = 1;
                    setWindowAlpha();
                    popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, -UIUtil.getVirtuakeyHight(getActivity()));
                    break;
                case R.id.tv_picture:
                    hideInputManager(getContext(), tv_picture);
                    status = 0;
                    setWindowAlpha();
                    popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, -UIUtil.getVirtuakeyHight(getActivity()));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root's own layout params aren't applied
        // against the container.
        view = inflater.inflate(R.layout.rightertifacation_fragment, null);
        // initView needs the inflated view to exist, so it runs after inflation.
        initView();
        return view;
    }

    @Override
    public void onDestroy() {
        // Stopping the queue halts its dispatchers. Clearing the field makes any later saveBitmap
        // build a fresh queue.
        super.onDestroy();
        if (uploadQueue != null) {
            uploadQueue.stop();
            uploadQueue = null;
        }
    }

    /**
     * Hides the soft keyboard for the window holding the given view; does nothing if the view or
     * the input service is null.
     */
    public static void hideInputManager(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Binds the form views and wires them to listener or this fragment, then builds the photo
     * popup. user_id comes from the private "userinfo" preferences and is "" when absent.
     */
    private void initView() {
        et_name = (EditText) view.findViewById(R.id.et_name);
        preferences = getActivity().getSharedPreferences("userinfo", getActivity().MODE_PRIVATE);
        user_id = preferences.getString("user_id", "");
        tv_yes = (TextView) view.findViewById(R.id.tv_yes);
        tv_yes.setOnClickListener(listener);
        et_market = (EditText) view.findViewById(R.id.et_market);
        et_market.setOnTouchListener(this);
        et_place = (TextView) view.findViewById(R.id.et_place);
        et_place.setOnClickListener(listener);
        iv = (ImageView) view.findViewById(R.id.iv);
        iv.setOnClickListener(listener);
        iv01 = (ImageView) view.findViewById(R.id.iv01);
        iv01.setOnClickListener(listener);
        tv_picture = (TextView) view.findViewById(R.id.tv_picture);
        tv_picture.setOnClickListener(listener);
        tv_picture01 = (TextView) view.findViewById(R.id.tv_picture01);
        tv_picture01.setOnClickListener(listener);
        initPictrueView();
    }

    private void initPictrueView() {
        // Builds the camera, gallery and cancel popup; the VIN button in the shared layout is
        // hidden.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_photo, null);
        TextView pop_btn_camera = (TextView) view.findViewById(R.id.pop_btn_camera);
        TextView pop_btn_photo = (TextView) view.findViewById(R.id.pop_btn_photo);
        TextView pop_btn_no = (TextView) view.findViewById(R.id.pop_btn_no);
        TextView pop_btn_vin = (TextView) view.findViewById(R.id.pop_btn_vin);
        pop_btn_vin.setVisibility(View.GONE);
        popupWindow = new PopupWindow(getActivity());
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置背景图片， 点击空白区域让其消失,点击其他区域同样起作用
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置点击外面PopupWindow消失
        popupWindow.setTouchable(true);
        // 设置点击menu以外其他地方以及返回键退出
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        pop_btn_camera.setOnClickListener(listener);
        pop_btn_photo.setOnClickListener(listener);
        pop_btn_no.setOnClickListener(listener);
        // Restores full window opacity whenever the popup closes, undoing setWindowAlpha.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                android.view.WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * For the market field, the parent is told not to intercept touches while the finger is down,
     * so the field can scroll its own text. Interception is allowed again on ACTION_UP. Returning
     * false lets the field handle the event as usual.
     */
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.et_market:
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // Masking removes the pointer index bits so only the base action is compared.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Dims the activity window to 60% opacity while the photo popup is open; the popup's dismiss
     * listener sets it back to 1.
     */
    private void setWindowAlpha() {
        android.view.WindowManager.LayoutParams lp;
        lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.6f;
        getActivity().getWindow().setAttributes(lp);
    }
}
