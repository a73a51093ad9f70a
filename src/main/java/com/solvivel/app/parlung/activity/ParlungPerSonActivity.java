/*
 * Shows and edits the profile of the user identified by uid. A request by uid fills the nickname,
 * sex, phone, age, education and city fields and loads the avatar, after which each edit is sent
 * back to the server as a type code with a value. Text fields post through TextWatchers, while
 * sex, education and avatar are chosen in bottom-sheet dialogs whose inner holder classes get
 * their views from ButterKnife. The avatar is captured or picked, cropped and compressed through
 * TakePhoto, uploaded as a multipart file, then downloaded again from the path the server returns.
 * Lifecycle, result and permission callbacks are forwarded to the TakePhoto instance.
 */
package com.solvivel.app.parlung.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solvivel.app.R;
import com.solvivel.app.parlung.adapter.ParlungDialogPerfectAdapter;
import com.solvivel.app.parlung.base.ParlungBaseActivity;
import com.solvivel.app.parlung.bean.ParlungBaseBen;
import com.solvivel.app.parlung.bean.ParlungHeadBen;
import com.solvivel.app.parlung.bean.ParlungPersonBen;
import com.solvivel.app.parlung.callback.ParlungBaseCall;
import com.solvivel.app.parlung.callback.ParlungPersonCall;
import com.solvivel.app.parlung.interfaces.ParlungCallAllInerface;
import com.solvivel.app.parlung.util.ParlungURL;
import com.solvivel.app.parlung.util.ParlungUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;
import org.json.JSONException;

/**
 * Implements the TakePhoto result listener for avatar results and InvokeListener so TakePhoto can
 * ask this activity to check permissions before it starts a capture or pick.
 */
