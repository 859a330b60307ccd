/*
 * Connects PasswordForgetActivity to its layout. The constructors look up the views by id, store
 * them in the activity's fields, and send clicks on the countdown and commit views to the
 * activity's onClick. unbind undoes all of this and may run only once per instance.
 */
package com.tallabex.smart_manage.ui.passwordforget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.tallabex.smart_manage.R;
import com.tallabex.smart_manage.ui.widget.CountdownView;

public class PasswordForgetActivity_ViewBinding implements Unbinder {
    private PasswordForgetActivity target;

    private View viewCountdown;

    private View viewCommit;

    @UiThread
    public PasswordForgetActivity_ViewBinding(PasswordForgetActivity target) {
        // With no root given, the lookup runs over the window's decor view, so the activity's
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PasswordForgetActivity_ViewBinding(final PasswordForgetActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field in the error raised when the id is missing or the
        // view has a different type.
        target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.et_password_forget_phone, "field 'mPhoneView'", EditText.class);
        target.mCodeView = Utils.findRequiredViewAsType(source, R.id.et_password_forget_code, "field 'mCodeView'", EditText.class);
        view = Utils.findRequiredView(source, R.id.cv_password_forget_countdown, "field 'mCountdownView' and method 'onClick'");
        target.mCountdownView = Utils.castView(view, R.id.cv_password_forget_countdown, "field 'mCountdownView'", CountdownView.class);
        // The clicked view is kept so unbind can remove its listener later.
        viewCountdown = view;
        // DebouncingOnClickListener filters repeated clicks that arrive in quick succession, so a
        // fast double tap does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_password_forget_commit, "field 'mCommitView' and method 'onClick'");
        target.mCommitView = Utils.castView(view, R.id.btn_password_forget_commit, "field 'mCommitView'", Button.class);
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    }

    @Override
    public void unbind() {
        PasswordForgetActivity target = this.target;
        // A null target means unbind has already run, so a second call fails here instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhoneView = null;
        target.mCodeView = null;
        target.mCountdownView = null;
        target.mCommitView = null;
        target.title = null;

        // Clearing the listeners drops the anonymous classes' reference to the activity, so the
        // views no longer keep it reachable.
        viewCountdown.setOnClickListener(null);
        viewCountdown = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
