/*
 * Shows a vehicle history report as one long scrolling page with five stacked sections (rating
 * summary, perspective, collision, maintenance, independent after-sales records), linked to a
 * five-item tab bar. onCreate has to run in a fixed order: initViews inflates the sections, the
 * findViewById*Page methods look up their children, and initData fetches the report with Volley,
 * parses it into GradePengZhuangBean and binds every section in its success callback.
 * calculationViewheigth stores each section's vertical offset from the first section. The scroll
 * callback compares the scroll y with these offsets to highlight a tab, and tab clicks scroll to
 * the same offsets. A separate HttpUtil request loads red-envelope share data, which drives the
 * floating icon and a one-time popup remembered in SharedPreferences.
 */
package com.mirotor.antqueen.ui.record;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.Utility;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.HongBaoBean;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;
import com.mirotor.antqueen.ui.common.ShareUtil;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.evaluation.RecordEvaluationActivity;
import com.mirotor.antqueen.ui.othertools.CarTestActivity;
import com.mirotor.antqueen.ui.record.adapter.GradePengZhuangAdapter;
import com.mirotor.antqueen.ui.record.adapter.GradePengZhuangBuJianAdapter;
import com.mirotor.antqueen.ui.record.adapter.GradePengZhuangDuliAdapter;
import com.mirotor.antqueen.ui.record.adapter.GradePengZhuangFireAdapter;
import com.mirotor.antqueen.ui.record.adapter.GradePengZhuangImportantAdapter;
import com.mirotor.antqueen.ui.record.adapter.GradePengZhuangMaxKilomAdapter;
import com.mirotor.antqueen.ui.record.adapter.GradePengZhuangWaiGuanAdapter;
import com.mirotor.antqueen.ui.record.adapter.GradePengZhuangWaterAdapter;
import com.mirotor.antqueen.ui.record.adapter.GradePengZhuangWeiBaoAdapter;
import com.mirotor.antqueen.ui.record.adapter.GradePengZhuangZhaoHuiAdapter;
import com.mirotor.antqueen.ui.record.adapter.ListViewCarBuJianAdapter;
import com.mirotor.antqueen.ui.record.adapter.ListViewGradeImportantAdapter;
import com.mirotor.antqueen.ui.record.adapter.ListViewWaiGuanAdapter;
import com.mirotor.antqueen.ui.record.bean.GradePengZhuangBean;
import com.mirotor.antqueen.ui.record.bean.PointList;
import com.mirotor.antqueen.ui.record.bean.PointSimple;
import com.mirotor.antqueen.ui.record.view.ImageLayoutCarBuJian;
import com.mirotor.antqueen.ui.record.view.ImageLayoutWaiGuan;
import com.mirotor.antqueen.ui.record.view.StickyScrollView;
import com.mirotor.antqueen.ui.release_car.ReleaseCarActivity;
import com.mirotor.antqueen.ui.view.ItemDivider;
import com.mirotor.antqueen.ui.view.SimpleImageBanner;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.mirotor.antqueen.view.BitmapUtil;
import com.mirotor.antqueen.view.MyListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class GradePengZhuangRecordActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * ButterKnife fields come from the activity layout and are filled by ButterKnife.bind in
     * onCreate. They therefore exist before initViews, which puts the tab labels and indicators
     * into lists.
     */
    @BindView(R.id.img_record_back_arrow)
    ImageView img_record_back_arrow;

    /**
     * The five tab labels. initViews adds them to textList in section order (index 0 to 4), and
     * the scroll callback colours them by that index.
     */
    @BindView(R.id.tv_grade_peng_zhuang_ping_ji)
    TextView tv_grade_peng_zhuang_ping_ji;//评级
    @BindView(R.id.tv_grade_peng_zhuang_tou_shi)
    TextView tv_grade_peng_zhuang_tou_shi;//透视
    @BindView(R.id.tv_grade_peng_zhuang_peng_zhuang)
    TextView tv_grade_peng_zhuang_peng_zhuang;//碰撞
    @BindView(R.id.tv_grade_peng_zhuang_wei_bao)
    TextView tv_grade_peng_zhuang_wei_bao;//维保
    @BindView(R.id.tv_grade_peng_zhuang_other_tools)
    TextView tv_grade_peng_zhuang_other_tools;//其他

    /**
     * Indicator images under the tabs. initViews puts them in imageList in the same order as
     * textList, and only the image of the active index is set VISIBLE.
     */
    @BindView(R.id.image_grade_peng_zhuang_ping_ji)
    ImageView image_grade_peng_zhuang_ping_ji; //评级
    @BindView(R.id.image_grade_peng_zhuang_tou_shi)
    ImageView image_grade_peng_zhuang_tou_shi;//透视
    @BindView(R.id.image_grade_peng_zhuang_peng_zhuang)
    ImageView image_grade_peng_zhuang_peng_zhuang;//碰撞
    @BindView(R.id.image_grade_peng_zhuang_wei_bao)
    ImageView image_grade_peng_zhuang_wei_bao;//维保
    @BindView(R.id.image_grade_peng_zhuang_other_tools)
    ImageView image_grade_peng_zhuang_other_tools;//其他工具

    @BindView(R.id.liner_view_grade_peng_zhuang_ze_ren) LinearLayout liner_view_grade_peng_zhuang_ze_ren;
    /**
     * Tab containers handled by headItemOnListener. mainViewShow and setHidden hide some of them
     * depending on the response, but the sections they point to stay in the container.
     */
    @BindView(R.id.relat_grade_peng_zhuang_ping_ji) RelativeLayout relat_grade_peng_zhuang_ping_ji; //评级
    @BindView(R.id.relat_grade_peng_zhuang_tou_shi) RelativeLayout relat_grade_peng_zhuang_tou_shi;//透视
    @BindView(R.id.relat_grade_peng_zhuang_peng_zhuang) RelativeLayout relat_grade_peng_zhuang_peng_zhuang;//碰撞
    @BindView(R.id.relat_grade_peng_zhuang_wei_bao) RelativeLayout relat_grade_peng_zhuang_wei_bao;//维保
    @BindView(R.id.relat_grade_peng_zhuang_other_tools) RelativeLayout relat_grade_peng_zhuang_other_tools;//其他工具

    /**
     * The scroll view whose Callbacks, installed in intListeners, update the tab highlight and the
     * red-envelope icon on every scroll change. Several title views elsewhere switch their tag
     * between "sticky" and an empty string.
     */
    @BindView(R.id.custom_scroll_grade_peng_zhuang_record) StickyScrollView custom_scroll_grade_peng_zhuang_record;
    /**
     * Container that initViews fills with the five sections, in this order. Their positions inside
     * it are what calculationViewheigth measures.
     */
    @BindView(R.id.liner_container_grade_peng_zhuang_record) LinearLayout liner_container_grade_peng_zhuang_record;
    @BindView(R.id.txt_record_car_test) TextView txt_record_car_test; //车况检测
    @BindView(R.id.txt_record_evaluation) TextView txt_record_evaluation;//估值
    @BindView(R.id.txt_record_releaseCar) TextView txt_record_releaseCar; //发布车源
    @BindView(R.id.img_record_share) ImageView img_record_share;//分享
    @BindView(R.id.pingji_fankui_tv) TextView pingji_fankui_tv;//评级反馈
    @BindView(R.id.iv_hongbao) ImageView iv_hongbao;
    /**
     * Car name taken from the "car_name" intent extra. Its only use is in the share title built in
     * onClick.
     */
    private String getBrand_name;
    /**
     * Parsed report. It is null until the MAINTENANCE_GRADE request succeeds, and every bind
     * method reads from it.
     */
    private GradePengZhuangBean gradePengZhuangBean;
    private String sharUrl;
    /**
     * tabar 颜色 黄色和黑色
     */
    private int yelloColor, blackColor;
    /**
     * Roots of the five sections, inflated with a null parent in initViews. Each
     * findViewByIdXxxPage method searches inside one of these roots, so they must exist before
     * those methods run.
     */
    private ViewGroup firstHeadView, secondTouShiPicView, thirdPengZhuangView, fourWeiBaoView, fiveOtherView;
    /**
     * Parallel lists: position i in textList and imageList belongs to the tab for section i. The
     * scroll callback loops over both with the same index.
     */
    private LinkedList<TextView> textList;
    private LinkedList<ImageView> imageList;
    /**
     * Pixel distance from the top of the first section to the top of the section named. These are
     * 0 until calculationViewheigth runs, and the scroll callback compares the scroll y against
     * them.
     */
    private int secondFloorVgPositionDistance;//层与层之间的距离
    private int thirdFloorVgPositionDistance;
    private int fourthFloorVgPositionDistance;
    private int fiveFloorVgPositionDistance;
    /**
     * Order token read from the "token" intent extra. It is posted to both server requests and
     * passed to the evaluation and feedback screens.
     */
    private String token;

    private boolean tabInterceptTouchEventTag = true;

    /**
     * When true, the next scroll callback re-measures section offsets and then clears the flag. It
     * starts true so the first scroll measures after layout. Click handlers that expand, collapse
     * or switch panels set it again, because those changes move the sections below.
     */
    private boolean firstAlreadyInflated = true;

    /**
     * Brand logo in the first section, found in findViewByIdFirstPage and filled by Glide in
     * firstViewBindData.
     */
    RoundedImageView img_record_brand_img;
    private TextView curr_move_title;
    private TextView txt_record_build_data;
    @BindView(R.id.txt_record_declaration)
    TextView txt_record_declaration; //免责声明
    /**
     * Rule page URL from the response. The rule link opens WebActivity only when this is
     * non-empty, so clicks before the response arrives do nothing.
     */
    private String ruleUrl = null;

    //评级界面控件
    private LinearLayout liner_grade_wei_bao_error_view;
    /**
     * VIN text. A long press copies it to the clipboard, and its trimmed text is sent as the "vin"
     * extra to the evaluation and feedback screens.
     */
    private TextView txt_record_vin, tv_hidden_tittle;  //VIN码
    private RelativeLayout ry_hidden_pic;
    private ImageView image_grade_peng_zhuang_car_pic;//车况评级
    private RelativeLayout rll_record_grade_peng_zhuang;//碰撞记录布局
    private TextView txt_record_grade_peng_zhuang_status; //碰撞记录状态 （出现几次碰撞）
    private ImageView img_record_grade_peng_zhuang_arrow; //碰撞记录箭头

    private View view_line_is_water_top;
    private RelativeLayout rll_record_grade_peng_zhuang_content;
    private RecyclerView recycle_record_peng_zhuang; //碰撞记录 展开列表


    private RelativeLayout rll_record_grade_water; //泡水
    private ImageView image_record_grade_water_is_normal;// 泡水信息是否正常
    private TextView txt_record_grade_water_status; //泡水信息状态
    private ImageView img_record_grade_water_arrow; //泡水箭头
    private TextView text_view_water_nomal;// 泡水无记录
    private RelativeLayout rll_record_grade_water_content;// 泡水布局
    private RecyclerView recycle_record_grade_water_content;// 泡水内容


    private RelativeLayout rll_record_grade_fire; //火烧
    private ImageView image_record_grade_fire_is_normal;// 火烧信息是否正常
    private TextView txt_record_grade_fire_status; //火烧信息状态
    private ImageView img_record_grade_fire_arrow; //火烧箭头
    private TextView text_view_fire_nomal;// 火烧无记录
    private RelativeLayout rll_record_grade_fire_content;// 火烧布局
    private RecyclerView recycle_record_grade_fire_content;// 火烧内容


    private RelativeLayout rll_record_grade_zhao_hui; //召回
    private ImageView image_record_grade_zhao_hui_normal;// 召回信息是否正常
    private TextView txt_record_grade_zhao_hui_status; //召回信息状态
    private ImageView img_record_grade_zhao_hui_arrow; //召回箭头
    private RelativeLayout rll_record_grade_zhao_hui_content;// 召回布局
    private TextView text_view_zhao_hui_nomal;// 召回无记录
    private RecyclerView recycle_record_grade_zhao_hui_content;// 召回内容


    private RelativeLayout rll_record_grade_car_bu_jian;//  车身部件
    private ImageView image_record_grade_car_bu_jian_normal;// 车身部件是否正常
    private TextView txt_record_car_bu_jian_status; // 车身部件是否异常
    private ImageView img_record_car_bu_jian_arrow;//车身部件箭头
    private LinearLayout lliner_grade_car_bu_jian_content; // 车身部件整体View
    private LinearLayout liner_grade_car_bu_jian;// 车身部件有损坏的View
    private RelativeLayout relate_grade_car_bu_jian_container; // 车身覆盖
    private ImageLayoutCarBuJian image_grade_peng_zhuang_car_bu_jian_pic; // 车身部件覆盖view
    /**
     * Size of the first section's body-part overlay container, taken from measure(0, 0) in
     * findViewByIdFirstPage. It is passed to ImageLayoutCarBuJian.setImgBg together with the
     * abnormal parts.
     */
    private int widthFirstCarBuJianImage;
    private int heightFirstCarBuJianImage;
    private RecyclerView list_view_item_grade_car_bu_jian_yi_chang; // 车身部件损坏列表
    private TextView txt_grade_car_bu_jian_normal; // 无损坏
    private RecyclerView recycle_record_grade_car_bu_jian; // 事故车信息
    private RelativeLayout rll_record_car_zhong_bu_jian; // 重要部件是否有异常以及箭头
    private ImageView image_record_grade_car_zhong_yao_bu_jian_normal;// 颜色
    private TextView txt_record_car_zhong_bu_jian_status;//重要部件提示内容
    private ImageView img_record_car_zhong_bu_jian_arrow;//重要部件箭头
    private LinearLayout liner_record_grade_zhong_yao_jian_content; //重要部件的内容


    private RoundedImageView round_image_grade_zhong_yao_bu_jian_engine; //发动机
    private TextView txt_grade_zhong_yao_bu_jian_engine; //发动机
    private RoundedImageView round_image_grade_zhong_yao_bu_jian_xuan_gua_system;
    private TextView txt_grade_zhong_yao_bu_jian_qian_hou_qiao;//前/后桥
    private RoundedImageView round_image_grade_zhong_yao_bu_jian_zhuan_xiang_xitong;
    private TextView txt_grade_zhong_yao_bu_jian_zhuan_xiang_xi_tong;//转向系统
    private RoundedImageView round_image_grade_zhong_yao_bu_jian_zhuan_bian_su_xiang;
    private TextView txt_grade_zhong_yao_bu_jian_bian_su_xiang;//变速箱
    private RoundedImageView round_image_grade_zhong_yao_bu_jian_qian_hou_qiao;//车轮
    private TextView txt_grade_zhong_yao_bu_jian_che_lun;//车轮
    private RoundedImageView round_image_grade_zhong_yao_bu_jian_zhi_dong;//制动系统
    private TextView txt_grade_zhong_yao_bu_zhi_dong;//制动系统
    private RoundedImageView round_image_grade_zhong_yao_bu_jian_airbig;//安全气囊
    private TextView txt_grade_zhong_yao_bu_jian_airbig;//安全气囊
    private RoundedImageView round_image_grade_zhong_yao_bu_jian_otherg;//其他重要部件
    private TextView txt_grade_zhong_yao_bu_jian_other;//其他
    private RecyclerView recycle_record_grade_zhong_yao_content; // 重要部件的列表内容
    private MyListView my_list_view_grade_important; // 重要部件的不正常列表


    private RelativeLayout rll_record_grade_wai_guan; //外观
    private ImageView image_record_grade_wai_guan_normal;// 外观信息是否正常
    private TextView txt_record_grade_wai_guan_status; //外观信息几项异常
    private ImageView img_record_grade_wai_guan_arrow; //外观箭头
    private LinearLayout liner_grade_first_wai_guan_error; // 外观有损坏的View
    private TextView txt_grade_car_wai_guan_normal; // 外观无损坏view
    private RelativeLayout relat_grade_wai_guan_container; //事故车外观覆盖view
    private ImageLayoutWaiGuan image_grade_car_wai_guan_pic; // 事故车外观覆盖view
    private MyListView my_list_view_grade_wai_guan; // 外观损坏list
    /**
     * Exterior overlay size for the first section, measured the same way and passed to
     * ImageLayoutWaiGuan.setImgBg with the image URL and the abnormal exterior points.
     */
    private int widthFirstCarWaiGuanImage;
    private int heigthFristWaiGuanImage;

    private LinearLayout liner_record_grade_wai_guan_content; // 二级车况布局
    private RecyclerView recycle_record_grade_wai_guan_content;  //外观内容



    private RelativeLayout rll_record_max_kilometre; //里程表
    private ImageView image_record_grade_max_kilometre_normal;// 里程表信息是否正常
    private TextView txt_record_max_kilometre_status; //里程表信息状态
    private ImageView img_record_max_kilometre_arrow; //里程表箭头
    private RelativeLayout rll_record_max_kilometre_content; // 里程表布局
    private MyListView my_list_view_grade_max_kilometer; // 里程表列表
    private TextView txt_record_grade_car_old; //车龄
    private TextView txt_record_grade_car_last_time; //上次使用
    private TextView txt_record_max_kilometre_title; //里程表顶部标题
    private TextView txt_record_grade_car_ping_jun_kil; // 平均多少公里


    private TextView text_second_car_che_shen_bu_jian_error_text; // 车身部件错误信息
    private TextView text_second_car_zhong_yao_bu_jian_error_text; //重要部件错误信息
    private TextView text_second_zhong_yao_bu_jian_error_text; //重要部件错误信息
    private TextView text_second_wai_guan_error_text; //外观错误信息
    private LinearLayout ly_xian;
    /**************************************页面二（透视）界面**********************************************************/
    /**
     * 透视档案content
     */
    private LinearLayout liner_second_view_grade_tou_shi;
    /**
     * 透视档案 展开title
     */
    private LinearLayout liner_second_grade_view_zhan_kai_title;

    /**
     * 透视档案 收起title
     */
    private RelativeLayout relate_second_grade_tou_shi_shou_qi_title;
    /**
     * 透视档案 车身部件布局
     */
    private LinearLayout liner_grade_second_view_car_bu_jian_tou_shi;
    /**
     * 透视档案 重要部件车身部件布局
     */
    private LinearLayout liner_grade_second_view_car_zhong_yao_tou_shi;
    /**
     * 透视档案 外观车身部件布局
     */
    private LinearLayout liner_grade_second_view_car_wai_guan_tou_shi;
    /**
     * 透视档案 收起按钮
     */
    private RelativeLayout img_record_second_view_car_bu_jian_shou_qi;
    /**
     * 透视档案 展开按钮
     */
    private RelativeLayout img_record_second_view_car_bu_jian_zhan_kai;

    private LinearLayout line_grade_second_view_car_bu_jian;//车身部件
    private TextView txt_grade_second_view_car_bu_jian_normal;
    private TextView txt_second_grade_car_bu_jian_normal; //二级布局外观无损坏的提示
    private RelativeLayout relat_grade_second_view_wai_guan_container; //事故车外观覆盖view,(外观图Bg)
    private ImageLayoutWaiGuan image_layout_grade_record_car_wai_guan_second_view_container; // 外观覆盖view
    /**
     * Overlay sizes for the perspective section. They are measured separately in
     * findViewByIdScondPage because that section uses its own overlay views.
     */
    private int widthWaiGuanImage;
    private int heigthWaiguanImage;
    private LinearLayout liner_second_grade_car_wai_guan_normal; //二级布局外观有损坏时的布局

    /**************************************以下控件为透视档案 车身部件部分**********************************************************/

    /**
     * 车身部件 覆盖的布局
     */
    private RelativeLayout relate_grade_record_car_bu_jian_second_view_container;
    /**
     * 车身部件覆盖布局 车图标和side
     */
    private ImageLayoutCarBuJian image_layout_grade_record_car_bu_jian_second_view_container;
    /**
     * 车身部件覆盖布局的宽和高
     */
    private int widthCarBuJianImage;
    private int heightCarBuJianImage;
    /**
     * 车身部件 有问题列表的布局
     */
    private RecyclerView my_list_view_record_second_view_car_bu_jian_error;
    /**
     * 车身部件 接口出来的所有数据的布局
     */
    private RecyclerView recycle_record_grade_second_view_car_record;

    /**************************************以下控件为透视档案 车身部件部分**********************************************************/
    /**************************************以下控件为透视档案 重要部件部分**********************************************************/

    private RoundedImageView round_image_second_view_grade_zhong_yao_bu_jian_engine; //发动机
    private TextView text_second_view_grade_zhong_yao_bu_jian_engine; //文字
    private RoundedImageView round_image_second_view_grade_zhong_yao_bu_jian_qian_hou_qiao;
    private TextView text_second_view_grade_zhong_yao_bu_jian_qian_hou_qiao;//前/后桥
    private RoundedImageView round_image_second_view_grade_zhong_yao_bu_jian_zhuan_xiang_xitong;
    private TextView text_second_view_grade_zhong_yao_bu_jian_zhuan_xiang_xitong;//转向系统
    private RoundedImageView round_image_second_view_grade_zhong_yao_bu_jian_zhuan_bian_su_xiang;
    private TextView text_second_view_grade_zhong_yao_bu_jian_bian_su_xiang;//变速箱
    private RoundedImageView round_image_second_view_grade_zhong_yao_bu_jian_che_lun;//车轮
    private TextView text_second_view_grade_zhong_yao_bu_jian_che_lun;//车轮
    private RoundedImageView round_image_second_view_grade_zhong_yao_bu_jian_zhi_dong;//制动系统
    private TextView text_second_view_grade_zhong_yao_bu_jian_zhi_dong;//制动系统
    private RoundedImageView round_image_second_view_grade_zhong_yao_bu_jian_airbig;//安全气囊
    private TextView text_second_view_grade_zhong_yao_bu_jian_airbig;//安全气囊
    private RoundedImageView round_image_second_view_grade_zhong_yao_bu_jian_otherg;//其他重要部件
    private TextView text_second_view_grade_zhong_yao_bu_jian_other;//其他

    private LinearLayout liner_grade_car_second_car_zhong_yao_bu_jian_error;


    private RecyclerView recycle_grade_second_view_zhong_yao_bu_jian;


    private MyListView my_list_view_second_zhong_yao_bujian;// 重要部件

    /**************************************以下控件为透视档案 重要部件部分**********************************************************/
    /**************************************以下控件为透视档案 外观部分**********************************************************/

    /**
     * 外观损坏list
     */
    private MyListView my_list_view_grade_second_view_wai_guan_error;
    /**
     * 外观监测出的内容
     */
    private RecyclerView recycle_record_grade_second_view_wai_guan_content;

    /**************************************以下控件为透视档案 外观部分**********************************************************/

    /**************************************以下控件为透视档案 展开部分**********************************************************/
    /**
     * 车身部件展开按钮
     */
    private RelativeLayout relat_grade_seond_view_car_bu_jian;
    /**
     * 车身部件角标
     */
    private TextView txt_grade_seond_view_car_bu_jian_jiao_biao;

    /**
     * 车身展开内容部分
     */
    private TextView txt_grade_seond_view_car_bu_jian;
    /**
     * 外观部件展开按钮
     */
    private RelativeLayout relat_grade_seond_view_car_wai_guan;
    /**
     * 事故车外观角标
     */
    private TextView txt_grade_seond_view_car_wai_guan_jiao_biao;
    /**
     * 外观展开内容部分
     */
    private TextView txt_grade_seond_view_car_wai_guan;
    /**
     * 重要部件展开按钮
     */
    private RelativeLayout relat_grade_seond_view_car_zhong_yao;
    /**
     * 重要部件角标
     */
    private TextView txt_grade_seond_view_car_zhong_yao_jiao_biao;
    /**
     * 重要展开内容部分
     */
    private TextView txt_grade_seond_view_car_zhong_yao;
    /**
     * 车身背景做标部分
     */
    private View view_line_grade_car_bu_jian, view_line_grade_car_zhong_yao, view_line_grade_car_wai_guan;

    /*********************************************************************************************************************/
    /**
     * 第三页碰撞记录
     */
    private RelativeLayout relate_peng_zhuang_record_title; //碰撞记录控件
    private TextView txt_insurance_record_title;//碰撞记录控件上的文字
    private RecyclerView rlv_insurance_record_list;

    /*********************************************************************************************************************/
    /**
     * 四维保记录
     */
    private RelativeLayout relate_wei_bao_record_title;
    /**
     * Maintenance title. It shows a count from the adapter and is rewritten when the
     * normal/abnormal filter is switched.
     */
    private TextView txt_record_num;
    private RecyclerView rlv_record_details_list;
    private TextView txt_record_normal;
    private TextView txt_record_error;
    /**
     * Kept as a field because the fl_record_normal and fl_record_error clicks change its filter
     * and read its item count after fourViewBindData has created it.
     */
    private GradePengZhuangWeiBaoAdapter gradePengZhuangWeiBaoAdapter;

    /*********************************************************************************************************************/
    /**
     * 五 其他工具
     */
    private RelativeLayout relate_du_li_record_title;
    private TextView txt_record_num_duli_data;
    private RecyclerView rlv_record_details_list_duli_data;
    private TextView txt_record_normal_duli_data;
    private TextView txt_record_error_duli_data;
    private FrameLayout fl_record_error_duli_data, fl_record_normal_duli_data;
    /**
     * Created only in fiveViewBindData, and only when the independent-record list is non-empty.
     * The two filter clicks in onClick use it the same way as the maintenance adapter.
     */
    private GradePengZhuangDuliAdapter gradePengZhuangDuliAdapter;
    private TextView tv_duli_shuju_wujilu;
    private LinearLayout liner_grade_five_other_view_du_li;
    /**
     * Report URL used for sharing. It starts as an empty string, and the share click treats empty
     * as not yet available. initData also saves it to the "sharRportUrl" preferences, and
     * onRestart reloads it from there.
     */
    private String sharRportUrl = "";
    /**
     * Created lazily the first time initData runs. It is shown before the request and dismissed in
     * both the success and failure callbacks.
     */
    private LoadingDialog loadingDialog;
    /**
     * Last arrow animation built by createRotationAnimation. It is replaced on every expand or
     * collapse.
     */
    Animation RotationAnim;
    /**
     * String form of the server's is_show_rating value, set in the success callback. mainViewShow
     * and setHidden compare it with "1" and "0", so they must run after it is assigned.
     */
    private String is_show_rating;
    /**
     * Built as extra + "", so a missing "is_read" extra becomes the text "null" rather than null.
     * That never equals "0", so the red-envelope popup stays off.
     */
    private String is_read = "";
    /**
     * Read the same way as is_read. getHongBao swaps "0" and "1" before sending it as the request
     * type; any other value, including "null", is sent unchanged.
     */
    private String is_package = "";
    /**
     * Response code of the last GET_HONG_BAO call as text. It stays "" until that call succeeds,
     * and the red-envelope icon click compares it with "1000".
     */
    private String codes="";
    /**
     * Sets up the screen in dependency order: bind the activity views, read the popup flag and
     * intent extras, inflate the sections, look up their children, then start both network
     * requests. The red-envelope request runs in parallel with the report request, and neither
     * waits for the other.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grade_peng_zhuang);
        ButterKnife.bind(this);
        // Reads whether the red-envelope popup has already been shown. The default "0" means it
        // has not, and pop_view writes "1" under the same key so later launches skip it.
        SharedPreferences sp = getSharedPreferences("is_first", MODE_PRIVATE);
        is_first= sp.getString("url", "0");
        token = getIntent().getStringExtra("token");
        getBrand_name = getIntent().getStringExtra("car_name");
        is_read =getIntent().getStringExtra("is_read")+"";
        is_package =getIntent().getStringExtra("is_package")+"";
        // initViews must come first: every findViewByIdXxxPage call below searches one of the
        // section roots it inflates.
        initViews();
        findViewByIdFirstPage();
        findViewByIdScondPage();
        findViewByIdThridPage();
        findViewByIdFourPage();
        findViewByIdFivePage();
        // Only starts the request. All data binding happens later, in the Volley success callback.
        initData();
        intListeners();
        // The icon click reads hongBaoBean and codes, which this request fills. A click before it
        // answers finds codes equal to "" and hongBaoBean null, so nothing happens.
        getHongBao();
    }

    /**
     * 对接口数据进行绑定处理
     */
    private void initData() {
        // Posts the token and app version to MAINTENANCE_GRADE while the loading dialog is up. On
        // code 200 it parses the whole response, binds the sections, measures offsets and then
        // applies setHidden. Any other code shows the server message and collapses the collision
        // and maintenance sections.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(GradePengZhuangRecordActivity.this);
        }
        loadingDialog.show();
        VolleyUtil.post(Config.MAINTENANCE_GRADE)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            Log.e("GradePengZhuang", response);
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.optInt("code") == 200) {
                                Gson gson = new Gson();
                                gradePengZhuangBean = gson.fromJson(response, GradePengZhuangBean.class);
                                // Assigned before mainViewShow runs, because that method compares
                                // is_show_rating with "1" to decide whether the feedback button
                                // shows.
                                is_show_rating =gradePengZhuangBean.getData().getIs_show_rating()+"";
                                ruleUrl = gradePengZhuangBean.getData().getRuleUrl();
                                sharRportUrl = gradePengZhuangBean.getData().getReportUrl();
                                // Saves the report URL under "url" in the "sharRportUrl"
                                // preferences. onRestart reads it back when the user returns to
                                // this screen.
                                SharedPreferences sp = getSharedPreferences("sharRportUrl", MODE_PRIVATE);
                                SharedPreferences.Editor ed2 = sp.edit();
                                ed2.putString("url", sharRportUrl);
                                ed2.commit();
                                sharUrl = gradePengZhuangBean.getData().getBrandImgUrl();
                                // mainViewShow runs before the per-section binders, which then
                                // fill content whatever visibility it chose.
                                mainViewShow(gradePengZhuangBean);
                                firstViewBindData(gradePengZhuangBean);
                                secondViewBindData(gradePengZhuangBean);
                                thirdViewBindData(gradePengZhuangBean);
                                fourViewBindData(gradePengZhuangBean);
                                fiveViewBindData(gradePengZhuangBean);
                                // Positions are read right after binding, so they reflect the last
                                // finished layout. The scroll callback re-measures on its first
                                // call because firstAlreadyInflated starts true.
                                calculationViewheigth();
                                // Runs last, so its visibility choices for the tabs and
                                // perspective parts override anything set by the bind methods
                                // above.
                                setHidden();
                            } else {
                                Toast.makeText(GradePengZhuangRecordActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                                mainErrorViewShow();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtil.getInstance().showShortToast(GradePengZhuangRecordActivity.this, "对不起，出错了");
                        }
                        // Placed after the try/catch, so a JSONException from malformed text still
                        // closes the dialog.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        // On a network or server failure the dialog closes and a generic error
                        // toast appears. The sections stay as inflated, with no data bound.
                        loadingDialog.dismiss();
                        ToastUtil.getInstance().showShortToast(GradePengZhuangRecordActivity.this, "对不起，出错了");
                    }
                })
                .build()
                .addParam("token", token)
                .addParam("version", Utility.GetVersionBanner(this))
                .start();
    }

    /**
     * 主页面ErrorView显示
     */
    private void mainErrorViewShow() {
        // Used only for a non-200 report response. It hides the collision and maintenance sections
        // with GONE and leaves the other three as inflated.
        thirdPengZhuangView.setVisibility(View.GONE);
        fourWeiBaoView.setVisibility(View.GONE);
    }

    /**
     * 页面显示属性
     */
    private void mainViewShow(GradePengZhuangBean gradePengZhuangBean) {
        // The collision tab, summary row and section are shown only when is_package is 1,
        // insurance data and its inner list are both non-null, and the insurance status is 2.
        // Every other case hides them. An is_package value other than 0 or 1 leaves the collision
        // views unchanged.
        if (gradePengZhuangBean.getData().getIs_package() == 1) {
            if (gradePengZhuangBean.getData().getInsuranceData() != null && gradePengZhuangBean.getData().getInsuranceData().getData() != null) {
                if (gradePengZhuangBean.getData().getInsuranceData().getStatus() == 2) {
                    relat_grade_peng_zhuang_peng_zhuang.setVisibility(View.VISIBLE);
                    thirdPengZhuangView.setVisibility(View.VISIBLE);
                    rll_record_grade_peng_zhuang.setVisibility(View.VISIBLE);
                    relate_peng_zhuang_record_title.setTag("sticky");
                } else {
                    rll_record_grade_peng_zhuang.setVisibility(View.GONE);
                    relat_grade_peng_zhuang_peng_zhuang.setVisibility(View.GONE);
                    view_line_is_water_top.setVisibility(View.GONE);
                    // The section height is set to 0 instead of GONE, so its on-screen top matches
                    // the next section's top. Its measured offset then equals the maintenance
                    // offset. The cast is valid because addView gave the section
                    // LinearLayout.LayoutParams when it was added with no params.
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) thirdPengZhuangView.getLayoutParams();
                    linearParams.height = 0;
                    thirdPengZhuangView.setLayoutParams(linearParams);
                    relate_peng_zhuang_record_title.setTag("");
                }
            } else {
                relat_grade_peng_zhuang_peng_zhuang.setVisibility(View.GONE);
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) thirdPengZhuangView.getLayoutParams();
                linearParams.height = 0;
                thirdPengZhuangView.setLayoutParams(linearParams);
                rll_record_grade_peng_zhuang.setVisibility(View.GONE);
                view_line_is_water_top.setVisibility(View.GONE);
                relate_peng_zhuang_record_title.setTag("");
            }
        } else if (gradePengZhuangBean.getData().getIs_package() == 0) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) thirdPengZhuangView.getLayoutParams();
            linearParams.height = 0;
            thirdPengZhuangView.setLayoutParams(linearParams);
            rll_record_grade_peng_zhuang.setVisibility(View.GONE);
            view_line_is_water_top.setVisibility(View.GONE);
            relat_grade_peng_zhuang_peng_zhuang.setVisibility(View.GONE);
            relate_peng_zhuang_record_title.setTag("");
        }

        // The maintenance section follows the same pattern, keyed only on mainData status 2. Any
        // other status collapses it to height 0 and clears its title tag.
        if (gradePengZhuangBean.getData().getMainData().getStatus() == 2) {
            liner_grade_wei_bao_error_view.setVisibility(View.VISIBLE);
            relat_grade_peng_zhuang_wei_bao.setVisibility(View.VISIBLE);
            fourWeiBaoView.setVisibility(View.VISIBLE);
            relate_wei_bao_record_title.setTag("sticky");
        } else {
            liner_grade_wei_bao_error_view.setVisibility(View.GONE);
            relat_grade_peng_zhuang_wei_bao.setVisibility(View.GONE);
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) fourWeiBaoView.getLayoutParams();
            linearParams.height = 0;
            fourWeiBaoView.setLayoutParams(linearParams);
            relate_wei_bao_record_title.setTag("");
        }
        // The other-tools tab is shown only when the independent-record list has entries. The list
        // itself must not be null, since size() is called on it.
        if (gradePengZhuangBean.getData().getIndependentText().size() != 0)
            relat_grade_peng_zhuang_other_tools.setVisibility(View.VISIBLE);
        else
            relat_grade_peng_zhuang_other_tools.setVisibility(View.GONE);//隐藏标题


        // The rating feedback button needs is_feedback equal to 1 and is_show_rating equal to "1".
        // For example, is_feedback 1 with is_show_rating "0" hides it.
        if (gradePengZhuangBean.getData().getIs_feedback() == 1&& is_show_rating.equals("1"))
            pingji_fankui_tv.setVisibility(View.VISIBLE);
        else
            pingji_fankui_tv.setVisibility(View.GONE);
        // The floating red-envelope icon starts visible only when the server flag is exactly "1".
        // The scroll callback later toggles it by scroll position, but keeps it hidden when this
        // flag is not "1".
        if(gradePengZhuangBean.getData().getIsRedEnvelope().equals("1")){
            iv_hongbao.setVisibility(View.VISIBLE);
        }else {
            iv_hongbao.setVisibility(View.GONE);
        }
        // A click shows the "envelopes used up" dialog when the last red-envelope code was "1000".
        // Otherwise it records an analytics event and opens the share sheet with the loaded title,
        // content and URL, but only if hongBaoBean has arrived.
        iv_hongbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (codes.equals("1000")){
                    pop_ios_show(img_record_share,"您本单的分享红包已被领完，可去其他报告内分享新的红包");
                }else{
                    if (hongBaoBean != null) {
                        MobclickAgent.onEvent(GradePengZhuangRecordActivity.this, "BAO_GAO_ANNIU_BONG_BAO");
                        ShareUtil.Builder sbuilder = new ShareUtil.Builder();
                        sbuilder.setContext(GradePengZhuangRecordActivity.this)
                                .setTitle(hongBaoBean.getData().getTitle())
                                .setContent(hongBaoBean.getData().getContent())
                                .setImgResource(R.mipmap.pinshouqi)
                                .setURL(hongBaoBean.getData().getUrl())
                                .build_chengdan();
                    }
                }

            }
        });
    }

    /**
     * 评级界面数据绑定
     */
    private void firstViewBindData(GradePengZhuangBean gradePengZhuangBean) {
        // The four leading spaces indent the disclaimer text from the response.
        txt_record_declaration.setText("    " + gradePengZhuangBean.getData().getAgreement().getInfo());

        // The brand logo falls back to a local placeholder drawable if the URL fails to load.
        Glide.with(GradePengZhuangRecordActivity.this).load(gradePengZhuangBean.getData().getBrandImgUrl()).error(R.drawable.car_brand_hold).into(img_record_brand_img);
        curr_move_title.setText(gradePengZhuangBean.getData().getBrand_name());//车名
        txt_record_vin.setText(gradePengZhuangBean.getData().getVin());//VIN码
        txt_record_build_data.setText(gradePengZhuangBean.getData().getDate());//时间
        // Car levels 1 to 5 each pick a local grade drawable; any other level leaves the view as
        // inflated. The Glide call below then loads the server's rating image into the same view,
        // replacing this drawable when it arrives.
        if (gradePengZhuangBean.getData().getCarLevel() == 1) {
            image_grade_peng_zhuang_car_pic.setImageResource(R.drawable.item_record_grade_car_new);
        } else if (gradePengZhuangBean.getData().getCarLevel() == 2) {
            image_grade_peng_zhuang_car_pic.setImageResource(R.drawable.item_record_grade_car_jing);
        } else if (gradePengZhuangBean.getData().getCarLevel() == 3) {
            image_grade_peng_zhuang_car_pic.setImageResource(R.drawable.item_record_grade_car_zhong);
        } else if (gradePengZhuangBean.getData().getCarLevel() == 4) {
            image_grade_peng_zhuang_car_pic.setImageResource(R.drawable.item_record_grade_car_shi_gu);
        } else if (gradePengZhuangBean.getData().getCarLevel() == 5) {
            image_grade_peng_zhuang_car_pic.setImageResource(R.drawable.item_record_grade_car_bao_fei);
        }
        Glide.with(GradePengZhuangRecordActivity.this).load(gradePengZhuangBean.getData().getRatingLevelImg()).into(image_grade_peng_zhuang_car_pic);

        GradePengZhuangAdapter gradePengZhuangAdapter;
        // Builds the collision summary only when both insurance containers are non-null. For
        // example, 3 records give "3次碰撞". An empty list hides the count with INVISIBLE, which
        // keeps its space in the row.
        if (gradePengZhuangBean.getData().getInsuranceData() != null && gradePengZhuangBean.getData().getInsuranceData().getData() != null) {

            if (gradePengZhuangBean.getData().getInsuranceData().getData().size() != 0) {
                txt_record_grade_peng_zhuang_status.setText(gradePengZhuangBean.getData().getInsuranceData().getData().size() + "次碰撞"); //碰撞记录状态 （出现几次碰撞）
            } else {
                txt_record_grade_peng_zhuang_status.setVisibility(View.INVISIBLE);
            }
            gradePengZhuangAdapter = new GradePengZhuangAdapter(gradePengZhuangBean.getData().getInsuranceData().getData(), this,gradePengZhuangBean.getData().getMaintenanceSpecialField());
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(OrientationHelper.VERTICAL);//垂直
            gradePengZhuangAdapter.setIsShowNormalDetails(true);
            recycle_record_peng_zhuang.setLayoutManager(layoutManager);
            recycle_record_peng_zhuang.addItemDecoration(new ItemDivider(0, 1, getResources().getColor(R.color.line_color_normal)));
            recycle_record_peng_zhuang.setAdapter(gradePengZhuangAdapter);
        }

        //有泡水数据时隐藏 无相关泡水记录 并展示列表
        if (gradePengZhuangBean.getData().getState_data().getWater().size() != 0) {
            text_view_water_nomal.setVisibility(View.GONE);
            GradePengZhuangWaterAdapter gradePengZhuangWaterAdapter = new GradePengZhuangWaterAdapter(gradePengZhuangBean.getData().getState_data().getWater(), gradePengZhuangBean.getData().getMaintenanceSpecialField(), this);
            LinearLayoutManager layoutWaterManager = new LinearLayoutManager(this);
            layoutWaterManager.setOrientation(OrientationHelper.VERTICAL);//垂直
            gradePengZhuangWaterAdapter.setIsShowNormalDetails(true);
            recycle_record_grade_water_content.setLayoutManager(layoutWaterManager);
            recycle_record_grade_water_content.addItemDecoration(new ItemDivider(0, 1, getResources().getColor(R.color.line_color_normal)));
            recycle_record_grade_water_content.setAdapter(gradePengZhuangWaterAdapter);
        }

        /**
         * 泡水记录是否异常
         */
        List<Integer> waterErrorListBean = new ArrayList<>();    //泡水记录
        // Counts water entries whose status is 0 as abnormal; only the count matters. Statuses [1,
        // 0, 0] collect two entries, so the row shows the abnormal icon and "异常". All-1 or empty
        // input shows the normal icon.
        for (int i = 0; i < gradePengZhuangBean.getData().getState_data().getWater().size(); i++) {
            if (gradePengZhuangBean.getData().getState_data().getWater().get(i).getStatus() == 0) {
                waterErrorListBean.add(gradePengZhuangBean.getData().getState_data().getWater().get(i).getStatus());
            }
        }
        if (waterErrorListBean.size() != 0) {
            txt_record_grade_water_status.setVisibility(View.VISIBLE);
            image_record_grade_water_is_normal.setImageResource(R.drawable.item_record_grade_yi_chang); //泡水信息是否正常
            txt_record_grade_water_status.setText("异常");
        } else {
            txt_record_grade_water_status.setVisibility(View.INVISIBLE);
            image_record_grade_water_is_normal.setImageResource(R.drawable.item_record_grade_zheng_chang); //泡水信息是否正常
        }

        //有火烧数据时隐藏 无相关火烧记录 并展示列表
        if (gradePengZhuangBean.getData().getState_data().getFire().size() != 0) {
            text_view_fire_nomal.setVisibility(View.GONE);
            GradePengZhuangFireAdapter gradePengZhuangFireAdapter = new GradePengZhuangFireAdapter(gradePengZhuangBean.getData().getState_data().getFire(), gradePengZhuangBean.getData().getMaintenanceSpecialField(), this);
            LinearLayoutManager layoutFireManager = new LinearLayoutManager(this);
            layoutFireManager.setOrientation(OrientationHelper.VERTICAL);//垂直
            gradePengZhuangFireAdapter.setIsShowNormalDetails(true);
            recycle_record_grade_fire_content.setLayoutManager(layoutFireManager);
            recycle_record_grade_fire_content.addItemDecoration(new ItemDivider(0, 1, getResources().getColor(R.color.line_color_normal)));
            recycle_record_grade_fire_content.setAdapter(gradePengZhuangFireAdapter);
        }
        /**
         * 火烧记录是否异常
         */
        List<Integer> fireErrorListBean = new ArrayList<>();    //火烧记录
        // The fire check follows the same rule: any fire entry with status 0 switches the row to
        // the abnormal icon and "异常" text.
        for (int i = 0; i < gradePengZhuangBean.getData().getState_data().getFire().size(); i++) {
            if (gradePengZhuangBean.getData().getState_data().getFire().get(i).getStatus() == 0) {
                fireErrorListBean.add(gradePengZhuangBean.getData().getState_data().getFire().get(i).getStatus());
            }
        }
        if (fireErrorListBean.size() != 0) {
            txt_record_grade_fire_status.setVisibility(View.VISIBLE);
            image_record_grade_fire_is_normal.setImageResource(R.drawable.item_record_grade_yi_chang); //火烧信息是否正常
            txt_record_grade_fire_status.setText("异常");
        } else {
            txt_record_grade_fire_status.setVisibility(View.INVISIBLE);
            image_record_grade_fire_is_normal.setImageResource(R.drawable.item_record_grade_zheng_chang); //火烧信息是否正常
        }


        //有召回数据时隐藏 无相关召回记录 并展示列表
        if (gradePengZhuangBean.getData().getState_data().getRecall().size() != 0) {
            text_view_zhao_hui_nomal.setVisibility(View.GONE);
            GradePengZhuangZhaoHuiAdapter gradePengZhuangZhaoHuiAdapter = new GradePengZhuangZhaoHuiAdapter(gradePengZhuangBean.getData().getState_data().getRecall(), gradePengZhuangBean.getData().getMaintenanceSpecialField(), this);
            LinearLayoutManager layoutZhaoHuiManager = new LinearLayoutManager(this);
            layoutZhaoHuiManager.setOrientation(OrientationHelper.VERTICAL);//垂直
            gradePengZhuangZhaoHuiAdapter.setIsShowNormalDetails(true);
            recycle_record_grade_zhao_hui_content.setLayoutManager(layoutZhaoHuiManager);
            recycle_record_grade_zhao_hui_content.addItemDecoration(new ItemDivider(0, 1, getResources().getColor(R.color.line_color_normal)));
            recycle_record_grade_zhao_hui_content.setAdapter(gradePengZhuangZhaoHuiAdapter);
        }

        /**
         * 召回是否异常
         */
        List<Integer> zhaoHuiErrorListBean = new ArrayList<>();    //召回记录
        // Recall entries use the same status-0 rule. The normal case here hides the status text
        // with GONE rather than INVISIBLE, unlike the water and fire rows.
        for (int i = 0; i < gradePengZhuangBean.getData().getState_data().getRecall().size(); i++) {
            if (gradePengZhuangBean.getData().getState_data().getRecall().get(i).getStatus() == 0) {
                zhaoHuiErrorListBean.add(gradePengZhuangBean.getData().getState_data().getRecall().get(i).getStatus());
            }
        }
        if (zhaoHuiErrorListBean.size() != 0) {
            txt_record_grade_zhao_hui_status.setVisibility(View.VISIBLE);
            image_record_grade_zhao_hui_normal.setImageResource(R.drawable.item_record_grade_yi_chang); //召回信息是否正常
            txt_record_grade_zhao_hui_status.setText("异常");
        } else {
            txt_record_grade_zhao_hui_status.setVisibility(View.GONE);
            image_record_grade_zhao_hui_normal.setImageResource(R.drawable.item_record_grade_zheng_chang); //召回信息是否正常
        }


        //车身部件异常
        LinkedList<PointSimple> listCarBujian = PointList.carBuJianList();
        image_grade_peng_zhuang_car_bu_jian_pic.setPoints(listCarBujian);
        image_grade_peng_zhuang_car_bu_jian_pic.setImgBg(widthFirstCarBuJianImage, heightFirstCarBuJianImage, gradePengZhuangBean.getData().getState_data().getBody_part_p());

        // Both body-part lists are bound only when abnormal parts exist. With none, the full
        // body_part list in recycle_record_grade_car_bu_jian gets no adapter, although the
        // perspective section binds it anyway.
        if (gradePengZhuangBean.getData().getState_data().getBody_part_p().size() != 0) {
            ListViewCarBuJianAdapter carBuJianAdapter = new ListViewCarBuJianAdapter(gradePengZhuangBean.getData().getState_data().getBody_part_p(), this);
            LinearLayoutManager layoutBuJianErrorManager = new LinearLayoutManager(this);
            layoutBuJianErrorManager.setOrientation(OrientationHelper.VERTICAL);//垂直
            list_view_item_grade_car_bu_jian_yi_chang.setLayoutManager(layoutBuJianErrorManager);
            list_view_item_grade_car_bu_jian_yi_chang.setAdapter(carBuJianAdapter);

            GradePengZhuangBuJianAdapter gradePengZhuangBuJianAdapter = new GradePengZhuangBuJianAdapter(gradePengZhuangBean.getData().getState_data().getBody_part(), gradePengZhuangBean.getData().getMaintenanceSpecialField(), this);
            LinearLayoutManager layoutBuJianManager = new LinearLayoutManager(this);
            layoutBuJianManager.setOrientation(OrientationHelper.VERTICAL);//垂直
            gradePengZhuangBuJianAdapter.setIsShowNormalDetails(true);
            recycle_record_grade_car_bu_jian.setLayoutManager(layoutBuJianManager);
            recycle_record_grade_car_bu_jian.addItemDecoration(new ItemDivider(0, 1, getResources().getColor(R.color.line_color_normal)));
            recycle_record_grade_car_bu_jian.setAdapter(gradePengZhuangBuJianAdapter);
        }


        // Switches between the "no damage" text and the damage block. For example, 2 abnormal
        // parts show "2项异常" beside the abnormal icon.
        if (gradePengZhuangBean.getData().getState_data().getBody_part_p().size() != 0) {
            txt_grade_car_bu_jian_normal.setVisibility(View.GONE);
            liner_grade_car_bu_jian.setVisibility(View.VISIBLE);
            txt_record_car_bu_jian_status.setVisibility(View.VISIBLE);
            image_record_grade_car_bu_jian_normal.setImageResource(R.drawable.item_record_grade_yi_chang); //车身部件是否正常
            txt_record_car_bu_jian_status.setText(gradePengZhuangBean.getData().getState_data().getBody_part_p().size() + "项异常");
        } else {
            txt_grade_car_bu_jian_normal.setVisibility(View.VISIBLE);
            liner_grade_car_bu_jian.setVisibility(View.GONE);
            txt_record_car_bu_jian_status.setVisibility(View.INVISIBLE);
            image_record_grade_car_bu_jian_normal.setImageResource(R.drawable.item_record_grade_zheng_chang); //车身部件是否正常
        }


        //重要部件列表
        if (gradePengZhuangBean.getData().getState_data().getImportant().size() != 0) {
            // The full important-parts list gets an adapter only when important is non-empty. The
            // abnormal count below is based on important_p, a separate list.
            GradePengZhuangImportantAdapter gradePengZhuangImportantAdapter = new GradePengZhuangImportantAdapter(gradePengZhuangBean.getData().getState_data().getImportant(), gradePengZhuangBean.getData().getMaintenanceSpecialField(), this);
            LinearLayoutManager layoutImportantManager = new LinearLayoutManager(this);
            layoutImportantManager.setOrientation(OrientationHelper.VERTICAL);//垂直
            gradePengZhuangImportantAdapter.setIsShowNormalDetails(true);
            recycle_record_grade_zhong_yao_content.setLayoutManager(layoutImportantManager);
            recycle_record_grade_zhong_yao_content.addItemDecoration(new ItemDivider(0, 1, getResources().getColor(R.color.line_color_normal)));
            recycle_record_grade_zhong_yao_content.setAdapter(gradePengZhuangImportantAdapter);
        }

        //重要部件异常

        if (gradePengZhuangBean.getData().getState_data().getImportant_p().size() != 0) {
            txt_record_car_zhong_bu_jian_status.setVisibility(View.VISIBLE);
            image_record_grade_car_zhong_yao_bu_jian_normal.setImageResource(R.drawable.item_record_grade_yi_chang); //重要部件是否正常
            txt_record_car_zhong_bu_jian_status.setText(gradePengZhuangBean.getData().getState_data().getImportant_p().size() + "项异常");
        } else {
            txt_record_car_zhong_bu_jian_status.setVisibility(View.INVISIBLE);
            image_record_grade_car_zhong_yao_bu_jian_normal.setImageResource(R.drawable.item_record_grade_zheng_chang); //重要部件是否正常
        }

        /**
         * 按 position_id 标出异常的重要部件
         */
        LinkedList<TextView> importantTextList = new LinkedList<>();
        importantTextList.add(txt_grade_zhong_yao_bu_jian_engine);
        importantTextList.add(txt_grade_zhong_yao_bu_jian_qian_hou_qiao);
        importantTextList.add(txt_grade_zhong_yao_bu_jian_zhuan_xiang_xi_tong);
        importantTextList.add(txt_grade_zhong_yao_bu_jian_bian_su_xiang);
        importantTextList.add(txt_grade_zhong_yao_bu_jian_che_lun);
        importantTextList.add(txt_grade_zhong_yao_bu_zhi_dong);
        importantTextList.add(txt_grade_zhong_yao_bu_jian_airbig);
        importantTextList.add(txt_grade_zhong_yao_bu_jian_other);
        // Slot order follows the view ids found in findViewByIdFirstPage. Slot 1's image comes
        // from the qian_hou_qiao id and slot 4's from the che_lun id, whatever the field names
        // say.
        LinkedList<RoundedImageView> importantImageList = new LinkedList<>();
        importantImageList.add(round_image_grade_zhong_yao_bu_jian_engine);
        importantImageList.add(round_image_grade_zhong_yao_bu_jian_xuan_gua_system);
        importantImageList.add(round_image_grade_zhong_yao_bu_jian_zhuan_xiang_xitong);
        importantImageList.add(round_image_grade_zhong_yao_bu_jian_zhuan_bian_su_xiang);
        importantImageList.add(round_image_grade_zhong_yao_bu_jian_qian_hou_qiao);
        importantImageList.add(round_image_grade_zhong_yao_bu_jian_zhi_dong);
        importantImageList.add(round_image_grade_zhong_yao_bu_jian_airbig);
        importantImageList.add(round_image_grade_zhong_yao_bu_jian_otherg);

        // Marks each of the eight fixed slots whose index equals positionId - 1. The slot label
        // becomes the part's order in important_p, and its circle turns the highlight colour. For
        // important_p [{positionId 4}, {positionId 1}], slot 3 shows "1" and slot 0 shows "2". A
        // positionId outside 1 to 8 marks nothing, and a repeated positionId keeps the later order
        // number.
        for (int j = 0; j < importantTextList.size(); j++) {
            for (int i = 0; i < gradePengZhuangBean.getData().getState_data().getImportant_p().size(); i++) {
                if (j == gradePengZhuangBean.getData().getState_data().getImportant_p().get(i).getPositionId() - 1) {
                    importantTextList.get(j).setText("" + (i + 1));
                    importantImageList.get(j).setImageResource(R.color.ffff3b00);
                }
            }
        }

        // The abnormal important-parts list is always given an adapter, even when important_p is
        // empty.
        ListViewGradeImportantAdapter importantAdapter = new ListViewGradeImportantAdapter(gradePengZhuangBean.getData().getState_data().getImportant_p(), this);
        my_list_view_grade_important.setAdapter(importantAdapter);  // 重要部件的 不正常列表

        //外观异常

        LinkedList<PointSimple> pointListWaiGuan = PointList.carCheShenPoint();
        image_grade_car_wai_guan_pic.setPoints(pointListWaiGuan);
        image_grade_car_wai_guan_pic.setImgBg(widthFirstCarWaiGuanImage, heigthFristWaiGuanImage, gradePengZhuangBean.getData().getExteriorImgUrl(),gradePengZhuangBean.getData().getState_data().getExterior_p());
        ListViewWaiGuanAdapter listViewWaiGuanAdapter = new ListViewWaiGuanAdapter(gradePengZhuangBean.getData().getState_data().getExterior_p(), this);
        my_list_view_grade_wai_guan.setAdapter(listViewWaiGuanAdapter); // 显示外观 list的不正常点
        GradePengZhuangWaiGuanAdapter gradePengZhuangWaiGuanAdapter = new GradePengZhuangWaiGuanAdapter(gradePengZhuangBean.getData().getState_data().getExterior(), gradePengZhuangBean.getData().getMaintenanceSpecialField(), this);
        LinearLayoutManager layoutWaiGuanManager = new LinearLayoutManager(this);
        layoutWaiGuanManager.setOrientation(OrientationHelper.VERTICAL);//垂直
        gradePengZhuangWaiGuanAdapter.setIsShowNormalDetails(true);
        recycle_record_grade_wai_guan_content.setLayoutManager(layoutWaiGuanManager);
        recycle_record_grade_wai_guan_content.addItemDecoration(new ItemDivider(0, 1, getResources().getColor(R.color.line_color_normal)));
        recycle_record_grade_wai_guan_content.setAdapter(gradePengZhuangWaiGuanAdapter);

        // Same switch as the body parts: for example, 4 abnormal exterior points show "4项异常". None
        // shows the "no damage" text and hides the damage block.
        if (gradePengZhuangBean.getData().getState_data().getExterior_p().size() != 0) {
            txt_grade_car_wai_guan_normal.setVisibility(View.GONE);
            liner_grade_first_wai_guan_error.setVisibility(View.VISIBLE);
            txt_record_grade_wai_guan_status.setVisibility(View.VISIBLE);
            image_record_grade_wai_guan_normal.setImageResource(R.drawable.item_record_grade_yi_chang); //外观信息是否正常
            txt_record_grade_wai_guan_status.setText(gradePengZhuangBean.getData().getState_data().getExterior_p().size() + "项异常");
        } else {
            txt_grade_car_wai_guan_normal.setVisibility(View.VISIBLE);
            liner_grade_first_wai_guan_error.setVisibility(View.GONE);
            txt_record_grade_wai_guan_status.setVisibility(View.INVISIBLE);
            image_record_grade_wai_guan_normal.setImageResource(R.drawable.item_record_grade_zheng_chang); //外观信息是否正常
        }


        //里程表数据绑定
        if (gradePengZhuangBean.getData().getState_data().getMileageData().size() != 0) {
            // The mileage list gets an adapter only when mileage data exists; otherwise the list
            // stays empty.
            GradePengZhuangMaxKilomAdapter gradePengZhuangMaxKilomAdapter = new GradePengZhuangMaxKilomAdapter(gradePengZhuangBean.getData().getState_data().getMileageData(), this);
            my_list_view_grade_max_kilometer.setAdapter(gradePengZhuangMaxKilomAdapter);//数据绑定
        }

        /**
         * 里程是否异常
         */
        List<Integer> maxKilErrorListBean = new ArrayList<>();    //里程记录
        // Mileage entries with status 0 mark the odometer row abnormal, using the same rule as the
        // water, fire and recall rows.
        for (int i = 0; i < gradePengZhuangBean.getData().getState_data().getMileageData().size(); i++) {
            if (gradePengZhuangBean.getData().getState_data().getMileageData().get(i).getStatus() == 0) {
                maxKilErrorListBean.add(gradePengZhuangBean.getData().getState_data().getMileageData().get(i).getStatus());
            }
        }
        if (maxKilErrorListBean.size() != 0) {
            txt_record_max_kilometre_status.setVisibility(View.VISIBLE);
            image_record_grade_max_kilometre_normal.setImageResource(R.drawable.item_record_grade_yi_chang); //里程表信息是否正常
            txt_record_max_kilometre_status.setText("异常");
        } else {
            txt_record_max_kilometre_status.setVisibility(View.INVISIBLE);
            image_record_grade_max_kilometre_normal.setImageResource(R.drawable.item_record_grade_zheng_chang); //里程表信息是否正常
        }


        // Car info values are shown with units appended. For example, carAge 5 gives "5年", and
        // maxMileage 120000 gives the title "里程表(最大里程120000公里)".
        txt_record_grade_car_old.setText(gradePengZhuangBean.getData().getCarInfo().getCarAge() + "年");             //车龄
        txt_record_grade_car_last_time.setText(gradePengZhuangBean.getData().getCarInfo().getLastTime());         //最后时间
        txt_record_grade_car_ping_jun_kil.setText(gradePengZhuangBean.getData().getCarInfo().getAverageYear() + "公里");//平均公里
        txt_record_max_kilometre_title.setText("里程表(最大里程" + gradePengZhuangBean.getData().getCarInfo().getMaxMileage() + "公里)");//里程表顶部标题
    }

    /**
     * 页面ID
     */
    private void findViewByIdFirstPage() {
        // Every lookup is scoped to firstHeadView because the section was inflated separately;
        // initViews must already have run. The rows found here register this activity as their
        // click handler.
        liner_grade_wei_bao_error_view = (LinearLayout) firstHeadView.findViewById(R.id.liner_grade_wei_bao_error_view);
        img_record_brand_img = (RoundedImageView) firstHeadView.findViewById(R.id.img_record_brand_img);
        txt_record_vin = (TextView) firstHeadView.findViewById(R.id.txt_record_vin);
        curr_move_title = (TextView) firstHeadView.findViewById(R.id.curr_move_title);
        txt_record_build_data = (TextView) firstHeadView.findViewById(R.id.txt_record_build_data);
        image_grade_peng_zhuang_car_pic = (ImageView) firstHeadView.findViewById(R.id.image_grade_peng_zhuang_car_pic);
        TextView txt_grade_first_rule = (TextView) firstHeadView.findViewById(R.id.txt_grade_first_rule);

        rll_record_grade_peng_zhuang = (RelativeLayout) firstHeadView.findViewById(R.id.rll_record_grade_peng_zhuang);
        txt_record_grade_peng_zhuang_status = (TextView) firstHeadView.findViewById(R.id.txt_record_grade_peng_zhuang_status);
        img_record_grade_peng_zhuang_arrow = (ImageView) firstHeadView.findViewById(R.id.img_record_grade_peng_zhuang_arrow);

        view_line_is_water_top = firstHeadView.findViewById(R.id.view_line_is_water_top);
        rll_record_grade_peng_zhuang_content = (RelativeLayout) firstHeadView.findViewById(R.id.rll_record_grade_peng_zhuang_content);
        recycle_record_peng_zhuang = (RecyclerView) firstHeadView.findViewById(R.id.recycle_record_peng_zhuang);

        rll_record_grade_water = (RelativeLayout) firstHeadView.findViewById(R.id.rll_record_grade_water);
        image_record_grade_water_is_normal = (ImageView) firstHeadView.findViewById(R.id.image_record_grade_water_is_normal); //泡水信息是否正常
        txt_record_grade_water_status = (TextView) firstHeadView.findViewById(R.id.txt_record_grade_water_status);
        img_record_grade_water_arrow = (ImageView) firstHeadView.findViewById(R.id.img_record_grade_water_arrow);
        text_view_water_nomal = (TextView) firstHeadView.findViewById(R.id.text_view_water_nomal);
        rll_record_grade_water_content = (RelativeLayout) firstHeadView.findViewById(R.id.rll_record_grade_water_content);
        recycle_record_grade_water_content = (RecyclerView) firstHeadView.findViewById(R.id.recycle_record_grade_water_content);


        rll_record_grade_fire = (RelativeLayout) firstHeadView.findViewById(R.id.rll_record_grade_fire);
        image_record_grade_fire_is_normal = (ImageView) firstHeadView.findViewById(R.id.image_record_grade_fire_is_normal); //火烧信息是否正常
        txt_record_grade_fire_status = (TextView) firstHeadView.findViewById(R.id.txt_record_grade_fire_status);
        img_record_grade_fire_arrow = (ImageView) firstHeadView.findViewById(R.id.img_record_grade_fire_arrow);
        text_view_fire_nomal = (TextView) firstHeadView.findViewById(R.id.text_view_fire_nomal);
        rll_record_grade_fire_content = (RelativeLayout) firstHeadView.findViewById(R.id.rll_record_grade_fire_content);
        recycle_record_grade_fire_content = (RecyclerView) firstHeadView.findViewById(R.id.recycle_record_grade_fire_content);


        rll_record_grade_zhao_hui = (RelativeLayout) firstHeadView.findViewById(R.id.rll_record_grade_zhao_hui);
        image_record_grade_zhao_hui_normal = (ImageView) firstHeadView.findViewById(R.id.image_record_grade_zhao_hui_normal); //召回信息是否正常
        txt_record_grade_zhao_hui_status = (TextView) firstHeadView.findViewById(R.id.txt_record_grade_zhao_hui_status);
        img_record_grade_zhao_hui_arrow = (ImageView) firstHeadView.findViewById(R.id.img_record_grade_zhao_hui_arrow);
        rll_record_grade_zhao_hui_content = (RelativeLayout) firstHeadView.findViewById(R.id.rll_record_grade_zhao_hui_content);
        text_view_zhao_hui_nomal = (TextView) firstHeadView.findViewById(R.id.text_view_zhao_hui_nomal);
        recycle_record_grade_zhao_hui_content = (RecyclerView) firstHeadView.findViewById(R.id.recycle_record_grade_zhao_hui_content);

        rll_record_grade_car_bu_jian = (RelativeLayout) firstHeadView.findViewById(R.id.rll_record_grade_car_bu_jian);
        image_record_grade_car_bu_jian_normal = (ImageView) firstHeadView.findViewById(R.id.image_record_grade_car_bu_jian_normal); //车身部件是否正常
        txt_record_car_bu_jian_status = (TextView) firstHeadView.findViewById(R.id.txt_record_car_bu_jian_status);
        img_record_car_bu_jian_arrow = (ImageView) firstHeadView.findViewById(R.id.img_record_car_bu_jian_arrow);
        lliner_grade_car_bu_jian_content = (LinearLayout) firstHeadView.findViewById(R.id.lliner_grade_car_bu_jian_content);
        relate_grade_car_bu_jian_container = (RelativeLayout) firstHeadView.findViewById(R.id.relate_grade_car_bu_jian_container);
        // measure(0, 0) passes UNSPECIFIED specs with size 0. The container reports its wrapped
        // content size, which is read before any data is bound and later handed to the overlay.
        relate_grade_car_bu_jian_container.measure(0, 0);
        liner_grade_car_bu_jian = (LinearLayout) firstHeadView.findViewById(R.id.liner_grade_car_bu_jian);
        txt_grade_car_bu_jian_normal = (TextView) firstHeadView.findViewById(R.id.txt_grade_car_bu_jian_normal);
        widthFirstCarBuJianImage = relate_grade_car_bu_jian_container.getMeasuredWidth();
        heightFirstCarBuJianImage = relate_grade_car_bu_jian_container.getMeasuredHeight();       //获取车部件 车的宽和高
        image_grade_peng_zhuang_car_bu_jian_pic = (ImageLayoutCarBuJian) firstHeadView.findViewById(R.id.image_grade_peng_zhuang_car_bu_jian_pic);
        list_view_item_grade_car_bu_jian_yi_chang = (RecyclerView) firstHeadView.findViewById(R.id.list_view_item_grade_car_bu_jian_yi_chang);
        recycle_record_grade_car_bu_jian = (RecyclerView) firstHeadView.findViewById(R.id.recycle_record_grade_car_bu_jian);


        rll_record_car_zhong_bu_jian = (RelativeLayout) firstHeadView.findViewById(R.id.rll_record_car_zhong_bu_jian);
        liner_record_grade_zhong_yao_jian_content = (LinearLayout) firstHeadView.findViewById(R.id.liner_record_grade_zhong_yao_jian_content);
        image_record_grade_car_zhong_yao_bu_jian_normal = (ImageView) firstHeadView.findViewById(R.id.image_record_grade_car_zhong_yao_bu_jian_normal); //重要部件是否正常
        txt_record_car_zhong_bu_jian_status = (TextView) firstHeadView.findViewById(R.id.txt_record_car_zhong_bu_jian_status);
        img_record_car_zhong_bu_jian_arrow = (ImageView) firstHeadView.findViewById(R.id.img_record_car_zhong_bu_jian_arrow);
        // Looks up the same row found a few lines earlier, so the field still points at the same
        // view.
        rll_record_car_zhong_bu_jian = (RelativeLayout) firstHeadView.findViewById(R.id.rll_record_car_zhong_bu_jian);
        round_image_grade_zhong_yao_bu_jian_engine = (RoundedImageView) firstHeadView.findViewById(R.id.round_image_grade_zhong_yao_bu_jian_engine); //发动机
        txt_grade_zhong_yao_bu_jian_engine = (TextView) firstHeadView.findViewById(R.id.txt_grade_zhong_yao_bu_jian_engine); //发动机
        // This field is loaded from the qian_hou_qiao view id and becomes slot 1 in
        // firstViewBindData. Slot 4's field below is loaded from the che_lun id.
        round_image_grade_zhong_yao_bu_jian_xuan_gua_system = (RoundedImageView) firstHeadView.findViewById(R.id.round_image_grade_zhong_yao_bu_jian_qian_hou_qiao);
        txt_grade_zhong_yao_bu_jian_qian_hou_qiao = (TextView) firstHeadView.findViewById(R.id.txt_grade_zhong_yao_bu_jian_qian_hou_qiao);//前/后桥
        round_image_grade_zhong_yao_bu_jian_zhuan_xiang_xitong = (RoundedImageView) firstHeadView.findViewById(R.id.round_image_grade_zhong_yao_bu_jian_zhuan_xiang_xitong);
        txt_grade_zhong_yao_bu_jian_zhuan_xiang_xi_tong = (TextView) firstHeadView.findViewById(R.id.txt_grade_zhong_yao_bu_jian_Zhuan_xiang_xi_tong);//转向系统
        round_image_grade_zhong_yao_bu_jian_zhuan_bian_su_xiang = (RoundedImageView) firstHeadView.findViewById(R.id.round_image_grade_zhong_yao_bu_jian_zhuan_bian_su_xiang);
        txt_grade_zhong_yao_bu_jian_bian_su_xiang = (TextView) firstHeadView.findViewById(R.id.txt_grade_zhong_yao_bu_jian_bian_su_xiang);//变速箱
        round_image_grade_zhong_yao_bu_jian_qian_hou_qiao = (RoundedImageView) firstHeadView.findViewById(R.id.round_image_grade_zhong_yao_bu_jian_che_lun);//车轮
        txt_grade_zhong_yao_bu_jian_che_lun = (TextView) firstHeadView.findViewById(R.id.txt_grade_zhong_yao_bu_jian_che_lun);//车轮
        round_image_grade_zhong_yao_bu_jian_zhi_dong = (RoundedImageView) firstHeadView.findViewById(R.id.round_image_grade_zhong_yao_bu_jian_zhi_dong);//制动系统
        txt_grade_zhong_yao_bu_zhi_dong = (TextView) firstHeadView.findViewById(R.id.txt_grade_zhong_yao_bu_zhi_dong);//制动系统
        round_image_grade_zhong_yao_bu_jian_airbig = (RoundedImageView) firstHeadView.findViewById(R.id.round_image_grade_zhong_yao_bu_jian_airbig);//安全气囊
        txt_grade_zhong_yao_bu_jian_airbig = (TextView) firstHeadView.findViewById(R.id.txt_grade_zhong_yao_bu_jian_airbig);//安全气囊
        round_image_grade_zhong_yao_bu_jian_otherg = (RoundedImageView) firstHeadView.findViewById(R.id.round_image_grade_zhong_yao_bu_jian_otherg);//其他重要部件
        txt_grade_zhong_yao_bu_jian_other = (TextView) firstHeadView.findViewById(R.id.txt_grade_zhong_yao_bu_jian_other);//其他
        recycle_record_grade_zhong_yao_content = (RecyclerView) firstHeadView.findViewById(R.id.recycle_record_grade_zhong_yao_content);
        my_list_view_grade_important = (MyListView) firstHeadView.findViewById(R.id.my_list_view_grade_important);


        rll_record_grade_wai_guan = (RelativeLayout) firstHeadView.findViewById(R.id.rll_record_grade_wai_guan);
        image_record_grade_wai_guan_normal = (ImageView) firstHeadView.findViewById(R.id.image_record_grade_wai_guan_normal); //外观信息是否正常
        txt_record_grade_wai_guan_status = (TextView) firstHeadView.findViewById(R.id.txt_record_grade_wai_guan_status);
        img_record_grade_wai_guan_arrow = (ImageView) firstHeadView.findViewById(R.id.img_record_grade_wai_guan_arrow);
        liner_grade_first_wai_guan_error = (LinearLayout) firstHeadView.findViewById(R.id.liner_grade_first_wai_guan_error);
        txt_grade_car_wai_guan_normal = (TextView) firstHeadView.findViewById(R.id.txt_grade_car_wai_guan_normal);
        relat_grade_wai_guan_container = (RelativeLayout) firstHeadView.findViewById(R.id.relat_grade_wai_guan_container);
        image_grade_car_wai_guan_pic = (ImageLayoutWaiGuan) firstHeadView.findViewById(R.id.image_grade_car_wai_guan_pic);
        // Measured the same way as the body-part container, before the exterior overlay receives
        // its points and background.
        relat_grade_wai_guan_container.measure(0, 0);
        widthFirstCarWaiGuanImage = relat_grade_wai_guan_container.getMeasuredWidth();
        heigthFristWaiGuanImage = relat_grade_wai_guan_container.getMeasuredHeight();       //获取外观 车的宽和高
        my_list_view_grade_wai_guan = (MyListView) firstHeadView.findViewById(R.id.my_list_view_grade_wai_guan);
        liner_record_grade_wai_guan_content = (LinearLayout) firstHeadView.findViewById(R.id.liner_record_grade_wai_guan_content);
        recycle_record_grade_wai_guan_content = (RecyclerView) firstHeadView.findViewById(R.id.recycle_record_grade_wai_guan_content);


        text_second_car_zhong_yao_bu_jian_error_text = (TextView) firstHeadView.findViewById(R.id.text_second_car_zhong_yao_bu_jian_error_text);

        rll_record_max_kilometre = (RelativeLayout) firstHeadView.findViewById(R.id.rll_record_max_kilometre);
        image_record_grade_max_kilometre_normal = (ImageView) firstHeadView.findViewById(R.id.image_record_grade_max_kilometre_normal); //里程表信息是否正常
        txt_record_max_kilometre_status = (TextView) firstHeadView.findViewById(R.id.txt_record_max_kilometre_status);
        img_record_max_kilometre_arrow = (ImageView) firstHeadView.findViewById(R.id.img_record_max_kilometre_arrow);
        rll_record_max_kilometre_content = (RelativeLayout) firstHeadView.findViewById(R.id.rll_record_max_kilometre_content);
        my_list_view_grade_max_kilometer = (MyListView) firstHeadView.findViewById(R.id.my_list_view_grade_max_kilometer);
        txt_record_grade_car_old = (TextView) firstHeadView.findViewById(R.id.txt_record_grade_car_old);
        txt_record_grade_car_last_time = (TextView) firstHeadView.findViewById(R.id.txt_record_grade_car_last_time);
        tv_hidden_tittle = (TextView) firstHeadView.findViewById(R.id.tv_hidden_tittle);
        ry_hidden_pic = (RelativeLayout) firstHeadView.findViewById(R.id.ry_hidden_pic);
        txt_record_max_kilometre_title = (TextView) firstHeadView.findViewById(R.id.txt_record_max_kilometre_title);
        txt_record_grade_car_ping_jun_kil = (TextView) firstHeadView.findViewById(R.id.txt_record_grade_car_ping_jun_kil);


        //按钮事件监听
        rll_record_grade_peng_zhuang.setOnClickListener(this);
        rll_record_grade_water.setOnClickListener(this);
        rll_record_grade_fire.setOnClickListener(this);
        rll_record_grade_zhao_hui.setOnClickListener(this);
        rll_record_grade_car_bu_jian.setOnClickListener(this);
        rll_record_car_zhong_bu_jian.setOnClickListener(this);
        rll_record_grade_wai_guan.setOnClickListener(this);
        rll_record_max_kilometre.setOnClickListener(this);

        // The rule link is a local view in this section; its click opens ruleUrl in onClick.
        txt_grade_first_rule.setOnClickListener(this);

        // Copies the trimmed VIN and shows a toast. Returning true consumes the long press, so no
        // ordinary click follows.
        txt_record_vin.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                copy(txt_record_vin.getText().toString().trim(), GradePengZhuangRecordActivity.this);
                Toast.makeText(GradePengZhuangRecordActivity.this, "复制VIN码成功", Toast.LENGTH_LONG).show();
                return true;
            }
        });
    }


    /**
     * 透视界面的数据绑定
     */
    private void secondViewBindData(GradePengZhuangBean gradePengZhuangBean) {
        //有异常时显示角标
        if (gradePengZhuangBean.getData().getState_data().getExterior_p().size() != 0) {
            // Each perspective sub-tab shows a badge with its abnormal count and an error text,
            // and the whole badge hides at zero. For example, 2 abnormal exterior points give the
            // badge "2".
            relat_grade_seond_view_car_wai_guan.setVisibility(View.VISIBLE);
            txt_grade_seond_view_car_wai_guan_jiao_biao.setText(gradePengZhuangBean.getData().getState_data().getExterior_p().size() + "");
            text_second_wai_guan_error_text.setVisibility(View.VISIBLE);
        } else {
            relat_grade_seond_view_car_wai_guan.setVisibility(View.GONE);
            text_second_wai_guan_error_text.setVisibility(View.GONE);
        }

        if (gradePengZhuangBean.getData().getState_data().getImportant_p().size() != 0) {
            relat_grade_seond_view_car_zhong_yao.setVisibility(View.VISIBLE);
            txt_grade_seond_view_car_zhong_yao_jiao_biao.setText(gradePengZhuangBean.getData().getState_data().getImportant_p().size() + "");
            liner_grade_car_second_car_zhong_yao_bu_jian_error.setVisibility(View.VISIBLE);
            text_second_zhong_yao_bu_jian_error_text.setVisibility(View.VISIBLE);
            text_second_car_zhong_yao_bu_jian_error_text.setVisibility(View.VISIBLE);
        } else {
            relat_grade_seond_view_car_zhong_yao.setVisibility(View.GONE);
            liner_grade_car_second_car_zhong_yao_bu_jian_error.setVisibility(View.GONE);
            text_second_zhong_yao_bu_jian_error_text.setVisibility(View.GONE);
            text_second_car_zhong_yao_bu_jian_error_text.setVisibility(View.GONE);
        }

        if (gradePengZhuangBean.getData().getState_data().getBody_part_p().size() != 0) {
            relat_grade_seond_view_car_bu_jian.setVisibility(View.VISIBLE);
            txt_grade_seond_view_car_bu_jian_jiao_biao.setText(gradePengZhuangBean.getData().getState_data().getBody_part_p().size() + "");
            text_second_car_che_shen_bu_jian_error_text.setVisibility(View.VISIBLE);
        } else {
            relat_grade_seond_view_car_bu_jian.setVisibility(View.GONE);
            text_second_car_che_shen_bu_jian_error_text.setVisibility(View.GONE);
        }


        // Switches between the body-part damage block and the "normal" text, driven by the same
        // body_part_p count as the badge above.
        if (gradePengZhuangBean.getData().getState_data().getBody_part_p().size() != 0) {
            line_grade_second_view_car_bu_jian.setVisibility(View.VISIBLE);
            txt_grade_second_view_car_bu_jian_normal.setVisibility(View.GONE);
        } else {
            txt_grade_second_view_car_bu_jian_normal.setVisibility(View.VISIBLE);
            line_grade_second_view_car_bu_jian.setVisibility(View.GONE);
        }


        //车身部件异常
        LinkedList<PointSimple> pointCarBuJianList = PointList.carBuJianList();
        image_layout_grade_record_car_bu_jian_second_view_container.setPoints(pointCarBuJianList);
        image_layout_grade_record_car_bu_jian_second_view_container.setImgBg(widthCarBuJianImage, heightCarBuJianImage, gradePengZhuangBean.getData().getState_data().getBody_part_p());
        ListViewCarBuJianAdapter listViewCarBuJianAdapter = new ListViewCarBuJianAdapter(gradePengZhuangBean.getData().getState_data().getBody_part_p(), this);
        LinearLayoutManager layoutBuJianErrorScondManager = new LinearLayoutManager(this);
        layoutBuJianErrorScondManager.setOrientation(OrientationHelper.VERTICAL);//垂直
        my_list_view_record_second_view_car_bu_jian_error.setLayoutManager(layoutBuJianErrorScondManager);
        my_list_view_record_second_view_car_bu_jian_error.setAdapter(listViewCarBuJianAdapter);


        // Unlike the first section, the full body-part list here is bound whether or not any part
        // is abnormal.
        GradePengZhuangBuJianAdapter gradePengZhuangBuJianAdapter = new GradePengZhuangBuJianAdapter(gradePengZhuangBean.getData().getState_data().getBody_part(), gradePengZhuangBean.getData().getMaintenanceSpecialField(), this);
        LinearLayoutManager layoutBuJianManager = new LinearLayoutManager(this);
        layoutBuJianManager.setOrientation(OrientationHelper.VERTICAL);//垂直
        gradePengZhuangBuJianAdapter.setIsShowNormalDetails(true);
        recycle_record_grade_second_view_car_record.setLayoutManager(layoutBuJianManager);
        recycle_record_grade_second_view_car_record.addItemDecoration(new ItemDivider(0, 1, getResources().getColor(R.color.line_color_normal)));
        recycle_record_grade_second_view_car_record.setAdapter(gradePengZhuangBuJianAdapter);
        //重要部件异常


        LinkedList<TextView> importantTextList = new LinkedList<>();
        importantTextList.add(text_second_view_grade_zhong_yao_bu_jian_engine);
        importantTextList.add(text_second_view_grade_zhong_yao_bu_jian_qian_hou_qiao);
        importantTextList.add(text_second_view_grade_zhong_yao_bu_jian_zhuan_xiang_xitong);
        importantTextList.add(text_second_view_grade_zhong_yao_bu_jian_bian_su_xiang);
        importantTextList.add(text_second_view_grade_zhong_yao_bu_jian_che_lun);
        importantTextList.add(text_second_view_grade_zhong_yao_bu_jian_zhi_dong);
        importantTextList.add(text_second_view_grade_zhong_yao_bu_jian_airbig);
        importantTextList.add(text_second_view_grade_zhong_yao_bu_jian_other);
        LinkedList<RoundedImageView> importantImageList = new LinkedList<>();
        importantImageList.add(round_image_second_view_grade_zhong_yao_bu_jian_engine);
        importantImageList.add(round_image_second_view_grade_zhong_yao_bu_jian_qian_hou_qiao);
        importantImageList.add(round_image_second_view_grade_zhong_yao_bu_jian_zhuan_xiang_xitong);
        importantImageList.add(round_image_second_view_grade_zhong_yao_bu_jian_zhuan_bian_su_xiang);
        importantImageList.add(round_image_second_view_grade_zhong_yao_bu_jian_che_lun);
        importantImageList.add(round_image_second_view_grade_zhong_yao_bu_jian_zhi_dong);
        importantImageList.add(round_image_second_view_grade_zhong_yao_bu_jian_airbig);
        importantImageList.add(round_image_second_view_grade_zhong_yao_bu_jian_otherg);
        // Uses the same positionId-to-slot marking as firstViewBindData. In this section each
        // image field comes from the view id that matches its name.
        for (int j = 0; j < importantTextList.size(); j++) {
            for (int i = 0; i < gradePengZhuangBean.getData().getState_data().getImportant_p().size(); i++) {
                if (j == gradePengZhuangBean.getData().getState_data().getImportant_p().get(i).getPositionId() - 1) {
                    importantTextList.get(j).setText("" + (i + 1));
                    importantImageList.get(j).setImageResource(R.color.ffff3b00);
                }
            }
        }
        //接口返回的数据
        ListViewGradeImportantAdapter importantAdapter = new ListViewGradeImportantAdapter(gradePengZhuangBean.getData().getState_data().getImportant_p(), this);
        my_list_view_second_zhong_yao_bujian.setAdapter(importantAdapter);
        /**
         * 所有重要部件的列表
         */
        GradePengZhuangImportantAdapter gradePengZhuangImportantAdapter = new GradePengZhuangImportantAdapter(gradePengZhuangBean.getData().getState_data().getImportant(), gradePengZhuangBean.getData().getMaintenanceSpecialField(), this);
        LinearLayoutManager layoutImportantManager = new LinearLayoutManager(this);
        layoutImportantManager.setOrientation(OrientationHelper.VERTICAL);//垂直
        gradePengZhuangImportantAdapter.setIsShowNormalDetails(true);
        recycle_grade_second_view_zhong_yao_bu_jian.setLayoutManager(layoutImportantManager);
        recycle_grade_second_view_zhong_yao_bu_jian.addItemDecoration(new ItemDivider(0, 1, getResources().getColor(R.color.line_color_normal)));
        recycle_grade_second_view_zhong_yao_bu_jian.setAdapter(gradePengZhuangImportantAdapter);
        //外观异常

        GradePengZhuangWaiGuanAdapter gradePengZhuangWaiGuanAdapter = new GradePengZhuangWaiGuanAdapter(gradePengZhuangBean.getData().getState_data().getExterior(), gradePengZhuangBean.getData().getMaintenanceSpecialField(), this);
        LinearLayoutManager layoutWaiGuanManager = new LinearLayoutManager(this);
        layoutWaiGuanManager.setOrientation(OrientationHelper.VERTICAL);//垂直
        gradePengZhuangWaiGuanAdapter.setIsShowNormalDetails(true);
        recycle_record_grade_second_view_wai_guan_content.setLayoutManager(layoutWaiGuanManager);
        recycle_record_grade_second_view_wai_guan_content.addItemDecoration(new ItemDivider(0, 1, getResources().getColor(R.color.line_color_normal)));
        recycle_record_grade_second_view_wai_guan_content.setAdapter(gradePengZhuangWaiGuanAdapter);

        // The exterior overlay gets the perspective section's measured size, the exterior image
        // URL and the abnormal points.
        LinkedList<PointSimple> pointCarWaiGuanList = PointList.carCheShenPoint();
        image_layout_grade_record_car_wai_guan_second_view_container.setPoints(pointCarWaiGuanList);
        image_layout_grade_record_car_wai_guan_second_view_container.setImgBg(widthWaiGuanImage, heigthWaiguanImage, gradePengZhuangBean.getData().getExteriorImgUrl(),gradePengZhuangBean.getData().getState_data().getExterior_p());
        ListViewWaiGuanAdapter listViewWaiGuanAdapter = new ListViewWaiGuanAdapter(gradePengZhuangBean.getData().getState_data().getExterior_p(), this);
        my_list_view_grade_second_view_wai_guan_error.setAdapter(listViewWaiGuanAdapter); // 显示外观 list的不正常点


        // Shows either the "no damage" text or the exterior damage block, based on whether any
        // exterior point is abnormal.
        if (gradePengZhuangBean.getData().getState_data().getExterior_p().size() != 0) {
            txt_second_grade_car_bu_jian_normal.setVisibility(View.GONE);
            liner_second_grade_car_wai_guan_normal.setVisibility(View.VISIBLE);
        } else {
            txt_second_grade_car_bu_jian_normal.setVisibility(View.VISIBLE);
            liner_second_grade_car_wai_guan_normal.setVisibility(View.GONE);
        }
    }

    /**
     * 透视页面控件
     */
    private void findViewByIdScondPage() {
        // This lookup uses the activity's findViewById, not secondTouShiPicView. It still finds
        // the view because initViews has already added the section to the content view.
        liner_second_grade_view_zhan_kai_title = (LinearLayout) findViewById(R.id.liner_second_grade_view_zhan_kai_title);
        relate_second_grade_tou_shi_shou_qi_title = (RelativeLayout) secondTouShiPicView.findViewById(R.id.relate_second_grade_tou_shi_shou_qi_title);
        liner_second_view_grade_tou_shi = (LinearLayout) secondTouShiPicView.findViewById(R.id.liner_second_view_grade_tou_shi);
        img_record_second_view_car_bu_jian_shou_qi = (RelativeLayout) secondTouShiPicView.findViewById(R.id.img_record_second_view_car_bu_jian_shou_qi);
        img_record_second_view_car_bu_jian_zhan_kai = (RelativeLayout) secondTouShiPicView.findViewById(R.id.img_record_second_view_car_bu_jian_zhan_kai);
        // The collapse and expand buttons, plus the three sub-tab titles registered below, are all
        // handled in onClick.
        img_record_second_view_car_bu_jian_shou_qi.setOnClickListener(this);
        img_record_second_view_car_bu_jian_zhan_kai.setOnClickListener(this);

        ly_xian = (LinearLayout) secondTouShiPicView.findViewById(R.id.ly_xian);

        /*****************折叠控件****************/
        LinearLayout liner_car_bu_jian_title = (LinearLayout) secondTouShiPicView.findViewById(R.id.liner_car_bu_jian_title);
        txt_grade_seond_view_car_bu_jian = (TextView) secondTouShiPicView.findViewById(R.id.txt_grade_seond_view_car_bu_jian);
        view_line_grade_car_bu_jian = secondTouShiPicView.findViewById(R.id.view_line_grade_car_bu_jian);
        txt_grade_seond_view_car_bu_jian_jiao_biao = (TextView) secondTouShiPicView.findViewById(R.id.txt_grade_seond_view_car_bu_jian_jiao_biao);
        relat_grade_seond_view_car_bu_jian = (RelativeLayout) secondTouShiPicView.findViewById(R.id.relat_grade_seond_view_car_bu_jian);
        text_second_car_che_shen_bu_jian_error_text = (TextView) secondTouShiPicView.findViewById(R.id.text_second_car_che_shen_bu_jian_error_text);
        liner_car_bu_jian_title.setOnClickListener(this);

        LinearLayout liner_wai_guan_title = (LinearLayout) secondTouShiPicView.findViewById(R.id.liner_wai_guan_title);
        text_second_wai_guan_error_text = (TextView) secondTouShiPicView.findViewById(R.id.text_second_wai_guan_error_text);
        txt_grade_seond_view_car_wai_guan = (TextView) secondTouShiPicView.findViewById(R.id.txt_grade_seond_view_car_wai_guan);
        view_line_grade_car_wai_guan = secondTouShiPicView.findViewById(R.id.view_line_grade_car_wai_guan);
        txt_grade_seond_view_car_wai_guan_jiao_biao = (TextView) secondTouShiPicView.findViewById(R.id.txt_grade_seond_view_car_wai_guan_jiao_biao);
        relat_grade_seond_view_car_wai_guan = (RelativeLayout) secondTouShiPicView.findViewById(R.id.relat_grade_seond_view_car_wai_guan);
        txt_grade_second_view_car_bu_jian_normal = (TextView) secondTouShiPicView.findViewById(R.id.txt_grade_second_view_car_bu_jian_normal);
        line_grade_second_view_car_bu_jian = (LinearLayout) secondTouShiPicView.findViewById(R.id.line_grade_second_view_car_bu_jian);
        liner_wai_guan_title.setOnClickListener(this);


        text_second_zhong_yao_bu_jian_error_text = (TextView) secondTouShiPicView.findViewById(R.id.text_second_zhong_yao_bu_jian_error_text);
        LinearLayout liner_car_zhong_yao_title = (LinearLayout) secondTouShiPicView.findViewById(R.id.liner_car_zhong_yao_title);
        txt_grade_seond_view_car_zhong_yao = (TextView) secondTouShiPicView.findViewById(R.id.txt_grade_seond_view_car_zhong_yao);
        view_line_grade_car_zhong_yao = secondTouShiPicView.findViewById(R.id.view_line_grade_car_zhong_yao);
        txt_grade_seond_view_car_zhong_yao_jiao_biao = (TextView) secondTouShiPicView.findViewById(R.id.txt_grade_seond_view_car_zhong_yao_jiao_biao);
        relat_grade_seond_view_car_zhong_yao = (RelativeLayout) secondTouShiPicView.findViewById(R.id.relat_grade_seond_view_car_zhong_yao);
        liner_car_zhong_yao_title.setOnClickListener(this);
        round_image_second_view_grade_zhong_yao_bu_jian_engine = (RoundedImageView) secondTouShiPicView.findViewById(R.id.round_image_second_view_grade_zhong_yao_bu_jian_engine);
        round_image_second_view_grade_zhong_yao_bu_jian_qian_hou_qiao = (RoundedImageView) secondTouShiPicView.findViewById(R.id.round_image_second_view_grade_zhong_yao_bu_jian_qian_hou_qiao);
        round_image_second_view_grade_zhong_yao_bu_jian_zhuan_xiang_xitong = (RoundedImageView) secondTouShiPicView.findViewById(R.id.round_image_second_view_grade_zhong_yao_bu_jian_zhuan_xiang_xitong);
        round_image_second_view_grade_zhong_yao_bu_jian_zhuan_bian_su_xiang = (RoundedImageView) secondTouShiPicView.findViewById(R.id.round_image_second_view_grade_zhong_yao_bu_jian_zhuan_bian_su_xiang);
        round_image_second_view_grade_zhong_yao_bu_jian_che_lun = (RoundedImageView) secondTouShiPicView.findViewById(R.id.round_image_second_view_grade_zhong_yao_bu_jian_che_lun);
        round_image_second_view_grade_zhong_yao_bu_jian_zhi_dong = (RoundedImageView) secondTouShiPicView.findViewById(R.id.round_image_second_view_grade_zhong_yao_bu_jian_zhi_dong);
        round_image_second_view_grade_zhong_yao_bu_jian_airbig = (RoundedImageView) secondTouShiPicView.findViewById(R.id.round_image_second_view_grade_zhong_yao_bu_jian_airbig);
        round_image_second_view_grade_zhong_yao_bu_jian_otherg = (RoundedImageView) secondTouShiPicView.findViewById(R.id.round_image_second_view_grade_zhong_yao_bu_jian_otherg);
        text_second_view_grade_zhong_yao_bu_jian_engine = (TextView) secondTouShiPicView.findViewById(R.id.text_second_view_grade_zhong_yao_bu_jian_engine);//发动机
        text_second_view_grade_zhong_yao_bu_jian_qian_hou_qiao = (TextView) secondTouShiPicView.findViewById(R.id.text_second_view_grade_zhong_yao_bu_jian_qian_hou_qiao);//前/后桥
        text_second_view_grade_zhong_yao_bu_jian_zhuan_xiang_xitong = (TextView) secondTouShiPicView.findViewById(R.id.text_second_view_grade_zhong_yao_bu_jian_zhuan_xiang_xitong);//转向系统
        text_second_view_grade_zhong_yao_bu_jian_bian_su_xiang = (TextView) secondTouShiPicView.findViewById(R.id.text_second_view_grade_zhong_yao_bu_jian_bian_su_xiang);//变速箱
        text_second_view_grade_zhong_yao_bu_jian_che_lun = (TextView) secondTouShiPicView.findViewById(R.id.text_second_view_grade_zhong_yao_bu_jian_che_lun);//车轮
        text_second_view_grade_zhong_yao_bu_jian_zhi_dong = (TextView) secondTouShiPicView.findViewById(R.id.text_second_view_grade_zhong_yao_bu_jian_zhi_dong);//制动系统
        text_second_view_grade_zhong_yao_bu_jian_airbig = (TextView) secondTouShiPicView.findViewById(R.id.text_second_view_grade_zhong_yao_bu_jian_airbig);//安全气囊
        text_second_view_grade_zhong_yao_bu_jian_other = (TextView) secondTouShiPicView.findViewById(R.id.text_second_view_grade_zhong_yao_bu_jian_other);//其他
        liner_grade_car_second_car_zhong_yao_bu_jian_error = (LinearLayout) secondTouShiPicView.findViewById(R.id.liner_grade_car_second_car_zhong_yao_bu_jian_error);

        liner_grade_second_view_car_bu_jian_tou_shi = (LinearLayout) secondTouShiPicView.findViewById(R.id.liner_grade_second_view_car_bu_jian_tou_shi);
        liner_grade_second_view_car_zhong_yao_tou_shi = (LinearLayout) secondTouShiPicView.findViewById(R.id.liner_grade_second_view_car_zhong_yao_tou_shi);
        liner_grade_second_view_car_wai_guan_tou_shi = (LinearLayout) secondTouShiPicView.findViewById(R.id.liner_grade_second_view_car_wai_guan_tou_shi);

        my_list_view_record_second_view_car_bu_jian_error = (RecyclerView) secondTouShiPicView.findViewById(R.id.my_list_view_record_second_view_car_bu_jian_error);
        recycle_record_grade_second_view_car_record = (RecyclerView) secondTouShiPicView.findViewById(R.id.recycle_record_grade_second_view_car_record);

        image_layout_grade_record_car_bu_jian_second_view_container = (ImageLayoutCarBuJian) secondTouShiPicView.findViewById(R.id.image_layout_grade_record_second_view_car_bu_jian_container);
        relate_grade_record_car_bu_jian_second_view_container = (RelativeLayout) secondTouShiPicView.findViewById(R.id.relate_grade_record_second_view_container);
        // Measured the same way as the first section's overlay containers, before
        // secondViewBindData hands the sizes to setImgBg.
        relate_grade_record_car_bu_jian_second_view_container.measure(0, 0);
        widthCarBuJianImage = relate_grade_record_car_bu_jian_second_view_container.getMeasuredWidth();
        heightCarBuJianImage = relate_grade_record_car_bu_jian_second_view_container.getMeasuredHeight();        //获取车部件 车的宽和高
        my_list_view_second_zhong_yao_bujian = (MyListView) secondTouShiPicView.findViewById(R.id.my_list_view_second_zhong_yao_bujian);
        recycle_grade_second_view_zhong_yao_bu_jian = (RecyclerView) secondTouShiPicView.findViewById(R.id.recycle_grade_second_view_zhong_yao_bu_jian);

        my_list_view_grade_second_view_wai_guan_error = (MyListView) secondTouShiPicView.findViewById(R.id.my_list_view_grade_second_view_wai_guan_error);
        recycle_record_grade_second_view_wai_guan_content = (RecyclerView) secondTouShiPicView.findViewById(R.id.recycle_record_grade_second_view_wai_guan_content);
        txt_second_grade_car_bu_jian_normal = (TextView) secondTouShiPicView.findViewById(R.id.txt_second_grade_car_bu_jian_normal);
        liner_second_grade_car_wai_guan_normal = (LinearLayout) secondTouShiPicView.findViewById(R.id.liner_second_grade_car_wai_guan_normal);

        relat_grade_second_view_wai_guan_container = (RelativeLayout) secondTouShiPicView.findViewById(R.id.relat_grade_second_view_wai_guan_container); // 二级界面外观View的container
        image_layout_grade_record_car_wai_guan_second_view_container = (ImageLayoutWaiGuan) secondTouShiPicView.findViewById(R.id.image_layout_grade_record_car_wai_guan_second_view_container);
        relat_grade_second_view_wai_guan_container.measure(0, 0);
        widthWaiGuanImage = relat_grade_second_view_wai_guan_container.getMeasuredWidth();
        heigthWaiguanImage = relat_grade_second_view_wai_guan_container.getMeasuredHeight();//获取外观 车的宽和高
    }

    /**
     * 三 碰撞记录控件
     */
    private void findViewByIdThridPage() {
        // Looks up the collision section's title, count text and list, which thirdViewBindData
        // fills and mainViewShow may tag or collapse.
        relate_peng_zhuang_record_title = (RelativeLayout) thirdPengZhuangView.findViewById(R.id.relate_peng_zhuang_record_title);
        txt_insurance_record_title = (TextView) thirdPengZhuangView.findViewById(R.id.txt_insurance_record_title);
        rlv_insurance_record_list = (RecyclerView) thirdPengZhuangView.findViewById(R.id.rlv_insurance_record_list);
    }

    /**
     * 填充数据
     *
     * @param gradePengZhuangBean
     */
    private void thirdViewBindData(GradePengZhuangBean gradePengZhuangBean) {
        // Binds the same insurance records as the first section's collision summary, but through a
        // separate adapter instance. The title count comes from that adapter after show-normal
        // mode is turned on.
        if (gradePengZhuangBean.getData().getInsuranceData() != null && gradePengZhuangBean.getData().getInsuranceData().getData() != null) {
            GradePengZhuangAdapter gradePengZhuangAdapter = new GradePengZhuangAdapter(gradePengZhuangBean.getData().getInsuranceData().getData(), this,gradePengZhuangBean.getData().getMaintenanceSpecialField());
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(OrientationHelper.VERTICAL);//垂直
            gradePengZhuangAdapter.setIsShowNormalDetails(true);
            rlv_insurance_record_list.setLayoutManager(layoutManager);
            rlv_insurance_record_list.addItemDecoration(new ItemDivider(0, 1, getResources().getColor(R.color.line_color_normal)));
            rlv_insurance_record_list.setAdapter(gradePengZhuangAdapter);
            txt_insurance_record_title.setText("碰撞记录(" + gradePengZhuangAdapter.getItemCount() + ")");
        }
    }

    /**
     * 四 维保记录
     */
    private void findViewByIdFourPage() {
        // The two filter buttons are local views because only their clicks matter; onClick
        // restyles the text views kept in fields.
        relate_wei_bao_record_title = (RelativeLayout) fourWeiBaoView.findViewById(R.id.relate_wei_bao_record_title);
        txt_record_num = (TextView) fourWeiBaoView.findViewById(R.id.txt_record_num);
        FrameLayout fl_record_normal = (FrameLayout) fourWeiBaoView.findViewById(R.id.fl_record_normal);
        txt_record_normal = (TextView) fourWeiBaoView.findViewById(R.id.txt_record_normal);
        FrameLayout fl_record_error = (FrameLayout) fourWeiBaoView.findViewById(R.id.fl_record_error);
        txt_record_error = (TextView) fourWeiBaoView.findViewById(R.id.txt_record_error);
        rlv_record_details_list = (RecyclerView) fourWeiBaoView.findViewById(R.id.rlv_record_details_list);
        //正常/异常记录切换

        fl_record_normal.setOnClickListener(this);
        fl_record_error.setOnClickListener(this);
    }


    /**
     * 四页维保
     */
    private void fourViewBindData(GradePengZhuangBean gradePengZhuangBean) {
        // No null or size check is made here, so mainData and its record list must be present in
        // every successful response. The title count is read after show-normal mode is enabled.
        gradePengZhuangWeiBaoAdapter = new GradePengZhuangWeiBaoAdapter(gradePengZhuangBean.getData().getMaintenanceSpecialField(), this, gradePengZhuangBean.getData().getMainData().getData());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);//垂直
        gradePengZhuangWeiBaoAdapter.setIsShowNormalDetails(true);
        rlv_record_details_list.setLayoutManager(layoutManager);
        rlv_record_details_list.addItemDecoration(new ItemDivider(0, 1, getResources().getColor(R.color.line_color_normal)));
        rlv_record_details_list.setAdapter(gradePengZhuangWeiBaoAdapter);
        txt_record_num.setText("维保记录(" + gradePengZhuangWeiBaoAdapter.getItemCount() + ")");
    }

    /**
     * 五 其他控件
     */
    private void findViewByIdFivePage() {
        // The question-mark icon shows an explanatory toast. The two filter frames toggle
        // gradePengZhuangDuliAdapter in onClick.
        txt_record_num_duli_data = (TextView) fiveOtherView.findViewById(R.id.txt_record_num_duli_data);
        relate_du_li_record_title = (RelativeLayout) fiveOtherView.findViewById(R.id.relate_du_li_record_title);
        rlv_record_details_list_duli_data = (RecyclerView) fiveOtherView.findViewById(R.id.rlv_record_details_list_duli_data);
        tv_duli_shuju_wujilu = (TextView) fiveOtherView.findViewById(R.id.tv_duli_shuju_wujilu);
        ImageView image_duli_data_wenhao_five = (ImageView) fiveOtherView.findViewById(R.id.image_duli_data_wenhao_five);
        image_duli_data_wenhao_five.setOnClickListener(this);
        liner_grade_five_other_view_du_li = (LinearLayout) fiveOtherView.findViewById(R.id.liner_grade_five_other_view_du_li);
        fl_record_normal_duli_data = (FrameLayout) fiveOtherView.findViewById(R.id.fl_record_normal_duli_data);
        txt_record_normal_duli_data = (TextView) fiveOtherView.findViewById(R.id.txt_record_normal_duli_data);
        fl_record_error_duli_data = (FrameLayout) fiveOtherView.findViewById(R.id.fl_record_error_duli_data);
        txt_record_error_duli_data = (TextView) fiveOtherView.findViewById(R.id.txt_record_error_duli_data);
        fl_record_normal_duli_data.setOnClickListener(this);
        fl_record_error_duli_data.setOnClickListener(this);
    }

    /**
     * Restores the report URL saved by initData when the user comes back to this screen. If no
     * successful response was ever saved, the value is "" and sharing stays blocked with a toast.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        SharedPreferences sp = getSharedPreferences("sharRportUrl", MODE_PRIVATE);
        sharRportUrl = sp.getString("url", "");
        Log.e("TAG", sharRportUrl);

    }

    private void fiveViewBindData(GradePengZhuangBean gradePengZhuangBean) {
        // Non-empty independent records show the list and its count title. An empty list shows the
        // "no record" text, hides the list block, and leaves gradePengZhuangDuliAdapter
        // unassigned.
        if (gradePengZhuangBean.getData().getIndependentText().size() != 0) {
            liner_grade_five_other_view_du_li.setVisibility(View.VISIBLE);
            tv_duli_shuju_wujilu.setVisibility(View.GONE);
            gradePengZhuangDuliAdapter = new GradePengZhuangDuliAdapter(gradePengZhuangBean.getData().getMaintenanceSpecialField(), this, gradePengZhuangBean.getData().getIndependentText());//独立售后记录的List
            gradePengZhuangDuliAdapter.setIsShowNormalDetails(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(OrientationHelper.VERTICAL);//垂直
            rlv_record_details_list_duli_data.setLayoutManager(layoutManager);
            rlv_record_details_list_duli_data.addItemDecoration(new ItemDivider(0, 1, getResources().getColor(R.color.line_color_normal)));
            rlv_record_details_list_duli_data.setAdapter(gradePengZhuangDuliAdapter);
            txt_record_num_duli_data.setText("独立售后记录(" + gradePengZhuangDuliAdapter.getItemCount() + ")");
        } else {
            tv_duli_shuju_wujilu.setVisibility(View.VISIBLE);
            liner_grade_five_other_view_du_li.setVisibility(View.GONE);
        }
    }

    /**
     * 计算各层相对第一层的距离
     */
    private void calculationViewheigth() {
        /**
         * 得到控件的坐标
         */
        int[] firstFloorVgPosition = new int[2];
        int[] secondFloorVgPosition = new int[2];
        int[] thirdFloorVgPosition = new int[2];
        int[] fourthFloorVgPosition = new int[2];
        int[] fiveFloorVgPosition = new int[2];

        // Screen coordinates shift equally when the page scrolls, so the differences stay stable.
        // For example, a first section top at 200 and a third at 1700 give 1500, and scrolling by
        // 1500 brings the third section to where the first began.
        firstHeadView.getLocationOnScreen(firstFloorVgPosition);
        secondTouShiPicView.getLocationOnScreen(secondFloorVgPosition);
        thirdPengZhuangView.getLocationOnScreen(thirdFloorVgPosition);
        fourWeiBaoView.getLocationOnScreen(fourthFloorVgPosition);
        fiveOtherView.getLocationOnScreen(fiveFloorVgPosition);

        /**
         * 1层y轴
         */
        int firstFloorVgPositionAnchor = firstFloorVgPosition[1];
        /**
         * 2层距离顶部的的长度(Y轴)
         */
        int secondFloorVgPositionAnchor = secondFloorVgPosition[1];
        /**
         * 3层距离顶部的的长度(Y轴)
         */
        int thirdFloorVgPositionAnchor = thirdFloorVgPosition[1];
        /**
         * 4层距离顶部的的长度(Y轴)
         */
        int fourthFloorVgPositionAnchor = fourthFloorVgPosition[1];
        /**
         * 5层距离顶部的的长度(Y轴)
         */
        int fiveFloorVgPositionAnchor = fiveFloorVgPosition[1];
        // A section collapsed to height 0 gets the same distance as the section after it, so its
        // tab band in the scroll callback is empty.
        secondFloorVgPositionDistance = secondFloorVgPositionAnchor - firstFloorVgPositionAnchor;
        thirdFloorVgPositionDistance = thirdFloorVgPositionAnchor - firstFloorVgPositionAnchor;
        fourthFloorVgPositionDistance = fourthFloorVgPositionAnchor - firstFloorVgPositionAnchor;
        fiveFloorVgPositionDistance = fiveFloorVgPositionAnchor - firstFloorVgPositionAnchor;
    }

    //初始化UI
    private void initViews() {
        // Resolves the two tab colours once, then inflates each section with a null parent and
        // adds them to the container in display order. Section i matches tab i in the lists built
        // below.
        yelloColor = getResources().getColor(R.color.record_grade_tabar_yello);
        blackColor = getResources().getColor(R.color.record_grade_tabar_black);
        firstHeadView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.item_grade_activity_frist_unit, null);//评级
        secondTouShiPicView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.item_grade_activity_second_unit, null);//透视
        thirdPengZhuangView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.item_grade_activity_third_unit, null);//碰撞
        fourWeiBaoView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.item_grade_activity_four_unit, null);//维保
        fiveOtherView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.item_grade_activity_five_unit, null);//其他
        liner_container_grade_peng_zhuang_record.addView(firstHeadView);
        liner_container_grade_peng_zhuang_record.addView(secondTouShiPicView);
        liner_container_grade_peng_zhuang_record.addView(thirdPengZhuangView);
        liner_container_grade_peng_zhuang_record.addView(fourWeiBaoView);
        liner_container_grade_peng_zhuang_record.addView(fiveOtherView);

        // The list order must match the section order, because the scroll callback highlights
        // index i for section i.
        textList = new LinkedList<>();
        textList.add(tv_grade_peng_zhuang_ping_ji);
        textList.add(tv_grade_peng_zhuang_tou_shi);
        textList.add(tv_grade_peng_zhuang_peng_zhuang);
        textList.add(tv_grade_peng_zhuang_wei_bao);
        textList.add(tv_grade_peng_zhuang_other_tools);
        imageList = new LinkedList<>();
        imageList.add(image_grade_peng_zhuang_ping_ji);
        imageList.add(image_grade_peng_zhuang_tou_shi);
        imageList.add(image_grade_peng_zhuang_peng_zhuang);
        imageList.add(image_grade_peng_zhuang_wei_bao);
        imageList.add(image_grade_peng_zhuang_other_tools);

        // These three activity-layout views send their clicks to the shared onClick switch.
        img_record_back_arrow.setOnClickListener(this);
        img_record_share.setOnClickListener(this);
        pingji_fankui_tv.setOnClickListener(this);
    }


    private void intListeners() {
        // Runs on every scroll change. The red-envelope icon is visible only at the very top (y ≤
        // 0), and not when the loaded report's red-envelope flag is other than "1"; any scroll
        // down hides it.
        custom_scroll_grade_peng_zhuang_record.setCallbacks(new StickyScrollView.Callbacks() {
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                if(y<=0 && (gradePengZhuangBean == null || "1".equals(gradePengZhuangBean.getData().getIsRedEnvelope()))){
                    iv_hongbao.setVisibility(View.VISIBLE);
                }else {
                    iv_hongbao.setVisibility(View.GONE);
                }
                // Re-measures offsets once whenever the flag was set, before comparing y. Layout
                // changes made by clicks are then reflected on the next scroll.
                if (firstAlreadyInflated) {
                    firstAlreadyInflated = false;
                    calculationViewheigth();
                }
                // Picks the active tab from bands: y below d2 is tab 0, below d3 is 1, below d4 is
                // 2, below d5 + 30 is 3, otherwise 4. With d2=1200, d3=d4=2400 (collision
                // collapsed) and d5=3600, y=2500 selects tab 3 and tab 2 is never chosen.
                if (y < secondFloorVgPositionDistance) {
                    for (int i = 0; i < textList.size(); i++) {
                        if (i == 0) {
                            textList.get(i).setTextColor(yelloColor);
                            imageList.get(i).setVisibility(View.VISIBLE);
                        } else {
                            textList.get(i).setTextColor(blackColor);
                            imageList.get(i).setVisibility(View.INVISIBLE);
                        }
                    }
                } else if (y < thirdFloorVgPositionDistance) {
                    for (int i = 0; i < textList.size(); i++) {
                        if (i == 1) {
                            textList.get(i).setTextColor(yelloColor);
                            imageList.get(i).setVisibility(View.VISIBLE);
                        } else {
                            textList.get(i).setTextColor(blackColor);
                            imageList.get(i).setVisibility(View.INVISIBLE);
                        }
                    }
                } else if (y < fourthFloorVgPositionDistance) {
                    for (int i = 0; i < textList.size(); i++) {
                        if (i == 2) {
                            textList.get(i).setTextColor(yelloColor);
                            imageList.get(i).setVisibility(View.VISIBLE);
                        } else {
                            textList.get(i).setTextColor(blackColor);
                            imageList.get(i).setVisibility(View.INVISIBLE);
                        }
                    }
                } else if (y < fiveFloorVgPositionDistance + 30) {
                    for (int i = 0; i < textList.size(); i++) {
                        if (i == 3) {
                            textList.get(i).setTextColor(yelloColor);
                            imageList.get(i).setVisibility(View.VISIBLE);
                        } else {
                            textList.get(i).setTextColor(blackColor);
                            imageList.get(i).setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    for (int i = 0; i < textList.size(); i++) {
                        if (i == 4) {
                            imageList.get(i).setVisibility(View.VISIBLE);
                            textList.get(i).setTextColor(yelloColor);
                        } else {
                            imageList.get(i).setVisibility(View.INVISIBLE);
                            textList.get(i).setTextColor(blackColor);

                        }
                    }
                }
            }
        });
    }

    @OnTouch(R.id.liner_container_grade_peng_zhuang_record)
    public boolean onScrollTouchListener(View view) {
        // Returns false so the touch is not consumed and the scroll view still scrolls; only the
        // flag is changed.
        tabInterceptTouchEventTag = false;
        return false;
    }

    @OnClick({R.id.relat_grade_peng_zhuang_ping_ji, R.id.relat_grade_peng_zhuang_tou_shi, R.id.relat_grade_peng_zhuang_peng_zhuang, R.id.relat_grade_peng_zhuang_wei_bao, R.id.relat_grade_peng_zhuang_other_tools})
    public void headItemOnListener(View view) {
        // Scrolls to the stored offset for the tapped tab and sets the flag so the next scroll
        // re-measures. The last three targets add 50 pixels. The maintenance tab re-measures
        // before scrolling, so its target reflects the current layout.
        switch (view.getId()) {
            case R.id.relat_grade_peng_zhuang_ping_ji:
                firstAlreadyInflated = true;
                custom_scroll_grade_peng_zhuang_record.smoothScrollTo(0, 0);
                break;
            case R.id.relat_grade_peng_zhuang_tou_shi:
                firstAlreadyInflated = true;
                custom_scroll_grade_peng_zhuang_record.smoothScrollTo(0, secondFloorVgPositionDistance);
                break;
            case R.id.relat_grade_peng_zhuang_peng_zhuang:
                firstAlreadyInflated = true;
                custom_scroll_grade_peng_zhuang_record.smoothScrollTo(0, thirdFloorVgPositionDistance + 50);
                break;
            case R.id.relat_grade_peng_zhuang_wei_bao:
                calculationViewheigth();
                firstAlreadyInflated = true;
                custom_scroll_grade_peng_zhuang_record.smoothScrollTo(0, fourthFloorVgPositionDistance + 50);
                break;
            case R.id.relat_grade_peng_zhuang_other_tools:
                firstAlreadyInflated = true;
                custom_scroll_grade_peng_zhuang_record.smoothScrollTo(0, fiveFloorVgPositionDistance + 50);
                break;
            default:
                break;

        }
    }

    @OnClick({R.id.txt_record_car_test})
    public void txt_record_car_test(View view) {
        // Logs an analytics event and then opens the car test screen, with no extras.
        MobclickAgent.onEvent(this,"PENG_ZHUANG_BUTTON_CAR_TEST");
        Intent intent = new Intent(this, CarTestActivity.class);
        startActivity(intent);
    }

    @OnClick({R.id.txt_record_releaseCar})
    public void floatReleaseCarOnClick(View view) {
        // Logs an analytics event and opens the release-car screen, passing nothing from this
        // report.
        MobclickAgent.onEvent(this,"RECORD_WEIBO_BUY_CLICK");
        Intent intent = new Intent(this, ReleaseCarActivity.class);
        startActivity(intent);
    }

    @OnClick({R.id.txt_record_evaluation})
    public void floatEvaluationOnClick(View view) {
        // Passes the trimmed VIN text and the order token to the evaluation screen.
        MobclickAgent.onEvent(this,"RECORD_WEIBO_GUJIA_CLICK");
        Intent intent = new Intent(this, RecordEvaluationActivity.class);
        intent.putExtra("vin", txt_record_vin.getText().toString().trim());
        intent.putExtra("token", token);
        startActivity(intent);
    }

    /**
     * 箭头动画
     *
     * @param imageView
     * @param isOpen
     */
    private void createRotationAnimation(ImageView imageView, boolean isOpen) {
        // Rotates the arrow 0 to 90 degrees when opening and back to 0 when closing, about its
        // centre, over 200 ms at constant speed. fillAfter keeps the final angle. setAnimation
        // attaches it without an explicit start time, so it plays when the arrow is next drawn.
        float width = imageView.getWidth();
        float height = imageView.getHeight();
        if (isOpen) {
            RotationAnim = new RotateAnimation(0f, 90f, width / 2, height / 2);
        } else {
            RotationAnim = new RotateAnimation(90f, 0f, width / 2, height / 2);
        }
        RotationAnim.setDuration(200);
        RotationAnim.setInterpolator(new LinearInterpolator());
        RotationAnim.setFillAfter(true);
        imageView.setAnimation(RotationAnim);
    }

    @Override
    public void onClick(View v) {
        // One switch serves every view registered with setOnClickListener(this). Most expand,
        // collapse and filter branches set firstAlreadyInflated, because they change section
        // heights and the tab offsets must be re-measured.
        switch (v.getId()) {
            case R.id.img_record_back_arrow:
                finish();
                break;
            case R.id.img_record_share: //分享
                // Sharing needs a report URL loaded now or restored in onRestart. An empty URL
                // only shows a toast asking the user to re-enter the screen.
                if (sharRportUrl.equals("")) {
                    ToastUtil.getInstance().showShortToast(GradePengZhuangRecordActivity.this, "请返回重新进入此界面在进行分享");
                } else {
                    // The app icon is drawn onto a white background by BitmapUtil to make the
                    // share thumbnail. The title puts the car name from the intent first.
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                    Bitmap map = BitmapUtil.drawBg4Bitmap(Color.parseColor("#FFFFFF"), bitmap);
                    ShareUtil.Builder builder = new ShareUtil.Builder();
                    builder.setContext(GradePengZhuangRecordActivity.this)
                            .setContent("蚂蚁女王历史车况综合评级，一键查询，快速识别调表、火烧、水淹、事故车")
                            .setTitle(getBrand_name + " | 汽车历史报告 | 蚂蚁女王")
                            .setURL(sharRportUrl)
                            .setBitmapURL(map)
                            .build();
                }
                break;

            case R.id.pingji_fankui_tv:  //评级反馈
                MobclickAgent.onEvent(this,"PING_JI_FAN_KUI");
                // Opens problem feedback with the VIN, the order token as "order_token" and type
                // 0.
                Intent intent = new Intent(GradePengZhuangRecordActivity.this, ProblemFeedbackActivity.class);
                intent.putExtra("vin", txt_record_vin.getText().toString().trim());
                intent.putExtra("order_token", token);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;

            // Switches the maintenance list to show every record, restyles the two filter buttons,
            // and rewrites the title with the adapter's new item count.
            case R.id.fl_record_normal:
                if (gradePengZhuangWeiBaoAdapter == null) {
                    break;
                }
                firstAlreadyInflated = true;
                txt_record_normal.setTextColor(this.getResources().getColor(R.color.main_white));
                txt_record_normal.setBackgroundResource(R.drawable.report_leftbtn_press);
                txt_record_error.setTextColor(this.getResources().getColor(R.color.ff999999));
                txt_record_error.setBackgroundResource(R.drawable.report_rightbtn_normal);
                gradePengZhuangWeiBaoAdapter.setIsShowNormalDetails(true);
                txt_record_num.setText("维保记录(" + gradePengZhuangWeiBaoAdapter.getItemCount() + ")");

                break;
            // Switches the maintenance list to abnormal records only and retitles it "异常维保记录(n)",
            // where n is the adapter count after the filter change.
            case R.id.fl_record_error:
                if (gradePengZhuangWeiBaoAdapter == null) {
                    break;
                }
                firstAlreadyInflated = true;
                txt_record_error.setTextColor(this.getResources().getColor(R.color.main_white));
                txt_record_error.setBackgroundResource(R.drawable.report_rightbtn_press);
                txt_record_normal.setTextColor(this.getResources().getColor(R.color.ff999999));
                txt_record_normal.setBackgroundResource(R.drawable.report_leftbtn_normal);
                gradePengZhuangWeiBaoAdapter.setIsShowNormalDetails(false);
                txt_record_num.setText("异常维保记录(" + gradePengZhuangWeiBaoAdapter.getItemCount() + ")");
                break;

            // Does the same normal/abnormal switch for independent records, using
            // gradePengZhuangDuliAdapter, which exists only when fiveViewBindData found records.
            case R.id.fl_record_normal_duli_data:
                if (gradePengZhuangDuliAdapter == null) {
                    break;
                }
                firstAlreadyInflated = true;
                txt_record_normal_duli_data.setTextColor(this.getResources().getColor(R.color.main_white));
                txt_record_normal_duli_data.setBackgroundResource(R.drawable.report_leftbtn_press);
                txt_record_error_duli_data.setTextColor(this.getResources().getColor(R.color.ff999999));
                txt_record_error_duli_data.setBackgroundResource(R.drawable.report_rightbtn_normal);
                gradePengZhuangDuliAdapter.setIsShowNormalDetails(true);
                txt_record_num_duli_data.setText("独立售后记录(" + gradePengZhuangDuliAdapter.getItemCount() + ")");

                break;
            case R.id.fl_record_error_duli_data:
                if (gradePengZhuangDuliAdapter == null) {
                    break;
                }
                firstAlreadyInflated = true;
                txt_record_error_duli_data.setTextColor(this.getResources().getColor(R.color.main_white));
                txt_record_error_duli_data.setBackgroundResource(R.drawable.report_rightbtn_press);
                txt_record_normal_duli_data.setTextColor(this.getResources().getColor(R.color.ff999999));
                txt_record_normal_duli_data.setBackgroundResource(R.drawable.report_leftbtn_normal);
                gradePengZhuangDuliAdapter.setIsShowNormalDetails(false);
                txt_record_num_duli_data.setText("异常独立售后记录(" + gradePengZhuangDuliAdapter.getItemCount() + ")");
                break;

            case R.id.image_duli_data_wenhao_five:
                // Builds a custom-layout toast that explains what independent after-sales records
                // are.
                android.widget.Toast toast = new android.widget.Toast(this);
                toast.setDuration(android.widget.Toast.LENGTH_SHORT);
                View layout = View.inflate(this, R.layout.toast_peng_zhuang_du_li_data, null);
                TextView textViewPengZhuang = (TextView) layout.findViewById(R.id.tv_toast_pengzhuang_duli_data);
                String packageAgreement = "独立售后记录即\n非4s店的维修保养记录";
                textViewPengZhuang.setText(packageAgreement);
                toast.setGravity(Gravity.FILL_VERTICAL | Gravity.CENTER_HORIZONTAL, 0, 0);
                toast.setView(layout);
                toast.show();
                break;

            case R.id.txt_grade_first_rule: //评级规则
                // Opens the rule explanation page only when the response supplied a non-empty
                // ruleUrl; otherwise the tap does nothing.
                if (StringUtils.isNotEmpty(ruleUrl)) {
                    Intent intentWeb = new Intent(GradePengZhuangRecordActivity.this, WebActivity.class);  //规则解析

                    intentWeb.putExtra("type", 7);
                    intentWeb.putExtra("web_title", "规则解析");
                    intentWeb.putExtra("url", ruleUrl);
                    startActivity(intentWeb);
                }
                break;


            // Each summary row toggles its content between VISIBLE and GONE and rotates its arrow
            // to match: open when content becomes visible, closed when it hides.
            case R.id.rll_record_grade_peng_zhuang:  //碰撞记录
                firstAlreadyInflated = true;
                if (rll_record_grade_peng_zhuang_content.getVisibility() == View.VISIBLE) {
                    rll_record_grade_peng_zhuang_content.setVisibility(View.GONE);
                    createRotationAnimation(img_record_grade_peng_zhuang_arrow, false);
                } else {
                    createRotationAnimation(img_record_grade_peng_zhuang_arrow, true);
                    rll_record_grade_peng_zhuang_content.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rll_record_grade_water:  // 泡水信息
                firstAlreadyInflated = true;
                if (rll_record_grade_water_content.getVisibility() == View.VISIBLE) {
                    rll_record_grade_water_content.setVisibility(View.GONE);
                    createRotationAnimation(img_record_grade_water_arrow, false);
                } else {
                    rll_record_grade_water_content.setVisibility(View.VISIBLE);
                    createRotationAnimation(img_record_grade_water_arrow, true);
                }
                break;
            case R.id.rll_record_grade_fire:  //火烧信息
                firstAlreadyInflated = true;
                if (rll_record_grade_fire_content.getVisibility() == View.VISIBLE) {
                    rll_record_grade_fire_content.setVisibility(View.GONE);
                    createRotationAnimation(img_record_grade_fire_arrow, false);
                } else {
                    rll_record_grade_fire_content.setVisibility(View.VISIBLE);
                    createRotationAnimation(img_record_grade_fire_arrow, true);
                }
                break;
            case R.id.rll_record_grade_zhao_hui://召回记录
                firstAlreadyInflated = true;
                if (rll_record_grade_zhao_hui_content.getVisibility() == View.VISIBLE) {
                    rll_record_grade_zhao_hui_content.setVisibility(View.GONE);
                    createRotationAnimation(img_record_grade_zhao_hui_arrow, false);
                } else {
                    createRotationAnimation(img_record_grade_zhao_hui_arrow, true);
                    rll_record_grade_zhao_hui_content.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rll_record_grade_car_bu_jian://车身部件事故车
                firstAlreadyInflated = true;
                if (lliner_grade_car_bu_jian_content.getVisibility() == View.VISIBLE) {
                    lliner_grade_car_bu_jian_content.setVisibility(View.GONE);
                    createRotationAnimation(img_record_car_bu_jian_arrow, false);
                } else {
                    lliner_grade_car_bu_jian_content.setVisibility(View.VISIBLE);
                    createRotationAnimation(img_record_car_bu_jian_arrow, true);
                }
                break;
            case R.id.rll_record_car_zhong_bu_jian://重要部件事故车
                firstAlreadyInflated = true;
                if (liner_record_grade_zhong_yao_jian_content.getVisibility() == View.VISIBLE) {
                    liner_record_grade_zhong_yao_jian_content.setVisibility(View.GONE);
                    createRotationAnimation(img_record_car_zhong_bu_jian_arrow, false);
                } else {
                    liner_record_grade_zhong_yao_jian_content.setVisibility(View.VISIBLE);
                    createRotationAnimation(img_record_car_zhong_bu_jian_arrow, true);
                }
                break;
            case R.id.rll_record_grade_wai_guan://外观事故车
                firstAlreadyInflated = true;
                if (liner_record_grade_wai_guan_content.getVisibility() == View.VISIBLE) {
                    liner_record_grade_wai_guan_content.setVisibility(View.GONE);
                    createRotationAnimation(img_record_grade_wai_guan_arrow, false);
                } else {
                    liner_record_grade_wai_guan_content.setVisibility(View.VISIBLE);
                    createRotationAnimation(img_record_grade_wai_guan_arrow, true);
                }
                break;
            case R.id.rll_record_max_kilometre://里程表
                firstAlreadyInflated = true;
                if (rll_record_max_kilometre_content.getVisibility() == View.VISIBLE) {
                    rll_record_max_kilometre_content.setVisibility(View.GONE);
                    createRotationAnimation(img_record_max_kilometre_arrow, false);
                } else {
                    rll_record_max_kilometre_content.setVisibility(View.VISIBLE);
                    createRotationAnimation(img_record_max_kilometre_arrow, true);
                }
                break;

            /**
             * 二级透视界面
             */
            case R.id.img_record_second_view_car_bu_jian_shou_qi:
                liner_second_view_grade_tou_shi.setVisibility(View.VISIBLE);
                liner_second_grade_view_zhan_kai_title.setTag("sticky");
                relate_second_grade_tou_shi_shou_qi_title.setVisibility(View.GONE);
                relate_second_grade_tou_shi_shou_qi_title.setTag("");
                firstAlreadyInflated = true;
                break;
            case R.id.img_record_second_view_car_bu_jian_zhan_kai:
                liner_second_view_grade_tou_shi.setVisibility(View.GONE);
                liner_second_grade_view_zhan_kai_title.setTag("");
                relate_second_grade_tou_shi_shou_qi_title.setVisibility(View.VISIBLE);
                relate_second_grade_tou_shi_shou_qi_title.setTag("sticky");

                firstAlreadyInflated = true;
                break;
            // Selecting a perspective sub-tab underlines it, colours its label, shows its panel
            // and hides the other two. Offsets are then re-measured at once, and the flag makes
            // the next scroll measure again.
            case R.id.liner_car_bu_jian_title:
                view_line_grade_car_bu_jian.setVisibility(View.VISIBLE);
                view_line_grade_car_wai_guan.setVisibility(View.INVISIBLE);
                view_line_grade_car_zhong_yao.setVisibility(View.INVISIBLE);
                txt_grade_seond_view_car_bu_jian.setTextColor(getResources().getColor(R.color.record_grade_tabar_yello));
                txt_grade_seond_view_car_zhong_yao.setTextColor(getResources().getColor(R.color.record_grade_tabar_black));
                txt_grade_seond_view_car_wai_guan.setTextColor(getResources().getColor(R.color.record_grade_tabar_black));
                liner_grade_second_view_car_bu_jian_tou_shi.setVisibility(View.VISIBLE);
                liner_grade_second_view_car_zhong_yao_tou_shi.setVisibility(View.GONE);
                liner_grade_second_view_car_wai_guan_tou_shi.setVisibility(View.GONE);
                firstAlreadyInflated = true;
                calculationViewheigth();
                break;

            case R.id.liner_car_zhong_yao_title:
                view_line_grade_car_bu_jian.setVisibility(View.INVISIBLE);
                view_line_grade_car_wai_guan.setVisibility(View.INVISIBLE);
                view_line_grade_car_zhong_yao.setVisibility(View.VISIBLE);
                txt_grade_seond_view_car_bu_jian.setTextColor(getResources().getColor(R.color.record_grade_tabar_black));
                txt_grade_seond_view_car_zhong_yao.setTextColor(getResources().getColor(R.color.record_grade_tabar_yello));
                txt_grade_seond_view_car_wai_guan.setTextColor(getResources().getColor(R.color.record_grade_tabar_black));
                liner_grade_second_view_car_zhong_yao_tou_shi.setVisibility(View.VISIBLE);
                liner_grade_second_view_car_bu_jian_tou_shi.setVisibility(View.GONE);
                liner_grade_second_view_car_wai_guan_tou_shi.setVisibility(View.GONE);
                firstAlreadyInflated = true;
                calculationViewheigth();
                break;
            case R.id.liner_wai_guan_title:
                view_line_grade_car_wai_guan.setVisibility(View.VISIBLE);
                view_line_grade_car_bu_jian.setVisibility(View.INVISIBLE);
                view_line_grade_car_zhong_yao.setVisibility(View.INVISIBLE);
                txt_grade_seond_view_car_bu_jian.setTextColor(getResources().getColor(R.color.record_grade_tabar_black));
                txt_grade_seond_view_car_zhong_yao.setTextColor(getResources().getColor(R.color.record_grade_tabar_black));
                txt_grade_seond_view_car_wai_guan.setTextColor(getResources().getColor(R.color.record_grade_tabar_yello));
                liner_grade_second_view_car_wai_guan_tou_shi.setVisibility(View.VISIBLE);
                liner_grade_second_view_car_bu_jian_tou_shi.setVisibility(View.GONE);
                liner_grade_second_view_car_zhong_yao_tou_shi.setVisibility(View.GONE);
                firstAlreadyInflated = true;
                calculationViewheigth();
                break;

            default:
                break;
        }
    }

    /**
     * 复制到剪贴板
     *
     * @param content
     * @param context
     */
    private void copy(String content, Context context) {
        // Uses the android.text ClipboardManager API, which copies plain text with setText; the
        // content is trimmed a second time here.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(content.trim());
    }


    /**
     * 红包数据
     */
    HongBaoBean hongBaoBean;
    /**
     * Popup flag read from preferences in onCreate. Only "0" allows the red-envelope popup in
     * getHongBao.
     */
    private String is_first = "";

    public void getHongBao() {
        // Swaps the package flag before sending it as "type": an intent value of "1" is sent as
        // "0" and "0" as "1". The field keeps the swapped value afterwards.
        if(is_package.equals("0")){
            is_package="1";
        }else if(is_package.equals("1")){
            is_package="0";
        }
        RequestParams params = new RequestParams();
        params.put("token",token);
        params.put("type",is_package);
        HttpUtil.post(Config.GET_HONG_BAO, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    Log.w("GradePengZhuangRecord", "红包分享--------" + new String(responseBody));
                    String jsonString = new String(responseBody);
                    // getInt throws JSONException when "code" is missing, which the catch
                    // swallows. Any code present is stored in codes, whether or not it is 200.
                    int code = new JSONObject(jsonString).getInt("code");
                    codes=code+"";
                    if (code == 200) {
                        Gson gson = new Gson();
                        hongBaoBean = gson.fromJson(jsonString, HongBaoBean.class);
                        // The popup appears only when data was parsed, the preference flag is
                        // still "0", and the is_read extra was "0".
                        if (hongBaoBean != null && hongBaoBean.getData() != null && is_first.equals("0")&& is_read.equals("0")) {
                            pop_view(img_record_share);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Failures are ignored, so codes stays "" and hongBaoBean stays null; the icon click
            // then does nothing.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            }
        });
    }
    /**
     * 弹出红包分享界面
     */
    public void pop_view(View show_view) {
        //填充布局
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_youhuiquan, null, false);
        //创建PopupWindow实例
        final PopupWindow window = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        // A full-screen, focusable popup with a transparent background. The window is dimmed to
        // half opacity while it shows, and the dismiss listener restores full opacity whichever
        // way it closes.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        setBackgroundAlpha(0.5f);

        ImageView iv = (ImageView) contentView.findViewById(R.id.iv);
        ImageView iv_xinren_close = (ImageView) contentView.findViewById(R.id.iv_xinren_close);
        SimpleImageBanner sib_simple_usage_xinren = (SimpleImageBanner) contentView.findViewById(R.id.sib_simple_usage_xinren);
        // The banner in the shared popup layout is hidden, and the single image is shown and
        // loaded from the red-envelope image URL.
        sib_simple_usage_xinren.setVisibility(View.GONE);
        iv.setVisibility(View.VISIBLE);
        Glide.with(this).load(hongBaoBean.getData().getImgUrl()).error(R.drawable.car_brand_hold).into(iv);
        // Tapping the image closes the popup and opens the red-envelope share with its title,
        // content and URL.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                ShareUtil.Builder sbuilder = new ShareUtil.Builder();
                sbuilder.setContext(GradePengZhuangRecordActivity.this)
                        .setTitle(hongBaoBean.getData().getTitle())
                        .setContent(hongBaoBean.getData().getContent())
                        .setImgResource(R.drawable.share_hold_icon)
                        .setURL(hongBaoBean.getData().getUrl())
                        .build_chengdan();
            }
        });
        iv_xinren_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        //设置popupwindow显示的位置，参照某个控件
        window.showAtLocation(show_view, Gravity.CENTER, 0, 0);
        // Records that the popup has been shown, so onCreate reads "1" on later launches and
        // getHongBao skips it.
        SharedPreferences sp = getSharedPreferences("is_first", MODE_PRIVATE);
        SharedPreferences.Editor ed2 = sp.edit();
        ed2.putString("url", "1");
        ed2.commit();
    }
    /**
     *设置添加屏幕的背景透明度
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha){
        // Changes the alpha of the activity's window attributes, from 0.0 (transparent) to 1.0
        // (opaque); the popups pass 0.5 to dim and 1 to restore.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 自定义对话框
     * @param view
     */
    public void pop_ios_show(View view,String text) {
        //填充布局
        View contentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pop_ios_dialog, null, false);
        // The dialog is 280 × 170 dp converted to pixels, and it dims the window like pop_view.
        // Its title is fixed and only the message text comes from the caller.
        int wit = UIUtil.dip2px(getApplicationContext(), 280);
        int hei = UIUtil.dip2px(getApplicationContext(), 170);
        //创建PopupWindow实例
        final PopupWindow window = new PopupWindow(contentView, wit, hei, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        setBackgroundAlpha(0.5f);
        TextView tv_queren = (TextView) contentView.findViewById(R.id.tv_queren);
        TextView tv_content = (TextView) contentView.findViewById(R.id.tv_content);

        TextView tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        tv_title.setText("红包已被领完");
        tv_content.setText(text);
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        //设置popupwindow显示的位置，参照某个控件
        window.showAtLocation(view, Gravity.CENTER, 0, 0);
    }
    public void setHidden(){
        // "0" switches the first tab to the summary label, hides the rating picture and shows the
        // plain title. "1" restores the rating label and picture. Both branches hide the
        // perspective body-part panel, its title, ly_xian and the perspective tab. Any other value
        // changes nothing.
        if(is_show_rating.equals("0")){
            ry_hidden_pic.setVisibility(View.GONE);
            tv_hidden_tittle.setVisibility(View.VISIBLE);
            tv_grade_peng_zhuang_ping_ji.setText("简述");
            liner_grade_second_view_car_bu_jian_tou_shi.setVisibility(View.GONE);
            liner_second_grade_view_zhan_kai_title.setVisibility(View.GONE);
            ly_xian.setVisibility(View.GONE);
            relat_grade_peng_zhuang_tou_shi.setVisibility(View.GONE);
        } else if(is_show_rating.equals("1")){
            tv_grade_peng_zhuang_ping_ji.setText("评级");
            ry_hidden_pic.setVisibility(View.VISIBLE);
            tv_hidden_tittle.setVisibility(View.GONE);
            liner_grade_second_view_car_bu_jian_tou_shi.setVisibility(View.GONE);
            liner_second_grade_view_zhan_kai_title.setVisibility(View.GONE);
            ly_xian.setVisibility(View.GONE);
            relat_grade_peng_zhuang_tou_shi.setVisibility(View.GONE);
            tv_grade_peng_zhuang_tou_shi.setVisibility(View.GONE);
        }
    }
}
