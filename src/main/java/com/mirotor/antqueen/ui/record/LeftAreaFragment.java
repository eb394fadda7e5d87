/*
 * Shows a two-level area picker: an alphabetic list of provinces with a side index bar, and a
 * locked right-hand drawer listing the cities of the tapped province. onCreateView builds the
 * views, shows a blocking progress dialog, adds a floating letter label to the window for SideBar
 * and then starts httpDate. On a successful response with RESPCODE "0", httpDate turns RESULT into
 * AreaLeft items, each holding its AreaRight cities, and PutData binds them to brand_list.
 * onDestroy removes the floating label and dismisses the dialog if it is still showing.
 */
package com.mirotor.antqueen.ui.record;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.ui.adapter.SelectModelAdapter;
import com.mirotor.antqueen.ui.adapter.SeriesListAdapter;
import com.mirotor.antqueen.util.AreaLeft;
import com.mirotor.antqueen.util.AreaRight;
import com.mirotor.antqueen.view.SideBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeftAreaFragment extends Fragment {
    View view;
    private WindowManager mWindowManager;
    TextView mDialogText;
    /**
     * Provinces in server order; filled only by the success callback and read by PutData and, by
     * position, by the item click listener.
     */
    private List<AreaLeft> DateList;
    SideBar sideBar;
    DrawerLayout dlAreaDrawer;
    /**
     * Replaced on each province tap with that province's city list.
     */
    private List<AreaRight> cheBrandModel;
    ProgressDialog progressDialog;
    ListView brand_list;
    ListView brand_list_1;
    BaseAdapter adapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_left_area, null);
        brand_list = (ListView)view.findViewById(R.id.brand_list);
        brand_list_1 = (ListView)view.findViewById(R.id.brand_list_1);
        sideBar = (SideBar)view.findViewById(R.id.sb_move_sideBar);
        dlAreaDrawer = (DrawerLayout)view.findViewById(R.id.dl_area_drawer);
        // The dialog is shown before its content view is set, so the custom progress layout
        // replaces the default one; it cannot be cancelled and is dismissed only by the request
        // callbacks or in onDestroy.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
        progressDialog.setContentView(R.layout.layout_my_progress);
        DateList = new ArrayList<>();
        // Locked closed so the drawer cannot be swiped open; it opens only through openDrawer in
        // the item click.
        dlAreaDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The label is added straight to the window rather than to the layout, so it floats over
        // the screen; it starts invisible and is handed to sideBar below.
        mDialogText = (TextView) LayoutInflater.from(getContext()).inflate( R.layout.list_position, null);
        mDialogText.setVisibility(View.INVISIBLE);
        mWindowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // WRAP_CONTENT size with FLAG_NOT_FOCUSABLE and FLAG_NOT_TOUCHABLE, so the label never
        // takes focus or touches from the content under it; TRANSLUCENT allows a transparent
        // background.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        // A view added to the window this way must be removed explicitly, which onDestroy does.
        mWindowManager.addView(mDialogText, lp);
        sideBar.setTextView(mDialogText);
        // The request is asynchronous, so this method returns with empty lists and the UI is
        // filled later in the success callback.
        httpDate();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    /**
     * Called only after DateList has been filled; it clears the current city list, if any, before
     * binding the province list.
     */
    private void PutData(){
        sideBar.setCityListView(brand_list,getContext(),DateList);
        brand_list.setAdapter(new SelectModelAdapter(getActivity(), DateList, 1));
        if (cheBrandModel != null && cheBrandModel.size() > 0) {
            cheBrandModel.clear();
        }
        brand_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                System.out.println("date:"+position+"=="+DateList.get(position).getCITIES().size());
                // position indexes DateList directly, matching the order the province adapter was
                // built from.
                cheBrandModel = DateList.get(position).getCITIES();
                dlAreaDrawer.openDrawer(Gravity.END);
                // A new adapter is built on each tap, so the right-hand list shows only the tapped
                // province's cities.
                adapter = new SeriesListAdapter(getActivity(),cheBrandModel, 1);
                brand_list_1.setAdapter(adapter);


            }
        });
    }

    private void httpDate(){
        HttpUtil.get(" https://api.app.example/dasheng01.php", new AsyncHttpResponseHandler() {
            //网络请求成功后走这里，返回数据在responseBody里
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The dialog is dismissed before parsing so it closes even if parsing fails below.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                try {
                    System.out.println("RESPCODE:"+new String(responseBody));
                    JSONObject json = new JSONObject(new String(responseBody));
                    // Any RESPCODE other than "0" leaves both lists empty with no message; a
                    // missing RESPCODE throws JSONException into the catch.
                    if (json.getString("RESPCODE").equals("0")){
                        JSONArray jsonArraylist = json.getJSONArray("RESULT");
                        for (int i = 0; i < jsonArraylist.length(); i++) {
                            JSONObject jsonObject = jsonArraylist.getJSONObject(i);
                            AreaLeft  item= new AreaLeft();
                            // getString throws on a missing key, so one incomplete province or
                            // city stops parsing; provinces already added stay in DateList, but
                            // PutData is not reached and nothing is bound.
                            item.setPROVINCE(jsonObject.getString("PROVINCE"));
                            item.setLETTER(jsonObject.getString("LETTER"));
                            JSONArray jsonArray = jsonObject.getJSONArray("CITIES");
                            List<AreaRight> mlist = new ArrayList<>();
                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                                AreaRight areaRight = new AreaRight();
                                areaRight.setSTANDARD(jsonObject1.getString("STANDARD"));
                                areaRight.setCITY_NAME(jsonObject1.getString("CITY_NAME"));
                                mlist.add(areaRight);
                            }
                            item.setCITIES(mlist);
                            DateList.add(item);
                        }
                        // Binding happens once, after every province has been parsed.
                        PutData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            //网络请求失败后走这里，错误信息也在里面
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Failure only closes the dialog; the lists stay empty and no message is shown.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();

            }
        });
    }

    private void createListViewDivider(){
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against onDestroy running when the label was never created or the window service
        // was never fetched.
        if(mWindowManager != null && mDialogText != null){
            mWindowManager.removeView(mDialogText);
        }
        // Covers leaving the screen before the request finishes, while the dialog is still
        // showing.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
