/*
 * Handles sign-in by phone with either a password or an SMS code. Credentials saved in App.sp fill
 * the fields at startup, and when both are present a login runs on its own. Commit clicks check
 * the input and call LoginViewModel, whose LiveData result reaches handlerLogin, which either
 * saves the credentials and opens MainActivity or clears the password. A keyboard listener slides
 * the form and shrinks the logo when the keyboard would cover the form. The title bar's right
 * button opens registration, and its result triggers a login.
 */
package com.tallabex.smart_manage.ui.login;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.tallabex.smart_manage.App;
import com.tallabex.smart_manage.R;
import com.tallabex.smart_manage.mvvm_base.view.BaseActivity;
import com.tallabex.smart_manage.mvvm_base.viewmodel.LViewModelProviders;
import com.tallabex.smart_manage.other.InputTextHelper;
import com.tallabex.smart_manage.other.KeyboardWatcher;
import com.tallabex.smart_manage.ui.main.MainActivity;
import com.tallabex.smart_manage.ui.passwordforget.PasswordForgetActivity;
import com.tallabex.smart_manage.ui.register.RegisterActivity;
import com.tallabex.smart_manage.ui.widget.CountdownView;
import com.tallabex.smart_manage.utils.ToastUtils;

import java.util.Objects;

public class LoginActivity extends BaseActivity implements KeyboardWatcher.SoftKeyboardStateListener, OnTitleBarListener {

	/**
	 * These are the extra keys read from the registration screen's result Intent in
	 * onActivityResult.
	 */
	public static final String PHONE = "phone";
	public static final String PASSWORD = "password";

	@BindView(R.id.iv_login_logo)
	ImageView mLogoView;
	@BindView(R.id.ll_login_body)
	LinearLayout mBodyLayout;
	@BindView(R.id.v_login_blank)
	View mBlankView;
	//手机号 - 密码
	@BindView(R.id.et_login_phone)
	EditText mPhoneView;
	@BindView(R.id.et_login_password)
	EditText mPasswordView;
	@BindView(R.id.btn_login_commit)
	Button mCommitView;
	//验证码
	@BindView(R.id.cv_login_countdown)
	CountdownView cvLoginCountdown;
	@BindView(R.id.et_login_code)
	AppCompatEditText etLoginCode;
	@BindView(R.id.tv_login_change)
	AppCompatTextView tvLoginChange;
	@BindView(R.id.tv_login_forget)
	AppCompatTextView tvLoginForget;
	@BindView(R.id.ll_login_edit)
	LinearLayout llLoginEdit;
	@BindView(R.id.iv_login_qq)
	View mQQView;
	@BindView(R.id.iv_login_wx)
	View mWeChatView;
	@BindView(R.id.ll_login_other)
	View mOtherView;
	@BindView(R.id.title)
	TitleBar title;

	/**
	 * Assigned in initViewModel; login, getCode and the stored code all go through it.
	 */
	private LoginViewModel loginViewModel;


	/**
	 * The logo shrinks to 80% while the keyboard is open, and every animation here runs for 300
	 * ms.
	 */
	private final float mLogoScale = 0.8f;
	private final int mAnimTime = 300;
	/**
	 * Made while the activity is constructed on the main thread, so posted tasks run on the UI
	 * thread.
	 */
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Pan mode leaves the layout size alone, so the keyboard handler below can move the form
		// itself.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.activity_login);
		ButterKnife.bind(this);

