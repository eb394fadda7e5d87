/*
 * Activity for assembling a grid of photo entries, uploading them one at a time, and returning the
 * list to its caller. Entries come from the starting intent and from broadcasts on the tag action.
 * The user can delete or preview entries, or move one to the front as the cover. photoList is kept
 * index-aligned with the adapter's data and is what gets returned, wrapped in an EventEntry with
 * id 16. Tapping tv_up compresses pending entries and starts a chain of uploads, each success
 * callback starting the next. The back key and back image both go through setIntentResult, which
 * may ask for confirmation before finishing.
 */
package com.mirotor.antqueen.ui.text.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.model.PhotoEntry;
import com.mirotor.antqueen.ui.common.PhotosActivity;
import com.mirotor.antqueen.ui.common.SeeImage;
import com.mirotor.antqueen.ui.text.ChooseAdapter;
import com.mirotor.antqueen.ui.text.EventEntry;
import com.mirotor.antqueen.ui.text.Utils.GridSpacingItemDecoration;
import com.mirotor.antqueen.util.MyURLSpan;
import com.mirotor.antqueen.util.OSSClientUtil;
import com.mirotor.antqueen.view.BitmapUtil;

import java.util.ArrayList;
import java.util.List;

public class MainActivitys extends Activity implements ChooseAdapter.OnItmeClickListener, ChooseAdapter.OnItmeLongClickListener, View.OnClickListener {
    /**
     * Holds the position last chosen as cover; it is only written here.
     */
    int target = 0;
    /**
     * Broadcast action the receiver listens for; public so senders can use the same value.
     */
    public static String tag = "com.mayi.chosephoto";
    ImageView iv_back;
    TextView tv_up;
    private RecyclerView mRecyclerView;
    private ChooseAdapter mAdapter;
    /**
     * Set by both the overall success and failure callbacks; with an empty list it decides whether
     * leaving asks to abandon the edit.
     */
    private boolean isUploadPhoto = false;
    TextView tv_photono;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    Intent intent;
    String[] str;
    /**
     * Every add or remove is applied to this list and to the adapter at the same index, so
     * positions from adapter clicks also index here.
     */
    List<PhotoEntry> photoList = new ArrayList<PhotoEntry>();
    /**
     * Rebuilt on each upload with only entries not yet uploaded; positions reported by upload
     * callbacks index this list, not photoList.
     */
    List<PhotoEntry> uploadPhotoList;

    /**
     * Stores the string under "list_photo"; commit writes synchronously before returning.
     */
    public void saveImage(String strs) {
        editor.putString("list_photo", strs);
        editor.commit();
    }

    /**
     * Type "1" carries an EventEntry that is appended only when its id is 16, the same id used for
     * this screen's result. Type "2" carries one PhotoEntry. Both update adapter and photoList
     * together.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("1".equals(intent.getExtras().getString("type"))) {
                EventEntry eventEntry = (EventEntry) intent.getExtras().getSerializable("photo");
                if (eventEntry.id == 16) {
                    List<PhotoEntry> list = eventEntry.photos;
                    mAdapter.appendList(list);
                    photoList.addAll(list);
                }

            } else if ("2".equals(intent.getExtras().getString("type"))) {
                PhotoEntry photoEntry = (PhotoEntry) intent.getExtras().getSerializable("photo");
                mAdapter.appendPhoto(photoEntry);
                photoList.add(photoEntry);
            }
            // Runs for any type, so the counter text is rewritten even when nothing was added.
            resettingUploadedNum(photoList.size());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mains);
        // Must follow setContentView, because binding looks up tv_up in the inflated layout.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                setIntentResult();
                break;
        }
    }

    private void setIntentResult() {
        // Nothing added and no upload attempted yet: ask whether to abandon. Otherwise the list is
        // checked for pending uploads.
        if (photoList.size() == 0 && !isUploadPhoto) {
            confirmClose("您还没有提交图片，确定要放弃此次编辑吗？");
        } else {
            checkState();
        }

    }

    /**
     * If any entry is still pending, a dialog lets the user stay, which does nothing. Leaving
     * drops the pending entries and returns the rest. With nothing pending, the list is returned
     * at once.
     */
    private void checkState() {
        if (!checkPhoto()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("您还有照片未上传，是否确认退出");
            builder.setPositiveButton("留下继续上传", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    return;
                }
            });
            builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Logger.d(photoList.size());
                    // Walks backward so each removal only shifts already-visited indices. Example:
                    // [uploaded, pending, pending] loses index 2, then index 1, leaving one entry.
                    for (int j = photoList.size()-1;j>=0;j--) {
                        Logger.d(photoList.get(j).isUpload());
                        if (!photoList.get(j).isUpload()) {
                            photoList.remove(j);
                        }
                    }
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The result goes under key "photos" with id 16, matching the id the broadcast
                    // receiver accepts.
                    bundle.putSerializable("photos", new EventEntry(photoList, 16));
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            builder.create().show();
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("photos", new EventEntry(photoList, 16));
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    //点击返回按钮时干掉
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes only the back key's down event; returning true stops the default finish so the
        // dialogs can decide.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            setIntentResult();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns true when every entry is uploaded, including when the list is empty.
     */
    private boolean checkPhoto() {
        boolean isUpload = true;
        for (int i = 0; i < photoList.size(); i++) {
            if (!photoList.get(i).isUpload()) {
                isUpload = false;
                break;
            }
        }
        return isUpload;
    }

