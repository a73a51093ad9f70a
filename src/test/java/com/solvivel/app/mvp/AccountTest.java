/*
 * Drives the login/register, profile and about-us screens under Robolectric against the stub
 * server, which is started once for the class. Each account test uses a freshly generated phone so
 * that tests never log into one another's users. The helpers open the login screen with an action
 * code in the intent, fill the phone, request an SMS code, read that code back from the stub
 * server and press a button. Outcomes are checked through the activity's result code, App's
 * current user, GlobalData's token and the broadcasts the application recorded.
 */
package com.solvivel.app.mvp;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvivel.app.R;
import com.solvivel.app.TestHelper;
import com.solvivel.app.application.App;
import com.solvivel.app.model.request.BaseRequest;
import com.solvivel.app.mvp.activity.WebViewActivity;
import com.solvivel.app.mvp.activity.mine.AboutUsActivity;
import com.solvivel.app.mvp.activity.mine.BasicInformationActivity;
import com.solvivel.app.mvp.activity.mine.LoginOrRegisterActivity;
import com.solvivel.app.retrofit.ApiRetrofit;
import com.solvivel.app.retrofit.sevice.ConfigService;
import com.solvivel.app.utils.GlobalData;
import com.solvivel.stub.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Runs once before any test of the class: resets GlobalData's singleton and starts the stub
     * server, whose address the app reads from a system property.
     */
    @BeforeClass
    public static void server() {
        TestHelper.server();
    }

    @Test
    public void registerWithIssuedCodeReturnsTheOpeningCode() throws Exception {
        // The action code put in the intent is expected back as the activity's result code once
        // registration finishes, which is what the result check compares against.
        LoginOrRegisterActivity activity = open(17);
        submit(activity, newPhone(), null, R.id.tv_reg);
        TestHelper.waitFor(activity::isFinishing);
        assertEquals(17, shadowOf(activity).getResultCode());
        assertTrue(App.getInstance().isReg());
        assertEquals(App.getInstance().getCurrenUser().token, GlobalData.getInstance().getToken());
        // Taking the first recorded broadcast assumes the user-update broadcast is the first one
        // sent during this test.
        assertEquals("broadcast_filter_audio_update_user", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void loginReturnsTheOpeningCode() throws Exception {
        // The phone is registered on one screen instance, then a second instance opened with code
        // 18 logs in with it.
        String phone = register();
        LoginOrRegisterActivity activity = open(18);
        submit(activity, phone, null, R.id.tv_login);
        TestHelper.waitFor(activity::isFinishing);
        assertEquals(18, shadowOf(activity).getResultCode());
        assertEquals(phone, App.getInstance().getCurrenUser().phone);
    }

    @Test
    public void emptyOrWrongFieldsStayWithTheirMessage() throws Exception {
        LoginOrRegisterActivity activity = open(17);
        // With the phone empty, the tip appears right after the click without any request, so no
        // wait is needed here; the wrong code below is answered by the server, so that tip must be
        // waited for.
        click(activity.findViewById(R.id.tv_login));
        assertEquals("请输入手机号", text(activity, R.id.tv_tips));
        submit(activity, newPhone(), "0000", R.id.tv_reg);
        TestHelper.waitFor(() -> "验证码错误".equals(text(activity, R.id.tv_tips)));
        assertFalse(activity.isFinishing());
        assertFalse(App.getInstance().isReg());
    }

    @Test
    public void sexAndBirthdayAreSavedToTheProfile() throws Exception {
        String phone = register();
        BasicInformationActivity activity = Robolectric.buildActivity(BasicInformationActivity.class).setup().get();
        // Waiting for the phone field shows the profile screen has loaded the user registered just
        // above before any field is changed.
        TestHelper.waitFor(() -> phone.equals(text(activity, R.id.tv_phone)));

        click(activity.findViewById(R.id.ll_sex));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_female));
        click(activity.findViewById(R.id.ll_birthday));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.datePicker)).updateDate(1990, 4, 6);
        click(picker.findViewById(R.id.btn_confirm));
        click(activity.findViewById(R.id.tv_save));
        TestHelper.waitFor(() -> "female".equals(App.getInstance().getCurrenUser().sex));

        // A second instance must show what the first one saved, so the values are read back rather
        // than merely kept in the first screen.
        BasicInformationActivity again = Robolectric.buildActivity(BasicInformationActivity.class).setup().get();
        TestHelper.waitFor(() -> phone.equals(text(again, R.id.tv_phone)));
        assertEquals("女", text(again, R.id.tv_sex));
        assertEquals("1990-05-6", text(again, R.id.tv_birthday));
    }

    @Test
    public void aboutUsOpensAProtocol() {
        // Protocols are fetched with a blocking call and stored in GlobalData before the screen is
        // built; the screen is expected to list three, and its second row opens the web view with
        // the "privacy" protocol's url.
        GlobalData.getInstance().saveProtocols(ApiRetrofit.getInstance().create(ConfigService.class).protocol(new BaseRequest()).blockingFirst());
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        LinearLayout list = activity.findViewById(R.id.ll_protocols);
        assertEquals(3, list.getChildCount());
        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(GlobalData.getInstance().getProtocol("privacy").url, next.getStringExtra("url"));
    }

    private static String newPhone() {
        // Always 11 digits: "139" plus a number in 10000000..99999999, e.g. nextInt returning 0
        // gives 13910000000.
        return "139" + (10000000 + new Random().nextInt(90000000));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static LoginOrRegisterActivity open(int action) {
        // The "intent_code_action" extra carries the code the screen hands back as its result.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginOrRegisterActivity.class).putExtra("intent_code_action", action);
        return Robolectric.buildActivity(LoginOrRegisterActivity.class, intent).setup().get();
    }

    /** Registers a new phone through the screen; returns the phone. */
    private static String register() throws Exception {
        String phone = newPhone();
        LoginOrRegisterActivity activity = open(17);
        submit(activity, phone, null, R.id.tv_reg);
        TestHelper.waitFor(activity::isFinishing);
        return phone;
    }

    /** Fills the phone, asks for a code, fills the code (the one the server issued when null) and presses the button. */
    private static void submit(LoginOrRegisterActivity activity, String phone, String code, int button) throws Exception {
        GlobalData.getInstance().saveCodeTime(0L); // a code may be asked for once a minute: forget the last one
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        click(activity.findViewById(R.id.tv_get_code));
        // The code request reaches the stub server asynchronously; lastSmsCode stays null until
        // the server has issued a code for this phone.
        TestHelper.waitFor(() -> StubServer.lastSmsCode(phone) != null);
        ((EditText) activity.findViewById(R.id.et_code)).setText(code != null ? code : StubServer.lastSmsCode(phone));
        click(activity.findViewById(button));
    }

    /** A click, then the main looper runs (ButterKnife takes the next click only after that). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
