/*
 * Extends the base view with access to a list screen's refresh layout, paging bean and adapter, so
 * list logic can update them.
 */
package com.solvivel.app.base.mvp;

import com.solvivel.app.base.BaseRecyclerAdapter;
import com.solvivel.app.component.smartrefreshlayout.api.RefreshLayout;
import com.solvivel.app.model.request.BaseRequest;

/**
 * 列表视图：刷新控件、分页参数与适配器
 */
public interface ListBaseView extends BaseView {

    RefreshLayout getRefreshLayout();

    BaseRequest.CommonParamBean getCommonParamBean();

    BaseRecyclerAdapter getListAdapter();
}
