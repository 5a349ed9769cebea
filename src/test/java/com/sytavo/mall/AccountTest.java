/*
 * Robolectric tests that drive the account screens by typing into fields and clicking views. Each
 * test then checks toasts, saved preferences and the user records that server exposes. Helpers
 * chain screens: click performs a click and lets pending work run, and next follows the activity
 * that a screen started. submitCaptcha and requestCode also pass the image captcha, which is read
 * back from server before an SMS code is sent. Replies arrive asynchronously, so waits use
 * idleUntil on a server record or on a screen finishing.
 */
package com.sytavo.mall;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sytavo.mall.activity.EditPwdActivity;
import com.sytavo.mall.activity.EditTextActivity;
import com.sytavo.mall.activity.ForgetPwdActivity;
import com.sytavo.mall.activity.LoginActivity;
import com.sytavo.mall.activity.MainActivity;
import com.sytavo.mall.activity.RegInputPhoneActivity;
import com.sytavo.mall.activity.RegInputPwdActivity;
import com.sytavo.mall.activity.RegInputVCodeActivity;
import com.sytavo.mall.activity.ResetPhoneActivity;
import com.sytavo.mall.activity.ResetPhoneTwoActivity;
import com.sytavo.mall.activity.SettingActivity;
import com.sytavo.mall.activity.UserInfoActivity;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.fragment.MeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs: register, the logins, passwords, phone, profile and settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {
    /**
     * The captcha served to the app is read back with server.lastCaptcha under this id, so the
     * stored id and this constant must match.
     */
    private static final String DEVICE = "device-acct";
    /**
     * The tests expect this number to log in with 123456 at the start of each test, and they
     * change its password, phone and profile.
     */
    private static final String PHONE = "13800000001";

    /**
     * Kept so a test can drive MainActivity's lifecycle after openMe, as passwordLogin does when
     * it pauses and restarts it.
     */
    private ActivityController<MainActivity> mainCtl;

    /** The device id that WelcomeActivity stores on a first start. */
    @Before
    public void device() {
        // Runs before each test, so every screen that reads the device id finds one.
        SystemPreferences.save(MyConfig.KEY_DEVICES_ID, DEVICE);
    }

    private static <T extends Activity> T open(Class<T> cls) {
        // Starts the activity with an explicit intent for its own class and no extras.
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Clicks a view as a tap does; ButterKnife takes one click per frame, so the frame runs after it. */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** Clicks a view on a screen and launches the screen it starts. */
    private static <T extends Activity> T next(Activity from, int id, Class<T> cls) {
        click(from, id);
        // The click must start cls, or the following launch has no started intent to use.
        return next(from, cls);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types the image captcha the server served into the popup and submits it. */
    private void submitCaptcha() throws Exception {
        PopupWindow popup = latestPopup();
        // The popup loads its captcha asynchronously, so the code is typed only once server has
        // recorded one for this device.
        idleUntil(() -> server.lastCaptcha(DEVICE) != null);
        ((EditText) popup.getContentView().findViewById(R.id.etPicCode)).setText(server.lastCaptcha(DEVICE));
        popup.getContentView().findViewById(R.id.tvSubmit).performClick();
    }

    /** Asks for an SMS code on a screen: its button, the image captcha, the server's answer. */
    private void requestCode(Activity a, int button, String phone) throws Exception {
        click(a, button);
        submitCaptcha();
        // Waits for the SMS code, so callers can read server.lastSmsCode right after this returns.
        idleUntil(() -> server.lastSmsCode(phone) != null);
    }

    /** From the phone screen through the captcha to the SMS code screen. */
    private RegInputVCodeActivity sendCode(RegInputPhoneActivity phone, String number) throws Exception {
        type(phone, R.id.etPhone, number);
        click(phone, R.id.tvGet);
        submitCaptcha();
        // The code screen is started only once the captcha and the SMS request succeed, so this
        // wait also proves both calls worked.
        idleUntil(() -> shadowOf(phone).peekNextStartedActivity() != null);
        return next(phone, RegInputVCodeActivity.class);
    }

    /** Types a code into the code screen and completes it (the button takes 4 digits only). */
    private static void completeCode(RegInputVCodeActivity vcode, String code) {
        type(vcode, R.id.etVcode, code);
        // Failing here ties a rejected code to this step instead of to a later wait.
        assertTrue(vcode.findViewById(R.id.tvComplete).isEnabled());
        click(vcode, R.id.tvComplete);
    }

    /** Logs in on the login screen by password; on success the screen closes. */
    private static LoginActivity login(LoginActivity login, String phone, String pass) throws Exception {
        // Cleared so the wait below can't be met by a toast left from an earlier step.
        ShadowToast.reset();
        // Switches to password mode, since the screen opens in SMS mode.
        click(login, R.id.tvPwdTitle);
        type(login, R.id.etAccount, phone);
        type(login, R.id.etPwd, pass);
        click(login, R.id.tvLogin);
        // Either a closing screen or a toast ends the wait. Callers check isFinishing to tell a
        // login from a refusal.
        idleUntil(() -> login.isFinishing() || ShadowToast.getLatestToast() != null);
        return login;
    }

    private static LoginActivity login(String phone, String pass) throws Exception {
        return login(open(LoginActivity.class), phone, pass);
    }

    /** MainActivity with the Me tab open. */
    private MeFragment openMe() {
        // setup() takes MainActivity through create, start and resume before the tab is clicked.
        mainCtl = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        ((ViewGroup) mainCtl.get().findViewById(R.id.tabMainIndicator)).getChildAt(4).performClick();
        idle();
        // The Me fragment is found by its type among the manager's fragments, not by a tag.
        for (Fragment f : mainCtl.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) return (MeFragment) f;
        }
        throw new AssertionError("no Me tab");
    }

    private static String shownName(MeFragment me) {
        return ((TextView) me.getView().findViewById(R.id.tvLogin)).getText().toString();
    }

    @Test
    public void register() throws Exception {
        RegInputPhoneActivity phone = open(RegInputPhoneActivity.class);
        RegInputVCodeActivity vcode = sendCode(phone, "13900000009");
        completeCode(vcode, server.lastSmsCode("13900000009"));
        idleUntil(() -> shadowOf(vcode).peekNextStartedActivity() != null);
        RegInputPwdActivity pwd = next(vcode, RegInputPwdActivity.class);
        type(pwd, R.id.etPwd, "abc123");
        type(pwd, R.id.etPwdComfire, "abc123");
        click(pwd, R.id.tvComplete);
        idleUntil(pwd::isFinishing);
        // After saving the password, the app starts the login screen. next consumes that start
        // before a fresh login screen is used.
        next(pwd, LoginActivity.class);
        assertTrue(login("13900000009", "abc123").isFinishing());
    }

    @Test
    public void passwordLogin() throws Exception {
        MeFragment me = openMe();
        MainActivity main = mainCtl.get();
        // Before login, the Me tab shows the sign-in prompt in place of a name.
        assertEquals("注册/登录", shownName(me));
        me.getView().findViewById(R.id.tvLogin).performClick();
        // Kept so the login screen's result can be handed back to MainActivity with the intent
        // that started it.
        Intent toLogin = shadowOf(main).peekNextStartedActivity();
        LoginActivity login = next(main, LoginActivity.class);
        // MainActivity is paused and stopped as it would be behind the login screen, so the later
        // restart and resume replay a return to it.
        mainCtl.pause().stop();
        login(login, PHONE, "123456");
        assertTrue(login.isFinishing());
        // A successful login saves the server's token and a user record in the preferences.
        assertEquals(server.user(PHONE).get("token").getAsString(), SystemPreferences.getString(MyConfig.KEY_TOKEN));
        assertNotNull(SystemPreferences.getString(MyConfig.KEY_USER));
        // The login result is delivered to MainActivity by hand.
        shadowOf(main).receiveResult(toLogin, shadowOf(login).getResultCode(), null);
        mainCtl.restart().resume();
        // After the result, the Me tab must show the server's nickname.
        assertEquals(server.user(PHONE).get("nickname").getAsString(), shownName(me));
    }

    @Test
    public void smsCodeLogin() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        // SMS login first: its code field shows and the password field doesn't, till 密码 swaps them
        assertTrue(login.findViewById(R.id.yanzmid).isShown());
        assertFalse(login.findViewById(R.id.etPwd).isShown());
        click(login, R.id.tvPwdTitle);
        assertTrue(login.findViewById(R.id.etPwd).isShown());
        assertFalse(login.findViewById(R.id.yanzmid).isShown());
        // Back to SMS mode before the phone is typed.
        click(login, R.id.tvCodeTitle);
        type(login, R.id.etAccount, PHONE);
        requestCode(login, R.id.tvGetCode, PHONE);
        type(login, R.id.yanzmid, server.lastSmsCode(PHONE));
        click(login, R.id.tvLogin);
        idleUntil(login::isFinishing);
        assertEquals(server.user(PHONE).get("token").getAsString(), SystemPreferences.getString(MyConfig.KEY_TOKEN));
    }

    @Test
    public void weChatLoginBindsPhoneThenLogsIn() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.ivWx);
        // An account with no bound phone leads from the WeChat button to phone binding, whose
        // title is checked next.
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        RegInputPhoneActivity phone = next(login, RegInputPhoneActivity.class);
        assertEquals("绑定手机", text(phone, R.id.tvTitle));
        RegInputVCodeActivity vcode = sendCode(phone, PHONE);
        completeCode(vcode, server.lastSmsCode(PHONE));
        idleUntil(vcode::isFinishing);
        next(vcode, LoginActivity.class);
        // Removing the token makes the second attempt go through the WeChat button again. This
        // time the account is bound, so it logs straight in.
        SystemPreferences.remove(MyConfig.KEY_TOKEN);

        LoginActivity again = open(LoginActivity.class);
        click(again, R.id.ivWx);
        idleUntil(again::isFinishing);
        assertEquals(server.user(PHONE).get("token").getAsString(), SystemPreferences.getString(MyConfig.KEY_TOKEN));
    }

    @Test
    public void weChatLoginOfNewPhoneRegistersAndBinds() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        // With an unknown number, this button's flow binds the phone and then goes on to the
        // password screen, registering the account.
        click(login, R.id.ivQq);
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        RegInputVCodeActivity vcode = sendCode(next(login, RegInputPhoneActivity.class), "13900000012");
        completeCode(vcode, server.lastSmsCode("13900000012"));
        idleUntil(() -> shadowOf(vcode).peekNextStartedActivity() != null);
        RegInputPwdActivity pwd = next(vcode, RegInputPwdActivity.class);
        type(pwd, R.id.etPwd, "abc123");
        type(pwd, R.id.etPwdComfire, "abc123");
        click(pwd, R.id.tvComplete);
        idleUntil(pwd::isFinishing);
        // The token is cleared so the second tap must log in on its own through the now-bound
        // account.
        SystemPreferences.remove(MyConfig.KEY_TOKEN);

        LoginActivity again = open(LoginActivity.class);
        click(again, R.id.ivQq);
        idleUntil(again::isFinishing);
        assertEquals(server.user("13900000012").get("token").getAsString(), SystemPreferences.getString(MyConfig.KEY_TOKEN));
    }

    @Test
    public void forgotPassword() throws Exception {
        ForgetPwdActivity forget = open(ForgetPwdActivity.class);
        type(forget, R.id.etAccount, PHONE);
        requestCode(forget, R.id.tvGetVerCode, PHONE);
        type(forget, R.id.etCode, server.lastSmsCode(PHONE));
        type(forget, R.id.ceNewPassWord, "newpass1");
        click(forget, R.id.tvSure);
        idleUntil(forget::isFinishing);
        // The old password must now be refused and the new one accepted. Each call opens a fresh
        // login screen.
        assertFalse(login(PHONE, "123456").isFinishing());
        assertTrue(login(PHONE, "newpass1").isFinishing());
    }

    @Test
    public void changePassword() throws Exception {
        login(PHONE, "123456");
        // Logs in first, because the password row of the settings screen is hidden when logged
        // out, as the last check of settingsClearCacheVersionLogout shows.
        EditPwdActivity edit = next(open(SettingActivity.class), R.id.rlayEditPwd, EditPwdActivity.class);
        type(edit, R.id.etOldPwd, "123456");
        type(edit, R.id.etNewPwd, "abcdef");
        type(edit, R.id.etNewPwdComfire, "abcdef");
        click(edit, R.id.tvComplete);
        idleUntil(edit::isFinishing);
        assertFalse(login(PHONE, "123456").isFinishing());
        assertTrue(login(PHONE, "abcdef").isFinishing());
    }

    @Test
    public void changePhone() throws Exception {
        login(PHONE, "123456");
        ResetPhoneActivity one = next(open(SettingActivity.class), R.id.rlayResetTel, ResetPhoneActivity.class);
        type(one, R.id.etPhone, PHONE);
        // The code button starts with its idle label before any code is requested.
        assertEquals("获取验证码", text(one, R.id.tvCode));
        requestCode(one, R.id.tvCode, PHONE);
        type(one, R.id.etCode, server.lastSmsCode(PHONE));
        click(one, R.id.tvNext);
        idleUntil(() -> shadowOf(one).peekNextStartedActivity() != null);
        // The first screen checks the current number's code; the second binds the new number with
        // a code of its own.
        ResetPhoneTwoActivity two = next(one, ResetPhoneTwoActivity.class);
        type(two, R.id.etPhone, "13900000077");
        requestCode(two, R.id.tvCode, "13900000077");
        type(two, R.id.etCode, server.lastSmsCode("13900000077"));
        click(two, R.id.tvNext);
        idleUntil(two::isFinishing);
        next(two, SettingActivity.class);
        // Only the phone changed, so the new number logs in with the old password.
        assertTrue(login("13900000077", "123456").isFinishing());
    }

    @Test
    public void profile() throws Exception {
        login(PHONE, "123456");
        UserInfoActivity info = open(UserInfoActivity.class);
        EditTextActivity edit = next(info, R.id.rlayNickName, EditTextActivity.class);
        type(edit, R.id.et, "小明");
        click(edit, R.id.tvRight);
        idleUntil(edit::isFinishing);
        // The edit screen's result and intent are delivered by hand, as in passwordLogin.
        shadowOf(info).receiveResult(new Intent(info, EditTextActivity.class), shadowOf(edit).getResultCode(),
                shadowOf(edit).getResultIntent());
        assertEquals("小明", text(info, R.id.tvNickName));

        click(info, R.id.rlaySex);
        // The sex popup's second option is stored on the server as 2 and shown as 女.
        latestPopup().getContentView().findViewById(R.id.tvBottom2).performClick();
        idleUntil(() -> server.user(PHONE).get("sex").getAsInt() == 2);
        assertEquals("女", text(info, R.id.tvSex));

        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // A small file in the public Pictures folder, with storage permissions granted, is enough
        // for the head picture's second option to upload. The server then stores a headimgurl
        // starting with upload/.
        Files.write(new File(pictures, "me.jpg").toPath(), new byte[]{1, 2, 3});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(info, R.id.rlayHead);
        latestPopup().getContentView().findViewById(R.id.tvBottom2).performClick();
        idleUntil(() -> server.user(PHONE).get("headimgurl").getAsString().startsWith("upload/"));

        // A fresh MainActivity confirms that the new nickname reached the Me tab.
        assertEquals("小明", shownName(openMe()));
    }

    @Test
    public void settingsClearCacheVersionLogout() throws Exception {
        login(PHONE, "123456");
        SettingActivity setting = open(SettingActivity.class);
        // The cache size is shown with a unit ending in B, and after clearing it is exactly
        // 0.00MB.
        assertTrue(text(setting, R.id.tvSize).endsWith("B"));
        click(setting, R.id.rlayClear);
        assertEquals("0.00MB", text(setting, R.id.tvSize));
        click(setting, R.id.rlayVersion);
        idleUntil(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        click(setting, R.id.tvLogout);
        // Confirms logout in the popup. The checks after it need the local token, the app-wide
        // user info and the server token all gone.
        latestPopup().getContentView().findViewById(R.id.tvSubmit).performClick();
        idleUntil(setting::isFinishing);
        assertTrue(SystemPreferences.getString(MyConfig.KEY_TOKEN, "").isEmpty());
        assertNull(BaseApplication.getInstance().userInfo);
        assertFalse(server.user(PHONE).has("token"));
        assertEquals("注册/登录", shownName(openMe()));
        // Once logged out, the settings screen hides its change-password row.
        assertFalse(open(SettingActivity.class).findViewById(R.id.rlayEditPwd).isShown());
    }

    @Test
    public void refusalsShowTheServerMessageOrTheFieldHint() throws Exception {
        // A wrong password shows the server's message. An empty one is refused with the field
        // hint, and neither saves a token.
        assertFalse(login(PHONE, "bad").isFinishing());
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login(PHONE, "").isFinishing());
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertTrue(SystemPreferences.getString(MyConfig.KEY_TOKEN, "").isEmpty());

        RegInputPhoneActivity phone = open(RegInputPhoneActivity.class);
        click(phone, R.id.tvGet);
        // An empty phone field is refused with a hint before any captcha popup opens.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        RegInputVCodeActivity vcode = sendCode(phone, "13900000009");
        // Uses whichever of 0000 and 1111 differs from the real code, so the code is always wrong.
        completeCode(vcode, "0000".equals(server.lastSmsCode("13900000009")) ? "1111" : "0000");
        idleUntil(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code must not start the password screen.
        assertNull(shadowOf(vcode).peekNextStartedActivity());
        // The back button of the phone screen closes it.
        click(phone, R.id.tvLeft);
        assertTrue(phone.isFinishing());
    }

    @Test
    public void smsLoginOfUnknownPhoneGoesOnToSetPassword() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.etAccount, "13900000011");
        requestCode(login, R.id.tvGetCode, "13900000011");
        type(login, R.id.yanzmid, server.lastSmsCode("13900000011"));
        click(login, R.id.tvLogin);
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        RegInputPwdActivity pwd = next(login, RegInputPwdActivity.class);
        type(pwd, R.id.etPwd, "abc123");
        type(pwd, R.id.etPwdComfire, "abc123");
        click(pwd, R.id.tvComplete);
        idleUntil(pwd::isFinishing);
        assertEquals("abc123", server.user("13900000011").get("pass").getAsString());
    }
}
