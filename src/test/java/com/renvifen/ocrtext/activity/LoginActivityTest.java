/*
 * Exercises LoginActivity against the test server: phone login with a texted code, the checks that
 * stop it, the two agreement links, and the QQ and WeChat buttons on a device without those apps.
 * Each test gets a fresh server and a freshly set-up LoginActivity. Each phone test uses its own
 * number, and it fetches the code with smsCode only after the get-code toast has shown.
 */
package com.renvifen.ocrtext.activity;

import static com.renvifen.ocrtext.TestSupport.click;
import static com.renvifen.ocrtext.TestSupport.follow;
import static com.renvifen.ocrtext.TestSupport.type;
import static com.renvifen.ocrtext.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.renvifen.ocrtext.R;
import com.renvifen.ocrtext.TestSupport;
import com.renvifen.ocrtext.activity.mine.WebAgreeActivity;
import com.renvifen.ocrtext.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Phone login, the agreement pages, QQ and WeChat login. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Rebuilt before every test, so no state of the screen carries over between tests.
     */
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void phoneLoginWithTheTextedCodeOpensMain() throws Exception {
        type(login, R.id.ed_tel, "13800000001");
        click(login, R.id.btn_getcode);
        // The code is fetched only after this toast, by which point a code for this number has
        // been requested.
        waitForToast("获取验证码成功");
        type(login, R.id.ed_code, TestSupport.smsCode("13800000001"));
        // The agreement box is ticked before login; without it, the login is refused with a toast,
        // as the next test shows.
        click(login, R.id.cb_Ready);
        click(login, R.id.btn_login);

        follow(login, MainActivity.class);
        assertEquals("1", SpUtils.getString(login, "isLogin"));
        // user_id is stored as digits only.
        assertTrue(SpUtils.getString(login, "user_id").matches("\\d+"));
    }

    @Test
    public void getCodeWithoutPhoneAsksForIt() {
        click(login, R.id.btn_getcode);
        waitForToast("请先填写手机号码");
    }

    @Test
    public void unreadAgreementOrWrongCodeLogsNobodyIn() throws Exception {
        type(login, R.id.ed_tel, "13800000002");
        click(login, R.id.btn_getcode);
        waitForToast("获取验证码成功");
        type(login, R.id.ed_code, TestSupport.smsCode("13800000002"));
        // The code here is correct, so the refusal can come only from the unticked agreement box.
        click(login, R.id.btn_login);
        waitForToast("请阅读并同意协议");

        click(login, R.id.cb_Ready);
        // With the box now ticked, the wrong code is the only thing stopping the login.
        type(login, R.id.ed_code, "wrong");
        click(login, R.id.btn_login);
        waitForToast("验证码有误");
        // After both refusals, no activity has started and isLogin is still unset.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", SpUtils.getString(login, "isLogin"));
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        // Each link opens WebAgreeActivity with its own title and text URL. The login screen stays
        // underneath, so the second link is clicked on the same login.
        click(login, R.id.login_tv2);
        WebAgreeActivity terms = follow(login, WebAgreeActivity.class);
        assertEquals("服务条款", ((TextView) terms.findViewById(R.id.TvTitle)).getText().toString());
        assertEquals("http://ppt.pay-service.example/ppt/xy/yhxy.txt",
                shadowOf((WebView) terms.findViewById(R.id.webview)).getLastLoadedUrl());

        click(login, R.id.login_tv3);
        WebAgreeActivity privacy = follow(login, WebAgreeActivity.class);
        assertEquals("隐私协议", ((TextView) privacy.findViewById(R.id.TvTitle)).getText().toString());
        assertEquals("http://ctsz.pay-service.example/ys/ysxyctsz6.txt",
                shadowOf((WebView) privacy.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void qqAndWechatWithoutTheirAppsSaySo() {
        // Ticking the box first leaves the missing client as the only reason for each toast.
        click(login, R.id.cb_Ready);
        click(login, R.id.img_login_qq);
        waitForToast("未检测到QQ客户端\n请下载QQ客户端后重试");
        click(login, R.id.img_login_wx);
        waitForToast("未检测到微信客户端\n请下载微信客户端后重试");
        // Neither button starts an activity when its app is absent.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
