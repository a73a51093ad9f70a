/*
 * Robolectric tests of the parlung account screens: login, registration, password reset and
 * change, flash routing, profile completion and the personal page. The stub server's parlung
 * routes are driven both through the screens and directly by OkHttp form posts through post and
 * code, which set up users and check results on the server side. user() registers, logs in and
 * optionally fills a profile for a new address, then stores the uid in ParlungUtils, which the
 * screens read as the signed-in user; each call replaces the stored uid. Screen changes are read
 * as the next started activity that Robolectric records.
 */
package com.solvivel.app.parlung;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvivel.app.R;
import com.solvivel.app.TestHelper;
import com.solvivel.app.parlung.activity.ParlungEditPwdActivity;
import com.solvivel.app.parlung.activity.ParlungFlashActivity;
import com.solvivel.app.parlung.activity.ParlungMainActivity;
import com.solvivel.app.parlung.activity.ParlungPasswordActivity;
import com.solvivel.app.parlung.activity.ParlungPerSonActivity;
import com.solvivel.app.parlung.activity.ParlungPerfectActivity;
import com.solvivel.app.parlung.activity.ParlungRegisterActivity;
import com.solvivel.app.parlung.activity.ParlungTypeActivity;
import com.solvivel.app.parlung.util.ParlungURL;
import com.solvivel.app.parlung.util.ParlungUtils;
import com.solvivel.stub.ParlungAccountRoutes;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ParlungAccountTest {
    /**
     * Joined with nanoTime in user(), this counter makes every made-up address new, even within
     * one test.
     */
    private static int count;

    @BeforeClass
    public static void server() {
        TestHelper.server();
    }

    private static JsonObject post(String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // kv holds name and value pairs in order; an odd count makes kv[i + 1] run past the end
        // and throw.
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        // The response is closed by try-with-resources after its body has been parsed as one JSON
        // object.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(ParlungURL.Com + path).post(form.build()).build()).execute()) {
            return new JsonParser().parse(r.body().string()).getAsJsonObject();
        }
    }

    private static int code(String path, String... kv) throws Exception {
        return post(path, kv).get("code").getAsInt();
    }

    /** A registered user (signed up through the server), stored as the parlung login; returns its email. */
    private static String user(String password, String... profile) throws Exception {
        // The first call in a run makes an address like u1_<nanoTime>@example.com.
        String email = "u" + (++count) + "_" + System.nanoTime() + "@example.com";
        post("/app/login/sendCode", "username", email);
        // lastCode returns the code the stub recorded for this address during sendCode; the
        // account is registered in group 1.
        post("/app/login/register", "username", email, "code", ParlungAccountRoutes.lastCode(email), "password", password, "group", "1");
        // Logging in is how the uid is obtained, and the answer holds it under data.uid.
        String uid = post("/app/login/index", "username", email, "password", password).getAsJsonObject("data").get("uid").getAsString();
        // The profile pairs follow the uid pair, so FULL's 12 strings make a 14-entry array; with
        // no profile, only the uid is sent.
        String[] fields = new String[profile.length + 2];
        fields[0] = "uid";
        fields[1] = uid;
        System.arraycopy(profile, 0, fields, 2, profile.length);
        post("/app/user/updUserinfo", fields);
        ParlungUtils.putString(RuntimeEnvironment.getApplication(), "uid", uid);
        return email;
    }

    /**
     * Six name and value pairs cover every profile field the tests inspect; the sex value 2 reads
     * back as 女 on the personal page.
     */
    private static final String[] FULL = {"user_nickname", "nick", "sex", "2", "mobile", "13812345678", "age", "30", "diploma", "本科", "city", "北京"};

    private static void set(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks, then runs the main looper (the click debouncing resets there). */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String started(Activity a) throws Exception {
        ShadowActivity s = shadowOf(a);
        TestHelper.waitFor(() -> s.peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the recorded intent, so consecutive calls on one
        // activity see successive starts.
        return s.getNextStartedActivity().getComponent().getClassName();
    }

    private static void toast(String text) throws Exception {
        TestHelper.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loginEnablesButtonStoresUserAndRoutesByIsAll() throws Exception {
        String email = user("pw1");
        // The user is created but the stored uid is cleared, so the screen opens signed out and
        // the login itself must store the uid.
        ParlungUtils.putString(RuntimeEnvironment.getApplication(), "uid", "");
        ParlungMainActivity a = Robolectric.buildActivity(ParlungMainActivity.class).setup().get();
        View button = a.findViewById(R.id.button);
        set(a, R.id.login_email, email);
        // The login button stays disabled until both the email and the password are filled.
        assertFalse(button.isEnabled());
        set(a, R.id.login_pwd, "pw1");
        assertTrue(button.isEnabled());
        click(a.findViewById(R.id.login_forget));
        assertEquals(ParlungPasswordActivity.class.getName(), started(a));
        click(a.findViewById(R.id.login_new));
        assertEquals(ParlungRegisterActivity.class.getName(), started(a));
        click(button);
        // A user with no profile is sent to ParlungPerfectActivity, and the login screen finishes
        // after storing the email under name and a uid.
        assertEquals(ParlungPerfectActivity.class.getName(), started(a));
        assertEquals(email, ParlungUtils.getString(a, "name"));
        assertFalse(ParlungUtils.getString(a, "uid").isEmpty());
        assertTrue(a.isFinishing());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        String email = user("pw1");
        ParlungUtils.putString(RuntimeEnvironment.getApplication(), "uid", "");
        ParlungMainActivity a = Robolectric.buildActivity(ParlungMainActivity.class).setup().get();
        set(a, R.id.login_email, email);
        set(a, R.id.login_pwd, "nope");
        click(a.findViewById(R.id.button));
        // The server's message appears as the toast, no uid is stored and the screen stays open.
        toast("密码错误");
        assertEquals("", ParlungUtils.getString(a, "uid"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void registerChoosesGroupRejectsWrongCodeThenReturns() throws Exception {
        String email = "new" + System.nanoTime() + "@example.com";
        ParlungRegisterActivity a = Robolectric.buildActivity(ParlungRegisterActivity.class).setup().get();
        click(a.findViewById(R.id.regist_group));
        TestHelper.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ListView groups = ShadowDialog.getLatestDialog().findViewById(R.id.perfect_lv);
        // Item 1 of the group dialog's list is 实验组, and it is written into the group field.
        groups.performItemClick(null, 1, 1);
        assertEquals("实验组", text(a, R.id.regist_group));
        set(a, R.id.regist_email, email);
        click(a.findViewById(R.id.regist_send));
        TestHelper.waitFor(() -> "验证码已发送".equals(text(a, R.id.regist_tip)));
        set(a, R.id.regist_code, "x");
        set(a, R.id.regist_pwd, "pw1");
        click(a.findViewById(R.id.button));
        // A wrong code is reported in regist_tip, not as a toast; after the right code the screen
        // finishes, and login with the new password answers code 1.
        TestHelper.waitFor(() -> "验证码错误".equals(text(a, R.id.regist_tip)));
        set(a, R.id.regist_code, ParlungAccountRoutes.lastCode(email));
        click(a.findViewById(R.id.button));
        TestHelper.waitFor(a::isFinishing);
        assertEquals(1, code("/app/login/index", "username", email, "password", "pw1"));
    }

    @Test
    public void passwordResetSendsCodeAndSetsNewPassword() throws Exception {
        String email = user("old");
        ParlungPasswordActivity a = Robolectric.buildActivity(ParlungPasswordActivity.class).setup().get();
        set(a, R.id.pwd_email, email);
        click(a.findViewById(R.id.pwd_send));
        toast("验证码已发送");
        // Sending a code leaves the send button unclickable.
        assertFalse(a.findViewById(R.id.pwd_send).isClickable());
        set(a, R.id.pwd_code, ParlungAccountRoutes.lastCode(email));
        set(a, R.id.pwd_pwd, "new");
        set(a, R.id.pwd_sure, "new");
        click(a.findViewById(R.id.button));
        TestHelper.waitFor(a::isFinishing);
        assertEquals(1, code("/app/login/index", "username", email, "password", "new"));
    }

    @Test
    public void editPasswordChecksOldOne() throws Exception {
        String email = user("old");
        ParlungEditPwdActivity a = Robolectric.buildActivity(ParlungEditPwdActivity.class).setup().get();
        set(a, R.id.pwd_pwd, "wrong");
        set(a, R.id.pwd_sure, "new");
        // The old password is checked: a wrong one gives 原密码错误 and keeps the screen open, while
        // the right one finishes it and the new password then logs in.
        click(a.findViewById(R.id.button));
        toast("原密码错误");
        assertFalse(a.isFinishing());
        set(a, R.id.pwd_pwd, "old");
        click(a.findViewById(R.id.button));
        TestHelper.waitFor(a::isFinishing);
        assertEquals(1, code("/app/login/index", "username", email, "password", "new"));
    }

    @Test
    public void flashRoutesByIsAll() throws Exception {
        user("pw");
        // The first user has no profile and is routed to Perfect; the second user, made with FULL
        // and now the stored uid, is routed to Type.
        ParlungFlashActivity incomplete = Robolectric.buildActivity(ParlungFlashActivity.class).setup().get();
        assertEquals(ParlungPerfectActivity.class.getName(), started(incomplete));
        user("pw", FULL);
        ParlungFlashActivity complete = Robolectric.buildActivity(ParlungFlashActivity.class).setup().get();
        assertEquals(ParlungTypeActivity.class.getName(), started(complete));
    }

    @Test
    public void perfectAsksOnlyForMissingFields() throws Exception {
        // Nickname, mobile and city are already set, so the screen hides the nickname field and
        // asks for sex, age and diploma.
        user("pw", "user_nickname", "nick", "mobile", "13812345678", "city", "北京");
        ParlungPerfectActivity a = Robolectric.buildActivity(ParlungPerfectActivity.class).setup().get();
        TestHelper.waitFor(() -> a.findViewById(R.id.perfect_nick).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.perfect_sex).getVisibility());
        click(a.findViewById(R.id.perfect_sex));
        // Choosing sex_nv stores sex 2, and item 4 of the education list stores 本科; the server
        // reads both back below.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sex_nv));
        set(a, R.id.perfect_age, "30");
        click(a.findViewById(R.id.perfect_edu));
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.perfect_lv)).performItemClick(null, 4, 4);
        click(a.findViewById(R.id.button));
        assertEquals(ParlungTypeActivity.class.getName(), started(a));
        String uid = ParlungUtils.getString(a, "uid");
        // isAll answers 1 once every field is filled.
        assertEquals(1, code("/app/user/isAll", "uid", uid));
        JsonObject info = post("/app/user/userinfo", "uid", uid).getAsJsonObject("data");
        assertEquals(2, info.get("sex").getAsInt());
        assertEquals("本科", info.get("diploma").getAsString());
    }

    @Test
    public void personLoadsEditsFieldsAndReplacesAvatar() throws Exception {
        user("pw", FULL);
        ParlungPerSonActivity a = Robolectric.buildActivity(ParlungPerSonActivity.class).setup().get();
        TestHelper.waitFor(() -> "nick".equals(text(a, R.id.person_nickEt)));
        assertEquals("女", text(a, R.id.person_sexEt));
        set(a, R.id.person_cityEt, "上海");
        toast("修改成功");
        click(a.findViewById(R.id.person_sexEt));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sex_nan));
        String uid = ParlungUtils.getString(a, "uid");
        // The sex change is saved asynchronously, so the server is polled until it reads 1.
        TestHelper.waitFor(() -> post("/app/user/userinfo", "uid", uid).getAsJsonObject("data").get("sex").getAsInt() == 1);
        assertEquals("上海", post("/app/user/userinfo", "uid", uid).getAsJsonObject("data").get("city").getAsString());

        // Storage permission is granted before the avatar flow, and an 8x8 PNG is written to the
        // cache dir to be returned as the picked image.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File png = new File(a.getCacheDir(), "pick.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        click(a.findViewById(R.id.person_civs));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.head_images));
        // The picker is started for a result; answering it with the file's URI starts the upload.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        toast("上传成功");
        String photo = ParlungUtils.getString(a, "photo");
        // The stored photo path is relative to ParlungURL.Com, and fetching it from the server
        // must return 200.
        assertTrue(photo.startsWith("/upload/avatar/"));
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(ParlungURL.Com + photo).build()).execute()) {
            assertEquals(200, r.code());
        }
    }
}
