/*
 * Tests the My tab of MainActivity: user info, VIP state, the rows that open other screens,
 * feedback, about, switching accounts and deleting the account. setUp signs in a fresh phone
 * number, opens the tab with lin_3 and waits until nickName shows that number, so every test
 * starts with the user's info loaded. Effects on the server are checked by querying it directly
 * with TestSupport.post.
 */
package com.renvifen.ocrtext.activity.fragment;

import static com.renvifen.ocrtext.TestSupport.click;
import static com.renvifen.ocrtext.TestSupport.follow;
import static com.renvifen.ocrtext.TestSupport.nextStarted;
import static com.renvifen.ocrtext.TestSupport.type;
import static com.renvifen.ocrtext.TestSupport.waitFor;
import static com.renvifen.ocrtext.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.renvifen.ocrtext.R;
import com.renvifen.ocrtext.TestSupport;
import com.renvifen.ocrtext.activity.LoginActivity;
import com.renvifen.ocrtext.activity.MainActivity;
import com.renvifen.ocrtext.activity.WriteCodeActivity;
import com.renvifen.ocrtext.activity.mine.AboutActivity;
import com.renvifen.ocrtext.activity.mine.FeedBackActivity;
import com.renvifen.ocrtext.activity.mine.VipCenterActivity;
import com.renvifen.ocrtext.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The My page, feedback and about. */
@RunWith(RobolectricTestRunner.class)
public class FragmentMyTest {
    /**
     * A new number for each test instance, used both to sign in and as the expected nickname.
     */
    private final String phone = TestSupport.newPhone();
    private String userId;
    /**
     * The controller is kept so that a test can drive the lifecycle, as showsPhoneIdAndVipState
     * does with pause and resume.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        userId = TestSupport.signIn(phone);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        click(main, R.id.lin_3);
        // text returns null while the view is missing, and phone.equals(null) is false, so the
        // wait goes on instead of throwing.
        waitFor("the user's info", () -> phone.equals(text(R.id.nickName)));
    }

    private String text(int id) {
        TextView view = main.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void showsPhoneIdAndVipState() throws Exception {
        // The id shown must be the one signIn returned for this user.
        assertEquals("我的ID: " + userId, text(R.id.userid));
        assertEquals("未开通会员!", text(R.id.vipStatus));

        TestSupport.makeVip(userId);
        // The VIP flag is set on the server behind the page's back. Pausing and resuming is the
        // only prompt the page gets, so the page is expected to reload the user on resume.
        controller.pause().resume();
        waitFor("the VIP state", () -> "欢迎尊贵的VIP用户!".equals(text(R.id.vipStatus)));
    }

    @Test
    public void rowsOpenTheirScreensAndCopyTheServiceNumber() {
        click(main, R.id.rlayout1);
        // The clipboard is checked before the toast, so the copy has happened by the time the
        // click returns.
        assertEquals("1234567890", TestSupport.clipboard());
        waitForToast("已成功复制客服QQ号到剪贴板！");

        click(main, R.id.rlayout_invite);
        // Each row must start its screen from main, so every follow checks main's started
        // activities.
        follow(main, WriteCodeActivity.class);
        click(main, R.id.open_vip_btn);
        follow(main, VipCenterActivity.class);
    }

    @Test
    public void feedbackIsSentOnAndAnEmptyOneRefused() {
        click(main, R.id.rlayout2);
        FeedBackActivity feedback = follow(main, FeedBackActivity.class);
        click(feedback, R.id.feedback_btn);
        // An empty field is refused with a toast before anything is sent.
        waitForToast("请填写反馈内容");

        type(feedback, R.id.feedback_edit, "识别很准");
        click(feedback, R.id.feedback_btn);
        Intent chooser = nextStarted(feedback);
        // Feedback leaves through a chooser. The real send intent sits in EXTRA_INTENT and carries
        // the typed text unchanged.
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("识别很准", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aboutShowsNameAndVersion() {
        click(main, R.id.rlayout3);
        AboutActivity about = follow(main, AboutActivity.class);
        assertEquals("传图识字", ((TextView) about.findViewById(R.id.about_name)).getText().toString());
        assertEquals("版本号：1.0.4", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
    }

    @Test
    public void switchAccountLogsOut() {
        click(main, R.id.rlayout5);
        follow(main, LoginActivity.class);
        // Switching accounts clears the isLogin flag to "0" and closes main.
        assertEquals("0", SpUtils.getString(main, "isLogin"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void deleteAccountAsksThenDeletesItOnTheServer() throws Exception {
        click(main, R.id.rlayout4);
        // The positive button of the latest dialog is the confirmation. Tapping it is what deletes
        // the account.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        click(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        waitForToast("账号已注销,即将退出登录");

        follow(main, LoginActivity.class);
        assertEquals("0", SpUtils.getString(main, "isLogin"));
        String answer = TestSupport.post("http://www.app-server.example/fuzhu_web/appUser/getAppUserId.action", "id=" + userId);
        // After deletion, a lookup of the user's id must answer with code 0. The whole answer is
        // the assertion message.
        assertTrue(answer, answer.startsWith("{\"code\":0"));
    }
}
