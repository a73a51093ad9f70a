/*
 * Adds one callback to BaseView: showUser receives the user as a plain string.
 */
package com.solvivel.app.mvp.view;

import com.solvivel.app.base.mvp.BaseView;

public interface ListView extends BaseView {
    void showUser(String user);
}
