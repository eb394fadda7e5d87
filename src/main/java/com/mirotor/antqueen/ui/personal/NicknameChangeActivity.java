/*
 * Lets the user edit a nickname and save it to the server. onCreate binds the views, reads the
 * "nickname" and "user_id" extras and pre-fills the edit box. Save shows a non-cancelable progress
 * dialog, posts the edited text and closes the screen only when the reply has success true and
 * data equal to 1; any other reply or a network failure dismisses the dialog and keeps the screen
 * open.
 */
package com.mirotor.antqueen.ui.personal;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class NicknameChangeActivity extends Activity {
    @BindView(R.id.iv_back)
    ImageView backBtn;

    @BindView(R.id.btn_save)
    Button saveBtn;

    @BindView(R.id.edit_nick_name)
    EditText nickNameEdit;

    // 用户新昵称

    String nickname;

    /**
     * Created anew on each save and dismissed by the request callbacks.
     */
    ProgressDialog progressDialog;

    String userID ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nickname_change);
        ButterKnife.bind(this);
        // Extras must be read before the edit box is pre-filled below.
        getIntentDate();

        // A blank or absent extra leaves the edit box with its layout text.
        if (StringUtils.isNotBlank(nickname)) {
            nickNameEdit.setText(nickname);
        }
    }

    private void getIntentDate(){
        nickname = getIntent().getStringExtra("nickname");
        userID = getIntent().getStringExtra("user_id");

    }

    @OnClick(R.id.btn_save)
    public void saveUserNickname(View view){

        // The dialog is shown before the request starts and cannot be cancelled, so it stays until
        // a callback dismisses it.
        setProgressDialog();

        // The current text is sent as is, including an empty string.
        nickname = nickNameEdit.getText().toString();

        VolleyUtil.post("http://api.example/car/api/v1/pay/update_nickname")
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String reqData) {
                        Log.i("修改昵称",reqData);
                        try {
                            JSONObject rootJson = new JSONObject(reqData);
                            // getBoolean throws when "success" is missing, which the catch turns
                            // into a plain dismissal with the screen left open.
                            boolean success = rootJson.getBoolean("success");
                            if (success){
                                // Here data is read as an integer; only 1 counts as saved, for
                                // example data 0 leaves the screen open.
                                int code = rootJson.getInt("data");

                                if (code == 1){
                                    progressDialog.dismiss();
                                    Toast.makeText(NicknameChangeActivity.this,"保存成功",Toast.LENGTH_SHORT).show();
                                    NicknameChangeActivity.this.finish();
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Reached on every parsed or unparsed reply, so the dialog never stays up
                        // after a response.
                        progressDialog.dismiss();
                    }


                    // Network or server errors only hide the dialog; the typed nickname stays in
                    // the edit box for another try.
                    @Override
                    public void onFaild(VolleyError error) {
                        progressDialog.dismiss();
                    }
                })
                .build()
                .addParam("nickname", nickname)
                .start();
    }

    @OnClick(R.id.iv_back)
    public void outThisActivity(){
        this.finish();
    }

    private void setProgressDialog(){
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true); // 设置ProgressDialog为不明确的状态
        // Not cancelable, so neither the back key nor an outside touch can hide it while a request
        // is running.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Called after show() because AlertDialog installs its own content while it is being
        // shown, which would otherwise replace this custom layout.
        progressDialog.setContentView(R.layout.layout_my_progress);
    }
}
