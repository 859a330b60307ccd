/*
 * Assigns `RegisterActivity`'s view fields by looking up each layout id under a root view. It also
 * sends clicks on the countdown and commit views to the activity's `onClick`. `unbind` undoes all
 * of this and may run only once.
 */
package com.tallabex.smart_manage.ui.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.tallabex.smart_manage.R;
import com.tallabex.smart_manage.ui.widget.CountdownView;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    private View view7f080090;

    private View view7f080061;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'mPhoneView'", EditText.class);
        // `findRequiredView` fails when the id is absent. The description string names the field
        // and method for that error message.
        view = Utils.findRequiredView(source, R.id.cv_register_countdown, "field 'mCountdownView' and method 'onClick'");
        target.mCountdownView = Utils.castView(view, R.id.cv_register_countdown, "field 'mCountdownView'", CountdownView.class);
        // The clickable views are kept in fields so `unbind` can later remove their listeners.
        view7f080090 = view;
        // ButterKnife's debouncing listener drops rapid repeat taps before they reach `onClick`.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mCodeView = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'mCodeView'", EditText.class);
        target.mPasswordView1 = Utils.findRequiredViewAsType(source, R.id.et_register_password1, "field 'mPasswordView1'", EditText.class);
        target.mPasswordView2 = Utils.findRequiredViewAsType(source, R.id.et_register_password2, "field 'mPasswordView2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_register_commit, "field 'mCommitView' and method 'onClick'");
        target.mCommitView = Utils.castView(view, R.id.btn_register_commit, "field 'mCommitView'", Button.class);
        view7f080061 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
        target.etRegisterName=Utils.findRequiredViewAsType(source, R.id.et_register_name, "field 'etRegisterName'", AppCompatEditText.class);
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // A second `unbind` throws because `target` was nulled on the first call. `target` is
        // cleared before the fields so that state is recorded at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhoneView = null;
        target.mCountdownView = null;
        target.mCodeView = null;
        target.mPasswordView1 = null;
        target.mPasswordView2 = null;
        target.mCommitView = null;
        target.title = null;
        target.etRegisterName=null;

        // Removing the listeners stops the views from holding anonymous listeners that reference
        // the activity.
        view7f080090.setOnClickListener(null);
        view7f080090 = null;
        view7f080061.setOnClickListener(null);
        view7f080061 = null;
    }
}
