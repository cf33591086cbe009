/*
 * Signs in two phone users and reads each one's invite code from the server. It then enters codes
 * on WriteCodeActivity in an order that draws each server answer's toast in turn. Finally it
 * checks that the inviter's count has become 1. The success must follow the empty, unknown and
 * own-code tries, and precede the repeat.
 */
package com.renvifen.ocrtext.activity;

import static com.renvifen.ocrtext.TestSupport.click;
import static com.renvifen.ocrtext.TestSupport.type;
import static com.renvifen.ocrtext.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.renvifen.ocrtext.R;
import com.renvifen.ocrtext.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Entering an invite code. */
@RunWith(RobolectricTestRunner.class)
public class WriteCodeActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    /** Signs the phone user in and returns the invite code the server gave it. */
    private static String inviteCodeOf(String phone) throws Exception {
        // Signing in gives the user id, which is then used to ask for the user record.
        String id = TestSupport.signIn(phone);
        String answer = TestSupport.post("http://www.app-server.example/fuzhu_web/appUser/getAppUserId.action", "id=" + id);
        // The whole answer is replaced by the word characters after myInvCode; for example, an
        // answer holding "myInvCode":"AB12CD" gives AB12CD. If there is no match, replaceAll
        // returns the answer unchanged.
        return answer.replaceAll(".*\"myInvCode\":\"(\\w+)\".*", "$1");
    }

    @Test
    public void eachServerAnswerHasItsToast() throws Exception {
        String inviterCode = inviteCodeOf("13800000040");
        // The second user signs in last, so the activity acts for 13800000041 and ownCode is that
        // user's own code.
        String ownCode = inviteCodeOf("13800000041");
        WriteCodeActivity write = Robolectric.buildActivity(WriteCodeActivity.class).setup().get();
        assertEquals("填写邀请码", ((TextView) write.findViewById(R.id.TvTitle)).getText().toString());

        click(write, R.id.btn_ok);
        waitForToast("邀请码不能为空");
        type(write, R.id.wcode_edit, "NOSUCH");
        click(write, R.id.btn_ok);
        waitForToast("邀请码不存在");
        type(write, R.id.wcode_edit, ownCode);
        click(write, R.id.btn_ok);
        waitForToast("不能填写自己的邀请码");
        type(write, R.id.wcode_edit, inviterCode);
        click(write, R.id.btn_ok);
        waitForToast("填写成功");
        // The same code again, after the success, gets the already-filled toast.
        click(write, R.id.btn_ok);
        waitForToast("您已填写过邀请码");

        // Signing the inviter in again gives its id for the record query, whose invCodeCount must
        // then be 1.
        String inviter = TestSupport.signIn("13800000040");
        String answer = TestSupport.post("http://www.app-server.example/fuzhu_web/appUser/getAppUserId.action", "id=" + inviter);
        assertEquals(true, answer.contains("\"invCodeCount\":1"));
    }
}
