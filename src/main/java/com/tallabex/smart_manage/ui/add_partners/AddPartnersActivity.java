/*
 * Shows a screen with a text field and a send button under a title bar, opened with an int "id"
 * extra. The title bar's left button closes the screen. Tapping send shows a confirmation toast
 * and finishes without reading the text field, and no view model is created for it.
 */
package com.tallabex.smart_manage.ui.add_partners;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.tallabex.smart_manage.R;
import com.tallabex.smart_manage.mvvm_base.view.BaseActivity;

public class AddPartnersActivity extends BaseActivity {

    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.title)
    TitleBar title;
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_partners);
        // Binding has to follow setContentView so the annotated ids resolve to the inflated views.
        ButterKnife.bind(this);
        id = getIntent().getIntExtra("id", 0);
        // ImmersionBar is handed the bound title bar so it lays the bar out under the status bar;
        // this needs the binding above to have run first.
        ImmersionBar.with(this).titleBar(title).init();
        title.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
    }

    @Override
    protected ViewModel initViewModel() {
        // The base class receives null here, as this screen has no view model to observe.
        return null;
    }

    @OnClick(R.id.send)
    public void onViewClicked() {
        // Uses the base class toast helper, then closes the screen.
        showToast("已申请对方伙伴");
        finish();
    }
}
