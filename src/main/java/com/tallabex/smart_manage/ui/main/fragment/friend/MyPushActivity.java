/*
 * Screen that inflates activity_mypush and binds its title bar, two labels and two lists, with no
 * data loading or view model of its own.
 */
package com.tallabex.smart_manage.ui.main.fragment.friend;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hjq.bar.TitleBar;
import com.tallabex.smart_manage.R;
import com.tallabex.smart_manage.mvvm_base.view.BaseActivity;

/**
 * @ClassName MyPushActivity
 */
public class MyPushActivity extends BaseActivity {

    @BindView(R.id.titlrBarView)
    TitleBar titlrBarView;
    @BindView(R.id.text_three_day)
    TextView textThreeDay;
    @BindView(R.id.recyclerView_three)
    RecyclerView recyclerViewThree;
    @BindView(R.id.text_before_three)
    TextView textBeforeThree;
    @BindView(R.id.recyclerView_before)
    RecyclerView recyclerViewBefore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mypush);
        // Binding must follow setContentView, since the bound views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);

    }

    @Override
    protected ViewModel initViewModel() {

        return null;
    }
}
