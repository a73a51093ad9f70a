/*
 * Shows a live report while a detection runs. Each EEG band-power sample that arrives through the
 * static ParlungHomePager.dataInterface hook is clipped and drawn on a radar chart. From time to
 * time a stress and anxiety series is fetched and drawn as a line chart in a WebView-based chart.
 * Both the fetch and the stop request choose between a Retrofit service and an OkHttp call
 * according to ParlungURL.hima_backend. Every fetch goes through the main-thread handler, which
 * the page-load callback and the sample counter trigger. Back asks for confirmation, then stops
 * the detection, opens the history screen and finishes this activity.
 */
package com.solvivel.app.parlung.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.solvivel.app.R;
import com.solvivel.app.application.App;
import com.solvivel.app.model.request.BaseRequest;
import com.solvivel.app.model.request.CmfStopDetectionParam;
import com.solvivel.app.model.request.CmfStrAndAnxParam;
import com.solvivel.app.model.request.CmfUpdateStressParam;
import com.solvivel.app.model.response.BaseResponse;
import com.solvivel.app.model.response.CmfStrAndAnxResult;
import com.solvivel.app.model.response.UserResult;
import com.solvivel.app.parlung.base.ParlungBaseActivity;
import com.solvivel.app.parlung.bean.ParlungBaseBen;
import com.solvivel.app.parlung.bean.ParlungBluDownBen;
import com.solvivel.app.parlung.callback.ParlungBaseCall;
import com.solvivel.app.parlung.interfaces.ParlungCallAllInerface;
import com.solvivel.app.parlung.interfaces.ParlungTGDeviceDataInterface;
import com.solvivel.app.parlung.pager.ParlungHomePager;
import com.solvivel.app.parlung.util.ParlungAppManager;
import com.solvivel.app.parlung.util.ParlungEchartOptionUtil;
import com.solvivel.app.parlung.util.ParlungURL;
import com.solvivel.app.parlung.util.ParlungUtils;
import com.solvivel.app.parlung.weight.ParlungEchartView;
import com.solvivel.app.parlung.weight.chart.ParlungRadarChart02View;
import com.solvivel.app.retrofit.ApiRetrofit;
import com.solvivel.app.retrofit.sevice.CmfDetectionService;
import com.neurosky.thinkgear.TGEegPower;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;