		// The same keys are written by handlerLogin after a successful login.
		String phoneNum = App.sp.getSP("phoneNum");
		String password = App.sp.getSP("password");
		mPhoneView.setText(phoneNum);
		mPasswordView.setText(password);
		//使用保存的密码登录
		if (!App.sp.getSP("phoneNum").isEmpty() && !App.sp.getSP("password").isEmpty()) {
			// Posting the login, even with no delay, makes it run after onCreate returns, once
			// initView and initData have finished.
			handler.postDelayed(() -> loginViewModel.login(phoneNum, password, ""), 0);
		}
		initView();
		initData();
	}



	private void initView() {
		title.setOnTitleBarListener(this);
		// The commit button is tied to the phone field through InputTextHelper, with the phone
		// text having exactly 11 characters as the condition.
		InputTextHelper.with(this)
			.addView(mPhoneView)
			.setMain(mCommitView)
			.setListener(helper -> mPhoneView.getText().toString().length() == 11).build();
		// Posting waits for the first layout pass, so both heights are measured; the watcher is
		// attached only when the blank area is taller than the form body.
		handler.post(() -> {
			if (mBlankView.getHeight() > mBodyLayout.getHeight()) {
				//空白区域足够时才监听软键盘弹起
				KeyboardWatcher.with(this).setListener(this);
			}
		});
	}

	@Override
	protected ViewModel initViewModel() {
		loginViewModel = LViewModelProviders.of(this, LoginViewModel.class);
		// Each login result from the view model reaches handlerLogin only while this activity's
		// lifecycle is active.
		loginViewModel.loginMutableLiveData().observe(this, this::handlerLogin);
		return loginViewModel;
	}


	private void handlerLogin(LoginModel.Result result) {
		//登录成功
		if (result.code == 1) {
			// Saving phone and password makes the next start log in on its own. After a code login
			// the password field is empty (switching modes clears it), so an empty password is
			// saved and that next start does not log in by itself.
			App.sp.putSP("phoneNum", mPhoneView.getText().toString());
			App.sp.putSP("password", mPasswordView.getText().toString());
			App.sp.putSP("USID", result.userId);
			startActivity(MainActivity.class);
			finish();
		} else if (result.code == -1) {
			//提示错误信息,清空密码
			mPasswordView.setText("");
			// Codes other than 1 and -1 fall through with no action.
			ToastUtils.showToast("登陆失败：" + result.msg);
		}
	}


	private void initData() {

	}

	@Override
	public void onSoftKeyboardOpened(int keyboardHeight) {
		/*
			计算各种高度
			屏幕的高度 - (控件原来的位置 + View的高度) = 控件下方的空白高度
		 */

		int screenHeight = getResources().getDisplayMetrics().heightPixels;
		int[] location = new int[2];
		mBodyLayout.getLocationOnScreen(location);
		// The gap below the form is the screen height minus the form's bottom edge. Example:
		// screen 1920, form top at 800 and form height 700 give a 420 px gap.
		int blankHeight = screenHeight - (location[1] + mBodyLayout.getHeight());

		// The form moves only when the keyboard is taller than that gap. A 600 px keyboard against
		// a 420 px gap moves the form up 180 px, while a 300 px keyboard moves nothing.
		if (keyboardHeight > blankHeight) {

			// This is negative (420 - 600 = -180 in the example), so the logo rises by the same
			// amount as the form body.
			float logoHeight = blankHeight - keyboardHeight;
			ObjectAnimator bodyAnimator =
				ObjectAnimator.ofFloat(mBodyLayout, "translationY", 0, -(keyboardHeight - blankHeight));
			bodyAnimator.setDuration(mAnimTime);
			bodyAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
			bodyAnimator.start();

			// A pivot at the bottom centre makes the logo shrink toward its lower edge and stay
			// close to the form.
			mLogoView.setPivotX(mLogoView.getWidth() / 2f);
			mLogoView.setPivotY(mLogoView.getHeight());
			AnimatorSet set = new AnimatorSet();
			ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(mLogoView, "scaleX", 1f, mLogoScale);
			ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(mLogoView, "scaleY", 1f, mLogoScale);
			ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(mLogoView, "translationY", 0f, logoHeight);
			set.play(translationAnimator).with(scaleXAnimator).with(scaleYAnimator);
			set.setDuration(mAnimTime);
			set.start();
		}
	}

	@Override
	public void onSoftKeyboardClosed() {

		// The form goes back from wherever it is now, so a keyboard that moved nothing just
		// animates from 0 to 0.
		ObjectAnimator bodyAnimator =
			ObjectAnimator.ofFloat(mBodyLayout, "translationY", mBodyLayout.getTranslationY(), 0);
		bodyAnimator.setDuration(mAnimTime);
		bodyAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
		bodyAnimator.start();

		// A logo translation of zero means the open handler never animated it, so there is no
		// scale to undo.
		if (mLogoView.getTranslationY() == 0) {
			return;
		}

		mLogoView.setPivotX(mLogoView.getWidth() / 2f);
		mLogoView.setPivotY(mLogoView.getHeight());
		AnimatorSet set = new AnimatorSet();
		ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(mLogoView, "scaleX", mLogoScale, 1f);
		ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(mLogoView, "scaleY", mLogoScale, 1f);
		ObjectAnimator translationAnimator =
			ObjectAnimator.ofFloat(mLogoView, "translationY", mLogoView.getTranslationY(), 0);
		set.play(translationAnimator).with(scaleXAnimator).with(scaleYAnimator);
		set.setDuration(mAnimTime);
		set.start();
	}

	@Override
	public void onLeftClick(View view) {

	}

	@Override
	public void onTitleClick(View view) {

	}

	@Override
	public void onRightClick(View view) {
		// Request code 100 is checked again in onActivityResult.
		startActivityForResult(RegisterActivity.class, 100);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful registration that returned data fills the fields.
		if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
			mPhoneView.setText(data.getStringExtra(PHONE));
			mPasswordView.setText(data.getStringExtra(PASSWORD));
			// 自动登录
			onClick(mCommitView);
		}
	}


	@OnClick({R.id.tv_login_forget, R.id.btn_login_commit, R.id.iv_login_qq, R.id.iv_login_wx, R.id.tv_login_change, R.id.cv_login_countdown})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_login_forget:
				startActivity(PasswordForgetActivity.class);
				break;
			case R.id.btn_login_commit:
				// The phone must have exactly 11 characters; a 10-character entry is rejected here
				// before any mode check.
				if (mPhoneView.getText().toString().length() != 11) {
					showToast("手机号输入不正确");
				} else if (mPasswordView.getVisibility() == View.VISIBLE) {
					// Password mode is chosen by the password field being visible; otherwise the
					// code row is showing.
					if (TextUtils.isEmpty(mPasswordView.getText().toString())) {
						showToast("请输入密码");
					} else {
						startLoading("登录中");
						loginViewModel.login(mPhoneView.getText().toString(), mPasswordView.getText().toString(), "");
					}
				} else {
					if (TextUtils.isEmpty(Objects.requireNonNull(etLoginCode.getText()).toString())) {
						showToast("请输入验证码");
					} else {
						// The typed code is compared as a number with the code held by the view
						// model. A mismatch resets the countdown so a new code can be requested.
						if (loginViewModel.code != Integer.parseInt(etLoginCode.getText().toString())) {
							showToast("验证码错误！");
							cvLoginCountdown.resetState();
						} else {
							// The saved password is dropped before a code login, so the startup
							// auto-login will not reuse it.
							App.sp.removeSP("password");
							startLoading("登录中");
							// A code login sends an empty password together with the typed code.
							loginViewModel.login(mPhoneView.getText().toString(),"", etLoginCode.getText().toString());
						}
					}
				}
				break;
			case R.id.cv_login_countdown:
				// Resetting the countdown on a bad phone number stops the button from showing a
				// running timer when no code was requested.
				if (mPhoneView.getText().toString().length() != 11) {
					//手机号不正确时重置倒计时按钮状态
					cvLoginCountdown.resetState();
					showToast("请正确输入手机号码");
				} else {
					loginViewModel.getCode(mPhoneView.getText().toString());
				}
				break;
			case R.id.iv_login_qq:
				break;
			case R.id.iv_login_wx:
				break;
			case R.id.tv_login_change:
				// Both inputs and the countdown are cleared first, so nothing from the old mode
				// carries into the new one. The password field and the code row are then swapped.
				cvLoginCountdown.resetState();
				mPasswordView.setText("");
				etLoginCode.setText("");
				if (mPasswordView.getVisibility() == View.VISIBLE) {
					mPasswordView.setVisibility(View.GONE);
					llLoginEdit.setVisibility(View.VISIBLE);
				} else {
					mPasswordView.setVisibility(View.VISIBLE);
					llLoginEdit.setVisibility(View.GONE);
				}
				break;
			default:
				break;
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// A loading dialog started by a login closes when the screen stops, for example after
		// moving on to MainActivity.
		dismissLoading();
	}
}
