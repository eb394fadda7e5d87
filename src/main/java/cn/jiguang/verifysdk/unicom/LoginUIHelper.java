/*
 * Builds a one-tap login screen in code, straight into a host Activity, for one of two operators:
 * a navigation bar, a logo, the phone number, a slogan, a login button with a loading spinner, an
 * agreement checkbox with tappable clause text, and any custom views from the SDK UI config.
 * showLoginUI is the entry point. It sets the content view, then calls createNavBar,
 * createLogoView, createMainView, createPrivacyLayout and addCustomViews in turn. Views are placed
 * with RelativeLayout rules that refer to the fixed ids 1001 to 1007. createMainView stores
 * loginButton and loadingView, so the loading methods work only after showLoginUI has built the
 * screen.
 */
package cn.jiguang.verifysdk.unicom;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.VerifySDK;
import cn.jiguang.verifysdk.model.CustomView;
import cn.jiguang.verifysdk.model.UiCallback;
import cn.jiguang.verifysdk.util.ResourceUtil;
import cn.jiguang.verifysdk.util.VerifyLogger;

import java.util.ArrayList;

public class LoginUIHelper {

	/**
	 * Picks which fixed slogan, clause text, clause length and operator clause URL are used. When
	 * the field is neither value, the texts and URL stay empty and the clause length is zero.
	 */
	public enum Operator {
		OPERATOR_CU,
		OPERATOR_CT
	}

	private Operator operator;
	/**
	 * Fetched once in the constructor from the VerifySDK singleton and used by every instance
	 * method; the static createNavBar fetches its own copy instead.
	 */
	JVerifyUIConfig uiConfig;

	/**
	 * Stays null until createMainView runs, so startLoading, stopLoading and postLoadingUpdate
	 * throw if called before showLoginUI succeeds.
	 */
	RelativeLayout loginButton;
	LoadingView loadingView;
	private String phoneNumber;
	private String logoImageName;
	private View.OnClickListener loginClickListener;
	/**
	 * Only assigned, through setListener; no method in this class reads it.
	 */
	UiCallback listener;
	/**
	 * All three dialogs are created in createPrivacyLayout. clauseDialog and clauseTwoDialog stay
	 * null when the matching clause URL in the config is empty.
	 */
	ClauseDialog operatorDialog;
	ClauseDialog clauseDialog;
	ClauseDialog clauseTwoDialog;

	public LoginUIHelper(Operator operator, String phoneNumber, View.OnClickListener clickListener) {
		this.phoneNumber = phoneNumber;
		this.operator = operator;
		this.loginClickListener = clickListener;
		uiConfig = VerifySDK.getInstance().getCustomUIConfig();
	}

	/**
	 * Rounds to the nearest pixel by adding 0.5 before truncating, e.g. 49dp at density 1.5 gives
	 * 73.5 + 0.5 = 74px, and 36dp at 2.75 gives 99 + 0.5, truncated to 99px. If the resources
	 * can't be read, the dp value is returned unscaled.
	 */
	public static int dipToPx(Context ctx, float dpValue) {
		try {
			float scale = ctx.getResources().getDisplayMetrics().density;
			return (int) (dpValue * scale + 0.5f);
		} catch (Exception e) {
			return (int) dpValue;
		}
	}

	/**
	 * An ImageView that plays a looping animation resource, loaded by name, while visible; the
	 * login button hosts one at its right edge.
	 */
	class LoadingView extends ImageView {
		private Animation loadingAnimation = null;

		public LoadingView(Context ctx) {
			super(ctx);
			initAnimation(ctx);
		}

		public void showLoading() {
			this.setVisibility(View.VISIBLE);
			this.startAnimation(loadingAnimation);
		}

		protected void initAnimation(Context ctx) {
			int imgId = ResourceUtil.getAnimId(ctx, "umcsdk_anim_loading");
			loadingAnimation = AnimationUtils.loadAnimation(ctx, imgId);
			// A linear interpolator keeps the animation at a constant rate with no easing at each
			// cycle boundary.
			LinearInterpolator lin = new LinearInterpolator();
			loadingAnimation.setInterpolator(lin);
		}

		public void hideLoading() {
			this.setVisibility(View.GONE);
			// Clearing the animation together with hiding stops a GONE view from continuing to
			// animate.
			this.clearAnimation();
		}
	}

