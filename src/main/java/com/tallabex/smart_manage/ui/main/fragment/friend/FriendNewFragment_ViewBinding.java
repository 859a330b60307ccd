/*
 * Wires FriendNewFragment's views and click handler from an inflated layout, and clears them again
 * on unbind. The constructor fills the fragment's fields and attaches a debounced click listener
 * to rl_add. unbind must be called at most once, after which the fragment holds no view
 * references.
 */
package com.tallabex.smart_manage.ui.main.fragment.friend;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallabex.smart_manage.R;

/**
 * Provides unbinding from {@link FriendNewFragment}.
 */
public class FriendNewFragment_ViewBinding implements Unbinder {
    private FriendNewFragment target;

    /**
     * Kept so unbind can detach the click listener from the same view it was set on.
     */
    private View view7f080194;

    public FriendNewFragment_ViewBinding(final FriendNewFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view;
        // Looked up once and reused, both as the rlAdd field and as the click source.
        view = Utils.findRequiredView(source, R.id.rl_add, "field 'rlAdd' and method 'onViewClicked'");
        target.rlAdd = Utils.castView(view, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
        view7f080194 = view;
        // DebouncingOnClickListener ignores rapid repeat taps before forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FriendNewFragment target = this.target;
        // A second unbind fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.rlAdd = null;

        view7f080194.setOnClickListener(null);
        view7f080194 = null;
    }
}
