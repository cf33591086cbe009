/*
 * Tests VipCenterActivity: the plan list and its selection, and that paying with either method
 * reaches the payment step while the user stays non-VIP on the server. setUp signs in, builds the
 * activity and waits for three plans with at least one row laid out. isVipOnServer looks the user
 * up on the server and checks the answer for "vip":1. The payment tests tap btn_openVip with one
 * method selected and check the server afterwards.
 */
package com.renvifen.ocrtext.activity.mine;

import static com.renvifen.ocrtext.TestSupport.click;
import static com.renvifen.ocrtext.TestSupport.waitFor;
import static com.renvifen.ocrtext.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvifen.ocrtext.R;
import com.renvifen.ocrtext.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The VIP centre. */
@RunWith(RobolectricTestRunner.class)
public class VipCenterActivityTest {
    private String userId;
    private VipCenterActivity vip;
    private RecyclerView plans;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        userId = TestSupport.signIn("13800000030");
        vip = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
        plans = vip.findViewById(R.id.vip_recycler);
        // Three plans are expected from the server. The child count ensures getChildAt works in
        // the tests.
        waitFor("the plans", () -> plans.getAdapter().getItemCount() == 3 && plans.getChildCount() > 0);
    }

    private boolean isVipOnServer() throws Exception {
        String answer = TestSupport.post("http://www.app-server.example/fuzhu_web/appUser/getAppUserId.action", "id=" + userId);
        // A plain substring test on the server's JSON answer.
        return answer.contains("\"vip\":1");
    }

    @Test
    public void plansAreListedAndATapSelectsOne() {
        assertEquals("月度会员", ((TextView) plans.getChildAt(0).findViewById(R.id.tv_meal_name)).getText().toString());
        // The first plan starts out selected.
        assertTrue(plans.getChildAt(0).isSelected());

        click(plans.getChildAt(1));
        // Selecting the second plan must also deselect the first.
        waitFor("the selection", () -> plans.getChildAt(1).isSelected() && !plans.getChildAt(0).isSelected());
    }

    @Test
    public void alipayGoesToTheSdkAndLeavesTheUserUnpaid() throws Exception {
        click(vip, R.id.ali_check);
        // The two payment methods exclude each other, so choosing one clears the other.
        assertTrue(vip.findViewById(R.id.ali_check).isSelected());
        assertFalse(vip.findViewById(R.id.wx_check).isSelected());
        click(vip, R.id.btn_openVip);
        // The toast comes first, then the server must still show the user without VIP.
        waitForToast("未支付");
        assertFalse(isVipOnServer());
    }

    @Test
    public void wechatPayGoesToTheSdkAndLeavesTheUserUnpaid() throws Exception {
        // WeChat Pay is the method selected before any tap.
        assertTrue(vip.findViewById(R.id.wx_check).isSelected());
        click(vip, R.id.btn_openVip);
        // The order the server made is logged, then handed to the WeChat SDK, which finds no WeChat.
        waitFor("the WeChat order", () -> ShadowLog.getLogsForTag("--alipay").stream()
                .anyMatch(log -> log.msg.contains("\"prepayid\":\"wx")));
        assertFalse(isVipOnServer());
    }
}