public class ParlungReportActivity extends ParlungBaseActivity {
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.report_rv)
    ParlungRadarChart02View chart02View;
    @BindView(R.id.echart)
    ParlungEchartView echart;
    /**
     * Holds the latest band powers. Each sample overwrites them, and they are clipped in place
     * before being charted.
     */
    private int Theta = 0;
    private int High_Alpha = 0;
    private int High_Beta = 0;
    private int Low_Beta = 0;
    private int Mid_Gamma = 0;
    private int Low_Gamma = 0;
    private int Low_Alpha = 0;
    private int Delta = 0;

    /**
     * Gates fetches: the sample callback advances it only when it is not a multiple of 5, and a
     * non-empty fetch result advances it too.
     */
    private int curNum = 0;

    @Override
    protected int getContentViewResId() {
        return R.layout.parlung_activity_reprot;
    }

    @Override
    protected void initView() {


        title.setText(R.string.report);

        setInitBar(false);


    }

    @Override
    protected void initData() {

        // The hook is installed first. The WebViewClient then makes the first fetch wait until the
        // chart page has loaded.
        CanvasUp();
        CanVasDown();

    }


    private void CanvasUp() {
        // The static hook points at this activity's callback until onDestroy clears it or another
        // assignment replaces it.
        ParlungHomePager.dataInterface = new ParlungTGDeviceDataInterface() {
            @Override
            public void DataChange(TGEegPower eegPower) {
                Theta = eegPower.theta;
                High_Alpha = eegPower.highAlpha;
                High_Beta = eegPower.highBeta;
                Low_Beta = eegPower.lowBeta;
                Mid_Gamma = eegPower.midGamma;
                Low_Gamma = eegPower.lowGamma;
                Low_Alpha = eegPower.lowAlpha;
                Delta = eegPower.delta;
                // The order of the adds decides which slot of the series each band takes: theta,
                // high alpha, high beta, low beta, mid gamma, low gamma, low alpha, delta.
                LinkedList<Double> dataSeriesA = new LinkedList<>();
                // Values above 10000 wrap by modulo, so 12345 becomes 2345 and 25000 becomes 5000.
                // A value of exactly 10000 is kept as it is.
                if (Theta > 10000) {
                    Theta = Theta % 10000;
                }
                dataSeriesA.add((double) Theta);
                if (High_Alpha > 10000) {
                    High_Alpha = High_Alpha % 10000;
                }
                dataSeriesA.add((double) High_Alpha);
                if (High_Beta > 10000)
                    High_Beta = High_Beta % 10000;
                dataSeriesA.add((double) High_Beta);
                if (Low_Beta > 10000)
                    Low_Beta = Low_Beta % 10000;
                dataSeriesA.add((double) Low_Beta);
                if (Mid_Gamma > 10000)
                    Mid_Gamma = Mid_Gamma % 10000;
                dataSeriesA.add((double) Mid_Gamma);
                if (Low_Gamma > 10000)
                    Low_Gamma = Low_Gamma % 10000;
                dataSeriesA.add((double) Low_Gamma);
                if (Low_Alpha > 10000)
                    Low_Alpha = Low_Alpha % 10000;
                dataSeriesA.add((double) Low_Alpha);
                if (Delta > 10000)
                    Delta = Delta % 10000;
                dataSeriesA.add((double) Delta);

                chart02View.refreshChart(dataSeriesA);
                // Refresh the stress/anxiety chart on every fifth count
                if (curNum % 5 == 0) {
                    // From 0, a sample sends a fetch, and a non-empty result raises curNum to 1.
                    // The next samples take it to 2, 3, 4 and 5, and at 5 another fetch is sent.
                    // If a fetch fails or comes back empty, curNum stays on the multiple of 5, so
                    // every sample sends another message.
                    handler.sendEmptyMessage(0);

                } else {
                    curNum = curNum + 1;
                }

            }
        };
    }

    /**
     * Retrofit fetch path. parseInt throws NumberFormatException if the stored "data" id is not an
     * integer. Results are observed on the main thread, so the chart can be updated directly.
     */
    private void doStrAndAnx() {
        CmfStrAndAnxParam p = new CmfStrAndAnxParam();
        p.setDetection_id(Integer.parseInt(ParlungUtils.getString(mActivity, "data")));
        CmfDetectionService service = ApiRetrofit.getInstance().create(CmfDetectionService.class);
        service.strandanx(new BaseRequest(p)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CmfStrAndAnxResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CmfStrAndAnxResult cmfStrAndAnxResult) {
                // anxiety_list and time_list are used without null checks once stress_list is
                // non-empty.
                if (cmfStrAndAnxResult.stress_list != null && cmfStrAndAnxResult.stress_list.size() > 0) {
                    curNum = curNum + 1;

                    List<Double> stressList = cmfStrAndAnxResult.stress_list;
                    List<Double> anxietyList = cmfStrAndAnxResult.anxiety_list;
                    // The x axis defaults to the full time list and is replaced only when the
                    // series is trimmed.
                    Object[] chart_x = cmfStrAndAnxResult.time_list.toArray();
                    if (stressList.size() > 50) {
                        // subList(size - 50, size) keeps the newest 50 points: with 60 entries it
                        // takes indices 10 to 59. anxiety_list and time_list must be at least as
                        // long, and are cut the same way.
                        Object[] chart_y1 = stressList.subList(stressList.size() - 50, stressList.size()).toArray();
                        Object[] chart_y2 = anxietyList.subList(anxietyList.size() - 50, anxietyList.size()).toArray();
                        chart_x = cmfStrAndAnxResult.time_list.subList(cmfStrAndAnxResult.time_list.size() - 50, cmfStrAndAnxResult.time_list.size()).toArray();

                        echart.refreshEchartsWithOption(ParlungEchartOptionUtil.getLineChartOptions(mActivity, chart_x, chart_y1, chart_y2, false));
                    } else {
                        // With 50 or fewer points, all three lists are drawn untrimmed.
                        Object[] chart_y1 = stressList.toArray();
                        Object[] chart_y2 = anxietyList.toArray();
                        echart.refreshEchartsWithOption(ParlungEchartOptionUtil.getLineChartOptions(mActivity, chart_x, chart_y1, chart_y2, false));
                    }
                } else {
                    // For an empty result, a placeholder is drawn: an empty x axis and a single 0
                    // for both series.
                    Object[] chart_x = new Object[]{};
                    Object[] chart_y = new Object[]{0};
                    echart.refreshEchartsWithOption(ParlungEchartOptionUtil.getLineChartOptions(mActivity, chart_x, chart_y, chart_y, false));
                }
            }

            @Override
            public void onError(Throwable e) {
                // curNum is not advanced on error, so the next sample asks for a fetch again.
                ShowToast(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void CanVasDown() {

        // Sends the first fetch only after the chart page has finished loading.
        echart.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                handler.sendEmptyMessage(0);
            }
        });

    }


    /**
     * A Handler built without a Looper binds to the thread that creates the activity, which is the
     * main thread. So handleMessage, the OkHttp callbacks it sets up, and the chart updates all
     * run from there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    // A value of 1 selects the Retrofit service, and any other value selects the
                    // OkHttp endpoint.
                    if (ParlungURL.hima_backend == 1) {
                        doStrAndAnx();
                    } else {
                        // The shared map field is replaced with only the detection id before each
                        // request.
                        map = new HashMap<>();
                        map.put("id", ParlungUtils.getString(mActivity, "data"));
                        OKhttp(ParlungURL.strAndAnx, new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(String response, int id) {
                                ParlungBluDownBen bluDownBen = new Gson().fromJson(response, ParlungBluDownBen.class);
                                // This backend signals success with code 1; the Retrofit stop call
                                // checks for 0. As on the Retrofit path, only a non-empty stress
                                // list is drawn.
                                if (bluDownBen.getCode() == 1 && bluDownBen.getStress() != null && bluDownBen.getStress().size() > 0) {
                                    curNum = curNum + 1;

                                    List<Double> stressList = bluDownBen.getStress();
                                    List<Double> anxietyList = bluDownBen.getAnxiety();
                                    Object[] chart_x = bluDownBen.getTime().toArray();

                                    if (stressList.size() > 50) {
                                        Object[] chart_y1 = stressList.subList(stressList.size() - 50, stressList.size()).toArray();
                                        Object[] chart_y2 = anxietyList.subList(anxietyList.size() - 50, anxietyList.size()).toArray();
                                        chart_x = bluDownBen.getTime().subList(bluDownBen.getTime().size() - 50, bluDownBen.getTime().size()).toArray();

                                        echart.refreshEchartsWithOption(ParlungEchartOptionUtil.getLineChartOptions(mActivity, chart_x, chart_y1, chart_y2, false));
                                    } else {
                                        Object[] chart_y1 = stressList.toArray();
                                        Object[] chart_y2 = anxietyList.toArray();
                                        echart.refreshEchartsWithOption(ParlungEchartOptionUtil.getLineChartOptions(mActivity, chart_x, chart_y1, chart_y2, false));
                                    }
                                    // Only the OkHttp path reports stress, after the chart has
                                    // been drawn. The list passed in is non-empty here.
                                    updateStressForVR(stressList);
                                } else {
                                    Object[] chart_x = new Object[]{};
                                    Object[] chart_y = new Object[]{0};
                                    echart.refreshEchartsWithOption(ParlungEchartOptionUtil.getLineChartOptions(mActivity, chart_x, chart_y, chart_y, false));
                                }
                            }
                        });
                    }
                    break;
                }
            }
        }
    };

    /**
     * Reads the last element, so the list must be non-empty. The request is sent only when the
     * current user has a phone of at least 8 characters, and it carries only that phone number.
     * Otherwise nothing is sent.
     */
    private void updateStressForVR(List<Double> stressList) {
        Log.e("aaaaadebugvr", " / " + stressList.get(stressList.size() - 1).toString());
        CmfUpdateStressParam p = new CmfUpdateStressParam();
        UserResult user = App.getInstance().getCurrenUser();
        if (user != null && user.phone != null && user.phone.length() >= 8) {
            p.mobile = user.phone;
            CmfDetectionService service = ApiRetrofit.getInstance().create(CmfDetectionService.class);
            service.updatestress(new BaseRequest(p)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<String>>() {
                @Override
                public void onSubscribe(Disposable disposable) {

                }

                @Override
                public void onNext(BaseResponse baseResponse) {
                    Log.e("aaaaaaaaaaaaaaaaaaa", "now update passed");
                }

                @Override
                public void onError(Throwable throwable) {
                    ShowToast(throwable.getMessage());
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is intercepted on ACTION_DOWN. Returning true consumes it, so the activity
        // does not close until the stop request succeeds.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            AlertDialog dialog = new AlertDialog.Builder(mActivity)
                    .setTitle(R.string.report_tio)//设置对话框标题
                    .setMessage(R.string.report_tio_msg)//设置显示的内容
                    .setNegativeButton(R.string.cancle, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {//添加确定按钮

                        @Override
                        public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                            // BEGIN is cleared before the stop request is sent, whether or not the
                            // request succeeds.
                            ParlungHomePager.BEGIN = false;
                            Stop();
                        }

                    }).create();//创建对话框
            dialog.show();
            // getButton returns the buttons only after show() has built the dialog, so the colours
            // are set after showing it.
            Button btnPos = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            Button btnNeg = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            btnPos.setTextColor(Color.BLUE);
            btnNeg.setTextColor(Color.BLUE);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Retrofit stop path. Success is code 0 here, while the OkHttp stop path checks for 1. On
     * success it opens the history screen and then finishes this activity through the app manager.
     * Otherwise the server message is shown.
     */
    private void stopCmfDetection() {
        CmfStopDetectionParam p = new CmfStopDetectionParam();
        p.setDetection_id(Integer.parseInt(ParlungUtils.getString(mActivity, "data")));
        CmfDetectionService service = ApiRetrofit.getInstance().create(CmfDetectionService.class);
        service.stopDetection(new BaseRequest(p)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse.code == 0) {
                    handler.sendEmptyMessage(1);
                    startActivity(ParlungHistoryActivity.class, null);
                    ParlungAppManager.getAppManager().finishActivity(mActivity);
                } else {
                    ShowToast(baseResponse.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                ShowToast(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Sends the stop request to the same backend that hima_backend chose for the fetches. The
     * activity leaves only on a success code.
     */
    private void Stop() {
        if (ParlungURL.hima_backend == 1) {
            stopCmfDetection();
        } else {
            map = new HashMap<>();
            map.put("id", ParlungUtils.getString(mActivity, "data"));
            OKhttp(ParlungURL.Stop, new ParlungBaseCall(mActivity, new ParlungCallAllInerface<ParlungBaseBen>() {

                @Override
                public void onError(Exception e, int id) {
                    ShowToast(e.getMessage());
                }

                @Override
                public void onResponse(ParlungBaseBen response, int id) throws JSONException {
                    if (response.getCode() == 1) {
                        handler.sendEmptyMessage(1);
                        startActivity(ParlungHistoryActivity.class, null);
                        ParlungAppManager.getAppManager().finishActivity(mActivity);
                    } else {
                        ShowToast(response.getMsg());
                    }
                }
            }));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static hook, so later samples no longer reach the views of this destroyed
        // activity.
        ParlungHomePager.dataInterface = null;
    }
}
