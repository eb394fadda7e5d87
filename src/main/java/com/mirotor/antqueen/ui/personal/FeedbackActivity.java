/*
 * Lets the user write feedback, attach up to six photos and a phone number, and post them to the
 * server. photoEntries holds the photos followed by an empty PhotoEntry that acts as the add slot.
 * The picker reports chosen photos through a broadcast on tag, and the receiver inserts them
 * before that slot. Commit compresses each photo not yet uploaded and sends the photos one at a
 * time through OSSClientUtil, with PhotoUpload callbacks chaining each next send. After the last
 * photo, uploadFeedback posts the text, phone and comma-joined photo keys. A non-cancellable
 * progress dialog covers the commit and is closed by whichever callback ends it.
 */
package com.mirotor.antqueen.ui.personal;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.PhotoEntry;
import com.mirotor.antqueen.ui.common.PhotosActivity;
import com.mirotor.antqueen.ui.common.SeeImage;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.personal.adapter.FeedbackPhotoAdpater;
import com.mirotor.antqueen.ui.record.adapter.ItemClickListener;
import com.mirotor.antqueen.ui.text.EventEntry;
import com.mirotor.antqueen.ui.view.ItemDivider;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.mirotor.antqueen.util.OSSClientUtil;
import com.mirotor.antqueen.view.BitmapUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈
 */

