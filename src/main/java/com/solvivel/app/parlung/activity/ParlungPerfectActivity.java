/*
 * Runs the first-time profile completion screen. On start it posts uid to ParlungURL.isAll and
 * shows only those of the six profile views whose field names appear in the returned data list,
 * hiding the rest. The fields map ties each server field name to its view, so the same entries
 * drive both the visibility pass and the submit pass. Sex and education are picked from bottom
 * sheets. submit checks that every visible field is filled and posts them to ParlungURL.perfect;
 * on code 1 it opens ParlungTypeActivity and finishes this screen.
 */
package com.solvivel.app.parlung.activity;

import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solvivel.app.R;
import com.solvivel.app.parlung.adapter.ParlungDialogPerfectAdapter;
import com.solvivel.app.parlung.base.ParlungBaseActivity;
import com.solvivel.app.parlung.bean.ParlungBaseBen;
import com.solvivel.app.parlung.callback.ParlungBaseCall;
import com.solvivel.app.parlung.interfaces.ParlungCallAllInerface;
import com.solvivel.app.parlung.util.ParlungAppManager;
import com.solvivel.app.parlung.util.ParlungURL;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 首次完善信息：只显示 user/isAll 给出的缺失字段，全部填写后提交（user/updUserinfo），再进入 ParlungTypeActivity。
 */
public class ParlungPerfectActivity extends ParlungBaseActivity {
    /**
     * Education choices in display order; the text of the picked entry is what gets sent as
     * diploma.
     */
    private static final List<String> EDU = Arrays.asList("小学", "初中", "高中", "大专", "本科", "硕士", "博士", "博士后");
    /**
     * 字段名 → 输入框；性别和学历是点选的 TextView
     */
    private final Map<String, TextView> fields = new LinkedHashMap<>();
    /**
     * 性别：1 男 2 女
     */
    private String sex = "";

    @Override
    protected int getContentViewResId() {
        return R.layout.parlung_activity_perfect;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("完善信息");
        // LinkedHashMap keeps insertion order, so submit checks the fields top to bottom as they
        // are put here and reports the first empty one. The keys double as request parameter
        // names.
        fields.put("user_nickname", findViewById(R.id.perfect_nick));
        fields.put("sex", findViewById(R.id.perfect_sex));
        fields.put("mobile", findViewById(R.id.perfect_tel));
        fields.put("age", findViewById(R.id.perfect_age));
        fields.put("diploma", findViewById(R.id.perfect_edu));
        fields.put("city", findViewById(R.id.perfect_city));
        // The sex and diploma views open pickers when tapped. Their keys must match the puts
        // above, or get returns null here.
        fields.get("sex").setOnClickListener(v -> showSex());
        fields.get("diploma").setOnClickListener(v -> showEdu());
        findViewById(R.id.button).setOnClickListener(v -> submit());
    }

    @Override
    protected void initData() {
        map = new HashMap<>();
        map.put("uid", uid);
        OKhttp(ParlungURL.isAll, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ShowToast(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                MissingBen bean = new Gson().fromJson(response, MissingBen.class);
                for (Map.Entry<String, TextView> e : fields.entrySet()) {
                    // A null data list hides every field. For example, data ["sex","city"] leaves
                    // only the sex and city views visible.
                    boolean missing = bean.data != null && bean.data.contains(e.getKey());
                    e.getValue().setVisibility(missing ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    private void submit() {
        map = new HashMap<>();
        map.put("uid", uid);
        for (Map.Entry<String, TextView> e : fields.entrySet()) {
            // Hidden fields were not reported missing by the server, so they are neither validated
            // nor sent.
            if (e.getValue().getVisibility() != View.VISIBLE) {
                continue;
            }
            // For sex, the displayed label is ignored and the code held in sex, "1" or "2", is
            // sent. Other fields send their trimmed text.
            String value = e.getKey().equals("sex") ? sex : e.getValue().getText().toString().trim();
            if (TextUtils.isEmpty(value)) {
                // The view's hint names the missing field in the toast, and submission stops at
                // the first empty field.
                ShowToast("请填写" + e.getValue().getHint());
                return;
            }
            map.put(e.getKey(), value);
        }
        OKhttp(ParlungURL.perfect, new ParlungBaseCall(mActivity, new ParlungCallAllInerface<ParlungBaseBen>() {
            @Override
            public void onError(Exception e, int id) {
                ShowToast(e.getMessage());
            }

            @Override
            public void onResponse(ParlungBaseBen response, int id) {
                // Code 1 means success. Any other code leaves the form open and shows the server's
                // message.
                if (response.getCode() == 1) {
                    startActivity(ParlungTypeActivity.class, null);
                    ParlungAppManager.getAppManager().finishActivity(mActivity);
                } else {
                    ShowToast(response.getMsg());
                }
            }
        }));
    }

    private BottomSheetDialog sheet(int layout) {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(layout);
        dialog.show();
        return dialog;
    }

    private void showSex() {
        final BottomSheetDialog dialog = sheet(R.layout.parlung_dialog_sex);
        View.OnClickListener pick = v -> {
            // Any tap that is not sex_nan counts as the second choice. This holds because only
            // sex_nan and sex_nv get this listener.
            sex = v.getId() == R.id.sex_nan ? "1" : "2";
            fields.get("sex").setText(((TextView) v).getText());
            dialog.dismiss();
        };
        dialog.findViewById(R.id.sex_nan).setOnClickListener(pick);
        dialog.findViewById(R.id.sex_nv).setOnClickListener(pick);
        dialog.findViewById(R.id.sex_cancle).setOnClickListener(v -> dialog.dismiss());
    }

    private void showEdu() {
        final BottomSheetDialog dialog = sheet(R.layout.parlung_dialog_educat);
        // The sheet reuses perfect_lv from parlung_dialog_educat; list positions index EDU
        // directly.
        ListView lv = dialog.findViewById(R.id.perfect_lv);
        lv.setAdapter(new ParlungDialogPerfectAdapter(mActivity, EDU));
        lv.setOnItemClickListener((parent, view, position, id) -> {
            fields.get("diploma").setText(EDU.get(position));
            dialog.dismiss();
        });
    }

    /**
     * user/isAll 应答：data 为缺失的字段名
     */
    static class MissingBen extends ParlungBaseBen {
        List<String> data;
    }
}
