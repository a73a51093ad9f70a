/*
 * Shows the details of one stress and anxiety report, with its start time, levels, two progress
 * circles and a line chart. initData reads the "id" extra and, depending on
 * ParlungURL.hima_backend, either fetches the report through Retrofit and RxJava
 * (getCmfToolsreportList, then himaRefreshChart) or sends uid and id through OKhttp with a
 * ParlungReportDetailCall, which reports back through onResponse or onError. Both success paths
 * fill the same views, reload the chart WebView and install a client whose onPageFinished pushes
 * the chart options. The chart therefore draws only after its page has loaded. The failure
 * branches reset progress and draw an empty chart, except the OKhttp onError, which only logs.
 */
package com.solvivel.app.parlung.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.solvivel.app.R;
import com.solvivel.app.model.request.BaseRequest;
import com.solvivel.app.model.request.CmfToolsreportListParam;
import com.solvivel.app.model.response.CmfToolsreportListResult;
import com.solvivel.app.parlung.base.ParlungBaseActivity;
import com.solvivel.app.parlung.bean.ParlungReportDetailBen;
import com.solvivel.app.parlung.callback.ParlungReportDetailCall;
import com.solvivel.app.parlung.interfaces.ParlungCallAllInerface;
import com.solvivel.app.parlung.util.ParlungComFa;
import com.solvivel.app.parlung.util.ParlungEchartOptionUtil;
import com.solvivel.app.parlung.util.ParlungURL;
import com.solvivel.app.parlung.weight.ParlungCompletedView;
import com.solvivel.app.parlung.weight.ParlungEchartView;
import com.solvivel.app.retrofit.ApiRetrofit;
import com.solvivel.app.retrofit.sevice.CmfDetectionService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class ParlungReportDetailActivity extends ParlungBaseActivity implements ParlungCallAllInerface<String> {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.toolbarLayout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.redetail_time)
    TextView redetailTime;
    @BindView(R.id.redetail_data)
    TextView redetailData;
    @BindView(R.id.redetail_press)
    TextView redetailPress;
    @BindView(R.id.redetail_cv)
    ParlungCompletedView redetailCv;
    @BindView(R.id.redetail_mention)
    TextView redetailMention;
    @BindView(R.id.redetail_cv2)
    ParlungCompletedView redetailCv2;
    @BindView(R.id.history_detail_echart)
    ParlungEchartView history_detail_echart;
    /**
     * Report id taken as a string from the intent; the Retrofit path parses it to an int, and the
     * OKhttp path sends it unchanged.
     */
    String id = "";

    @Override
    protected int getContentViewResId() {
        return R.layout.parlung_activity_report_detail;
    }

    @Override
    protected void initView() {
        title.setText(R.string.report);
    }

    /**
     * Fills the views from a Retrofit result. It rewrites result.start_time and result.end_time in
     * place before formatting them.
     */
    public void himaRefreshChart(final CmfToolsreportListResult result)
    {
        ParlungReportDetailBen himaRespData = new ParlungReportDetailBen();

        // Keeps the first 19 characters and turns the ISO "T" into a space, so
        // "yyyy-MM-ddTHH:mm:ss.SSS" becomes "yyyy-MM-dd HH:mm:ss". A string shorter than 19
        // characters throws StringIndexOutOfBoundsException.
        result.start_time = result.start_time.substring(0, 19);//整理时间格式
        result.start_time = result.start_time.replace("T", " ");//整理时间格式

        result.end_time = result.end_time.substring(0, 19);
        result.end_time = result.end_time.replace("T", " ");

        // get12Time may put the Chinese morning or afternoon markers into the string; they are
        // swapped for "AM" or "PM", and any other text is shown as is.
        String data=ParlungComFa.get12Time(ParlungComFa.getTime(result.start_time));

        if (data.contains("上午")) {
            redetailTime.setText(data.replace("上午", "AM"));
        } else if (data.contains("下午")) {
            redetailTime.setText(data.replace("下午", "PM"));
        } else {
            redetailTime.setText(data);
        }
        redetailData.setText(ParlungComFa.getStrTimelong(ParlungComFa.getTime(result.start_time)));
        redetailPress.setText("压力：" + result.stress_level);
        redetailMention.setText("焦虑：" + result.anxiety_level);
        redetailCv.setProgress(result.stress);
        redetailCv2.setProgress(result.anxiety);
        // Chart options are sent from onPageFinished, so they are applied only once the reloaded
        // chart page in the WebView has loaded. The listener keeps a reference to this result.
        history_detail_echart.reload();
        history_detail_echart.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                List<Double> s = result.stress_list;
                List<Double> a = result.anxiety_list;
                List<String> t = result.time_list;
                // Draws the chart only when both the stress and anxiety series are present;
                // otherwise the page keeps whatever it already shows. The time list supplies the x
                // axis.
                if ((s != null) && (a != null))
                {
                    history_detail_echart.refreshEchartsWithOption(ParlungEchartOptionUtil.getLineChartOptions(mActivity, t.toArray(), s.toArray(), a.toArray(), true));//折线图
                }
            }
        });
    }

    /**
     * Asks the detection service for the report list of one detection and hands the single emitted
     * result to himaRefreshChart.
     */
    private void getCmfToolsreportList(int detection_id) {
        CmfToolsreportListParam param = new CmfToolsreportListParam();
        param.detection_id = detection_id;

        CmfDetectionService cmfDetectionService = ApiRetrofit.getInstance().create(CmfDetectionService.class);
        // The request runs on the io scheduler, and the observer runs on the main thread, so the
        // view updates in onNext and onError are allowed.
        cmfDetectionService.getToolsReportList(new BaseRequest<CmfToolsreportListParam>(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CmfToolsreportListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CmfToolsreportListResult result) {
                        himaRefreshChart(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network or parse failure, only the anxiety circle is zeroed, and
                        // the chart is redrawn with three empty arrays so no stale series stays
                        // visible.
                        redetailCv2.setProgress(0);
                        Object[] x = {};
                        Object[] y = {};
                        Object[] y2 = {};
                        history_detail_echart.refreshEchartsWithOption(ParlungEchartOptionUtil.getLineChartOptions(mActivity, x, y, y2, true));//折线图
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void initData() {
        // A missing extra gives null here; on the Retrofit path Integer.parseInt(null) throws
        // NumberFormatException.
        id = getIntent().getStringExtra("id");

        if (ParlungURL.hima_backend == 1) {
            getCmfToolsreportList(Integer.parseInt(id));
        }
        else {
            // map and uid are not declared in this class; OKhttp sends them as the request
            // parameters for ParlungURL.reportDetial.
            map = new HashMap<>();
            map.put("uid", uid);
            map.put("id", id);
            OKhttp(ParlungURL.reportDetial, new ParlungReportDetailCall(mActivity, this));
        }
    }

    @Override
    public void onError(Exception e, int id) {
        LogE("Unknow error " );
    }

    /**
     * Called with the raw body from the OKhttp path. Gson maps it onto ParlungReportDetailBen, and
     * a code of 1 is treated as success.
     */
    @Override
    public void onResponse(String response, int id) throws JSONException {
        ParlungReportDetailBen ben = new Gson().fromJson(response,ParlungReportDetailBen.class);
        LogE(response);
        if (ben.getCode() == 1) {
            String data=ParlungComFa.get12Time(ParlungComFa.getTime(ben.getData().getStart_time()));
            if (data.contains("上午")) {
                redetailTime.setText(data.replace("上午", "AM"));
            } else if (data.contains("下午")) {
                redetailTime.setText(data.replace("下午", "PM"));
            } else {
                redetailTime.setText(data);
            }
            redetailData.setText(ParlungComFa.getStrTimelong(ParlungComFa.getTime(ben.getData().getStart_time())));
            redetailPress.setText("压力：" + ben.getData().getStress_level());
            redetailMention.setText("焦虑：" + ben.getData().getAnxiety_level());
            redetailCv.setProgress(ben.getData().getStress());
            redetailCv2.setProgress(ben.getData().getAnxiety());
            // As in himaRefreshChart, the chart options go in from onPageFinished, so the arrays
            // reach the reloaded page only after it has loaded.
            history_detail_echart.reload();
            history_detail_echart.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    Object[] stress = ben.getStress().toArray();
                    Object[] anxiety = ben.getAnxiety().toArray();
                    Object[] x = ben.getTime().toArray();
                    history_detail_echart.refreshEchartsWithOption(ParlungEchartOptionUtil.getLineChartOptions(mActivity, x, stress, anxiety, true));//折线图
                }
            });

        } else {
            // Any code other than 1 clears both circles and draws an empty chart. The text views
            // keep their previous contents.
            redetailCv.setProgress(0);
            redetailCv2.setProgress(0);
            Object[] x = {};
            Object[] y = {};
            Object[] y2 = {};
            history_detail_echart.refreshEchartsWithOption(ParlungEchartOptionUtil.getLineChartOptions(mActivity, x, y, y2, true));//折线图
        }
    }
}