public class FeedbackActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.img_arrow_back)
    ImageView imgArrowBack;
    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.txt_toolbar_menu)
    TextView txtToolbarMenu;
    @BindView(R.id.edt_feedback)
    EditText edtFeedback;
    @BindView(R.id.rlv_feedback_imgs)
    RecyclerView rlvFeedbackImgs;
    @BindView(R.id.edt_feedback_phone)
    EditText edtFeedbackPhone;
    @BindView(R.id.btn_feedback_commit)
    TextView btnFeedbackCommit;
    /**
     * Photos in display order plus a trailing entry with no path as the add slot; the receiver
     * drops the last entry when the list reaches seven, so six photos leave no slot.
     */
    List<PhotoEntry> photoEntries;
    private PopupWindow popPreview;
    /**
     * Index of the photo whose preview popup is open; onClick reads it for both preview and
     * delete.
     */
    private int previewPosition;
    /**
     * Action the receiver is registered under in setData; photo picks arrive as broadcasts with
     * this action.
     */
    public static String tag = "com.mayi.chosephoto";
    FeedbackPhotoAdpater adapter;
    private boolean isUploadPhoto = false;
    /**
     * Photos queued for the current commit; rebuilt by each commit and read by getImgPhotoPath, so
     * it must be set before uploadFeedback runs.
     */
    List<PhotoEntry> uploadPhotoList;
    OSSClientUtil ossClientUtil;
    private ProgressDialog uploadProgerss;
    /**
     * Index into uploadPhotoList of the photo being sent; reset to 0 by each commit.
     */
    int currentUploadItem = 0;

    private int uploadSuccess_What = 1;//上传照片成功
    private int uploadAllSuccess_What = 2;//全部上传成功

    /**
     * Created while the activity is constructed on the main thread, so messages are handled there;
     * returning false lets Handler also call its own empty handleMessage.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == uploadSuccess_What) {
                adapter.notifyDataSetChanged();
            } else if (msg.what == uploadAllSuccess_What) {
                Logger.d("上传完成");
                uploadProgerss.dismiss();
            }
            return false;
        }
    });

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Must run before initView, since creatPhotoList uses rlvFeedbackImgs.
        ButterKnife.bind(this);
        initView();
        setData();
        initPopPreview();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in setData, which onCreate runs every time.
        unregisterReceiver(broadcastReceiver);
    }

    private void initView() {
        photoEntries = new ArrayList<PhotoEntry>();
        // Start with only the empty entry: the slot the user taps to add photos.
        PhotoEntry entry = new PhotoEntry();
        photoEntries.add(entry);
        creatPhotoList();
    }

    private void setData() {
        IntentFilter filter = new IntentFilter(tag);
        registerReceiver(broadcastReceiver, filter);
    }

    private void creatPhotoList() {
        // Six columns, matching the limit of six photos passed to the picker.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
        rlvFeedbackImgs.setLayoutManager(layoutManager);
        rlvFeedbackImgs.addItemDecoration(new ItemDivider(UIUtil.dip2px(this, 10), 0, getResources().getColor(R.color.main_white)));
        adapter = new FeedbackPhotoAdpater(photoEntries, this);
        rlvFeedbackImgs.setAdapter(adapter);
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void itemShortClickListener(View itemView, final int position, Object object) {
                // A null object is taken as a tap on the add slot and opens the picker; any other
                // item opens the preview popup for that position.
                if (object == null) {
                    Intent intent = new Intent(FeedbackActivity.this, PhotosActivity.class);
                    intent.putExtra("max_num", 6);
                    startActivity(intent);
                    // Half a second after the picker starts, broadcast photoEntries.size(); the
                    // count includes the add slot, so two photos send 3.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent("com.mayi.broadcast.count");
                            intent.putExtra("count", photoEntries.size());
                            sendBroadcast(intent);
                        }
                    }, 500);
                } else {
                    previewPosition = position;
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    // Dim the window to 60% while the popup shows; the popup's dismiss listener
                    // restores alpha 1.
                    lp.alpha = 0.6f;
                    getWindow().setAttributes(lp);
                    popPreview.showAtLocation((View) findViewById(R.id.view_feedback), Gravity.BOTTOM, 0, -UIUtil.getVirtuakeyHight(FeedbackActivity.this));
                }
            }

            @Override
            public void itemLongClickListener(View itemView, final int position, Object object) {
                // Only entries with a path can be deleted; the add slot has none, so a long press
                // on it does nothing.
                if (photoEntries.get(position).getPath() != null) {
                    final AlertDialog dlg = new AlertDialog.Builder(FeedbackActivity.this).create();
                    dlg.show();
                    Window window = dlg.getWindow();
                    window.setContentView(R.layout.newdialog_layout);
                    TextView textView_title = (TextView) window.findViewById(R.id.dilog_title);
                    textView_title.setText("确认是否删除");
                    Button btn_ok = (Button) window.findViewById(R.id.btn_ok);
                    Button btn_cancel = (Button) window.findViewById(R.id.btn_cancel);
                    btn_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dlg.dismiss();
                            // After removal, append a new slot if the last entry is a photo.
                            // Example: six photos with no slot, delete one, five remain ending in
                            // a photo, so a slot is added.
                            photoEntries.remove(position);
                            if (photoEntries.get(photoEntries.size() - 1).getPath() != null) {
                                photoEntries.add(new PhotoEntry());
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });
                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dlg.dismiss();
                        }
                    });
                }
            }
        });
    }

    @OnClick(R.id.img_arrow_back)
    public void arrowBackOnClick(View view) {
        finish();
    }

    @OnClick(R.id.txt_toolbar_menu)
    public void toolbarMenuOnClick(View view) {
        Intent intent = new Intent(this, MyFeedbackActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.btn_feedback_commit)
    public void CommitOnClick(View view) {
        // Each commit starts a fresh queue at index 0 and shows the progress dialog before any
        // work.
        uploadPhotoList = new ArrayList<>();
        currentUploadItem = 0;
        initUpLoadPop();
        Logger.d(photoEntries.size());
        // More than one entry means at least one real photo, because the slot is present whenever
        // there are fewer than six photos.
        if (photoEntries.size() > 1) {
            for (PhotoEntry photoEntry : photoEntries) {
                // Skips photos already uploaded and the add slot. Each queued photo is compressed,
                // and its compressed path is stored on the entry for the uploader.
                if (photoEntry.isUpload() == false && photoEntry.getPath() != null) {
                    String path = BitmapUtil.saveCompressBitmap(photoEntry);
                    photoEntry.setCompressPath(path);
                    uploadPhotoList.add(photoEntry);
                }
            }
            ossClientUtil = OSSClientUtil.getInstance(this);
            // The listener is set before the first send so every callback for this commit reaches
            // PhotoUpload.
            ossClientUtil.setUploadResponseListener(new PhotoUpload());
            if (uploadPhotoList.isEmpty()) {
                // Nothing new to send, so the feedback is posted at once; getImgPhotoPath returns
                // null for the empty queue.
                uploadFeedback();
            } else {
                // Only the first photo starts here; onItemUploadSuccess starts each next one.
                ossClientUtil.ossUploadPhoto(uploadPhotoList.get(currentUploadItem), currentUploadItem);
            }
        } else {
            // The analytics event is recorded only on this path, which has no photos.
            MobclickAgent.onEvent(this, "MY_FEED_BACK_COMMIT_CLICK");
            uploadFeedback();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_feedback_preview:
                Intent intent = new Intent(this, SeeImage.class);
                // Opens SeeImage with the selected entry's path and isUrl flag, with code 2.
                intent.putExtra("path", photoEntries.get(previewPosition).getPath());
                intent.putExtra("isUrl", photoEntries.get(previewPosition).getIsUrl());
                intent.putExtra("code", 2);
                startActivity(intent);
                popPreview.dismiss();
                break;
            case R.id.btn_feedback_delet:
                // Same slot-restoring step as the long-press delete, but StringUtils.isEmpty also
                // treats an empty path as no photo.
                photoEntries.remove(previewPosition);
                PhotoEntry lastPhoto = photoEntries.get(photoEntries.size() - 1);
                if (!StringUtils.isEmpty(lastPhoto.getPath())) {
                    photoEntries.add(new PhotoEntry());
                }
                adapter.notifyDataSetChanged();
                popPreview.dismiss();
                break;
            case R.id.pop_btn_no:
                popPreview.dismiss();

            default:
                break;
        }
    }

    /**
     * All three popup buttons route to this activity's onClick. The popup is focusable and
     * outside-touchable with a background drawable set, which lets taps outside it or the back key
     * dismiss it. Dismissal by any route resets the window alpha.
     */
    private void initPopPreview() {
        popPreview = new PopupWindow(this);
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_feedback_preview, null);
        Button btnPreview = (Button) popView.findViewById(R.id.btn_feedback_preview);
        Button btnDele = (Button) popView.findViewById(R.id.btn_feedback_delet);
        Button btnCancel = (Button) popView.findViewById(R.id.pop_btn_no);
        btnPreview.setOnClickListener(this);
        btnDele.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        popPreview.setContentView(popView);
        popPreview.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popPreview.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popPreview.setFocusable(true);
        popPreview.setOutsideTouchable(true);
        popPreview.setBackgroundDrawable(new BitmapDrawable());
        popPreview.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    private void initUpLoadPop() {
        // A new dialog is created for each commit, and the user cannot cancel it, so only the
        // upload and post callbacks close it.
        uploadProgerss = new ProgressDialog(this);
        uploadProgerss.setIndeterminate(true);
        uploadProgerss.setCancelable(false);
        uploadProgerss.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animation));
        uploadProgerss.setMessage("正在上传");
        uploadProgerss.show();
    }

    private String getFeedbackContent() {
        return edtFeedback.getText().toString();
    }

    private String getFeedbackPhone() {
        return edtFeedbackPhone.getText().toString();
    }

    /**
     * Joins the stored photo keys of the queued photos with commas, so keys a and b give "a,b";
     * returns null when the queue is empty.
     */
    private String getImgPhotoPath() {
        StringBuilder imgStr = new StringBuilder();
        String photosPath = null;
        if (uploadPhotoList.size() > 0) {
            for (int i = 0; i < uploadPhotoList.size(); i++) {
                imgStr.append(uploadPhotoList.get(i).getOosPhotoKey());
                if (i != uploadPhotoList.size() - 1) {
                    imgStr.append(",");
                }
            }
            photosPath = imgStr.toString();
        }


        return photosPath;
    }

    /**
     * 上传反馈信息
     */

    private void uploadFeedback() {
        // Params are added after build() and the request is sent by start(); the callback runs
        // when the server replies or the request fails.
        String userId = CommonConstant.getUserID(this);
        VolleyUtil.post(Config.UPLOAD_FEEDBACK).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Logger.d(response);
                    // Status 1 counts as success and any other value as failure; unparsable JSON
                    // shows no toast but still reaches the dismiss below.
                    if (jsonObject.getInt("status") == 1) {
                        ToastUtil.getInstance().showShortToast(FeedbackActivity.this, "上传成功");
                    } else {
                        ToastUtil.getInstance().showShortToast(FeedbackActivity.this, "上传失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                uploadProgerss.dismiss();
            }

            @Override
            public void onFaild(VolleyError error) {
                ToastUtil.getInstance().showShortToast(FeedbackActivity.this, "上传失败");
                uploadProgerss.dismiss();

            }
        }).build()
                .addParam("user_id", userId)
                .addParam("content", getFeedbackContent())
                .addParam("phone",getFeedbackPhone())
                .addParam("img", getImgPhotoPath())
                .start();

    }

    /**
     * Type "1" carries an EventEntry whose photos are inserted only when its id is 16; type "2"
     * carries one PhotoEntry. Inserting at size minus one keeps the slot last. Example: five
     * photos plus the slot make six entries, adding one makes seven, and the trailing slot is
     * removed.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("1".equals(intent.getExtras().getString("type"))) {
                EventEntry eventEntry = (EventEntry) intent.getExtras().getSerializable("photo");
                if (eventEntry.id == 16) {
                    photoEntries.addAll(photoEntries.size() - 1, eventEntry.photos);
                }
            } else if ("2".equals(intent.getExtras().getString("type"))) {
                PhotoEntry entry = (PhotoEntry) intent.getExtras().getSerializable("photo");
                photoEntries.add(photoEntries.size() - 1, entry);
            }
            Logger.d(photoEntries.size());
            if (photoEntries.size() == 7) {
                photoEntries.remove(photoEntries.size() - 1);
            }
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Receives OSSClientUtil callbacks for the current commit and drives the one-at-a-time upload
     * chain through currentUploadItem.
     */
    private class PhotoUpload implements OSSClientUtil.PhotoUploadResponseListener {

        @Override
        public void onUploadProgress(long currentSize, long totalSize) {


        }


        /**
         * 上传每一张或几张图片成功
         *
         * @param position
         */
        @Override
        public void onItemUploadSuccess(int position) {
            Log.i("上传操作", "上传成功" + position);
            // position is the index given to ossUploadPhoto. With a queue of three, success 0
            // starts 1, success 1 starts 2, and success 2 posts the feedback.
            if (position == uploadPhotoList.size() - 1) {
                uploadFeedback();
            } else if (!(currentUploadItem == uploadPhotoList.size() - 1)) {
                currentUploadItem = currentUploadItem + 1;
                ossClientUtil.ossUploadPhoto(uploadPhotoList.get(currentUploadItem), currentUploadItem);
            }


        }

        @Override
        public void onItemUploadFailure(int position) {


        }

        @Override
        public void onUploadSuccess() {

            //上传图片成功
            Toast.makeText(FeedbackActivity.this, "图片上传成功", Toast.LENGTH_SHORT).show();
            // Only closes the dialog here; the feedback post is started from onItemUploadSuccess.
            uploadProgerss.dismiss();
        }

        @Override
        public void onUploadFailure() {
            //上传图片失败
            Toast.makeText(FeedbackActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
            isUploadPhoto = true;
            // On a failed batch the dialog closes without the feedback being posted.
            uploadProgerss.dismiss();
        }
    }
}
