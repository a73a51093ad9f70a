/*
 * Lists the user's devices and lets them bind a new one or unbind one. initData ties an adapter to
 * a shared list and fetches its contents. The adapter calls UnBind with a row position, which asks
 * for confirmation and then posts that row's id. The bind button opens a full-screen popup whose
 * confirm posts the typed number. Each request rebuilds the inherited map field for its
 * parameters. A code of 1 refreshes the list: a bind fetches it again, and an unbind removes the
 * row locally.
 */
package com.solvivel.app.parlung.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.solvivel.app.R;
import com.solvivel.app.parlung.adapter.ParlungDeviceAdapter;
import com.solvivel.app.parlung.base.ParlungBaseActivity;
import com.solvivel.app.parlung.bean.ParlungBaseBen;
import com.solvivel.app.parlung.bean.ParlungDeviceBen;
import com.solvivel.app.parlung.callback.ParlungBaseCall;
import com.solvivel.app.parlung.callback.ParlungDeviceCall;
import com.solvivel.app.parlung.interfaces.ParlungCallAllInerface;
import com.solvivel.app.parlung.util.ParlungURL;
import com.solvivel.app.parlung.util.ParlungUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class ParlungDeviceActivity extends ParlungBaseActivity implements ParlungDeviceAdapter.UnBindInterface {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.device_lv)
    ListView deviceLv;
    @BindView(R.id.button)
    Button button;
    /**
     * Backing data shared with the adapter; it is only assigned in initData and afterwards changed
     * in place (clear, addAll, remove) followed by notifyDataSetChanged, so the adapter keeps the
     * same instance.
     */
    List<ParlungDeviceBen.DataBean> list;
    ParlungDeviceAdapter adapter;
    /**
     * Views of the popup most recently opened; each showPopView replaces it.
     */
    PopView popView;

    @Override
    protected int getContentViewResId() {
        return R.layout.parlung_activity_device;
    }

    @Override
    protected void initView() {
        title.setText(R.string.device);
        button.setText(R.string.bind_device);
    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        adapter = new ParlungDeviceAdapter(mActivity, list, this);
        deviceLv.setAdapter(adapter);
        getData();

    }

    private void getData() {
        // The inherited map is rebuilt before every request, so parameters from an earlier bind or
        // unbind never carry over into this one.
        map = new HashMap<>();
        map.put("uid", uid);
        OKhttp(ParlungURL.myTools, new ParlungDeviceCall(mActivity, new ParlungCallAllInerface<String>() {
            @Override
            public void onError(Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) throws JSONException {
                ParlungDeviceBen ben = new Gson().fromJson(response, ParlungDeviceBen.class);
                // Only code 1 replaces the contents; any other code, and onError, leave the list
                // exactly as it was shown.
                if (ben.getCode() == 1) {
                    list.clear();
                    list.addAll(ben.getData());
                    adapter.notifyDataSetChanged();
                }
            }
        }));
    }

    /**
     * 处理按钮点击
     *
     * @param pos
     */
    @Override
    public void UnBind(final int pos) {
        // The row's id is read from list only when the user confirms, using the list as it is at
        // that moment; pos is the adapter position that was tapped.
        new AlertDialog.Builder(mActivity).setTitle(R.string.report_tio).setMessage(R.string.bind_tip).setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                UnBindDevice(pos, list.get(pos).getId() + "");
            }
        }).setNegativeButton(R.string.cancle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dismiss();
            }
        }).create().show();


    }

    @OnClick(R.id.button)
    public void OnClick(View view) {
        showPopView();
    }

    /**
     * Window from the latest showPopView; both the cancel text and a successful bind dismiss
     * through this field.
     */
    CustomPopWindow mListPopWindow;

    /**
     * 绑定设备
     *
     * @param device
     */
    private void BindDevice(String device) {
        map = new HashMap<>();
        map.put("uid", uid);
        // tool_no carries the text typed into the popup; type is whatever ParlungUtils.getString
        // returns for the key "type".
        map.put("tool_no", device);
        map.put("type", ParlungUtils.getString(mActivity, "type"));
        OKhttp(ParlungURL.bdTool, new ParlungBaseCall(mActivity, new ParlungCallAllInerface<ParlungBaseBen>() {
            @Override
            public void onError(Exception e, int id) {
                ShowToast(e.getMessage());
            }

            @Override
            public void onResponse(ParlungBaseBen response, int id) throws JSONException {
                // On success the popup closes and the whole list is fetched again; the server
                // message on the next line is shown for every code.
                if (response.getCode() == 1) {
                    mListPopWindow.dissmiss();
                    getData();
                }
                ShowToast(response.getMsg());
            }
        }));
    }

    /**
     * 解除绑定
     *
     * @param pos
     * @param deviceid
     */
    private void UnBindDevice(final int pos, final String deviceid) {
        map = new HashMap<>();
        map.put("uid", uid);
        map.put("id", deviceid);
        OKhttp(ParlungURL.delTool, new ParlungBaseCall(mActivity, new ParlungCallAllInerface<ParlungBaseBen>() {
            @Override
            public void onError(Exception e, int id) {
                ShowToast(e.getMessage());

            }

            @Override
            public void onResponse(ParlungBaseBen response, int id) throws JSONException {
                // The loop runs backwards so each remove leaves the indices still to visit
                // unchanged, and every entry whose id matches is removed, not just the one at pos.
                if (response.getCode() == 1) {
                    // The entry is removed locally by the id that was sent, wherever it now stands.
                    for (int i = list.size() - 1; i >= 0; i--)
                        if ((list.get(i).getId() + "").equals(deviceid)) list.remove(i);
                    adapter.notifyDataSetChanged();
                }
                ShowToast(response.getMsg());
            }
        }));

    }

    private void showPopView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.parlung_dialog_bind, null);
        popView = new PopView(contentView);
        // Full-screen popup centred over the list, background dimmed to 0.7 alpha; the chained
        // showAtLocation returns the window, which is kept so it can be dismissed later.
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .create().showAtLocation(deviceLv, Gravity.CENTER, 0, 0);
        popView.registCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mListPopWindow.dissmiss();
            }
        });
        popView.registSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String device = popView.bindEt.getText().toString();
                // An empty field sends nothing and keeps the popup open; the text is not trimmed,
                // so input made only of spaces is still sent.
                if (!TextUtils.isEmpty(device)) {
                    BindDevice(device);

                }
            }
        });
    }

    /**
     * Holder for the popup's cancel text, confirm text and input field; its constructor fills them
     * from the inflated layout through ButterKnife.bind, which
     * ParlungDeviceActivity$PopView_ViewBinding carries out.
     */
    public class PopView {
        @BindView(R.id.regist_cancle)
        TextView registCancle;
        @BindView(R.id.regist_sure)
        TextView registSure;
        @BindView(R.id.bind_et)
        EditText bindEt;

        public PopView(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
