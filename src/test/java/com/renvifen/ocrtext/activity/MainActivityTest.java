/*
 * Checks MainActivity for a signed-in user in two ways. The three bottom tabs move the pager to
 * pages 0, 1 and 2, and the invite icon opens InviteActivity. The ad switches in the server
 * settings also end up in stored preferences. setUp starts the server and signs in a fixed number,
 * and each test sets the server settings before building the activity.
 */
package com.renvifen.ocrtext.activity;

import static com.renvifen.ocrtext.TestSupport.click;
import static com.renvifen.ocrtext.TestSupport.follow;
import static com.renvifen.ocrtext.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.renvifen.ocrtext.R;
import com.renvifen.ocrtext.TestSupport;
import com.renvifen.ocrtext.utils.SpUtils;
import com.renvifen.ocrtext.view.NonSlipViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.signIn("13800000010");
    }

    @Test
    public void tabsSwitchPagesAndTheInviteIconOpensInvites() throws Exception {
        TestSupport.serverSettings("");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NonSlipViewPager pager = main.findViewById(R.id.main_viewPager);
        // The pager starts on page 0. lin_1, lin_2 and lin_3 select pages 0, 1 and 2, and
        // selecting lin_2 also marks main_record as selected.
        assertEquals(0, pager.getCurrentItem());

        click(main, R.id.lin_2);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.main_record).isSelected());
        click(main, R.id.lin_3);
        assertEquals(2, pager.getCurrentItem());
        // The My page's views appear after the tab switch, so the test waits for rlayout_invite
        // before going on.
        waitFor("the My page", () -> main.findViewById(R.id.rlayout_invite) != null);
        click(main, R.id.lin_1);
        assertEquals(0, pager.getCurrentItem());
        assertNotNull(main.findViewById(R.id.camera_layout));

        // The invite icon is clicked after returning to page 0, with the My page already loaded
        // once.
        click(main, R.id.img_inv_user);
        follow(main, InviteActivity.class);
    }

    @Test
    public void adSwitchesAreFetchedAndStored() throws Exception {
        // Each setting is a name=value line. The three switches set here come back as 1 in ad_sw,
        // ad_banner and ad_video, while ad_cp, which is not set, reads 0.
        TestSupport.serverSettings("editiongg=1\nbanner=1\nmotivationalvideo=1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Only ad_sw is polled. The other three are read once it is 1, so they must be stored by
        // then.
        waitFor("the ad switches", () -> SpUtils.getInt(main, "ad_sw") == 1);
        assertEquals(1, SpUtils.getInt(main, "ad_banner"));
        assertEquals(1, SpUtils.getInt(main, "ad_video"));
        assertEquals(0, SpUtils.getInt(main, "ad_cp"));
    }
}
