// Small stand-in for the com.hjq.bar (TitleBar) library, written for this app.
package com.hjq.bar;

import android.view.View;

/**
 * Receives the taps on a {@link TitleBar}: its left view, its title and its right view.
 */
public interface OnTitleBarListener {

    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
