/*
 * Shows the signed-in user's sub-accounts in a list and lets the user freeze or unfreeze each one,
 * switch whether it sees query prices, change its password, open its records, or create a new
 * sub-account. The first data comes from intent extras. After each successful server change,
 * setDate fetches the profile again, refills five index-aligned lists in place and notifies the
 * adapter. Creating an account uses a dialog from showPopViews, an SMS code requested by YanZheng,
 * and a 60-second TimeCount that locks the resend button. num carries the next sub-account number
 * to offer.
 */
package com.mirotor.antqueen.ui.personal;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.adapter.SimpleAdaplter;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.common.dialog.PromptDialog;
import com.mirotor.antqueen.util.IsLoginUtils;
import com.mirotor.antqueen.util.ListItemClickAdapter;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnLineManagerActivity extends Activity implements View.OnClickListener{
    ListView listView;
    ImageView iv_back;
    RoundedImageView iv;
    TextView tv_yanzheng;
    TextView tv_userName;
    TextView tv_title;
    TextView tv_phone;
    TextView tv_use;
    TextView tv_carDealer;
    TextView tv_construct;
    TextView tv_block;
    /**
     * Bound afresh each time showPopViews inflates the dialog; the submit handler reads all three.
     */
    EditText et_yanzheng,et_passagain,et_password;
    RelativeLayout rl_construct;
    Intent intent;
    /**
     * Created in showPopViews, so YanZheng and the dialog buttons may only run after that dialog
     * has been opened.
     */
    private TimeCount time;
    SimpleAdaplter adaplter;
    /**
     * These lists are index-aligned with list and list_is_show_price: entry i of each describes
     * the same sub-account. They must be filled and cleared together, or a position from the
     * adapter will point at the wrong account. list_user holds the cuser_id sent to the server.
     */
    List<String> list_status, list_user,list_count;//存放长码的地方
    /**
     * Read by onClickShow: 0 leads to a request to turn prices on, and any other value leads to a
     * request to turn them off.
     */
    List<Integer> list_is_show_price;


    /**
     * 0 until the intent supplies accounts; then count plus one, for example 3 accounts give 4,
     * which showPopViews shows as suffix "04".
     */
    int num =0;//编号数
    /**
     * Display names: the phone number followed by the sub-account's pnum.
     */
    List<String> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_onlimanager);
        PushAgent.getInstance(getApplicationContext()).onAppStart();
        initView();

    }

    private void initView() {
        intent = getIntent();
        tv_phone = (TextView) findViewById((R.id.tv_phone));
        tv_carDealer = (TextView) findViewById(R.id.txt_business_type);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        rl_construct = (RelativeLayout) findViewById(R.id.rl_construct);
        rl_construct.setOnClickListener(this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_use = (TextView) findViewById(R.id.use);
        tv_construct = (TextView) findViewById(R.id.construct);
        tv_block = (TextView) findViewById(R.id.block);
        // Status counts from the caller; setDate later overwrites them with pstatus1, pstatus and
        // pstatus0.
        tv_use.setText(intent.getStringExtra("p1"));
        tv_construct.setText(intent.getStringExtra("p2"));
        tv_block.setText(intent.getStringExtra("p3"));
        iv= (RoundedImageView) findViewById(R.id.imageView);

        // Placeholder shown until Glide finishes; if the load fails, Glide puts the default avatar
        // in its place.
        iv.setImageResource(R.drawable.antq);
        listView = (ListView) findViewById(R.id.listView);
        Glide.with(this).load(intent.getStringExtra("imgUrl")).error(getResources().getDrawable(R.drawable.personal_mayi_default)).crossFade().into(iv);
        iv.setCornerRadius(100f);
        String phone=intent.getStringExtra("phone");
        // Masks the middle four digits, for example "12345678901" becomes "123****8901"; the phone
        // extra must be present and at least 7 characters long, or this line throws.
        tv_phone.setText(phone.substring(0,3)+"****"+phone.substring(7,phone.length()));
        // Only the exact string "1" shows the business-type label; a missing extra hides it.
        if(StringUtils.equals(intent.getStringExtra("car_dealer"),"1")){
            tv_carDealer.setVisibility(View.VISIBLE);
        }else{
            tv_carDealer.setVisibility(View.GONE);
        }
        list = new ArrayList<String>();
        list_status = new ArrayList<String>();
        list_user = new ArrayList<String>();
        list_count = new ArrayList<String>();
        list_is_show_price = new ArrayList<>();
        if (list != null && list.size() > 0) {
            list.clear();
        }
        // str2 drives the loop, so str1, str3, str4 and str5 must each hold at least as many
        // items, or get(i) throws.
        if ((intent.getStringArrayListExtra("str2") != null) && (intent.getStringArrayListExtra("str2").size() > 0)) {
            for (int i = 0; i < intent.getStringArrayListExtra("str2").size(); i++) {
                list.add(phone+intent.getStringArrayListExtra("str2").get(i));
                list_status.add(intent.getStringArrayListExtra("str3").get(i));//添加状态
                list_user.add(intent.getStringArrayListExtra("str1").get(i));//添加长码
                list_count.add(intent.getStringArrayListExtra("str4").get(i));//添加状态
                list_is_show_price.add(intent.getIntegerArrayListExtra("str5").get(i));//添加状态
            }
            // One more than the number of existing accounts, so the next new account gets the next
            // number.
            num = intent.getStringArrayListExtra("str2").size()+1;

        }

        // setDate refreshes by clearing and refilling these same list objects and then calling
        // notifyDataSetChanged. If the fields were pointed at new lists, this adapter would keep
        // showing the old ones.
        adaplter = new SimpleAdaplter(getApplicationContext(),list_is_show_price, list, list_status,list_count, new ListItemClickAdapter() {
            @Override
            public void onClicks(final String status, final int position) {
                // Built for every click, but only the freeze branch and its callbacks use it.
                final PromptDialog promptDialog = new PromptDialog(OnLineManagerActivity.this);
                 //此处是实现解冻操作
                if("0".equals(status)){
                    // Status "0" sends pstatus "1" to Config.DONGJIE at once, with no prompt;
                    // every other status asks for confirmation first and then sends pstatus "0" to
                    // the same endpoint.
                    RequestParams params = new RequestParams();
                    params.put("user_id", IsLoginUtils.userId(getApplicationContext()));
                    params.put("cuser_id",list_user.get(position));
                    params.put("pstatus", "1");
                    HttpUtil.post(Config.DONGJIE, params, new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            // The body is decoded with the platform default charset here and again
                            // below.
                            Log.d("OnLineManagerActivity", new String(responseBody));
                            try {
                                System.out.println("result_pics:"+new String(responseBody));
                                JSONObject object = new JSONObject(new String(responseBody));
                                // Status "1" is success, as in the confirmed branch below.
                                if ("1".equals(object.optString("status"))) {
                                    // Reloads the whole list from the server instead of patching
                                    // the row, so the counts and statuses stay consistent.
                                    setDate();
                                    Toast.makeText(getApplicationContext(), object.optString("msg"), Toast.LENGTH_LONG).show();

                                } else {
                                    Toast.makeText(getApplicationContext(),object.optString("msg"), Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            ToastUtil.getInstance().showShortToast(OnLineManagerActivity.this, R.string.common_http_error);
                        }
                    });
                }else{
                    // Nothing is sent unless the user confirms; a cancel leaves the account as it
                    // is.
                    promptDialog.setDialogView("提示","如冻结账号，此账号将不可登录使用。确定请继续。",null);
                    promptDialog.setConfirmListener(new PromptDialog.OnPromptconfirmClickListener() {
                        @Override
                        public void doconfirm() {
                            // VolleyUtil's builder takes its parameters after build() and sends
                            // only on start().
                            VolleyUtil.post(Config.DONGJIE).setCallBack(new CallBack() {
                                @Override
                                public void onSuccess(String response) {
                                    try {
                                        Logger.d(response);
                                        JSONObject object = new JSONObject(response);
                                        if ("1".equals(object.optString("status"))) {
                                            setDate();
                                            Toast.makeText(getApplicationContext(), object.optString("msg"), Toast.LENGTH_LONG).show();

                                        } else {
                                            Toast.makeText(getApplicationContext(),object.optString("msg"), Toast.LENGTH_LONG).show();
                                        }
                                        // Reached only when the reply parses, so a JSON error or a
                                        // network failure leaves the prompt open.
                                        promptDialog.dismiss();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFaild(VolleyError error) {
                                    ToastUtil.getInstance().showShortToast(OnLineManagerActivity.this, R.string.common_http_error);
                                }
                            }).build().addParam("user_id", CommonConstant.getUserID(OnLineManagerActivity.this)).addParam("cuser_id",list_user.get(position)).addParam("pstatus", "0").start();

                        }
                    });
                    // The dialog is shown here; the request in doconfirm runs later, on
                    // confirmation.
                    promptDialog.show();
                }
            }
            @Override
            public void  onClick(String vlaue, int position) {
                // A new local Intent that hides the field intent, so the getStringArrayListExtra
                // in the log reads from this empty intent.
                Intent intent = new Intent(OnLineManagerActivity.this,PersonalRecordActivity.class);
                System.out.println("usersss:"+list_user.get(position)+"=="+list.get(position)+"=="+intent.getStringArrayListExtra("cuser_id"));
                if(list_user!=null){
                    intent.putExtra("name",list.get(position));
                    intent.putExtra("cuser_id",list_user.get(position));//传送长码
                    // Sent as a string, for example Integer 1 becomes "1".
                    intent.putExtra("is_show_price",""+String.valueOf(list_is_show_price.get(position)));
                    intent.putExtra("position", position);
                }
                startActivity(intent);
            }
            //修改密码
            @Override
            public void changePasswordOnClick(String userId, int position) {
                // Passes only the sub-account's cuser_id; the password screen does the rest.
                Intent intent=new Intent(OnLineManagerActivity.this,ChangeChildPWActivity.class);
                intent.putExtra("cuser_id",list_user.get(position));//传送长码
                startActivity(intent);
            }

            //切换子账户查询报告的时候是否显示查询价格
            @Override
            public void onClickShow(int is_show_price, int position) {
                Log.e("OnLineManagerActivity","is_show_price:"+is_show_price);
                final PromptDialog promptDialog = new PromptDialog(OnLineManagerActivity.this);

               // Requests the opposite of the current value: 0 sends 1, anything else sends 0.
               if(is_show_price==0){
                   //请求网络
                 final RequestParams params = new RequestParams();
                   // Both IDs must be decimal integer strings; otherwise parseInt throws before
                   // the dialog opens.
                   params.put("pid",Integer.parseInt(CommonConstant.getUserID(OnLineManagerActivity.this)));
                   params.put("cid",Integer.parseInt(list_user.get(position)));
                   params.put("is_show_price",1);
                   Log.e("OnLineManagerActivity","list_user:"+list_user.get(position));
                   Log.e("OnLineManagerActivity","list_is_show_price.get(position):"+String.valueOf(list_is_show_price.get(position)));
                   Log.e("OnLineManagerActivity",CommonConstant.getUserID(OnLineManagerActivity.this));
                   promptDialog.setDialogView("提示","子账号查询报告的时候,显示查询价格",null);
                   promptDialog.setConfirmListener(new PromptDialog.OnPromptconfirmClickListener() {
                       @Override
                       public void doconfirm() {
                           HttpUtil.post(Config.CHILD_IS_SHOW_PRICE, params, new AsyncHttpResponseHandler() {
                               @Override
                               public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                   Log.d("OnLineManagerActivity", "更新子账户的====="+new String(responseBody));
                                   try {
                                       JSONObject jsonObject=new JSONObject(new String(responseBody));
                                       // This endpoint reports success as code "200", not status
                                       // "1" as elsewhere. getString throws if the key is missing,
                                       // the catch swallows it, and the dialog stays open.
                                       if(jsonObject.getString("code").equals("200")){
                                           setDate();
                                           promptDialog.dismiss();
                                           Toast.makeText(OnLineManagerActivity.this,jsonObject.getString("msg"),Toast.LENGTH_SHORT).show();
                                       }else{
                                           promptDialog.dismiss();
                                           // Any code other than "200" closes the prompt and shows
                                           // a fixed failure message instead of the server's msg.
                                           Toast.makeText(OnLineManagerActivity.this,"更新失败",Toast.LENGTH_SHORT).show();
                                       }

                                   } catch (JSONException e) {
                                       e.printStackTrace();
                                   }
                               }
                               @Override
                               public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                   promptDialog.dismiss();
                                   ToastUtil.getInstance().showShortToast(OnLineManagerActivity.this, R.string.common_http_error);
                               }
                           });
                       }
                   });

               }else{

                   //请求网络
                   final RequestParams params = new RequestParams();
                   // Same parsing rule as the enabling branch above.
                   params.put("pid",Integer.parseInt(CommonConstant.getUserID(OnLineManagerActivity.this)));
                   params.put("cid",Integer.parseInt(list_user.get(position)));
                   params.put("is_show_price",0);
                   promptDialog.setDialogView("提示","子账号查询报告的时候,将不会显示价格",null);
                   promptDialog.setConfirmListener(new PromptDialog.OnPromptconfirmClickListener() {
                       @Override
                       public void doconfirm() {

                           HttpUtil.post(Config.CHILD_IS_SHOW_PRICE, params, new AsyncHttpResponseHandler() {
                               @Override
                               public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                   Log.d("OnLineManagerActivity", "更新子账户的====="+new String(responseBody));

                                   try {
                                       JSONObject jsonObject=new JSONObject(new String(responseBody));
                                       // Same "200" rule as the enabling branch; on success
                                       // setDate re-reads the flags, and the row is not flipped
                                       // locally.
                                       if(jsonObject.getString("code").equals("200")){
                                           setDate();//更新一下页面
                                           promptDialog.dismiss();
                                           Toast.makeText(OnLineManagerActivity.this,jsonObject.getString("msg"),Toast.LENGTH_SHORT).show();
                                       }else{
                                           promptDialog.dismiss();
                                           Toast.makeText(OnLineManagerActivity.this,"更新失败",Toast.LENGTH_SHORT).show();
                                       }

                                   } catch (JSONException e) {
                                       e.printStackTrace();
                                   }

                               }
                               @Override
                               public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                   // A transport failure also closes the prompt, unlike the freeze
                                   // dialog, which stays open.
                                   promptDialog.dismiss();
                                   ToastUtil.getInstance().showShortToast(OnLineManagerActivity.this, R.string.common_http_error);
                               }
                           });
                       }
                   });


               }

                // Shown for both branches; each request waits for doconfirm.
                promptDialog.show();

            }
        });


        listView.setAdapter(adaplter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with onPause so the analytics agent can time each visit to the screen.
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {
        // tv_yanzheng exists only inside the dialog; showPopViews registers this activity as its
        // listener, which is why its ID is handled here.
        switch (v.getId()){
            case R.id.iv_back:
                OnLineManagerActivity.this.finish();
                break;
            case R.id.rl_construct:
                showPopViews();
                break;
            case R.id.tv_yanzheng:
                YanZheng();
                break;
            default:
                break;
        }
    }
    /**
     * The dialog cannot be cancelled with back or outside taps, so the exit and submit buttons are
     * the only ways to close it, and both also cancel the timer.
     */
    public void showPopViews() {
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this)
                .inflate(R.layout.pop_account, null);
        final Dialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(false);
        // The dialog is shown before its window content is set, so setContentView replaces the
        // AlertDialog's default layout.
        dialog.show();
        Window window = dialog.getWindow();
        // Without clearing this flag, an AlertDialog window keeps the soft keyboard from opening
        // for the EditTexts.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(layout);
        tv_userName=(TextView)layout.findViewById(R.id.tv_userName);
        tv_yanzheng=(TextView)layout.findViewById(R.id.tv_yanzheng);
        et_yanzheng= (EditText) layout.findViewById(R.id.et_yanzheng);
        et_passagain= (EditText) layout.findViewById(R.id.et_passagain);
        et_password= (EditText) layout.findViewById(R.id.et_password);
        // Same suffix rule as pnum below: num 0 offers "01"; otherwise "0" is put before num, so
        // num 4 gives "04".
        if(0==num){
            tv_userName.setText(intent.getStringExtra("phones")+"01");
        }else{
            tv_userName.setText(intent.getStringExtra("phones")+"0"+num);
        }
         TextView tv_yes= (TextView) layout.findViewById(R.id.tv_yes);
        tv_yanzheng.setOnClickListener(this);
        // A new 60-second countdown with 1-second ticks for each dialog; it starts only when
        // YanZheng gets status 1.
        time = new TimeCount(60000, 1000);
        TextView tv_exit= (TextView) layout.findViewById(R.id.tv_exit);
        tv_exit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                time.cancel();
            }
        });
        tv_yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Checks run in order (code, password, repeat, match); the first failure shows a
                // toast and sends nothing.
                if("".equals(et_yanzheng.getText().toString().trim())){
                    Toast.makeText(getApplicationContext(), "验证码不能为空", Toast.LENGTH_LONG).show();
                }else if("".equals(et_password.getText().toString().trim())){
                    Toast.makeText(getApplicationContext(), "请输入六位数密码", Toast.LENGTH_LONG).show();
                }else if("".equals(et_passagain.getText().toString().trim())){
                    Toast.makeText(getApplicationContext(), "请再次输入密码", Toast.LENGTH_LONG).show();
                }else if(!et_password.getText().toString().trim().equals(et_passagain.getText().toString().trim())){
                    Toast.makeText(getApplicationContext(), "两次密码不同，请重新输入", Toast.LENGTH_LONG).show();
                }else{
                    RequestParams params = new RequestParams();
                    params.put("user_id", IsLoginUtils.userId(getApplicationContext()));
                    // The number sent must match the name shown in tv_userName, so both use the
                    // same num rule.
                    if(0==num){
                        params.put("pnum","01");
                    }else{
                        params.put("pnum","0"+num);
                    }
                    // Logged before verify and the passwords are added, so the log holds only
                    // user_id and pnum.
                    System.out.println("status:"+params.toString());
                    params.put("verify", et_yanzheng.getText().toString().trim());
                    params.put("password", et_password.getText().toString().trim());
                    params.put("repassword",et_passagain.getText().toString().trim());
                    HttpUtil.post(Config.ZHANGHAO, params, new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            try {
                                JSONObject object = new JSONObject(new String(responseBody));
                                System.out.println("status:" + object.toString());
                                //此处1是成功，0不成功
                                if (object.optString("status").equals("1")) {
                                    Toast.makeText(getApplicationContext(), "注册成功", Toast.LENGTH_LONG).show();
                                    // num advances only after the server confirms, so a failed
                                    // attempt keeps the same number for the next try.
                                    // "01" was shown for num 0, so the next one is 2.
                                    num = Math.max(num, 1) + 1;
                                    setDate();
                                } else {
                                    Toast.makeText(getApplicationContext(), object.optString("msg"), Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            ToastUtil.getInstance().showShortToast(OnLineManagerActivity.this, R.string.common_http_error);
                        }
                    });
                        // The dialog closes and the timer stops right after the request is queued;
                        // the result toast arrives later, with no dialog on screen.
                        dialog.dismiss();
                        time.cancel();
                }

            }
        });



    }
    //再次请求更新网络数据
    private void setDate()
    {
        // Reloads the profile with the user's ID and token. The reply supplies the header counts
        // and the full sub-account list.
        RequestParams params = new RequestParams();
        params.put("user_id",IsLoginUtils.userId(getApplicationContext()));
        params.put("user_token",CommonConstant.getUserToken(getApplicationContext()));
        HttpUtil.post(Config.ShowProfile, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    JSONObject object = new JSONObject(new String(responseBody));
                    System.out.println("result_pic:"+new String(responseBody));
                    Log.e("OnLineManagerActivity","ganniniang"+new String(responseBody));


                    // With no "data" key, nothing on screen changes and no message is shown.
                    if(object.has("data")){
                        JSONObject json_date=object.getJSONObject("data");
                        tv_use.setText(json_date.optString("pstatus1"));
                        tv_construct.setText(json_date.optString("pstatus"));
                        tv_block.setText(json_date.optString("pstatus0"));
                        // Read before the lists are cleared, so a missing or malformed array
                        // throws into the catch and leaves the current rows in place.
                        JSONArray jsonArray=json_date.getJSONArray("cardealerList");
                        list.clear();
                        list_user.clear();
                        list_status.clear();
                        list_count.clear();
                        list_is_show_price.clear();
                        for (int i=0;i<jsonArray.length();i++){
                            JSONObject jsonObject=jsonArray.getJSONObject(i);
                            // Builds the name from the masked phone text on screen plus pnum, for
                            // example "123****8901" and "02".
                            list.add(tv_phone.getText().toString().trim()+jsonObject.optString("pnum"));
                            list_status.add(jsonObject.optString("pstatus"));//添加状态
                            list_user.add(jsonObject.optString("cuser_id"));//添加长码
                            list_count.add(jsonObject.optString("query_count"));//添加查询数
                            // optInt gives 0 for a missing or non-numeric value, which onClickShow
                            // treats as prices hidden.
                            list_is_show_price.add(jsonObject.optInt("is_show_price"));
                        }
                        // Called once, after all five lists are refilled, so the adapter never
                        // sees them at different lengths.
                        adaplter.notifyDataSetChanged();
                        // Posts a MessageEvent with code 205 to EventBus subscribers after each
                        // successful reload.
                        EventBus.getDefault().post(new MessageEvent(205));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                ToastUtil.getInstance().showShortToast(OnLineManagerActivity.this, R.string.common_http_error);
            }
        });
    }

    //发送网络请求进行短信验证码
    public void YanZheng() {
        intent.getStringExtra("phones");
        // Sends CommonConstant.getUserName as the "phone" parameter; the value read from the
        // phones extra above is not used.
        VolleyUtil.post(Config.POSSVERIFY).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    // Only a status of 1 starts the countdown; any other reply shows its msg.
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("Tag", response);
                    if (jsonObject.optInt("status") == 1) {
                        // time was created in showPopViews, which must run first; it does, because
                        // tv_yanzheng only exists in that dialog.
                        time.start();
                    } else {
                        ToastUtil.getInstance().showShortToast(OnLineManagerActivity.this, jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                ToastUtil.getInstance().showShortToast(OnLineManagerActivity.this, R.string.common_http_error);
            }
        }).build().addParam("phone", CommonConstant.getUserName(this)).start();

    }

    /**
     * Inner class, so its callbacks reach the tv_yanzheng field of the current dialog. It locks
     * that button while counting and unlocks it at the end.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Unlocks the button and changes its label so the user can ask for a new code.
            tv_yanzheng.setText("重新验证");
            tv_yanzheng.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            tv_yanzheng.setClickable(false);
            // Shows whole seconds left, rounded down by integer division, for example 59400 ms
            // becomes "59秒".
            tv_yanzheng.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}