public class ParlungPerSonActivity extends ParlungBaseActivity implements TakePhoto.TakeResultListener
        , InvokeListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.person_civs)
    CircleImageView personCiv;
    @BindView(R.id.person_nickEt)
    EditText personNickEt;
    @BindView(R.id.person_sexEt)
    TextView personSexEt;
    @BindView(R.id.person_telEt)
    EditText personTelEt;
    @BindView(R.id.person_ageEt)
    EditText personAgeEt;
    @BindView(R.id.person_edu)
    TextView personEdu;
    @BindView(R.id.person_cityEt)
    EditText personCityEt;
    @BindView(R.id.next)
    TextView next;
    private View dialogView;
    /**
     * Shared by all three dialogs; each show method replaces it with a new dialog, and the click
     * handlers dismiss whichever one is current.
     */
    private BottomSheetDialog bottomSheetDialog;
    private PopView popView;
    private TakePhoto takePhoto;
    /**
     * Kept only while a permission request is pending, so the permission result callback can
     * resume the action TakePhoto was about to run.
     */
    private InvokeParam invokeParam;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before the base onCreate so the TakePhoto instance exists and can restore its saved
        // state before the base class sets up the screen.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.parlung_activity_person;
    }

    @Override
    protected void initView() {
        title.setText(R.string.person_title);
        getData();
        getPhoto(ParlungURL.Com + ParlungUtils.getString(mActivity, "photo"));
    }

    /**
     * Stays true until the profile load succeeds, so the watchers ignore the setText calls in
     * getData; if the load fails it stays true and typed edits are never posted.
     */
    boolean first = true;

    @Override
    protected void initData() {
        // Each watcher posts the trimmed text after every change once loading is done; blank text
        // is skipped. The type codes used here are "0" nickname, "1" phone, "3" age and "5" city.
        personNickEt.addTextChangedListener(new MyTextWather() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String trim = s.toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    if (!first) {
                        PostEdit("0", trim);
                    }
                }
            }
        });
        personTelEt.addTextChangedListener(new MyTextWather() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String trim = s.toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    if (!first) {
                        // Posts only a complete number: 11 digits starting with 1 and then a digit
                        // from 3 to 9. For example, "13812345678" is posted, while "12812345678"
                        // and the partial "1381234" are not.
                        if (trim.matches("[1][3456789]\\d{9}")) {
                            //请求接口
                            PostEdit("1", trim);
                        }
                    }
                }
            }
        });
        personAgeEt.addTextChangedListener(new MyTextWather() {

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String trim = s.toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    if (!first) {
                        PostEdit("3", trim);
                    }
                }
            }
        });
        personCityEt.addTextChangedListener(new MyTextWather() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String trim = s.toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    if (!first) {
                        PostEdit("5", trim);
                    }
                }
            }
        });
    }

    /**
     * Routes avatar, sex and education taps to their bottom-sheet dialogs; other text fields are
     * edited in place and handled by the watchers.
     */
    @OnClick({R.id.person_civs, R.id.person_sexEt, R.id.person_edu})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.person_civs:
                showBottomDialog();
                break;
            case R.id.person_sexEt:
                showSexDialog();
                break;
            case R.id.person_edu:
                showEduView();
                break;
        }
    }

    /**
     * Creates the instance lazily, wrapped by TakePhotoInvocationHandler so its calls go through
     * this activity's invoke permission check. The compression config is applied again on every
     * call.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(512000) //500K//压缩最大值 1兆 = 1024*1024
                .create();
        takePhoto.onEnableCompress(config, true);
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first so camera, gallery and crop results reach TakePhoto, which then calls
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the raw grant result into TakePhoto's permission type and, using the invokeParam
        // saved in invoke, lets TakePhoto continue or report the denial.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uploads the compressed copy rather than the original file, keeping the upload within the
        // 512000-byte limit set in getTakePhoto.
        postImage(result.getImage().getCompressPath());
    }

    @Override
    public void takeFail(TResult result, String msg) {
        LogE("fail=" + msg);
        ShowToast(msg);
    }

    @Override
    public void takeCancel() {
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means a permission request has been started, so the parameters are saved until
        // onRequestPermissionsResult runs; other results are returned for TakePhoto to act on at
        // once.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Source 1 opens the camera and 2 the gallery, both cropping into a new PNG named by the
     * current time in the external cache directory; 3 starts a multiple pick of up to 9 images,
     * and any other value does nothing.
     */
    private void OnCLickTag(int source) {
        File file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".png");
        Uri uri = Uri.fromFile(file);
        // Gives a square crop as wide as the shorter screen side; on a 1080 × 1920 screen the
        // output is 1080 × 1080.
        int size = Math.min(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        CropOptions options = new CropOptions.Builder().setOutputX(size).setOutputY(size).setWithOwnCrop(false).create();
        if (source == 1) {
            getTakePhoto().onPickFromCaptureWithCrop(uri, options);
        } else if (source == 2) {
            getTakePhoto().onPickFromGalleryWithCrop(uri, options);
        } else if (source == 3) {
            getTakePhoto().onPickMultipleWithCrop(9, options);
        }
    }

    /**
     * Downloads the image at the full URL as a bitmap and shows it in the round avatar view.
     */
    private void getPhoto(String path) {
        OkHttpUtils
                .get()
                .url(path)
                .build()
                .execute(new BitmapCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogE(e.getMessage());
                        // Any download failure, including a missing or empty stored path, falls
                        // back to the bundled default avatar.
                        personCiv.setImageResource(R.mipmap.parlung_mrtx);
                    }

                    @Override
                    public void onResponse(Bitmap response, int id) {
                        personCiv.setImageBitmap(response);
                    }
                });
    }

    /**
     * Sends uid and the file as a multipart "avatar" part to the avatar endpoint. The server reply
     * carries the new image path on success.
     */
    private void postImage(String compressPath) {
        File file = new File(compressPath);
        OkHttpUtils.post()
                .url(ParlungURL.editAvatar)
                .addParams("uid", uid)
                .addFile("avatar", file.getName(), file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ShowToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Gson parsing throws if the body is not JSON of the expected shape; the
                        // reply message is shown whether or not the code is 1.
                        ParlungHeadBen headBen = new Gson().fromJson(response, ParlungHeadBen.class);
                        if (headBen.getCode() == 1) {
                            // Stored with a leading slash so that ParlungURL.Com plus the stored
                            // value forms the same URL initView builds on the next launch.
                            ParlungUtils.putString(mActivity, "photo", "/" + headBen.getData());
                            getPhoto(ParlungURL.Com + "/" + headBen.getData());
                        }
                        ShowToast(headBen.getMsg());
                    }
                });
    }

    /**
     * Sends one profile field change as uid, type code and value. The codes in use are "0"
     * nickname, "1" phone, "2" sex, "3" age, "4" education and "5" city, and the server's message
     * is shown as a toast.
     */
    private void PostEdit(String type, String value) {
        // Replaces the inherited request map on each call, so OKhttp receives only this edit's
        // parameters.
        map = new HashMap<>();
        map.put("uid", uid);
        map.put("type", type);
        map.put("value", value);
        OKhttp(ParlungURL.editUserinfo, new ParlungBaseCall(mActivity, new ParlungCallAllInerface<ParlungBaseBen>() {
            @Override
            public void onError(Exception e, int id) {
                ShowToast(e.getMessage());
            }

            @Override
            public void onResponse(ParlungBaseBen response, int id) throws JSONException {
                ShowToast(response.getMsg());
            }
        }));
    }


    /**
     * Fetches the profile by uid and writes each field into its view. Because first is still true
     * while this runs, the watchers do not post the loaded values back.
     */
    private void getData() {
        map = new HashMap<>();
        map.put("uid", uid);
        OKhttp(ParlungURL.userinfo, new ParlungPersonCall(mActivity, new ParlungCallAllInerface<String>() {
            @Override
            public void onError(Exception e, int id) {
                ShowToast(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) throws JSONException {
                LogE(response);
                ParlungPersonBen personBen = new Gson().fromJson(response, ParlungPersonBen.class);
                // Code 1 means success; any other code only shows the server message and leaves
                // first true.
                if (personBen.getCode() == 1) {
                    String nick = personBen.getData().getUser_nickname();
                    personNickEt.setText(nick);
                    // Moves the cursor to the end of the loaded text; the length calls assume the
                    // server returned non-null nickname, phone and city.
                    personNickEt.setSelection(nick.length());
                    int sex = personBen.getData().getSex();
                    // Sex 1 shows the perfect_nan label and any other value shows perfect_nv,
                    // matching the "1" and "2" values the sex dialog posts.
                    if (sex == 1) {
                        personSexEt.setText(R.string.perfect_nan);
                    } else {
                        personSexEt.setText(R.string.perfect_nv);
                    }
                    String tel = personBen.getData().getMobile();
                    personTelEt.setText(tel);
                    personTelEt.setSelection(tel.length());
                    // Age arrives as a number and is turned into text for the field; for example,
                    // 25 becomes "25" and the cursor is placed after it.
                    String age = personBen.getData().getAge() + "";
                    personAgeEt.setText(age);
                    personAgeEt.setSelection(age.length());
                    String edu = personBen.getData().getDiploma();
                    personEdu.setText(edu);
                    String city = personBen.getData().getCity();
                    personCityEt.setText(city);
                    personCityEt.setSelection(city.length());
                    first = false;
                } else {
                    ShowToast(personBen.getMsg());

                }
            }
        }));
    }

    /**
     * Opens the avatar choice sheet. Camera and gallery dismiss the sheet before calling
     * OnCLickTag with 1 or 2, and cancel only dismisses it.
     */
    private void showBottomDialog() {
        dialogView = View.inflate(mActivity, R.layout.parlung_dialog_head, null);
        popView = new PopView(dialogView);
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(dialogView);
        bottomSheetDialog.show();
        popView.headCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                OnCLickTag(1);
            }
        });
        popView.headImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                OnCLickTag(2);
            }
        });
        popView.headCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

    }

    /**
     * Opens a sheet listing fixed education labels. Choosing one shows it, posts it with type "4"
     * and closes the sheet.
     */
    private void showEduView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.parlung_dialog_educat, null);
        popViewEdu = new PopViewEdu(contentView);
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(contentView);
        bottomSheetDialog.show();
        // The chosen label text itself is posted as the value, so the server receives one of these
        // eight strings.
        final List<String> list = Arrays.asList("小学", "初中", "高中", "大专", "本科", "硕士", "博士", "博士后");
        ParlungDialogPerfectAdapter adapter = new ParlungDialogPerfectAdapter(mActivity, list);
        popViewEdu.perfectLv.setAdapter(adapter);
        popViewEdu.perfectLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                personEdu.setText(list.get(position));
                PostEdit("4", list.get(position));
                bottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * Holder for the education sheet; binding in the constructor fills perfectLv, so the field is
     * ready as soon as the object exists.
     */
    public class PopViewEdu {
        @BindView(R.id.perfect_lv)
        ListView perfectLv;

        public PopViewEdu(View view) {
            ButterKnife.bind(this, view);
        }
    }

    PopViewEdu popViewEdu;

    /**
     * Opens the sex choice sheet. Each option dismisses it, updates the label shown and posts type
     * "2" with value "1" or "2"; cancel only dismisses.
     */
    private void showSexDialog() {
        dialogView = View.inflate(mActivity, R.layout.parlung_dialog_sex, null);
        popViewSex = new PopViewSex(dialogView);
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(dialogView);
        bottomSheetDialog.show();
        popViewSex.sexNan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                personSexEt.setText(R.string.perfect_nan);
                // The value "1" matches the sex == 1 case in getData, so a reload shows the same
                // label.
                PostEdit("2", "1");
            }
        });
        popViewSex.sexNv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                personSexEt.setText(R.string.perfect_nv);
                PostEdit("2", "2");
            }
        });
        popViewSex.sexCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * Holder for the sex sheet's three options, filled by ButterKnife when constructed.
     */
    public class PopViewSex {
        @BindView(R.id.sex_nan)
        TextView sexNan;
        @BindView(R.id.sex_nv)
        TextView sexNv;
        @BindView(R.id.sex_cancle)
        TextView sexCancle;

        public PopViewSex(View view) {
            ButterKnife.bind(this, view);
        }
    }

    PopViewSex popViewSex;

    /**
     * Holder for the avatar sheet's camera, gallery and cancel options, filled by ButterKnife when
     * constructed.
     */
    public class PopView {
        @BindView(R.id.head_camera)
        TextView headCamera;
        @BindView(R.id.head_images)
        TextView headImages;
        @BindView(R.id.head_cancle)
        TextView headCancle;

        public PopView(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Empty TextWatcher so each field's watcher overrides only afterTextChanged.
     */
    private class MyTextWather implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
