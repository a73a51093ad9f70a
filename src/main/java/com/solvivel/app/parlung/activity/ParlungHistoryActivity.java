/*
 * Shows a paged history list. After the user picks a start and end time, it also shows search
 * results with a line chart of stress and anxiety values over time. initData attaches the adapter
 * to the shared list, loads the first page and wires load-more to getData. getData either calls
 * the Retrofit detection service or posts uid, page and type through OKhttp, depending on
 * ParlungURL.hima_backend. The two date rows open ShowDataSel, which keeps begin before end. The
 * search icon then calls getSearchData, which turns off load-more, replaces the list contents and
 * draws the chart once the web view finishes loading.
 */
package com.solvivel.app.parlung.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.google.gson.Gson;
import com.solvivel.app.R;
import com.solvivel.app.model.request.BaseRequest;
import com.solvivel.app.model.request.CmfDetectionListParam;
import com.solvivel.app.model.response.CmfDetectionListResult;
import com.solvivel.app.parlung.adapter.ParlungHistoryAdapter;
import com.solvivel.app.parlung.base.ParlungBaseActivity;
import com.solvivel.app.parlung.bean.ParlungHistoryBen;
import com.solvivel.app.parlung.bean.ParlungSearchBen;
import com.solvivel.app.parlung.callback.ParlungHistoryCall;
import com.solvivel.app.parlung.callback.ParlungSearchCall;
import com.solvivel.app.parlung.interfaces.ParlungCallAllInerface;
import com.solvivel.app.parlung.util.ParlungComFa;
import com.solvivel.app.parlung.util.ParlungEchartOptionUtil;
import com.solvivel.app.parlung.util.ParlungURL;
import com.solvivel.app.parlung.util.ParlungUtils;
import com.solvivel.app.parlung.weight.ParlungEchartView;
import com.solvivel.app.retrofit.ApiRetrofit;
import com.solvivel.app.retrofit.sevice.CmfDetectionService;
import com.solvivel.app.component.smartrefreshlayout.SmartRefreshLayout;
import com.solvivel.app.component.smartrefreshlayout.api.RefreshLayout;
import com.solvivel.app.component.smartrefreshlayout.listener.OnLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class ParlungHistoryActivity extends ParlungBaseActivity {
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.next)
	TextView next;
	@BindView(R.id.history_begintv)
	TextView historyBegintv;
	@BindView(R.id.history_beginline)
	View historyBeginline;
	@BindView(R.id.history_beginll)
	LinearLayout historyBeginll;
	@BindView(R.id.history_endtv)
	TextView historyEndtv;
	@BindView(R.id.history_endline)
	View historyEndline;
	@BindView(R.id.history_endll)
	LinearLayout historyEndll;
	@BindView(R.id.history_search)
	ImageView historySearch;
	@BindView(R.id.echart)
	ParlungEchartView echartView;
	@BindView(R.id.swipe_target)
	ListView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
	@BindView(R.id.history_chartll)
	LinearLayout historyChartll;
	@BindView(R.id.history_up)
	LinearLayout historyUp;
	/**
	 * Backing list held by the adapter by reference: paging appends to it and search clears and
	 * refills it, each followed by notifyDataSetChanged.
	 */
	List<ParlungHistoryBen.DataBean> list;
	ParlungHistoryAdapter adapter;
	/**
	 * Picked times in epoch milliseconds; 0 means that end has not been picked yet, which both the
	 * search check and the order checks rely on.
	 */
	private long begin = 0, end = 0;
	/**
	 * Formatted forms of begin and end, sent as start_time and end_time in the search request.
	 */
	private String beginTime = "", endTime = "";

	@Override
	protected int getContentViewResId() {
		return R.layout.parlung_acitivity_history;
	}

	@Override
	protected void initView() {
		title.setText("");
	}

	@Override
	protected void initData() {
		list = new ArrayList<>();
		// The adapter is built on the same list instance that later loads mutate, so the list must
		// not be reassigned, only cleared or appended.
		adapter = new ParlungHistoryAdapter(mActivity, list);
		swipeTarget.setAdapter(adapter);
		getData();
        // Each load-more gesture requests the next page; page advances only after a successful
        // response, so a failed load retries the same page.
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
				getData();
            }
        });
	}

	/**
	 * Handles the begin row, the end row and the search icon; the underline under the active row
	 * shows which end is being edited.
	 */
	@OnClick({R.id.history_beginll, R.id.history_endll, R.id.history_search})
	public void OnClick(View view) {
		switch (view.getId()) {
			case R.id.history_beginll:
				historyBeginline.setVisibility(View.VISIBLE);
				historyEndline.setVisibility(View.INVISIBLE);
				ShowDataSel(1);
				break;
			case R.id.history_endll:
				historyBeginline.setVisibility(View.INVISIBLE);
				historyEndline.setVisibility(View.VISIBLE);
				ShowDataSel(2);
				break;
			case R.id.history_search:
				// Both ends must have been picked; ShowDataSel stores only times in order.
				if (begin == 0 || end == 0) {
					ShowToast(mActivity.getString(R.string.history_tip3));
				} else {
					getSearchData();
				}
				break;

		}
	}

	private void getCmfDetectionList() {
		CmfDetectionListParam cmfDetectionListParam = new CmfDetectionListParam();
		// The request carries the current page number as a string; the counter is advanced in
		// onNext after the results are appended.
		cmfDetectionListParam.page = page + "";
		CmfDetectionService service = ApiRetrofit.getInstance().create(CmfDetectionService.class);
		// The request runs on an IO thread and results are delivered on the main thread, so the
		// list, adapter and refresh layout are touched there.
		service.detectionList(new BaseRequest<CmfDetectionListParam>(cmfDetectionListParam))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<List<CmfDetectionListResult>>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(List<CmfDetectionListResult> cmfDetectionListResults) {
						// The load-more spinner is stopped on both success and error so the layout
						// can accept the next gesture.
						swipeToLoadLayout.finishLoadMore();
						for (int i = 0; i < cmfDetectionListResults.size(); i++) {
							CmfDetectionListResult result = cmfDetectionListResults.get(i);
							// Each service result is converted into the shared DataBean type from
							// its id, tool number and creation time, so both backends feed the
							// same adapter.
							list.add(new ParlungHistoryBen.DataBean(result.detection_id, result.tool_no, result.create_time));
						}
						adapter.notifyDataSetChanged();
						page++;
					}

					@Override
					public void onError(Throwable e) {
						swipeToLoadLayout.finishLoadMore();
					}

					@Override
					public void onComplete() {

					}
				});
	}

	private void getData() {
		// Selects the backend: 1 uses the Retrofit service, and any other value uses the
		// form-based history endpoint.
		if (ParlungURL.hima_backend == 1) {
			getCmfDetectionList();
		} else {
			map = new HashMap<>();
			map.put("uid", uid);
			map.put("p", "" + page);
			map.put("type", ParlungUtils.getString(mActivity, "type"));
			OKhttp(ParlungURL.history, new ParlungHistoryCall(mActivity, new ParlungCallAllInerface<String>() {
				@Override
				public void onError(Exception e, int id) {
                    swipeToLoadLayout.finishLoadMore();
				}

				@Override
				public void onResponse(String response, int id) throws JSONException {
                    swipeToLoadLayout.finishLoadMore();
					ParlungHistoryBen bean = new Gson().fromJson(response, ParlungHistoryBen.class);
					// Only code 1 appends data and advances page; other codes just stop the
					// spinner, so the next load-more asks for the same page again.
					if (bean.getCode() == 1) {
						list.addAll(bean.getData());
						adapter.notifyDataSetChanged();
						page++;
					}
				}
			}));
		}
	}

	private void getSearchData() {
        // Load-more is turned off so paging cannot append history pages onto the search results.
        swipeToLoadLayout.setEnableLoadMore(false);
		map = new HashMap<>();
		map.put("uid", uid);
		map.put("start_time", beginTime);
		map.put("end_time", endTime);
		map.put("type", ParlungUtils.getString(mActivity, "type"));
		OKhttp(ParlungURL.searchDataList, new ParlungSearchCall(mActivity, new ParlungCallAllInerface<String>() {
			@Override
			public void onError(Exception e, int id) {
				ShowToast(e.getMessage());
			}

			@Override
			public void onResponse(String response, int id) throws JSONException {
				ParlungSearchBen bean = new Gson().fromJson(response, ParlungSearchBen.class);
				// On code 1 the chart area is shown and the list contents are replaced; any other
				// code only shows the server message.
				if (bean.getCode() == 1) {
					historyChartll.setVisibility(View.VISIBLE);
					historyUp.setBackgroundResource(R.drawable.parlung_history_bg);
					echartView.reload();
					// The chart options are pushed from onPageFinished, so the stress, anxiety and
					// time arrays are drawn only after the reloaded chart page has loaded.
					echartView.setWebViewClient(new WebViewClient() {
						@Override
						public void onPageFinished(WebView view, String url) {
							super.onPageFinished(view, url);
							Object[] stress = bean.getStress().toArray();
							Object[] anxiety = bean.getAnxiety().toArray();

							Object[] x = bean.getTime().toArray();

							// Time values form the x axis, and stress and anxiety are the two
							// series passed to the chart option builder.
							echartView.refreshEchartsWithOption(ParlungEchartOptionUtil.getLineChartOptions(mActivity, x, stress, anxiety,true));

						}
					});


					list.clear();
					list.addAll(bean.getData());
					adapter.notifyDataSetChanged();
				} else {
					ShowToast(bean.getMsg());
				}
			}
		}));

	}

	/**
	 * 选择时间
	 *
	 * @param type 1 为开始时间，其他为结束时间
	 */
	private void ShowDataSel(final int type) {
		// The dialog allows year and minute precision, so begin and end can differ by minutes.
		DatePickDialog dialog = new DatePickDialog(this);
		//设置上下年分限制
		dialog.setYearLimt(5);
		//设置标题
		dialog.setTitle("选择时间");
		//设置类型
		dialog.setType(DateType.TYPE_YMDHM);
		//设置消息体的显示格式，日期格式
		dialog.setMessageFormat("yyyy-MM-dd HH:mm");
		//不设置选择回调
		dialog.setOnChangeLisener(null);
		//设置点击确定按钮回调
		dialog.setOnSureLisener(new OnSureLisener() {
			@Override
			public void onSure(Date date) {
				// The picked time is stored only when it passes the order check. A rejected pick
				// keeps the earlier time and label and shows a toast.
				if (type == 1) {
					// A new begin must be strictly earlier than the current end, unless no end is
					// set yet. For example, with an end of 10:00 a begin of 10:00 is rejected.
					if (end == 0 || date.getTime() < end) {
						begin = date.getTime();
						beginTime = ParlungComFa.getStrTimes2(begin);
						historyBegintv.setText(ParlungComFa.getStrTimelong(begin));
					} else {
						ShowToast(mActivity.getString(R.string.history_tip1));
					}
				} else {
					// A new end must be strictly later than begin. If begin is still 0, any real
					// date passes; with a begin of 10:00, an end of 09:30 is rejected.
					if (date.getTime() > begin) {
						end = date.getTime();
						endTime = ParlungComFa.getStrTimes2(end);
						historyEndtv.setText(ParlungComFa.getStrTimelong(end));
					} else {
						ShowToast(mActivity.getString(R.string.history_tip2));
					}

				}

			}
		});
		dialog.show();
	}
}
