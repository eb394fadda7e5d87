/*
 * Changes the logged-in user's own password and, on success, logs the user out and sends them to
 * the login screen. onCreate finds the views, sets up the title bar and reads user_id and key from
 * the "userinfo" preferences. One shared click listener routes the back arrow, both confirm
 * controls and the forgot-password link. ChangePas validates the three fields and passes them to
 * changePassword, which posts them to Config.EDITPASSWORD and reacts to the response's status
 * field. Umeng analytics is notified on each resume and pause.
 */
package com.mirotor.antqueen.ui.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.android.volley.VolleyError;
import com.qiyukf.unicorn.api.Unicorn;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.ui.login.LoginActivity;
import com.mirotor.antqueen.util.Commons;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码实现类
 */
public class ChangePasActivity  extends Activity {

    TextView tv_title;
    ImageView title_img_left;
    EditText pas_yuan,pas_new,pas_new_too;
    /**
     * Opened in onCreate in private mode. user_id and key fall back to empty strings when they are not
     * stored.
     */
    SharedPreferences preferences;
    String user_id,key;
    TextView tv_yes,tv_forget_pwd;
    TextView title_tv_right;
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
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_changepas);
        // Reports this start to the Umeng push agent through the application context.
        PushAgent.getInstance(getApplicationContext()).onAppStart();
        tv_yes= (TextView) findViewById(R.id.tv_yes);
        tv_yes.setOnClickListener(click);
        title_img_left= (ImageView) findViewById(R.id.title_img_left);
        tv_title= (TextView) findViewById(R.id.tv_title);
        tv_forget_pwd=(TextView) findViewById(R.id.tv_forget_pwd);
        title_tv_right= (TextView) findViewById(R.id.title_tv_right);
        tv_title.setText("修改密码");
        tv_title.setVisibility(View.VISIBLE);
        // The right-hand title text is hidden, so tv_yes is the visible confirm control, though
        // both call ChangePas.
        title_tv_right.setVisibility(View.GONE);
        title_tv_right.setText("完成");
        pas_yuan= (EditText) findViewById(R.id.pas_yuan);
        pas_new= (EditText) findViewById(R.id.pas_new);
        pas_new_too= (EditText) findViewById(R.id.pas_new_too);
        preferences=getSharedPreferences("userinfo",Context.MODE_PRIVATE);
        user_id=preferences.getString("user_id","");
        Log.d("ChangePasActivity", "user_id============="+user_id);
        key=preferences.getString("key","");
        title_img_left.setImageResource(R.drawable.nav_return_gray);
        title_img_left.setOnClickListener(click);
        title_tv_right.setOnClickListener(click);
        tv_forget_pwd.setOnClickListener(click);
    }

    /**
     * A single listener shared by four views and dispatched on the view id; ids not listed here
     * are ignored.
     */
    View.OnClickListener click=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.title_img_left:
                    finish();
                    break;
                case R.id.tv_yes:
                    ChangePas();
                    break;
                case R.id.tv_forget_pwd:
                    Intent intent=new Intent(ChangePasActivity.this,ForgetActivity.class);
                    startActivity(intent);
                    // The forgot-password flow replaces this screen instead of stacking on it, so
                    // going back from ForgetActivity does not return here.
                    finish();
                    break;
                case R.id.title_tv_right:
                    ChangePas();
                    break;
            }
        }
    };


    /**
     * Returns at the first failed check with one toast: empty old password, empty new password,
     * empty confirmation, then mismatch. Values are trimmed, so surrounding spaces are dropped
     * before comparing and sending.
     */
    public void ChangePas(){
        String yuan=pas_yuan.getText().toString().trim();
        String new_pas=pas_new.getText().toString().trim();
        String new_pastoo=pas_new_too.getText().toString().trim();
        if(yuan.equals("")||yuan==null){
            Toast.makeText(this, "请输入原密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if(new_pas.equals("")||new_pas==null){
            Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if(new_pastoo.equals("")||new_pastoo==null){
            Toast.makeText(this, "请再次输入新密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if(!new_pas.equals(new_pastoo)){
            Toast.makeText(this, "两次新密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }

        // token: MD5 of stored key + current year + user id
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        String k=key+year+user_id;
        String s = Commons.string2MD5(k);

        Map<String, String> map=new HashMap<>();
        map.put("oldpassword",yuan);
        map.put("password",new_pas);
        map.put("user_id",user_id);
        map.put("repassword",new_pastoo);
        changePassword(yuan, new_pas, user_id, new_pastoo);
    }

    /**
     * Posts all four values as form parameters. repassword is sent even though ChangePas has
     * already confirmed it equals password.
     */
    private void changePassword(String oldpassword,String password,String user_id,String repassword){
        VolleyUtil.post(Config.EDITPASSWORD)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String _response) {
                        Log.d("ChangePasActivity", "请求的====="+_response);
                        try {
                            JSONObject jsonObject=new JSONObject(_response);
                            int status = jsonObject.getInt("status");
                            // A status of 1 means the password changed. The app then logs the user
                            // out: it logs an analytics event, sets Unicorn user info to null,
                            // clears the stored login through CommonConstant, closes the home
                            // screen and calls JPush setAlias. The login screen then replaces this
                            // one, so the next session starts with the new password.
                            if(status==1){
                                Toast.makeText(ChangePasActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                                // This logs the same event id as the logout click, so analytics
                                // counts a password change as a logout.
                                MobclickAgent.onEvent(ChangePasActivity.this, "MY_LOGIN_OUT_CLICK");
                                Unicorn.setUserInfo(null);
                                CommonConstant.UserLogOut(ChangePasActivity.this);
                                // NewHomeActivity.activity is a static reference. Finishing it
                                // removes the home screen from the back stack before the login
                                // screen opens.
                                NewHomeActivity.activity.finish();
                                JPushInterface.setAlias(ChangePasActivity.this,"", new TagAliasCallback() {
                                    @Override
                                    public void gotResult(int i, String s, Set<String> set) {

                                    }
                                });
                                Intent intent=new Intent(ChangePasActivity.this,LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }else{
                                String msg = jsonObject.getString("msg");
                                Toast.makeText(ChangePasActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFaild(VolleyError e) {
                        Toast.makeText(ChangePasActivity.this, "修改失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                })
                .build()
                .addParam("oldpassword",oldpassword)
                .addParam("password",password)
                .addParam("repassword",repassword)
                .addParam("user_id",user_id)
                .start();
    }

}
