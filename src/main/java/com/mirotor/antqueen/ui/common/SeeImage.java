/*
 * Shows a single image full screen; the intent's "code" extra picks how it loads. Code 5 loads
 * through BitmapUtils, and code 2 decodes a local file or loads a URL depending on "isUrl"; both
 * hide the save button. Any other code decodes the path as a local file and lets the user save it
 * as a JPEG on external storage. A checkbox toggles selection of the image against a "max" count
 * and reports each choice as result 1002 with a "check" extra. Tapping the photo closes the
 * screen.
 */
package com.mirotor.antqueen.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.photoview.PhotoView;
import com.mirotor.antqueen.ui.photoview.PhotoViewAttacher;
import com.mirotor.antqueen.ui.text.view.MDCheckBox;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

public class SeeImage extends Activity {
    /**
     * Configured in onCreate with disk caching on and memory caching off.
     */
    BitmapUtils bitmapUtils;
    /**
     * Selection count, seeded from the "nums" extra, checked against maxNum before allowing
     * another selection.
     */
    int numbers;
    private MDCheckBox checkbox;

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_image);
        checkbox = (MDCheckBox) findViewById(R.id.checkbox);
        PushAgent.getInstance(this.getApplicationContext()).onAppStart();
        PhotoView mImageView = (PhotoView) findViewById(R.id.imageView);
        bitmapUtils = new BitmapUtils(getApplicationContext());
        bitmapUtils.configDiskCacheEnabled(true);//启用磁盘缓存
        bitmapUtils.configMemoryCacheEnabled(false);//不启用内存缓存
        TextView save = (TextView) findViewById(R.id.save);
        final Intent it = getIntent();
        String path = it.getStringExtra("path");
        // A missing "code" reads as 0, which falls to the final branch and treats the path as a
        // local file.
        if (it.getIntExtra("code", 0) == 5) {
            bitmapUtils.display(mImageView, path);
            save.setVisibility(View.GONE);
        } else if (it.getIntExtra("code", 0) == 2) {
            save.setVisibility(View.GONE);
            // A missing "isUrl" reads as 0, so the path is decoded as a file; only 1 loads it as a
            // URL.
            if(it.getIntExtra("isUrl", 0) != 1){
               final Bitmap bitmap = BitmapFactory.decodeFile(path);
                System.out.println("result:1:"+bitmap+ "=="+path);
                mImageView.setImageBitmap(bitmap);
            }else{
                bitmapUtils.display(mImageView, path);
            }
        } else {
            // Decoded once here; the save button later writes this same bitmap. If decoding fails
            // the bitmap is null and saveBitmap does nothing.
            final Bitmap bitmap = BitmapFactory.decodeFile(path);
            System.out.println("result:1:"+bitmap+ "=="+path);

            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveBitmap(bitmap);
                }
            });
            mImageView.setImageBitmap(bitmap);
        }

        if (it.getBooleanExtra("check", false)) {
            checkbox.setChecked(true);
        } else {
            checkbox.setChecked(false);
        }
        // With the default max of 1 the count check is skipped and checking always succeeds.
        final int maxNum = it.getIntExtra("max", 1);
        final int nums = it.getIntExtra("nums", 1);
        numbers = nums;
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Branches on the state read at click time and then sets the opposite state
                // explicitly in each branch.
                if (checkbox.isChecked()) {
                    if (maxNum > 1)
                        numbers = nums - 1;
                    checkbox.setChecked(false);
                    Intent intent = new Intent();
                    intent.putExtra("check", false);
                    // Each click overwrites the result, so the caller sees only the last choice
                    // when the screen finishes.
                    setResult(1002, intent);
                } else {

                    if (maxNum > 1) {
                        // Compares the current count with the maximum. For example, with max 9 and
                        // nums 9, trying to check shows the limit toast and leaves the box
                        // unchecked.
                        if (numbers == maxNum) {
                            // The string resource is formatted with maxNum to show the limit.
                            Toast.makeText(SeeImage.this, String.format(getString(R.string.ysf_picker_image_exceed_max_image_select), maxNum), Toast.LENGTH_SHORT).show();

                        } else {
                            numbers = nums + 1;
                            checkbox.setChecked(true);
                            Intent intent = new Intent();
                            intent.putExtra("check", true);
                            setResult(1002, intent);
                        }
                    } else {
                        checkbox.setChecked(true);
                        Intent intent = new Intent();
                        intent.putExtra("check", true);
                        setResult(1002, intent);
                    }

                }
            }
        });

        // Any tap on the photo closes the viewer.
        mImageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                finish();
            }
        });

    }

    /**
     * Writes the bitmap as a JPEG at quality 90 into the AntAueen folder on external storage, then
     * asks the media scanner to index it. A null bitmap returns at once.
     */
    public void saveBitmap(Bitmap bm) {
        if (bm == null) {
            return;
        }
        // The file name has second precision, so two saves within the same second target the same
        // file and the second overwrites the first.
        String picName = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        File sdcardDir = Environment.getExternalStorageDirectory();//得到sdcard目录

        String img_path = sdcardDir.getPath() + "/AntAueen/";
        File file = new File(img_path);
        // The mkdirs result is not checked; if the folder can't be made, opening the file fails
        // and lands in the catch blocks below.
        if (!file.exists()) {
            file.mkdirs();
        }
        File f = new File(img_path, picName);
        try {
            f.createNewFile();
            FileOutputStream out = new FileOutputStream(f);
            try {
                bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
            } finally {
                out.close();
            }
            Log.e("TAG", "保存图片");
            Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
            f.getPath();

            //发送广播通知媒体库扫描新文件
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(f);
            intent.setData(uri);
            SeeImage.this.sendBroadcast(intent);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
