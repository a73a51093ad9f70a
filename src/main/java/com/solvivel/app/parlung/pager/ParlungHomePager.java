/*
 * Runs a detection session with the headset. initData creates a TGDevice, which posts state,
 * attention, meditation and band-power messages to a main-thread handler that updates the status
 * text and the wave view. begin() starts a detection on the server, either through the Retrofit
 * CMF service or the OkHttp form endpoint, as chosen by ParlungURL.hima_backend. On success,
 * started() saves the detection id, sets BEGIN and opens the report screen. While BEGIN is true,
 * each band-power message goes through upload(), which sends it to the same backend and then
 * forwards it to dataInterface.
 */
package com.solvivel.app.parlung.pager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.neurosky.thinkgear.TGDevice;
import com.neurosky.thinkgear.TGEegPower;
import com.solvivel.app.R;
import com.solvivel.app.model.request.BaseRequest;
import com.solvivel.app.parlung.activity.ParlungReportActivity;
import com.solvivel.app.parlung.base.ParlungBasePager;
import com.solvivel.app.parlung.bean.ParlungBtnUpJsonBen;
import com.solvivel.app.parlung.interfaces.ParlungTGDeviceDataInterface;
import com.solvivel.app.parlung.util.ParlungURL;
import com.solvivel.app.parlung.util.ParlungUtils;
import com.solvivel.app.parlung.weight.ParlungCircleView;
import com.solvivel.app.parlung.weight.ParlungSinLineView;
import com.solvivel.app.retrofit.ApiRetrofit;
import com.solvivel.app.retrofit.sevice.CmfDetectionService;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页：连接头戴设备并显示连接状态，开始检测后上传每个样本并交给检测页
 */
public class ParlungHomePager extends ParlungBasePager {
    /**
     * 检测进行中：开始检测成功后为 true，检测页结束检测时置回 false
     */
    public static boolean BEGIN = false;
    /**
     * 检测页设置，检测中每个频段功率样本都交给它
     */
    public static ParlungTGDeviceDataInterface dataInterface;

    private TextView homeState;
    private TextView homeEsense;
    private ParlungSinLineView homeWave;
    private TGDevice tgDevice;
    /**
     * 连接上的设备编号，未连接时为 null
     */
    private String toolNo;
    /**
     * These are the latest readings. An attention message only stores its value; the text
     * refreshes when the next meditation message arrives. Both values go into the form-backend
     * upload.
     */
    private int attention, meditation;

    /**
     * Bound to the main looper, so device messages arrive on the UI thread and can update views
     * directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TGDevice.MSG_STATE_CHANGE:
                    // Any state other than connected, such as connecting or a dropped link, shows
                    // the connecting text. toolNo keeps its last value in that case.
                    if (msg.arg1 == TGDevice.STATE_CONNECTED) {
                        toolNo = (String) msg.obj;
                        homeState.setText("设备已连接");
                        homeWave.setConnectStatus(true);
                    } else {
                        homeState.setText("正在连接设备…");
                    }
                    break;
                case TGDevice.MSG_ATTENTION:
                    attention = msg.arg1;
                    break;
                case TGDevice.MSG_MEDITATION:
                    meditation = msg.arg1;
                    homeEsense.setText("专注度 " + attention + "    放松度 " + meditation);
                    // 越放松波动越平缓
                    homeWave.setStatus(meditation >= 60 ? 1 : meditation >= 30 ? 2 : 3);
                    break;
                case TGDevice.MSG_EEG_POWER:
                    // Samples that arrive while BEGIN is false are dropped: they are neither
                    // uploaded nor forwarded.
                    if (BEGIN) {
                        upload((TGEegPower) msg.obj);
                    }
                    break;
            }
        }
    };

    public ParlungHomePager(Activity activity) {
        super(activity);
    }

    @Override
    protected int getViewResId() {
        return R.layout.parlung_pager_home;
    }

    @Override
    protected void initView() {
        homeState = rootView.findViewById(R.id.home_state);
        homeEsense = rootView.findViewById(R.id.home_esense);
        homeWave = rootView.findViewById(R.id.home_wave);
        homeWave.setConnectStatus(false);
        homeWave.setStatus(0);
        ((ParlungCircleView) rootView.findViewById(R.id.home_circle)).start(2);
        rootView.findViewById(R.id.home_begin).setOnClickListener(v -> begin());
    }

    /**
     * 首次显示时连接设备
     */
    @Override
    public void initData() {
        // The null check means the device is created and connected at most once per pager, even if
        // initData runs again.
        if (tgDevice == null) {
            tgDevice = new TGDevice(handler);
            tgDevice.connect();
        }
    }

