/*
 * Binds LoginActivity's fields to views found by id under a source view, and routes clicks on six
 * of them to the activity's onClick. The one-argument constructor uses the window's decor view as
 * that source. Each lookup throws if the id is missing or the view has the wrong type, naming the
 * field in the message, so layout and fields must match. unbind reverses this: it nulls every
 * bound field, removes the click listeners it set, and throws if called a second time.
 */
package com.tallabex.smart_manage.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.tallabex.smart_manage.R;
import com.tallabex.smart_manage.ui.widget.CountdownView;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * The six clickable views are kept here so unbind can clear their listeners after the
     * activity's fields are nulled.
     */
    private View viewCommit;

    private View viewCountdown;

    private View viewChange;

    private View viewForget;

    private View viewQQ;

    private View viewWeChat;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Must run after setContentView, since every view is looked up in the decor view during
        // construction.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // Reused for each clickable lookup: found as a plain View, cast to the field's type,
        // stored for unbind, then given a listener.
        View view;
        target.mLogoView = Utils.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'mLogoView'", ImageView.class);
        target.mBodyLayout = Utils.findRequiredViewAsType(source, R.id.ll_login_body, "field 'mBodyLayout'", LinearLayout.class);
        // Found without a type check because the field is a plain View.
        target.mBlankView = Utils.findRequiredView(source, R.id.v_login_blank, "field 'mBlankView'");
        target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mPhoneView'", EditText.class);
        target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mPasswordView'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_login_commit, "field 'mCommitView' and method 'onClick'");
        target.mCommitView = Utils.castView(view, R.id.btn_login_commit, "field 'mCommitView'", Button.class);
        viewCommit = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners call the same onClick, which must tell the views apart by id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_login_countdown, "field 'cvLoginCountdown' and method 'onClick'");
        target.cvLoginCountdown = Utils.castView(view, R.id.cv_login_countdown, "field 'cvLoginCountdown'", CountdownView.class);
        viewCountdown = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_login_change, "field 'tvLoginChange' and method 'onClick'");
        target.tvLoginChange = Utils.castView(view, R.id.tv_login_change, "field 'tvLoginChange'", AppCompatTextView.class);
        viewChange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_forget, "field 'tvLoginForget' and method 'onClick'");
        target.tvLoginForget = Utils.castView(view, R.id.tv_login_forget, "field 'tvLoginForget'", AppCompatTextView.class);
        viewForget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llLoginEdit = Utils.findRequiredViewAsType(source, R.id.ll_login_edit, "field 'llLoginEdit'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_login_qq, "field 'mQQView' and method 'onClick'");
        // These two icon views are bound as plain View, so no cast is needed.
        target.mQQView = view;
        viewQQ = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_login_wx, "field 'mWeChatView' and method 'onClick'");
        target.mWeChatView = view;
        viewWeChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mOtherView = Utils.findRequiredView(source, R.id.ll_login_other, "field 'mOtherView'");
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the binding no longer holds the activity.
        this.target = null;

        // After this the activity's view fields are null, so its code must not use them once
        // unbound.
        target.mLogoView = null;
        target.mBodyLayout = null;
        target.mBlankView = null;
        target.mPhoneView = null;
        target.mPasswordView = null;
        target.mCommitView = null;
        target.cvLoginCountdown = null;
        target.etLoginCode = null;
        target.tvLoginChange = null;
        target.tvLoginForget = null;
        target.llLoginEdit = null;
        target.mQQView = null;
        target.mWeChatView = null;
        target.mOtherView = null;
        target.title = null;

        // Listener removal goes through the kept views, which is why they outlive the field
        // nulling above.
        viewCommit.setOnClickListener(null);
        viewCommit = null;
        viewCountdown.setOnClickListener(null);
        viewCountdown = null;
        viewChange.setOnClickListener(null);
        viewChange = null;
        viewForget.setOnClickListener(null);
        viewForget = null;
        viewQQ.setOnClickListener(null);
        viewQQ = null;
        viewWeChat.setOnClickListener(null);
        viewWeChat = null;
    }
}
