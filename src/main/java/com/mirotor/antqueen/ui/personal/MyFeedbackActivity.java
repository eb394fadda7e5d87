/*
 * Shows the signed-in user's feedback list in a pull-to-refresh, load-more list and opens a photo
 * preview when an item's photo is tapped. Startup and pull-to-refresh both call reqNewList, which
 * posts the user id and, on a response with code 200, builds a fresh FeedbackListAdapter.
 * Scrolling to the end raises currPageNum and calls reqMoreList, which appends that page's items
 * to the existing adapter. Load more therefore depends on a first load having already set
 * listAdapter.
 */
package com.mirotor.antqueen.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.httpdata.FeedbackListModel;
import com.mirotor.antqueen.ui.common.PhotoPreviewActivity;
import com.mirotor.antqueen.ui.personal.adapter.FeedbackListAdapter;
import com.mirotor.antqueen.ui.personal.view.FeedbackDivider;
import com.mirotor.antqueen.ui.view.xrecycleview.XRecyclerView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFeedbackActivity extends AppCompatActivity {

    @BindView(R.id.img_arrow_back)
    ImageView imgArrowBack;
    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.rlv_feedback_list)
    XRecyclerView rlvFeedbackList;
    /**
     * Page counter shared by both requests: onRefresh resets it to 1 and onLoadMore raises it by
     * one before requesting, so the first load more after a refresh sends page 2.
     */
    private int currPageNum = 1;
    /**
     * Holds the parsed response of the latest successful first-page load; reqMoreList parses into
     * a local of the same name and leaves this field unchanged.
     */
    FeedbackListModel listModel;
    /**
     * Replaced on every successful reqNewList; reqMoreList appends into whichever instance is
     * current.
     */
    FeedbackListAdapter listAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_feedback);
        // Binding must come before initView, which dereferences rlvFeedbackList.
        ButterKnife.bind(this);

        initView();
        // Loads the first page as soon as the screen is created, without waiting for a pull
        // gesture.
        reqNewList();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rlvFeedbackList.setLayoutManager(layoutManager);
        rlvFeedbackList.addItemDecoration(new FeedbackDivider());
        rlvFeedbackList.setLoadingMoreEnabled(true);
        rlvFeedbackList.setPullRefreshEnabled(true);
        rlvFeedbackList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 keeps the paging in step with the fresh list that reqNewList
                // installs.
                currPageNum = 1;
                reqNewList();
            }

            @Override
            public void onLoadMore() {
                // Raised before the request is sent, so reqMoreList reads the new value when it
                // adds page_num.
                currPageNum ++;
                reqMoreList();
            }
        });
    }

    //刷新
    private void reqNewList(){

        final String userId = CommonConstant.getUserID(this);
        VolleyUtil.post(Config.MY_FEEDBACK_LIST)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String responseInfo) {
                        try {
                            // Called before any parsing, so the refresh indicator stops even when
                            // the code is not 200 or the JSON is malformed.
                            rlvFeedbackList.refreshComplete();
                            JSONObject jsonObject = new JSONObject(responseInfo);
                            // Any other code leaves the current list and adapter in place.
                            if(jsonObject.getInt("code") == 200){
                                Gson gson = new Gson();
                                listModel = gson.fromJson(responseInfo,FeedbackListModel.class);
                                // A new adapter for each refresh discards all pages appended
                                // earlier, so the list starts again from the first page.
                                listAdapter = new FeedbackListAdapter(listModel.getData(),MyFeedbackActivity.this);
                                rlvFeedbackList.setAdapter(listAdapter);
                                // The preview listener is installed straight after this one, so
                                // the first photo tap on a new adapter opens the preview.
                                listAdapter.setPhotoClickListener(new FeedbackListAdapter.OnItemPhotoClickListener() {
                                    @Override
                                    public void photoClick(ArrayList<String> photoList, int position) {
                                        setPhotoClickListener(photoList);
                                    }
                                });
                                setPhotoClickListener(null);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        rlvFeedbackList.refreshComplete();
                    }
                })
                .build()
                .addParam("user_id",userId)
                .start();

    }
    //加载更多
    private void reqMoreList(){
        final String userId = CommonConstant.getUserID(this);
        VolleyUtil.post(Config.MY_FEEDBACK_LIST)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String responseInfo) {
                        try {
                            // Called before any parsing, so the load-more indicator stops even
                            // when the code is not 200 or the JSON is malformed.
                            rlvFeedbackList.loadMoreComplete();
                            JSONObject jsonObject = new JSONObject(responseInfo);
                            if(jsonObject.getInt("code") == 200){
                                Gson gson = new Gson();
                                FeedbackListModel listModel = gson.fromJson(responseInfo,FeedbackListModel.class);
                                // Appends the new page to the current adapter's items, so
                                // listAdapter must already have been set by a successful
                                // reqNewList.
                                listAdapter.addNewList(listModel.getData());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        currPageNum --;
                        rlvFeedbackList.loadMoreComplete();
                    }
                })
                .build()
                .addParam("user_id",userId)
                .addParam("page_num",currPageNum+"")
                .start();

    }

    /**
     * 点击预览图片
     */
    private void setPhotoClickListener(final ArrayList<String> photoList){
        // Replaces the adapter's photo listener. The new listener uses the list passed to each
        // click, not the photoList argument of this method.
        listAdapter.setPhotoClickListener(new FeedbackListAdapter.OnItemPhotoClickListener() {
            @Override
            public void photoClick(ArrayList<String> photoList, int position) {
                Intent intent = new Intent(MyFeedbackActivity.this, PhotoPreviewActivity.class);
                // PhotoPreviewActivity receives the photo URLs under the key "img_urls"; the
                // tapped position is not passed on.
                intent.putStringArrayListExtra("img_urls",photoList);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.img_arrow_back)
    public void arrobBackOnClick(View view){
        finish();
    }
}
