/*
 * Lets the user pick an insurer, enter a policy number and an ID card number, and submit them to
 * an IInsurancePresenter. On creation it binds views, sets both fields to capital letters, and
 * fetches a banner image list whose first URL is shown in iv. The chosen insurer comes back
 * through onActivityResult under request code 6, is kept in model, and is saved and restored
 * through onSaveState and onRestoreState. Confirming checks the insurer, then the policy number,
 * then the ID card, and only then calls the presenter.
 */
package com.mirotor.antqueen.ui.insurance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lidroid.xutils.BitmapUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.mirotor.antqueen.ExampleApplication;
import com.mirotor.antqueen.Presenter.IInsurancePresenter;
import com.mirotor.antqueen.Presenter.impl.InsurancePresenterImpl;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.model.InsuranceCompanyModel;
import com.mirotor.antqueen.ui.common.StatedFragment;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.common.ToastUtils;
import com.mirotor.antqueen.util.EditUtils;
import com.mirotor.antqueen.util.FragmentUtils;
import com.mirotor.antqueen.util.IDCard;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewPolicyFragment extends StatedFragment {
    private View view;
    IInsurancePresenter policyFragment = new InsurancePresenterImpl();
    @BindView(R.id.fragment_select_policy_lin)
    LinearLayout fragment_select_policy_lin;//选择保险
    @BindView(R.id.fragment_policy_insurance_name_text)
    TextView fragment_policy_insurance_name_text;
    @BindView(R.id.fragment_policy_idcard_edit)
    EditText fragment_policy_idcard_edit;//身份证号码
    @BindView(R.id.fragment_policy_no_Edit)
    EditText fragment_policy_no_Edit;//保单号
    @BindView(R.id.inquire_btn_ok)
    Button inquire_btn_ok;//确认

    @BindView(R.id.iv)
    ImageView iv;

    /**
     * Until an insurer is picked or restored this is a freshly built model; setInquire_btn_ok
     * treats a null name as nothing chosen.
     */
    InsuranceCompanyModel model = new InsuranceCompanyModel();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_new_policy, container, false);
        ButterKnife.bind(this, view);
        EditUtils.allCapitalLetters(fragment_policy_idcard_edit);
        EditUtils.allCapitalLetters(fragment_policy_no_Edit);
        EditUtils edit = new EditUtils();
        edit.Watcher(fragment_policy_no_Edit, getActivity());
        // The body is read as a JSON array, its first object's url is taken and shown only when
        // not empty; an empty array or a missing key throws JSONException, which is printed and
        // the image is left as is.
        HttpUtil.get(Config.BG + "1", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    // new String(byte[]) decodes using the platform's default charset.
                    JSONArray jarr = new JSONArray(new String(responseBody));
                    JSONObject obj = jarr.getJSONObject(0);
                    if (!"".equals(obj.getString("url"))) {
                        BitmapUtils bitmapUtils = new BitmapUtils(ExampleApplication.getContextObject());
                        bitmapUtils.display(iv, obj.optString("url"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard using the policy number field's window token whenever the
        // fragment pauses.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(fragment_policy_no_Edit.getWindowToken(), 0);
    }

    @OnClick(R.id.fragment_select_policy_lin)
    void setFragment_select_policy_lin(View view) {
        // When a root fragment is found it starts the selection screen, so Android delivers the
        // result to the root fragment's onActivityResult; otherwise this fragment gets it
        // directly.
        if (FragmentUtils.getRootFragment(getParentFragment()) != null) {
            FragmentUtils.getRootFragment(getParentFragment()).startActivityForResult(
                    new Intent(getActivity(), NewInsuranceBrandActiviy.class), 6);
        } else {
            startActivityForResult(new Intent(getActivity(), NewInsuranceBrandActiviy.class), 6);
        }
    }

    @OnClick(R.id.inquire_btn_ok)
    void setInquire_btn_ok(View view) {
        // Checks run in this order and stop at the first failure, so only one message shows per
        // tap.
        if (model.getName() == null) {
            ToastUtils.toastMsg(getActivity(), "请选择碰撞公司");
        } else if (fragment_policy_no_Edit.getText().toString().trim().equals("")) {
            ToastUtils.toastMsg(getActivity(), "保单号不能为空！");
        } else {
            // IDCardValidate returns error text, where an empty string means valid; any exception
            // it throws becomes a fixed format message.
            String strError = null;
            try {
                strError = IDCard.IDCardValidate(fragment_policy_idcard_edit.getText().toString().trim());
            } catch (Exception e) {
                e.printStackTrace();
                strError = "身份证号码格式不正确";
            }
            if (!strError.equals("")) {
                ToastUtil.getInstance().showShortToast(getContext(),strError);
            } else {
                // The same trimmed values that were checked above are passed on, with spaces
                // removed at both ends.
                policyFragment.setButtonOk(getActivity(), model, fragment_policy_no_Edit.getText().toString().trim(),
                        fragment_policy_idcard_edit.getText().toString().trim());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Code 6 matches both startActivityForResult calls; resultCode is not checked, so any
        // returned intent carrying a "Model" extra replaces the current model.
        switch (requestCode) {
            case 6:
                if (intent != null) {
                    model = (InsuranceCompanyModel) intent.getSerializableExtra("Model");
                    System.out.println("model:" + model.getM());
                    fragment_policy_insurance_name_text.setText(model.getName());
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onRestoreState(Bundle saveInstanceState) {
        super.onRestoreState(saveInstanceState);
        // Reads the value that onSaveState stored under "model"; when it is absent the current
        // model and label stay as they are.
        InsuranceCompanyModel model = (InsuranceCompanyModel) saveInstanceState.getSerializable("model");
        if (model != null) {
            this.model = model;
            fragment_policy_insurance_name_text.setText(model.getName());
            // A null or empty name leaves the label empty, so the prompt text is put back in that
            // case.
            if (fragment_policy_insurance_name_text.getText().toString().equals("")) {
                fragment_policy_insurance_name_text.setText("请选择碰撞公司");
            }
        }
    }

    @Override
    public void onSaveState(Bundle outState) {
        super.onSaveState(outState);
        // Saves the chosen insurer so a recreated fragment can restore both the model and its
        // label.
        outState.putSerializable("model", model);
    }
}