    /**
     * Confirming returns the current photoList as the result and finishes; cancelling just closes
     * the dialog.
     */
    private void confirmClose(String s) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(s);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("photos", new EventEntry(photoList, 16));
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();


            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                return;
            }
        });
        builder.create().show();
    }


    @OnClick(R.id.tv_up)
    public void uploadPhoto(View view) {
        if (photoList.size() == 0) {
            Toast.makeText(this, "至少要上传一张图片", Toast.LENGTH_SHORT).show();
        } else {
            for (int i = 0; i < photoList.size(); i++) {
                Log.i("将要上传的图片地址", photoList.get(i).getPath());
            }
            // Resets the chain index so uploading starts at the first pending entry.
            currentUploadItem = 0;
            uploadPhotoList = new ArrayList<PhotoEntry>();
            for (PhotoEntry photoEntry : photoList) {
                if (!photoEntry.isUpload()) {
                    // Each pending entry gets a compressed copy whose path is stored on the entry
                    // for the uploader.
                    String path = BitmapUtil.saveCompressBitmap(photoEntry);
                    photoEntry.setCompressPath(path);
                    uploadPhotoList.add(photoEntry);
                }
            }
            // When every entry is already uploaded, nothing is sent and the status text is left
            // unchanged.
            if (uploadPhotoList.size() > 0) {
                ossClientUtil = OSSClientUtil.getInstance(this);
                ossClientUtil.setUploadResponseListener(new PhotoUpload());
                // Only the first upload starts here; onItemUploadSuccess starts each following
                // one, so uploads run one after another with the index passed back as position.
                ossClientUtil.ossUploadPhoto(uploadPhotoList.get(currentUploadItem), currentUploadItem);
                tv_photono.setText("正在上传,请稍等");
            }
        }
    }

    int currentUploadItem = 0;

    @Override
    public void onItemClicked(final int position) {
        // The last adapter position opens the picker instead of the photo menu.
        if (position == mAdapter.getItemCount() - 1) {
            Intent intent = new Intent(this, PhotosActivity.class);
            startActivity(intent);
            // The count is broadcast 500 ms after the picker is started, on the action
            // "com.mayi.broadcast.count".
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    Intent intent = new Intent("com.mayi.broadcast.count");
                    intent.putExtra("count", mAdapter.getItemCount());
                    sendBroadcast(intent);
                }
            }, 500);
        } else {
            showAlert(position);
        }
    }

    /**
     * Shows a bottom sheet with delete, preview, set-as-cover and cancel actions for the tapped
     * entry.
     */
    private void showAlert(final int position) {
        final android.app.AlertDialog dlg = new android.app.AlertDialog.Builder(this, R.style.ActionSheetDialogStyle).create();
        // show() comes first so the dialog's window exists before its content, layout and
        // animation are replaced.
        dlg.show();
        final Window window = dlg.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setContentView(R.layout.pop_photo);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation); //添加动画
        final TextView tv_delete = (TextView) window.findViewById(R.id.pop_btn_camera);
        tv_delete.setText("删除");
        tv_delete.setTextColor(getResources().getColor(R.color.delete));
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.cancel();
                // Removes the same index from photoList and the adapter, then refreshes the
                // counter, keeping the two lists aligned.
                photoList.remove(position);
                mAdapter.deletListOfOne(mAdapter.getData(), position);
                resettingUploadedNum(photoList.size());
            }
        });

        final TextView tv_look = (TextView) window.findViewById(R.id.pop_btn_photo);
        tv_look.setText("预览");
        tv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.cancel();
                Intent intent = new Intent(MainActivitys.this, SeeImage.class);

                intent.putExtra("path", mAdapter.getEntry(position).getPath());
                intent.putExtra("isUrl", mAdapter.getEntry(position).getIsUrl());
                intent.putExtra("code", 2);
                startActivity(intent);
            }
        });
        TextView tv_setting = (TextView) window.findViewById(R.id.pop_btn_vin);
        tv_setting.setText("设为封面");
        tv_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves the chosen entry to index 0 in photoList, while resetList is given the
                // same position for the adapter. Example: choosing position 2 in [a, b, c] gives
                // [c, a, b].
                target = position;//记录本次选择的图片位置
                mAdapter.resetList(target);
                PhotoEntry photoEntry = photoList.get(position);
                photoList.remove(position);
                photoList.add(0, photoEntry);
                dlg.cancel();
            }
        });
        final View btn_cancel = window.findViewById(R.id.pop_btn_no);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.cancel();
            }
        });
    }

    @Override
    public void onItemLongClicked(final int position) {
        // Long-press is ignored on the last (picker) cell; elsewhere a confirmation dialog guards
        // the delete.
        if (position != mAdapter.getItemCount() - 1) {
            final android.app.AlertDialog dlg = new android.app.AlertDialog.Builder(this).create();
            dlg.show();
            final Window window = dlg.getWindow();
            window.setContentView(R.layout.newdialog_layout);
            TextView dialog_title = (TextView) window.findViewById(R.id.dilog_title);
            dialog_title.setText("确认是否删除");
            Button btn_ok = (Button) window.findViewById(R.id.btn_ok);
            Button btn_cancel = (Button) window.findViewById(R.id.btn_cancel);
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same removal as the sheet's delete: both lists at one index, then the
                    // counter.
                    dlg.dismiss();
                    photoList.remove(position);
                    mAdapter.deletListOfOne(mAdapter.getData(), position);
                    resettingUploadedNum(photoList.size());
                }
            });
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dlg.dismiss();
                }
            });
        }
    }

    /**
     * tv_photono is looked up before resettingUploadedNum writes to it. The receiver is registered
     * before the grid is set up, and any list in the intent then replaces photoList and reloads
     * the adapter.
     */
    private void initView() {
        tv_photono = (TextView) findViewById(R.id.tv_photono);
        resettingUploadedNum(photoList.size());
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        IntentFilter intentFilter = new IntentFilter(tag);
        // From API 33 the receiver is registered as not exported, so broadcasts from other apps
        // are not delivered; older versions use the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, intentFilter);
        }

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mAdapter = new ChooseAdapter(this);
        // Three grid columns, matching the first argument of the spacing decoration.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 4, true));


        if (getIntent() != null) {
            intent = getIntent();
            if (intent.getExtras() != null) {
                Bundle bundle = intent.getExtras();
                if (bundle.getSerializable("photos") != null) {
                    if (bundle.getSerializable("photos") != null) {
                        EventEntry eventEntry = (EventEntry) bundle.getSerializable("photos");
                        // photoList now refers to the list carried in the intent, so later edits
                        // act on that list.
                        photoList = eventEntry.photos;
                        mAdapter.reloadList(photoList);
                    }
                }
            }
        }

        tv_photono.setText("最多可上传9张图片，您已上传"+0+"张，首图请上传一张车辆正45°照片。"
                +Html.fromHtml("<font color= \"orange\" href= \"signal\" >图片参考</font>"));
        setLinkText();
    }

    private void setLinkText() {
        String s = "最多可上传9张图片，您已上传" + 0 + "张，首图请上传一张车辆正45°照片。"
                + "<a style=\'color:\"orange\"; text-decoration: none;\' href=\'\'>图片参考</a>";
        // Html.fromHtml parses the anchor into a URLSpan over the link text.
        Spannable spannable = (Spannable) Html.fromHtml(s);
        int end = spannable.length();
        URLSpan[] urls = spannable.getSpans(0, end, URLSpan.class);
        SpannableStringBuilder style = new SpannableStringBuilder(spannable);
        //把所有的超链接清空掉
        style.clearSpans();
        for (URLSpan url : urls) {
            // Each link range is re-covered by a MyURLSpan built from the same URL and this
            // activity.
            MyURLSpan myURLSpan = new MyURLSpan(url.getURL(), this);
            style.setSpan(myURLSpan, spannable.getSpanStart(url), spannable.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv_photono.setText(style);
        // LinkMovementMethod is needed for clickable spans in a TextView to receive taps.
        tv_photono.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Message codes: one entry uploaded, or the last pending entry uploaded.
     */
    private int uploadSuccess_What = 1;
    private int uploadAllSuccess_What = 2;
    /**
     * Built during activity construction on the main thread, so messages from the upload callbacks
     * are handled there and can touch views.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == uploadSuccess_What) {
                mAdapter.notifyDataSetChanged();
            } else if (msg.what == uploadAllSuccess_What){
                tv_photono.setText("上传完成");
            }

            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });
    OSSClientUtil ossClientUtil;

    /**
     * 上传回调函数
     */
    private class PhotoUpload implements OSSClientUtil.PhotoUploadResponseListener {

        @Override
        public void onUploadProgress(long currentSize, long totalSize) {

        }

        //当前上传成功的一张照片
        @Override
        public void onItemUploadSuccess(int position) {
            Log.i("上传操作", "上传成功" + position);
            // After the last pending entry the index resets and completion is posted; otherwise
            // the next upload starts. Example with three pending: success 0 starts 1, success 1
            // starts 2, success 2 posts completion.
            if (position == uploadPhotoList.size()-1) {
                currentUploadItem = 0;
                Message msg = new Message();
                msg.what = uploadAllSuccess_What;
                handler.sendMessage(msg);
            }else if(currentUploadItem == photoList.size()-1) {

            } else {
                currentUploadItem++;
                ossClientUtil.ossUploadPhoto(uploadPhotoList.get(currentUploadItem),currentUploadItem);
            }
            // The entries in uploadPhotoList are the same objects held in photoList, so checkPhoto
            // and the exit dialog see this flag.
            uploadPhotoList.get(position).setUpload(true);
            Message msg = new Message();
            msg.what = uploadSuccess_What;
            handler.sendMessage(msg);
        }

        @Override
        public void onItemUploadFailure(int position) {
        }

        //所有图片上传成功
        @Override
        public void onUploadSuccess() {
            Toast.makeText(MainActivitys.this, "图片上传成功", Toast.LENGTH_SHORT).show();
            tv_photono.setText("成功上传 " + photoList.size() + " 张图片");
            // Both this and the failure callback set the flag, so an upload attempt of either
            // outcome skips the abandon prompt on exit.
            isUploadPhoto = true;
        }

        @Override
        public void onUploadFailure() {
            tv_photono.setText("上传失败");
            isUploadPhoto = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        unregisterReceiver(broadcastReceiver);
    }


    /**
     * Rewrites the status text with the limit and the given count highlighted in red.
     */
    private void resettingUploadedNum(int size) {
        tv_photono.setText(Html.fromHtml("最多可上传" + "<font color=red>" + "9" + "</font>" + "张图片," +
                "您已经添加了" + "<font color=red>" + size + "</font>" + "张图片(长按可删除)"));
    }


}
