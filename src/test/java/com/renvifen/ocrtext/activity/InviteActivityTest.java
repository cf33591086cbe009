/*
 * Drives a signed-in user from the main screen's third tab to the invite screen, then checks that
 * screen's text and its two copy buttons against the clipboard. The server is started before the
 * test, and the user is signed in before MainActivity is built.
 */
package com.renvifen.ocrtext.activity;

import static com.renvifen.ocrtext.TestSupport.click;
import static com.renvifen.ocrtext.TestSupport.follow;
import static com.renvifen.ocrtext.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.renvifen.ocrtext.R;
import com.renvifen.ocrtext.TestSupport;
import com.renvifen.ocrtext.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The invite page. */
@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void showsCodeCountAndLinkAndCopiesThem() throws Exception {
        TestSupport.signIn("13800000050");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The user's code and count are those the My page stores from the server.
        click(main, R.id.lin_3);
        // The invite icon is clicked only once inv_code is stored and non-empty, so the My page
        // has its data before the invite screen opens.
        waitFor("the user's info", () -> !SpUtils.getString(main, "inv_code").isEmpty());
        click(main, R.id.img_inv_user);

        InviteActivity invite = follow(main, InviteActivity.class);
        TextView link = invite.findViewById(R.id.inv_url);
        waitFor("the invite link", () -> link.getText().toString().startsWith("http://"));
        assertEquals("1.每邀请3位新用户通过邀请链接或应用市场下载app", ((TextView) invite.findViewById(R.id.inv_num)).getText().toString());
        assertEquals("您已邀请 0 人加入传图识字App", ((TextView) invite.findViewById(R.id.inv_count_num)).getText().toString());
        String code = ((TextView) invite.findViewById(R.id.inv_code)).getText().toString();
        // Only the length, 6, is checked, because each user gets a different code.
        assertEquals(6, code.length());

        // Each copy button replaces the clipboard, so each one is checked right after its own
        // click.
        click(invite, R.id.tv_copy_code);
        assertEquals(code, TestSupport.clipboard());
        click(invite, R.id.tv_copy_url);
        assertEquals(link.getText().toString(), TestSupport.clipboard());
    }
}