	/**
	 * 构造同意协议部分的 text
	 */
	private SpannableString buildClauseText(String clausesText, ClauseDialog operatorDialog, ClauseDialog clauseDialog, ClauseDialog clauseTwoDialog) {

		// The span offsets assume the exact layout of the string built in createPrivacyLayout: a
		// 5-character prefix, the operator clause name, then one joining character before each
		// custom clause name. Example with OPERATOR_CU and clause name length 4: the operator span
		// covers 5 to 15 (10 characters), the joining character sits at 15, and the clause span
		// covers 16 to 20.
		SpannableString sp = new SpannableString(clausesText);

		OperatorClauseSpan operatorClauseSpan = new OperatorClauseSpan(this, operatorDialog);
		ClauseSpan clauseSpan = null;

		if (clauseDialog != null) {
			clauseSpan = new ClauseSpan(this, clauseDialog);
		}
		ClauseTwoSpan clauseTwoSpan = null;

		if (clauseTwoDialog != null) {
			clauseTwoSpan = new ClauseTwoSpan(this, clauseTwoDialog);
		}

		// 设置超链接
		int operatorLength;
		// These literals must match the operator clause text appended in createPrivacyLayout
		// character for character, or every later span lands on the wrong characters.
		if (operator == Operator.OPERATOR_CU)
			operatorLength = "联通统一认证服务条款".length();
		else if (operator == Operator.OPERATOR_CT) {
			operatorLength = "天翼账号服务与隐私协议".length();
		} else {
			operatorLength = 0;
		}
		int end = 5 + operatorLength;
		sp.setSpan(operatorClauseSpan, 5, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

		// The end offset advances whenever the name is non-empty, even when no span is set because
		// its URL is missing. This keeps the second clause span aligned, since createPrivacyLayout
		// appends the name regardless of the URL.
		if (!TextUtils.isEmpty(uiConfig.getClauseName())) {
			int start = end + 1;
			end = start + uiConfig.getClauseName().length();
			if (clauseSpan != null) {
				sp.setSpan(clauseSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			}
		}

		if (!TextUtils.isEmpty(uiConfig.getClauseNameTwo())) {
			int start = end + 1;
			end = start + uiConfig.getClauseNameTwo().length();
			if (clauseTwoSpan != null) {
				sp.setSpan(clauseTwoSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			}
		}

		return sp;
	}

	/**
	 * Places the logo below the navigation bar (id 1002), centred, with a configured top offset,
	 * and gives it id 1003. Hiding uses INVISIBLE, so the view keeps its size.
	 */
	private ImageView createLogoView(Context ctx) {
		ImageView logo = new ImageView(ctx);
		RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams(dipToPx(ctx, uiConfig.getLogoWidth()),
				dipToPx(ctx, uiConfig.getLogoHeight()));
		logoParams.addRule(RelativeLayout.BELOW, 1002);
		logoParams.setMargins(0, dipToPx(ctx, uiConfig.getLogoOffsetY()), 0, 0);
		logoParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		logo.setLayoutParams(logoParams);
		logo.setId(1003);

		if (uiConfig.isLogoHidden()) {
			logo.setVisibility(View.INVISIBLE);
		} else {
			// The app icon is the default image and a named logo image overrides it. If the name
			// lookup throws, imgId stays 0 and the icon is used. If no image is available at all,
			// the NotFoundException propagates to showLoginUI, which catches it and returns false.
			Drawable drawable = ResourceUtil.getAppIcon(ctx);
			int imgId = 0;
			if (!TextUtils.isEmpty(logoImageName)) {

				try {
					imgId = ResourceUtil.getDrawableId(ctx, logoImageName);
					drawable = ctx.getResources().getDrawable(imgId);
				} catch (Throwable e) {
					VerifyLogger.warn("LoginUIHelper", "logo Image :" + logoImageName + " not found, error is:" + e);
				}

			}
			if (imgId != 0) {
				logo.setBackgroundResource(imgId);
			} else if (drawable != null) {
				logo.setBackgroundDrawable(drawable);
			} else {
				throw new Resources.NotFoundException("app icon resource not found ");
			}
		}
		return logo;
	}

	/**
	 * Builds a 49dp bar with id 1002, a back button (id 1001) at the left and a centred title.
	 * showLoginUI passes loginClickListener here, so that one listener gets clicks from both the
	 * back button and the login button (id 1007).
	 */
	public static RelativeLayout createNavBar(Context ctx, String navText, View.OnClickListener buttonClick) {

		JVerifyUIConfig uiConfig = VerifySDK.getInstance().getCustomUIConfig();


		//actionbar
		RelativeLayout relativeLayout = new RelativeLayout(ctx);
		RelativeLayout.LayoutParams navParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dipToPx(ctx, 49));
		navParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		relativeLayout.setLayoutParams(navParam);

		// back button
		ImageButton btnback = new ImageButton(ctx);
		RelativeLayout.LayoutParams btnbackParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		btnbackParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		btnbackParam.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		btnbackParam.setMargins(dipToPx(ctx, 12), 0, 0, 0);
		btnback.setLayoutParams(btnbackParam);
		if (buttonClick != null) {
			btnback.setOnClickListener(buttonClick);
		}

		btnback.setId(1001);
		btnback.setBackgroundColor(Color.TRANSPARENT);

		// title
		TextView title = new TextView(ctx);
		RelativeLayout.LayoutParams titleParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		titleParam.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		title.setLayoutParams(titleParam);
		title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

		relativeLayout.addView(btnback);
		relativeLayout.addView(title);

		relativeLayout.setId(1002);
		relativeLayout.setBackgroundColor(uiConfig.getNavColor());
		title.setText(navText);
		title.setTextColor(uiConfig.getNavTextColor());
		int imgId = 0;
		// If the configured return image can't be resolved, the built-in return image is used
		// instead.
		try {
			imgId = ResourceUtil.getDrawableId(ctx, uiConfig.getNavReturnImgPath());
		} catch (Exception e) {
			imgId = ResourceUtil.getDrawableId(ctx, "umcsdk_return_bg");
		}
		btnback.setImageResource(imgId);
		return relativeLayout;
	}

	/**
	 * Each custom view's click listener is replaced with a CustomViewClickListener bound to its
	 * CustomView entry. A failing view is logged and skipped, so the rest are still added. A view
	 * still attached to an earlier screen makes addView throw, and removeCustomViews exists to
	 * detach them first.
	 */
	private void addCustomViews(Activity ctx, RelativeLayout rlContent) {
		ArrayList<CustomView> customViews = uiConfig.getCustomViews();
		for (int i = 0; i < customViews.size(); i++) {
			CustomView customView = customViews.get(i);
			try {
				View view = customView.view;
				view.setOnClickListener(new CustomViewClickListener(this, customView));
				rlContent.addView(view);
			} catch (Throwable e) {
				VerifyLogger.error("LoginUIHelper", "addCustomView error:" + e);
			}
		}
	}

	/**
	 * Builds the container (id 1004) holding the phone number (1005), slogan (1006) and login
	 * button (1007); each child's vertical position comes from a configured top margin.
	 */
	private RelativeLayout createMainView(Context ctx) {

		//显示手机号码的地方
		RelativeLayout mainLayout = new RelativeLayout(ctx);
		mainLayout.setId(1004);
		RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		mainLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		mainLayout.setLayoutParams(mainLayoutParams);

		TextView phoneNum = new TextView(ctx);
		RelativeLayout.LayoutParams phoneParam = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		phoneParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
		phoneParam.addRule(RelativeLayout.BELOW, 1002);
		phoneParam.setMargins(0, dipToPx(ctx, uiConfig.getNumFieldOffsetY()), 0, 0);
		phoneNum.setGravity(Gravity.CENTER);
		phoneNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		phoneNum.setText(phoneNumber);
		phoneNum.setId(1005);
		phoneNum.setTextColor(uiConfig.getNumberColor());
		mainLayout.addView(phoneNum, phoneParam);

		//显示认证方的地方
		TextView noticeTextView = new TextView(ctx);
		RelativeLayout.LayoutParams sloganParam = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		sloganParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
		sloganParam.addRule(RelativeLayout.BELOW, 1002);
		sloganParam.setMargins(0, dipToPx(ctx, uiConfig.getSloganOffsetY()), 0, 0);
		noticeTextView.setLayoutParams(sloganParam);
		noticeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		noticeTextView.setTextColor(uiConfig.getSloganTextColor());
		noticeTextView.setId(1006);

		// With no matching operator the slogan text stays empty.
		if (operator == Operator.OPERATOR_CU) {
			noticeTextView.setText("中国联通提供认证服务");
		} else if (operator == Operator.OPERATOR_CT) {
			noticeTextView.setText("天翼账号提供认证服务");
		}

		mainLayout.addView(noticeTextView);

		// 登录按钮
		loginButton = new RelativeLayout(ctx);
		// The button is 36dp high and inset 46dp on each side; its label is centred inside it.
		RelativeLayout.LayoutParams loginBtnParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dipToPx(ctx, 36));
		loginBtnParam.setMargins(dipToPx(ctx, 46), dipToPx(ctx, uiConfig.getLogBtnOffsetY()), dipToPx(ctx, 46), 0);
		loginBtnParam.addRule(RelativeLayout.BELOW, 1002);
		loginButton.setLayoutParams(loginBtnParam);
		loginButton.setId(1007);

		RelativeLayout.LayoutParams textParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		textParam.addRule(RelativeLayout.CENTER_IN_PARENT);
		TextView loginText = new TextView(ctx);
		loginText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		loginText.setLayoutParams(textParam);
		loginText.setText(uiConfig.getLogBtnText());
		loginText.setTextColor(uiConfig.getLogBtnTextColor());
		loginButton.addView(loginText);

		// The spinner sits at the button's right edge and starts GONE until startLoading shows it.
		loadingView = new LoadingView(ctx);
		int dot = ResourceUtil.getDrawableId(ctx, "umcsdk_load_dot_white");
		loadingView.setBackgroundResource(dot);
		loadingView.setVisibility(View.GONE);
		RelativeLayout.LayoutParams loadingParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		loadingParam.addRule(RelativeLayout.CENTER_VERTICAL);
		loadingParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		loadingParam.rightMargin = dipToPx(ctx, 12);
		loginButton.addView(loadingView, loadingParam);
		int id = 0;
		// If the configured button background can't be resolved, the built-in login button
		// background is used.
		try {
			id = ResourceUtil.getDrawableId(ctx, uiConfig.getLogBtnBackgroundPath());
		} catch (Throwable e) {
			id = ResourceUtil.getDrawableId(ctx, "umcsdk_login_btn_bg");
		}
		loginButton.setBackgroundResource(id);

		mainLayout.addView(loginButton);

		if (loginClickListener != null)
			loginButton.setOnClickListener(loginClickListener);

		return mainLayout;

	}

	/**
	 * Creates the clause dialogs into the fields, overwriting earlier ones, then builds a row with
	 * the agreement checkbox and the tappable clause text.
	 */
	private LinearLayout createPrivacyLayout(Context ctx) {

		// 协议Dialog准备
		String cuClauseURL = "";
		String ctClauseUrl = "";
		if (operator == Operator.OPERATOR_CU) {
			cuClauseURL = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true";
		} else if (operator == Operator.OPERATOR_CT) {
			ctClauseUrl = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true";
		}
		// The operator dialog is always created; its URL is empty when the operator is neither
		// value.
		operatorDialog = new ClauseDialog(ctx, android.R.style.Theme_Translucent_NoTitleBar, operator == Operator.OPERATOR_CT ? ctClauseUrl : cuClauseURL);
		operatorDialog.setOnKeyListener(new OperatorDialogKeyListener(this));

		if (!TextUtils.isEmpty(uiConfig.getClauseUrl())) {
			clauseDialog = new ClauseDialog(ctx, android.R.style.Theme_Translucent_NoTitleBar, uiConfig.getClauseUrl());
			clauseDialog.setOnKeyListener(new ClauseDialogKeyListener(this));
		}
		if (!TextUtils.isEmpty(uiConfig.getClauseUrlTwo())) {
			clauseTwoDialog = new ClauseDialog(ctx, android.R.style.Theme_Translucent_NoTitleBar, uiConfig.getClauseUrlTwo());
			clauseTwoDialog.setOnKeyListener(new ClauseTwoDialogKeyListener(this));
		}

		LinearLayout middleManagePan = new LinearLayout(ctx);
		middleManagePan.setOrientation(LinearLayout.HORIZONTAL);
		middleManagePan.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
		RelativeLayout.LayoutParams middleManagePanParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		middleManagePanParam.setMargins(dipToPx(ctx, 42), 0, dipToPx(ctx, 52), dipToPx(ctx, 50));
		middleManagePanParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		middleManagePan.setLayoutParams(middleManagePanParam);

		final CheckBox checkBox = new CheckBox(ctx);

		// The checkbox starts checked, and each change goes to AgreementCheckListener. Tapping the
		// 30dp panel around the 9dp box toggles it through PrivacyToggleListener, which gives a
		// larger touch area.
		checkBox.setChecked(true);
		checkBox.setOnCheckedChangeListener(new AgreementCheckListener(this, ctx, checkBox));

		LinearLayout.LayoutParams checkBoxPanParam = new LinearLayout.LayoutParams(dipToPx(ctx, 30), dipToPx(ctx, 30));
		LinearLayout checkBoxPan = new LinearLayout(ctx);
		checkBoxPan.setOrientation(LinearLayout.HORIZONTAL);
		checkBoxPan.setLayoutParams(checkBoxPanParam);
		checkBoxPan.setOnClickListener(new PrivacyToggleListener(this, checkBox));
		LinearLayout.LayoutParams checkBoxParam = new LinearLayout.LayoutParams(dipToPx(ctx, 9), dipToPx(ctx, 9));
		checkBoxParam.setMargins(dipToPx(ctx, 20), dipToPx(ctx, 2), 0, 0);
		checkBox.setLayoutParams(checkBoxParam);
		checkBoxPan.addView(checkBox);
		middleManagePan.addView(checkBoxPan);

		final TextView clausesView = new TextView(ctx);
		clausesView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		LinearLayout.LayoutParams clausesViewParam = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		clausesViewParam.setMargins(dipToPx(ctx, 5), 0, 0, dipToPx(ctx, 5));
		clausesView.setLayoutParams(clausesViewParam);

		middleManagePan.addView(clausesView);

		clausesView.setTextColor(uiConfig.getClauseBaseColor());

		try {
			PackageManager pm = ctx.getPackageManager();
			pm.getApplicationLabel(pm.getApplicationInfo(ctx.getPackageName(), 0)).toString();
		} catch (Throwable e) {
		}

		// This composition must stay in step with buildClauseText. The prefix is 5 characters, and
		// each joining character is exactly one, so changing any literal here shifts the spans.
		String clausesString = "";

		if (operator == Operator.OPERATOR_CT) {
			clausesString = "登录即同意天翼账号服务与隐私协议";
		} else if (operator == Operator.OPERATOR_CU) {
			clausesString = "登录即同意联通统一认证服务条款";
		}

		if (!TextUtils.isEmpty(uiConfig.getClauseName()) && !TextUtils.isEmpty(uiConfig.getClauseNameTwo())) {
			clausesString += "和" + uiConfig.getClauseName() + "、" + uiConfig.getClauseNameTwo();
		} else if (!TextUtils.isEmpty(uiConfig.getClauseName())) {
			clausesString += "和" + uiConfig.getClauseName();
		} else if (!TextUtils.isEmpty(uiConfig.getClauseNameTwo())) {
			clausesString += "和" + uiConfig.getClauseNameTwo();
		}

		clausesString += "并使用本机号码登录";

		clausesView.setText(buildClauseText(clausesString, operatorDialog, clauseDialog, clauseTwoDialog));


		// LinkMovementMethod lets the text pass taps to its spans, and the transparent highlight
		// stops a coloured flash over the tapped clause.
		clausesView.setLineSpacing(8f, 1);
		clausesView.setHighlightColor(ctx.getResources().getColor(android.R.color.transparent));
		clausesView.setMovementMethod(LinkMovementMethod.getInstance());
		// An empty ColorDrawable hides the default check mark, so the background image (configured
		// or built-in) is what shows the checked state.
		checkBox.setButtonDrawable(new ColorDrawable());
		int id = 0;
		try {
			id = ResourceUtil.getDrawableId(ctx, uiConfig.getCheckedImgPath());
		} catch (Exception e) {
			id = ResourceUtil.getDrawableId(ctx, "umcsdk_check_image");
		}
		checkBox.setBackgroundResource(id);

		return middleManagePan;
	}

	/**
	 * Detaches each custom view from its parent so the same views can be added again on a later
	 * showLoginUI. One try wraps the whole loop, so the first failure, such as a parent that is
	 * not a RelativeLayout, stops the remaining removals.
	 */
	public void removeCustomViews() {
		ArrayList<CustomView> customViews = uiConfig.getCustomViews();
		try {
			for (int i = 0; i < customViews.size(); i++) {
				CustomView customView = customViews.get(i);
				RelativeLayout rlContent = (RelativeLayout) customView.view.getParent();
				if (rlContent != null) {
					rlContent.removeView(customView.view);
				}
			}
		} catch (Throwable e) {
			VerifyLogger.error("LoginUIHelper", "removeCustomView error:" + e);
		}
	}

	public void setListener(UiCallback listener) {
		this.listener = listener;
	}

	public void setLogoImageName(String imgName) {
		this.logoImageName = imgName;
	}

	/**
	 * Returns true once every part is built. It returns false if any builder throws, though the
	 * blank root layout has already been set as the content view by then.
	 */
	public boolean showLoginUI(Activity activity) {
		// On API 21 and above the system navigation bar is made translucent.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// 设置导航栏透明
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		final RelativeLayout relativeLayout = new RelativeLayout(activity);
		RelativeLayout.LayoutParams relativeLayoutParam = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		relativeLayout.setLayoutParams(relativeLayoutParam);
		try {
			// Uses the configured background image, or plain white if that lookup throws.
			relativeLayout.setBackgroundResource(ResourceUtil.getDrawableId(activity, uiConfig.getAuthBGImgPath()));
		} catch (Throwable e) {
			relativeLayout.setBackgroundColor(Color.parseColor("#ffffff"));
		}
		activity.setContentView(relativeLayout);

		// 处理导航栏被压的问题
		relativeLayout.setFitsSystemWindows(true);
		// fitsSystemWindows pads the root for the system bars, so content is not drawn under the
		// translucent navigation bar set above.
		relativeLayout.setClipToPadding(true);

		try {

			// ActionBar 
			RelativeLayout navigationBar = createNavBar(activity, uiConfig.getNavText(), loginClickListener);
			relativeLayout.addView(navigationBar);

			RelativeLayout rlContent = new RelativeLayout(activity);
			RelativeLayout.LayoutParams loginParam = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			// The content area sits below the navigation bar. The rule resolves here because both
			// are children of the same root layout.
			loginParam.addRule(RelativeLayout.BELOW, 1002);
			rlContent.setLayoutParams(loginParam);
			relativeLayout.addView(rlContent);

			// logo
			ImageView logo = createLogoView(activity);
			rlContent.addView(logo);

			RelativeLayout mainView = createMainView(activity);
			rlContent.addView(mainView);


			RelativeLayout.LayoutParams middleManageParam = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			middleManageParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			// Pins the privacy row to the bottom of the content area, with 52dp side margins and a
			// configured bottom offset. These params replace those set inside createPrivacyLayout.
			middleManageParam.setMargins(dipToPx(activity, 52), 0, dipToPx(activity, 52), dipToPx(activity, uiConfig.getPrivacyOffsetY()));

			LinearLayout middleManagePan = createPrivacyLayout(activity);
			middleManagePan.setLayoutParams(middleManageParam);
			rlContent.addView(middleManagePan);

			//添加自定义内容
			addCustomViews(activity, rlContent);

			return true;
		} catch (Throwable e) {
			VerifyLogger.error("LoginUIHelper", "UI资源加载异常 :" + e.getMessage());
		}

		return false;
	}

	public void startLoading() {
		// Disabling clicks while loading blocks repeated login taps until stopLoading restores
		// them.
		loadingView.showLoading();
		loginButton.setClickable(false);
	}

	public void stopLoading() {
		loadingView.hideLoading();
		loginButton.setClickable(true);
	}

	public void postLoadingUpdate() {
		// View.post queues the runnable on the UI thread's message queue, so this can be called
		// from a background thread.
		loadingView.post(new LoadingPostRunnable(this));
	}

}
