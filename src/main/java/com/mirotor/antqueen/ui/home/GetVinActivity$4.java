/*
 * Background work for GetVinActivity. It scales the picture at currentPicPath to the screen size
 * and passes it to vlApi, using one of two recognize calls chosen by recogMode. On a zero return
 * it refills driveList with the results. It then posts _lambda$run$0 to the UI thread, which
 * dismisses the progress dialog, shows the picture and fills the VIN field. driveList is written
 * on this thread and read only after that post.
 */
package com.mirotor.antqueen.ui.home;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.mirotor.antqueen.view.BitmapUtil;

class GetVinActivity$4 implements Runnable {
    final GetVinActivity this$0;

    GetVinActivity$4(GetVinActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void run() {
        int ret;
        // The bitmap is sized from the activity's screenWidth and screenHeight, not the file's
        // full resolution.
        Bitmap bitmap = this.this$0.getSmallBitmap(this.this$0.currentPicPath, this$0.screenWidth, this$0.screenHeight);
        // When recogMode is 1, the task reads ten results at indices 0 to 9. Any other value uses
        // the DP variant and reads nine results at indices 0 to 8.
        if (this.this$0.recogMode == 1) {
            ret = this.this$0.vlApi.VLRecognizeBitmapImage(bitmap);
            // The list is cleared whatever ret is, so a nonzero return leaves it empty instead of
            // keeping old results.
            this.this$0.driveList.clear();
            if (ret == 0) {
                for (int i = 0; i < 10; i += 1) {
                    this.this$0.driveList.add(this.this$0.vlApi.VLGetResult(i));
                }
            }
        } else {
            ret = this.this$0.vlApi.VLRecognizeDPBitmapImage(bitmap);
            this.this$0.driveList.clear();
            if (ret == 0) {
                for (int i = 0; i < 9; i += 1) {
                    this.this$0.driveList.add(this.this$0.vlApi.VLGetDPResult(i));
                }
            }
        }
        // Posting happens after driveList is complete, so the UI-thread code sees the full list.
        this.this$0.runOnUiThread(GetVinActivity$4$$Lambda$1.lambdaFactory$(this));
    }

    // Runs on the UI thread once recognition has finished.
    final void _lambda$run$0() {
        // Guarded because the dialog may never have been created.
        if (this.this$0.progressDialog != null) {
            this.this$0.progressDialog.dismiss();
        }
        if (!TextUtils.isEmpty(this.this$0.currentPicPath)) {
            // The preview is loaded again through BitmapUtil.compressImageFromFile and does not
            // reuse the bitmap passed to recognition.
            this.this$0.imageViewVinPic.setImageBitmap(BitmapUtil.compressImageFromFile(this.this$0.currentPicPath));
        }
        if (this.this$0.driveList.size() >= 6) {
            // The result at index 6 is the one written into myEditTextVin.
            this.this$0.myEditTextVin.setText((CharSequence) this.this$0.driveList.get(6));
        }
    }
}
