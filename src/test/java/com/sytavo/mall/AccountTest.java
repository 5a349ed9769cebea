package com.sytavo.mall;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.PopupWindow;

import com.sytavo.mall.activity.EditPwdActivity;
import com.sytavo.mall.activity.ForgetPwdActivity;
import com.sytavo.mall.activity.LoginActivity;
import com.sytavo.mall.activity.ResetPhoneActivity;
import com.sytavo.mall.activity.ResetPhoneTwoActivity;
import com.sytavo.mall.activity.SettingActivity;
import com.sytavo.mall.activity.MainActivity;
import com.sytavo.mall.fragment.MeFragment;
import com.sytavo.mall.activity.RegInputPhoneActivity;
import com.sytavo.mall.activity.RegInputPwdActivity;
import com.sytavo.mall.activity.RegInputVCodeActivity;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs: register, the logins, passwords, phone, profile and settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {
    private static final String DEVICE = "device-acct";

    @Before
    public void device() {
        SystemPreferences.save(MyConfig.KEY_DEVICES_ID, DEVICE);
    }

    /** Types the image captcha the server served into the popup and submits it. */
    private void submitCaptcha() throws Exception {
        PopupWindow popup = latestPopup();
        idleUntil(() -> server.lastCaptcha(DEVICE) != null);
        ((EditText) popup.getContentView().findViewById(R.id.etPicCode)).setText(server.lastCaptcha(DEVICE));
        popup.getContentView().findViewById(R.id.tvSubmit).performClick();
    }

    /** Clicks a view as a tap does; ButterKnife takes one click per frame, so the frame runs after it. */
    private static void click(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private org.robolectric.android.controller.ActivityController<MainActivity> mainCtl;

    /** MainActivity with the Me tab open. */
    private MeFragment openMe() {
        long t = System.currentTimeMillis();
        mainCtl = org.robolectric.Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        MainActivity main = mainCtl.get();
        System.out.println("TIME main " + (System.currentTimeMillis() - t));
        ((ViewGroup) main.findViewById(R.id.tabMainIndicator)).getChildAt(4).performClick();
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) return (MeFragment) f;
        }
        throw new AssertionError("no Me tab");
    }

    /** Logs in on the login screen by password, as the user does; the screen closes. */
    private LoginActivity login(LoginActivity login, String phone, String pass) throws Exception {
        click(login, R.id.tvPwdTitle);
        ((EditText) login.findViewById(R.id.etAccount)).setText(phone);
        ((EditText) login.findViewById(R.id.etPwd)).setText(pass);
        login.findViewById(R.id.tvLogin).performClick();
        idleUntil(() -> login.isFinishing() || ShadowToast.getLatestToast() != null);
        return login;
    }

    private LoginActivity login(String phone, String pass) throws Exception {
        return login(launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)), phone, pass);
    }

    private static String tvLogin(MeFragment me) {
        return ((TextView) me.getView().findViewById(R.id.tvLogin)).getText().toString();
    }

    @Test
    public void passwordLogin() throws Exception {
        long t0 = System.currentTimeMillis();
        MeFragment me = openMe();
        System.out.println("TIME me " + (System.currentTimeMillis() - t0));
        assertEquals("注册/登录", tvLogin(me));
        me.getView().findViewById(R.id.tvLogin).performClick();
        MainActivity main = (MainActivity) me.getActivity();
        Intent toLogin = shadowOf(main).peekNextStartedActivity();
        mainCtl.pause().stop();
        System.out.println("TIME a " + (System.currentTimeMillis() - t0));
        LoginActivity login = login(next(main, LoginActivity.class), "13800000001", "123456");
        assertTrue(login.isFinishing());
        assertEquals(server.user("13800000001").get("token").getAsString(), SystemPreferences.getString(MyConfig.KEY_TOKEN));
        assertNotNull(SystemPreferences.getString(MyConfig.KEY_USER));
        long t = System.currentTimeMillis();
        System.out.println("TIME b " + (System.currentTimeMillis() - t0));
        shadowOf(main).receiveResult(toLogin, 11, null);
        mainCtl.restart().resume();
        idle();
        assertEquals(BaseApplication.getInstance().userInfo.getUser().getNickname(), tvLogin(me));
        System.out.println("TIME " + (System.currentTimeMillis() - t));
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        LoginActivity login = login("13800000001", "bad");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(SystemPreferences.getString(MyConfig.KEY_TOKEN, "").isEmpty());
    }

    @Test
    public void register() throws Exception {
        RegInputPhoneActivity phone = launch(RegInputPhoneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegInputPhoneActivity.class));
        ((EditText) phone.findViewById(R.id.etPhone)).setText("13900000009");
        phone.findViewById(R.id.tvGet).performClick();
        submitCaptcha();
        idleUntil(() -> shadowOf(phone).peekNextStartedActivity() != null);
        RegInputVCodeActivity vcode = next(phone, RegInputVCodeActivity.class);
        ((EditText) vcode.findViewById(R.id.etVcode)).setText(server.lastSmsCode("13900000009"));
        vcode.findViewById(R.id.tvComplete).performClick();
        idleUntil(() -> shadowOf(vcode).peekNextStartedActivity() != null);
        RegInputPwdActivity pwd = next(vcode, RegInputPwdActivity.class);
        ((EditText) pwd.findViewById(R.id.etPwd)).setText("abc123");
        ((EditText) pwd.findViewById(R.id.etPwdComfire)).setText("abc123");
        pwd.findViewById(R.id.tvComplete).performClick();
        idleUntil(pwd::isFinishing);
        next(pwd, LoginActivity.class);
        assertEquals("abc123", server.user("13900000009").get("pass").getAsString());
    }

    @Test
    public void smsCodeLogin() throws Exception {
        LoginActivity login = launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.etAccount)).setText("13800000001");
        click(login, R.id.tvGetCode);
        submitCaptcha();
        idleUntil(() -> server.lastSmsCode("13800000001") != null);
        ((EditText) login.findViewById(R.id.yanzmid)).setText(server.lastSmsCode("13800000001"));
        click(login, R.id.tvLogin);
        idleUntil(login::isFinishing);
        assertEquals(server.user("13800000001").get("token").getAsString(), SystemPreferences.getString(MyConfig.KEY_TOKEN));
    }

    /** Types the SMS code the server sent into the code screen and completes it. */
    private void completeCode(RegInputVCodeActivity vcode, String phone) {
        ((EditText) vcode.findViewById(R.id.etVcode)).setText(server.lastSmsCode(phone));
        assertTrue(vcode.findViewById(R.id.tvComplete).isEnabled());
        click(vcode, R.id.tvComplete);
    }

    /** From the phone screen through the captcha to the SMS code screen. */
    private RegInputVCodeActivity sendCode(RegInputPhoneActivity phone, String number) throws Exception {
        ((EditText) phone.findViewById(R.id.etPhone)).setText(number);
        click(phone, R.id.tvGet);
        submitCaptcha();
        idleUntil(() -> shadowOf(phone).peekNextStartedActivity() != null);
        return next(phone, RegInputVCodeActivity.class);
    }

    @Test
    public void weChatLoginBindsPhoneThenLogsIn() throws Exception {
        LoginActivity login = launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        click(login, R.id.ivWx);
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        RegInputPhoneActivity phone = next(login, RegInputPhoneActivity.class);
        assertEquals("绑定手机", ((TextView) phone.findViewById(R.id.tvTitle)).getText().toString());
        RegInputVCodeActivity vcode = sendCode(phone, "13800000001");
        completeCode(vcode, "13800000001");
        idleUntil(vcode::isFinishing);
        next(vcode, LoginActivity.class);
        SystemPreferences.remove(MyConfig.KEY_TOKEN);

        LoginActivity again = launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        click(again, R.id.ivWx);
        idleUntil(again::isFinishing);
        assertEquals(server.user("13800000001").get("token").getAsString(), SystemPreferences.getString(MyConfig.KEY_TOKEN));
    }

    private static <T extends android.app.Activity> T open(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Asks for an SMS code on a screen: its button, the image captcha, the server's answer. */
    private void requestCode(android.app.Activity a, int button, String phone) throws Exception {
        click(a, button);
        submitCaptcha();
        idleUntil(() -> server.lastSmsCode(phone) != null);
    }

    @Test
    public void forgotPassword() throws Exception {
        ForgetPwdActivity forget = open(ForgetPwdActivity.class);
        type(forget, R.id.etAccount, "13800000001");
        requestCode(forget, R.id.tvGetVerCode, "13800000001");
        type(forget, R.id.etCode, server.lastSmsCode("13800000001"));
        type(forget, R.id.ceNewPassWord, "newpass1");
        click(forget, R.id.tvSure);
        idleUntil(forget::isFinishing);
        assertFalse(login("13800000001", "123456").isFinishing());
        assertTrue(login("13800000001", "newpass1").isFinishing());
    }

    @Test
    public void changePassword() throws Exception {
        login("13800000001", "123456");
        EditPwdActivity edit = next(open(SettingActivity.class), R.id.rlayEditPwd, EditPwdActivity.class);
        type(edit, R.id.etOldPwd, "123456");
        type(edit, R.id.etNewPwd, "abcdef");
        type(edit, R.id.etNewPwdComfire, "abcdef");
        click(edit, R.id.tvComplete);
        idleUntil(edit::isFinishing);
        assertFalse(login("13800000001", "123456").isFinishing());
        assertTrue(login("13800000001", "abcdef").isFinishing());
    }

    @Test
    public void changePhone() throws Exception {
        login("13800000001", "123456");
        ResetPhoneActivity one = next(open(SettingActivity.class), R.id.rlayResetTel, ResetPhoneActivity.class);
        type(one, R.id.etPhone, "13800000001");
        requestCode(one, R.id.tvCode, "13800000001");
        type(one, R.id.etCode, server.lastSmsCode("13800000001"));
        click(one, R.id.tvNext);
        idleUntil(() -> shadowOf(one).peekNextStartedActivity() != null);
        ResetPhoneTwoActivity two = next(one, ResetPhoneTwoActivity.class);
        type(two, R.id.etPhone, "13900000077");
        requestCode(two, R.id.tvCode, "13900000077");
        type(two, R.id.etCode, server.lastSmsCode("13900000077"));
        click(two, R.id.tvNext);
        idleUntil(two::isFinishing);
        assertTrue(login("13900000077", "123456").isFinishing());
    }

    @Test
    public void settingsClearCacheVersionLogout() throws Exception {
        login("13800000001", "123456");
        SettingActivity setting = open(SettingActivity.class);
        assertTrue(((TextView) setting.findViewById(R.id.tvSize)).getText().toString().endsWith("B"));
        click(setting, R.id.rlayClear);
        assertEquals("0.00MB", ((TextView) setting.findViewById(R.id.tvSize)).getText().toString());
        click(setting, R.id.rlayVersion);
        idleUntil(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()) || latestPopup() != null);
        click(setting, R.id.tvLogout);
        latestPopup().getContentView().findViewById(R.id.tvSubmit).performClick();
        idleUntil(setting::isFinishing);
        assertTrue(SystemPreferences.getString(MyConfig.KEY_TOKEN, "").isEmpty());
        assertNull(BaseApplication.getInstance().userInfo);
        assertFalse(server.user("13800000001").has("token"));
        assertEquals("注册/登录", tvLogin(openMe()));
    }

    /** Clicks a view on a screen and launches the screen it starts. */
    private static <T extends android.app.Activity> T next(android.app.Activity from, int id, Class<T> cls) {
        click(from, id);
        return next(from, cls);
    }
}
