/*
 * Adds one parameterless callback, collectResult, that carries no result data.
 */
package com.solvivel.app.mvp.view;

import com.solvivel.app.base.mvp.BaseView;

public interface ElementPlayerView  extends BaseView {
    void collectResult();
}