    /**
     * 页面销毁时断开设备，停止采样
     */
    @Override
    public void onDestroy() {
        // Skipped when initData never ran, because then no device exists to close.
        if (tgDevice != null) {
            tgDevice.close();
        }
    }

    /**
     * 开始检测：hima_backend 为 1 走 cmf/startdetection，否则走 tool/startDetection
     */
    private void begin() {
        // No connected-state message has supplied a device number yet, so nothing is sent.
        if (toolNo == null) {
            ShowToast("请先连接设备");
            return;
        }
        if (ParlungURL.hima_backend == 1) {
            // The CMF path sends only tool_no inside a BaseRequest, expects the detection id in
            // the reply's data, and shows the exception text on failure.
            JsonObject param = new JsonObject();
            param.addProperty("tool_no", toolNo);
            ApiRetrofit.getInstance().create(CmfDetectionService.class)
                    .startDetection(new BaseRequest<>(param))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(r -> started(r.data), e -> ShowToast(e.getMessage()));
        } else {
            // The form path also sends the uid and type saved in preferences; either one is an
            // empty string if it was never saved.
            map = new HashMap<>();
            map.put("uid", ParlungUtils.getString(mActivity, "uid"));
            map.put("tool_no", toolNo);
            map.put("type", ParlungUtils.getString(mActivity, "type"));
            OKhttp(ParlungURL.Begin, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ShowToast(e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject json = new JSONObject(response);
                        // Only code 1 counts as started. Any other code shows msg, and a reply
                        // that is not JSON or lacks a field shows the parse error.
                        if (json.getInt("code") == 1) {
                            started(json.getString("data"));
                        } else {
                            ShowToast(json.getString("msg"));
                        }
                    } catch (JSONException e) {
                        ShowToast(e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * 检测编号存在 "data" 下，检测页和结束检测都从那里读
     */
    private void started(String detectionId) {
        // Overwrites any id saved by an earlier detection, so later samples are attached to this
        // detection.
        ParlungUtils.putString(mActivity, "data", detectionId);
        BEGIN = true;
        startActivity(ParlungReportActivity.class, null);
    }

    /**
     * 上传样本（cmf/btupddata 或 tool/btUpdData，失败的样本不补传），再交给检测页
     */
    private void upload(TGEegPower eegPower) {
        // Reads an empty string if started() has not run since the preferences were cleared.
        String detectionId = ParlungUtils.getString(mActivity, "data");
        if (ParlungURL.hima_backend == 1) {
            // 参数为 detection_id 与 TGEegPower 的八个频段字段
            JsonObject param = new Gson().toJsonTree(eegPower).getAsJsonObject();
            param.addProperty("detection_id", detectionId);
            ApiRetrofit.getInstance().create(CmfDetectionService.class)
                    .btupddata(new BaseRequest<>(param))
                    .subscribeOn(Schedulers.io())
                    .subscribe(r -> { }, e -> { });
        } else {
            // The form backend takes every value as a string inside one JSON text; for example, a
            // delta of 1234 becomes "1234". The latest attention and meditation are sent as well.
            ParlungBtnUpJsonBen ben = new ParlungBtnUpJsonBen();
            ben.setTool_no(toolNo);
            ben.setAttention("" + attention);
            ben.setMeditation("" + meditation);
            ben.setDelta("" + eegPower.delta);
            ben.setTheta("" + eegPower.theta);
            ben.setLow_Alpha("" + eegPower.lowAlpha);
            ben.setHigh_Alpha("" + eegPower.highAlpha);
            ben.setLow_Beta("" + eegPower.lowBeta);
            ben.setHigh_Beta("" + eegPower.highBeta);
            ben.setLow_Gamma("" + eegPower.lowGamma);
            ben.setMid_Gamma("" + eegPower.midGamma);
            // map is inherited from the base pager and is rebuilt for each request.
            map = new HashMap<>();
            map.put("id", detectionId);
            map.put("data", new Gson().toJson(ben));
            OKhttp(ParlungURL.btUpdData, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(String response, int id) {
                }
            });
        }
        // Forwarding runs as soon as the upload is queued, whether or not it later succeeds, and
        // is skipped when no screen has registered.
        if (dataInterface != null) {
            dataInterface.DataChange(eegPower);
        }
    }
}
