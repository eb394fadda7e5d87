/*
 * Runs a form with two photo slots. Tapping a slot records it in status and opens a camera/album
 * popup. The chosen picture comes back through onActivityResult, is decoded small, shown in that
 * slot and uploaded at once. The upload reply's image name goes into str01 or str02, and submit()
 * proceeds only when the text fields and both names are filled. After the user confirms, send()
 * posts everything with user_id from the "userinfo" preferences, and a reply status "1" hands
 * result code 2 back to the activity and closes it.
 */
package com.mirotor.antqueen.ui.personal;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.mirotor.antqueen.util.MultipartRequest;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车商认证, left page of {@link CarCertificationActivity}: a dealer with a storefront (dealer_no_shop "1").
 * Collects area, name, used-car market, the ID card front and a storefront photo; each photo is uploaded as
 * soon as it is picked and the returned image names go with the form (b1 ID card, c1 storefront).
 * The right page ({@link RightCertifacationFragment}) is the dealer without a storefront.
 */
public class LeftCertifacationFragment extends Fragment {

    View view;
    TextView et_place;
    EditText et_name;
    EditText et_market;
    TextView tv_picture01;
    TextView tv_picture02;
    ImageView iv01;
    ImageView iv02;
    /**
     * Read once in onCreateView; it is empty when the preference is missing, and is sent that way.
     */
    String user_id;
    /**
     * Built once by initPictrueView and reused for both slots.
     */
    PopupWindow popupWindow;
    /**
     * Holds whichever dialog was shown last, the upload one or the submit one; the callbacks close
     * that one.
     */
    ProgressDialog progressDialog;
    /** The photo slot being picked and uploaded: 1 ID card front, 2 storefront. */
    int status = 1;
    /** Image names returned by the upload for slots 1 and 2; empty until uploaded. */
    String str01 = "";
    String str02 = "";
    /** Where the camera writes its photo. */
    String path;
    /** One upload queue for this page, stopped when the page is destroyed. */
    private RequestQueue queue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.leftcertifacation_fragment, container, false);
        SharedPreferences preferences = getActivity().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        user_id = preferences.getString("user_id", "");
        et_place = (TextView) view.findViewById(R.id.et_place);
        et_name = (EditText) view.findViewById(R.id.et_name);
        et_market = (EditText) view.findViewById(R.id.et_market);
        tv_picture01 = (TextView) view.findViewById(R.id.tv_picture01);
        tv_picture02 = (TextView) view.findViewById(R.id.tv_picture02);
        iv01 = (ImageView) view.findViewById(R.id.iv01);
        iv02 = (ImageView) view.findViewById(R.id.iv02);
        // The form views, and later the popup buttons, all share this one listener, which
        // dispatches by view id.
        et_place.setOnClickListener(listener);
        tv_picture01.setOnClickListener(listener);
        tv_picture02.setOnClickListener(listener);
        iv01.setOnClickListener(listener);
        iv02.setOnClickListener(listener);
        view.findViewById(R.id.tv_yes).setOnClickListener(listener);
        initPictrueView();
        return view;
    }

    /**
     * A field initializer, so it already exists when onCreateView wires it to the views.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.et_place:
                    // 地区: the picker answers request 9 with city_name.
                    startActivityForResult(new Intent(getActivity(), ListViewSelectActivity.class), 9);
                    break;
                case R.id.tv_picture01:
                case R.id.iv01:
                    showPhotoPopup(v, 1);
                    break;
                case R.id.tv_picture02:
                case R.id.iv02:
                    showPhotoPopup(v, 2);
                    break;
                case R.id.pop_btn_camera:
                    // getExternalFilesDir returns null when shared storage is unavailable; no
                    // camera is started then.
                    File dir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    if (dir == null) {
                        Toast.makeText(getActivity(), "没有SD卡", Toast.LENGTH_LONG).show();
                        break;
                    }
                    // A new millisecond-based name for each shot, so an earlier photo is never
                    // overwritten; path must survive until onActivityResult reads it.
                    path = new File(dir, System.currentTimeMillis() + ".jpg").getPath();
                    Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
                    // Request 2 is the camera and request 1 the album; onActivityResult tells them
                    // apart by these codes.
                    startActivityForResult(camera, 2);
                    break;
                case R.id.pop_btn_photo:
                    Intent album = new Intent(Intent.ACTION_PICK, null);
                    album.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(album, 1);
                    break;
                case R.id.pop_btn_no:
                    popupWindow.dismiss();
                    break;
                case R.id.tv_yes:
                    submit();
                    break;
                default:
                    break;
            }
        }
    };

    private void showPhotoPopup(View v, int slot) {
        RightCertifacationFragment.hideInputManager(getContext(), v);
        // status is set before the popup opens, so the result lands in the slot that was tapped.
        status = slot;
        android.view.WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Dims the screen behind the popup; the dismiss listener sets alpha back to 1.
        lp.alpha = 0.6f;
        getActivity().getWindow().setAttributes(lp);
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, -UIUtil.getVirtuakeyHight(getActivity()));
    }

    /** The camera / album / cancel popup shared by both photo slots. */
    private void initPictrueView() {
        View pop = LayoutInflater.from(getActivity()).inflate(R.layout.pop_photo, null);
        // The popup layout is shared with other screens, and its VIN button isn't offered here.
        pop.findViewById(R.id.pop_btn_vin).setVisibility(View.GONE);
        pop.findViewById(R.id.pop_btn_camera).setOnClickListener(listener);
        pop.findViewById(R.id.pop_btn_photo).setOnClickListener(listener);
        pop.findViewById(R.id.pop_btn_no).setOnClickListener(listener);
        popupWindow = new PopupWindow(pop, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable, together with focusable and outside-touchable, lets outside taps
        // and Back close the popup, which runs the dismiss listener.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                android.view.WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode isn't checked. A cancelled album gives null data and a cancelled camera
        // leaves no file, so decoding yields null and the slot stays as it was.
        switch (requestCode) {
            case 1:
            case 2:
                if (popupWindow != null) {
                    // Closing the popup also undoes the dimming.
                    popupWindow.dismiss();
                }
                // Album: the picked image's uri; camera: the file it was told to write.
                Uri uri = requestCode == 1 ? (data == null ? null : data.getData()) : (path == null ? null : Uri.fromFile(new File(path)));
                Bitmap bitmap = uri == null ? null : decodeScaled(uri);
                if (bitmap == null) {
                    return;
                }
                // status is still the slot that was tapped before the popup opened.
                if (status == 1) {
                    tv_picture01.setVisibility(View.GONE);
                    iv01.setVisibility(View.VISIBLE);
                    iv01.setImageBitmap(bitmap);
                } else {
                    tv_picture02.setVisibility(View.GONE);
                    iv02.setVisibility(View.VISIBLE);
                    iv02.setImageBitmap(bitmap);
                }
                upload(bitmap);
                break;
            case 9:
                // No data, as when the picker is left with Back, keeps the previous area.
                if (data != null) {
                    et_place.setText(data.getStringExtra("city_name"));
                }
                break;
            default:
                break;
        }
    }

    /** Decodes an image scaled down to about 400 x 600, or null when it can't be read. */
    private Bitmap decodeScaled(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the size, so the full image is never loaded.
            options.inJustDecodeBounds = true;
            InputStream in = getActivity().getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int w = options.outWidth;
            int h = options.outHeight;
            // Example: 3000 x 2000 gives be = 3000 / 400 = 7. The decoder rounds the sample size
            // down to a power of two, so 4, giving a 750 x 500 bitmap. A 1500 x 2400 portrait
            // gives be = 4 and 375 x 600. Pictures within the limits keep be = 1.
            int be = 1;
            if (w >= h && w > 400) {
                be = w / 400;
            } else if (w < h && h > 600) {
                be = h / 600;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = be;
            in = getActivity().getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (Exception e) {
            // An unopenable uri or a missing file ends here; data that isn't an image returns a
            // null bitmap instead.
            return null;
        }
    }

    /** Saves the photo as JPEG and uploads it; the reply's image name goes to the current slot. */
    private void upload(Bitmap bitmap) {
        // One file per slot in the cache, replaced by each new pick for that slot.
        File file = new File(getActivity().getCacheDir(), "certification_" + status + ".jpg");
        try {
            OutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
            out.close();
        } catch (Exception e) {
            Toast.makeText(getActivity(), "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Copied because status changes if the other slot is picked before this reply arrives.
        final int slot = status;
        MultipartRequest request = new MultipartRequest(Config.upLoadImage, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
            }
        }, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("response", response);
                progressDialog.dismiss();
                try {
                    JSONObject obj = new JSONObject(response);
                    // Any reply with a code key, whatever its value, stores img. A missing img
                    // stores "", which submit treats as not uploaded.
                    if (obj.has("code")) {
                        if (slot == 1) {
                            str01 = obj.optString("img");
                        } else {
                            str02 = obj.optString("img");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, file, null);
        // 30 s, no retries: a slow upload fails once.
        request.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, 1.0f));
        // Created on the first upload with the application context, so the queue doesn't hold the
        // activity.
        if (queue == null) {
            queue = Volley.newRequestQueue(getActivity().getApplicationContext());
        }
        queue.add(request);
        // Volley delivers replies on the main thread after this method returns, so progressDialog
        // is already set when either listener closes it.
        progressDialog = progress("请不要离开，上传中...");
    }

    @Override
    public void onDestroy() {
        if (queue != null) {
            queue.stop();
            queue = null;
        }
        super.onDestroy();
    }

    private ProgressDialog progress(String message) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setIndeterminate(true);
        // Not cancelable, so Back can't close it; only the request callbacks do.
        dialog.setCancelable(false);
        dialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animation));
        dialog.setMessage(message);
        dialog.show();
        return dialog;
    }

    private void submit() {
        // Only the first missing item is reported.
        if ("".equals(et_place.getText().toString().trim())) {
            Toast.makeText(getActivity(), "请选择地区", Toast.LENGTH_LONG).show();
        } else if ("".equals(et_name.getText().toString().trim())) {
            Toast.makeText(getActivity(), "请输入姓名", Toast.LENGTH_LONG).show();
        } else if ("".equals(et_market.getText().toString().trim())) {
            Toast.makeText(getActivity(), "请输入二手车交易市场", Toast.LENGTH_LONG).show();
        } else if ("".equals(str01)) {
            Toast.makeText(getActivity(), "请上传身份证正面", Toast.LENGTH_LONG).show();
        } else if ("".equals(str02)) {
            Toast.makeText(getActivity(), "请上传门头照片", Toast.LENGTH_LONG).show();
        } else {
            // Nothing is sent unless the user confirms.
            new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage("请确认提交信息是否无误").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    send();
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    private void send() {
        progressDialog = progress("请不要离开，认证中...");
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("dealer_area", et_place.getText().toString().trim());
        params.put("dealer_name", et_name.getText().toString().trim());
        params.put("dealer_market", et_market.getText().toString().trim());
        params.put("dealer_no_shop", "1"); // 有门头
        // a1 and d1 are sent empty from this page.
        params.put("a1", "");
        params.put("b1", str01); // 身份证正面
        params.put("c1", str02); // 门头照片
        params.put("d1", "");
        // Logged as soon as sending starts, before any reply.
        MobclickAgent.onEvent(getActivity(), "CHESHANG_SEND_SUCCESS");
        HttpUtil.post(Config.RENZHENG, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                progressDialog.dismiss();
                try {
                    JSONObject obj = new JSONObject(new String(responseBody));
                    // The server's msg is shown for every reply that parses, success or not.
                    Toast.makeText(getActivity(), obj.optString("msg"), Toast.LENGTH_LONG).show();
                    // Only status "1" counts as certified; any other value keeps the form open for
                    // changes.
                    if ("1".equals(obj.optString("status"))) {
                        Intent intent = new Intent();
                        intent.putExtra("status", 1);
                        // The host activity returns result code 2 with extra status 1, then
                        // closes.
                        getActivity().setResult(2, intent);
                        getActivity().finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
