/*
 * Lets the account owner set a new password for a sub-account whose id arrives in the launching
 * Intent's "cuser_id" extra. onCreate binds the views through ButterKnife, titles the toolbar and
 * stores that id. The change button checks both fields locally, then posts the owner id, the
 * sub-account id and the new password to Config.CHANGE_CHILD_PWD. The response's status field
 * decides between closing the screen and showing the server's msg text.
 */
package com.mirotor.antqueen.ui.personal;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.mirotor.antqueen.ui.common.ToastUtil;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

public class ChangeChildPWActivity extends AppCompatActivity {

    @BindView(R.id.img_arrow_back)
    ImageView imgArrowBack;
    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.edit_register_password)
    EditText editRegisterPassword;
    @BindView(R.id.edit_register_password_again)
    EditText editRegisterPasswordAgain;
    @BindView(R.id.btn_change_password)
    Button btnChangePassword;
    /**
     * Sub-account id read from the "cuser_id" extra in onCreate and sent as c_id; it is null if
     * the launching Intent lacks that extra.
     */
    String cUserID;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_childpw);
        // Binding must come before the title is set, because txtToolbarTitle is assigned only by
        // the generated binder.
        ButterKnife.bind(this);
        txtToolbarTitle.setText("修改子账号密码");
        cUserID = getIntent().getStringExtra("cuser_id");
    }

    @OnClick(R.id.img_arrow_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast shows: empty first
     * field, empty second field, then mismatch. Both getters trim, so "abc " and "abc" count as
     * equal, and the trimmed value is what gets sent.
     */
    @OnClick(R.id.btn_change_password)
    public void changePWOnClick(View v) {
        if (StringUtils.isEmpty(getFirstEdit())) {
            ToastUtil.getInstance().showShortToast(this, "请输入要更换的新密码");
        } else if (StringUtils.isEmpty(getSecondEdit())) {
            ToastUtil.getInstance().showShortToast(this, "请再次输入新密码");
        } else if (!StringUtils.equals(getFirstEdit(), getSecondEdit())) {
            ToastUtil.getInstance().showShortToast(this, "两次密码输入不一致");
        } else {
            VolleyUtil.post(Config.CHANGE_CHILD_PWD)
                    .setCallBack(new CallBack() {
                        @Override
                        public void onSuccess(String _response) {
                            try {
                                JSONObject jsonObject = new JSONObject(_response);
                                Logger.d(_response);
                                // A status of 1 means success: a toast shows and the screen
                                // closes. Any other status shows the server's msg. A body that
                                // isn't JSON, or one missing status or msg, throws, and the catch
                                // only prints the exception.
                                if (jsonObject.getInt("status") == 1) {
                                    ToastUtil.getInstance().showShortToast(ChangeChildPWActivity.this, "密码修改成功");
                                    ChangeChildPWActivity.this.finish();
                                } else {
                                    String msg = jsonObject.getString("msg");
                                    ToastUtil.getInstance().showShortToast(ChangeChildPWActivity.this, msg);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFaild(VolleyError e) {
                            ToastUtil.getInstance().showShortToast(ChangeChildPWActivity.this, "密码修改失败，请检查网络");

                        }
                    })
                    .build()
                    .addParam("p_id", CommonConstant.getUserID(this))
                    .addParam("c_id", cUserID)
                    .addParam("password", getFirstEdit())
                    .start();
        }
    }

    /**
     * Returns the trimmed text of the first field, so input made only of whitespace becomes empty
     * and fails the isEmpty check.
     */
    private String getFirstEdit() {
        return editRegisterPassword.getText().toString().trim();
    }

    private String getSecondEdit() {
        return editRegisterPasswordAgain.getText().toString().trim();
    }

}
